package com.dradanor.orunningplus.function.main

import android.widget.PopupWindow

/**
 * Holds the popup that MainActivity shows while AGPS data goes to the watch; DispatchRunnable
 * dismisses it when the transfer ends.
 */
class AgpsPopup(private val aAgpsPopup: PopupWindow?) {
    fun getaAgpsPopup(): PopupWindow? = aAgpsPopup
}
