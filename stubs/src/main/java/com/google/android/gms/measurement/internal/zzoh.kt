// Stand-in for Firebase measurement internals that DeviceSyncHelper (the trigger-URI registration kinds) calls; no served package has them under this name.
package com.google.android.gms.measurement.internal

/** A trigger URI: a the URI, b its timestamp, c its source. */
class zzoh(@JvmField val a: String?, @JvmField val b: Long, @JvmField val c: Int)
