// Stand-in for CRP watch SDK internals that schema.MultiCallbackAdapter (its package-length kind) calls; no served package has them under this name.
package com.crrepa.q0

class a_2 {
    companion object {
        @JvmStatic
        fun b(target: a_2, packageLength: Int): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}
