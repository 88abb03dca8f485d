/*
 * Adapts a callback that takes a checked state and a row index into a one-argument listener by
 * fixing the index when the listener is built.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

internal class ListItemCheckedChangeListener(private val changeValue: (item: Boolean, i: Int) -> Unit, private val index: Int):(Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        changeValue.invoke(isChecked, index)
    }
}
