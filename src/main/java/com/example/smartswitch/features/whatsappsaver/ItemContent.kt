/*
 * Builds the per-index content lambda for a lazy grid: it looks up the item at the index and
 * renders it as a LazyHorizontalGridItem, passing the save list and both click callbacks through
 * unchanged.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType

/**
 * Every item must be a StorageModel, because a null or any other type fails the cast when the cell
 * is rendered. The opt-in covers animateItemPlacement, which animates position changes between
 * keyed items.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun ItemContent(
    items: List<Any?>,
    dataType: DataType,
    saveList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    onViewClicked: (DataSelectionViewModel.StorageModel) -> Unit,
    onSavedBtnClicked: (DataSelectionViewModel.StorageModel) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items.get(index)
    LazyHorizontalGridItem(
        modifier = Modifier.animateItemPlacement(),
        data = item as DataSelectionViewModel.StorageModel,
        dataType = dataType,
        saveList = saveList,
        onViewClicked = fun(it: DataSelectionViewModel.StorageModel){
            onViewClicked.invoke(it)
        },
        onSavedBtnClicked = fun(it: DataSelectionViewModel.StorageModel){
            onSavedBtnClicked.invoke(it)
        },
    )
}
