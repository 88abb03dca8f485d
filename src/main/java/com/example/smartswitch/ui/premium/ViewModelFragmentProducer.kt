/*
 * Wraps a fragment as a producer that returns that same instance on every call.
 */
package com.example.smartswitch.ui.premium

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(

    private val fragment: Fragment,

    ) : () -> Fragment {

    override fun invoke(): Fragment = fragment

}
