package app.time

/**
 * The date orders the user can pick (the "time_format" preference is the index): year-month-day,
 * year-day-month, month-day-year and day-month-year.
 */
enum class TimeFormat {
    Format1,
    Format2,
    Format3,
    Format4
}
