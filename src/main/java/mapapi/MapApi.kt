package mapapi

/** Google Maps types under the names the sport limit detail screen uses. */
typealias MapHandle = com.google.android.gms.maps.GoogleMap
typealias MapReadyListener = com.google.android.gms.maps.OnMapReadyCallback
