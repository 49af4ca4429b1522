package com.dradanor.orunningplus.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Dark status bar icons, for a light status bar. */
fun Activity.setDarkStatusIcon() {
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/** Content is laid out under the status bar, which the window itself draws. */
fun Activity.setImmersion() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}
