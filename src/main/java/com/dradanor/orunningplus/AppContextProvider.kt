package com.dradanor.orunningplus

import android.app.Application
import android.content.Context

/** The application and its context, as the BLE and dial code reach them. */
object AppContextProvider {
    @JvmStatic
    fun appContext(): Context = AppContextHolder.getAppContext()

    @JvmStatic
    fun getApp(): Application = AppContextHolder.getAppContext().applicationContext as Application
}
