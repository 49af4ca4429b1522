package com.dradanor.orunningplus.utils

/** Distances between points given as latitude, longitude. */
object MapUtils {
    /** Metres between two points. */
    @JvmStatic
    fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
        DateUtils.getDistance(lng1, lat1, lng2, lat2).toDouble()
}
