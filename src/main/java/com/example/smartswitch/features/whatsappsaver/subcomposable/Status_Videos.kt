/*
 * Shows the status saver's video tab: an empty-state view when the view model has no videos,
 * otherwise a list of them. Tapping an item records its type and the item in the view model, then
 * navigates to the viewer. The save action logs an analytics event, then asks the view model to
 * save the file at the item's path.
 */
package com.example.smartswitch.features.whatsappsaver.subcomposable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.whatsappsaver.MakeDataList
import com.example.smartswitch.features.whatsappsaver.NoStatusDataView
import com.example.smartswitch.features.whatsappsaver.StatusSaverViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.manager.FireBaseEventManager

import java.io.File

import kotlinx.coroutines.launch

@Composable
fun MakeStatusVideoTab(
  model: StatusSaverViewModel = viewModel(),
  navController: NavController
) {
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  // Opens the selected video in the status viewer screen
  val onSaveBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit = remember {
    { storage ->
      coroutineScope.launch {
        // Both fields are written before navigate, so they already hold this video's values when
        // the viewer destination opens.
        model.selectedDataType = DataType.DATA_VIDEO.dataType
        model.selectedItem = storage

        navController.navigate(R.id.whatsAppStatusViewer)
      }
    }
  }
  if (model.videosList.isEmpty()) NoStatusDataView()
  else {
    MakeDataList(
      data = model.videosList,
      dataType = DataType.DATA_VIDEO,
      saveList = model.savedList,
      onViewClicked = onSaveBtnClicked,
      onSavedBtnClicked = { storage ->
        coroutineScope.launch {
          FireBaseEventManager.logEvent(
            eventName = "whatsapp_status_list_save_clicked"
          )
          // The item's path string is wrapped in a File and passed with the composition's context.
          model.saveStatus(context, File(storage.path))
        }
      },
    )
  }
}
