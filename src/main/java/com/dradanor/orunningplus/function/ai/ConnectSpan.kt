/*
 * A clickable text span whose click does nothing but write a debug log entry.
 */
package com.dradanor.orunningplus.function.ai

import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils

class ConnectSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        GeoLogUtils.logDebug("点击连接")
    }

}
