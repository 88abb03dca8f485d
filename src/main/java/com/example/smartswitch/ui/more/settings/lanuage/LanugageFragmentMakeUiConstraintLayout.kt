/*
 * Lays out the language screen in the fragment's ConstraintLayout: a toolbar at the top, a heading
 * below it, and the language list filling the rest. It is an extension of LanugageFragment so that
 * it can call getString, findNavController and MakeLanguageList. All references and constraints
 * come from the scope that is passed in.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyToolbar
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun LanugageFragment.MakeUiConstraintLayout(
    constraintSet: ConstraintLayoutScope,
    context: Context
) = with(constraintSet) {
    // The three references are made on the passed scope, the same one the constraints below use.
    val (toolbarRef,listRef,textRef) = constraintSet.createRefs()
    val title = getString(R.string.language)
    // Pinned to the parent's top and start. The back click pops the navigation back stack.
    MyToolbar(Modifier.fillMaxWidth().constrainAs(toolbarRef){
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }, title,  onNavIconClicked = { findNavController().popBackStack() })
    // The heading's text comes from the fragment's resources and its color from the passed
    // context, and both are read again on every composition.
    val text:String=getString(R.string.selectYourLanguage)
    val color:Color=context.getColorForMe(R.color.textColor1)
    val fontSize=20.sp
    // The heading sits 20dp below the toolbar and 20dp in from each side. fillToConstraints holds
    // it to that width, so long text wraps instead of overflowing.
    MyMediumTextView(Modifier.constrainAs(textRef){
        end.linkTo(parent.end, margin = 20.dp)
        start.linkTo(parent.start, margin = 20.dp)
        top.linkTo(toolbarRef.bottom, margin = 20.dp)
        width= Dimension.fillToConstraints
    }, text = text, fontSize = fontSize, color = color )
    // The list fills the space between the text and the parent's bottom, stretched edge to edge by
    // fillToConstraints on both axes.
    MakeLanguageList(modifier=Modifier.constrainAs(listRef){
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(textRef.bottom)
        bottom.linkTo(parent.bottom)
        width= Dimension.fillToConstraints
        height= Dimension.fillToConstraints
    }
        .fillMaxSize()
    )
}
