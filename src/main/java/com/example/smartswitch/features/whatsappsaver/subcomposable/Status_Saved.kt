/*
 * Shows the saved-status tab: an empty-state message when the view model's saved list is empty,
 * otherwise a list whose item callbacks open the viewer screen or delete the item's file. Viewing
 * writes the chosen type and item onto the view model before navigating, so the viewer can read
 * the selection from there.
 */
package com.example.smartswitch.features.whatsappsaver.subcomposable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.features.whatsappsaver.MakeDataList
import com.example.smartswitch.features.whatsappsaver.StatusSaverViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.manager.FireBaseEventManager
import java.io.File
import kotlinx.coroutines.launch

@Composable
fun MakeStatusSavedTab(model: StatusSaverViewModel = viewModel(), navController: NavController) {
    if (model.savedList.isEmpty()) {
        NoDataFoundView(stringResource(R.string.no_download_yet))
    } else {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // remember has no keys, so this first lambda, with the scope and navController it
        // captured, is kept across recompositions.
        val onSaveBtnClicked: (item: DataSelectionViewModel.StorageModel) -> Unit = remember {
            {
                scope.launch {
                    // Both fields are set before navigate so the viewer screen finds the selection
                    // already in place.
                    model.selectedDataType = DataType.DATA_SAVED_STATUS.dataType
                    model.selectedItem = it
                    navController.navigate(R.id.whatsAppStatusViewer)
                }
            }
        }
        // Unlike the view callback this one is not remembered and is rebuilt on each
        // recomposition.
        val onDeleteClicked: (item: DataSelectionViewModel.StorageModel) -> Unit = {
            scope.launch {
                FireBaseEventManager.logEvent("whatsapp_status_list_delete_clicked")
                // The item's path is wrapped in a File and the deletion is left to the view model.
                model.deleteStatus(context, File(it.path))
            }
        }
        MakeDataList(
            Modifier,
            model.savedList,
            DataType.DATA_SAVED_STATUS,
            model.savedList,
            onSaveBtnClicked,
            onDeleteClicked
        )
    }
}
