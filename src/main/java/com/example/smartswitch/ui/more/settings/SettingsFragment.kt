/*
 * Builds the settings screen in Compose: a toolbar and two rows, one for the theme that shows the
 * current theme's name and one for the language. The theme name starts empty and is filled by
 * ThemeNameSync, which starts once when the screen first composes. Choosing language logs an
 * event. It then goes straight to the language screen when no rewarded ad is held; otherwise it
 * shows a pre-ad dialog whose action shows the ad with the language callbacks attached.
 */
package com.example.smartswitch.ui.more.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyToolbar
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.example.smartswitch.utill.extensionfunction.showRewardedInterPreDialog
import com.example.smartswitch.utill.manager.FireBaseEventManager

/**
 * Settings: the app theme, with the current one's name, and the language, each behind the
 * rewarded ad when one is loaded.
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MakeUi() } }

    @Composable
    fun MakeUi() {
        val context = LocalContext.current
        // The value stays empty until ThemeNameSync writes to it, so the theme row's second line
        // is blank at first.
        val currentThemeName = remember { mutableStateOf("") }
        // LaunchedEffect(Unit) runs once each time the screen enters composition, not on every
        // recomposition, and it is cancelled when the screen leaves.
        LaunchedEffect(Unit) { ThemeNameSync(context, currentThemeName).start() }
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (toolbar, rows) = createRefs()
            MyToolbar(Modifier.constrainAs(toolbar, ConstrainStartTop), getString(R.string.settings), PopBackStackAction(this@SettingsFragment))
            Column(Modifier.constrainAs(rows, FillBelowToolbar(toolbar))) {
                SettingRow(getString(R.string.app_theme), currentThemeName.value, ThemeButtonClick(this@SettingsFragment, context))
                SettingRow(getString(R.string.language), getString(R.string.selectYourLanguage)) { openLanguages(context) }
            }
        }
    }

    /**
     * Each row shows the title over the value and is clickable across the full width without a
     * ripple, with 20dp padding. The divider is emitted after the Column, so in the parent Column
     * it sits under the row.
     */
    @Composable
    private fun SettingRow(title: String, value: String, onClick: () -> Unit) {
        val context = LocalContext.current
        Column(Modifier.fillMaxWidth().nonRippleClickable(onClick).padding(20.dp)) {
            MyMediumTextView(text = title, fontSize = 18.sp, color = context.getColorForMe(R.color.textColor1))
            MyLightTextView(text = value, fontSize = 14.sp, color = context.getColorForMe(R.color.textColor2))
        }
        MyDivider(Modifier.fillMaxWidth())
    }

    private fun openLanguages(context: Context) {
        FireBaseEventManager.logEvent(eventName = "Settings_Language_Button_Clicked")
        val adManager = getMainActivity()?.adManager
        // If the activity or its ad manager is missing, the safe call yields null, and the user
        // goes straight to the language screen just as when no ad is loaded.
        if (adManager?.mRewardedAd == null) {
            findNavController().navigateById(R.id.lanugageFragment)
        } else {
            // Inside the dialog's action the ad is read again. If it has become null by then, show
            // is skipped and the elvis navigates directly. The content callback is set before show
            // so that it receives the ad's events.
            context.showRewardedInterPreDialog(showVideoAd = {
                adManager.mRewardedAd?.fullScreenContentCallback = LanguageRewardAdCallback(adManager, this)
                adManager.mRewardedAd?.show(adManager.activity, LanguageRewardListener(adManager, this))
                    ?: findNavController().navigateById(R.id.lanugageFragment)
            })
        }
    }
}
