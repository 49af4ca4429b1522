package com.dradanor.orunningplus.utils

/** The result callback of calendar reminder writes: [CalendarReminderHelper.CalendarCallback]. */
typealias CalendarCallback = CalendarReminderHelper.CalendarCallback
