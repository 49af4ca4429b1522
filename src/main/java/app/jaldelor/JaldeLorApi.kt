/*
 * Declares Retrofit endpoints for the quote background and the quote text, each as a GET and a
 * form-encoded POST. @Url replaces the base URL on every call, so a service built for one host can
 * reach any path on it. GET variants send params and deviceMap as query parameters and POST
 * variants send them as form fields. The text calls also add quotelang, and each call returns an
 * RxJava Single of the parsed body.
 */
package app.jaldelor

import com.dradanor.orunningplus.bean.JaldeLorBackgroundJsonBean
import com.dradanor.orunningplus.bean.JaldeLorBackgroundResponse
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface JaldeLorApi {

    @GET
    fun getQuoteBackground(@Url url: String, @QueryMap params: HashMap<String, String>, @QueryMap deviceMap:HashMap<String,String>): Single<JaldeLorBackgroundResponse>

    @FormUrlEncoded
    @POST
    fun postQuoteBackground(@Url url: String, @FieldMap params: HashMap<String, String>, @FieldMap deviceMap:HashMap<String,String>): Single<JaldeLorBackgroundResponse>


    @GET
    fun getQuoteText(@Url url: String, @QueryMap params: HashMap<String, String>, @QueryMap deviceMap:HashMap<String,String>, @Query("quotelang") quotelang: String): Single<JaldeLorBackgroundJsonBean>

    @FormUrlEncoded
    @POST
    fun postQuoteText(@Url url: String, @FieldMap params: HashMap<String, String>, @FieldMap deviceMap:HashMap<String,String>, @Field("quotelang") quotelang: String): Single<JaldeLorBackgroundJsonBean>
}
