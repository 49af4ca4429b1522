package bean

/**
 * A route the watch sent: its bounding corners and centre (degrees), the number of points it
 * announced and the points that were valid.
 */
class TrackBean {
    @JvmField
    var leftTop: Double = 0.0

    @JvmField
    var rightBottom: Double = 0.0

    @JvmField
    var centreX: Double? = null

    @JvmField
    var centreY: Double? = null

    @JvmField
    var pointNumber: Int = 0

    @JvmField
    var pointList: ArrayList<GpsPoint> = ArrayList()

    override fun toString(): String = "TrackBean(pointNumber=$pointNumber, points=${pointList.size})"
}
