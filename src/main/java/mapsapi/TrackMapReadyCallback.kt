package mapsapi

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Told when the Google map fragment's map is ready (the map fragment's callback, under the track screens' name). */
interface TrackMapReadyCallback : OnMapReadyCallback {
    fun onTrackMapReady(map: TrackMap)

    override fun onMapReady(map: GoogleMap) = onTrackMapReady(map)
}
