/*
 * Returns the fragment it was built with, each time it is invoked.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
