package bean

/** One lap of a sport as the watch reports it: steps, pace and time taken (seconds). */
class OneLapBean {
    @JvmField
    var oneLapStep: Int = 0

    @JvmField
    var oneLapPack: Int = 0

    @JvmField
    var consumeTime: Int = 0

    override fun toString(): String = "OneLapBean(oneLapStep=$oneLapStep, oneLapPack=$oneLapPack, consumeTime=$consumeTime)"
}

/** One altitude reading of a sport: its time, the altitude, the air pressure and the time taken. */
class AltitudeBean {
    @JvmField
    var time: Int = 0

    @JvmField
    var altitudeValue: Int = 0

    @JvmField
    var airPressure: Int = 0

    @JvmField
    var consumeTime: Int = 0

    override fun toString(): String =
        "AltitudeBean(time=$time, altitudeValue=$altitudeValue, airPressure=$airPressure, consumeTime=$consumeTime)"
}

/** A quick-reply text stored on the watch as an alarm-style entry: its [name]. */
class AlarmClock {
    @JvmField
    var name: String = ""

    override fun toString(): String = "AlarmClock(name=$name)"
}
