/*
 * Draws one grid cell inside a ConstraintLayout: a 100dp cropped picture that Glide loads from the
 * item's path, and a small tick while the item is selected. A tap on the picture only calls the
 * supplied callback; the cell never changes the selection itself, so the tick appears once the
 * caller updates isSelected and the cell recomposes.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel

/**
 * One grid cell of the images and videos screens: the picture (a video's frame), tapped to select
 * it, with the tick in the top end corner while it is selected.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ConstraintLayoutScope.LazyHorizontalGridItemContent(data: StorageModel, onClickItem: () -> Unit) {
    // These are two references from the enclosing ConstraintLayout scope, one for the picture and
    // one for the tick.
    val (itemImg, isItemSelectedImg) = createRefs()
    GlideImage(
        modifier = Modifier
            .size(100.dp)
            .clickable { onClickItem() }
            .constrainAs(itemImg) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        model = data.path,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
    // When the item is unselected the tick is not composed at all, so its reference is created but
    // never constrained.
    if (data.isSelected)
        Image(
            modifier = Modifier
                .padding(8.dp)
                .size(16.dp)
                .constrainAs(isItemSelectedImg) {
                    // The tick is anchored to the parent's top and end, and its 8dp padding insets
                    // it from that corner.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            painter = painterResource(id = R.drawable.ic_tic_icon),
            contentDescription = null
        )
}
