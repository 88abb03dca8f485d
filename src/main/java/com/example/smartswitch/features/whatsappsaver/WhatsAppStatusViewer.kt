/*
 * Shows WhatsApp status media full screen in a Compose UI hosted by a fragment. The list to browse
 * is chosen by the view model's selected data type, and the pager opens on the view model's
 * selected item. A saved file matching the current page is looked up by file name. Both are
 * passed, with the pager state and a remembered save handler, to
 * WhatsAppStatusViewerMakeUiContent. One PagerState drives the pager, each video page's playback
 * and the dot tab row, so swiping and tapping a dot stay in step.
 */
package com.example.smartswitch.features.whatsappsaver

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import kotlinx.coroutines.launch
import java.io.File

class WhatsAppStatusViewer : Fragment() {

    /**
     * Scoped to the whatsappstatus_navigation graph, so every fragment in that graph gets the same
     * instance and its lists and selection.
     */
    val viewModel: StatusSaverViewModel by hiltNavGraphViewModels(R.id.whatsappstatus_navigation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's whole view is this ComposeView; the UI comes only from MakeUi.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeUi() {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // Any data type other than video or image falls through to the saved list.
        val selectedList = when(viewModel.selectedDataType) {
            DataType.DATA_VIDEO.dataType ->  viewModel.videosList
            DataType.DATA_IMAGE.dataType -> viewModel.imagesList
            else -> viewModel.savedList
        }

        // This is -1 when no entry's path equals the selected item's path.
        val selectedItemIndex = selectedList.indexOfFirst { storageModel ->
            storageModel.path == viewModel.selectedItem?.path
        }
        // The initial page is clamped: a match at index 3 opens on page 3, and no match opens on
        // page 0. The page count lambda reads the list size, so pages follow the list's current
        // length.
        val pagerState = rememberPagerState(if (selectedItemIndex == -1) 0 else selectedItemIndex) { selectedList.size }
        // Remembered so the same handler is reused across recompositions. It keeps the
        // coroutineScope and context captured on first composition.
        val onSaveBtnClicked = remember { SaveButtonClickHandler(coroutineScope, this, context) }
        // first saved file whose path contains the current page's file name
        val previouslyDownloaded = run outer@{
            // It reads pagerState.currentPage, so it is recomputed on each page change. Indexing
            // by that page assumes selectedList is non-empty. The test is a substring match on the
            // bare file name, so a page file "a.jpg" also matches a saved path ending in "ba.jpg".
            viewModel.savedList.forEach {
                if (it.path.contains(
                        File(
                            selectedList[pagerState.currentPage].path
                        ).name
                    )
                )
                    return@outer it
            }
            return@outer null
        }
        ConstraintLayout(
            Modifier
                .background(Color.Black)
                .fillMaxSize()
        ) {
            // The content object is built with the ConstraintLayout scope and then invoked at once
            // through the trailing ().
            WhatsAppStatusViewerMakeUiContent(this, selectedList, pagerState, this@WhatsAppStatusViewer, previouslyDownloaded, onSaveBtnClicked)()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeViewPager(
        modifier: Modifier,
        pagerState: PagerState,
        selectedList: SnapshotStateList<DataSelectionViewModel.StorageModel>
    ) {
        // One page on each side of the visible page stays composed. A neighbouring video player
        // therefore already exists and is prepared, but it stays paused by the current-page check
        // in MakeVideoViewPagerContent.
        HorizontalPager(
            modifier = modifier.fillMaxSize(), state = pagerState,
            beyondViewportPageCount = 1
        ) { page ->
            val fileUri = remember { selectedList[page].path.toUri() }
            // Only the video data type gets a player; any other type is loaded as an image.
            when (selectedList[page].dataType) {
                DataType.DATA_VIDEO.dataType ->
                    MakeVideoViewPagerContent(
                        fileUri,
                        pagerState,
                        page
                    )
                else -> MakeImageViewPagerContent(fileUri.toString())
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun MakeImageViewPagerContent(imageUrl: String) {
        // The URI string of the file path is the Glide model, so Glide loads straight from the
        // local path.
        GlideImage(
            model = imageUrl,
            contentDescription = "image",
            modifier = Modifier.fillMaxSize()
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @UnstableApi
    @Composable
    fun MakeVideoViewPagerContent(
        uri: Uri,
        pagerState: PagerState,
        pageNumber: Int
    ) {
        val context = LocalContext.current
        // The player is created and prepared once while this page stays composed. prepare() starts
        // loading the progressive source for the URI, but playback waits for playWhenReady.
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                val defaultDataSourceFactory = DefaultDataSource.Factory(context)
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, defaultDataSourceFactory)
                val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                setMediaSource(source)
                this.prepare()
            }
        }
        // Runs on every recomposition. Reading currentPage here makes a page swipe recompose each
        // composed video page, so only the page equal to pageNumber plays.
        player.apply {
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            repeatMode = Player.REPEAT_MODE_OFF
            if (pagerState.currentPage == pageNumber) {
                playWhenReady = true
            } else {
                // Also a player still buffering, or it would start once ready, off screen.
                playWhenReady = false
            }
        }
        // The factory runs once per page and attaches the remembered player. The update block is
        // empty, so later recompositions never touch the PlayerView.
        AndroidView(
            factory = { factoryContext ->
                PlayerView(context).apply {
                    this.player = player

                    useController = true

                    setShowNextButton(false)
                    setShowPreviousButton(false)

                    layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }
            },
            update = {

            }
        )
        // The player is released when the page leaves composition, for example after scrolling
        // more than one page away. Returning re-creates and re-prepares a new player.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeTabLayoutIndicator(
        modifier: Modifier,
        pagerState: PagerState,
        data: SnapshotStateList<DataSelectionViewModel.StorageModel>
    ) {
        val coroutineScope = rememberCoroutineScope()

        // The selected tab tracks the pager's current page. The default indicator is replaced by
        // an empty one, so selection shows only through dot colour.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 8.dp
                ),
            backgroundColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { }
        ) {
            // Each list item gets one dot, so the row holds as many dots as there are pages.
            data.forEachIndexed { position, _ ->
                val isSelected = pagerState.currentPage == position
                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the remembered scope,
                            // which is cancelled when this composable leaves composition.
                            pagerState.animateScrollToPage(position)
                        }
                    },
                    icon = {
                        val color = if (isSelected) Color.White else Color.LightGray
                        Canvas(modifier = Modifier.size(8.dp)) {
                            // With no radius given, the circle is drawn with half the canvas's
                            // smaller side, a 4dp radius in the 8dp canvas.
                            drawCircle(
                                color = color
                            )
                        }
                    },
                    modifier = Modifier.padding(horizontal = 2.dp)
                )
            }
        }
    }

}
