// Stand-in for CRP ring SDK internals that schema.MultiCallbackAdapter calls; no served package has them under this name.
package com.dravelio.b0

class b {
    companion object {
        @JvmStatic
        fun a(target: b, value: Int): Unit =
            throw UnsupportedOperationException("CRP ring SDK internals are not part of this build")
    }
}
