/*
 * Builds the Compose screen of a status saver that shows statuses as images, videos and saved
 * files. The fragment hosts a ComposeView whose root composable calls loadIfDone whenever the main
 * activity's done flag changes. It also hands pull to refresh to a refresh action that holds the
 * scope, a shared isRefreshing state and the fragment. The tab row reads and moves one PagerState,
 * so the highlighted tab follows the current page. MakeDataList renders a two-column grid of
 * cards, and each card picks its overlay, download, delete or share controls from its DataType and
 * from the saved list.
 */
package com.example.smartswitch.features.whatsappsaver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ConfirmationDialog
import com.example.smartswitch.composestuff.composables.MyBoldTextView
import com.example.smartswitch.composestuff.composables.MyButtonBlue
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getFileMimeType
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

import java.io.File

import kotlinx.coroutines.launch

/**
 * Draws the three tab labels as pill-shaped chips. Selection is read from pagerState.currentPage
 * on every recomposition, so the highlight follows both swipes and taps without a separate
 * selected-index state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MakeTabLayout(modifier: Modifier, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    // A label's position in this list is the index handed to scrollToTab and compared with
    // currentPage, so the order here must match the page order.
    val tabList = arrayListOf(
        stringResource(R.string.images),
        stringResource(R.string.videos),
        stringResource(R.string.saved)
    )

    // The indicator and divider are empty lambdas, so each chip's own background is the only sign
    // of selection. With edgePadding at 0, the first chip starts right at the row's 10dp
    // horizontal padding.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .scrollable(
                state = rememberScrollState(),
                orientation = Orientation.Horizontal
            ),
        backgroundColor = Color.Transparent,
        indicator = {

        },
        edgePadding = 0.dp,
        divider = {

        },
        tabs = {

            tabList.forEachIndexed { index, tabName ->
                Box(
                    modifier = Modifier
                        .nonRippleClickable {
                            // A scope from rememberCoroutineScope is cancelled when this row
                            // leaves composition, so anything scrollToTab launches in it stops
                            // then.
                            scrollToTab(scope, pagerState, index)
                        }
                        .wrapContentWidth(unbounded = true)
                ) {
                    val selected = (index == pagerState.currentPage)
                    // Padding comes first in both branches, so the 10dp acts as an outer margin
                    // around the painted chip. The selected chip's gradient runs left to right
                    // between the two given colors.
                    val modifierForBorder = if (selected) {
                        Modifier
                            .padding(10.dp)
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(167, 193, 255), Color(64, 98, 245)
                                    )
                                ),
                                shape = RoundedCornerShape(15.dp)
                            )
                    } else {
                        // Unselected chips draw a 0.5dp stroke and a solid fill with the same 15dp
                        // corners. A border adds no size, so both states keep the same footprint
                        // and the row does not shift when selection changes.
                        Modifier
                            .padding(10.dp)
                            .border(
                                0.5.dp,
                                colorResource(id = R.color.strokeColor1),
                                shape = RoundedCornerShape(15.dp)
                            )
                            .background(
                                colorResource(id = R.color.backColor1),
                                shape = RoundedCornerShape(15.dp)
                            )
                    }
                    // Clip and the inner 15dp by 10dp padding come after the state-specific
                    // background, so the icon and label sit inside the painted chip rather than
                    // over the margin.
                    val modifierForRow =
                        modifierForBorder
                            .clip(RoundedCornerShape(15.dp))
                            .padding(horizontal = 15.dp, vertical = 10.dp)
                    Row(modifier = modifierForRow, verticalAlignment = Alignment.CenterVertically) {
                        // Every tab uses the same icon. Only its tint changes: white on the
                        // gradient, textColor1 otherwise.
                        Image(
                            painter = painterResource(id = R.drawable.tab_image_icon),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            colorFilter = if (selected) ColorFilter.tint(Color.White) else ColorFilter.tint(
                                colorResource(id = R.color.textColor1)
                            )
                        )
                        Spacer(Modifier.width(5.dp))
                        // Labels are upper-cased at draw time, so the string resources can stay in
                        // normal case.
                        MyRegularTextView(
                            text = tabName.uppercase(),
                            fontSize = 14.sp,
                            color = if (selected) Color.White else colorResource(id = R.color.textColor1)
                        )
                    }
                }
            }

        })
}

/**
 * Lays items out in a fixed two-column grid. On a 360dp-wide screen, 20dp of content padding on
 * each side and 5dp between columns leave (360 - 40 - 5) / 2 ≈ 157dp per card.
 */
@Composable
fun MakeDataList(
    modifier: Modifier = Modifier,
    data: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    dataType: DataType,
    saveList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    onViewClicked: (DataSelectionViewModel.StorageModel) -> Unit = {},
    onSavedBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit = {},
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Items are keyed by position, so state remembered inside a card, such as an open delete
        // dialog, belongs to the slot rather than the file if items are removed or reordered.
        // Every card receives the same saveList and callbacks.
        itemsIndexed(data, key = { index, _ -> index }) { index, storageModelItem ->
            LazyHorizontalGridItem(
                Modifier,
                storageModelItem,
                dataType = dataType,
                saveList,
                onViewClicked,
                onSavedBtnClicked
            )
        }
    }
}

/**
 * Shows an empty-state title, three numbered steps and a button. The title defaults to the
 * no-videos text, so callers that need other wording pass their own.
 */
@Composable
fun NoStatusDataView(
    title: String = stringResource(R.string.no_videos_available_now),
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each line aligns to the start of a horizontally centered column, so the block sits in the
    // middle while its text stays left-aligned.
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            MyBoldTextView(
                text = title,
                modifier = Modifier.align(Alignment.Start),
                color = colorResource(id = R.color.btnTextColor1)
            )
            Spacer(Modifier.height(5.dp))
            MyMediumTextView(
                text = stringResource(R.string._1_open_whatsapp_status),
                modifier = Modifier.align(Alignment.Start),
                fontSize = 16.sp,
                color = colorResource(id = R.color.btnTextColor1)
            )
            MyMediumTextView(
                text = stringResource(R.string._2_view_status_from_whatsapp),
                modifier = Modifier.align(Alignment.Start),
                fontSize = 16.sp,
                color = colorResource(id = R.color.btnTextColor1)
            )
            MyMediumTextView(
                text = stringResource(R.string._3_open_this_app_to_download),
                modifier = Modifier.align(Alignment.Start),
                fontSize = 16.sp,
                color = colorResource(id = R.color.btnTextColor1)
            )
            Spacer(Modifier.height(15.dp))
            // openWhatsApp runs in a coroutine on the remembered scope, which is cancelled if this
            // view leaves composition.
            MyButtonBlue(text = stringResource(R.string.open_whatsapp)) {
                scope.launch {
                    openWhatsApp(context)
                }

            }
        }
    }

}

/**
 * Renders one 200dp-high card: a cropped thumbnail that reports taps through onViewClicked, plus
 * overlays chosen by dataType. Saved cards get delete and share buttons. Image and video cards get
 * a download button only until a file with the same name appears in saveList. Any other DataType
 * shows the thumbnail alone.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LazyHorizontalGridItem(
    modifier: Modifier,
    data: DataSelectionViewModel.StorageModel,
    dataType: DataType,
    saveList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    onViewClicked: (DataSelectionViewModel.StorageModel) -> Unit,
    onSavedBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit,
) {
    // Dialog visibility is remembered per card, so it survives recomposition but resets when the
    // card leaves the grid.
    var showConfirmDialog by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Deleting takes two steps. The delete icon only sets this flag, and onSavedBtnClicked fires
    // only from the dialog's confirm action. Both dialog buttons clear the flag first so the
    // dialog closes.
    if (showConfirmDialog) {
        ConfirmationDialog(
            context.getString(R.string.confirmation),
            context.getString(R.string.areUSureToDelete),
            context.getString(R.string.ok),
            context.getString(R.string.cancel),
            onDismissClick = {
                showConfirmDialog = false
            },
            onConfirmClick = {
                showConfirmDialog = false
                onSavedBtnClicked.invoke(data)
            })
    }
    Box(
        modifier = modifier.height(200.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Glide loads straight from the file path. requestBuilderTransform returns the builder
        // unchanged, so Glide's default request is used.
        GlideImage(
            model = data.path,
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    onViewClicked.invoke(data)
                }
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
            requestBuilderTransform = { it }
        )
        // The video tab always shows the play overlay. The saved tab holds both kinds, so there
        // the file's MIME type decides: a type such as video/mp4 shows the overlay, while a null
        // type fails the == true test and shows none.
        if (dataType == DataType.DATA_VIDEO || (dataType == DataType.DATA_SAVED_STATUS && File(data.path).getFileMimeType()?.startsWith("video/") == true)
        ) {
            Image(
                painter = painterResource(id = R.drawable.video_overly_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 15.dp, end = 13.dp)
                    .size(25.dp)
            )
        }
        val file = File(data.path)
        // A status counts as already saved when some saved file has this file's name. For
        // example, "abc.jpg" matches ".../Saved/abc.jpg" but not ".../Saved/xabc.jpg". An empty
        // saveList gives null, so the download button is shown.
        val savedModel = saveList.firstOrNull { File(it.path).name == file.name }

        // The bottom-end button appears on every saved card, but on image or video cards only
        // while savedModel is null. If the file is later added to saveList, the next recomposition
        // hides the download icon.
        if (dataType == DataType.DATA_SAVED_STATUS ||
            ((dataType == DataType.DATA_IMAGE || dataType == DataType.DATA_VIDEO) && savedModel == null)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(), contentAlignment = Alignment.BottomEnd
            ) {
                // One slot hosts two icons: the delete icon on the saved tab and the download icon
                // elsewhere.
                Image(
                    painter = painterResource(
                        id = if (dataType == DataType.DATA_SAVED_STATUS) R.drawable.deletestatusicon else R.drawable.downloadicon
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(38.dp)
                        .nonRippleClickable {
                            // nonRippleClickable sits between the outer 10dp and inner 8dp
                            // padding, so the tap area is the whole 38dp box while the icon draws
                            // in 38 - 2 × 8 = 22dp. Downloads call onSavedBtnClicked at once, with
                            // no confirmation.
                            if (dataType == DataType.DATA_SAVED_STATUS) {
                                showConfirmDialog = true
                            } else {
                                onSavedBtnClicked.invoke(data)
                            }

                        }
                        .padding(8.dp),

                    alignment = Alignment.CenterStart
                )
            }
        }

        // Sharing is offered only for saved statuses. It sits at bottom-start so it never overlaps
        // the bottom-end delete button.
        if (dataType == DataType.DATA_SAVED_STATUS) {
            Box(
                modifier = Modifier
                    .fillMaxSize(), contentAlignment = Alignment.BottomStart
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.shareicon
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(38.dp)
                        .nonRippleClickable {
                            // shareStatus runs in the card's remembered scope, which is cancelled
                            // when the card is disposed.
                            scope.launch {
                                shareStatus(context, data)
                            }

                        }
                        .padding(8.dp),

                    alignment = Alignment.CenterStart
                )
            }
        }
    }


}

/**
 * The status saver: images, videos and saved statuses in tabs over a pager, read once the main
 * activity has loaded its data, and again on each pull to refresh.
 */
class StatusSaverMainFragment : Fragment() {
    /** Scoped to the whatsappstatus_navigation graph, so the viewer shares it. */
    val viewModel: StatusSaverViewModel by hiltNavGraphViewModels(R.id.whatsappstatus_navigation)

    /**
     * The view is a bare ComposeView, and all of its UI comes from MakeUi.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MakeUi() } }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MakeUi() {
        // isRefreshing is created once and shared with the refresh action, and its value drives
        // the pull indicator. The action object is remembered, so it keeps the first scope and
        // state for the life of this composition.
        val scope = rememberCoroutineScope()
        val isRefreshing = remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullRefreshState(
            isRefreshing.value, remember { StatusSaverMainFragmentRefreshAction(scope, isRefreshing, this) }
        )
        // done is null when there is no main activity or view model. In that case the effect below
        // runs once with a null value.
        val done = getMainActivity()?.mainActivityViewModel?.done?.collectAsState()
        // The effect is keyed on done's value, so loadIfDone reruns each time the flag changes and
        // the previous run is cancelled. The fragment is passed explicitly because inside
        // LaunchedEffect, this is the effect's CoroutineScope.
        LaunchedEffect(done?.value) { loadIfDone(done?.value, this@StatusSaverMainFragment) }
        // pullRefresh on the root lets a downward drag anywhere in the layout trigger the refresh
        // action.
        ConstraintLayout(Modifier.fillMaxSize().pullRefresh(pullToRefreshState)) {
            // The content builder is constructed and invoked in the same expression, with this as
            // the ConstraintLayoutScope it lays out in.
            StatusSaverMainFragmentMakeUiContent(this, this@StatusSaverMainFragment, isRefreshing, pullToRefreshState)()
        }
    }

    @Composable
    fun MakeViewPager(modifier: Modifier, pagerState: PagerState) {
        // The Box carries the caller's modifier, so the caller's sizing and placement apply to it
        // while MakeViewPagerContent draws inside.
        Box(modifier) { MakeViewPagerContent(pagerState, this@StatusSaverMainFragment)() }
    }
}
