/*
 * Forwards each checkbox state unchanged to the wrapped Boolean callback.
 */
package com.example.smartswitch.features.phoneclone

internal class CheckBoxClickListener(private val onCheckBoxClicked: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onCheckBoxClicked(isChecked)
    }
}
