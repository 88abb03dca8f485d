/*
 * Handles picking a filter option by passing the chosen CleanUpFilterEnum straight to the callback
 * given at construction, unchanged.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import androidx.compose.foundation.ExperimentalFoundationApi
import com.example.smartswitch.utill.enums.CleanUpFilterEnum

@ExperimentalFoundationApi
internal class CleanUpVideosMakeUiFilterSelected(private val onFilterOptionSelected: (CleanUpFilterEnum) -> Unit) : (CleanUpFilterEnum) -> Unit {
    override fun invoke(p1: CleanUpFilterEnum) {
        onFilterOptionSelected(p1)
    }
}
