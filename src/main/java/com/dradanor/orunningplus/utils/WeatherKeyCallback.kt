/*
 * Handles the response to a weather key request. The JSON body is parsed into WeatherKeyModel. On
 * status "success", the owmKey goes to the callback and is then stored with its expiry through
 * SharedPrefsUtils. A network failure, an empty or null body, any other status, or a parse error
 * passes "" instead.
 */
package com.dradanor.orunningplus.utils

import com.google.gson.Gson
import com.dradanor.orunningplus.bean.WeatherKeyModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class WeatherKeyCallback(val callback: (String) -> Unit) : Callback {
    /**
     * A failed request passes "" to callback.
     */
    override fun onFailure(call: Call, e: IOException) {
        AppLogger.d("请求天气key Request failed: ${e.message}")
        callback("")
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read once, and a null body counts as empty.
        val responseBody = response.body?.string()
        if (!responseBody.isNullOrEmpty()) {
            var delivered = false
            try {
                AppLogger.d("请求天气key json返回：$responseBody")
                val gson = Gson()
                val apiResponse =
                    gson.fromJson(responseBody, WeatherKeyModel::class.java)

                AppLogger.d("请求天气key apiResponse：$apiResponse")
                // 检查响应状态
                if (apiResponse.status == "success") {
                    val owmKey = apiResponse.data.owmKey
                    AppLogger.d("请求天气key NetStatus.SUCCESS：$owmKey")
                    // This is set before the callback, so an exception thrown by the callback or
                    // by the later stores does not trigger a second call with "".
                    delivered = true
                    callback(owmKey)
                    SharedPrefsUtils.putValue(owmKey, "open_weather_key")

                    //缓存天气key的时间
                    val expiry = apiResponse.data.expiry
                    // The expiry is stored after the key, so if this step fails the key has
                    // already been delivered and saved.
                    SharedPrefsUtils.putValue(expiry.toLong(), "expiration")
                } else {
                    // 处理错误响应
                    callback("")
                }
            } catch (e: Exception) {
                // Parse errors are logged and, if no key was delivered yet, "" is passed.
                AppLogger.e(e)
                if (!delivered) callback("")
            }
        } else {
            callback("")
        }
    }
}
