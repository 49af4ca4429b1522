package bean

/** One swimming record of a sport: its time, the distance, pace, stroke rate and stroke style code. */
class SwimData {
    @JvmField
    var timestamp: Long = 0

    @JvmField
    var trajectoryDistance: Int = 0

    @JvmField
    var pace: Int = 0

    @JvmField
    var frequency: Int = 0

    @JvmField
    var swimStep: Int = 0

    /**
     * The record's values as the watch sent them: distance, pace, stroke rate and stroke style
     * (HealthRecordChecker stores their count with the swim record).
     */
    val data: List<Int>
        get() = listOf(trajectoryDistance, pace, frequency, swimStep)

    /** The record's start time. */
    val stime: Long
        get() = timestamp

    override fun toString(): String =
        "SwimData(timestamp=$timestamp, trajectoryDistance=$trajectoryDistance, pace=$pace, frequency=$frequency, swimStep=$swimStep)"
}
