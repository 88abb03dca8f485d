package com.example.smartswitch.ui.more.settings.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

@Composable
fun MakeMeRadioBtn(
    text: String = "hello",
    isSelected: Boolean = true,
    onClickEvent: () -> Unit = {},
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .nonRippleClickable {
                // Tapping the row of the option that is already selected does nothing, so
                // onClickEvent from the row only fires when the choice actually changes.
                if(!isSelected){
                    onClickEvent.invoke()
                }
            }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selected option is told apart by a medium font with textColor1, the others by a
        // regular font with textColor2.
        if (isSelected) {
            MyMediumTextView(
                text = text,
                color = context.getColorForMe(R.color.textColor1)
            )
        } else {
            MyRegularTextView(
                text = text,
                color = context.getColorForMe(R.color.textColor2)
            )
        }
        // The check box draws the radio icons, chosen by isSelected.
        MyCheckBox(
            modifier = Modifier,
            isClicked = isSelected, width = 25.dp,
            onDrawableResId = R.drawable.radio_checked_icon,
            offDrawableResId = R.drawable.radio_unchecked_icon,
            onCheckedChange = { onClickEvent.invoke()}
        )
    }
}
