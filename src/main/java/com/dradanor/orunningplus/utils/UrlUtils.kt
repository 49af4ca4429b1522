package com.dradanor.orunningplus.utils

/** The app's own server links, which carry the common parameters. */
object UrlUtils {
    /** The link points at one of the app's servers. */
    @JvmStatic
    fun isAppUrl(url: String): Boolean = CommonUtils.isTrustedHost(url)

    /** The link with the app's common parameters added. */
    @JvmStatic
    fun buildUrl(url: String, withCrc: Boolean, valueMapFlag: Boolean?): String =
        CommonUtils.buildUrlWithParams(url, withCrc, valueMapFlag)
}
