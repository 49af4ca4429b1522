package com.google.android.gms.internal.measurement

import protocol.FeatureSet

/**
 * Helpers that the minifier merged into this package (not Google's measurement code); written
 * from their callers.
 */
object f5_2 {
    /** Whether the watch lacks [feature]: the callers then fail with FcUnSupportFeatureException. */
    @JvmStatic
    fun k(features: FeatureSet, feature: Int): Boolean = !features.isSupported(feature)
}
