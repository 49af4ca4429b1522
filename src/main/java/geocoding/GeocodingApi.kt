package geocoding

import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The name of the request field that carries the searched text. The callers only pass the text;
 * the field's name on the configured geocoding server is not known, so it stays on this constant.
 */
const val SEARCH_TEXT_FIELD_UNKNOWN = "search_text_field_unknown"

/**
 * Forward geocoding (place search) on the configured geocoding host, as MapServiceHelper's
 * geocodeCity asks for it: signed for the app's own hosts, else a plain GET or form POST, the same
 * three forms as the reverse lookup in mapapi.ApiService.
 */
interface GeocodingApi {
    @FormUrlEncoded
    @POST("{path}")
    fun getFKMapApi(
        @Path(value = "path", encoded = true) path: String,
        @FieldMap map: HashMap<String, String>,
        @FieldMap crcMap: HashMap<String, String>,
        @Field(SEARCH_TEXT_FIELD_UNKNOWN) query: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>

    @GET("{path}")
    fun getGaodeMapApi(
        @Path(value = "path", encoded = true) path: String,
        @Query(SEARCH_TEXT_FIELD_UNKNOWN) query: String,
        @Query("key") apiKey: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{path}")
    fun getKaKaoMapApi(
        @Path(value = "path", encoded = true) path: String,
        @Field(SEARCH_TEXT_FIELD_UNKNOWN) query: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>
}

/**
 * The search reply's callback: a JSON array of places goes to [onResult] as a list of string maps
 * (the form the search screens show); any other reply gives [onFailure] "Error", a failed request
 * the exception.
 */
class GeocodingCallback(
    private val onResult: (Any?) -> Any?,
    private val onFailure: (Any?) -> Any?,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val places = try {
            val array = JSONArray(response.body()?.string() ?: "")
            ArrayList<HashMap<String, String?>>().apply {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    val map = HashMap<String, String?>()
                    item.keys().forEach { key -> map[key] = item.opt(key)?.toString() }
                    add(map)
                }
            }
        } catch (e: Exception) {
            onFailure.invoke("Error")
            return
        }
        onResult.invoke(places)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onFailure.invoke(t)
    }
}
