/*
 * Keeps one shared instance whose two methods pass calendar reminder add and delete requests, with
 * their callback, straight to CalendarReminderHelper.
 */
package com.dradanor.orunningplus.utils

import android.content.Context

/** Adds and removes the running-plan reminders in the phone's calendar, through [CalendarReminderHelper]. */
class SysCalendarUtils private constructor() {

    /**
     * The start and end times are handed on unchanged with the callback.
     */
    fun addCalendarEvent(
        context: Context, title: String?, description: String,
        dtStart: Long, dtEnd: Long, callback: CalendarCallback
    ) = CalendarReminderHelper.addCalendarReminder(context, title, description, dtStart, dtEnd, callback)

    fun deleteCalendarEvent(
        context: Context, title: String?, description: String,
        beginTime: Long, callback: CalendarCallback
    ) = CalendarReminderHelper.deleteCalendarEvent(context, title, description, beginTime, callback)

    companion object {
        // Created once with the companion; the private constructor leaves getInstance as the only
        // way to reach it.
        private val instance = SysCalendarUtils()

        @JvmStatic
        fun getInstance(): SysCalendarUtils = instance
    }
}
