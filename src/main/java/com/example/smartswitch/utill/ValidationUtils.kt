/*
 * Formats a millisecond count as clock-style text. A new formatter is made on each call because
 * SimpleDateFormat is not thread-safe.
 */
package com.example.smartswitch.utill

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ValidationUtils {
    /**
     * A duration in milliseconds in the given pattern, e.g. 125_000 with "mm:ss" -> "02:05". UTC
     * keeps the time zone's offset out of the result.
     */
    fun convertLongToTimeUsingFormat(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
}
