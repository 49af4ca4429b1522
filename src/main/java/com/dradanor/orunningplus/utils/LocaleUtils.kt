package com.dradanor.orunningplus.utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/** The locale the app's resources are using, and the device's own locale. */
object LocaleUtils {

    /** The locale's name in the device language, e.g. "English (United States)". */
    @JvmStatic
    fun displayName(locale: Locale?): String = locale?.displayName ?: ""

    /** The first locale of the context's configuration (the app's language). */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun getAppLocale(context: Context): Locale = getLocale(context)

    @JvmStatic
    fun getAppLanguage(context: Context): Locale = getLocale(context)

    @JvmStatic
    fun getLanguage(context: Context): Locale = getLocale(context)

    /** The device's locale, whatever language the app itself is shown in. */
    @JvmStatic
    fun getSystemLocal(context: Context): Locale =
        Resources.getSystem().configuration.locales[0] ?: getLocale(context)
}
