// Stand-in for Huawei HiAnalytics (a host service, not served) that MessageHandler (kind 3) sets up: it is unavailable, so it never reports itself initialised.
package com.huawei.hms.hatool

import android.content.Context

object HmsHiAnalyticsUtils {
    @JvmStatic
    fun init(context: Context?, debug: Boolean, oaid: Boolean, udid: Boolean, url: String?, appId: String?) {}

    @JvmStatic
    fun getInitFlag(): Boolean = false
}
