package api

import com.dradanor.orunningplus.bean.SportBinItem
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The servers that list the sport files a watch can take (SportPushActivity): the OTA server,
 * asked with the common parameters, and the plain sport-bin list server.
 */
interface SportBinApi {
    /** The sport files for the watch's firmware [version], from the OTA server. */
    @GET(OTA_SPORT_BIN_LIST_PATH)
    fun getOtaSportBinList(
        @Query("version") version: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<SportBinItem>

    /** The sport files for the watch's firmware [version], from the sport-bin list server. */
    @GET(SPORT_BIN_LIST_PATH)
    fun getSportBinList(@Query("version") version: String): Observable<SportBinItem>

    companion object {
        /** The request paths are not known from the app's code: these names stand in for them. */
        const val OTA_SPORT_BIN_LIST_PATH = "unknown-ota-sport-bin-list-path"
        const val SPORT_BIN_LIST_PATH = "unknown-sport-bin-list-path"
    }
}
