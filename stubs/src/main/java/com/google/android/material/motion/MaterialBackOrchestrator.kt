// Stand-in for Material Components predictive-back internals that SwitchRunnable (action 13) calls; the served material 1.4.0 has no motion package.
package com.google.android.material.motion

/** Routes predictive-back callbacks to a view; predictive back needs API 33, so this build has none to register. */
class MaterialBackOrchestrator {
    @JvmField var listening = false

    fun startListeningForBackCallbacksWithPriorityOverlay() {
        listening = true
    }
}
