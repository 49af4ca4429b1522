// Stand-in for CRP watch SDK internals that SwitchRunnable (action 8) calls; no served package has them under this name.
package com.crrepa.s0

import com.compress.api.CompressParam

class b {
    companion object {
        /** Runs one image compression job. */
        @JvmStatic
        fun b(param: CompressParam): Unit =
            throw UnsupportedOperationException("CRP SDK internals are not part of this build")
    }
}
