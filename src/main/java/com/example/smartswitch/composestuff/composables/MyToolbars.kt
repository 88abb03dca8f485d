/*
 * Builds a Material top app bar with a bold-font title and a back-arrow image whose tap calls the
 * caller's callback without ripple feedback, coloring both from app color resources resolved
 * through the current context.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

/**
 * With all defaults the bar shows the literal placeholder title and tapping the arrow does
 * nothing.
 */
@Composable
fun MyToolbar(
    modifier: Modifier = Modifier,
    title : String = "title",
    onNavIconClicked : () -> Unit = {},
) {
    val context = LocalContext.current
    // This value becomes the bar's background.
    val colorForMe = context.getColorForMe(R.color.windowBackground)
    // The caller's modifier is extended, not replaced, so its settings apply before the full width
    // and 3 dp bottom padding.
    TopAppBar(
        title = {
            Text(text = title,color = context.getColorForMe(R.color.textColor1),fontFamily = FontFamily(Font(R.font.outfit_bold)))
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 3.dp),
        navigationIcon = {
            Image(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .nonRippleClickable {
                        // Padding precedes the click modifier, so the 15 dp start inset is outside
                        // the tap target.
                        onNavIconClicked()
                    },
               painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24),
                contentDescription = "backbtn",

            )
        },
        backgroundColor = colorForMe,
        elevation = 8.dp
    )
}
