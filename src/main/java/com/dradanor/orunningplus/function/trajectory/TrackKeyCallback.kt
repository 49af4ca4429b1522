package com.dradanor.orunningplus.function.trajectory

import com.google.gson.Gson
import com.dradanor.orunningplus.bean.WeatherKeyModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.io.IOException
import logging.logE
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Runs on an OkHttp worker thread. An empty body, a non-success status, a network failure or a
 * parse exception before the key is delivered passes "" to the callback.
 */
class TrackKeyCallback constructor(val callback: TrajectoryTask) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        logE("请求轨迹key Request failed: ", e.message)
        callback.invoke("")
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.body?.string()
        logE("请求轨迹key json返回：", json?.length?.toString())
        val listener = callback
        if (json.isNullOrEmpty()) {
            listener.invoke("")
        } else {
            var delivered = false
            try {
                GeoLogUtils.logDebug("请求轨迹key json返回")
                // 解析 JSON 数据
                val apiResponse = Gson().fromJson(json, WeatherKeyModel::class.java)
                GeoLogUtils.logDebug("请求轨迹key apiResponse：$apiResponse")
                val status = apiResponse.status == "success"
                if (status) {
                    // 请求成功
                    val data = apiResponse.data.owmKey
                    GeoLogUtils.logDebug("请求轨迹key NetStatus.SUCCESS")
                    // The key goes to the callback before it is saved. If owmKey is null, this
                    // throws; the catch below then passes an empty key.
                    val key = data!!
                    delivered = true
                    listener.invoke(key)
                    SharedPrefsUtils.putValue(data, "track_key")
                    val expiry: Number = apiResponse.data.expiry
                    // The expiry is stored as a long in seconds. MapServiceHelper compares it
                    // against currentTimeMillis / 1000.
                    SharedPrefsUtils.putValue(expiry.toLong(), "track_expiration")
                } else {
                    listener.invoke("")
                    // 请求失败
                }
            } catch (e: Exception) {
                GeoLogUtils.logError(e)
                if (!delivered) listener.invoke("")
            }
        }
    }
}
