package api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The firmware (OTA) server: whether newer firmware exists for the watch, and how an update went. */
interface FirmwareApi {
    /** The newest firmware for the watch's [version]: the common part and the device part. */
    @GET("firmware/check")
    fun getFirmwareInfo(
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Query("version") version: String?,
        @Query("testKey") testKey: String?,
    ): Observable<FirmwareCheckInfo>

    /** Reports one update of the watch from [fromVersion] to [targetVersion] and its state. */
    @GET("firmware/report")
    fun reportFirmwareUpdate(
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Query("fromVersion") fromVersion: String?,
        @Query("curVersion") curVersion: String?,
        @Query("targetVersion") targetVersion: String?,
        @Query("updateState") updateState: String?,
    ): Call<ResponseBody>
}

/** The server's answer to a firmware check (parsed with Gson). */
class FirmwareCheckInfo {
    var code: String? = null
    var msg: String? = null
    var data: Data? = null

    /** The newer common firmware and the newer device firmware, each null when there is none. */
    class Data {
        var commonInfo: com.dradanor.orunningplus.bean.FirmVersionBean.DataBean? = null
        var deviceInfo: com.dradanor.orunningplus.bean.FirmVersionBean.DataBean? = null
    }

    override fun toString(): String = "FirmwareCheckInfo(code=$code, msg=$msg)"
}
