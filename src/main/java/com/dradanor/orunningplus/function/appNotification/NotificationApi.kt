package com.dradanor.orunningplus.function.appNotification

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The resources server the device sync asks for its notification/dial preview: the full URL, the
 * common parameters and their CRC parameters, by GET or POST, with or without the stored digest
 * as the body. The answer is read raw.
 */
interface NotificationApi {
    @GET
    fun get(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<ResponseBody>

    @HTTP(method = "GET", hasBody = true)
    fun getWithBody(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Body body: RequestBody,
    ): Observable<ResponseBody>

    @POST
    fun post(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<ResponseBody>

    @POST
    fun postWithBody(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Body body: RequestBody,
    ): Observable<ResponseBody>
}
