/*
 * Drives the watch dial screens. It builds the list of dial slots from Realm rows, and fetches
 * fixed dials and the network dial catalogue over Retrofit with RxJava, caching each JSON response
 * per device mac in Realm. Two gates decide whether the network is used. The first is a per-record
 * age window, 12 hours by default for the catalogue and 24 for fixed dials; inside it the cached
 * JSON is used. The second is a pair of shared timestamps in Constant, which drop repeat requests
 * within 5 seconds. parseDialResponse, saveDialBeans and the two handle methods turn JSON into
 * models and hand them to the DialListView, which receives this presenter at construction.
 */
package com.dradanor.orunningplus.function.dialSelect

import timer.TimeoutTimer
import com.google.gson.Gson
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.db.model.ZdDialEntityModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.AppContextProvider
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.WatchfaceBaseResponse
import com.dradanor.orunningplus.bean.WatchfaceCategoryResponse
import com.dradanor.orunningplus.bean.WatchfaceResponse
import com.dradanor.orunningplus.function.contact.ContactDataTransaction
import com.dradanor.orunningplus.function.main.clockface.ClockDialCheckService
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.OneLineHelpers

import app.util2.PackageUtils
import schema.MultiTypeCallback
import config.Constant
import constants.IntentKeys
import app.database.RealmDatabase
import app.debug.BleLogHelper
import com.dradanor.orunningplus.manager.AccountManager
import remoteconfig.AgcRemoteConfig
import app.device.DialManager
import app.device.TelephonyUtils
import app.dispatch3.Dispatcher
import app.helpers.SharedHelpers
import http.WatchfaceApi
import com.dradanor.orunningplus.function.dialSelect.FixedDialResponseListener as Listener
import logging.ExceptionLogger
import mainthread.MainScheduler
import io.reactivex.rxjava3.disposables.Disposable
import scheduling.IoScheduler
import app.dispatch.RealmWriteAction
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Provides presentation logic for screens showing dials, implementing [DialSelectListener].
 */
class DialSelectPresenter(private val mView: DialListView) : DialSelectListener {

    /**
     * Subscription of the current fixed dial request; it is disposed before a new one starts, so
     * only the latest response reaches its subscriber.
     */
    private var dialSubscription: Disposable? = null
    /**
     * Set to true by checkClockDial. While it is true, requestDialNetOrLocal returns at once
     * without invoking its callback.
     */
    var requesting = false
    /**
     * Subscription of the current catalogue check. It is replaced the same way as
     * dialSubscription.
     */
    private var watchfaceSubscription: Disposable? = null

    /**
     * Resolved once per presenter. getItemDialList compares it with a fixed package name to choose
     * the slot icons.
     */
    private val packageName: String = PackageUtils.resolvePackageName(OSportApplication.Companion, CommonUtils.NestedUtils)

    init {
        // Registers with the view at once, so the view can call back from the moment the presenter
        // exists.
        mView.setPresenter(this)
    }

    override fun deleteDialRecord(dialId: Long) {
        // Runs a blocking Realm write on the calling thread, with the dial id and 0 as arguments.
        RealmDatabase.db.writeBlocking(DialRealmUpdateBlock(dialId, 0))
    }

    /**
     * Starts the network check for the dial catalogue. The parameter supplies the query and CRC
     * maps, showDefaultIcon is passed into the value map, and the record's digest, when present,
     * selects the digest variant of the call.
     */
    fun checkClockDial(parameter: CommonServerParameter, record: WatchfaceRequestRecordModel?, showDefaultIcon: Boolean?) {
        val nowSeconds = CommonUtils.currentTimeSeconds()
        // Ignore calls made less than 5 seconds after the previous one
        synchronized(Constant::class.java) {
            // Times here are in seconds, so the limit is 5 s. For example, a previous check at
            // 1000 and a call at 1003 gives 3 < 5, and the call is dropped.
            if (nowSeconds - Constant.lastCheckTime < 5L) {
                return
            }
            Constant.lastCheckTime = nowSeconds
        }
        // Both branches look up the same "otav2_url" key; TelephonyUtils.isEnabled chooses which
        // lookup is used.
        val url = if (TelephonyUtils.getSharedInstance().isEnabled) {
            ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            ComponentUtilsAliases.k("otav2_url")
        }
        AppLogger.logDebug("checkClockDial $url")
        BleLogHelper.logTwoStrings("checkClockDialrecord ", record?.digest)
        // Raised before the request is built, so that concurrent requestDialNetOrLocal calls are
        // refused from here on.
        requesting = true
        val retrofit = RetrofitManager.instance.createRetrofit(url)
        val service = retrofit.create(ClockDialCheckService::class.java)
        // Disposing first keeps a slow earlier response from being delivered after the new one.
        watchfaceSubscription?.dispose()
        // A non-empty stored digest sends it along with the request; a null record or empty digest
        // uses the call without a digest. Both pass the constant 2.
        watchfaceSubscription = if (!record?.digest.isNullOrEmpty()) {
            service.checkClockDial(
                parameter.getValueMap(showDefaultIcon),
                parameter.getCrcValueMap(),
                2,
                record?.digest ?: ""
            )
        } else {
            service.checkClockDialWithoutDigest(
                parameter.getValueMap(showDefaultIcon),
                parameter.getCrcValueMap(),
                2
            )
        }.subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.mainThread())
            .subscribe(TimeoutTimer(5, this, record), MultiTypeCallback(this, 10))
    }

    /**
     * Compares the stored dial entities with the given items position by position. At the first
     * position whose dialId differs, it copies the stored id into the item, and looks for a
     * preview path among the ZdDialModel rows whose mac matches the key. It returns that item,
     * with an empty preview path when no row matches. It returns null when there are no entities
     * or every position agrees.
     */
    override fun findSelectedDial(list: ArrayList<DialSelectItem>): DialSelectItem? {
        val queryResult = OneLineHelpers.j(
            arrayOf<Any?>(),
            0,
            RealmDatabase.db,
            ZdDialEntityModel::class,
            "TRUEPREDICATE"
        ) as List<ZdDialEntityModel>
        ComponentUtilsAliases.y("dialEntityList==", queryResult)
        if (queryResult.isNotEmpty()) {
            for (i in queryResult.indices) {
                // The loop runs over the entity count, so it relies on the list having at least as
                // many items as there are entities.
                if (queryResult[i].dialId != list[i].dialId) {
                    list[i].dialId = queryResult[i].dialId
                    val macKey = ComponentUtilsAliases.h()
                    val zdDialList = RealmDatabase.db.query(ZdDialModel::class, "mac == $0", macKey)
                        .find().filterNotNull().toList()
                    ComponentUtilsAliases.y("queryZdDialModel==", zdDialList)
                    for (model in zdDialList) {
                        // The first ZdDialModel with the same dialId supplies the preview path and
                        // ends the search.
                        if (list[i].dialId == model.dialId) {
                            list[i].dialPreviewPath = model.previewPath
                            return list[i]
                        }
                    }
                    list[i].dialPreviewPath = ""
                    return list[i]
                }
            }
        }
        return null
    }

    /**
     * Requests the fixed dials only while a watch is connected. It passes the stored fixed-dial
     * record for the current key, or null, with includeDigest set to true.
     */
    fun requestFixedDial() {
        if (ManagerHolder.getUserManager().isConnected()) {
            val macKey = ComponentUtilsAliases.h()
            fetchFixedDial(
                ComponentUtilsAliases.g(
                    arrayOf<Any?>(macKey),
                    1,
                    RealmDatabase.db,
                    FixWatchfaceRequestRecordModel::class,
                    "mac == $0"
                ) as FixWatchfaceRequestRecordModel?,
                true
            )
        } else {
            AppLogger.logError("固定表盘请求失败，设备未连接！")
        }
    }

    /**
     * Builds the slot list for the dial screen. Paired CRP devices get seven local asset slots.
     * Everything else gets one item per stored dial entity, capped at the 10 icons, with preview
     * paths taken from prefab and ZdDial rows. As a side effect it may refresh the fixed dials and
     * the catalogue.
     */
    override fun getItemDialList(): ArrayList<DialSelectItem> {
        // Both icon lists hold 10 entries. The size of the list caps the slot count below, and it
        // indexes the CRP items 1 to 7.
        val drawables = if ("com.timeproducts.limitsmart" == packageName || SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
            listOf(
                R.mipmap.dial_bg_add, R.mipmap.dial_bg_add, R.mipmap.dial_bg_add,
                R.mipmap.dial_bg_add, R.mipmap.dial_bg_add, R.mipmap.dial_bg_add,
                R.mipmap.dial_bg_add, R.mipmap.dial_bg_add, R.mipmap.dial_bg_add,
                R.mipmap.dial_bg_add
            )
        } else {
            listOf(
                R.mipmap.dial_design_mark1, R.mipmap.dial_design_mark2, R.mipmap.dial_design_mark3,
                R.mipmap.dial_design_mark4, R.mipmap.dial_design_mark5, R.mipmap.dial_design_mark6,
                R.mipmap.dial_design_mark7, R.mipmap.dial_design_mark8, R.mipmap.dial_design_mark9,
                R.mipmap.dial_design_mark10
            )
        }
        // When the first lookup yields null, SharedHelpers.executeQuery provides the info row. The
        // counts read from it are only logged.
        val zdDialInfoModel = (ComponentUtilsAliases.g(arrayOf<Any?>(), 0, RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE")
            ?: SharedHelpers.executeQuery(RealmDatabase.db)) as ZdDialInfoModel
        AppLogger.logDebug("手环表盘总个数：${zdDialInfoModel.dialCount}")
        AppLogger.logDebug("手环表盘固定表盘个数：${zdDialInfoModel.dialPrefabCount}")
        BleLogHelper.logValue(zdDialInfoModel.dialCustomizeCount, "手环表盘自定义表盘个数：")
        val zdDialEntityList = OneLineHelpers.j(
            arrayOf<Any?>(),
            0,
            RealmDatabase.db,
            ZdDialEntityModel::class,
            "TRUEPREDICATE"
        ) as List<ZdDialEntityModel>
        ComponentUtilsAliases.y("自定义表盘信息：", zdDialEntityList)
        val prefabDialList = OneLineHelpers.j(
            arrayOf<Any?>(),
            0,
            RealmDatabase.db,
            PrefabDialModel::class,
            "TRUEPREDICATE"
        ) as List<PrefabDialModel>
        // Returns early with seven slots. Items 1 to 6 use bundled asset images and icons
        // drawables[1..6], and only item 2 has its select flag set to 1. Item 7 points at the add
        // icon resource, with 1 in the same position.
        if (SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
            val localDialItems = ArrayList<DialSelectItem>()
            for (i in 1 until 7) {
                val isSelect = if (i == 2) 1 else 0
                val iconRes = drawables[i]
                val imagePath = "file:///android_asset/crpDial/$i.png"
                localDialItems.add(DialSelectItem(i.toLong(), imagePath, isSelect, i, iconRes))
            }
            val addIconRes = drawables[7]
            localDialItems.add(DialSelectItem(
                7L,
                "android.resource://${AppContextProvider.getApp().packageName}/mipmap/dial_bg_add.png",
                1,
                7,
                addIconRes
            ))
            ComponentUtilsAliases.x("getItemDialList=", localDialItems)
            return localDialItems
        }
        // Refresh the fixed dials at most once every 10 seconds
        if (System.currentTimeMillis() - SharedPrefsUtils.getLong("fixed_dial_init_time", 0L) > 10000L) {
            SharedPrefsUtils.putValue(System.currentTimeMillis(), "fixed_dial_init_time")
            // Holds the presenter's monitor, the same lock that the @Synchronized
            // requestDialNetOrLocal uses. It is released before the catalogue request at the end
            // of this branch.
            synchronized(this) {
                if (ManagerHolder.getUserManager().isConnected()) {
                    val macKey = ManagerHolder.getSettingsManager().getCurrentDevice().mac
                    val fixedRecord = RealmDatabase.db.query(
                        FixWatchfaceRequestRecordModel::class,
                        "mac == $0",
                        macKey
                    ).find().firstOrNull()
                    val value = if (TelephonyUtils.getSharedInstance().isEnabled) {
                        AgcRemoteConfig.getValueAsString("clock_dial_fixed_shielding_time")
                    } else {
                        DialManager.getInstance().getDeviceInfo().getString("clock_dial_fixed_shielding_time")
                    }
                    // The window defaults to 24 hours when the config value is empty or "X". For
                    // example, a value of "6" gives 6 * 3600 = 21600 s.
                    val oneDay = if (value.isNotEmpty() && value != "X") value.toInt() else 24
                    val recordTimestamp = fixedRecord?.time ?: 0L
                    val nowSeconds = System.currentTimeMillis() / 1000
                    // With a record 30000 s old and the default 24 h window: 30000 > 86400 is
                    // false, so the cached JSON is used. A missing record always goes to the
                    // network, after a blocking write with flag 0, the current seconds and the
                    // mac.
                    if (fixedRecord == null || nowSeconds - recordTimestamp > oneDay * 3600) {
                        AppLogger.logError("请求表盘 --getFixDialNetOrLocal   ${nowSeconds - recordTimestamp > oneDay * 3600}")
                        RealmDatabase.db.writeBlocking(RealmWriteBlock(0, nowSeconds, macKey))
                        fetchFixedDial(fixedRecord, false)
                    } else {
                        // Cached path. The stored JSON is parsed as a DialBean and its data is
                        // saved. Parse errors are logged and leave the dial tables untouched.
                        val response = fixedRecord.responseJson ?: ""
                        try {
                            val dialBean = Gson().fromJson(response, DialBean::class.java)
                            saveDialBeans(dialBean.getData())
                        } catch (e: Exception) {
                            AppLogger.logError(e)
                        }
                    }
                } else {
                    AppLogger.logError("固定表盘请求失败，设备未连接！")
                }
            }
            // Also asks for the catalogue, without the default icon flag. That call returns at
            // once if a check is already marked as requesting.
            requestDialNetOrLocal(androidx.work.impl.utils.SharedFunction(17) as (Int) -> Unit?, false)
        }
        val macKey = ComponentUtilsAliases.h()
        val zdDialList = RealmDatabase.db.query(ZdDialModel::class, "mac == $0", macKey)
            .find().filterNotNull().toList()
        AppLogger.logDebug("自定表盘列表：$zdDialList")
        val dialItems = ArrayList<DialSelectItem>()
        // Keeps the loop within the 10 icons. For example, 12 entities give 10 items, and 3
        // entities give 3.
        val listSize = if (zdDialEntityList.size > drawables.size) drawables.size else zdDialEntityList.size
        for (i in 0 until listSize) {
            val zdDialInfo = zdDialEntityList[i]
            AppLogger.logDebug("getItemDialList $zdDialInfo")
            AppLogger.logDebug("表盘预支表盘id：${zdDialEntityList[i].dialId}")
            AppLogger.logDebug("表盘类型：${zdDialInfo.type}")
            val dialType = zdDialInfo.type
            // The item starts with an empty preview path, and the entity type sits in the third
            // position. Types other than 0 and 1 keep the empty path.
            val dialItem = DialSelectItem(
                zdDialInfo.dialId,
                "",
                dialType,
                i,
                drawables[i]
            )
            // Type 1 first takes the preview from a prefab with the same id. A ZdDialModel match
            // then overwrites it. Within each list, the last match wins.
            if (dialType != 0) {
                if (dialType == 1) {
                    if (prefabDialList.isNotEmpty()) {
                        prefabDialList.forEach { prefab ->
                            if (prefab.id == zdDialInfo.dialId.toString()) {
                                dialItem.dialPreviewPath = prefab.dialPreviewPath
                            }
                        }
                    }
                    zdDialList.forEach { zdDial ->
                        if (zdDial.dialId == zdDialInfo.dialId) {
                            AppLogger.logDebug("匹配预览图ID：${zdDial.dialId}")
                            dialItem.dialPreviewPath = zdDial.previewPath
                        }
                    }
                }
            } else if (prefabDialList.isNotEmpty()) {
                prefabDialList.forEach { prefab ->
                    if (prefab.id == zdDialInfo.dialId.toString()) {
                        dialItem.dialPreviewPath = prefab.dialPreviewPath
                    }
                }
            }
            dialItems.add(dialItem)
        }
        return dialItems
    }

    /**
     * Pull-to-refresh of the dial screens: while a watch is connected the dial lists are asked for
     * again (network or cache); [onRequestBlock] runs as the request starts (the screens then ask
     * for the fixed dials too).
     */
    fun loadDialList(onRequestBlock: (Any?) -> Any?) {
        // Offline, the callback is never invoked and only an error is logged.
        if (ManagerHolder.getUserManager().isConnected()) {
            // Adapts the callback to the (Int) -> Unit? shape. The request is made without the
            // default icon flag.
            requestDialNetOrLocal({ onRequestBlock(it); Unit }, false)
        } else {
            AppLogger.logError("请求表盘失败，设备未连接！")
        }
    }

    /** Asks the watch for its dial info again (an OPLAYER watch answers; other watches keep their list). */
    fun syncDialList() {
        ManagerHolder.getUserManager().syncDialInfo()
    }

    /**
     * Same as loadDialList, except that showDefaultIcon is true, so the flag reaches the request's
     * value map.
     */
    override fun requestWallpaperDials(onRequestBlock: (Int) -> Unit) {
        if (ManagerHolder.getUserManager().isConnected()) {
            requestDialNetOrLocal(onRequestBlock, true)
        } else {
            AppLogger.logError("请求海量表盘失败，设备未连接！")
        }
    }

    /**
     * Chooses which JSON to show. A response whose digest differs from the record's and whose data
     * is a list or array is stored as the new record for the key, and then used. Otherwise the
     * record's stored JSON is used, or nothing when there is no record. The format field of the
     * given response then picks the parser: "1" for a flat list, "2" for categories.
     */
    fun parseDialResponse(response: String, timestamp: Long, record: WatchfaceRequestRecordModel?) {
        val macKey = ComponentUtilsAliases.h()
        try {
            val gson = Gson()
            val baseResponse = gson.fromJson(response, WatchfaceBaseResponse::class.java)
            val data = baseResponse.getData()
            // A non-array data field, for example an unchanged-digest reply, never replaces the
            // cached record.
            val isArray = data is List<*> || data is Array<*>
            AppLogger.logDebug("isArrayisArray=$isArray")
            val result = if ((record?.digest != baseResponse.digest) && isArray) {
                val newRecord = WatchfaceRequestRecordModel().apply {
                    this.mac = macKey
                    this.responseJson = response
                    this.digest = baseResponse.digest
                    this.time = timestamp
                }
                RealmDatabase.db.writeBlocking(RealmWriteAction(18, macKey, newRecord))
                response
            } else if (record != null) {
                // The cached text is parsed with the format taken from the new response, not from
                // the cached one.
                record.responseJson ?: ""
            } else {
                ""
            }
            if (result.isNotEmpty()) {
                val format = baseResponse.getFormat()
                if (format == "1") {
                    val watchfaceResponse = gson.fromJson(result, WatchfaceResponse::class.java)
                    handleWatchfaceResponse(watchfaceResponse)
                }
                if (baseResponse.getFormat() == "2") {
                    val categoryResponse = gson.fromJson(result, WatchfaceCategoryResponse::class.java)
                    handleCategoryResponse(categoryResponse)
                }
            } else {
                AppLogger.logDebug("请求海量表盘失败")
            }
        } catch (e: Exception) {
            ExceptionLogger.log("解析海量表盘失败e", e)
        }
    }

    @Synchronized
    fun requestDialNetOrLocal(onRequestBlock: (Int) -> Unit?, showDefaultIcon: Boolean?) {
        if (requesting) {
            AppLogger.logDebug("请求已在进行中，忽略重复请求")
            return
        }
        onRequestBlock.invoke(1)
        val commonServerParameter = OSportApplication.commonServerParameter
        val macKey = ManagerHolder.getSettingsManager().getCurrentDevice().mac
        val record = RealmDatabase.db.query(WatchfaceRequestRecordModel::class, "mac == $0", macKey)
            .find().firstOrNull()
        val hoursStr = CommonUtils.getConfigValue("clock_dial_shielding_time")
        // A missing or non-positive setting falls back to 12 hours, which is 43200 s. For example,
        // a record from 50000 s ago exceeds that, so the network is used.
        val shieldingHours = if (hoursStr.isNotEmpty() && hoursStr.toInt() > 0) hoursStr.toInt() else 12
        val recordTimestamp = record?.time ?: 0L
        val nowSeconds = System.currentTimeMillis() / 1000
        AppLogger.logDebug("checkClockDialrecord $record   $nowSeconds  $recordTimestamp   ${shieldingHours * 3600}")
        if (record == null || nowSeconds - recordTimestamp > shieldingHours * 3600) {
            AppLogger.logError("请求表盘 --requestDialNetOrLocal ${nowSeconds - recordTimestamp > shieldingHours * 3600}")
            // A blocking write with flag 1, the current seconds and the mac runs before the check
            // is issued.
            RealmDatabase.db.writeBlocking(RealmWriteBlock(1, nowSeconds, macKey))
            checkClockDial(commonServerParameter, record, showDefaultIcon)
            return
        }
        val response = record.responseJson
        // A record that is still fresh but holds blank JSON produces no view update until the
        // window expires.
        if (response == null || response.isBlank()) {
            return
        }
        parseDialResponse(response, record.time, record)
    }

    /**
     * Requests the fixed dial set, with includeDigest passed into the value map. The record's
     * digest, when non-empty, selects the digest variant of the call.
     */
    fun fetchFixedDial(record: FixWatchfaceRequestRecordModel?, includeDigest: Boolean?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore calls made less than 5 seconds after the previous one
        synchronized(Constant::class.java) {
            // Times here are in milliseconds, unlike the seconds used in checkClockDial, so the
            // limit is 5000 ms.
            if (currentTimeMillis - Constant.lastRequestTime < 5000L) {
                return
            }
            Constant.lastRequestTime = currentTimeMillis
        }
        // A holder lets the Realm write transaction hand back a string. It starts empty and is
        // only logged afterwards. The request itself uses the record's digest.
        val digest = Ref.ObjectRef<String>()
        digest.element = ""
        RealmDatabase.db.writeBlocking(RealmWriteAction(17, digest, record))
        ComponentUtilsAliases.t(digest.element, "checkClockDialrecord ")
        val commonServerParameter = OSportApplication.commonServerParameter
        AppLogger.logDebug("=>>>请求固定表盘!!!")
        val macKey = ComponentUtilsAliases.h()
        val url = if (TelephonyUtils.getSharedInstance().isEnabled) {
            ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            ComponentUtilsAliases.k("otav2_url")
        }
        val retrofit = RetrofitManager.instance.createRetrofit(url)
        val watchfaceService = retrofit.create(WatchfaceApi::class.java)
        // Only one fixed dial request stays subscribed at a time. The subscribers get the record,
        // this presenter and the key.
        dialSubscription?.dispose()
        dialSubscription = if (!record?.digest.isNullOrEmpty()) {
            watchfaceService.getFixedDialWithDigest(
                commonServerParameter.getValueMap(includeDigest),
                commonServerParameter.getCrcValueMap(),
                record?.digest ?: ""
            )
        } else {
            watchfaceService.getFixedDial(
                commonServerParameter.getValueMap(includeDigest),
                commonServerParameter.getCrcValueMap()
            )
        }.subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.mainThread())
            .subscribe(Listener(record, this, 11, macKey), Dispatcher(5, record, this))
    }

    /**
     * Turns fixed-dial beans into prefab models. Each bean is written with its dial id through a
     * blocking Realm write, and the resulting models are passed on in one further write. The view
     * then shows them. A null input yields a null list, which is passed on unchanged.
     */
    fun saveDialBeans(dataBeans: List<DialBean.DataBean>?) {
        val tempDir = "${IntentKeys.agpsDir.absolutePath}${File.separator}DialDesign"
        if (!CommonUtils.fileExists(tempDir)) {
            CommonUtils.makeDirs(tempDir)
        }
        val prefabDialList = dataBeans?.mapTo(ArrayList()) { dataBean ->
            val idParts = dataBean.id?.takeIf { it.startsWith("ID_") }?.split("ID_")
            // The hex dial id sits at characters 2..10 of the part after "ID_"
            val idHex = idParts?.let { it[1].substring(2, 10) }
            // For an id such as "ID_xx0000001Fyy", the part after the prefix is "xx0000001Fyy",
            // the slice is "0000001F", and that parses as 31. Ids without the prefix give a null
            // dialId.
            val dialId = idHex?.toLong(16)
            RealmDatabase.db.writeBlocking(RealmWriteAction(16, dialId, dataBean)) as PrefabDialModel?
        }
        ComponentUtilsAliases.x("转换本地数据  ", prefabDialList)
        RealmDatabase.db.writeBlocking(ContactDataTransaction(1, prefabDialList))
        mView.showSelectedDials(prefabDialList)
    }

    fun handleCategoryResponse(response: WatchfaceCategoryResponse) {
        val status = response.getStatus()
        // Only status 0 together with the message "success" counts as success. Anything else is
        // logged and leaves the view unchanged.
        if (status == null || status.toInt() != 0 || response.getMsg() != "success") {
            BleLogHelper.logTwoStrings("请求海量表盘失败: ", response.getMsg())
            return
        }
        val categoryList = ArrayList<LocalDialModel>()
        // A null or empty wallpaper value stores false.
        val hasWallpaper = response.getWallpaper()?.isNotEmpty() ?: false
        SharedPrefsUtils.putValue(hasWallpaper, "is_support_net_dial_wallpaper")
        // Flattens every category into one list. Each item takes its category's name, and prefixed
        // ids are converted to decimal strings as in saveDialBeans.
        response.getData()?.forEach { category ->
            val watchfaceItems = category.getWatchfaceList()?.map { watchface ->
                val watchfaceId = watchface.id
                val id = if (watchfaceId != null && watchfaceId.startsWith("ID_")) {
                    val idParts = watchface.id!!.split("ID_")
                    java.lang.Long.parseLong(idParts[1].substring(2, 10), 16).toString()
                } else watchface.id
                LocalDialModel().apply {
                    this.id = id
                    this.adapterID = watchface.getAdapterID()
                    this.dialName = watchface.getDialName()
                    this.dialSize = watchface.getDialSize()
                    this.dialPreviewPath = watchface.dialPreviewPath
                    this.filePath = watchface.getFilePath()
                    this.appDescribe = watchface.getAppDescribe().toString()
                    this.category = category.getCategory()
                }
            }
            watchfaceItems?.let { categoryList.addAll(it) }
        }
        mView.showDialList(categoryList)
    }

    /**
     * The flat-format twin of handleCategoryResponse. Items come straight from the data array and
     * carry their own category field. The success test, wallpaper flag and id conversion are the
     * same.
     */
    fun handleWatchfaceResponse(response: WatchfaceResponse) {
        val status = response.getStatus()
        if (status == null || status.toInt() != 0 || response.getMsg() != "success") {
            BleLogHelper.logTwoStrings("请求海量表盘失败: ", response.getMsg())
            return
        }
        val hasWallpaper = response.getWallpaper()?.isNotEmpty() ?: false
        SharedPrefsUtils.putValue(hasWallpaper, "is_support_net_dial_wallpaper")
        val categoryList = ArrayList<LocalDialModel>()
        val watchfaceItems = response.getData()?.map { item ->
            val itemId = item.id
            val id = if (itemId != null && itemId.startsWith("ID_")) {
                val idParts = item.id!!.split("ID_")
                // For example, "ID_xx0000001Fyy" is stored as "31"; ids without the prefix are
                // kept as they are.
                java.lang.Long.parseLong(idParts[1].substring(2, 10), 16).toString()
            } else item.id
            LocalDialModel().apply {
                this.id = id
                this.adapterID = item.getAdapterID()
                this.dialName = item.getDialName()
                this.dialSize = item.getDialSize()
                this.dialPreviewPath = item.dialPreviewPath
                this.filePath = item.getFilePath()
                this.appDescribe = item.getAppDescribe().toString()
                this.category = item.getCategory()
            }
        }
        watchfaceItems?.let { categoryList.addAll(it) }
        // Even a success reply with null data reaches the view, as an empty list.
        mView.showDialList(categoryList)
    }

}
