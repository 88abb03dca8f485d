/*
 * A callable that returns one fixed fragment wherever an owner is asked for.
 */
package com.example.smartswitch.ui.more.settings.lanuage

import androidx.fragment.app.Fragment

/**
 * Always hands back the same fragment it was built with, so that fragment acts as the owner.
 */
internal class ViewModelFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
