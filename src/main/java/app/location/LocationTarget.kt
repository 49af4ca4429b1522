package app.location

/**
 * What both map presenters (Google and Huawei side) do the same way: bind a map, move its camera,
 * collect and draw the track, and fetch their side's remote configuration. They are also
 * location callbacks' hosts, so this is an [app.mvp.LocationTarget] too.
 */
interface LocationTarget : app.mvp.LocationTarget {
    fun setMap(map: Any)
    fun moveCameraTo(latitude: Double, longitude: Double)
    fun clear()
    fun addPoint(latitude: Double, longitude: Double)
    fun drawPolyline(color: Int)
    fun removeMarker()
    fun fetchRemoteConfig()
}
