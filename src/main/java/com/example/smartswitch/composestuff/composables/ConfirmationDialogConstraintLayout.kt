/*
 * Shows a modal confirmation dialog with a title, a message and two pill-shaped buttons.
 * ConfirmationDialog opens a Dialog holding a ConstraintLayout panel, then hands that layout's
 * scope to ConfirmationDialogConstraintLayout and invokes it. That class places four text views
 * with small constraint objects. Each constraint links to the previous reference, so the views
 * form a chain: title, description, confirm, then cancel. The button clicks go through wrapper
 * actions that forward to the caller's callbacks.
 */
package com.example.smartswitch.composestuff.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe

/**
 * It keeps the ConstraintLayoutScope it is given, so it must be created and invoked inside that
 * ConstraintLayout's content lambda, where the references are created.
 */
internal class ConfirmationDialogConstraintLayout(
    private val scope: ConstraintLayoutScope,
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
        // The order of these four references matters, because each later constraint is built from
        // the reference created just before it.
        val (titleRef, descriptionRef, confirmRef, cancelRef) = createRefs()
        MyMediumTextView(
            modifier = Modifier.constrainAs(titleRef, TitleConstraint),
            text = title,
            color = context.getColorForMe(R.color.textColor1)
        )
        // The constraint is remembered with titleRef as its key, so the same DescriptionConstraint
        // object is reused across recompositions until the reference changes.
        MyRegularTextView(
            modifier = Modifier.constrainAs(
                descriptionRef,
                remember(titleRef) { DescriptionConstraint(titleRef) }
            ),
            text = description,
            color = context.getColorForMe(R.color.textColor2)
        )
        // The background is drawn before the padding, so the 5dp inset lies inside the pill.
        // RoundedCornerShape(50) rounds each corner by 50 percent, which makes the ends fully
        // round. Setting indication to null removes the press ripple.
        MyRegularTextView(
            modifier = Modifier
                .background(context.getColorForMe(R.color.primaryColor), RoundedCornerShape(50))
                .padding(5.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = remember(onConfirmBtnClicked) {
                        ConfirmClickAction(onConfirmBtnClicked)
                    }
                )
                .constrainAs(
                    confirmRef,
                    remember(descriptionRef) { ConfirmButtonConstraint(descriptionRef) }
                ),
            text = confirmText,
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.white)
        )
        // The cancel button is anchored to the confirm button rather than to the parent, so both
        // buttons share one row.
        MyRegularTextView(
            modifier = Modifier
                .background(context.getColorForMe(R.color.primaryColor), RoundedCornerShape(50))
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
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.white)
        )
    }
}

/**
 * Asks before an action: the title, the question, and the confirm and dismiss buttons. Tapping
 * outside or back counts as dismiss.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // The context is read once here and passed down, so the child can resolve colors with
    // getColorForMe.
    val context = LocalContext.current
    Dialog(onDismissRequest = onDismissClick) {
        // The panel is at least 280dp wide, and its 20dp padding comes after the rounded
        // background, which insets the content inside the panel.
        ConstraintLayout(
            Modifier
                .widthIn(min = 280.dp)
                .background(context.getColorForMe(R.color.dialogBack1), RoundedCornerShape(16.dp))
                .padding(20.dp)
        ) {
            // The arguments follow the constructor order, with onConfirmClick placed before
            // confirmText. The trailing parentheses call invoke on the new object.
            ConfirmationDialogConstraintLayout(this, context, title, text, onConfirmClick, confirmText, onDismissClick, dismissText)()
        }
    }
}

/**
 * Pins the title to the parent's top-start corner, which gives the chain its anchor.
 */
internal object TitleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}

internal class DescriptionConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Places the description 10dp below the title, aligned with the parent's start.
        scope.top.linkTo(title.bottom, 10.dp)
        scope.start.linkTo(scope.parent.start)
    }
}

internal class ConfirmButtonConstraint(private val description: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The confirm button sits 20dp below the description and is pinned to the parent's end, so
        // it is the end-most button.
        scope.top.linkTo(description.bottom, 20.dp)
        scope.end.linkTo(scope.parent.end)
    }
}

/** Beside the confirm button, on its start side. */
internal class CancelButtonConstraint(private val confirm: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Aligning the cancel button's top with the confirm button's top keeps both buttons on the
        // same line.
        scope.top.linkTo(confirm.top)
        scope.end.linkTo(confirm.start, 10.dp)
    }
}

/**
 * The click actions are plain classes without their own equality, so their reuse depends only on
 * the remember key at the call site.
 */
internal class ConfirmClickAction(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() = onConfirm()
}

internal class DismissClickAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
