package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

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
        // Fixed 80dp height with Crop keeps every tile the same height whatever the image's aspect
        // ratio; the placeholder shows until data.path loads.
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

        // Declared after the image so it draws on top, in the Box's bottom-right corner. The mark
        // follows data.isSelected; a tap only hands the item back to the caller.
        MyCheckBox(
            isChecked = data.isSelected,
            iconSelect = R.drawable.remove_cross_icon,
            onChecked = {
                changeValue.invoke(data)
            }
        )

    }
}
