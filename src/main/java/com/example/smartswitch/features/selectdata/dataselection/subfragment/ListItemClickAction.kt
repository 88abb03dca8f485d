/*
 * Wraps a row's click as a no-argument function that asks changeValue to set the opposite of the
 * row's current selection.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal class ListItemClickAction(
    private val changeValue: (Boolean, Int) -> Unit,
    private val data: DataSelectionViewModel.DataSelectedContactModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Sends the inverted isSelected with the row index; changeValue applies the change.
        changeValue(!data.isSelected, index)
    }
}
