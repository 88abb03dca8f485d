/*
 * Shows the videos held by a shared view model as a four-column grid of thumbnails that the user
 * can select. onCreateView hosts Compose content, and MakeUi fills the screen with MakeVideoList.
 * MakeVideoList renders a header with a select-all action above the grid, then one listItem per
 * video. Each cell reports a new selected state and its index through a single callback to
 * addItemToSelected. The cells only read isSelected; the view model holds and changes selection.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType

class VideoSelectionFragment : Fragment() {

    /**
     * The view model is scoped to the selectdata_navigation graph, so every fragment in that graph
     * shares this instance and its selections.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // A ComposeView is returned in place of an inflated layout, so all UI comes from
        // setContent.
        return ComposeView(context).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeVideoList(modifier = Modifier.fillMaxSize())
    }

    /*subfragments ui implementation start from here*/
    @Composable
    fun MakeVideoList(modifier: Modifier) {
        // The header and the grid both read this same list, so one change shows in both.
        val list = viewModel._videoList
        val context = LocalContext.current
        // remember keeps one lambda across recompositions, so cells are not handed a new callback
        // each time. It captures the list and context from the first composition. Arguments are
        // the requested selected state and the item's index.
        val changeValue = remember {
            { change: Boolean, i: Int ->
                viewModel.addItemToSelected(
                    change,
                    list,
                    DataType.DATA_VIDEO.dataType,
                    i,
                    context
                )
            }
        }
        Column {
            SelectDataHeader(
                context.getString(R.string.videos),
                list,
                DataType.DATA_VIDEO.dataType,
                { select ->
                    viewModel.makeAllSectionItemSelectOrDeselect(
                        list as SnapshotStateList<Any>,
                        select,
                        DataType.DATA_VIDEO.dataType,
                        context
                    )
                })
            MyTopRoundedCard(modifier = modifier) {
                // There are always four columns whatever the width, and the 70dp bottom padding
                // leaves space under the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = modifier,
                    contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 70.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // Cells are keyed by path, so Compose keeps each cell with its item when the
                    // list changes; lazy keys must be unique, so two videos with one path would
                    // fail.
                    itemsIndexed(list, key = { _, item -> item.path }) { index, item ->
                        listItem(index, item, changeValue)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun listItem(
        index: Int,
        data: DataSelectionViewModel.StorageModel,
        changeValue: (change: Boolean, i: Int) -> Unit
    ) {
        // BottomEnd puts the checkbox over the thumbnail's bottom-right corner.
        Box(contentAlignment = Alignment.BottomEnd) {
            GlideImage(
                model = data.path,
                contentDescription = "",
                modifier = Modifier
                    .clickable { changeValue(!data.isSelected, index) }
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = { it.placeholder(R.drawable.videoplaceholder) }
            )
            // The checkbox passes its new checked value through unchanged, which is the same path
            // a tap on the image takes.
            MyCheckBox(isChecked = data.isSelected, onCheckedChange = { changeValue(it, index) })
        }
    }
    /*subfragments ui implementation end from here*/


}
