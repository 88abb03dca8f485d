/*
 * Shows the images the user has selected as a four-column grid of thumbnails, each with a control
 * to remove it. The fragment hosts a ComposeView whose content reads the image list from the view
 * model, keeps only entries marked selected, and draws a header followed by either an empty-state
 * view or the grid. Removing one image, or clearing the whole section from the header, goes
 * through view model calls. Each call takes the full backing list, the image data type and a
 * context.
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
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Images : Fragment() {

    /**
     * Scoped to the selectdata_navigation graph, so this fragment shares one view model instance,
     * and its selection state, with the other destinations in that graph.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's whole root view; all UI below is drawn by Compose.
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

        // Recomputed on every recomposition, so only entries whose isSelected is true appear. An
        // item deselected elsewhere drops out of the grid the next time this runs.
        val imageList = viewModel._imageList.filter { it.isSelected }
        val context = LocalContext.current

        // Removes a single image from the selection; kept stable across recompositions
        val changeValue: (DataSelectionViewModel.StorageModel) -> Unit = remember {
            {
                // The full backing list is passed, not the filtered copy. Because remember has no
                // keys, the context captured on first composition is reused for every later
                // removal.
                viewModel.removeItemFromShowSelectedItem(
                    viewModel._imageList,
                    it,
                    DataType.DATA_IMAGE.dataType,
                    context
                )
            }
        }


        Column {

            // The second argument tells the header whether any image is selected. The trailing
            // lambda clears the whole image section at once.
            ShowSelectedHeader(
                context.getString(R.string.images),
                imageList.isNotEmpty()
            ) {

                // Passing false deselects every item in the image section. The filtered list then
                // becomes empty and the empty-state branch below takes over.
                viewModel.makeAllSectionItemSelectOrDeselect(
                    viewModel._imageList as SnapshotStateList<Any>,
                    false,
                    DataType.DATA_IMAGE.dataType,
                    context
                )


            }

            // For example, after the last remaining image is removed, imageList is empty and
            // NoDataFoundView replaces the grid.
            if (imageList.isEmpty()) {
                NoDataFoundView()
            } else {
                MyTopRoundedCard(modifier = modifier) {


                    // Cells are keyed by path, so each keeps its identity as others are removed
                    // and animateItemPlacement can slide the rest into place. Keys must be unique,
                    // so two entries with the same path would make the grid fail. The 70 dp bottom
                    // padding leaves extra room below the last row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            itemsIndexed(
                                items = imageList,
                                key = { _, data ->
                                    data.path
                                }
                            ) { index, item ->

                                listItem(
                                    modifier = Modifier
                                        .animateItemPlacement(),
                                    data = item,
                                    changeValue = changeValue
                                )

                            }
                        },
                        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 70.dp),

                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one grid cell: a Glide thumbnail loaded from the item's path, with a remove control
 * stacked in its bottom-right corner by the BottomEnd alignment.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun listItem(
    modifier: Modifier,
    data: DataSelectionViewModel.StorageModel,
    changeValue: (DataSelectionViewModel.StorageModel) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        // Shows the placeholder drawable until the image loads, then crops it to fill a fixed 80
        // dp height with rounded corners.
        GlideImage(
            model = data.path,
            contentDescription = "",
            modifier = Modifier
                .height(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            requestBuilderTransform = { requestBuilder ->
                requestBuilder
                    .placeholder(R.drawable.imageplacholder)
            },
            contentScale = ContentScale.Crop,
        )

        // The checked state is ignored in the callback. Any tap calls changeValue with this item,
        // which removes it from the selection.
        MyCheckBox(
            isChecked = data.isSelected,
            selectedImg = R.drawable.remove_cross_icon,
            onCheckedChange = {
                changeValue.invoke(data)
            }
        )

    }
}
