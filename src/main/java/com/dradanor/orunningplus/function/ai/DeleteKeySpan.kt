/*
 * A clickable text span that, when tapped, only writes one debug log message.
 */
package com.dradanor.orunningplus.function.ai

import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils

class DeleteKeySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        GeoLogUtils.logDebug("点击删除key")
    }
}
