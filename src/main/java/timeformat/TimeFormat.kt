package timeformat

/** Orders of year, month and day in a date: 1 y-m-d, 2 y-d-m, 3 m-d-y, 4 d-m-y. */
typealias TimeFormat = app.time.TimeFormat
