package api

import com.dradanor.orunningplus.bean.DialInfoComplex
import com.dradanor.orunningplus.bean.MelriTecDialCustomInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The dial server: the custom dials that fit the watch's version, LCD and tool version. */
interface DialApi {
    /** The custom dials for the watch, through the OTA server with the common server parameters. */
    @GET("dial/custom")
    fun fetchDialInfo(
        @Query("hardwareInfo") raw: String,
        @Query("lcd") lcd: Int,
        @Query("toolVersion") tool: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<MelriTecDialCustomInfo>

    /** The custom dials for the watch's LCD and tool version, from the dial server itself. */
    @GET("dial/custom")
    fun fetchDialInfoSimple(
        @Query("lcd") lcd: Int,
        @Query("toolVersion") tool: String,
    ): Observable<MelriTecDialCustomInfo>

    /** The custom GUI dials for the watch, through the OTA server with the common server parameters. */
    @GET("dial/customgui")
    fun fetchDialInfoGui(
        @Query("hardwareInfo") raw: String,
        @Query("lcd") lcd: Int,
        @Query("toolVersion") tool: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<DialInfoComplex>

    /** The custom GUI dials of [type] for the watch, from the dial server itself. */
    @GET("dial/customgui")
    fun fetchDialInfoGuiByType(
        @Query("hardwareInfo") raw: String,
        @Query("lcd") lcd: Int,
        @Query("toolVersion") tool: String,
        @Query("type") type: String,
    ): Observable<DialInfoComplex>
}
