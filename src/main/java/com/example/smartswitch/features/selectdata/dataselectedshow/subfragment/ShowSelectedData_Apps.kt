/*
 * Shows, inside a fragment's ComposeView, only the apps marked selected in the view model shared
 * across the select-data navigation graph. It also lets the user deselect those apps one at a time
 * or all together. Each composition of MakeAppList filters the view model's app list. Row
 * checkboxes pass their item to a remembered lambda that forwards it to the view model for
 * removal, and the header action deselects the whole app section. When no app is selected, the
 * no-data view is shown instead.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.databinding.FragmentShowSelectedDataAppsBinding
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Apps : Fragment() {
    lateinit var binding: FragmentShowSelectedDataAppsBinding
    /**
     * Because the view model is scoped to the selectdata_navigation graph, every fragment in that
     * graph sees the same DataSelectionViewModel instance and the same selections.
     */
    private val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(
        R.id.selectdata_navigation
    )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }

    }

    @Composable
    fun MakeUi() {
        MakeAppList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAppList(modifier: Modifier) {
        // This is a filtered copy built on each composition, so deselected apps are missing from
        // it even though they stay in _appList.
        val list = viewModel._appList.filter { it.isSelected }

        val context = LocalContext.current
        // remember keeps a single lambda across recompositions, holding the context from the first
        // composition. Each call passes the whole _appList, the tapped item and the app data type
        // to the view model.
        val changeValue = remember {
            { updatedItem: DataSelectionViewModel.AppList ->
                viewModel.removeItemFromShowSelectedItem(
                    viewModel._appList, updatedItem, DataType.DATA_APP.dataType, context
                )
            }
        }
        if (list.isEmpty()) {
            NoDataFoundView()
        } else {
            Column {
                // This branch runs only when the list is non-empty, so the second argument is
                // always true here. The trailing action passes false, which deselects every item
                // in the app section.
                ShowSelectedHeader(context.getString(R.string.apps), list.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.makeAllSectionItemSelectOrDeselect(
                        viewModel._appList as SnapshotStateList<Any>, false, DataType.DATA_APP.dataType, context
                    )
                }
                MyTopRoundedCard(
                    modifier,
                ) {
                    // Keys let Compose keep each row tied to its app as selected rows are removed.
                    LazyColumn {
                        // Items are keyed by their APK path, falling back to the app name
                        itemsIndexed(list, key = { _, data -> data.apkPath ?: data.name }) { _, item ->
                            listItem(Modifier, item, changeValue)
                        }
                    }
                }
            }

        }
    }

    /**
     * Renders one row with the app name and a checkbox that reflects the item's current selection.
     */
    @Composable
    fun listItem(
        modifier: Modifier,
        data: DataSelectionViewModel.AppList,
        changeValue: (DataSelectionViewModel.AppList) -> Unit
    ) {
        val context = LocalContext.current
        ConstraintLayout(
            modifier = modifier.fillMaxWidth(),
        ) {
            // The name is pinned to the start and the checkbox to the end, and both are vertically
            // centred in the row.
            val (name, check) = createRefs()
            Text(
                text = data.name,
                modifier = Modifier.constrainAs(name) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
            )
            // The new checked value is ignored; the row's item is handed to changeValue instead.
            Checkbox(
                checked = data.isSelected,
                onCheckedChange = { changeValue(data) },
                modifier = Modifier.constrainAs(check) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            )
        }
    }


}
