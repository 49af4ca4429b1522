/*
 * Prepares geocoding and route requests and hands each one an API key. Endpoint URLs come from
 * JSON config, with built-in defaults. A key is taken from a configured JSON array, indexed by the
 * device id. If the array is empty, a cached key in SharedPrefsUtils is used while it has not
 * expired; otherwise a new key is fetched over HTTP. A task object (DayBlockingTask or
 * TrajectoryTask) captures the URL, the inputs and the callbacks, and the request starts once that
 * task is invoked with a key.
 */
package com.dradanor.orunningplus.function.trajectory

import com.google.android.gms.maps.model.LatLng
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.getConfigString
import app.device.TelephonyUtils
import http.HttpMethodUtils
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class MapServiceHelper {


    /**
     * 正向地址转换
     */
    fun geocodeCity(city: String, onSuccess: Function1<*, Unit>, onFailure: Function1<*, Unit>) {
        // Type 0 selects the "forward" URL from config.
        val apiUrl = getGeocodeUrl(0)
        // resolveApiKey may call the task right away or later, from an OkHttp thread, once a key
        // has been fetched.
        resolveApiKey(DayBlockingTask(this, apiUrl, onFailure as (Any?) -> Any?, city, onSuccess as (Any?) -> Any?))
    }

    /**
     * 反向地理编码
     *
     * @param lat       纬度
     * @param lon       经度
     */
    fun reverseGeocode(
        lat: String,
        lon: String,
        onSuccess: Function1<*, Any?>,
        onFailure: Function1<*, Any?>
    ) {
        // Type 1 selects the "reverse" URL.
        val apiUrl = getGeocodeUrl(1)
        resolveApiKey(TrajectoryTask(this, Ref.ObjectRef<Any?>().also { it.element = apiUrl }, onFailure as (Any?) -> Unit, lat, lon, onSuccess as (Any?) -> Unit))
    }

    /**
     * 路径规划
     *
     * @param profile 0 步行  1 驾车
     * @param start       起点
     * @param end         终点
     */
    fun requestRoute(
        profile: Int,
        start: LatLng,
        end: LatLng,
        onSuccess: Function1<*, Unit>,
        onFailure: Function0<Unit>
    ) {
        // For profile 0 or 1 this default is replaced below by the configured URL. If the config
        // is empty or unreadable, this URL is kept.
        var apiUrl = "https://api.openrouteservice.org/v2/directions/foot-walking/geojson"
        val url = getConfigString("rp_ors_directions_url")
        var walkUrl = ""
        var drive = ""
        if (url.ifEmpty { "" }.isNotEmpty()) {
            try {
                val json = getConfigString("rp_ors_directions_url").ifEmpty { "" }
                val jsonObject = JSONObject(json)
                walkUrl = jsonObject.getString("walk")
                drive = jsonObject.getString("drive")
                try {
                    GeoLogUtils.logDebug("输出walkUrlwalkUrl${walkUrl}  == ${drive}  == ${jsonObject}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                walkUrl = ""
                e.printStackTrace()
            }
        }
        // Any profile other than 0 or 1 keeps the foot-walking default, whatever the config says.
        when (profile) {
            0 -> {
                if (walkUrl.isNotEmpty()) apiUrl = walkUrl
            }
            1 -> {
                if (drive.isNotEmpty()) apiUrl = drive
            }
        }
        var startLat = start.latitude
        var startLng = start.longitude
        var endLat = end.latitude
        var endLng = end.longitude
        // Only the start point decides whether to convert, and the end point is converted the same
        // way. Inside China, both points go from GCJ-02 to WGS-84 before the request.
        val outOfChina = GeoLogUtils.isOutOfChina(startLat, startLng)
        if (!outOfChina) {
            val s = GeoLogUtils.gcjToWgs(startLat, startLng)
            val e = GeoLogUtils.gcjToWgs(endLat, endLng)
            startLat = s.latitude
            startLng = s.longitude
            endLat = e.latitude
            endLng = e.longitude
        }
        // The task holds the URL, the failure callback and both points, and it runs the request
        // when it is invoked with a key.
        val task = TrajectoryTask(
            this, Ref.ObjectRef<Any?>().also { it.element = apiUrl }, onFailure,
            Ref.ObjectRef<Any?>().also { it.element = LatLng(startLat, startLng) },
            Ref.ObjectRef<Any?>().also { it.element = LatLng(endLat, endLng) }, onSuccess as (Any?) -> Unit
        )
        val remote = if (TelephonyUtils.sharedInstance.remoteEnabled) {
            ComponentUtilsAliases.l("rp_ors_keys_array", "getValueAsString(...)")
        } else {
            ComponentUtilsAliases.k("rp_ors_keys_array")
        }
        val apiKey = ArrayList<String>()
        // If parsing fails partway through, the keys added before the failure stay in the list.
        try {
            val jsonArray = JSONArray(remote)
            val length = jsonArray.length()
            for (i in 0 until length) { // 遍历JSONArray中的每个元素
                val `object` = jsonArray.getString(i) // 获取每个元素的字符串表示形式
                apiKey.add(`object`)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (apiKey.isNotEmpty()) {
            val id = OSportApplication.commonServerParameter.androidId()
            // The last four characters of the android id are read as hex and reduced modulo the
            // key count. For example, "1a2b" gives 6699, and 6699 % 4 = 3 with four keys. The same
            // device therefore keeps the same key while the list size stays the same.
            if (id.length >= 4) {
                val substring = id.substring(id.length - 4, id.length)
                val i = substring.toInt(16) % apiKey.size
                task.invoke(apiKey[i])
            } else {
                task.invoke(apiKey[0])

            }
        } else {
            val apiKey = SharedPrefsUtils.getString("track_key", "")
            if (apiKey!!.isNotEmpty()) {
                // The expiry is stored in seconds. The default of -99999999 makes a key with no
                // stored expiry count as expired. A current time equal to the expiry still counts
                // as valid.
                val expirationTime = SharedPrefsUtils.getLong("track_expiration", -99999999)
                val currentTime = System.currentTimeMillis() / 1000 // 获取当前系统时间（单位：秒）
                // 检查过期时间是否小于当前系统时间
                if (currentTime > expirationTime) {
                    // If the key URL is empty or "X", requestRouteKey returns without calling the
                    // task, so neither the success nor the failure callback runs.
                    requestRouteKey(task)

                } else {
                    task.invoke(apiKey)
                }


            } else {
                requestRouteKey(task)


            }
        }
    }


    /**
     * 获取地理编码地址
     */
    fun getGeocodeUrl(type: Int): String {
        // This is the default for every type. A reverse lookup keeps this search URL unless the
        // config parses.
        var url = "https://geocode.maps.co/search"
        val urlString = getConfigString("rp_geocodemaps_url").ifEmpty { "" }
        if (urlString.isNotEmpty()) {
            try {
                // getString throws if either "forward" or "reverse" is missing, so both keys must
                // be present before either one is used.
                val jsonObject = JSONObject(getConfigString("rp_geocodemaps_url"))
                val forward = jsonObject.getString("forward")
                val reverse = jsonObject.getString("reverse")
                when (type) {
                    0 -> {
                        url = forward
                    }
                    1 -> {
                        url = reverse

                    }
                }
            } catch (e: Exception) {
                // 处理 JSON 解析异常
                e.printStackTrace()

            }
        }

        return url

    }

    /**
     * 初始化地理编码key
     */
    fun resolveApiKey(onSuccess: (String) -> Any?) {
        // Follows the same selection as requestRoute, but reads the geocodemaps key array and URL
        // and uses the geocode_key and geocode_expiration prefs.
        val remote = if (TelephonyUtils.sharedInstance.remoteEnabled) {
            ComponentUtilsAliases.l("rp_geocodemaps_keys_array", "getValueAsString(...)")
        } else {
            ComponentUtilsAliases.k("rp_geocodemaps_keys_array")
        }

        val apiKey = ArrayList<String>()
        try {
            val jsonArray = JSONArray(remote)
            val length = jsonArray.length()
            for (i in 0 until length) { // 遍历JSONArray中的每个元素
                val `object` = jsonArray.getString(i) // 获取每个元素的字符串表示形式
                apiKey.add(`object`)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (apiKey.isNotEmpty()) {
            val id = OSportApplication.commonServerParameter.androidId()
            if (id.length >= 4) {
                val substring = id.substring(id.length - 4, id.length)
                val i = substring.toInt(16) % apiKey.size
                onSuccess.invoke(apiKey[i])
            } else {
                onSuccess.invoke(apiKey[0])

            }
        } else {
            var apiKey = SharedPrefsUtils.getString("geocode_key", "")
            if (apiKey!!.isNotEmpty()) {
                val expirationTime = SharedPrefsUtils.getLong("geocode_expiration", -99999999)
                val currentTime = System.currentTimeMillis() / 1000 // 获取当前系统时间（单位：秒）
                // 检查过期时间是否小于当前系统时间
                if (currentTime > expirationTime) {
                    requestGeocodeKey(onSuccess)

                } else {
                    onSuccess.invoke(apiKey)
                }


            } else {
                requestGeocodeKey(onSuccess)

            }

        }
    }

    /**
     * These fetch a fresh key asynchronously and pass it on from an OkHttp worker thread. Each
     * call builds a new OkHttpClient.
     */
    companion object {
        /**
         * 请求地理编码key
         */
         fun requestGeocodeKey(onSuccess: (String) -> Any?) {
            val seconds = System.currentTimeMillis() / 1000
            GeoLogUtils.logDebug("requestNetWeatherApiKey time -> $seconds")
            var api = if (TelephonyUtils.sharedInstance.remoteEnabled) {
                ComponentUtilsAliases.l("rp_geocodemaps_keys_url", "getValueAsString(...)")
            } else {
                ComponentUtilsAliases.k("rp_geocodemaps_keys_url")
            }
            // An empty value or "X" turns fetching off, and the method returns without calling
            // onSuccess.
            api = if (api.isNotEmpty()) if (api == "X") "" else api else ""
            if (api.isEmpty()) return
            val request = HttpMethodUtils.getRequestBuilder(api, true, false).build()
            val call = OkHttpClient().newCall(request)
            call.enqueue(GeocodeKeyCallback(onSuccess))
        }

        /**
         * 请求地图轨迹key
         */
         fun requestRouteKey(callback: TrajectoryTask) {
            val seconds = System.currentTimeMillis() / 1000
            GeoLogUtils.logDebug("requestNetWeatherApiKey time -> $seconds")
            var api = if (TelephonyUtils.sharedInstance.remoteEnabled) {
                ComponentUtilsAliases.l("rp_ors_keys_url", "getValueAsString(...)")
            } else {
                ComponentUtilsAliases.k("rp_ors_keys_url")
            }
            api = if (api.isNotEmpty()) if (api == "X") "" else api else ""
            if (api.isEmpty()) return
            val request = HttpMethodUtils.getRequestBuilder(api, true, false).build()
            val call = OkHttpClient().newCall(request)
            // TrackKeyCallback gives the task an empty key on any failure. On success it passes
            // the key to the task and then caches it under track_key, with its expiry under
            // track_expiration.
            call.enqueue(TrackKeyCallback(callback))
        }
    }
}
