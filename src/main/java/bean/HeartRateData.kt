package bean

/** One heart-rate reading of a sport: its time, the interval to the next and the rate. */
class HeartRateData {
    @JvmField
    var time: Long = 0

    @JvmField
    var interval: Int = 0

    @JvmField
    var heartRate: Int = 0

    val value: Int
        get() = heartRate

    override fun toString(): String = "HeartRateData(time=$time, interval=$interval, heartRate=$heartRate)"
}
