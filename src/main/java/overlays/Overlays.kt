package overlays

/** A line drawn on the route-planning map. */
typealias MapPolylineWrapper = com.google.android.gms.maps.model.Polyline
