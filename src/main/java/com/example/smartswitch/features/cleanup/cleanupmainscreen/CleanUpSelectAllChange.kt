/*
 * Passes the new select-all Boolean unchanged to the onSelectedAll callback.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

private class CleanUpSelectAllChange( private val onSelectedAll: (Boolean)-> Unit) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) { onSelectedAll(selected) }

}
