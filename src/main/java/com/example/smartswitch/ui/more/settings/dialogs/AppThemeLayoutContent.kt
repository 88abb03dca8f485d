/*
 * Builds the app theme picker inside a ConstraintLayout scope: a title, a close icon, a divider
 * and a column of three radio options. A remembered integer state holds the selected theme; it
 * starts at 0 and is replaced once by the value stored under the DataStore DARK_MODE key, with the
 * system theme's value as the default. Each option is shown as selected when that state equals its
 * AppTheme value. Its click handler comes from one of the factory functions at the end of the
 * file, and every handler receives the same coroutine scope, state, context and dialog.
 */
package com.example.smartswitch.ui.more.settings.dialogs

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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

/**
 * The theme sheet: its title, close button and the three choices, the stored one marked.
 */
@Composable
internal fun ConstraintLayoutScope.AppThemeLayoutContent(
    context: Context,
    dialog: AppThemeDialog,
    outerScope: CoroutineScope
) {
        val scope = this
        // The four references are unpacked in declaration order, so reordering the names here
        // would attach the constraints below to the wrong views.
        val (header, backBtn, divider, backup) = scope.createRefs()

        with(scope) {
            MyMediumTextView(
                modifier = Modifier
                    .constrainAs(header) {
                        // Linking the title's top and bottom to the close button's top and bottom
                        // centers the title vertically on the button, putting both on one row.
                        top.linkTo(backBtn.top)
                        bottom.linkTo(backBtn.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(0.dp),
                text = context.getString(R.string.app_theme),
                fontSize = 20.sp,
                color = context.getColorForMe(R.color.textColor1)
            )
            Image(painter = painterResource(id = R.drawable.close_icon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(backBtn){
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .nonRippleClickable {
                        // Closing pops the dialog's own navigation back stack rather than changing
                        // any theme value.
                        dialog.findNavController().popBackStack()
                    }
                    .size(30.dp)
                    .padding(3.dp)
            )
            MyDivider(
                modifier = Modifier.constrainAs(divider){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The divider sits 15dp below the title and stretches between the parent's
                    // start and end, because fillToConstraints sizes its width from those links.
                    top.linkTo(header.bottom, 15.dp)
                    width=Dimension.fillToConstraints
                }
            )

            val appTheme = remember {
                // 0 is only the value before the stored theme loads; for that moment the selection
                // mark follows whichever option's value equals 0.
                mutableStateOf(0)

            }
            // The constant key makes this effect run once per entry into composition, and first()
            // reads a single emission, so later DataStore changes do not reach this state through
            // here.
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
                  isSelected = appTheme.value== AppTheme.THEME_SYSTEM.value,
                    onClickEvent = systemThemeAction(outerScope, appTheme, context, dialog)
                )


                MakeMeRadioBtn(text = stringResource(id = R.string.light_mode),
                    isSelected = appTheme.value== AppTheme.THEME_LIGHT.value,
                    onClickEvent = lightThemeAction(outerScope, appTheme, context, dialog)
                )
                MakeMeRadioBtn(text = stringResource(id = R.string.dark_mode),
                    isSelected = appTheme.value== AppTheme.THEME_DARK.value,
                    onClickEvent = darkThemeAction(outerScope, appTheme, context, dialog)
                )


            }
        }


        // Let the layout re-measure when helper constraints changed during composition
}

/**
 * Each factory only constructs its click object with the four arguments unchanged; the three
 * differ solely in which class they build.
 */
internal fun systemThemeAction(scope: CoroutineScope, appTheme: MutableState<Int>, context: Context, dialog: AppThemeDialog) =
    ThemeSystemClick(scope, appTheme, context, dialog)

internal fun lightThemeAction(scope: CoroutineScope, appTheme: MutableState<Int>, context: Context, dialog: AppThemeDialog) =
    ThemeLightClick(scope, appTheme, context, dialog)

internal fun darkThemeAction(scope: CoroutineScope, appTheme: MutableState<Int>, context: Context, dialog: AppThemeDialog) =
    ThemeDarkClick(scope, appTheme, context, dialog)
