/*
 * Lays out one contact row inside a ConstraintLayout: a gradient square holding the name's first
 * letter, the name with the phone number under it, a check box drawn as a remove cross at the end,
 * and a divider below the text. A tap on the check box does not change the row; it hands the whole
 * contact to changeValue, so the caller decides what removal means, and the row redraws from the
 * new isSelected. Colors are read from the context that is passed in, not from the composition.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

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
import androidx.constraintlayout.compose.Dimension

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getColorForMe

/**
 * One selected contact: its initial, name and number, and the cross that removes it.
 */
@Composable
fun ConstraintLayoutScope.ListItemContent(
    data: DataSelectionViewModel.DataSelectedContactModel,
    context: Context,
    changeValue:(selectedData: DataSelectionViewModel.DataSelectedContactModel) -> Unit
) {
    // scope is the receiver ConstraintLayoutScope under another name, so the refs, constraints and
    // chain below are all made on that one scope.
    val scope = this
        with(scope) {
            // All five references are created in one call on the same scope; the reference for the
            // phone number is named number.
            val (boxRef,checkRef,nameTextRef,number,divider) = scope.createRefs()

            // The box is a 35dp square set 15dp from the start, with 5dp rounded corners. Its
            // gradient is drawn in pixels from the top left toward (80, 80). At density 2 the box
            // is 70px wide, so the blend ends just past its far corner; at density 3 the box is
            // 105px wide, so the end color is reached inside the box.
            Box(modifier = Modifier
                .size(35.dp)
                .constrainAs(boxRef) {
                    // Linking both top and bottom to the parent centres the 35dp box vertically in
                    // the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 15.dp)
                }
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(176, 193, 255),
                            Color(64, 98, 245),
                        ),
                        start = Offset.Zero,
                        end = Offset(80f,80f)
                    ),
                    RoundedCornerShape(5.dp)
                ),
                contentAlignment = Alignment.Center
            ){
                // first() throws on an empty string, so name must hold at least one character.
                MyMediumTextView(
                    text = data.name.first().toString().uppercase(),
                    color = context.getColorForMe(R.color.white),
                    fontSize = 18.sp)
            }

            MyRegularTextView(
                text = data.name,
                color = context.getColorForMe(R.color.textColor1),
                fontSize = 16.sp,
               modifier = Modifier.constrainAs(nameTextRef){
                   start.linkTo(boxRef.end, margin = 10.dp)
                   end.linkTo(checkRef.start)
                   top.linkTo(parent.top)
                   // The name spans from the box to the checkbox, so a long name is held back from
                   // running under the checkbox.
                   width = Dimension.fillToConstraints
               }
            )

            // The number is placed below the name and aligned with its start. It has no width
            // limit, so a long number is not stopped at the check box.
            MyLightTextView(
                text = data.phonenumber,
                color = context.getColorForMe(R.color.textColor2),
                fontSize = 12.sp,
                modifier = Modifier.constrainAs(number){
                        top.linkTo(nameTextRef.bottom)
                        start.linkTo(nameTextRef.start)
                }
            )

            // The check box is set 12dp from the end and linked top and bottom, so it is centred
            // vertically like the box. isChecked mirrors data.isSelected, and selectedImg shows
            // the cross when checked. onCheckedChange ignores the new value and just passes data
            // on.
            MyCheckBox(
                modifier = Modifier.constrainAs(checkRef) {
                        end.linkTo(parent.end, margin = 12.dp)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top, margin = 0.dp)
                    },
                    isChecked = data.isSelected,
                    selectedImg = R.drawable.remove_cross_icon,
                    onCheckedChange = {changeValue(data)}
                )


            // The divider spans the row, 10dp in from each side.
            MyDivider(
                modifier = Modifier.constrainAs(divider) {
                        start.linkTo(parent.start, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                        // The divider sits 10dp below the number and is also tied to the parent
                        // bottom.
                        top.linkTo(number.bottom, margin = 10.dp)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                )

            // A packed chain keeps the name and number stacked together with no gap between them.
            scope.createVerticalChain(
                nameTextRef,
                number,
                chainStyle = ChainStyle.Packed
            )
        }
}
