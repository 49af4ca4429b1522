package calendar

/** Calendar field setting and date logging, [helper.DateHelper]. */
typealias CalendarUtils = helper.DateHelper
