/*
 * Shows the videos the user has marked as selected, as a four-column thumbnail grid in a Compose
 * view hosted by a fragment. Each tile can be unselected on its own, and the header can clear the
 * whole section. The fragment reads and changes selection state held in DataSelectionViewModel.
 * MakeImagesList filters that list on each composition and gives every tile one shared callback
 * that asks the view model to remove the item.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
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
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Videos : Fragment() {
    /**
     * The view model is scoped to the selectdata_navigation graph, so every fragment in that graph
     * that asks for it gets the same instance and sees the same selection state.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeImagesList(modifier: Modifier) {
        // The filter runs again on every recomposition. An item whose isSelected is false or null
        // is dropped, because only true passes the comparison.
        val list = viewModel._videoList.filter { it.isSelected == true }
        val context = LocalContext.current

        // With no keys, remember keeps the first lambda for the life of this composition. Every
        // tile gets the same instance, and the context it captures is the one from the first
        // composition.
        val changeValue: (StorageModel) -> Unit = remember {
            { model: StorageModel ->
                viewModel.removeItemFromShowSelectedItem(
                    viewModel._videoList,
                    model,
                    DataType.DATA_VIDEO.dataType,
                    context
                )
            }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The second argument is true only when at least one video is selected. The trailing
            // lambda passes false to clear selection for every item in the video section.
            ShowSelectedHeader(context.getString(R.string.videos), !list.isNullOrEmpty()) {
                viewModel.makeAllSectionItemSelectOrDeselect(
                    viewModel._videoList as SnapshotStateList<Any>, false, DataType.DATA_VIDEO.dataType, context
                )
            }
            // When nothing is selected, NoDataFoundView replaces the grid entirely.
            if (list.isNullOrEmpty()) NoDataFoundView()
            else {
                MyTopRoundedCard(modifier = modifier) {
                    // The same modifier is applied to both the card and the grid inside it.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = modifier,
                        contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 70.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        // Keying by path lets animateItemPlacement slide the remaining tiles when
                        // one is removed. Two selected items with the same path would produce a
                        // duplicate key.
                        itemsIndexed(list, key = { _, data -> data.path }) { _, item ->
                            listItem(modifier = Modifier.animateItemPlacement(), data = item, changeValue = changeValue)
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun listItem(modifier: Modifier, data: StorageModel, changeValue: (StorageModel) -> Unit) {
        // BottomEnd places the checkbox over the bottom-right corner of the thumbnail.
        Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
            // Glide loads a frame from the file path, and the video placeholder shows until the
            // load finishes.
            GlideImage(
                model = data.path,
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = {
                    it.placeholder(R.drawable.videoplaceholder)
                }
            )
            val selected = data.isSelected
            // Tapping does not toggle anything locally; it only calls changeValue. The tile leaves
            // the grid once the filtered list above no longer includes this item.
            MyCheckBox(isChecked = selected, selectedImg = R.drawable.remove_cross_icon, onCheckedChange = {
                changeValue(data)
            })
        }
    }
}
