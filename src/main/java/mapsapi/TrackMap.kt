package mapsapi

/** The Google map the sport playback screen draws its track on. */
typealias TrackMap = com.google.android.gms.maps.GoogleMap
