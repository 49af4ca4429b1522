package bean

/**
 * A track the watch holds locally, as its location reply describes it: the track's [id], [flag],
 * [name] (and its byte length) and the points of the track.
 */
class TrackPointBean {
    @JvmField
    var id: Int = 0

    @JvmField
    var flag: Byte = 0

    @JvmField
    var nameLength: Int = 0

    @JvmField
    var name: String = ""

    @JvmField
    var points: ArrayList<GpsPoint> = ArrayList()

    override fun toString(): String = "TrackPointBean(id=$id, flag=$flag, name=$name, points=${points.size})"
}
