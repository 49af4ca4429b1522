package com.dradanor.orunningplus.utils

/** A latitude/longitude pair, as returned by the coordinate conversions in [AppLogger]. */
data class CoordinatePair(@JvmField val latitude: Double, @JvmField val longitude: Double)
