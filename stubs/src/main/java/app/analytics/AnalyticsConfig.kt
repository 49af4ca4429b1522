// Stand-in for the Huawei analytics config (vendor, not served) that MessageHandler (kind 3) reads.
package app.analytics

class AnalyticsConfig private constructor() {
    companion object {
        private val instance = AnalyticsConfig()

        @JvmStatic
        fun getInstance(): AnalyticsConfig = instance

        @JvmStatic
        fun getAppId(): String = ""
    }
}
