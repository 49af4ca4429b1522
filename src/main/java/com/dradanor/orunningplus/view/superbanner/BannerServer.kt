package com.dradanor.orunningplus.view.superbanner

import com.dradanor.db.model.BannerModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The banner server: the banner list for this app and screen size (dp), sent with the common
 * parameters and their CRC values, by GET or by form POST as the banner URL asks. The digest
 * variants also send the digest of the banners already cached.
 */
interface BannerServer {

    @GET
    fun bannersGet(
        @Url url: String,
        @QueryMap map: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Query("width") width: Int,
        @Query("height") height: Int
    ): Observable<BannerModel>

    @GET
    fun bannersDigestGet(
        @Url url: String,
        @QueryMap map: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Query("digest") digest: String
    ): Observable<BannerModel>

    @FormUrlEncoded
    @POST
    fun bannersPost(
        @Url url: String,
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("width") width: Int,
        @Field("height") height: Int
    ): Observable<BannerModel>

    @FormUrlEncoded
    @POST
    fun bannersDigestPost(
        @Url url: String,
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("width") width: Int,
        @Field("height") height: Int,
        @Field("digest") digest: String
    ): Observable<BannerModel>
}
