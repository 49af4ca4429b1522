/*
 * Click handler for the web screen's buttons: mode 0 goes back one page when the WebView has
 * history and otherwise closes the screen, and any other mode just closes it, as does mode 0 while
 * agentWeb is null.
 */
package com.dradanor.orunningplus.function.web

import android.view.View

class WebViewClickListener(val activity: WebViewActivity, val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // 网页能后退则后退，否则关闭页面
            0 ->{
                if (activity.agentWeb?.webCreator?.webView?.canGoBack() == true) {
                    activity.agentWeb?.webCreator?.webView?.goBack()
                }else{
                    activity.finish()
                }
            }
            else ->{
                activity.finish()
            }
        }
    }

}
