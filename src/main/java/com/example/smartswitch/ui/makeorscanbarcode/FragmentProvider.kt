/*
 * Exposes one fixed fragment as a function that returns the same instance on each call.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
