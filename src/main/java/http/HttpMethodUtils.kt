package http

import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/** OkHttp GET requests of the app's downloads (weather, sport resources, files) and a URL check. */
object HttpMethodUtils {

    /**
     * A GET of [url]. [identity] asks for the body uncompressed ("Accept-Encoding: identity", as the
     * app's file downloads do); [noCache] makes it bypass any cache.
     */
    @JvmStatic
    fun buildRequest(url: String, identity: Boolean, noCache: Boolean?): Request.Builder {
        val builder = Request.Builder().url(url).get()
        if (identity) builder.addHeader("Accept-Encoding", "identity")
        if (noCache == true) builder.cacheControl(CacheControl.FORCE_NETWORK)
        return builder
    }

    @JvmStatic
    fun createRequestBuilder(url: String, identity: Boolean, noCache: Boolean?): Request.Builder =
        buildRequest(url, identity, noCache)

    @JvmStatic
    fun getRequestBuilder(url: String, identity: Boolean, noCache: Boolean?): Request.Builder =
        buildRequest(url, identity, noCache)

    /** Whether [url] is an http or https address OkHttp can request. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = url != null && url.toHttpUrlOrNull() != null
}
