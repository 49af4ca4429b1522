/*
 * Keeps reminder events in the system calendar through the CalendarContract provider, so the
 * caller needs calendar permissions at run time. addCalendarReminder finds a calendar with
 * queryCalendarId, creating a local sync-adapter calendar when none exists. It then reuses an
 * event with the same title, description, calendar and start, or inserts a new one, and makes sure
 * that event has an alert at start time. deleteCalendarEvent scans every event and deletes those
 * whose title, description and start match. Results go back through CalendarCallback rather than
 * return values.
 */
package com.dradanor.orunningplus.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import java.util.TimeZone

/**
 * 添加或删除日历提醒事项
 */
object CalendarReminderHelper {
    val lock: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }

    /**
     * 往系统日历里插入数据
     */
    fun addCalendarReminder(context: Context, title: String?, description: String,
        dtStart: Long,
        dtEnd: Long, callback: CalendarReminderHelper.CalendarCallback) {
        // A negative id means no calendar was found, since queryCalendarId returns -1 in that
        // case.
        var calId = queryCalendarId(context)
        if (calId < 0) {
            // 检测到日历账号未创建，先去创建一个日历账号
            val timeZone = TimeZone.getDefault()
            val value = ContentValues()
            value.put(CalendarContract.Calendars.NAME, "SampleVendorApp")
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, "SampleVendor")
            value.put(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                "com.android.samplevendor"
            )
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "oo")
            value.put(CalendarContract.Calendars.VISIBLE, 1)
            value.put(
                CalendarContract.Calendars.CALENDAR_COLOR,
                -0xffff01
            ) // 使用蓝色
            value.put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "SampleVendor")
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            var calendarUri = CalendarContract.Calendars.CONTENT_URI
            // This URI carries CALLER_IS_SYNCADAPTER together with the same account name and type
            // as the row. The provider expects this form when a calendar is created.
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    "SampleVendor"
                )
                .appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_TYPE,
                    "com.android.samplevendor"
                )
                .build()
            val result = context.contentResolver.insert(calendarUri, value)
            // A null insert result becomes -1, so the branch below gives up.
            val calendarId = if (result == null) -1L else ContentUris.parseId(result)
            calId = if (calendarId >= 0) {
                // The id is re-read through queryCalendarId rather than taken from the insert. It
                // therefore follows that method's choice among all calendars.
                queryCalendarId(context)
            } else {
                -1
            }
        }
        // This is reached with a negative id only when no calendar existed and creating one
        // failed.
        if (calId < 0) {
            callback.onFailure()
            return
        }
        var eventId = ""
        // 检测事项是否存在
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // Instances are queried for a time window appended as two path ids, begin and then end in
        // milliseconds. Instances in the dtStart..dtEnd window come back from all calendars.
        ContentUris.appendId(builder,dtStart)
        ContentUris.appendId(builder,dtEnd)
        val eventCursor = context.contentResolver.query(builder.build(), null, null, null, null)!!
        if (eventCursor.moveToFirst()) {
            do {
                val eventTitle =
                    eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.TITLE))
                val eventDescription =
                    eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))
                val calendarId =
                    eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID))
                val eventStart =
                    eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                // A match needs the same title, description, calendar id and exact start.
                // TextUtils.equals treats two nulls as equal, so a null title matches an event
                // with no title.
                if (TextUtils.equals(title, eventTitle)
                    && TextUtils.equals(description, eventDescription)
                    && calId.toLong() == calendarId && dtStart == eventStart
                ) {
                    eventId =
                        eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                    break
                }
            } while (eventCursor.moveToNext())
        }
        eventCursor.close()
        // eventId stays empty when no instance matched.
        if (TextUtils.isEmpty(eventId)) { // 不存在则新增一个
            var eventUri = CalendarContract.Events.CONTENT_URI
            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            event.put(CalendarContract.Events.CALENDAR_ID, calId.toLong())
            event.put(CalendarContract.Events.DTSTART, dtStart)
            event.put(CalendarContract.Events.DTEND, dtEnd)
            event.put(CalendarContract.Events.HAS_ALARM, 1)
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            eventUri = context.contentResolver.insert(eventUri, event)
            if (eventUri == null) {
                callback.onFailure()
                return
            }
            // Kept as a string because the reused-event path reads it that way, and the reminder
            // query binds it as a selection argument.
            eventId = "" + ContentUris.parseId(eventUri)
        } else {
            // Only a reused event can already hold the reminder; a new one has none.
            val existingReminder = context.contentResolver.query(
                CalendarContract.Reminders.CONTENT_URI, null,
                CalendarContract.Reminders.EVENT_ID + "=? AND " + CalendarContract.Reminders.MINUTES +
                    "=? AND " + CalendarContract.Reminders.METHOD + "=?",
                arrayOf(eventId, "0", CalendarContract.Reminders.METHOD_ALERT.toString()), null
            )
            // A null cursor is treated as having no reminder, so one is inserted below.
            val hasReminder = existingReminder != null && existingReminder.count > 0
            existingReminder?.close()
            if (hasReminder) {
                callback.onSuccess()
                return
            }
        }
        // 添加闹钟提醒
        var reminderUri = CalendarContract.Reminders.CONTENT_URI
        val reminder = ContentValues()
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId)
        // MINUTES 0 alerts at the event start. A reminder row is inserted only when the event
        // has no such reminder yet.
        reminder.put(CalendarContract.Reminders.MINUTES, 0)
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        // A null insert result reports failure, and the event created above is left in place.
        reminderUri = context.contentResolver.insert(reminderUri, reminder)
        if (reminderUri == null) {
            callback.onFailure()
            return
        }
        callback.onSuccess()
    }

    /**
     * 查询日历账号ID
     */
    fun queryCalendarId(context: Context): Int {
        // Returns -1 when the provider gives no cursor or no calendar exists.
        var result = -1
        val calProjection = Uri.parse("content://com.android.calendar/calendars")
        // Sorting by access level ascending and taking the last row picks a calendar with the
        // highest access level, for example an owner calendar over a read-only one. Ties fall to
        // the provider's row order.
        val calCursor = context.contentResolver.query(
            calProjection, null, null, null,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " ASC "
        )
        if (calCursor != null) {
            try {
                if (calCursor.count > 0) {
                    calCursor.moveToLast()
                    result =
                        calCursor.getInt(calCursor.getColumnIndex(CalendarContract.Calendars._ID))
                }
            } finally {
                calCursor.close()
            }
        }
        return result
    }

    /**
     * 删除日历账户中对应的事件
     */
    fun deleteCalendarEvent(
        context: Context, title: String?, description: String,
        beginTime: Long, callback: CalendarReminderHelper.CalendarCallback
    ) {
        // Every event in every calendar is read with no selection, and filtering happens in the
        // loop below.
        val cursor = context.contentResolver
            .query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val eventTitle =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                        val eventDescription =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                        val eventStart =
                            cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                        // A null or empty title or description never matches, so such events can't
                        // be deleted through this method.
                        if (!TextUtils.isEmpty(title) && title == eventTitle
                            && !TextUtils.isEmpty(description)
                            && description == eventDescription
                            && beginTime == eventStart
                        ) { // 删除
                            val id =
                                cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                            val uri = ContentUris.withAppendedId(
                                Uri.parse("content://com.android.calendar/events"),
                                id.toLong()
                            )
                            val rows = context.contentResolver.delete(uri, null, null)
                            // A -1 result reports failure and ends the scan. The finally block
                            // still closes the cursor.
                            if (rows == -1) {
                                callback.onFailure()
                                return
                            }
                            // onSuccess is called once per deleted event, so it may run several
                            // times. When nothing matches, neither callback is called.
                            callback.onSuccess()
                        }
                    } while (cursor.moveToNext())
                }
            } finally {
                cursor.close()
            }
        }
    }

    /** An event from [dtStart] to [dtEnd] in the system calendar. */
    fun addCalendarEvent(context: Context, title: String?, description: String, dtStart: Long, dtEnd: Long, callback: CalendarCallback) =
        addCalendarReminder(context, title, description, dtStart, dtEnd, callback)

    /**
     * 通过回调把结果返回给调用类
     */
    interface CalendarCallback {
        // Each path of addCalendarReminder that returns normally ends with exactly one of these
        // two calls.
        fun onSuccess()
        fun onFailure()
    }
}
