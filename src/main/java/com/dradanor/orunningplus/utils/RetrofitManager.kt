/*
 * Holds one process-wide OkHttp client, built once with persistent cookies, a disk cache, request
 * logging and fixed timeouts, and makes Retrofit instances that all share it. Callers reach the
 * single instance through the companion, and every companion accessor ends in createRetrofit.
 */
package com.dradanor.orunningplus.utils

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.dradanor.orunningplus.AppContextHolder
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import androidx.core.content.ContextCompat
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {

    /**
     * Kotlin initialises this holder object on first access, so the instance and its client are
     * created lazily and only once.
     */
    private object RetrofitHolder {
        val holder = RetrofitManager() //此处对应单例的类名
    }

    val client: OkHttpClient

    /**
     * Cookies are cached in memory and persisted to SharedPreferences, so sessions survive
     * restarts. Responses are cached, up to 10 MiB, under cacheDir/responses.
     */
    init {
        val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(AppContextHolder.getAppContext()))

        val cacheDir = File(AppContextHolder.getAppContext().cacheDir, "responses")
        val cacheSize = 10 * 1024 * 1024L // 10 MiB

        val cache = Cache(cacheDir, cacheSize)
        val cookies = HashMap<String, Any>()
        val loggingInterceptor = LoggingInterceptor(this)


        // Connect, read and write each time out after 30 seconds. The logging interceptor is an
        // application interceptor, so it runs once per call.
        client = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .cache(cache)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each call builds a new Retrofit; only the client is shared between them.
     */
    fun createRetrofit(baseUri:String): Retrofit {
        var newBaseUri = baseUri
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended:
        // api/v1 becomes api/v1/.
        if(!newBaseUri.endsWith("/")){
            newBaseUri = "$newBaseUri/"
        }
        // Replies reach their callbacks on the main thread, as Retrofit hands them over on Android (it tells Android
        // by the VM's name, which a JVM host does not have).
        val r = Retrofit.Builder()
            .baseUrl(newBaseUri)
            .client(client)
            .callbackExecutor(ContextCompat.getMainExecutor(AppContextHolder.getAppContext()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return r.build()
    }

    companion object {
        @get:JvmName("instanceValue") val instance: RetrofitManager = RetrofitHolder.holder

        @JvmStatic
        fun getInstance(): RetrofitManager = instance

        // A Retrofit for the server address, on the shared client.
        @JvmStatic
        fun getRetrofit(baseUri: String): Retrofit = instance.createRetrofit(baseUri)

        fun createRetrofit(baseUri: String): Retrofit = instance.createRetrofit(baseUri)

        @JvmStatic
        fun getRetrofitApi(baseUri: String): Retrofit = instance.createRetrofit(baseUri)

        @JvmStatic
        fun retrofit(baseUri: String): Retrofit = instance.createRetrofit(baseUri)
    }

}
