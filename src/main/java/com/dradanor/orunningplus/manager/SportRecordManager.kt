package com.dradanor.orunningplus.manager

import java.util.Date

/** Saves the last GPS point of a sport when tracking stops, as one GPS record ([HealthRecordQuery.saveGpsPoint]). */
object SportRecordManager {
    @JvmStatic
    fun saveGpsState(
        sportId: Int, latitude: Double?, longitude: Double?, bpm: Int?, alt: Int?,
        speed: Int?, step: Int?, time: Date?
    ) = HealthRecordQuery.saveGpsPoint(sportId, latitude, longitude, bpm, alt, speed, step, time)
}
