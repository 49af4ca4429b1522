package com.dradanor.orunningplus.manager

/**
 * Where BleWatchManager hands the watch's realtime sport state (byte 5 of a realtime sport packet,
 * when above 0). No reader of it is in the app's code, so the last state is held.
 */
object MultiTypeCallback {
    @Volatile
    var realtimeState = 0
        private set

    @JvmStatic
    fun updateRealtimeState(state: Int) {
        realtimeState = state
    }
}
