package api

import com.dradanor.orunningplus.bean.WeatherEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Current weather at a coordinate from the configured weather URL: latitude, longitude, key,
 * units and language, plus (for the app's own hosts) the common request parameters and their CRC.
 */
interface WeatherApi {
    @GET
    fun getWeatherWithParams(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcParams: HashMap<String, String>,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") key: String,
        @Query("units") units: String,
        @Query("lang") lang: String,
    ): Observable<WeatherEntity>

    @GET
    fun getWeather(
        @Url url: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") key: String,
        @Query("units") units: String,
        @Query("lang") lang: String,
    ): Observable<WeatherEntity>

    @FormUrlEncoded
    @POST
    fun postWeather(
        @Url url: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("appid") key: String,
        @Field("units") units: String,
        @Field("lang") lang: String,
    ): Observable<WeatherEntity>

    /** City search by name on the configured find URL (signed form for the app's own hosts). */
    @FormUrlEncoded
    @POST
    fun getWeatherCityByGps(
        @Url url: String,
        @FieldMap params: HashMap<String, String>,
        @FieldMap crcParams: HashMap<String, String>,
        @Field("q") query: String,
        @Field("units") units: String,
        @Field("appid") key: String,
    ): Call<ResponseBody>

    @GET
    fun getWeatherCityByCityNameGet(
        @Url url: String,
        @Query("q") query: String,
        @Query("units") units: String,
        @Query("appid") key: String,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun getWeatherCityByCityNamePost(
        @Url url: String,
        @Field("q") query: String,
        @Field("units") units: String,
        @Field("appid") key: String,
    ): Call<ResponseBody>
}
