package com.dradanor.orunningplus.view.calendarWeekView

/** The day cell of the month calendars is one class (calendarNewView.Day). */
typealias Day = com.dradanor.orunningplus.view.calendarNewView.Day
