// Stand-in for Play services measurement internals that io.realm.kotlin.internal.SharedCallbacks (l) calls; no served package has them under this name.
package com.google.android.gms.internal.measurement

object y3_2 {
    @JvmStatic
    fun l() {
        throw UnsupportedOperationException("Play services measurement internals are not part of this build")
    }
}
