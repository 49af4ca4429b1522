package watchbean

/** One world clock as it is sent to the watch: its city, time zone text and how many clocks there are. */
class WorldClockEntry {
    var city: String? = null
    var timeZone: String? = null
    var total: Int = 0

    override fun toString(): String = "WorldClockEntry(city=$city, timeZone=$timeZone, total=$total)"
}
