/*
 * Draws one contact row inside an existing ConstraintLayout: a gradient avatar with the contact's
 * initial, the name above the phone number, a checkbox at the end, and a divider under the text.
 * The row holds no selection state. The checkbox shows data.isSelected, and each toggle goes out
 * through changeValue with this row's index, so the caller must update the model for the tick to
 * change.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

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

@Composable
fun ConstraintLayoutScope.ListItemConstraintLayout(
    data: DataSelectionViewModel.DataSelectedContactModel,
    context: Context,
    changeValue: (Boolean, Int) -> Unit,
    index: Int,
) {
    // The run block only scopes the five references from createRefs, one for each child. All
    // constraints below must name these same references.
    run {
        val (profileTextBox, deleteCheckbox, name, phoneNumber, divider) = createRefs()
        Box(
            modifier = Modifier
                .size(35.dp)
                .constrainAs(profileTextBox) {
                    // Linking both top and bottom to the parent centres the 35 dp avatar
                    // vertically in the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 15.dp)
                }
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(176, 193, 255),
                            Color(64, 98, 245)
                        ),
                        start = Offset.Zero,
                        end = Offset(80f, 80f)
                    ),
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The avatar shows the uppercased first letter of the name, and nothing for an empty
            // name.
            MyMediumTextView(
                text = data.name.take(1).uppercase(),
                fontSize = 18.sp,
                color = context.getColorForMe(R.color.white)
            )
        }
        MyRegularTextView(
            text = data.name,
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.textColor1),
            modifier = Modifier.constrainAs(name) {
                start.linkTo(profileTextBox.end, 10.dp)
                end.linkTo(deleteCheckbox.start)
                top.linkTo(parent.top)
                // fillToConstraints sets the name's width to the space between the avatar's end
                // plus 10 dp and the checkbox's start, so the text can't run under the checkbox.
                width = Dimension.fillToConstraints
            })
        MyLightTextView(
            text = data.phonenumber,
            modifier = Modifier.constrainAs(phoneNumber) {
                // The number shares the name's start edge. With no end constraint, it takes its
                // own text width.
                top.linkTo(name.bottom)
                start.linkTo(name.start)
            },
            fontSize = 12.sp,
            color = context.getColorForMe(R.color.textColor2)
        )
        // Linking the checkbox to both the parent's top and bottom centres it vertically, 12 dp
        // from the end edge.
        MyCheckBox(
            isChecked = data.isSelected, modifier = Modifier.constrainAs(deleteCheckbox) {
                end.linkTo(parent.end, margin = 12.dp)
                top.linkTo(parent.top, margin = 0.dp)
                bottom.linkTo(parent.bottom)
            },
            onCheckedChange = {
                changeValue(it, index)
            }
        )
        MyDivider(
            modifier = Modifier.constrainAs(divider) {
                // Only the top is constrained, so the divider follows the phone number's bottom
                // edge.
                top.linkTo(phoneNumber.bottom)
            }
        )
        // The packed chain keeps the name and number together as one block and centres that block
        // vertically. The chain links replace the single top link set on the name.
        createVerticalChain(name, phoneNumber, chainStyle = ChainStyle.Packed)
    }
}
