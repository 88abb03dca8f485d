/*
 * Builds the language choices for a settings screen and marks the one the app currently uses.
 * getLanguageData reads the per-app locale list from AppCompatDelegate and rebuilds languageList
 * from scratch: a system-default row first, then fixed language rows. It then sets done to true so
 * observers know the list is ready. Because languageList is a Compose snapshot list, anything
 * reading it recomposes as rows are added.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.example.smartswitch.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each code is compared with Locale.language of the first app locale, so only the bare language
 * part counts and region variants still match.
 */
const val code_hindi = "hi"
const val code_arabic = "ar"
const val code_urdu = "ur"
const val code_english = "en"
const val code_indonesian = "in"
const val code_filipino = "fil"
const val code_french = "fr"
const val code_swedish = "sv"
const val code_turkish = "tr"
const val code_italian = "it"
const val code_russian = "ru"
const val code_portuguese = "pt"
const val code_polish = "pl"
const val code_uzbek = "uz"
const val code_farsi = "fa"
const val code_afrikaans = "af"


class LanguageVIewModel : ViewModel() {
    /**
     * Rebuilt on every getLanguageData call; the add order fixes each row's index, with the
     * system-default row always at index 0.
     */
    val languageList = mutableStateListOf<LanguageListModel>()
    /**
     * Starts false and becomes true once getLanguageData has filled the list; nothing here resets
     * it, so later calls leave it true.
     */
    var done = MutableStateFlow(false)
    /**
     * True when no app-specific locale is set; it also becomes the selected flag of the
     * system-default row.
     */
    var isDefault = false

    /**
     * The Context is used only to resolve localized row names. At most one language row is
     * selected, since each row checks a different code. Example: if the app locale list starts
     * with fr-CA, currentLang is fr and only the French row gets isSelected true.
     */
    fun getLanguageData(app: Context) {
        val currentLang: String? = when(AppCompatDelegate.getApplicationLocales().isEmpty){
            true -> {
                isDefault = true
                ""
            }
            false -> {
                isDefault = false
                // The first entry can come back null; currentLang is then null and isDefault is
                // false, so no row ends up selected.
                AppCompatDelegate.getApplicationLocales()[0]?.language
            }
        }

        // Clearing first keeps repeated calls from duplicating rows.
        languageList.clear()
        languageList.add(
            LanguageListModel(app.getString(R.string.systemDefault), "", isDefault)
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.english),
                code_english,
                (currentLang == code_english)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.urdu),
                code_urdu,
                (currentLang == code_urdu)
            )
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.hindi),
                code_hindi,
                (currentLang == code_hindi)
            )
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.russian),
                code_russian,
                (currentLang == code_russian)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.farsi),
                code_farsi,
                (currentLang == code_farsi)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.italian),
                code_italian,
                (currentLang == code_italian)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.turkian),
                code_turkish,
                (currentLang == code_turkish)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.uzbek),
                code_uzbek,
                (currentLang == code_uzbek)
            )
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.swedish),
                code_swedish,
                (currentLang == code_swedish)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.portuguese),
                code_portuguese,
                (currentLang == code_portuguese)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.indonesian),
                code_indonesian,
                (currentLang == code_indonesian)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.filipino),
                code_filipino,
                (currentLang == code_filipino)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.french),
                code_french,
                (currentLang == code_french)
            )
        )
        languageList.add(
            LanguageListModel(
                app.getString(R.string.afrikaans),
                code_afrikaans,
                (currentLang == code_afrikaans)
            )
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.arabic),
                code_arabic,
                (currentLang == code_arabic)
            )
        )

        languageList.add(
            LanguageListModel(
                app.getString(R.string.polish),
                code_polish,
                (currentLang == code_polish)
            )
        )

        // Set only after every row is added, so a collector seeing true reads the full list.
        done.value = true

    }


    /**
     * Changing these var fields in place does not notify the snapshot list, which tracks only
     * adds, removes and element replacements.
     */
    data class LanguageListModel(
        var name: String, var languageCode: String, var isSelected: Boolean = false
    )
}
