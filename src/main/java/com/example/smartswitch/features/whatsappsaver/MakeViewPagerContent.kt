package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/**
 * Pager body: the three tabs' pages, all three kept composed beside the current one.
 */
internal class MakeViewPagerContent(
    private val pagerState: PagerState,
    private val fragment: StatusSaverMainFragment
) {

    @Composable
    operator fun invoke() {
        HorizontalPager(pagerState, beyondViewportPageCount = 3) { page -> MakeViewPagerPage(fragment)(page) }
    }
}
