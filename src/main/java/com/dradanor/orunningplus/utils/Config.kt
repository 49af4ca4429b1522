package com.dradanor.orunningplus.utils

/** The theme state and the common helpers, as the welcome pages reach them. */
object Config {
    /** The common helpers, passed on as the package-name source. */
    @JvmField
    val wristGuidePlacement = CommonUtils

    @JvmStatic
    fun getThemeState(): ThemeManager = ThemeManager.instance
}
