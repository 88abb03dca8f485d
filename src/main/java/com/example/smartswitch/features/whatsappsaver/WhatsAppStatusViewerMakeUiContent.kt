/*
 * Lays out a status viewer inside a ConstraintLayout scope: a row with a back icon, a title and
 * the file's date, a pager over the selected items, an optional save button and an optional tab
 * indicator. The file shown in the row and the item the save button targets both come from
 * pagerState.currentPage, so they follow page swipes. Constraint blocks and the click handler are
 * remembered objects keyed on their inputs, so recomposition reuses them instead of building new
 * lambdas. Which optional parts appear depends on the view model's selected data type, the isSaved
 * argument and the list size.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.formatDateForMe
import com.example.smartswitch.utill.extensionfunction.getFileMimeType
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

import java.io.File

class WhatsAppStatusViewerMakeUiContent(private val scope: ConstraintLayoutScope,
                                        private val selectedList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
                                        private val pagerState: PagerState,
                                        private val viewer: WhatsAppStatusViewer,
                                        private val isSaved: DataSelectionViewModel.StorageModel?,
                                        private val onSaveBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit,) {

    // Not restartable: a state read here recomposes the whole ConstraintLayout content, which
    // lays its children out again.
    @Composable
    @NonRestartableComposable
    operator fun invoke() : Unit
    = with(scope) {

        // topBar gets constraints only when the tab indicator is shown, and btnSave only when the
        // save button is shown.
        val (topBar, viewPager, bottomBar, btnSave) = createRefs()

        // Reading currentPage here ties recomposition to page changes; the list must be non-empty
        // and hold an item at that index, or the lookup throws.
        val model = selectedList[pagerState.currentPage]

        val file = File(model.path)
        // Example: with the saved-status type selected, or with isSaved non-null, the button is
        // not composed at all.
        if (viewer.viewModel.selectedDataType != DataType.DATA_SAVED_STATUS.dataType && isSaved == null) {
            // The button spans bottomBar's height and sits 10dp from the parent's end.
            val fileInfoConstraint = remember(bottomBar) {
                WhatsAppStatusViewerFileInfoConstraint(
                    bottomBar
                )
            }
            // The handler reads the current page when tapped, not when composed, so it saves the
            // item visible at that moment.
            val saveClick = remember(onSaveBtnClicked, selectedList, pagerState) {
                WhatsAppStatusViewerSaveClick(onSaveBtnClicked
                    , selectedList
                    , pagerState
                )
            }
            // A 10dp outer margin surrounds a 38dp tappable box; the inner 8dp padding leaves 22dp
            // for the drawable while the whole box stays tappable.
            Image(
                painter = painterResource(id = R.drawable.downloadicon),
                contentDescription = "",
                modifier = Modifier
                    .padding(10.dp)
                    .size(38.dp)
                    .constrainAs(btnSave, fileInfoConstraint)
                    .nonRippleClickable(onClick = saveClick)
                    .padding(8.dp),
                alignment = Alignment.CenterStart,
            )
        }
        // The row holding the back icon, title and date is what the bottomBar reference lays out.
        Row(
            modifier = Modifier.constrainAs(bottomBar, TopStartConstraints),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
                contentDescription = "",
                modifier = Modifier
                    .size(35.dp)
                    .clickable(
                        onClick = PopBackStackAction(viewer)
                    )
                    .padding(5.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The saved type gives the saved string; otherwise a MIME type starting with
                // image/ gives the image string, and a null or any other type falls back to video.
                val title =
                    if (viewer.viewModel.selectedDataType == DataType.DATA_SAVED_STATUS.dataType)
                        stringResource(id = R.string.saved)
                    else if (file.getFileMimeType()
                            ?.startsWith("image/") == true
                    )
                        stringResource(id = R.string.image)
                    else stringResource(id = R.string.video)

                MyMediumTextView(text = title, color = colorResource(id = R.color.white))
                // The pattern depends on the type: saved items get a day-and-month pattern with
                // the time, others a time-only one.
                val fileDate = file.lastModified().formatDateForMe(
                    if (viewer.viewModel.selectedDataType == DataType.DATA_SAVED_STATUS.dataType) "dd MMM, h:mm a" else "hh:mm aa"
                )
                MyRegularTextView(
                    text = fileDate,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.white)
                )
            }


        }

        // Example: a non-saved type with three items shows the indicator; the same type with one
        // item, or any saved-status list, does not.
        val showTabLayout =
            viewer.viewModel.selectedDataType != DataType.DATA_SAVED_STATUS.dataType && selectedList.size != 1

        // Keyed on showTabLayout so the pager's constraints are rebuilt when the indicator appears
        // or disappears.
        val pagerConstraint = remember(bottomBar, showTabLayout, topBar) {
            IndicatorConstraints(
                bottomBar,
                showTabLayout,
                indicator = topBar
            )
        }
        viewer.MakeViewPager(
            Modifier.constrainAs(
                viewPager,
                pagerConstraint
            ),
            pagerState,
            selectedList
        )
        if (showTabLayout) {
            viewer.MakeTabLayoutIndicator(
                modifier =
                Modifier.constrainAs(
                    topBar,
                    BottomConstraints
                ),
                pagerState = pagerState,
                selectedList
            )
        }
    }
}
