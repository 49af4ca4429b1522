/*
 * Loads the watch-face dial list for the connected device and passes it to the attached view.
 * loadDialList branches on a device-family string: some branches hand off to a device manager, the
 * DEVICE_MELRITEC branch requests one of two configured hosts, and the default branch either
 * reuses a cached Realm record inside a shielding window or calls requestDialList. requestDialList
 * throttles calls, disposes the previous subscription and sends a check with or without the stored
 * digest. parseDialResponse stores the reply through WatchfaceDialWriter in a blocking Realm write
 * and then picks handleDialResponse or handleCategoryResponse by the format field. detachView sets
 * view to null, so every view call here is null-safe.
 */
package app.watchface

import android.widget.Toast
import timer.TimeoutTimer
import com.google.gson.Gson
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.bean.WatchfaceBaseResponse
import com.dradanor.orunningplus.bean.WatchfaceCategoryResponse
import com.dradanor.orunningplus.bean.WatchfaceResponse
import com.dradanor.orunningplus.function.main.clockface.ClockDialCheckService
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.CrpDeviceCallbacks
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.callbacks.MultiCallbackHandler
import app.dispatch2.DispatchCallback
import app.handler.TaggedHandler
import app.database.RealmDatabase
import app.today.DialFitView
import app.today.TodayView
import app.device.TelephonyUtils
import logging.ExceptionLogger
import logutil.LogHelper
import schema.MessageHandler
import schema.MultiTypeCallback
import io.reactivex.rxjava3.disposables.Disposable
import mainthread.MainScheduler
import schedulers.IoScheduler
import melritec.MelriTecDialService
import res.R

class WatchfacePresenter : TodayView {

    /**
     * Value of DateUtils.getCurrentTime at the last network check; requestDialList returns early
     * when called less than 5 of those units later.
     */
    var lastRequestTime: Long = 0
    /**
     * Cleared by detachView; while it is null, results and the empty state are silently dropped.
     */
    var view: DialFitView? = null
    /**
     * Subscription of the latest check; requestDialList disposes it before starting a new one, so
     * a superseded request cannot deliver.
     */
    var disposable: Disposable? = null
    /**
     * Paging counter for CRP devices: loadDialList resets it to 1 and leaves it at 2, and each
     * onLoadMore adds one more.
     */
    var pageIndex = 1

    override fun detachView() {
        this.view = null
    }

    fun loadDialList() {
        // With no connection the user sees a toast and no request or cache lookup happens.
        if (!BleDeviceManager.instance.isConnected()) {
            val context = AppContextHolder.getAppContext()
            val text = R.string.device_state_not_conn
            Toast.makeText(context, AppContextHolder.getAppContext().resources.getString(text), Toast.LENGTH_LONG).show()
            AppLogger.logError("请求海量表盘失败，设备未连接！")
            return
        }
        // Every named branch returns, so only the else branch reaches the cache and network logic
        // below.
        when (com.veepoo.protocol.OneLineHelpers.e()) {
            "DEVICE_FUNDO" -> {
                val isFunDo = BleDeviceManager.instance.currManager is FunDoDeviceManager
                return
            }
            "DEVICE_ZH" -> {
                loadDialsFromDb()
                return
            }
            "DEVICE_MELRITEC" -> {
                val lcdParam = SharedPrefsUtils.getInt("fit_cloud_lcd", 0)
                val toolVersion = SharedPrefsUtils.getString("fit_cloud_tool_version", "")
                val rawVersion = SharedPrefsUtils.getString("fit_cloud_raw_version", "")
                val commonParam = OSportApplication.commonServerParameter
                val v2 = DateUtils.getConfigValue("otav2_url")
                val dialV2 = DateUtils.getConfigValue("hetangsmart_diallist_url")
                // When the dial-list URL passes this check, the list comes from otav2_url through
                // getOtaDialList; otherwise the dial-list URL itself is the base for
                // getHetangDialList.
                if (CommonUtils.isTrustedHost(if (dialV2.isEmpty()) "" else dialV2)) {
                    // An https URL also starts with "http", so the second test alone covers both
                    // schemes; an empty or non-http otav2_url silently ends the load.
                    if (v2.isEmpty() || !(v2.startsWith("https", false) or v2.startsWith("http", false))) {
                        return
                    }
                    run {
                        val retrofit = RetrofitManager.instance.createRetrofit(v2)
                        retrofit.create(MelriTecDialService::class.java)
                    }.getOtaDialList(rawVersion.trim(), lcdParam, toolVersion, commonParam.getValueMap(), commonParam.crcValueMap)
                        .subscribeOn(IoScheduler.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(MultiCallbackHandler(this, 21), TaggedHandler(this, 20))
                } else {
                    run {
                        val retrofit = RetrofitManager.instance
                        val base = DateUtils.getConfigValue("hetangsmart_diallist_url")
                        // Retrofit needs a base URL ending in "/"; an empty config value leaves
                        // the base as just "/".
                        val baseUrl = (if (base.isEmpty()) "" else base) + "/"
                        retrofit.createRetrofit(baseUrl)
                    }.create(MelriTecDialService::class.java).getHetangDialList(rawVersion.trim(), lcdParam, toolVersion)
                        .subscribeOn(IoScheduler.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(MultiTypeCallback(this, 22), MessageHandler(this, 24))
                }
                return
            }
            "DEVICE_VEEPOO" -> {
                VeepooManager.instance.getMarketDial()
                return
            }
            "DEVICE_CRP" -> {
                // CRP devices return the list through CrpDeviceCallbacks, not through this
                // presenter's parse path.
                pageIndex = 1
                val currManager = BleDeviceManager.instance.currManager
                if (currManager is CrpDeviceManager) {
                    AppLogger.i("", "queryIsSupportDial=:")
                    val bleConnection = currManager.bleConnection
                    if (bleConnection != null) {
                        bleConnection.querySupportWatchFace(CrpDeviceCallbacks(currManager))
                    }
                }
                pageIndex++
                return
            }
            else -> {
                val commonParam = OSportApplication.commonServerParameter
                val accountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
                val cached = com.jieli.component.utils.ComponentUtilsAliases.g(
                    arrayOf<Any?>(accountKey), 1, RealmDatabase.db, WatchfaceRequestRecordModel::class, "mac == $0"
                ) as com.dradanor.db.model.WatchfaceRequestRecordModel?
                val hoursStr = DateUtils.getConfigValue("clock_dial_shielding_time")
                // A config value of "6" gives 6 hours, so the window is 21600 seconds. An empty or
                // non-positive value falls back to 12 hours (43200 seconds). A non-numeric value
                // makes toInt throw.
                val hours = if (hoursStr.isNotEmpty() && hoursStr.toInt() > 0) hoursStr.toInt() else 12
                val shieldingTimeStamp = 3600 * hours
                val rememberTimestamp = if (cached != null) cached.requestTime else 0L
                // Current time in seconds, compared with the cached record's requestTime against
                // the window in seconds.
                val currTimeStamp = System.currentTimeMillis() / 1000L
                // Debounce: the whole block runs only if at least 10000 ms have passed since the
                // stored dial_init_time. A second call 4 seconds after the first does nothing at
                // all.
                if (System.currentTimeMillis() - SharedPrefsUtils.getLong("dial_init_time", 0) >= 10000) {
                    SharedPrefsUtils.putValue(System.currentTimeMillis(), "dial_init_time")

                    // Within the shielding time the cached response is reused instead of a new request
                    if (cached != null && currTimeStamp - rememberTimestamp <= shieldingTimeStamp) {
                        val cachedJson = cached.responseJson
                        if (cachedJson != null && !cachedJson.isBlank()) {
                            // Example: requestTime 1000, now 20000, window 43200 gives 19000 ≤
                            // 43200, so the cache is reused. Its digest matches the parsed
                            // response, so WatchfaceDialWriter returns the cached JSON and writes
                            // nothing.
                            parseDialResponse(cachedJson, cached.requestTime, cached)
                        }
                    } else {
                        requestDialList(commonParam, cached)
                    }
                }
            }
        }
    }

    /**
     * Unlike the default branch of loadDialList, this always goes to the network with no shielding
     * window. The stored record is passed only so its digest can be sent.
     */
    fun loadDialsFromDb() {
        if (BleDeviceManager.instance.isConnected()) {
            val commonParam = OSportApplication.commonServerParameter
            val currKey = com.jieli.component.utils.ComponentUtilsAliases.h()
            val record = com.jieli.component.utils.ComponentUtilsAliases.g(
                arrayOf<Any?>(currKey), 1, RealmDatabase.db, WatchfaceRequestRecordModel::class, "mac == $0"
            ) as com.dradanor.db.model.WatchfaceRequestRecordModel?
            requestDialList(commonParam, record)
        } else {
            val context = AppContextHolder.getAppContext()
            val text = R.string.device_state_not_conn
            Toast.makeText(context, AppContextHolder.getAppContext().resources.getString(text), Toast.LENGTH_LONG).show()
        }
    }

    fun onLoadMore() {
        AppLogger.logDebug("onLoadMore: 上拉加载更多")
        val currManager = BleDeviceManager.instance.currManager
        if (currManager is CrpDeviceManager) {
            AppLogger.i("", "queryIsSupportDial=:")
            val bleConnection = currManager.bleConnection
            if (bleConnection != null) {
                bleConnection.querySupportWatchFace(CrpDeviceCallbacks(currManager))
            }
        }
        pageIndex++
    }

    fun requestDialList(commonParameter: CommonServerParameter, model: com.dradanor.db.model.WatchfaceRequestRecordModel?) {
        val realTime = DateUtils.getCurrentTime()
        // Repeated calls inside the throttle interval are dropped and do not refresh
        // lastRequestTime.
        if (realTime - lastRequestTime < 5) {
            return
        }
        lastRequestTime = realTime

        val baseUrl: String
        // The useRemoteConfig flag decides which of two lookups supplies the otav2_url base.
        if (TelephonyUtils.getSharedInstance().useRemoteConfig) {
            baseUrl = com.jieli.component.utils.ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            baseUrl = com.jieli.component.utils.ComponentUtilsAliases.k("otav2_url")
        }

        AppLogger.logDebug("checkClockDial $baseUrl")
        AppLogger.logDebug("checkClockDialrecord $model")

        val api = RetrofitManager.instance.createRetrofit(baseUrl).create(ClockDialCheckService::class.java)

        disposable?.dispose()

        // A record without a digest (or no record) uses the call without a digest; otherwise the
        // stored digest is sent as the last argument.
        val observable = if (model?.digest.isNullOrEmpty()) {
            api.checkClockDialWithoutDigest(
                commonParameter.getValueMap(),
                commonParameter.crcValueMap,
                2
            )
        } else {
            api.checkClockDial(
                commonParameter.getValueMap(),
                commonParameter.crcValueMap,
                2,
                model?.digest ?: ""
            )
        }

        // Both the success and error consumers get the record and this presenter, with the same
        // code 10.
        disposable = observable
            .subscribeOn(IoScheduler.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                DispatchCallback(10, this, model),
                TimeoutTimer(10, model, this)
            )
    }

    fun parseDialResponse(responseStr: String, sendTimestamp: Long, requestRecord: com.dradanor.db.model.WatchfaceRequestRecordModel?) {
        val currKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        // The try covers JSON parsing and the Realm write, so a malformed response or a failed
        // write shows the empty state.
        try {
            val gson = Gson()
            val baseResponse = gson.fromJson<WatchfaceBaseResponse>(responseStr, WatchfaceBaseResponse::class.java)
            val data = baseResponse.data
            // Only list or array data lets WatchfaceDialWriter store a new record; object data
            // never replaces the cache.
            val isArray = data is List<*> || data is Array<*>
            AppLogger.logDebug("isArray=$isArray $baseResponse")
            // The writer returns the new JSON only when the digest changed and data is an array.
            // Otherwise it returns the cached record's JSON, or "" with no record. Example: a
            // changed digest with object data yields the old cached JSON.
            val json = RealmDatabase.db.writeBlocking(
                WatchfaceDialWriter(
                    requestRecord, baseResponse, isArray, currKey, responseStr, sendTimestamp
                )
            ) as String
            // A null or non-zero status, a msg other than "success", or an empty JSON string only
            // logs; the view is left unchanged.
            if (baseResponse.status == null || baseResponse.status != 0 || baseResponse.msg != "success" || json.isEmpty()) {
                AppLogger.logDebug("请求海量表盘失败")
            } else {
                // The JSON parsed here may be the cached one rather than responseStr. Formats
                // other than "1" and "2" are ignored.
                if ("1" == baseResponse.format) {
                    val dialResponse = gson.fromJson<WatchfaceResponse>(json, WatchfaceResponse::class.java)
                    handleDialResponse(dialResponse)
                }
                if ("2" == baseResponse.format) {
                    val categoryResponse = gson.fromJson<WatchfaceCategoryResponse>(json, WatchfaceCategoryResponse::class.java)
                    handleCategoryResponse(categoryResponse)
                }
            }
        } catch (error: Exception) {
            val v = view
            v?.showEmpty()
            ExceptionLogger.logException("解析海量表盘失败e", error)
        }
    }

    /**
     * The status and msg are checked again on the typed response, because parseDialResponse
     * validated only the base response.
     */
    fun handleDialResponse(response: WatchfaceResponse) {
        if (response.status == null || response.status != 0 || response.msg != "success") {
            LogHelper.logTwoStrings("请求海量表盘失败: ", response.msg)
            return
        }
        val dialList = ArrayList<Any>()
        // DbWriteAction with code 22 fills dialList inside a blocking write, so the list is
        // complete before showDialList runs.
        RealmDatabase.db.writeBlocking(DbWriteAction(22, response, dialList))
        view?.showDialList(dialList, false)
    }

    fun handleCategoryResponse(response: WatchfaceCategoryResponse) {
        if (response.status == null || response.status != 0 || response.msg != "success") {
            LogHelper.logTwoStrings("请求海量表盘失败: ", response.msg)
            return
        }
        val dialList = ArrayList<Any>()
        RealmDatabase.db.writeBlocking(DbWriteAction(21, response, dialList))
        val data = response.data
        // The second argument is true only when data has more than one category. Two entries give
        // true; null or one entry gives false.
        view?.showDialList(dialList, (data?.size ?: 0) > 1)
    }
}
