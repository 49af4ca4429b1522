package app.reminder.range

/** A reminder's time-range row is one class (settings.TimeRangeItem) under both names. */
typealias TimeRangeItem = settings.TimeRangeItem
