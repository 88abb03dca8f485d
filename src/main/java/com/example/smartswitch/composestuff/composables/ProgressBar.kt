/*
 * Shows a centered circular loading spinner in the app's resource colors. One version fills all
 * available space; the other sizes only by the caller's modifier.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun DataLoadingProgressBar(modifier: Modifier = Modifier) {
    val mContext = LocalContext.current
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied to both the Box and the spinner, so padding or size
        // passed in affects each of them.
        CircularProgressIndicator(
            modifier = modifier,
            color = mContext.getColorForMe(R.color.primaryColor)
        )
    }

}


@Composable
fun DataLoadingProgressBarShort(modifier: Modifier = Modifier) {
    val mContext = LocalContext.current
    // This Box has no fillMaxSize, so it wraps the spinner unless the modifier gives it a size.
    Box(
        modifier = modifier,
         contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorResource(R.color.btnTextColor1)
        )
    }

}
