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
     * Only logged; the callback is never invoked, so the caller gets no key and no error.
     */
    override fun onFailure(call: Call, e: IOException) {
        ZdLogUtils.v("请求地理编码key Request failed: ", e.message)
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
            try {
                GeoLogUtils.d("请求地理编码key json返回：${responseBody.length}")
                val apiResponse = Gson().fromJson(responseBody, WeatherKeyModel::class.java)
                GeoLogUtils.d("请求地理编码key apiResponse：${apiResponse.status}")
                apiResponse.run {
                    if (status == "success") {
                        val owmKey = data.owmKey
                        GeoLogUtils.d("请求地理编码key NetStatus.SUCCESS：***")
                        // A null owmKey throws here and the catch below only logs it, so the
                        // callback is not called and nothing is cached.
                        callback(owmKey!!)
                        SharedPrefsUtils.putValue(owmKey, "geocode_key")
                        // Key and expiry are cached only after the callback has already run.
                        SharedPrefsUtils.putValue(data.expiry.toLong(), "geocode_expiration")
                    } else {
                        callback("")
                    }
                }
            } catch (e: Exception) {
                // Parse errors are only logged; the callback is not invoked.
                GeoLogUtils.e(e)
            }
        }
    }
}
