package com.dradanor.orunningplus.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date formats the screens share: a day as yyyy-MM-dd, a moment as yyyy-MM-dd HH:mm:ss. */
object DateFormats {

    const val DAY = "yyyy-MM-dd"
    const val DAY_TIME = "yyyy-MM-dd HH:mm:ss"

    @JvmField val dateFormat = SimpleDateFormat(DAY, Locale.getDefault())
    @JvmField val dayFormat = SimpleDateFormat(DAY, Locale.getDefault())
    @JvmField val yyyy_mm_dd = SimpleDateFormat(DAY, Locale.getDefault())
    @JvmField val dateTime = SimpleDateFormat(DAY_TIME, Locale.getDefault())
    @JvmField val dateTimeFormat = SimpleDateFormat(DAY_TIME, Locale.getDefault())
    @JvmField val fullDateTime = SimpleDateFormat(DAY_TIME, Locale.getDefault())
    @JvmField val defaultFormat = SimpleDateFormat(DAY_TIME, Locale.getDefault())

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun parseDate(text: String, pattern: String): Date? = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)

    /** The moment as yyyy-MM-dd HH:mm:ss. */
    @JvmStatic
    fun formatDayTime(date: Date): String = SimpleDateFormat(DAY_TIME, Locale.getDefault()).format(date)

    @JvmStatic
    fun getHourOfDay(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.HOUR_OF_DAY)
    }
}
