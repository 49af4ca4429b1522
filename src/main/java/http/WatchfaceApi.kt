package http

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's fixed (prefab) watch faces for the connected watch, asked by DialSelectPresenter:
 * the common parameters and the CRC map in one form body, with the cached answer's digest when
 * there is one. The answer is a DialBean in JSON.
 */
interface WatchfaceApi {

    @FormUrlEncoded
    @POST("getFixedDial.php")
    fun getFixedDialWithDigest(
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("digest") digest: String
    ): Single<ResponseBody>

    @FormUrlEncoded
    @POST("getFixedDial.php")
    fun getFixedDial(
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>
    ): Single<ResponseBody>
}
