// Stand-in for Material Components carousel internals that SwitchRunnable (action 11) calls; the served material 1.4.0 has no carousel package.
package com.google.android.material.carousel

/** The carousel's layout manager. */
class CarouselLayoutManager {
    companion object {
        /** Refreshes the carousel's keylines after a layout change. */
        @JvmStatic
        fun a(manager: CarouselLayoutManager): Unit =
            throw UnsupportedOperationException("Material carousel internals are not part of this build")
    }
}
