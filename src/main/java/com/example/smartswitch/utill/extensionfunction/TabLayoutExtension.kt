/*
 * Removes each tab's layout weight and adds 16-pixel margins on both sides, so tabs keep their own
 * width with gaps between them.
 */
package com.example.smartswitch.utill.extensionfunction

import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

fun TabLayout.giveMarginBetween(){
    // The cast assumes the first child is the view group holding the tabs; if it is not, it
    // throws.
    val viewGroup = this.getChildAt(0) as ViewGroup

    val tabsCount = viewGroup.childCount

    for (i in 0 until tabsCount){
        val tabChild = viewGroup.getChildAt(i)
        val layoutParams = tabChild.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight =0.0f
        layoutParams.setMarginEnd(16)
        layoutParams.setMarginStart(16)
        tabChild.layoutParams = layoutParams
        requestLayout()
    }
}
