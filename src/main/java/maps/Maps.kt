package maps

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/*
 * Google Maps types under the names the decompiled route-planning screens use.
 */
typealias GoogleMap = com.google.android.gms.maps.GoogleMap
typealias MapHandle = com.google.android.gms.maps.GoogleMap
typealias OnCameraIdleListener = com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
typealias MapEventListener = com.google.android.gms.maps.OnMapReadyCallback
typealias MapReadyCallback = com.google.android.gms.maps.OnMapReadyCallback
typealias SnapshotCallback = com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
typealias CameraUpdates = com.google.android.gms.maps.CameraUpdateFactory

/**
 * Marker icons for the route-planning maps, and the route being planned, which one screen leaves
 * here for the next (the planning screens pass it through this holder, not the Intent).
 */
object RoutePlanningHolder {
    /** The route being planned or saved. */
    @JvmStatic
    var planningBean: GpsAutomaticPlanningBean? = null

    @JvmStatic
    var currentPlanningBean: GpsAutomaticPlanningBean?
        get() = planningBean
        set(value) {
            planningBean = value
        }

    @JvmStatic
    var bean: GpsAutomaticPlanningBean?
        get() = planningBean
        set(value) {
            planningBean = value
        }

    /** The route a planning screen saved last. */
    @JvmStatic
    var lastPlanningBean: GpsAutomaticPlanningBean?
        get() = planningBean
        set(value) {
            planningBean = value
        }

    /** Whatever is waiting for the planning screen's location permission; cleared before each request. */
    @JvmStatic
    var callback: Any? = null

    /** A marker icon from a drawable resource. */
    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId)

    @JvmStatic
    fun iconFromResource(resourceId: Int): BitmapDescriptor = fromResource(resourceId)
}
