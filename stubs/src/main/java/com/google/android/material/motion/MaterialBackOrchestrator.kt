// Stand-in for Material Components predictive-back internals that SwitchRunnable (action 13) calls; the served material 1.4.0 has no motion package.
package com.google.android.material.motion

/** Routes predictive-back callbacks to a view; this stand-in records only that listening was asked for. */
class MaterialBackOrchestrator {
    @JvmField var listening = false

    fun startListeningForBackCallbacksWithPriorityOverlay() {
        listening = true
    }
}
