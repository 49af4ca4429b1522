package com.dradanor.orunningplus.function.trajectory

import com.google.gson.Gson
import com.dradanor.orunningplus.bean.WeatherKeyModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import logging.ZdLogUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class GeocodeKeyCallback(private val callback: (String) -> Any?) : Callback {

    /**
     * Logged, and the callback gets an empty string to signal that no key is available.
     */
    override fun onFailure(call: Call, e: IOException) {
        ZdLogUtils.v("请求地理编码key Request failed: ", e.message)
        callback("")
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp's body can be read only once, so the text is kept in responseBody.
        val responseBody: String? = response.body?.string()
        // The response carries the key, so only its length is logged
        ZdLogUtils.v("请求地理编码key json返回：", "${responseBody?.length ?: 0}")
        // An empty string signals no key to the callback.
        if (responseBody.isNullOrEmpty()) {
            callback("")
        } else {
            var delivered = false
            try {
                GeoLogUtils.d("请求地理编码key json返回：${responseBody.length}")
                val apiResponse = Gson().fromJson(responseBody, WeatherKeyModel::class.java)
                GeoLogUtils.d("请求地理编码key apiResponse：${apiResponse.status}")
                apiResponse.run {
                    if (status == "success") {
                        val owmKey = data.owmKey
                        GeoLogUtils.d("请求地理编码key NetStatus.SUCCESS：***")
                        // A null owmKey throws here; the catch below then passes an empty key
                        // and nothing is cached.
                        val key = owmKey!!
                        delivered = true
                        callback(key)
                        SharedPrefsUtils.putValue(owmKey, "geocode_key")
                        // Key and expiry are cached only after the callback has already run.
                        SharedPrefsUtils.putValue(data.expiry.toLong(), "geocode_expiration")
                    } else {
                        callback("")
                    }
                }
            } catch (e: Exception) {
                // Parse errors are logged and, if no key was delivered yet, an empty string is passed.
                GeoLogUtils.e(e)
                if (!delivered) callback("")
            }
        }
    }
}
