// Stand-in for CRP watch SDK internals (JieLi DFU senders) that schema.MultiCallbackAdapter (kinds 15 and 16) calls; no served package has them under this name.
package com.crrepa.j0

class a_2 {
    companion object {
        /** Told the package length the watch accepts. */
        @JvmStatic
        fun a(target: a_2, packageLength: Int): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}

class d {
    companion object {
        @JvmStatic
        fun a(target: d, packageLength: Int): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}
