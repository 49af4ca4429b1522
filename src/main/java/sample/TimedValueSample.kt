package sample

/** One reading the watch synced: its time in milliseconds and its value (e.g. blood oxygen in percent). */
data class TimedValueSample(val time: Long, val value: Int)
