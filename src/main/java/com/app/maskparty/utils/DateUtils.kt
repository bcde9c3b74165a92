package com.app.maskparty.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Parses the app's "yyyy-MM-dd" dates (e.g. a user's birthday) to midnight of that day in the
     * default time zone. Throws java.text.ParseException for text that is not such a date.
     */
    fun parse(date: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.isLenient = false
        return format.parse(date)!!
    }
}
