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
import androidx.compose.foundation.lazy.grid.itemsIndexed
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
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.utill.extensionfunction.openFile
import com.example.smartswitch.utill.manager.FireBaseEventManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class History_Images : Hilt_History_Images() {
    /**
     * Scoped to the R.id.historynavigation navigation graph, so every fragment in that graph that
     * asks the same way gets one shared instance and its imageList.
     */
    val viewModel : HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeImagesList(modifier = Modifier.fillMaxSize())
    }


    @Composable
    fun MakeImagesList(modifier: Modifier) {
        val imageList = viewModel.imageList
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // With no keys, remember keeps the lambda built on the first composition, so all grid
        // cells get the same instance, holding the scope and context captured then.
        val changeValue: (String) -> Unit = remember {
            {
                scope.launch {
                    // The event is logged before the file is opened, and both happen in order
                    // inside the same coroutine.
                    FireBaseEventManager.logEvent(eventName = "History_Image_Clicked")
                    File(it).openFile(context, "image/*")
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ShowSelectedHeader(context.getString(R.string.images), false)

            // An empty list is treated as still loading, so a history with no images keeps showing
            // the progress bar.
            if (imageList.isEmpty()) {
                DataLoadingProgressBar()
            } else {
                MyTopRoundedCard(
                    modifier = modifier
                ) {
                    // With four fixed columns, ten images fill three rows: 4, 4 and 2.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = modifier.fillMaxSize(),
                        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 70.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        // Each path is its own key, so paths must be unique in the list, because
                        // LazyVerticalGrid rejects duplicate keys.
                        itemsIndexed(
                            items = imageList, key = {_ ,item -> item} )
                        { _, item ->
                            listItem(item, changeValue)
                        }
                    }
                }
            }
        }


    }


    /**
     * Renders one cell from a file path: Glide loads the file at an 80dp height, cropped to fill
     * and clipped to rounded corners, and a tap passes the same path back to changeValue.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun listItem(
        data: String,
        changeValue: (String) -> Unit,
    ) {

        Box(
            modifier = Modifier
                .clickable {
                    changeValue(data)
                },
            contentAlignment = Alignment.BottomEnd
        ) {

            GlideImage(
                model = File(data),
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            ) {
                // This drawable is shown while Glide is still loading the file.
                it.placeholder(R.drawable.imageplacholder)
            }
        }
    }
}
