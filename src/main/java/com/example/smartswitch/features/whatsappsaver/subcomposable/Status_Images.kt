/*
 * Renders the image tab of the status saver: an empty-state message when the view model has no
 * images, otherwise a list of them. Tapping an item stores the item and its type on the shared
 * StatusSaverViewModel, then navigates to the viewer destination. Tapping save logs an analytics
 * event and asks the view model to save the file in a coroutine.
 */
package com.example.smartswitch.features.whatsappsaver.subcomposable

import androidx.compose.foundation.layout.fillMaxSize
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
import com.example.smartswitch.features.whatsappsaver.MakeDataList
import com.example.smartswitch.features.whatsappsaver.NoStatusDataView
import com.example.smartswitch.features.whatsappsaver.StatusSaverViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun MakeStatusImageTab(
    model: StatusSaverViewModel = viewModel(),
    navController: NavController
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Opens the selected image in the status viewer
    val onSaveBtnClicked = remember {
        { it: DataSelectionViewModel.StorageModel ->
            coroutineScope.launch {
                // The selection is set before navigate so the viewer sees this item and its type
                // when it opens.
                model.selectedDataType = DataType.DATA_IMAGE.dataType
                model.selectedItem = it
                navController.navigate(R.id.whatsAppStatusViewer)
            }
            // Ends the lambda with Unit, so it returns Unit rather than the Job that launch
            // returns.
            Unit
        }
    }

    if (model.imagesList.isEmpty()) {
        NoStatusDataView(stringResource(R.string.no_images_available_now))
    } else {
        MakeDataList(
            modifier = Modifier.fillMaxSize(),
            data = model.imagesList,
            dataType = DataType.DATA_IMAGE,
            saveList = model.savedList,
            onViewClicked = onSaveBtnClicked,
            onSavedBtnClicked = {
                FireBaseEventManager.logEvent(eventName = "whatsapp_status_list_save_clicked")
                coroutineScope.launch {
                    // The file comes from the item's path. The save runs in the composition's
                    // scope, so it is cancelled if this tab leaves the composition.
                    model.saveStatus(context, File(it.path))
                }
            }
        )
    }
}
