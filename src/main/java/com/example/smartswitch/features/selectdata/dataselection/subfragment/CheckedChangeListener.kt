/*
 * Adapts a checkbox's one-argument callback into a two-argument change callback that also passes
 * its fixed index.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

internal class CheckedChangeListener(
    private val changeValue: (Boolean, Int) -> Unit,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = changeValue(checked, index)
}
