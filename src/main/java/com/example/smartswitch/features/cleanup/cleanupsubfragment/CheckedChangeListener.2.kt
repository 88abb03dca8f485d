package com.example.smartswitch.features.cleanup.cleanupsubfragment

import kotlin.jvm.internal.Lambda

class CheckedChangeListener(private val changeValue: (Int) -> Unit, private val index: Int) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // The checked value is ignored; only the captured index is passed on.
        changeValue(index)
    }
}
