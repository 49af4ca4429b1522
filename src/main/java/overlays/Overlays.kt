package overlays

/** A marker on the route-planning map. */
typealias Marker2 = com.google.android.gms.maps.model.Marker

/** A line drawn on the route-planning map. */
typealias MapPolylineWrapper = com.google.android.gms.maps.model.Polyline
