package com.example.smartswitch.features.whatsappsaver

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.fragment.findNavController

import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusImageTab
import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusSavedTab
import com.example.smartswitch.features.whatsappsaver.subcomposable.MakeStatusVideoTab

/**
 * Renders one pager page: 0 shows images, 1 videos, 2 saved statuses; any other index draws
 * nothing.
 */
internal class MakeViewPagerPage(
    private val fragment: StatusSaverMainFragment
) : Function3<Int, Composer, Int, Unit> {

    override fun invoke(
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller left page's change bits unset, ask the composer: 4 marks page as
        // changed, 2 as unchanged.
        if ((dirty and 0x0000000E) == 0) {
            dirty = dirty or if (composer.changed(page)) {
                0x00000004
            } else {
                0x00000002
            }
        }
        // Skip only when the flags report nothing changed and the composer allows skipping;
        // otherwise the tab is rebuilt.
        if ((dirty and 0x0000005B == 0x00000012) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1089194141,
                    dirty,
                    -1,
                    "com.example.smartswitch.features.whatsappsaver.StatusSaverMainFragment.MakeViewPager.<anonymous>.<anonymous> (StatusSaverMainFragment.kt:248)"
                )
            }
            // Each branch has its own group key, so switching page replaces the slot contents
            // instead of reusing another tab's state.
            when (page) {
                0 -> {
                    composer.startReplaceableGroup(2131346408)
                    MakeStatusImageTab(fragment.viewModel, fragment.findNavController(), composer, 72, 0)
                    composer.endReplaceableGroup()
                }
                1 -> {
                    composer.startReplaceableGroup(2131346583)
                    MakeStatusVideoTab(fragment.viewModel, fragment.findNavController(), composer, 72, 0)
                    composer.endReplaceableGroup()
                }
                2 -> {
                    composer.startReplaceableGroup(2131346758)
                    MakeStatusSavedTab(fragment.viewModel, fragment.findNavController(), composer, 72, 0)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(2131346924)
                    composer.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
