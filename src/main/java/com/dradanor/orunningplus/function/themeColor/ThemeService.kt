package com.dradanor.orunningplus.function.themeColor

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ThemeService {

    /** Asks for the theme set; the common parameters, their CRC map and the digest held go in one form. */
    @FormUrlEncoded
    @POST("requestThemeUse.php")
    fun requestThemeUsePost(
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("digest") digest: String
    ): Observable<ThemeColorBean>
}
