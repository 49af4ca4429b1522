package mapmarkers

/** A marker on the route-planning map. */
typealias Marker2 = com.google.android.gms.maps.model.Marker
