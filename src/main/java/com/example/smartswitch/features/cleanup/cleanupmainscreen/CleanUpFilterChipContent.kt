/*
 * Draws the content of the clean-up filter chip: a tinted down-arrow icon followed by the label of
 * the chosen filter, laid out left to right and centred vertically. The icon tint and label text
 * come from the Context given to the class, so that Context must be able to resolve the app's
 * resources.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.getColorForMe

private class CleanUpFilterChipContent(private val context: Context, private val filterType: CleanUpFilterEnum) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_baseline_keyboard_arrow_down_24),
                "",
                colorFilter = ColorFilter.tint(Color(context.getColor(R.color.textColor1)))) 
            // This when is used as an expression with no else branch, so it must cover every
            // CleanUpFilterEnum value; adding a value to the enum stops compilation here until
            // that value gets a label.
            val string: String = when(filterType) {
                CleanUpFilterEnum.BY_DATE -> context.getString(R.string.filter_Date)
                CleanUpFilterEnum.BY_SIZE -> context.getString(R.string.filter_Size)
                CleanUpFilterEnum.BY_FOLDER -> context.getString(R.string.filter_Folder)
                CleanUpFilterEnum.BY_NAME -> context.getString(R.string.filter_Name)
            }
            val textColor: Color = context.getColorForMe(R.color.textColor1)
            // The label size is fixed at 14 sp for every filter type.
            val sp14: TextUnit = 14.sp
            MyRegularTextView(text = string, fontSize = sp14, color = textColor) 
        }
    }

}
