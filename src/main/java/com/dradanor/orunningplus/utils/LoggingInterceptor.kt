/*
 * Logs each HTTP exchange that passes through the shared OkHttp client. When the is_request_log
 * preference is on, it also writes the exchange to the Realm database and posts it on the event
 * bus. The response body is read once into a string and then rebuilt, so Retrofit's converters
 * still receive the same content.
 */
package com.dradanor.orunningplus.utils

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.JsonParser
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.manager.HealthDataManager
import app.database.RealmDatabase
import event.EventMessage
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.callbacks.EventBus

class LoggingInterceptor(private val retrofitManager:RetrofitManager) : Interceptor {

    @SuppressLint("LogNotTimber")
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Wall-clock start time; the duration below is the milliseconds spent in the rest of the
        // chain, including the network.
        val st = System.currentTimeMillis()
        val originalResponse = chain
            .run {
                proceed(chain.request())

            }
        val duration = System.currentTimeMillis() - st
        val responseBody = originalResponse.body!!.contentType()
        // string() consumes the body stream, so the response returned at the end gets a new body
        // built from this string with the original content type.
        val rawJson = originalResponse.body!!.string()

        with(retrofitManager) {
            Log.d("RetrofitUtil", "----------Request Start----------------")
            Log.d("RetrofitUtil", "| $request")
            Log.d("RetrofitUtil", "| ${request.body}")
            Log.d("RetrofitUtil", "| Response:${rawJson}")
            Log.d("RetrofitUtil", "----------Request End:" + duration + "毫秒----------")
        }
        if(SharedPrefsUtils.getBoolean("is_request_log",false)){
            // writeBlocking makes this interceptor wait for the Realm write, under the current
            // account key, before the response moves on.
            val currentAccountKey = HealthDataManager.getCurrentAccountKey()
            RealmDatabase.db.writeBlocking(
                WeatherBindTask(currentAccountKey,request, 13,rawJson)
            )
            try {
                // A JSON object whose msg field is a string posts only that text, so {"msg":"ok"}
                // posts ok. A body that is not JSON, or has no msg, throws, and the catch posts
                // the whole body instead.
                val rawJson = JsonParser.parseString(rawJson).asJsonObject["msg"].asString
                EventBus.getDefault().post(EventMessage("RETROFIT_LOG", rawJson!!))
            }catch (e: java.lang.Exception){
                EventBus.getDefault().post(EventMessage("RETROFIT_LOG", rawJson))
            }
        }
        return originalResponse
            .newBuilder()
            .body(rawJson.toResponseBody(responseBody))
            .build()
    }

}
