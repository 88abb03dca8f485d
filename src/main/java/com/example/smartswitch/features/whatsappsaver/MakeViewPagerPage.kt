/*
 * Picks the tab composable for one pager page index and passes that tab the fragment's shared
 * viewModel and its NavController; MakeViewPagerContent calls it for each page of the pager.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusImageTab
import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusSavedTab
import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusVideoTab

internal class MakeViewPagerPage(
    private val fragment: StatusSaverMainFragment
) {

    @Composable
    operator fun invoke(page: Int) {
        // Only indices 0, 1 and 2 map to a tab, and any other page index composes nothing.
        when (page) {
            0 -> MakeStatusImageTab(fragment.viewModel, fragment.findNavController())
            1 -> MakeStatusVideoTab(fragment.viewModel, fragment.findNavController())
            2 -> MakeStatusSavedTab(fragment.viewModel, fragment.findNavController())
        }
    }
}
