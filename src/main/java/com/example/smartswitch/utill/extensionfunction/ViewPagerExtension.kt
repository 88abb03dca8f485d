package com.example.smartswitch.utill.extensionfunction

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Multiplies the inner RecyclerView's touch slop so a page swipe needs a longer drag.
fun ViewPager2.reduceDragSensitivity(f: Int = 2) {
    // Looks up private fields by name and throws NoSuchFieldException if they are absent.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Compounds on each call: 8 px with f = 2 gives 16, then 32.
    touchSlopField.set(recyclerView, touchSlop * f)
}
