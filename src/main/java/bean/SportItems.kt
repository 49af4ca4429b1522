package bean

/**
 * One altitude sample of a sport as SportDataTask reads it (tag 0xB5): the block's start time, the
 * sample's interval (seconds), the altitude and the accumulated distance moved.
 */
class AltitudeItem {
    @JvmField
    var startTime: Long = 0

    @JvmField
    var interval: Int = 0

    @JvmField
    var altitude: Int = 0

    @JvmField
    var distance: Int = 0

    override fun toString(): String =
        "AltitudeItem(startTime=$startTime, interval=$interval, altitude=$altitude, distance=$distance)"
}

/** One lap of a sport as SportDataTask reads it (tag 0xB6): its interval, start speed and duration. */
class LapItem {
    @JvmField
    var interval: Int = 0

    @JvmField
    var speed: Int = 0

    @JvmField
    var duration: Int = 0

    override fun toString(): String = "LapItem(interval=$interval, speed=$speed, duration=$duration)"
}
