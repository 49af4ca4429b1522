/*
 * Builds the list of custom dial styles by making two dial-info requests in sequence, first the
 * plain one and then the GUI one. Each request is bridged from RxJava into the coroutine through
 * suspendCoroutine and the consumer classes. Each request reads the LCD, tool and raw versions
 * from shared preferences. It then calls either the OTA server with the common server parameters
 * or the configured custom URL directly. Once both results are in, the fit_cloud_gui preference
 * decides which one becomes the DialStyleList.
 */
package com.dradanor.orunningplus.melriTec

import api.DialApi
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.DialInfoComplex
import com.dradanor.orunningplus.bean.MelriTecDialCustomInfo
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * UnSupportCustomException comes from an unusable OTA URL in either request, or from a chosen
 * result with a nonzero errorCode or empty data. Rx errors resume the coroutine with their own
 * Throwable.
 */
@Throws(UnSupportCustomException::class)
suspend fun MelriTecDialDownloader.fetchCustomDial(type: String): DialStyleList {
    // Suspends until a consumer resumes; an error resumes with the exception, so the second
    // request is never made. The cast expects a MelriTecDialCustomInfo.
    val customDialResult = suspendCoroutine<Any> { cont ->
        val lcd = SharedPrefsUtils.getInt("fit_cloud_lcd", 0)
        val tool = SharedPrefsUtils.getString("fit_cloud_tool_version", "")
        val raw = SharedPrefsUtils.getString("fit_cloud_raw_version", "")

        val serverParam = OSportApplication.commonServerParameter
        val otaServerUrl = DateUtils.getConfigValue("otav2_url")
        val customBaseUrl = DateUtils.getConfigValue("hetangsmart_dialcustom_url")

        // A trusted custom host routes the request through the OTA server with the common server
        // parameters (with no http(s) OTA URL it throws UnSupportCustomException); otherwise the
        // custom URL is called directly.
        if (CommonUtils.isTrustedHost(customBaseUrl)) {
            if (otaServerUrl.isNotEmpty() && (otaServerUrl.startsWith("https") || otaServerUrl.startsWith("http"))) {
                val dialApi = RetrofitManager.getInstance().createRetrofit(otaServerUrl)
                    .create(DialApi::class.java)
                // The raw version is passed untrimmed here, while the GUI request trims it. Errors
                // go to PdfCheckCallback.accept, which resumes the coroutine with the Throwable.
                dialApi.fetchDialInfo(
                    raw,
                    lcd,
                    tool,
                    serverParam.getValueMap(),
                    serverParam.crcValueMap
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        DialInfoResultConsumer(cont), PdfCheckCallback(cont)
                    )
            } else cont.resumeWithException(UnSupportCustomException())
        } else {
            // This re-reads the same key as customBaseUrl, and a trailing slash is appended before
            // the API is created.
            val baseUrl = DateUtils.getConfigValue("hetangsmart_dialcustom_url")
            RetrofitManager.getInstance().createRetrofit("$baseUrl/").create(DialApi::class.java)
                .fetchDialInfoSimple(lcd, tool).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DialInfoConsumer(cont), DialErrorConsumer(cont))
        }
    } as MelriTecDialCustomInfo

    // This request starts only after the first one has resumed normally, because an exception
    // there leaves this function. The trust check uses the GUI URL key.
    val customDialGuiResult = suspendCoroutine<Any> { cont ->
        val lcd = SharedPrefsUtils.getInt("fit_cloud_lcd", 0)
        val tool = SharedPrefsUtils.getString("fit_cloud_tool_version", "")
        val raw = SharedPrefsUtils.getString("fit_cloud_raw_version", "")
        GeoLogUtils.logDebug("自定义表盘: lcd = $lcd")
        GeoLogUtils.logDebug("自定义表盘: tool = $tool+${raw.trim()}")

        val serverParam = OSportApplication.commonServerParameter
        val otaServerUrl = DateUtils.getConfigValue("otav2_url")
        val customBaseUrl = DateUtils.getConfigValue("hetangsmart_dialcustomgui_url")

        // The routing is the same as in the first request, but it depends on the GUI custom URL
        // rather than the plain one.
        if (CommonUtils.isTrustedHost(customBaseUrl)) {
            if (otaServerUrl.isNotEmpty() && (otaServerUrl.startsWith("https") || otaServerUrl.startsWith("http"))) {
                val dialApi = RetrofitManager.getInstance().createRetrofit(otaServerUrl)
                    .create(DialApi::class.java)
                dialApi.fetchDialInfoGui(
                    raw.trim(),
                    lcd,
                    tool,
                    serverParam.getValueMap(),
                    serverParam.crcValueMap
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        DialInfoResultConsumer(cont), PdfCheckCallback(cont)
                    )
            } else cont.resumeWithException(UnSupportCustomException())
        } else {
            val baseUrl = DateUtils.getConfigValue("hetangsmart_dialcustomgui_url")
            // Both branches of the inner if yield baseUrl, so the base is always baseUrl plus "/";
            // an empty value gives "/". The dial type is sent only on this path.
            RetrofitManager.getInstance().createRetrofit("${if (baseUrl.isEmpty()) { baseUrl } else { baseUrl }}/").create(DialApi::class.java)
                .fetchDialInfoGuiByType(raw.trim(), lcd, tool, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DialInfoConsumer(cont), DialErrorConsumer(cont))
        }
    } as DialInfoComplex

    GeoLogUtils.logDebug("自定义表盘: ${customDialResult}+${customDialResult.errorCode}+${customDialResult.data}")
    GeoLogUtils.logDebug("自定义表盘=: ${customDialGuiResult.data}")
    GeoLogUtils.logDebug("自定义表盘3=:${SharedPrefsUtils.getBoolean("fit_cloud_gui", false)}")
    // The preference is read again here to choose the result. Its default of false selects the
    // plain result.
    return if (SharedPrefsUtils.getBoolean("fit_cloud_gui", false)) {
        if (customDialGuiResult.errorCode == 0 && customDialGuiResult.data.isNotEmpty()) {
            val dialStyleList = customDialGuiResult.data.map {
                // GUI items supply name rather than styleName, and binSize is converted with toInt
                // to fit Style.
                Style(it.name, it.binUrl, it.binSize.toInt())
            }
            DialStyleList(dialStyleList)
        } else throw UnSupportCustomException()
    } else {
        if (customDialResult.errorCode == 0 && customDialResult.data.isNotEmpty()) {
            // The list is presized to the number of returned items.
            val dialStyleList = ArrayList<Style>(customDialResult.data.size)
            GeoLogUtils.logDebug("自定义表盘3:")
            customDialResult.data.forEach {
                // Plain items map field for field onto Style, with no conversion.
                dialStyleList.add(Style(it.styleName, it.binUrl, it.binSize))
                GeoLogUtils.logDebug("自定义表盘2:${it.styleName}+ ${it.binUrl}+${it.binSize},=+$dialStyleList")
            }
            DialStyleList(dialStyleList)
        } else throw UnSupportCustomException()
    }
}
