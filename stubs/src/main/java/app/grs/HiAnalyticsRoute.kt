// Stand-in for Huawei GRS/HiAnalytics internals (vendor, not served) that MessageHandler (kind 3) calls: no route is known here.
package app.grs

object HiAnalyticsRoute {
    /** The analytics URL of a country and service; null, since no route service is reachable. */
    @JvmStatic
    fun getUrl(countryCode: String?, service: String, key: String): String? = null
}
