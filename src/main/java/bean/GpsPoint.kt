package bean

/** One point of a track or route the watch sent: latitude and longitude in degrees (WGS-84). */
class GpsPoint {
    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    override fun toString(): String = "GpsPoint(latitude=$latitude, longitude=$longitude)"
}
