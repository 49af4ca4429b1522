package app.map.track

/** One point of a drawn route (the track previews and the share map): latitude and longitude in degrees. */
data class TrackPoint(val latitude: Double, val longitude: Double)
