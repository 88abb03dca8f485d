/*
 * Defines a bottom sheet whose content is built in Jetpack Compose, plus a reusable radio row. The
 * fragment's view is a ComposeView. Its content hands the context, the fragment itself and a
 * composition-scoped coroutine scope to AppThemeLayoutContent. Each radio row styles its label by
 * selection and reports taps through a callback, so the caller keeps track of which option is
 * selected.
 */
package com.example.smartswitch.ui.more.settings.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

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
                // A tap on the row is reported only when the option is not already selected, so
                // tapping the current choice does nothing; the checkbox below calls onClickEvent
                // without this check.
                if(!isSelected){
                    onClickEvent.invoke()
                }
            }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected label uses medium text in textColor1, and an unselected one uses regular text
        // in textColor2.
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
        MyCheckBox(
            modifier = Modifier,
            isChecked = isSelected, size = 25.dp,
            selectedImg = R.drawable.radio_checked_icon,
            unSelectedImg = R.drawable.radio_unchecked_icon,
            onCheckedChange = { onClickEvent.invoke()}
        )
    }
}

/**
 * The theme sheet: System, Light or Dark, stored under DARK_MODE and applied at once.
 */
class AppThemeDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // This scope is cancelled when this content leaves composition, so work launched
                // through it stops with the sheet's view.
                val scope = rememberCoroutineScope()
                ConstraintLayout(Modifier.fillMaxWidth().padding(16.dp)) {
                    // this@AppThemeDialog passes the fragment, because a plain this here would
                    // refer to the ConstraintLayout scope.
                    AppThemeLayoutContent(LocalContext.current, this@AppThemeDialog, scope)
                }
            }
        }
}
