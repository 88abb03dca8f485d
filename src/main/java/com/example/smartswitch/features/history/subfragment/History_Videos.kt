/*
 * Shows the user's video history as a four-column grid of thumbnails inside a Compose view hosted
 * by this fragment. Video file paths come from a HistoryViewModel scoped to the history navigation
 * graph. MakeUi fills the screen with MakeVideoList, which draws a header, a progress bar while
 * the list is empty, and the grid. Each cell is drawn by listItem and hands its path back to a
 * remembered click handler that logs an analytics event and opens the file.
 */
package com.example.smartswitch.features.history.subfragment

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.databinding.FragmentHistoryVideosBinding
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.utill.extensionfunction.openFile
import com.example.smartswitch.utill.manager.FireBaseEventManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class History_Videos : Hilt_History_Videos() {

    lateinit var binding: FragmentHistoryVideosBinding
    /**
     * Scoped to the historynavigation graph, so every fragment in that graph gets the same
     * instance and the same video list.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }




    @Composable
    fun MakeUi() {
        MakeVideoList(modifier = Modifier.fillMaxSize())
    }


    @Composable
    fun MakeVideoList(modifier: Modifier) {
        val videoList = viewModel.videoList
        val context = LocalContext.current
        // The scope is tied to this composition, so a launched open is cancelled once the
        // composable leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        // Opens the tapped video in an external player
        val openVideo: (String) -> Unit = remember {
            { imagePath: String ->
                coroutineScope.launch {
                    // The event is logged before the path is turned into a File.
                    FireBaseEventManager.logEvent(eventName = "History_Video_Clicked")
                    val file = File(imagePath)
                    // The path is used exactly as stored, and the generic video MIME type is
                    // passed so a video-capable app is targeted.
                    file.openFile(context , "video/*")
                }
            }
        }
        Column {
            val headerTitle = context.getString(R.string.videos)
            ShowSelectedHeader(headerTitle, false)
            // An empty list is treated as still loading, and the card and grid below are drawn
            // anyway.
            if (videoList.isEmpty()) {
                DataLoadingProgressBar()
            }
            MyTopRoundedCard(modifier = modifier) {
                // The width is fixed at four columns, and the 70dp bottom padding leaves space
                // under the last row.
                LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = modifier ,
                    contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 70.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp))
                {
                    // Each path is used as its item key, so paths must be unique because
                    // LazyVerticalGrid rejects duplicate keys.
                    items(videoList.size, key = { index -> videoList[index] }, contentType = { null }) { index ->
                        listItem(videoList[index], openVideo)
                    }
                }
            }
        }

    }


    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun listItem(
        data: String,
        changeValue: (String) -> Unit
    ) {

        // The whole cell is clickable, and a tap passes this cell's path to the handler from
        // MakeVideoList.
        Box(Modifier.clickable {
            changeValue(data)
        }, contentAlignment = Alignment.BottomEnd) {
            // Glide decodes a frame from the local file for the thumbnail, and the placeholder
            // stays visible until that load finishes. The height is fixed at 80dp and the width
            // comes from the grid cell.
            GlideImage(
                model = File(data),
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = {
                    it.placeholder(R.drawable.videoplaceholder)
                }
            )
        }

    }
}
