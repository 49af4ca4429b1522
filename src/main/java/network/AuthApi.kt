package network

import com.dradanor.orunningplus.bean.IIPIIAuthInfoBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The server that hands out the code a watch needs to finish binding. */
interface AuthApi {
    @GET
    fun getAuthInfo(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @QueryMap crcMap: HashMap<String, String>,
        @Query("addressTag") addressTag: String?,
        @Query("appSecret") appSecret: String?,
    ): Observable<IIPIIAuthInfoBean>
}
