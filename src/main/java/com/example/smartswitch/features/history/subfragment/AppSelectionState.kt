/*
 * One process-wide flag, false at start, that anything can read but only setStoppage can change.
 */
package com.example.smartswitch.features.history.subfragment

/**
 * Whether the received-apps selection is stopped; the apps tab stops it when its last pick is
 * removed.
 */
object AppSelectionState {
    var isStopped = false
        private set

    fun setStoppage(stop: Boolean) {
        isStopped = stop
    }
}
