/*
 * Shows the Images tab: a header whose select-all action selects or clears every image, then a
 * four-column grid of thumbnails, each with a check box. The list and every change go through
 * DataSelectionViewModel, which is shared across the selectdata_navigation graph, so the other
 * screens in that graph see the same selection. A tap on a picture flips its current state, while
 * the check box passes its own new value. Both end in addItemToSelected with the image data type
 * and the item's index.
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

/**
 * The Images tab: the preloaded images in a four-column grid, each with its box.
 */
class ImagesSelectionFragment : Fragment() {

    /**
     * The view model is scoped to the selectdata_navigation graph's back stack entry, so every
     * fragment in that graph that asks for it gets the same instance.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The same fillMaxSize modifier is reused by both the card and the grid below.
        setContent { MakeImageList(modifier = Modifier.fillMaxSize()) }
    }

    @Composable
    fun MakeImageList(modifier: Modifier) {
        // The same list object goes to the header, to the grid and to every selection call, so all
        // of them act on one collection.
        val list = viewModel._imageList
        val context = LocalContext.current
        // remember keeps one lambda across recompositions, which gives every cell a stable
        // callback. It captures list and context from the first composition.
        val changeValue = remember {
            { change: Boolean, i: Int ->
                viewModel.addItemToSelected(change, list, DataType.DATA_IMAGE.dataType, i, context)
            }
        }
        Column {
            // The header receives the list and the data type. Its select-all callback applies
            // select to every item in this section through makeAllSectionItemSelectOrDeselect.
            SelectDataHeader(
                context.getString(R.string.images),
                list,
                DataType.DATA_IMAGE.dataType,
                { select ->
                    viewModel.makeAllSectionItemSelectOrDeselect(
                        list as SnapshotStateList<Any>,
                        select,
                        DataType.DATA_IMAGE.dataType,
                        context
                    )
                })
            MyTopRoundedCard(modifier = modifier) {
                // Fixed(4) splits the width into four equal columns with 5dp gaps between them,
                // and the 70dp bottom padding leaves space below the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = modifier,
                    contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 70.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // Keying by path keeps each cell's state when items move. Two images with the
                    // same path would give duplicate keys, which the lazy grid rejects with an
                    // exception.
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
        // BottomEnd alignment draws the check box over the bottom end corner of the image.
        Box(contentAlignment = Alignment.BottomEnd) {
            // The image is cropped to 80dp high with 8dp rounded corners, and the placeholder
            // shows until Glide has loaded the file.
            GlideImage(
                model = data.path,
                contentDescription = "",
                modifier = Modifier
                    .clickable { changeValue(!data.isSelected, index) }
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = { it.placeholder(R.drawable.imageplacholder) }
            )
            MyCheckBox(isChecked = data.isSelected, onCheckedChange = { changeValue(it, index) })
        }
    }
}
