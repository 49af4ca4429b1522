package com.dradanor.orunningplus

import android.content.Context

/** The application context, and the base context wrapped in the app language ([app.dispatch3.ContextHolder]). */
object ContextHolder {
    @JvmStatic
    fun wrap(base: Context): Context = app.dispatch3.ContextHolder.wrap(base)

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()
}
