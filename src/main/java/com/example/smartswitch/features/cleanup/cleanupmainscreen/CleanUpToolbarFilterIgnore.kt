/*
 * Filter callback that ignores the filter passed to it, so choosing a filter has no effect.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import com.example.smartswitch.utill.enums.CleanUpFilterEnum

private object CleanUpToolbarFilterIgnore : (CleanUpFilterEnum) -> Unit {
    override fun invoke(filter: CleanUpFilterEnum) {}

}
