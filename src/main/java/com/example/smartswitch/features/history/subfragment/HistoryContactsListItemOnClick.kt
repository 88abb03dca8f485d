/*
 * Turns a callback that takes a contact into a no-argument click action, which passes the contact
 * captured at construction each time it runs.
 */
package com.example.smartswitch.features.history.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

internal class HistoryContactsListItemOnClick(
    private val changeValue: (model: DataSelectionViewModel.DataSelectedContactModel) -> Unit,
    private val data: DataSelectionViewModel.DataSelectedContactModel
) : () -> Unit {
    override fun invoke() {
        changeValue(data)
    }
}
