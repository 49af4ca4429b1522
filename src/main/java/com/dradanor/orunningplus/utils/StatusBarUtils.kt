package com.dradanor.orunningplus.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Status bar styling for the screens that draw their own toolbar colour. */
object StatusBarUtils {
    /** The common helpers, passed on as the package-name source. */
    @JvmField
    val NestedUtils = CommonUtils

    @JvmStatic
    fun getThemeMode(): ThemeManager = ThemeManager.instance

    /** Lets the layout draw under a transparent status bar. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons in day mode, light ones in night mode. */
    @JvmStatic
    fun setStatusBarMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (ThemeManager.instance.isNightMode()) {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = DateUtils.setStatusBarColor(activity, color)
}
