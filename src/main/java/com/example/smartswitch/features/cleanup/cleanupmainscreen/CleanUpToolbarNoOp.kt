/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

private object CleanUpToolbarNoOp : () -> Unit {
    override fun invoke() {}

}
