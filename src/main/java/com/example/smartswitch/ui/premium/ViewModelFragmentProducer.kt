package com.example.smartswitch.ui.premium

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ViewModelFragmentProducer(

    private val fragment: Fragment,

    ) : Lambda<Fragment>(0), () -> Fragment {

    /**
     * Returns the same fragment given at construction on every call.
     */
    override fun invoke(): Fragment = fragment

}
