/*
 * Fetches quote backgrounds and quote texts from a URL read from remote or localized config,
 * choosing GET or POST for each URL, and delivers results on the main thread through callback
 * classes. fetchQuoteBackground returns cachedQuotes when that is set or a request is running, and
 * otherwise starts one guarded by requesting. queryJaldeLor works through several sources in
 * order: the same-day cachedModel, today's used quote in Realm, an unused quote handed to
 * JaldeLorTransaction, and finally a network refill. The refill runs only when unused quotes are
 * at or below the minimum, at most once per 30 seconds, and only while requestInFlight is false.
 * accept clears requestInFlight after an error.
 */
package app.jaldelor

import app.ble.connector.WatchfaceCallbacks
import app.core2.CompositeHandler
import app.database.RealmDatabase
import app.map.track.SportMapPresenter
import app.device.TelephonyUtils
import app.map.track.TrackMapPresenter
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.limit.JaldeLorCallbacks
import com.dradanor.orunningplus.function.googleDrive.QuoteBackgroundCallback
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.WriteOxygenInfoJob
import handlers.QuoteFetchCallbacks
import mainthread.MainScheduler
import network.HttpMethodUtils
import callbacks.ValueConsumer
import schedulers.IoScheduler
import kotlin.jvm.internal.Ref
import java.net.URL
import java.util.Date

/**
 * Singleton that holds the quote request flags and caches. As a ValueConsumer<Throwable>, its
 * accept clears requestInFlight so a failed text fetch can be retried.
 */
object JaldeLorManager: ValueConsumer<Throwable> {

    /**
     * Wall-clock milliseconds of the last text-fetch attempt, and 0 lets the first call pass the
     * 30-second check.
     */
    var lastRequestTime = 0L

    /**
     * Sent as quotelang; overwritten from WriteOxygenInfoJob on every queryJaldeLor call.
     */
    var quoteLang = "en"

    /**
     * Returned as is by fetchQuoteBackground when non-null; nothing in this object assigns it.
     */
    var cachedQuotes: List<String>? = null

    /**
     * Reused by queryJaldeLor only while the saved day and language from the write block match
     * today and quoteLang.
     */
    var cachedModel: JaldeLorTextModel? = null

    /**
     * 获取云端的数据的后台，可能没有文字和图片
     */
    var requesting: Boolean = false
    /**
     * A call made while requesting is true gets cachedQuotes, possibly null, instead of a second
     * request.
     */
    @JvmStatic
    fun fetchQuoteBackground(
        callback: (Any?) -> Unit
    ) {
        ComponentUtilsAliases.y("key 测试= ", cachedQuotes)
        if (cachedQuotes == null && !requesting) {
            requesting = true
            val commonParameter = OSportApplication.commonServerParameter
            val rtqUrl = if (TelephonyUtils.getSharedInstance().isAmerica) {
                ComponentUtilsAliases.l("dq_get_quotes_wallpaper_url", "getValueAsString(...)")
            } else {
                ComponentUtilsAliases.k("dq_get_quotes_wallpaper_url")
            }
            // Both empty and "X" count as no URL, and any URL starting with "http", https
            // included, passes the check below.
            val fetchUrl = if (rtqUrl.isNotEmpty() && rtqUrl != "X") rtqUrl else ""
            if (fetchUrl.isNotEmpty() && (fetchUrl.startsWith("https") || fetchUrl.startsWith("http")) && fetchUrl.isNotEmpty()) {
                val url = runCatching { URL(fetchUrl) }.getOrNull()
                if (url != null) {
                    // The Retrofit base is only protocol and host, with no port or path; the full
                    // string still reaches the server through @Url.
                    RetrofitManager.instance.createRetrofit("${url.protocol}://${url.host}").create(JaldeLorApi::class.java).let { it ->
                        val isGET: Int = HttpMethodUtils.queryRtqDataValue(fetchUrl)
                        AppLogger.logDebug("queryRtqDataValue=$isGET $fetchUrl")
                        val observable = when(isGET)  {
                            0 -> it.getQuoteBackground(url = fetchUrl, commonParameter.getValueMap(true), commonParameter.crcValueMap)
                            else -> it.postQuoteBackground(url = fetchUrl, commonParameter.getValueMap(), commonParameter.crcValueMap)
                        }
                        observable.
                        subscribeOn(IoScheduler.IO).
                        observeOn(MainScheduler.mainThread()).
                        subscribe(
                            QuoteBackgroundCallback(callback),
                            WatchfaceCallbacks(callback, 7)
                        )
                        // Returning here leaves requesting true, so the reset and the
                        // callback(null) below run only when no request was started.
                        return
                    }
                }
            }
            requesting = false
            callback(null)
        } else {
            ComponentUtilsAliases.y("key 测试 key未过期直接返回上一次保存的数据", cachedQuotes)
            callback(cachedQuotes)
        }
    }


    /**
     * Set before a text fetch starts, and reset by accept or when the URL cannot be parsed; while
     * it is true, no new fetch starts.
     */
    var requestInFlight: Boolean = false
    /**
     * 这个是获取 云端的金句背景
     */
    @Synchronized
    fun queryJaldeLor(callback: (Any?) -> Unit) {
        // queryJaldeLor is @Synchronized on this object, so concurrent callers run its Realm steps
        // one at a time. With both toggles off and no usable URL, callback(null) is called and
        // execution carries on below.
        if (SharedPrefsUtils.getBoolean("is_today_quote_notfication_is_open", false) || SharedPrefsUtils.getBoolean("today_quote_smart_watch_is_open", false)){
            // 这里不用做什么判断
        } else {
            val rtqUrl = if (TelephonyUtils.getSharedInstance().isAmerica) {
                TrackMapPresenter.getInstance().remoteConfig.getValueAsString("dq_get_quotes_url")
            } else {
                SportMapPresenter.getInstance().globalSetter.getLocalizedString("dq_get_quotes_url")
            }
            val fetchUrl = if (rtqUrl.isNotEmpty() && rtqUrl != "X") rtqUrl else ""
            if (fetchUrl.isEmpty()) { //如果是空的话直接重置为 null
                callback(null)
            }
        }
        quoteLang = WriteOxygenInfoJob.getQuoteLang()
        // These Ref holders let JaldeLorCallbacks hand the saved day and language out of the
        // write block.
        val saveTime = Ref.ObjectRef<String?>().apply { element = "" }//一个保存
        val saveLang = Ref.ObjectRef<String?>().apply { element = "" }//一个保存
        val realm = RealmDatabase.db
        // writeBlocking returns after the transaction commits, so saveTime and saveLang are read
        // only once JaldeLorCallbacks has run.
        realm.writeBlocking(JaldeLorCallbacks(saveTime, saveLang, 2)).also {
            // Example: cachedModel set, saved day equal to getSameDayTime(Date()), saved language
            // "en" and quoteLang "en" returns the cache without querying.
            if (cachedModel != null && (saveTime.element == DateUtils.getSameDayTime(Date()) && saveLang.element == quoteLang)) {
                callback(cachedModel)
                return
            }
        }
        val realm2 = RealmDatabase.db //直接现在本地精选好的数据上去来元图
        // First looks for a quote already marked used for today's day key in this language; a
        // match becomes cachedModel.
        var mJaldeLorTextFirstBean = realm2.query(JaldeLorTextModel::class, "isUse == $0 AND quoteLang == $1 AND sameDayTime == $2", true, quoteLang, DateUtils.getSameDayTime(Date())).find().firstOrNull()
        if (mJaldeLorTextFirstBean != null) {
            callback(mJaldeLorTextFirstBean)
            cachedModel = mJaldeLorTextFirstBean
            return
        } else {
            AppLogger.logDebug("mJaldeLorTextFirstBean=1:$quoteLang  $mJaldeLorTextFirstBean ")
        }
        //没找到这种情况一般是没存进去或者已经被删除了  这个时候就需要找一个没用过的
        mJaldeLorTextFirstBean = realm2.query(JaldeLorTextModel::class, "isUse == $0 AND quoteLang == $1", false, quoteLang).find().firstOrNull()
        AppLogger.logDebug("mJaldeLorTextFirstBean=2:$mJaldeLorTextFirstBean")
        var selectedBean: JaldeLorTextModel? = null
        // The write runs only when an unused quote exists; otherwise selectedBean stays null and
        // control reaches the count check.
        mJaldeLorTextFirstBean?.also { it ->
            realm2.writeBlocking(JaldeLorTransaction(it, 0))
            // selectedBean takes whatever cachedModel holds after the JaldeLorTransaction write.
            selectedBean = cachedModel
        }
        if (selectedBean != null) {
            callback(selectedBean)
            return
        } else {
            AppLogger.logDebug("mJaldeLorTextFirstBean=3:$selectedBean")
        }

        // Holds both used and unused rows of the language and is later handed to
        // QuoteFetchCallbacks together with the stored maximum.
        val findExshed = realm2.query(JaldeLorTextModel::class, "quoteLang == $0", quoteLang).find().toMutableList() //获取当前语言的所有数据
        // Both limits come from the unused pick when there is one; otherwise they default to 7 and
        // 50.
        val quotesUnusedMinimum  = mJaldeLorTextFirstBean?.quotesUnusedMinimum ?: 7 //数量的最小值
        val quotesStoredMaximum = mJaldeLorTextFirstBean?.quotesStoredMaximum ?:50

        AppLogger.logDebug("mJaldeLorTextFirstBean=== ${findExshed.size} $quotesUnusedMinimum")
        // Having more unused quotes than the minimum skips the network. For example, 8 unused with
        // a minimum of 7 returns the unused pick.
        if (findExshed.count { !it.isUse } > quotesUnusedMinimum) {
            cachedModel = mJaldeLorTextFirstBean
            callback(mJaldeLorTextFirstBean)
            return
        }

        // Reached when unused rows are at most the minimum, for example 0 unused against the
        // default 7.
        val currentTime = System.currentTimeMillis()
        AppLogger.logDebug("mJaldeLorTextFirstBean==3:$currentTime $lastRequestTime  ${currentTime - lastRequestTime < 30000}")
        // A call 12000 ms after the previous attempt returns here without invoking callback.
        // lastRequestTime is set before the URL check, so an attempt with no usable URL still
        // opens a new 30-second window.
        if (currentTime - lastRequestTime < 30000) { // 30 seconds
            return
        }
        lastRequestTime = currentTime

        val rtqUrl = if (TelephonyUtils.getSharedInstance().isAmerica) {
            TrackMapPresenter.getInstance().remoteConfig.getValueAsString("dq_get_quotes_url")
        } else {
            SportMapPresenter.getInstance().globalSetter.getLocalizedString("dq_get_quotes_url")
        }
        val fetchUrl = if (rtqUrl.isNotEmpty() && rtqUrl != "X") rtqUrl else ""
        val cLang = quoteLang
        // requestInFlight allows one text fetch in flight. accept clears it on error.
        if (fetchUrl.isNotEmpty() && (fetchUrl.startsWith("https") || fetchUrl.startsWith("http")) && !requestInFlight) {
            requestInFlight = true
            val commonParameter = OSportApplication.commonServerParameter
            if (fetchUrl.isNotEmpty() && (fetchUrl.startsWith("https") || fetchUrl.startsWith("http"))) {
                val url = runCatching { URL(fetchUrl) }.getOrNull()
                if (url != null) {
                    RetrofitManager.instance.createRetrofit("${url.protocol}://${url.host}").create(JaldeLorApi::class.java).let { it ->
                        val isGET: Int = HttpMethodUtils.queryRtqDataValue(url.toString())
                        when(isGET)  {
                            0 -> it.getQuoteText(url = fetchUrl, commonParameter.getValueMap(), commonParameter.crcValueMap, cLang)
                            else -> it.postQuoteText(url = fetchUrl, commonParameter.getValueMap(), commonParameter.crcValueMap, cLang)
                        }.
                        subscribeOn(IoScheduler.IO).
                        observeOn(MainScheduler.mainThread()).
                        subscribe(
                            QuoteFetchCallbacks(callback, findExshed, Ref.ObjectRef<Int>().apply { element = quotesStoredMaximum}, 5),
                            CompositeHandler(callback, 17)
                        )
                    }
                } else requestInFlight = false
            }
        }
    }

    /**
     * The throwable is only logged and never reaches a callback; clearing the flag lets the next
     * call that passes the throttle fetch again.
     */
    override fun accept(error: Throwable) { //如果在这里请求取消直接 置为 false 让下一次再重新请求
        requestInFlight = false
        AppLogger.logDebug("key 测试失败 $error")
    }
}
