package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.utils.AppLogger

/** Loads the colours of the chosen theme: the DataColorModel at the stored THEME index. */
class ThemeManager {

    companion object {
        // getInstance below is the JVM getter's name, so the property's getter takes another.
        @get:JvmName("instanceValue")
        val instance: ThemeManager by lazy { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = instance

        /** The theme's colours, looked up by index (out of range: the stored THEME, else a white default). */
        suspend fun getThemeColorModel(theme: Int): DataColorModel? =
            kotlinx.coroutines.coroutineScope { IndexedFetchCoroutine(theme).invoke(this) } as DataColorModel?

        /** The current theme's text colour, as the step week chart reads it (ThemeColor?.globalTextColor). */
        val globalTextColor: String?
            get() = AppLogger.getThemeColor()?.globalTextColor
    }

    /** The cached colours of the current theme. */
    fun getThemeColor(): DataColorModel? = AppLogger.getThemeColor()
}
