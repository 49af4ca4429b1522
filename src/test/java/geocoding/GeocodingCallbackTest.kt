/*
 * Sends GeocodingCallback canned Retrofit replies, and runs a real place search against a closed
 * local port, to check which of the callback's two lambdas each reply reaches. The first test
 * calls onResponse directly. The second goes through MapServiceHelper.geocodeCity, after pointing
 * a DialManager resolver setting at the dead port and clearing the cached key, and restores that
 * setting afterwards.
 */
package geocoding

import app.device.DialManager
import com.dradanor.orunningplus.bean.GeocodeResponse
import com.dradanor.orunningplus.function.trajectory.MapServiceHelper
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The place search reply reaches the search screens as the list of places (GeocodeResponse) they show. */
@RunWith(RobolectricTestRunner::class)
class GeocodingCallbackTest {

    @Test
    fun placeArrayBecomesRowsAndOtherRepliesFail() {
        var rows: Any? = null
        var failure: Any? = null
        // The first lambda receives the parsed rows and the second receives the failure. Both are
        // captured as Any?, so the asserts below cast them.
        val callback = GeocodingCallback({ rows = it }, { failure = it })
        val json = "application/json".toMediaType()
        // A Call proxy that answers every method with null; the reply itself is handed straight to
        // onResponse.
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
        // A JSON object where an array of places is expected goes to the failure lambda with
        // "Error".
        callback.onResponse(
            call,
            Response.success("""{"error":"no key"}""".toResponseBody(json))
        )
        assertEquals("Error", failure)
    }

    /** A place search whose key server cannot be reached ends on the search's failure ("Error") rather than waiting forever. */
    @Test
    fun unreachableKeyServerFailsTheSearch() {
        val resolver = DialManager.getInstance().getResolver()
        val before = resolver.getValueAsString("rp_geocodemaps_keys_url")
        // Binding port 0 picks a free loopback port, and closing the socket at once leaves a port
        // with no listener, so the key fetch is refused quickly.
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        resolver.put("rp_geocodemaps_keys_url", "http://127.0.0.1:$closedPort/key")
        // Without a cached key the search has to fetch one from the unreachable URL.
        SharedPrefsUtils.preferences.edit().remove("geocode_key").commit() // no key cached from an earlier fetch
        val failure = ArrayBlockingQueue<String>(1)
        try {
            MapServiceHelper().geocodeCity("lakeside", { _: Any? -> }, { e: Any? -> failure.put(e.toString()) })
            // poll waits at most 10 seconds and returns null if nothing arrives, so a search that
            // never reports fails the assert instead of hanging the test.
            assertEquals("Error", failure.poll(10, TimeUnit.SECONDS))
        } finally {
            // The resolver comes from DialManager.getInstance(), so the original URL is put back
            // for later tests.
            resolver.put("rp_geocodemaps_keys_url", before)
        }
    }
}
