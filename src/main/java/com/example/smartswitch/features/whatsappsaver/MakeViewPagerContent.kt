package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda

/**
 * Pager body. dirty carries the caller's change flags, so pagerState's changed or unchanged status
 * reaches HorizontalPager.
 */
internal class MakeViewPagerContent(
    private val pagerState: PagerState,
    private val dirty: Int,
    private val fragment: StatusSaverMainFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    55388446,
                    changed,
                    -1,
                    "com.example.smartswitch.features.whatsappsaver.StatusSaverMainFragment.MakeViewPager.<anonymous> (StatusSaverMainFragment.kt:242)"
                )
            }
            // The page lambda's key matches the trace key in MakeViewPagerPage. The caller's
            // pagerState flags are shifted into the third argument's bit slot (bits 7–9) before
            // being passed on.
            HorizontalPager(
                3,
                null,
                pagerState,
                null,
                null,
                3,
                0.0f,
                null,
                null,
                false,
                false,
                null,
                null,
                composableLambda(
                    composer, 1089194141, true, MakeViewPagerPage(fragment)
                ),
                composer,
                dirty shl 3 and 0x00000380 or 0x00030006,
                3072,
                8154
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
