package startsport

/** Counts the satellites in view and posts the count (UPDATE_TYPE_GPS_COUNT). */
typealias GpsStatusCallback = app.listeners.GnssSatelliteCallback
