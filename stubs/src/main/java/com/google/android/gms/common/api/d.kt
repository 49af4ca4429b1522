// Stand-in for a Play-services API handle that DeviceSyncHelper (kind 3) receives under this minified name; the served play-services-base has no such class.
package com.google.android.gms.common.api

/** An API handle. */
open class d
