package geocoding

import com.dradanor.orunningplus.bean.GeocodeResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The place search reply reaches the search screens as the list of places (GeocodeResponse) they show. */
@RunWith(RobolectricTestRunner::class)
class GeocodingCallbackTest {

    @Test
    fun placeArrayBecomesRowsAndOtherRepliesFail() {
        var rows: Any? = null
        var failure: Any? = null
        val callback = GeocodingCallback({ rows = it }, { failure = it })
        val json = "application/json".toMediaType()
        @Suppress("UNCHECKED_CAST")
        val call = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(retrofit2.Call::class.java)
        ) { _, _, _ -> null } as retrofit2.Call<okhttp3.ResponseBody>
        callback.onResponse(
            call,
            Response.success("""[{"display_name":"Berlin","lat":"52.52","lon":"13.40"}]""".toResponseBody(json))
        )
        val place = (rows as List<*>).single() as GeocodeResponse
        assertEquals(listOf("Berlin", "52.52", "13.40"), listOf(place.display_name, place.lat, place.lon))
        callback.onResponse(
            call,
            Response.success("""{"error":"no key"}""".toResponseBody(json))
        )
        assertEquals("Error", failure)
    }
}
