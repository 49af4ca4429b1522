package network

import com.dradanor.orunningplus.OSportApplication
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * How a request to one of the app's configured server addresses is sent. An address that already
 * carries a query string is a GET address (0); any other takes its parameters as a form POST (1).
 */
object HttpMethodUtils {
    const val GET = 0
    const val POST = 1

    /** 0 for GET, 1 for POST. */
    @JvmStatic
    fun getRequestMethod(url: String?): Int = if (url != null && url.contains('?')) GET else POST

    @JvmStatic
    fun getMethod(url: String?): Int = getRequestMethod(url)

    @JvmStatic
    fun methodOf(url: String?): Int = getRequestMethod(url)

    @JvmStatic
    fun queryRtqDataValue(url: String?): Int = getRequestMethod(url)

    /** Whether [url] is an http or https address okhttp can send to. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = url != null && url.toHttpUrlOrNull() != null

    /**
     * A request to [url]: with [withCommonParameters] it carries the app's common parameters and
     * their checksum (in the query for GET, as form fields for POST); [withLocation] asks the
     * server to answer for the phone's position.
     */
    @JvmStatic
    fun buildRequest(url: String?, withCommonParameters: Boolean, withLocation: Boolean?): Request.Builder {
        val address = url ?: ""
        val builder = Request.Builder()
        if (!withCommonParameters) return builder.url(address)
        val parameter = OSportApplication.commonServerParameter
        val params = LinkedHashMap<String, String>()
        params.putAll(parameter.getValueMap(withLocation == true))
        params.putAll(parameter.getCrcValueMap())
        return if (getRequestMethod(address) == GET) {
            val httpUrl = address.toHttpUrlOrNull()
                ?: return builder.url(address)
            val urlBuilder = httpUrl.newBuilder()
            params.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value) }
            builder.url(urlBuilder.build()).get()
        } else {
            val form = FormBody.Builder()
            params.forEach { (key, value) -> form.add(key, value) }
            builder.url(address).post(form.build())
        }
    }

    @JvmStatic
    fun createRequestBuilder(url: String?, withCommonParameters: Boolean, withLocation: Boolean?): Request.Builder =
        buildRequest(url, withCommonParameters, withLocation)

    @JvmStatic
    fun getRequestBuilder(url: String?, withCommonParameters: Boolean, withLocation: Boolean?): Request.Builder =
        buildRequest(url, withCommonParameters, withLocation)

    @JvmStatic
    fun createBuilder(url: String?, withCommonParameters: Boolean, withLocation: Boolean?): Request.Builder =
        buildRequest(url, withCommonParameters, withLocation)
}

typealias HttpRequestUtils = HttpMethodUtils
typealias RequestFactory = HttpMethodUtils

/** 0 when this address is sent by GET, 1 by POST. */
fun String.checkHttpMethod(): Int = HttpMethodUtils.getRequestMethod(this)
