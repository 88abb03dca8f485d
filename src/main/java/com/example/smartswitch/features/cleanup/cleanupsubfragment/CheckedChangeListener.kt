/*
 * Wraps changeValue as a (Boolean) -> Unit listener that ignores the checked flag and passes only
 * the stored row index.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

internal class CheckedChangeListener(
    private val changeValue: (Int) -> Unit,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        changeValue(index)
    }

}
