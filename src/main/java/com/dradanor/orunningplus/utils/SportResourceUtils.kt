/*
 * Caches the app's sport resources in memory: the sport name map for the current language, the
 * push name, description and file, and the sport image data. refreshSportResources runs at most
 * once per 30 seconds and either starts a server request or copies the stored SportPushUrlModel
 * into the caches and calls getSportResourceData. getSportResourceData reads the localized names
 * and the image JSON from Realm and asks requestSportResource for whatever is missing.
 * requestSportResource enqueues an OkHttp call handled by SportResourceCallback, and returns at
 * once while isRequesting is set.
 */
package com.dradanor.orunningplus.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.SportPushImageUrlModel
import com.dradanor.db.model.SportPushOSDModel
import com.dradanor.db.model.SportPushUrlModel
import com.dradanor.orunningplus.bean.SportPushImageData
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import app.database.RealmDatabase
import http.HttpMethodUtils
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.Request
import app.ui.factory.ScreenFactory

object SportResourceUtils {

    /**
     * The sport resource address from remote config, set on each refresh that passes the 30-second
     * gate; it is empty when the config has none.
     */
    var url = ""
    var nameCache = ""
    var descriptionCache = ""
    var fileCache = ""
    var sportMap: HashMap<String, String>? = null

    // The sport names of the app language (type -> name), under the names the screens read them by.
    val sportNames: HashMap<String, String>? get() = sportMap
    val shortNames: HashMap<String, String>? get() = sportMap
    val sportNameMap: HashMap<String, String>? get() = sportMap
    val sportTypeNames: HashMap<String, String>? get() = sportMap
    val hashMap: HashMap<String, String>? get() = sportMap

    fun getI18nData(): HashMap<String, String>? = sportMap

    // The sport push texts and file cached from the last request.
    var pushName: String
        get() = nameCache
        set(value) { nameCache = value }
    var pushDescription: String
        get() = descriptionCache
        set(value) { descriptionCache = value }
    var pushFileCache: String
        get() = fileCache
        set(value) { fileCache = value }

    /**
     * Serializes building and enqueueing the HTTP call across threads.
     */
    private val lock = Any()

    @Volatile
    private var isRequesting = false

    /** Set while a sport resource request is running. */
    var requesting: Boolean
        get() = isRequesting
        set(value) { isRequesting = value }
    /**
     * Time in ms of the last refresh that passed the 30-second gate; the start value 0 lets the
     * first call through.
     */
    private val lastUpdateTime = AtomicLong(0)
    private var tempImageUrl : SportPushImageData? = null

    /** The sport images last loaded (from the server or the stored JSON). */
    val sportPushImageData: SportPushImageData?
        get() = imageData

    var imageData: SportPushImageData?
        get() = tempImageUrl
        set(value) {
            tempImageUrl = value
        }

    /** Stores the server's sport-image JSON in place of the one stored before. */
    fun saveSportPushImageJson(json: String) {
        // Deletes and then inserts in one blocking write, so afterwards exactly one image record
        // holds the new JSON.
        RealmDatabase.db.writeBlocking {
            delete(query(SportPushImageUrlModel::class, "TRUEPREDICATE").find())
            copyToRealm(SportPushImageUrlModel().apply { imageUrlJson = json })
        }
    }

    //获取上次请求时间，避免频繁请求
    private var lastRequestTime = 0L
    /**
     * When isUrl and isWrite are both true, a one-second throttle applies: with lastRequestTime
     * 5000, a call at 5600 returns, while one at 6000 goes on and becomes the new time.
     * isRequesting is set before the call is enqueued, so later calls stop at the first line until
     * something clears it.
     */
    fun requestSportResource(requestTag: ScreenFactory, getNetUrl: String, isUrl: Boolean, isWrite: Boolean) {
        if (isRequesting) return
        var isRefresh = isUrl
        if(isRefresh&&isWrite){
            val currentTime = System.currentTimeMillis()
            val timeSinceLastRequest = currentTime - lastRequestTime
            if (timeSinceLastRequest < 1000) { // 小于1000毫秒，即1秒
                return
            }
            lastRequestTime = currentTime // 更新上次请求时间
        }
        isRequesting = true

        synchronized(lock) {
            AppLogger.TAG
            AppLogger.logDebugTagged("SportResourceUtils","请求运动链接getNetUrlgetNetUrl3")
            val headerBuilder: Request.Builder =
                HttpMethodUtils.createRequestBuilder(getNetUrl, false, false)
            // enqueue is asynchronous, so this returns before any response arrives; the callback
            // gets the tag, the URL and both flags to handle the result.
            val call = OkHttpClient().newCall(headerBuilder.build())
            call.enqueue(SportResourceCallback(requestTag, getNetUrl, isRefresh,  isWrite))
        }
    }
    /**
     * Returns unless 30 s have passed since the last update: a last update at 100000 ms and a
     * current time of 120000 ms give 20000 < 30000, so nothing runs.
     */
    @Synchronized
    fun refreshSportResources(requestTag: ScreenFactory) {
        val currentTime = System.currentTimeMillis()
        // 检查是否需要刷新（距离上次更新超过30秒）
        if (currentTime - lastUpdateTime.get() < 30000) {
            return
        }
        AppLogger.TAG
        AppLogger.logDebug("SportResourceUtils -》初始化运动推送图片"+isRequesting+" "+ lastUpdateTime)
        // 更新时间戳
        lastUpdateTime.set(currentTime)
        val configUrl = DateUtils.getRemoteConfig(
            "getSportModeURL_url"
        )
        url = if (configUrl.isNotEmpty()) {
            configUrl
        } else {
            ""
        }
        AppLogger.logDebugTagged("SportResourceUtils","运动推送地址："+configUrl)

        ManagerHolder.settingsManager
        val device = HealthDataManager.getInstance().deviceInfo

        var sportCountFrequency = DateUtils.getRemoteConfig(
            "sportMode_shielding_time"
        )
        // Hours between forced server requests: a positive remote value such as "12" is used, and
        // an empty or non-positive value gives 24. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(sportCountFrequency.isNotEmpty()&&Integer.parseInt(sportCountFrequency)>0){
            sportCountFrequency = Integer.parseInt(sportCountFrequency).toString()
        }else{
            sportCountFrequency = "24"
        }
        // Read as epoch seconds, since it is compared with currentTimeMillis / 1000; the default 0
        // makes the staleness check below pass.
        val buildTime =
            SharedPrefsUtils.getLong("sport_mode_shielding_time", 0)//更新运动推送时间
        val sportRefreshDevice = SharedPrefsUtils.getString("sport_model_device", "")
        val SportPushUrl = RealmDatabase.db.query(SportPushUrlModel::class, "TRUEPREDICATE").find().firstOrNull()

        var isNetWork = false
        // With 24 hours the limit is 86400 s, so a buildTime more than a day old triggers a
        // request with both flags false.
        if ((System.currentTimeMillis() / 1000-buildTime > sportCountFrequency.toInt() * 60 * 60)) {
            requestSportResource(requestTag, url,  false,false)
            isNetWork = true
        }

        // A stored URL that differs from url, or no stored record, triggers a request with both
        // flags unless one was just made. A stored device address that differs from the current
        // device also triggers one. Otherwise the stored record fills the caches. If the URL
        // differs but a request was just made, control falls through to the device check.
        if(SportPushUrl!=null&&SportPushUrl.url != url&&!isNetWork){
            requestSportResource(requestTag, url,true, true)
        }else if(SportPushUrl==null){
            if(!isNetWork){
                requestSportResource(requestTag, url,true, true)
            }
        }else if(sportRefreshDevice != ""&&sportRefreshDevice != device?.address){
            requestSportResource(requestTag, url,true, true)
        }else{
            url = SportPushUrl.url?:""
            nameCache = SportPushUrl.name?:""
            descriptionCache = SportPushUrl.description?:""
            fileCache = SportPushUrl.fileCache
            AppLogger.logDebugTagged("SportResourceUtils","使用本地运动资源数据")
            // Cleared before getSportResourceData, so a request it starts for missing data isn't
            // dropped at the first check in requestSportResource.
            isRequesting = false
            getSportResourceData(requestTag)
        }
    }

    fun getSportResourceData(requestTag: ScreenFactory) {
        val ld = Locale.getDefault()
        var language = ld.language
        // Only Chinese and Portuguese keep the country: zh with CN gives "zh-CN", while English
        // stays "en".
        if (language == "zh" || language == "pt") {
            language = "$language-" + ld.country
        }

        var isRequest = false
        var isOsdMissing = false
        var isImageMissing = false

        val SportPushOSDModel =
            RealmDatabase.db.query(SportPushOSDModel::class, "lang == \$0", language).first().find()
        if (SportPushOSDModel != null&&SportPushOSDModel.osdData.isNotEmpty()) {
            val gson = Gson()
            val json = SportPushOSDModel.osdData
            // Parses the stored JSON into the type-to-name map that all the name getters return.
            sportMap = gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
            MainActivity.currentPage
        }else{
            isOsdMissing = true
            isRequest = true
        }

        val SportPushImageUrlModel =
            RealmDatabase.db.query(SportPushImageUrlModel::class, "TRUEPREDICATE").first().find()
        if (SportPushImageUrlModel != null&&SportPushImageUrlModel.imageUrlJson?.isNotEmpty() == true) {
            try {
                // On a parse error the old image data stays and isImageMissing remains false, so
                // no request is made for the images.
                tempImageUrl = Gson().fromJson(
                    SportPushImageUrlModel.imageUrlJson,
                    SportPushImageData::class.java
                )
            } catch (e: Exception) {
                AppLogger.TAG
                AppLogger.logError(e)
            }

        }else{
            isImageMissing = true
            isRequest = true
        }

        if(isRequest){
            // The missing flags go in as isUrl and isWrite, so the one-second throttle applies
            // only when both are missing.
            requestSportResource(requestTag, url, isOsdMissing, isImageMissing)
        }


    }
}
