/*
 * Starts an animated pager scroll to the given page in the given scope without blocking the
 * caller.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun scrollToTab(
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int,
) {
    scope.launch {
        pagerState.animateScrollToPage(index)
    }
}
