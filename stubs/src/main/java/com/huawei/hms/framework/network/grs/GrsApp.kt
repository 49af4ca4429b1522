// Stand-in for Huawei GRS (vendor, not served) that MessageHandler (kind 3) asks for the issue country.
package com.huawei.hms.framework.network.grs

import android.content.Context

class GrsApp private constructor() {
    /** The country the app was issued for; unknown here. */
    fun getIssueCountryCode(context: Context?): String = "UNKNOWN"

    companion object {
        private val instance = GrsApp()

        @JvmStatic
        fun getInstance(): GrsApp = instance
    }
}
