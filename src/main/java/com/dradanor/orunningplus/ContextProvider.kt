package com.dradanor.orunningplus

import android.content.Context

/** The application context, as the watch command manager reaches it. */
object ContextProvider {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()
}
