// Stand-in for the Manridy watch SDK's OTA timer (com.manridy.sdk_mrd2019.ota, vendor, not served):
// calls its listener once when a step of the firmware push has waited too long; cancel() stops it.
package com.manridy.sdk_mrd2019.ota

import android.os.Handler
import android.os.Looper

class TimeOutUtils(private val listener: TimeOutListener) {
    interface TimeOutListener {
        fun onTimeOut()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val fire = Runnable { listener.onTimeOut() }

    fun start(millis: Long) {
        handler.removeCallbacks(fire)
        handler.postDelayed(fire, millis)
    }

    fun cancel() {
        handler.removeCallbacks(fire)
    }
}
