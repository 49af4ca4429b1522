// Stand-in for CRP watch SDK internals that schema.MultiCallbackAdapter (its completion kinds) calls; no served package has them under this name.
package com.crrepa.a0

class b {
    companion object {
        @JvmStatic
        fun b(target: b, message: String?): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}
