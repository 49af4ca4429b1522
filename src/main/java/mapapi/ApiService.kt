package mapapi

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The geocoding and routing service of the planning screens. The path is the configured URL's
 * path; answers are read as raw JSON by their callbacks.
 */
interface ApiService {

    /** Reverse geocoding by query string. */
    @GET("{path}")
    fun reverseGeocode(
        @Path(value = "path", encoded = true) path: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("key") apiKey: String
    ): Call<ResponseBody>

    /** Reverse geocoding as a form post. */
    @FormUrlEncoded
    @POST("{path}")
    fun reverseGeocodeV2(
        @Path(value = "path", encoded = true) path: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>

    /** Reverse geocoding through the app's own server, with the common parameters and their CRC map. */
    @FormUrlEncoded
    @POST("{path}")
    fun reverseGeocodeSigned(
        @Path(value = "path", encoded = true) path: String,
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>

    /** A route between the points of the JSON body; the key goes in the Authorization header. */
    @POST("{path}")
    fun route(
        @Path(value = "path", encoded = true) path: String,
        @Header("Authorization") apiKey: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /** A route through the app's own server, with the common parameters and their CRC map. */
    @FormUrlEncoded
    @POST("{path}")
    fun routeSigned(
        @Path(value = "path", encoded = true) path: String,
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field("start") start: String,
        @Field("end") end: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>
}
