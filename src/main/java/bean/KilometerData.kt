package bean

/**
 * A kilometre marker of a sport: when and where it was passed and the steps so far. Each marker is
 * one kilometre on from the last; the watch sends no pace with it, so [pace] is 0 unless set.
 */
class KilometerData {
    @JvmField
    var time: Long = 0

    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    @JvmField
    var step: Int = 0

    @JvmField
    var pace: Int = 0

    val end_time: Long
        get() = time

    /** Metres from the previous marker. */
    val distance_difference: Int
        get() = 1000

    override fun toString(): String =
        "KilometerData(time=$time, latitude=$latitude, longitude=$longitude, step=$step, pace=$pace)"
}
