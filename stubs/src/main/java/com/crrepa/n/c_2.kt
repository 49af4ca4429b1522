// Stand-in for CRP (MoYoung) watch SDK internals that app.dispatch.CallbackRunnable (kind 15) calls; no served package has them under this name.
package com.crrepa.n

class c_2 {
    companion object {
        @JvmStatic
        fun a(handler: c_2, data: ByteArray): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}
