/*
 * Declares two Retrofit form-encoded POSTs to the same checkClockDial.php endpoint, each returning
 * the raw response body as an RxJava Single. Both merge two field maps with a format code, and
 * they differ only in whether a digest field is also sent.
 */
package com.dradanor.orunningplus.function.main.clockface

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface ClockDialCheckService {


    @FormUrlEncoded
    @POST("checkClockDial.php")
    fun checkClockDial(
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("format") formatCode: Int,
        @Field("digest") digest: String
    ): io.reactivex.rxjava3.core.Single<ResponseBody>


    @FormUrlEncoded
    @POST("checkClockDial.php")
    fun checkClockDialWithoutDigest(
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("format") formatCode: Int
    ): io.reactivex.rxjava3.core.Single<ResponseBody>

}
