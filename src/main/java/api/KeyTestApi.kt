package api

import com.dradanor.orunningplus.bean.TestKeyBean
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The key check of the test screen: the common request fields, their CRC fields and the key, sent to the OTA host. */
interface KeyTestApi {
    @FormUrlEncoded
    @POST(".")
    fun testKey(
        @FieldMap params: HashMap<String, String>,
        @FieldMap crcParams: HashMap<String, String>,
        @Field("testKey") key: String
    ): Single<TestKeyBean>?
}
