/*
 * Another no-argument callback that does nothing, the same as CleanUpToolbarNoOp.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

private object CleanUpToolbarSecondNoOp : () -> Unit {
    override fun invoke() {}

}
