/*
 * Clickable text span that, when tapped, opens its url with an ACTION_VIEW intent started from the
 * given ConnectActivity.
 */
package com.dradanor.orunningplus.function.connect

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class ConnectLinkSpan(private val url: String, private val activity: ConnectActivity) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // 在点击事件中处理链接跳转
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)

    }

}
