package com.example.smartswitch.composestuff.composables

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

internal class ConfirmationDialogConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val title: String,
    private val description: String,
    private val onConfirmBtnClicked: () -> Unit,
    private val confirmText: String,
    private val onDismissListener: () -> Unit,
    private val cancelText: String,
) {
    @Composable
    operator fun invoke() = with(scope) {
        // Read before reset(), so the value from the previous pass survives and can be compared
        // after all children are constrained.
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope's refs and helper state so createRefs() hands out the same references
        // on every recomposition.
        reset()
        val (titleRef, descriptionRef, confirmRef, cancelRef) = createRefs()
        MyMediumTextView(
            modifier = Modifier.constrainAs(titleRef, TitleConstraint),
            text = title,
            color = context.getColorForMe(R.color.textColor1)
        )
        // The description constraint depends on the title ref, so it is rebuilt only when that ref
        // changes.
        MyRegularTextView(
            modifier = Modifier.constrainAs(
                descriptionRef,
                remember(titleRef) { DescriptionConstraint(titleRef) }
            ),
            text = description,
            color = context.getColorForMe(R.color.textColor2)
        )
        MyRegularTextView(
            modifier = Modifier
                .padding(5.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = remember(onConfirmBtnClicked) {
                        // Keyed on the callback, so the click action is recreated only when a
                        // different confirm lambda is passed.
                        ConfirmClickAction(onConfirmBtnClicked)
                    }
                )
                .constrainAs(
                    confirmRef,
                    remember(descriptionRef) { ConfirmButtonConstraint(descriptionRef) }
                ),
            text = confirmText,
            size = 16.sp,
            color = context.getColorForMe(R.color.btnTextColor1)
        )
        // Chained below the confirm ref; a new confirm ref rebuilds this constraint.
        MyRegularTextView(
            modifier = Modifier
                .padding(5.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = remember(onDismissListener) {
                        DismissClickAction(onDismissListener)
                    }
                )
                .constrainAs(
                    cancelRef,
                    remember(confirmRef) { CancelButtonConstraint(confirmRef) }
                ),
            text = cancelText,
            size = 16.sp,
            color = context.getColorForMe(R.color.btnTextColor1)
        )

        // Notify the layout when helper constraints changed during this composition
        if (helpersHashCode != scope.helpersHashCode) {
            // Gives the caller a chance to act on the changed helper constraints.
            onHelpersChanged()
        }
    }
}
