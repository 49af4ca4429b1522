package timeutils

/** Day bounds in seconds, both inclusive. */
typealias StepRangeConfig = app.dispatch3.DateRangeUtils
