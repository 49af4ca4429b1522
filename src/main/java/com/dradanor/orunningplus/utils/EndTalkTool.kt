package com.dradanor.orunningplus.utils

import android.app.Application
import com.dradanor.orunningplus.AppContextHolder

/** Ends the ringing or running phone call when the watch rejects it. */
object EndTalkTool {
    @JvmStatic
    fun endCall() = app.device.endCall(AppContextHolder.getAppContext() as Application)
}
