// Stand-in for Google datatransport internals (the CCT backend's HTTP response) that schema.MultiCallbackAdapter (postRequest) returns; no served package has it under this name.
package com.google.android.gms.internal.auth

import java.net.URL

/** The status code of a request, the redirect address (when there is one) and how long to wait before the next request. */
class h0_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)
