// Stand-in for Google auth-service internals that SdkHelper (its account-token kind) calls under these minified names; no served package has them.
package com.google.android.gms.internal.auth

import android.os.IBinder
import android.os.IInterface
import binder.BinderProxy

/** The client's service version: [b]. */
object k0_2 {
    @JvmField
    val b: Int = 0
}

/** The remote auth-manager service. */
interface t0_2 : IInterface

/** A proxy for the auth-manager service at [remote]; [kind] tells which calls it makes. */
class u_2(remote: IBinder, descriptor: String, @JvmField val kind: Int) : BinderProxy(remote, descriptor), t0_2

/** Marker read before writing an account to a request: [a]. */
object e {
    @JvmField
    val a: Any = Any()
}
