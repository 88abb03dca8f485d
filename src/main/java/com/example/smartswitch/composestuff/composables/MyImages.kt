/*
 * Compose helpers for showing images. When there is nothing to load, MakeImageWithLoader draws the
 * placeholder drawable directly. Otherwise it hands model to Glide and uses that same drawable
 * while the image loads and if loading fails. ImageView draws a drawable in a square of a given
 * size.
 */
package com.example.smartswitch.composestuff.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Loads model (a path, address or null) with the placeholder shown until it loads, or instead of
 * it when there is none or it fails.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MakeImageWithLoader(modifier: Modifier, crop: Boolean, @DrawableRes placeholder: Int, model: Any?) {
    // crop picks between cropping the image to fill its bounds and fitting it wholly inside them,
    // and both branches below use the same choice.
    val scale = if (crop) ContentScale.Crop else ContentScale.Fit
    // A null model never starts a Glide request, so the placeholder shows at once and stays.
    if (model == null) {
        Image(painterResource(placeholder), contentDescription = null, modifier = modifier, contentScale = scale)
    } else {
        GlideImage(
            model = model,
            contentDescription = null,
            modifier = modifier,
            contentScale = scale,
            requestBuilderTransform = { it.placeholder(placeholder).error(placeholder) }
        )
    }
}

/**
 * A drawable at a square size in dp.
 */
@Composable
fun ImageView(@DrawableRes imageId: Int, modifier: Modifier = Modifier, size: Int = 24) {
    // size is in dp and is added to the caller's modifier. With the default of 24, the image gets
    // a 24.dp by 24.dp size.
    Image(painterResource(imageId), contentDescription = null, modifier = modifier.size(size.dp))
}
