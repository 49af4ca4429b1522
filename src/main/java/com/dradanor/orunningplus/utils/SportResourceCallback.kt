/*
 * Handles the reply to a request for sport-mode resource links. It parses the JSON body into
 * SportUrlBean and caches its three URLs on SportResourceLoader. It then compares the OSD and icon
 * URLs with the first stored SportPushUrlModel. For a changed link, or when a force flag is set,
 * it enqueues a follow-up download. It then stores the constructor's json through RealmWriteAction
 * and saves the fetch time and current device address in shared preferences.
 * SportResourceLoader.requesting is cleared on both failure and response.
 */
package com.dradanor.orunningplus.utils

import app.ui.factory.ScreenFactory
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dradanor.db.model.SportPushUrlModel
import com.dradanor.orunningplus.bean.SportUrlBean
import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import com.dradanor.orunningplus.manager.ManagerFactory
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import network.HttpMethodUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import app.database.RealmDatabase
import java.io.IOException

class SportResourceCallback(
    private val listener: ScreenFactory,
    private val json: String,
    private val forceRefresh: Boolean,
    private val forceUpdate: Boolean
) : Callback {

    /**
     * A network failure only logs and clears the in-flight flag; nothing is cached or written.
     */
    override fun onFailure(call: Call, e: IOException) {
        GeoLogUtils.logError("请求失败：$e")
        SportResourceLoader.requesting = false
    }

    override fun onResponse(call: Call, response: Response) {
        SportResourceLoader.requesting = false
        val responseBody = response.body
        // With a null body nothing else happens beyond clearing the flag.
        if (responseBody != null) {
            GeoLogUtils.logDebugTagged("SportResourceUtils", "请求成功！-！")
            try {
                val jsonString = responseBody.string()
                // Text that parses but is not a JSON object, such as an array, is ignored.
                // Unparseable text throws and is logged by the catch below.
                if (JsonParser.parseString(jsonString).isJsonObject) {
                    GeoLogUtils.logDebugTagged(
                        "SportResourceUtils",
                        "请求运动链接：$jsonString"
                    )

                    val responseResult = Gson().fromJson(jsonString, SportUrlBean::class.java)

                    GeoLogUtils.logDebugTagged(
                        "SportResourceUtils",
                        "请求返回结果：${responseResult.getGetSportModeICON_url()}"
                    )
                    GeoLogUtils.logDebugTagged(
                        "SportResourceUtils",
                        "请求返回结果：${responseResult.getGetSportModeBIN_url()}"
                    )
                    GeoLogUtils.logDebugTagged(
                        "SportResourceUtils",
                        "请求返回结果：${responseResult.getGetSportModeOSD_url()}"
                    )

                    // Both flags start true, so with no stored model both downloads run. Null URLs
                    // are cached as empty strings.
                    var responseNameBool = true
                    var responseFileBool = true
                    SportResourceLoader.nameCache = responseResult.getGetSportModeICON_url() ?: ""
                    SportResourceLoader.descriptionCache = responseResult.getGetSportModeOSD_url() ?: ""
                    SportResourceLoader.fileCache = responseResult.getGetSportModeBIN_url() ?: ""
                    val sportPushUrl: SportPushUrlModel? = RealmDatabase.db
                        .query<SportPushUrlModel>("TRUEPREDICATE")
                        .find().firstOrNull()
                    // The names cross over. responseNameBool compares the OSD URL and gates the
                    // download of descriptionCache. responseFileBool compares the icon URL and
                    // gates the download of nameCache. For example, if the stored osdUrl matches
                    // and iconUrl differs, only the nameCache download runs, unless forceRefresh
                    // is set. The BIN URL is cached but never compared or downloaded here.
                    if (sportPushUrl != null) {
                        responseNameBool = sportPushUrl.osdUrl != SportResourceLoader.descriptionCache
                        responseFileBool = sportPushUrl.iconUrl != SportResourceLoader.nameCache
                    }

                    if (forceRefresh || responseNameBool) {
                        val request = HttpMethodUtils.buildRequest( SportResourceLoader.descriptionCache, true, false)
                        val client = OkHttpClient()
                        // Each download uses a new OkHttpClient, and the result goes to
                        // GeoLogUtils(9, listener).
                        client.newCall(request.build()).enqueue(GeoLogUtils(9, listener))
                    }
                    if(forceUpdate || responseFileBool){
                        val request = HttpMethodUtils.buildRequest( SportResourceLoader.nameCache, true, false)
                        val client = OkHttpClient()
                        client.newCall(request.build()).enqueue(GeoLogUtils(8, ManagerFactory(28)))
                    }

                    // This writeBlocking runs on the OkHttp callback thread with the json given to
                    // the constructor, not the response body. It runs whether or not any download
                    // was enqueued.
                    RealmDatabase.db.writeBlocking(RealmWriteAction(json, 11))
                    //保存 获取成功的日期
                    SharedPrefsUtils.putValue(System.currentTimeMillis() / 1000, "sport_mode_shielding_time")
                    // If reading the current device throws, the catch logs it after the Realm
                    // write and fetch time have already been saved.
                    val deviceAddress = ManagerHolder.getSettingsManager().getCurrentDevice().address
                    SharedPrefsUtils.putValue(deviceAddress, "sport_model_device")
                }
            } catch (e: Exception) {
                // Parse, Realm and preference errors all end here and are logged, not rethrown.
                GeoLogUtils.logError(e)
            }
        }
    }
}
