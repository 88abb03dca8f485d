package com.example.smartswitch.ui.more.settings.dialogs

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.enums.AppTheme
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class AppThemeLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed:Int,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val dialog: AppThemeDialog,
    private val dirty:Int,
    private val outerScope: CoroutineScope
    ){

    @Composable
    operator fun invoke() {
        // The helpers hash is read before reset so that the check at the end can tell whether this
        // composition changed the helper constraints.
        val helpersHashCode = scope.helpersHashCode
        // Clears earlier refs and helpers so each recomposition builds its constraints from
        // scratch before createRefs.
        scope.reset()
        val (header, backBtn, divider, backup) = scope.createRefs()

        with(scope) {
            MyMediumTextView(
                modifier = Modifier
                    .constrainAs(header) {
                        // Top and bottom are tied to the close button, which centres the title
                        // vertically on it.
                        top.linkTo(backBtn.top)
                        bottom.linkTo(backBtn.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(0.dp),
                text = context.getString(R.string.app_theme),
                fontSize = 20.sp,
                textColor = context.getColorForMe(R.color.textColor1)
            )
            Image(painter = painterResource(id = R.drawable.close_icon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(backBtn){
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .nonRippleClickable {
                        // Closing pops this dialog off the navigation back stack.
                        dialog.findNavController().popBackStack()
                    }
                    .size(30.dp)
                    .padding(3.dp)
            )
            MyDivider(
                modifier = Modifier.constrainAs(divider){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The divider sits 15dp below the title and stretches between the parent
                    // edges.
                    top.linkTo(header.bottom, 15.dp)
                    width=Dimension.fillToConstraints
                }
            )

            val appTheme = remember {
                // Holds 0 until the DataStore read finishes, so on the first frame only an option
                // whose AppTheme value is 0 can show as checked.
                mutableStateOf(0)

            }
            // The key is the constant true, so the stored theme is read once while this stays in
            // composition. Only the first emitted value is taken, and later DataStore changes do
            // not update the buttons. THEME_SYSTEM is the fallback when nothing is stored.
            LaunchedEffect(key1 = true, block ={
                appTheme.value= DataStore.getInt(context, DataStore.DARK_MODE, AppTheme.THEME_SYSTEM.value).first()
            })

            Column(modifier = Modifier
                .constrainAs(backup) {
                    top.linkTo(divider.bottom)
                    start.linkTo(parent.start)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                MakeMeRadioBtn(text = dialog.getString(R.string.systemDefault),
                  isChecked = appTheme.value== AppTheme.THEME_SYSTEM.value,
                    onClick = systemThemeAction(outerScope, appTheme, context, dialog)
                )


                MakeMeRadioBtn(text = stringResource(id = R.string.light_mode),
                    isChecked = appTheme.value== AppTheme.THEME_LIGHT.value,
                    onClick = lightThemeAction(outerScope, appTheme, context, dialog)
                )
                MakeMeRadioBtn(text = stringResource(id = R.string.dark_mode),
                    isChecked = appTheme.value== AppTheme.THEME_DARK.value,
                    onClick = darkThemeAction(outerScope, appTheme, context, dialog)
                )


            }
        }


        // Let the layout re-measure when helper constraints changed during composition
        if(scope.helpersHashCode != helpersHashCode){
            onHelpersChanged()
        }
    }
}
