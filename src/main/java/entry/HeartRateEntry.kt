package entry

/** One heart rate of a synced sport record: [time] seconds into the sport, the rate and its kind as the parser set it. */
data class HeartRateEntry(val time: Int, val heartRate: Int, val type: Int)
