/*
 * Adapts a two-argument checked-state callback into a one-argument one by binding it to a fixed
 * row index.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

class AudioCheckBoxChangeListener(
    private val changeValue: (Boolean, Int) -> Unit,
    private val index: Int
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        changeValue(isChecked, index)
    }
}
