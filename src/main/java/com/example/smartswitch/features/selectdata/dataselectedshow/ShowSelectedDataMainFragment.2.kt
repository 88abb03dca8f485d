package com.example.smartswitch.features.selectdata.dataselectedshow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

/**
 * Header row with a bold title and an optional cross that calls removeAll when tapped, without a
 * ripple.
 */
@Composable
fun ShowSelectedHeader(
    headerTitleName : String = "Hello",
    showRemoveAllBtn : Boolean = true,
    removeAll : () -> Unit = {}
){
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 23.dp, vertical = 10.dp)) {
        val (title, cross) = createRefs()
        Text(text = headerTitleName, modifier = Modifier
            .padding(0.dp)
            .constrainAs(title){
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = context.getColorForMe(R.color.textColor1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold)
        // When false, the cross is not composed, so removeAll can never fire.
        if(showRemoveAllBtn){
            // Padding follows size and the click handler, so the whole 35dp box takes taps while
            // the icon draws in the inner 25dp.
            Image(
                painter = painterResource(id = R.drawable.remove_cross_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(35.dp)
                    .nonRippleClickable { removeAll() }
                    .padding(5.dp)
                    .constrainAs(cross) {
                        // Linking both top and bottom to the title centres the cross vertically on
                        // the title text.
                        top.linkTo(title.top)
                        end.linkTo(parent.end, margin = 0.dp)
                        bottom.linkTo(title.bottom, margin = 0.dp)
                    })
        }
    }
}
