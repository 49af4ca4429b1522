/*
 * Handles the reply to a sport push HTTP request: the body is read as JSON, parsed once for its
 * format field, then parsed again into the class for that format. For format "1" two blocking
 * Realm writes follow, and any failure only reaches the log.
 */
package com.dradanor.orunningplus.function.sportPush

import com.google.gson.Gson
import com.dradanor.orunningplus.bean.SportPushBaseResponse
import com.dradanor.orunningplus.bean.ZdSportPushBinResponseFormatOne
import com.dradanor.orunningplus.bean.ZdSportPushBinResponseFormatTwo
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.AppLogger
import app.database.RealmDatabase
import app.dispatch.RealmWriteAction
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * pushId is handed to the second database write together with the parsed format-one data.
 */
class SportPushCallback(val pushId: String) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        AppLogger.logError("请求失败：$e")
    }

    override fun onResponse(call: Call, response: Response) {

        response.body?.let { body ->
            val pushId = pushId
            try {
                AppLogger.logDebug("请求成功！！")
                // The body can be read only once, so this one string feeds both Gson parses.
                val json = body.string()
                val gson = Gson()
                AppLogger.logDebug("请求成功: $json")
                val respone = gson.fromJson(json, SportPushBaseResponse::class.java)
                if (respone.format == "2") {
                    AppLogger.logDebug("")
                    val be = gson.fromJson(json, ZdSportPushBinResponseFormatTwo::class.java)
                } else if (respone.format == "1") {
                    // The writes run in order on the callback thread; if parsing then throws, the
                    // first write stays done.
                    RealmDatabase.db.writeBlocking(RealmWriteBlockTask(11))
                    val data = gson.fromJson(json, ZdSportPushBinResponseFormatOne::class.java)
                    RealmDatabase.db.writeBlocking(
                        RealmWriteAction(26, data, pushId)
                    )

                }
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }

    }

}
