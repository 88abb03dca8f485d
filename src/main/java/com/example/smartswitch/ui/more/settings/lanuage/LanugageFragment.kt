/*
 * Lists the languages held by LanguageVIewModel as radio buttons. Picking one sets the app-wide
 * locale through AppCompatDelegate, then calls loadData again so the marked choice follows.
 * loadData also runs each time the view is created, before the content is set.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.example.smartswitch.ui.more.settings.dialogs.MakeMeRadioBtn

/**
 * The languages, the current one marked; choosing one makes it the app's locale.
 */
class LanugageFragment : Fragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it lives exactly as long as this
     * fragment does.
     */
    private val viewModel: LanguageVIewModel by viewModels()

    /**
     * This gives outside code access to the private view model.
     */
    fun getVIewModel(): LanguageVIewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loadData()
        return ComposeView(requireContext()).apply {
            setContent {
                ConstraintLayout(Modifier.fillMaxSize()) { MakeUiConstraintLayout(this, LocalContext.current) }
            }
        }
    }

    @Composable
    fun MakeLanguageList(modifier: Modifier) {
        LazyColumn(modifier.padding(horizontal = 20.dp)) {
            items(viewModel.languageList) { language ->
                MakeMeRadioBtn(text = language.name, isSelected = language.isSelected) {
                    // An empty language code maps to the empty locale list, which makes the app
                    // follow the system language. Any other code is parsed as language tags; for
                    // example, "fr" gives French.
                    AppCompatDelegate.setApplicationLocales(
                        if (language.languageCode.isEmpty()) LocaleListCompat.getEmptyLocaleList()
                        else LocaleListCompat.forLanguageTags(language.languageCode)
                    )
                    loadData()
                }
            }
        }
    }
}
