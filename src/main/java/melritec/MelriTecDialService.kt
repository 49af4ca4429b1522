package melritec

import com.dradanor.orunningplus.bean.DialMelriTecBean
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The dial servers that list the watch faces a MelriTec watch can take (WatchfacePresenter): the
 * OTA server, asked with the common parameters, and the plain dial-list server.
 */
interface MelriTecDialService {
    /** The watch faces for the watch's firmware, screen and dial tool version, from the OTA server. */
    @GET(OTA_DIAL_LIST_PATH)
    fun getOtaDialList(
        @Query("rawVersion") rawVersion: String,
        @Query("lcd") lcd: Int,
        @Query("toolVersion") toolVersion: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
    ): Observable<DialMelriTecBean>

    /** The same list from the dial-list server. */
    @GET(DIAL_LIST_PATH)
    fun getHetangDialList(
        @Query("rawVersion") rawVersion: String,
        @Query("lcd") lcd: Int,
        @Query("toolVersion") toolVersion: String,
    ): Observable<DialMelriTecBean>

    companion object {
        /** The request paths are not known from the app's code: these names stand in for them. */
        const val OTA_DIAL_LIST_PATH = "unknown-ota-dial-list-path"
        const val DIAL_LIST_PATH = "unknown-dial-list-path"
    }
}
