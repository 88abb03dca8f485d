/*
 * Applies a given typeface to spanned text when measuring and drawing, keeping the paint's
 * existing style.
 */
package com.example.smartswitch.utill.extensionfunction

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }

    private fun applyCustomTypeface(paint: TextPaint) {
        val oldTypeface: Typeface? = paint.typeface
        // With no prior typeface the style is NORMAL; otherwise bold or italic carries over.
        paint.typeface = Typeface.create(typeface, oldTypeface?.style ?: Typeface.NORMAL)
    }
}
