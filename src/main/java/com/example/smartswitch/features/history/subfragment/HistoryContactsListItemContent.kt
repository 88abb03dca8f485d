/*
 * Draws one contact row of the history list as constraint-laid-out pieces: a gradient tile with
 * the initial, the name, the phone number and a divider. Each piece gets its placement from a
 * constraint object in this package. Those objects take references to neighbouring pieces, so the
 * references are created first and then passed along: image and checkbox to the name, name to the
 * phone, and phone to the divider.
 */
package com.example.smartswitch.features.history.subfragment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import java.util.Locale

/**
 * One contact row, drawn inside the ConstraintLayoutScope it is called in. data.name must not be
 * empty: the initial letter comes from first(), which throws on an empty string.
 */
@Composable
fun ConstraintLayoutScope.HistoryContactsListItemContent(
    data: DataSelectionViewModel.DataSelectedContactModel,
    context: Context,
) {
        // Kept as a named value so the with(scope) blocks below can reach constrainAs, which
        // exists only inside a ConstraintLayoutScope.
        val scope = this
        // All five references are made up front because the constraint objects below need their
        // neighbours' references when they are built.
        val (imageRef, checkBoxRef, nameRef, phoneRef, dividerRef) = scope.createRefs()

        // Rounded gradient tile showing the contact's initial
        Box(modifier = with(scope) { Modifier.size(35.dp).constrainAs(imageRef, ImageConstraints) }
            .background(
                Brush.linearGradient(
                    listOf(Color(176, 193, 255), Color(64, 98, 245)),
                    Offset(0f, 0f),
                    Offset(80f, 80f)
                ), RoundedCornerShape(5.dp)
            ),
            contentAlignment = Alignment.Center,
            content = {
                MyMediumTextView(
                    text = data.name.first().toString().uppercase(Locale.ROOT),
                    fontSize = 18.sp,
                    color = context.getColorForMe(R.color.white),
                )
            })

        MyRegularTextView(
            with(scope) { Modifier.constrainAs(nameRef, NameConstraints(imageRef, checkBoxRef)) },
            data.name,
            16.sp,
            color = context.getColorForMe(R.color.textColor1)
        )

        MyLightTextView(
            with(scope) { Modifier.constrainAs(phoneRef, PhoneConstraints(nameRef)) },
            data.phonenumber, 12.sp, color = context.getColorForMe(R.color.textColor2)
        )

        // The divider's top hangs off the phone's bottom, so it follows wherever the chain places
        // the phone line.
        MyDivider(with(scope) { Modifier.constrainAs(dividerRef, DividerConstraints(phoneRef)) })
        // Packs name and phone into one vertical chain so the two lines stay together as a block
        // instead of spreading apart.
        scope.createVerticalChain(
            nameRef,
            phoneRef,
            chainStyle = ChainStyle.Packed,
        )
}
