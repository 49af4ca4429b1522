package geocoding

import okhttp3.ResponseBody
import com.google.gson.Gson
import com.dradanor.orunningplus.bean.GeocodeResponse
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
        @Field("q") query: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>

    @GET("{path}")
    fun getGaodeMapApi(
        @Path(value = "path", encoded = true) path: String,
        @Query("q") query: String,
        @Query("key") apiKey: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{path}")
    fun getKaKaoMapApi(
        @Path(value = "path", encoded = true) path: String,
        @Field("q") query: String,
        @Field("key") apiKey: String
    ): Call<ResponseBody>
}

/**
 * The search reply's callback: a JSON array of places (Nominatim's form) goes to [onResult] as a list of
 * GeocodeResponse, the form the search screens read; any other reply gives [onFailure] "Error", a failed request the
 * exception.
 */
class GeocodingCallback(
    private val onResult: (Any?) -> Any?,
    private val onFailure: (Any?) -> Any?,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val places = try {
            Gson().fromJson(response.body()?.string() ?: "", Array<GeocodeResponse>::class.java)!!.toList()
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
