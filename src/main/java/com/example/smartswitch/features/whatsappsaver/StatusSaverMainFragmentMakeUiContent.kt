/*
 * Builds the status saver screen's Compose content inside a ConstraintLayout scope supplied by the
 * caller. A toolbar sits at the top, and its back action pops the fragment's navigation back
 * stack. The view model's done flag, collected as state, switches between a loading progress bar
 * and a three-page tab row plus pager that share one pager state. A pull-refresh indicator is
 * drawn under the toolbar in either case, driven by the refresh flag and pull state the caller
 * owns.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyToolbar

@OptIn(ExperimentalMaterialApi::class)
class StatusSaverMainFragmentMakeUiContent(
    private val scope: ConstraintLayoutScope,
    private val fragment: StatusSaverMainFragment,
    private val isRefreshing: MutableState<Boolean>,
    private val pullToRefreshState: PullRefreshState
) {
    // Not restartable: a state read here recomposes the whole ConstraintLayout content, which
    // lays its children out again.
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        with(scope) {
            // Five references are created on every composition, one per child, although only some
            // are placed depending on done.
            val (toolbar, tabLayout, viewPager, progressBar, pullIndicator) = scope.createRefs()

            val toolbarText = stringResource(R.string.whatsapp_status_saver)
            MyToolbar(
                modifier = Modifier.fillMaxWidth()
                    .constrainAs(toolbar) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }, title = toolbarText
            ) {
                fragment.findNavController().popBackStack()
            }

            // collectAsState subscribes to the done flow, and each new value switches the branch
            // below.
            val done = fragment.viewModel.done.collectAsState()

            // The lambda fixes the page count at three; because this call sits outside the branch,
            // the remembered state and the chosen page outlive toggles of done.
            val pagerState = rememberPagerState(initialPage = 0) { 3 }

            if (done.value) {
                // The tab row and the pager receive the same pagerState, so both work from one
                // current page.
                MakeTabLayout(
                    modifier = Modifier.fillMaxWidth().constrainAs(tabLayout) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(toolbar.bottom, margin = 10.dp)
                        width = Dimension.fillToConstraints
                    },
                    pagerState = pagerState
                )

                fragment.MakeViewPager(
                    modifier = Modifier.constrainAs(viewPager) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(tabLayout.bottom, margin = 10.dp)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        // fillToConstraints makes the pager take all space between the tab row and
                        // the parent's bottom edge.
                        height = Dimension.fillToConstraints
                    }, pagerState
                )

            } else {
                DataLoadingProgressBar(
                    modifier = Modifier
                        .constrainAs(progressBar) {

                        }
                )
            }


            // Placed last, so it draws above the pager where they overlap; refreshing follows
            // isRefreshing.value, which the caller updates.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullToRefreshState,
                modifier = Modifier
                    .constrainAs(pullIndicator) {
                        top.linkTo(toolbar.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                    }
            )
        }
    }
}
