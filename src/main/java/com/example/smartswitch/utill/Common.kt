/*
 * Formats millisecond timestamps as local date and time text, and sizes an anchored adaptive
 * banner ad to fit. Each formatter returns an empty string if formatting throws. getAdSize takes
 * the window width from WindowMetrics on API 30 and up, or from display metrics below that. It
 * prefers the given view's width once that width is non-zero.
 */
package com.example.smartswitch.utill

import android.os.Build
import android.view.View
import android.view.WindowMetrics
import com.example.smartswitch.MainActivity
import com.google.android.gms.ads.AdSize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Common {

    fun getDateCurrentTimeZone(timestamp: Long): String {
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            // The pattern uses a 12-hour clock with an AM/PM marker in the default locale and time
            // zone; for example, 0 ms in a UTC zone gives "1970-01-01 12.00 AM".
            val sdf = SimpleDateFormat("yyyy-MM-dd hh.mm aa", Locale.getDefault())
            return sdf.format(calendar.time)
        } catch (e: Exception) {
        }
        return ""
    }

    fun getMeTime(timestamp: Long): String {
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            val sdf = SimpleDateFormat("hh.mm aa", Locale.getDefault())
            return sdf.format(calendar.time)
        } catch (e: Exception) {
        }
        return ""
    }

    fun getAdSize(activity: MainActivity, view: View): AdSize {
        val adWidthPixels: Float
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            adWidthPixels = windowMetrics.bounds.width().toFloat()
        } else {
            val displayMetrics = activity.resources.displayMetrics
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        // Fall back to the window width while the container has not been laid out yet
        val densityPixel = view.width.toFloat().takeIf { it != 0f } ?: adWidthPixels
        val density = activity.resources.displayMetrics.density
        // Converts pixels to dp by truncating; for example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        val adWidth = (densityPixel / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

}
