/*
 * Gathers the app's shared helpers in one object: location and distance maths, sport-type
 * numbering and names, the level rows of the health cards, URL building from remote config,
 * bitmap, file and stream helpers, and device tasks such as ending a call. Most health-card
 * methods follow one pattern: they pick a band for the value, set a StringRes label on levelText1,
 * colour levelText2 through SharedHelpers.setThemeColor, and move a LevelProgressRoundBar with
 * setCurrX. The URL getters read a key from one of two config sources, chosen by
 * TelephonyUtils.usePrimaryConfig. When isTrustedHost accepts the host, they pass the URL through
 * buildUrlWithParams, then swap a "-xx" placeholder for getLanguageTag. The lower part forwards
 * alias names to these methods, to DateUtils, to AppLogger and to ThemeSettings. Apart from the
 * shared preferences and databases it reads, the only state kept is four mutable permission flags.
 */
package com.dradanor.orunningplus.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.maps.model.LatLng
import com.dradanor.db.AppDatabase
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.dradanor.orunningplus.view.them.ThemeTextView

import bleutils.ByteHexUtils
import app.disk.FileUtils
import app.dispatch3.ContextHolder
import network.HttpMethodUtils
import com.dradanor.orunningplus.utils.LocaleUtils
import app.map.track.SportMapPresenter
import app.device.TelephonyUtils
import app.map.track.TrackMapPresenter
import app.reminder.ViewHelper
import res.StringRes
import app.helpers.SharedHelpers

import io.realm.RealmList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import org.json.JSONArray

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object CommonUtils {

    /**
     * Returns the most accurate cached fix among the enabled providers, or null when a location
     * permission is missing or no provider has a fix. Accuracy is a radius in metres, so the
     * smaller value wins: a fix with accuracy 5 replaces one with accuracy 40. No new fix is
     * requested; a stale cached fix can be returned.
     */
    fun getLastKnownLocation(): Location? {
        val context = AppContextHolder.getAppContext()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers, so a provider the user switched off
        // never contributes a fix.
        val providers: List<String?> = locationManager.getProviders(true)
        var bestLocation: Location? = null
        //检查权限
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Both the fine and the coarse permission must be granted. With either missing, the
            // loop is skipped and null is returned.
            for (provider in providers) {
                // A provider with no cached fix gives null and is skipped. The !! relies on the
                // platform never listing a null provider name.
                val l = locationManager.getLastKnownLocation(provider!!) ?: continue
                // Strict less-than keeps the earlier provider on equal accuracy, so ties go to the
                // order getProviders returned.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
        }

        return bestLocation
    }

    /**
     * Translates a sport type into another numbering. For example, 6 becomes 11, 9 becomes 51 and
     * -23 becomes 23, while 1 to 5 and 10 keep their value. Devices of type DEVICE_CRP get the
     * input back unchanged, as does any value missing from the list below. getSportPushType
     * exposes the same mapping under another name.
     */
    fun mapSportType(type: Int): Int {
        var sportType = type
        if (ViewHelper.isDeviceType("DEVICE_CRP")) return sportType

        // Values outside this list, such as 0, 24, 25, 26, 32 or any negative other than -23, are
        // returned untouched.
        if (!listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, -23, 27, 28, 29, 30,31).contains(sportType)) return sportType

        // The when has no else branch: each value in the list has its own branch, so the list and
        // these branches have to be changed together when a type is added.
        when (sportType) {
            1 -> sportType = 1
            2 -> sportType = 2
            3 -> sportType = 3
            4 -> sportType = 4
            5 -> sportType = 5

            6 -> sportType = 11
            7 -> sportType = 18
            8 -> sportType = 9
            9 -> sportType = 51
            10 -> sportType = 10

            11 -> sportType = 17
            12 -> sportType = 8
            13 -> sportType = 16
            14 -> sportType = 50
            // 22 and 23 sit before 15 here. Branch order does not change the result, since each
            // branch matches exactly one value.
            22 -> sportType = 13
            23 -> sportType = 33
            15 -> sportType = 14
            16 -> sportType = 15

            17 -> sportType = 24
            18 -> sportType = 25
            19 -> sportType = 26
            20 -> sportType = 27
            21 -> sportType = 28

            -23 -> sportType = 23
            27 -> sportType = 29
            28 -> sportType = 30
            29 -> sportType = 31
            30 -> sportType = 32
            31 -> sportType = 12


        }
        // Because the list check returns early, reaching this line means one of the branches above
        // has set the value.
        return sportType
    }

    /** Whether a record's sportType matches type: equal, or outside 1..31 and mapped by mapSportType to type, as the filter items are built. */
    fun sportTypeMatches(sportType: Int, type: Int): Boolean =
        sportType == type || (sportType !in 1..31 && mapSportType(sportType) == type)

    /**
     * Maps a sleep stage to a ColorRes entry passed with the context holder to
     * ComponentUtilsAliases.b, and returns that call's int. Stage 0 uses yellow, 1 blue, 2 deep
     * blue and 3 gray. Every other value also gets the gray of stage 3, after a debug log line.
     */
    fun getSleepColor(type: Int): Int {
        return when (type) {
            0 -> com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.yellow_sleep_color
            )

            1 -> com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.blue_sleep_color
            )
            2 -> com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.deepblue_sleep_color
            )

            3 -> com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.gray_date_text_color
            )

            else -> {
                // The log text only marks that the default branch was taken; the colour chosen
                // below is the same as stage 3's.
                GeoLogUtils.logDebug("默认")
                com.jieli.component.utils.ComponentUtilsAliases.b(
                    OSportApplication.contextHolder,
                    ColorRes.gray_date_text_color
                )
            }
        }
    }

    /**
     * Resolves an ACTION_SENDTO intent with an smsto: URI to find the package that would compose
     * an SMS. It returns that handler's package name. When nothing resolves, it returns a
     * non-package string, the SENDTO action name.
     */
    fun getSmsAppPackage(): String {
        val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:10086"))
        val resolveInfo = AppContextHolder.getAppContext()
            .packageManager
            .resolveActivity(sms, 0)
        // Callers get a non-null string in both cases, so a result equal to the action name is how
        // they can tell that no handler exists.
        return if (resolveInfo != null) {
            resolveInfo.activityInfo.packageName
        } else {
            "android.intent.action.SENDTO"
        }
    }

    /**
     * Returns the DataColorModel at the index stored under THEME (default 0) in the list loaded by
     * the colour DAO. The load runs in GlobalScope.async, and the caller then waits for it in
     * runBlocking. The calling thread, the main thread included, is therefore blocked for the
     * whole database read.
     */
    fun getThemeColorModel(): DataColorModel {
        val theme = SharedPrefsUtils.getInt("THEME", 0)
        //GlobalScope.async()返回Deferred，实现await()方法获取数据
        val data = GlobalScope.async {
            // The stored THEME int is used directly as a list index, so the DAO's load order
            // decides which model each theme number means. An index past the end throws, and await
            // rethrows that exception.
            AppDatabase.getInstance(OSportApplication.contextHolder).dataColorDao().load()[theme]
        }

        // runBlocking waits until the deferred completes. Any exception from the query surfaces
        // here, in the caller.
        val themeColorModel = runBlocking {
            data.await()
        }

        return themeColorModel
    }
     /**
      * Rebuilds a URL so its query holds the app's common server parameters merged with the URL's
      * own pairs, optionally followed by the CRC pairs. Pairs already in the URL override common
      * pairs of the same key. The URL's fragment is not carried over. Any exception, such as a
      * malformed URL, is printed and makes the result an empty string. Example: for a query "a=1"
      * and common pairs {a=0, b=2}, the rebuilt query holds a=1 and b=2, in the iteration order of
      * the common map.
      */
     fun buildUrlWithParams(fbrcUrl: String, withCrc: Boolean, valueMapFlag: Boolean?): String {
        val urlStr = StringBuilder()
        try {
            val fbrc = URL(fbrcUrl)
            val urlParamsStr = StringBuilder()
            val urlParams: MutableMap<String, String> = HashMap()
            // URL.query is null when the URL has no query part, and then only the common
            // parameters are used.
            val queryString = fbrc.query
            if (queryString != null) {
                val paramArr = queryString.split("&")
                for (i in 0 until paramArr.size) {
                    if (paramArr[i].isNotEmpty()) {
                        // With limit = 2, an "=" inside a value is kept, so "x=a=b" stores x as
                        // "a=b". A pair with no "=" has one element, so kv[1] throws, and the
                        // catch turns that into an empty result. Values are copied as written,
                        // without URL decoding.
                        val kv: List<String> = paramArr[i].split("=", limit = 2)
                        urlParams[kv[0]] = kv[1]
                    }
                }
            }
            val commonServerParameter =
                OSportApplication.commonServerParameter
            // valueMapFlag is nullable, and only true selects the flagged variant; null and false
            // both pass false to getValueMap.
            val commonParams: MutableMap<String, String> = commonServerParameter.getValueMap(valueMapFlag == true)
            // The URL's pairs are written after the common ones, so on a shared key the URL's
            // value is the one kept.
            for ((key, value) in urlParams) {
                commonParams[key] = value // Overwrite parameters passed in
            }
            for ((key, value) in commonParams) {
                // A separator goes in only between pairs, so the string never starts with "&".
                if (urlParamsStr.isNotEmpty()) urlParamsStr.append("&")
                urlParamsStr.append(key).append("=").append(value)
            }
            // CRC pairs are appended after the merged set without checking for keys already
            // present, so a key can appear twice.
            if (withCrc) {
                val crc = commonServerParameter.crcValueMap
                for ((key, value) in crc) {
                    if (urlParamsStr.isNotEmpty()) urlParamsStr.append("&")
                    urlParamsStr.append(key).append("=").append(value)
                }
            }

            // port is -1 when the URL names no explicit port, and only then is ":port" left out. A
            // default port written out, such as :443, is kept.
            if (fbrc.port != -1) {
                val url = fbrc.protocol + "://" + fbrc.host + ":" + fbrc.port + fbrc.path
                urlStr.append(url)
                // URL.path never contains "?", so this always appends "?". With an empty parameter
                // string the result ends in "?".
                urlStr.append(if (!url.contains("?", false)) "?" else "&")
                urlStr.append(urlParamsStr)
            } else {
                val url: String = fbrc.protocol + "://" + fbrc.host + fbrc.path
                urlStr.append(url)
                urlStr.append(if (!url.contains("?", false)) "?" else "&")
                urlStr.append(urlParamsStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return urlStr.toString()
    }





    /**
     * Chooses a weather API key and hands it to the callback. Keys come from the JSON array under
     * openweather_keys_array in the active config. When that array has keys, the android id picks
     * one of them deterministically and the callback runs synchronously on the caller's thread.
     * Otherwise, a key saved in preferences is reused until its expiration; failing that,
     * requestWeatherApiKey fetches one and the callback runs later, from the network callback.
     */
    fun fetchWeatherApiKey(function: (String) -> Unit) {
        val key =
            if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                TrackMapPresenter.getInstance().gatherConfigValues
                    .getValueAsString("openweather_keys_array")
            } else {
                SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                    "openweather_keys_array"
                )
            }
        val keyList = mutableListOf<String>()
        try {
            // A missing or malformed value makes the JSONArray constructor throw. The exception is
            // printed, keyList stays empty, and the code takes the preference/network fallback
            // below.
            val JsonArray = JSONArray(key)
            JsonArray.length()
            for (index in 0 until JsonArray.length()) {
                val value = JsonArray.getString(index)
                keyList.add(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (keyList.isNotEmpty()) {
            val androidId = OSportApplication.commonServerParameter.androidId()
            // At least four characters are needed for the suffix; a shorter id always takes the
            // first key.
            if (androidId.length >= 4) {
                val androidKey = androidId.substring(androidId.length - 4, androidId.length)
                // The last four characters are read as hex, giving 0..65535 before the modulo.
                // Example: suffix "00ff" is 255, and with 3 keys 255 % 3 = 0 picks the first key.
                // A suffix with a non-hex character throws NumberFormatException out of this
                // method, since this part is not inside the try.
                val index = androidKey.toInt(16) % keyList.size
                val apiKey = keyList[index]
                // The same device always gets the same index for the same key list. Adding or
                // removing keys changes the modulo and can move the device to another key.
                function(apiKey)
                // Only four-character suffixes are handed to SharedPrefsUtils here: the id's
                // suffix now and the key's suffix below. The full key is not passed.
                SharedPrefsUtils.putValue(androidKey, "android_id_last_digits")
                // A key shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException. By then the callback has already run.
                val keySuffix = apiKey.substring(apiKey.length - 4, apiKey.length)
                SharedPrefsUtils.putValue(keySuffix, "weather_api_key")
            } else {
                function(keyList[0])
            }
        } else {
            // Used only when the config gave no keys: a key saved under open_weather_key is reused
            // while its stored expiration, in seconds, has not passed.
            val savedApiKey = SharedPrefsUtils.getString("open_weather_key", "")
            if (savedApiKey.isNotEmpty()) {
                // The default of -99999999 lies far in the past, so a saved key with no stored
                // expiration counts as expired and triggers a request.
                val expiration = SharedPrefsUtils.getLong("expiration", -99999999L) //单位秒
                val nowSs = System.currentTimeMillis() / 1000 //单位秒
                // Both sides are in seconds. Expiry needs nowSs to be strictly greater, so the key
                // is still used during the second equal to expiration.
                if (nowSs > expiration) {
                    requestWeatherApiKey(function)
                } else function(savedApiKey)
            } else {
                requestWeatherApiKey(function)
            }
        }
    }

    /**
     * 计算两组经纬度之间的距离（米）
     * D = 2 * R * asin**0.5(sin**2((latA - latB) / 2) + cosA*cosB*sin**2((longA - longB) / 2))
     */
    fun calculateDistance(latA: Double, longA: Double, latB: Double, longB: Double): Float {
        // Haversine distance in metres on a sphere with radius 6378137 m, the WGS-84 equatorial
        // radius. Example: two points 0.001 degree of latitude apart on one meridian give
        // 0.0000174533 rad × 6378137 ≈ 111.32 m.
        val EARTH_RADIUS = 6378137.0

        // Degrees to radians. a and b are the two latitudes, c is their difference, and d is the
        // longitude difference.
        val a = latA * Math.PI / 180
        val b = latB * Math.PI / 180
        val c = a - b
        val d = (longA - longB) * Math.PI / 180

        // The asin of the square root of the haversine term is half the central angle. Doubling it
        // and multiplying by the radius gives the arc length along the sphere.
        var distance = 2 * asin(
            sqrt(
                sin(c / 2).pow(2) + cos(a) * cos(b) * sin(d / 2).pow(2)
            )
        ) * EARTH_RADIUS

        // Scaling by 10000, rounding and dividing keeps four decimals of a metre: 111.319491
        // becomes 111.3195. The final Float keeps only about seven significant digits, so for
        // distances of hundreds of kilometres some of those decimals are lost.
        distance *= 10000
        // 保留四位小数
        return (Math.round(distance) / 10000.0).toFloat()
    }

    /**
     * Returns true when the URL's host equals one of the hosts in the synservers JSON array, or
     * the host of the otav2_url config value. Any exception is logged and gives false: a malformed
     * input URL, an unparsable host list, or an empty or malformed otav2_url. The URL getters use
     * the result to decide whether buildUrlWithParams adds the common parameters.
     */
    fun isTrustedHost(fbrcUrl: String): Boolean {
        return try {

            val fbrc = URL(fbrcUrl)

            var hostsUrl: String =
                    if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                        TrackMapPresenter.getInstance().gatherConfigValues
                                .getValueAsString("synservers")
                    } else {
                        SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                            "synservers"
                        )
                    }

            // An empty config value stays empty, so JSONArray("") throws and the method returns
            // false without looking at otav2_url.
            hostsUrl = if (0 == hostsUrl.length) "" else hostsUrl

            val synHostsJsonArray = JSONArray(hostsUrl)
            for (index in 0 until synHostsJsonArray.length()) {
                val synHost = synHostsJsonArray.getString(index)
                // The host comparison is exact and case-sensitive. Port and path play no part, and
                // a subdomain does not match its parent host.
                if (fbrc.host == synHost) {
                    return true
                }
            }

            val oTactEnabled: String =
                    if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                        TrackMapPresenter.getInstance().gatherConfigValues
                                .getValueAsString("otav2_url")
                    } else {
                        SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                            "otav2_url"
                        )
                    }

            val otaUrl = URL(oTactEnabled)

            // Reached only when no listed host matched; the host of otav2_url is the last one
            // accepted.
            fbrc.host == otaUrl.host
        } catch (e: Exception) {
            GeoLogUtils.logError(e)
            false
        }
    }

    /**
     * Opens this app's page in the Play Store app when that app can handle the intent. Otherwise
     * it opens the web page form with whatever handles it. When neither resolves, nothing happens.
     * FLAG_ACTIVITY_NEW_TASK lets the call work from a non-activity context.
     */
    fun openAppStore(context: Context){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + AppContextHolder.getAppContext().packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setPackage("com.android.vending")
            // The handler is checked with resolveActivity before starting. If startActivity still
            // throws ActivityNotFoundException, the catch logs it instead of crashing.
            if (intent.resolveActivity(context.packageManager) != null){
                context.startActivity(intent)
            }else {
                val intent1 = Intent(Intent.ACTION_VIEW)
                intent1.data = Uri.parse("https://play.google.com/store/apps/details?id=" + AppContextHolder.getAppContext().packageName)
                if (intent1.resolveActivity(context.packageManager) != null) {
                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent1)
                }
            }
        }catch (activity: ActivityNotFoundException){
            activity.printStackTrace()
            GeoLogUtils.logError("跳转失败 ", activity)
        }
    }

    /**
     * 将文件所有的bytes读取到数组当中，并补齐为128的倍数
     * @param currentFilePath 文件路径
     * @return 文件的字节数据
     */
     fun readFileBytes(currentFilePath: String): ByteArray {
        // Reads the whole file and returns its bytes padded with zeros to the next multiple of
        // 128. If the file cannot be opened, the stream is never created and an empty array comes
        // back. If a read fails partway, the bytes read so far are padded and returned.
        var outputSteam: ByteArrayOutputStream? = null
        try {
            val fileInputStream = FileInputStream(File(currentFilePath))
            outputSteam = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = 0
            try {
                // Each read fills up to 1024 bytes and appends exactly the count read. The loop
                // ends when read returns -1 at end of file.
                while (fileInputStream.read(buffer, 0, 1024).also { len = it } >= 0) {
                    outputSteam.write(buffer, 0, len)
                }
            } finally {
                // Closing in finally releases the file even when a read throws; that IOException
                // then reaches the outer catch.
                fileInputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val b = outputSteam?.toByteArray() ?: ByteArray(0)
        //判断长度是否是128的倍数. 不是则进行扩容。
        val newLength = if (b.size % 128 != 0) b.size - b.size % 128 + 128 else b.size
        // A new ByteArray is zero-filled, so the padding after the copied data is all 0x00 bytes.
        val newArray = ByteArray(newLength)
        for (i in b.indices) {
            newArray[i] = b[i]
        }
        return newArray
    }


    /**
     * Fetches weather keys over HTTP from the address under openweather_keys_url in the active
     * config. The result is handled by WeatherKeyCallback, which receives the function. enqueue
     * runs the call on OkHttp's dispatcher, so this method returns at once and the callback runs
     * later on a background thread.
     */
    fun requestWeatherApiKey(function: (String) -> Unit) {
        // The stored time deviation is only written to the log here; it does not affect the
        // request.
        val timeDeviationValue = SharedPrefsUtils.getLong(
            "time_deviation_value", -99999999L
        )
        GeoLogUtils.logDebug( "timeDeviationValue -> $timeDeviationValue")
        GeoLogUtils.logDebug("requestNetWeatherApiKey time -> ${System.currentTimeMillis() / 1000}")

        var message =
            if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                TrackMapPresenter.getInstance().gatherConfigValues
                    .getValueAsString("openweather_keys_url")
            } else {
                SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                    "openweather_keys_url"
                )
            }
        // An empty value or the literal "X" becomes an empty string, and that empty string is what
        // createBuilder then receives as the address.
        message = if (message.isNotEmpty() && message != "X") message else ""

        val request = HttpMethodUtils.createBuilder(message, true, false)
        // Each call creates a new OkHttpClient, so no connection pool or dispatcher is shared with
        // other requests.
        val client = OkHttpClient()
        client.newCall(request.build()).enqueue(WeatherKeyCallback(function))

    }

    /**
     * Returns the localised name for a sport type, looked up directly by the number given, without
     * mapSportType. Types 12 and 31 both return the skipping text. Every unlisted value, such as 0
     * or 32, returns the walking text.
     */
    fun getSportTypeName(sportType: Int): String {
        // Walking is preset, so an unknown type shows as walking rather than failing.
        var typeName: String = ShareUtils.getAppString(StringRes.sport_type_walk)

        when (sportType) {
            1 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_walk
            )

            2 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_run
            )

            3 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_runindoor
            )

            4 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_hiking
            )

            5 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_cross_run
            )

            6 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_cycing
            )

            7 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_swim
            )

            8 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_badminton
            )

            9 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_baseball
            )

            10 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_basketball
            )

            11 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_football
            )

            12 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_skipping
            )

            13 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_tabletennis
            )

            14 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_volleyball
            )

            15 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_yoga
            )



            // 16 is handled further down, after 23. Branch order does not change the result, since
            // each value matches once.
            17 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_rower
            )

            18 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_elliptical
            )

            19 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_stairClimber
            )

            20 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_workout
            )

            21 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_golf
            )

            22 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_gym
            )



            27 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_spinning
            )

            28 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_pilates
            )

            29 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_aerobic_exercises
            )

            30 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_boxing
            )

            // 31 gets the same skipping string as 12.
            31 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_skipping
            )

            23 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_cricket
            )

            16 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_tennis
            )

            24 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_exercisebike
            )

            25 -> typeName = ShareUtils.getAppString(
                StringRes.sport_type_lazycar
            )

            26 -> {
                typeName = ShareUtils.getAppString(StringRes.sport_type_rugby)
            }
        }
        return typeName
    }

    /**
     * Sets or clears one bit of a Long. Examples: setBitFlag(2, true, 1) gives 1 or 4 = 5, and
     * setBitFlag(0, false, 5) gives 4. The mask is built as an Int, so the result is exact only
     * for bits 0 to 30. For bit 31 the Int mask is negative, and toLong sign-extends it over bits
     * 31 to 63. Int shl uses only the low five bits of bit, so bit 32 acts like bit 0.
     */
    fun setBitFlag(bit: Int, enable: Boolean, value: Long): Long {
        val mask = 1 shl bit
        return if (enable) value or mask.toLong() else value and mask.inv().toLong()
    }

    /**
    AnaerobicLevel
     **/
    fun showAnaerobicLevel(
        level: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        // Picks a label and a bar point for an anaerobic score. 0 and 20..29 both read
        // "maintaining", 1..19 "recovery", 30..39 "improving" and 40..49 "highly improving".
        // Everything else, negatives and 50 or more included, reads "overreaching". The bar jumps
        // to a fixed point per band (0, 10, 30, 50, 70 or 90) instead of following the value.
        var bar = 0
        if (number == 0) {
            level?.setText(
                OSportApplication.contextHolder.getString(
                    StringRes.sport_anaerobic_maintaining
                )
            )
            bar = 0
        } else if (number in 1..19) {
            level?.setText(OSportApplication.contextHolder.getString(StringRes.sport_anaerobic_recovery))
            bar = 10
        } else if (number in 20..29) {
            level?.setText(
                OSportApplication.contextHolder.getString(
                    StringRes.sport_anaerobic_maintaining
                )
            )
            bar = 30
        } else if (number in 30..39) {
            level?.setText(
                OSportApplication.contextHolder.getString(
                    StringRes.sport_anaerobic_improving
                )
            )
            bar = 50
        } else if (number in 40..49) {
            level?.setText(
                OSportApplication.contextHolder.getString(
                    StringRes.sport_anaerobic_highlyimproving
                )
            )
            bar = 70
        } else {
            level?.setText(
                OSportApplication.contextHolder.getString(
                    StringRes.sport_anaerobic_overreaching
                )
            )
            bar = 90
        }

        // Only one text view is passed in, so no colour is set; only the label and the bar change.
        levelProgressRoundBar?.setCurrX(bar)
    }

    /**
     * Labels a temperature value in three bands. Above 10 gets user_par_state3 in the high-scale
     * colour, above 4.4 gets normal in light green, and anything else gets user_par_state1 in
     * light blue. The value is compared as given, with no unit conversion.
     */
    fun showTemperatureLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Float,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        if (number > 10) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.user_par_state3)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_high, it) }
        } else if (number > 4.4) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.temp_nomal)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLgreen, it) }
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.user_par_state1)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
        }
        // The bar position is the value times 0.66, truncated toward zero: 7.5 × 0.66 = 4.95
        // becomes 4. A negative value gives a negative position.
        levelProgressRoundBar?.setCurrX((number * 0.66f).toInt())
    }

    /**
     * Blood Oxygen Level
     **/
    fun showBloodOxygenLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        // Six bands with fixed bar points. Below 50 goes to 5, 50..59 to 22 and 60..69 to 38, all
        // labelled hypoxia in red. 70..79 goes to 55 and 80..89 to 72, both labelled low in
        // yellow. 90 or more goes to 88, labelled normal in deep green. Example: 95 reaches the
        // last branch and moves the bar to 88.
        var bar = 0

        if (number < 50) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.blood_oxygen_Level_hypoxia)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            bar = 5
        } else if (number < 60) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.blood_oxygen_Level_hypoxia)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            bar = 22
        } else if (number < 70) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.blood_oxygen_Level_hypoxia)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            bar = 38
        } else if (number < 80) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.temp_low)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLyellow, it) }
            bar = 55
        } else if (number < 90) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.temp_low)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLyellow, it) }
            bar = 72
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.temp_nomal)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.distance_deep_green, it) }
            bar = 88
        }
        levelProgressRoundBar?.setCurrX(bar)
    }

    /**
     * Blood Pressure Level
     **/
    fun showBloodPressureLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        diastolic: Int, systolic: Int,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        // Takes diastolic before systolic; the setBloodPressureLevel and showBloodPressureZone
        // aliases take systolic first and swap the two when forwarding.
        var bar = 0

        // Both readings must be above 90/60 to leave the lowest band (user_par_state1, violet, bar
        // 25). So 120/55 lands there because of the diastolic value alone.
        if (systolic > 90 && diastolic > 60) {
            // Normal, at bar 40, needs both readings at or below 119/79; 119/80 already falls
            // through to the branches below.
            if (systolic <= 119 && diastolic <= 79) {
                levelText1?.setText(
                    OSportApplication.contextHolder.getString(StringRes.temp_nomal)
                )
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
                bar = 40
            } else if (systolic > 140 && diastolic > 89) {
                if (systolic > 159 && diastolic > 99) {
                    // Above 179/109 the bar is 97; between that and 159/99 it is 88. Both use
                    // user_par_state4 in red, so the two bands differ only in bar position.
                    if (systolic > 179 && diastolic > 109) {
                        levelText1?.setText(
                            OSportApplication.contextHolder.getString(StringRes.user_par_state4)
                        )
                        levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
                        bar = 97
                    } else {
                        levelText1?.setText(
                            OSportApplication.contextHolder.getString(StringRes.user_par_state4)
                        )
                        levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
                        bar = 88
                    }
                } else {
                    levelText1?.setText(
                        OSportApplication.contextHolder.getString(StringRes.user_par_state3)
                    )
                    levelText2?.let {
                        SharedHelpers.setThemeColor(
                            OSportApplication.contextHolder, ColorRes.colorSportRunInDoor, it
                        )
                    }
                    // From 141/90 up to 159/99 (both readings above 140/89, not both above
                    // 159/99): user_par_state3 in the indoor-run colour, bar 72.
                    bar = 72
                }
            } else {
                levelText1?.setText(
                    OSportApplication.contextHolder.getString(StringRes.user_par_state3)
                )
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLgreen, it) }
                bar = 56
            }
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.user_par_state1)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorViolet, it) }
            bar = 25
        }

        levelProgressRoundBar?.setCurrX(bar)
    }

    /**
     * 呼吸率 Level
     **/
    fun showRespiratoryLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?,
        leveltext3: ThemeTextView?
    ) {
        // Splits a breathing rate into slow and normal using an age-based limit. The limit is 19
        // under 6, 17 for 6..9, 16 for 10..17, 17 for 18..64, 11 for 65..79 and 9 from 80. The
        // limit and a fixed 40 form progressLimit, which goes to the bar with the red and the
        // normal colour. A rate of 0 clears the label and description but still sets the bar.
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        // birthday is multiplied by 1000, so it is stored in seconds since the epoch; Date expects
        // milliseconds.
        val age = CommonUtils.calculateAge(Date(1000L * currentUserInfo.birthday))

        val progressLimit: MutableList<Int> = ArrayList()

        if (age < 6) {
            progressLimit.add(19)
        } else if (age < 10) {
            progressLimit.add(17)
        } else if (age < 18) {
            progressLimit.add(16)
        } else if (age < 65) {
            progressLimit.add(17)
        } else if (age < 80) {
            progressLimit.add(11)
        } else {
            progressLimit.add(9)
        }

        progressLimit.add(40)
        if (number == 0) {
            levelText1?.setText("")
            leveltext3?.setText("")
        } else if (number <= progressLimit[0]) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.single_measurement_level_slow)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.respiratory_rate_level_slow_desc)
            )
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.single_measurement_level_normal)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLimitStep, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.respiratory_rate_level_normal_desc)
            )
        }
        val colorList: MutableList<Int> = ArrayList()
        colorList.add(ColorRes.colorBred)
        colorList.add(ColorRes.colorLimitStep)
        levelProgressRoundBar?.setColorAndLevel(colorList, progressLimit.toMutableList())
        // The bar position is the rate × 2.5, truncated: 16 gives 40, and a rate of 40 gives 100.
        levelProgressRoundBar?.setCurrX((number * 2.50).toInt())
    }

    /**
     * 情绪Level
     */
    fun showEmotionLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?,
        leveltext3: ThemeTextView?,
    ) {
        // Above 66 reads excited, 1..33 low, and 0 or 34..66 calm. A reading of 0 is therefore
        // shown as calm, while negative values count as low because only 0 is excluded. The bar
        // takes the raw value.
        if (number > 66) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_excited)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLimitStep, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_excited_suggest_desc)
            )
        } else if (number <= 33 && number != 0) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_low)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_low_suggest_desc)
            )
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_calm)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.emotion_calm_suggest_desc)
            )
        }

        levelProgressRoundBar?.setCurrX(number)
    }


    fun showFatigueLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?,
        leveltext3: ThemeTextView?
    ) {
        // Four bands, each with its own label, colour and suggestion text: 80 and above heavy,
        // 60..79 medium, 30..59 light, and below 30 normal, 0 and negatives included. The bar
        // takes the raw value.
        if (number > 79) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_heavy)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_heavy_suggest)
            )
        } else if (number > 59) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_medium)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.chartViewPurple, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_medium_suggest)
            )
        } else if (number > 29) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_light)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_light_suggest)
            )
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_normal)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLimitStep, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.fatigue_normal_suggest)
            )

        }

        levelProgressRoundBar?.setCurrX(number)
    }

    /**
     * Uses exact Double equality, so two points differing in the last digit of a coordinate count
     * as different.
     */
    fun isSameLatLng(latLngOld: LatLng, latLngNew: LatLng): Boolean {
        return latLngOld.latitude == latLngNew.latitude && latLngOld.longitude == latLngNew.longitude
    }

    /**
     * 图片执行动画，开启闪烁，关闭闪烁
     */
    fun animateImageView(imageView: ImageView?, flag: Boolean) {
        // With flag true, starts an endless 800 ms linear fade from opaque to transparent. Each
        // repeat jumps back to full alpha, because repeatMode keeps its default of RESTART. With
        // flag false, the view's current animation is cancelled and its alpha reset to 1.
        if (flag) {
            val mAnimation: Animation = AlphaAnimation(1f, 0f)
            mAnimation.duration = 800
            mAnimation.interpolator = LinearInterpolator()
            mAnimation.repeatCount = Animation.INFINITE
            imageView?.startAnimation(mAnimation)
        } else {
            AnimationSet(true).run {
                this.cancel()
                this.reset()
            }
            // Cancelling the animation attached to the view stops the blink. The alpha is then set
            // to 1 so the view is not left partly faded.
            imageView?.animation?.cancel()
            imageView?.alpha = 1f
        }
    }


    /**
     * 缩放图片
     */
    fun scaleBitmap(srcBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        // A zero or negative target size returns null before any bitmap work.
        if (newWidth <= 0 || newHeight <= 0) {
            return null
        }

        val width = srcBitmap.getWidth()
        val height = srcBitmap.getHeight()

        // The matrix scales by newWidth/width and newHeight/height. createBitmap applies it to the
        // full source area, so a 200×100 bitmap resized to 100×100 gets factors 0.5 and 1.0. The
        // final true asks for filtering, which smooths the scaled pixels.
        val matrix = Matrix()
        val scaledWidth = if (width > 0) width else 1
        val scaledHeight = if (height > 0) height else 1
        matrix.postScale(
            newWidth.toFloat() / width,
            newHeight.toFloat() / height
        )

        return Bitmap.createBitmap(srcBitmap, 0, 0, scaledWidth, scaledHeight, matrix, true)
    }



    /**
     * 图片闪烁动画
     */
    fun startBlinkAnimation(translucentLocation: android.view.View?) {
        // Fades between full and 40% opacity every 700 ms, without end. The view keeps blinking
        // until its animation is cancelled, for example by animateImageView(view, false).
        val animation: Animation = AlphaAnimation(1.0f, 0.4f).apply {
            duration = 700
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        translucentLocation?.startAnimation(animation)
    }


    /**
     * 解析颜色字符串
     * @param color 为空时返回默认白色
     */
    fun parseColorOrDefault(color: String?): Int {
        // 判断是否为空
        return if (color != "" && !TextUtils.isEmpty(color)) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names, and throws
            // IllegalArgumentException for other text. A non-empty invalid string therefore
            // reaches the caller as an exception, while null and "" give white.
            Color.parseColor(color)
        } else Color.WHITE
    }

    /**
     * 心率区间
     */
    fun getHeartRateZoneText(rate: Int): String {
        // Returns the zone name for a heart rate, measured against an estimated maximum of 220
        // minus the age. Below 50% there is no zone, then warm-up, easy, aerobic and threshold in
        // 10% steps, and 90% or more is maximum. Example: age 30 gives 190, so 150 bpm is 78.9%
        // and reads aerobic.
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        val age = CommonUtils.calculateAge(Date(1000L * currentUserInfo.birthday))
        val maxHr = 220 - age

        val typeTxt: String
        var someColor: Int = ShareUtils.getResColor(ColorRes.colorBgray)
        // The comparisons are done in Double, so with a maximum of 190 the 50% line is exactly
        // 95.0. A rate of 95 is not below it, so it already counts as warm-up.
        val nnumber = rate.toDouble()
        val nMaxhr = maxHr.toDouble()

        if (nnumber < 0.5 * nMaxhr) {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_nozone)
        } else if (nnumber < 0.6 * nMaxhr) {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_warmup)
            someColor = ShareUtils.getResColor(ColorRes.colorBgray)
        } else if (nnumber < 0.7 * nMaxhr) {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_easy)
            someColor = ShareUtils.getResColor(ColorRes.colorLblue)
        } else if (nnumber < 0.8 * nMaxhr) {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_aerobic)
            someColor = ShareUtils.getResColor(ColorRes.colorLgreen)
        } else if (nnumber < 0.9 * nMaxhr) {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_threshold)
            someColor = ShareUtils.getResColor(ColorRes.colorSportRunInDoor)
        } else {
            typeTxt = ShareUtils.getAppString(StringRes.heart_rate_maximum)
            someColor = ShareUtils.getResColor(ColorRes.colorBred)
        }
        return typeTxt
    }

    /**
     * Always returns two elements, latitude then longitude. A null input gives two null entries
     * rather than an empty list, and realmListToLatLng turns those back into null.
     */
    fun latLngToRealmList(latLng: LatLng?): RealmList<Double?> {
        val realmDoubleList = RealmList<Double?>()
        realmDoubleList.add(latLng?.latitude)
        realmDoubleList.add(latLng?.longitude)
        return realmDoubleList
    }

    /**
     * 最大心率区间
     */
    fun showHeartRateZone(
        levelText1: ThemeTextView?, levelText2: ThemeTextView?,
        number: Int, levelProgressRoundBar: LevelProgressRoundBar?,
    ) {
        // Uses the same 220-minus-age bands as getHeartRateZoneText, but sets the label, the
        // colour and one of six fixed bar points (5, 22, 38, 55, 72 or 88). Example: age 40 gives
        // a maximum of 180, so 170 bpm is 94% and lands in the maximum band at 88.
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        val age = CommonUtils.calculateAge(Date(1000L * currentUserInfo.birthday))
        val maxHr = 220 - age

        var bar = 0

        val nnumber = number.toDouble()
        val nMaxhr = maxHr.toDouble()

        if (nnumber < 0.5 * nMaxhr) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_nozone)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLgray, it) }
            bar = 5
        } else if (nnumber < 0.6 * nMaxhr) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_warmup)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBgray, it) }
            bar = 22
        } else if (nnumber < 0.7 * nMaxhr) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_easy)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
            bar = 38
        } else if (nnumber < 0.8 * nMaxhr) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_aerobic)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLgreen, it) }
            bar = 55
        } else if (nnumber < 0.9 * nMaxhr) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_threshold)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorSportRunInDoor, it) }
            bar = 72
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.heart_rate_maximum)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            bar = 88
        }

        levelProgressRoundBar?.setCurrX(bar)
    }

    /**
     * Flattens the points into latitude, longitude, latitude, longitude, and so on.
     * realmListToLatLngList reads them back in the same pairs.
     */
    fun latLngListToRealmList(latLngList: ArrayList<LatLng>): RealmList<Double?> {
        val realmDoubleList = RealmList<Double?>()
        latLngList.forEach {
            realmDoubleList.add(it.latitude)
            realmDoubleList.add(it.longitude)
        }
        return realmDoubleList
    }

    fun showHrvLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?,
        leveltext3: ThemeTextView?
    ) {
        // Same structure as showRespiratoryLevel, but here the limit falls with age: 60 under 12,
        // 50 for 12..18, 40 for 19..34, 30 for 35..49, 20 for 50..64 and 10 from 65. Only values
        // strictly below the limit count as slow. There is no zero case, so 0 reads as slow.
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        val age = CommonUtils.calculateAge(Date(1000L * currentUserInfo.birthday))

        val progressLimit: MutableList<Int> = ArrayList()

        if (age < 12) {
            progressLimit.add(60)
        } else if (age < 19) {
            progressLimit.add(50)
        } else if (age < 35) {
            progressLimit.add(40)
        } else if (age < 50) {
            progressLimit.add(30)
        } else if (age < 65) {
            progressLimit.add(20)
        } else {
            progressLimit.add(10)
        }

        progressLimit.add(200)

        if (number < progressLimit[0]) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.single_measurement_level_slow)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorBred, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.hrv_level_slow_desc)
            )
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.single_measurement_level_normal)
            )
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLimitStep, it) }
            leveltext3?.setText(
                OSportApplication.contextHolder.getString(StringRes.hrv_level_normal_desc)
            )
        }
        val colorList: MutableList<Int> = ArrayList()
        colorList.add(ColorRes.colorBred)
        colorList.add(ColorRes.colorLimitStep)
        levelProgressRoundBar?.setColorAndLevel(colorList, progressLimit.toMutableList())
        // The second limit is 200 and the bar takes half the value with integer division, so 80
        // gives 40 and 81 also gives 40.
        levelProgressRoundBar?.setCurrX(number / 2)
    }

    /**
     * Reads only the first two entries. A null list, fewer than two entries, or a null in either
     * place gives null. Longer lists are accepted, so a flattened path list returns its first
     * point.
     */
    fun realmListToLatLng(realmList: List<Double?>?): LatLng? {
        var latLng: LatLng? = null
        if (realmList != null && realmList.size >= 2) {
            val lat = realmList[0]
            val lng = realmList[1]
            if (lat != null && lng != null) {
                latLng = LatLng(lat, lng)
            }
        }
        return latLng
    }

    fun showPaiLevel(
        levelText1: ThemeTextView?, levelText2: ThemeTextView?,
        number: Int, levelProgressRoundBar: LevelProgressRoundBar?,
    ) {
        // A value of 0 clears the label but leaves the previous colour on levelText2. Otherwise
        // the bands are 80 and above great, 50..79 better, 25..49 normal, and 1..24 or negatives
        // not good. The bar takes the raw value in every case.
        if (number == 0) {
            levelText1?.setText("")
        } else {
            if (number > 79) {
                levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.pai_great))
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLimitStep, it) }
            } else if (number > 49) {
                levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.pai_better))
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.colorLblue, it) }
            } else if (number > 24) {
                levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.pai_normal))
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.chartViewPurple, it) }
            } else {
                levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.pai_not_good))
                levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_high, it) }
            }
        }
        levelProgressRoundBar?.setCurrX(number)
    }


    /**
     * Expects an even number of non-null entries. A null entry fails the !!, and an odd size makes
     * realmList[a + 1] throw IndexOutOfBoundsException on the last element.
     */
    fun realmListToLatLngList(realmList: List<Double?>): ArrayList<LatLng> {
        val latLngList = ArrayList<LatLng>()
        for (a in 0 until realmList.size step 2) {
            val lat = realmList[a]!!
            val lng = realmList[a + 1]!!
            latLngList.add(LatLng(lat, lng))
        }
        return latLngList
    }

    fun showStressLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        number: Int,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        // Four stress bands, each with a scale colour: 80 and above high, 60..79 medium, 30..59
        // normal, and below 30 relax. The bar takes the raw value.
        if (number > 79) {
            levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.stress_high))
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_high, it) }
        } else if (number > 59) {
            levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.stress_medium))
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_medium, it) }
        } else if (number > 29) {
            levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.stress_normal))
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_nomal, it) }
        } else {
            levelText1?.setText(OSportApplication.contextHolder.getString(StringRes.stress_relax))
            levelText2?.let { SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.scale_relax, it) }
        }
        levelProgressRoundBar?.setCurrX(number)
    }

    /**
     * Estimates calories from a step count as (weight in kg − 15) × steps × 0.000693 + 0.005895.
     * Example: 70 kg and 10000 steps give 55 × 10000 × 0.000693 + 0.005895 ≈ 381.16. A weight
     * under 15 kg gives a negative figure.
     */
    fun calculateCalorie(steps: Int): Float {
        val calorie: Float
        val weight = HealthDataManager.instance.getUserInfo().weight
        val units = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        // When CURR_UNIT is 1, the stored weight is taken as pounds and converted with 0.45359236
        // kg per pound: 154 lb becomes about 69.85 kg.
        val wt = if (units == 1) {
            weight * 0.45359236f
        } else {
            weight.toFloat()
        }
        calorie = (wt - 15) * (steps) * 0.000693f + 0.005895f
        return calorie
    }

    fun showBodyTemperatureLevel(
        levelText1: ThemeTextView?,
        number: Float,
        levelProgressRoundBar: LevelProgressRoundBar?
    ) {
        // The bar maps 35 to 38 onto 0 to 100: 36.5 gives (1.5 / 3) × 100 = 50. Values outside
        // that span go below 0 or above 100, and the fraction is truncated when passed to
        // setCurrX.
        val bar = (number - 35) / 3 * 100
        val temperature = number.toDouble()
        // Above 38.0 reads user_par_state4, above 37.2 up to 38.0 reads user_par_state3, and
        // anything else reads normal. The value is compared as given, without the CURR_UNIT_TEMP
        // conversion that getTemperatureDisplay applies.
        if (temperature > 38.0) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.user_par_state4)
            )
        } else if (temperature > 37.2) {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.user_par_state3)
            )
        } else {
            levelText1?.setText(
                OSportApplication.contextHolder.getString(StringRes.temp_nomal)
            )
        }
        levelProgressRoundBar?.setCurrX(bar.toInt())
    }

    /**
     * Returns a distance in kilometres for a step count: height in cm × ratio × steps, divided by
     * 100000 to turn centimetres into kilometres. Heights under 120 are replaced by 175. Gender 0
     * uses a ratio of 0.4 and every other value 0.35. Example: 175 cm, ratio 0.4 and 10000 steps
     * give 175 × 0.4 × 10000 / 100000 = 7.0.
     */
    fun estimateStrideLength(steps: Int): Float {
        val distance = ViewHelper.getCurrentUserInfo()
        var height = distance.height.toFloat()
        if (height < 120f) {
            height = 175f
        }

        var standHeightRatio = 0.35
        val gender = distance.gender
        if (gender == 0) {
            standHeightRatio = 0.4
        }

        val strideLength = height * standHeightRatio * steps
        return (strideLength / 100000).toFloat()
    }

    /**
     * BMI Level
     **/
    fun showBmiLevel(
        levelText1: ThemeTextView?,
        levelText2: ThemeTextView?,
        height: Float,
        weight: Float,
        levelProgressRoundBar: LevelProgressRoundBar?,
        leveltext3: ThemeTextView?
    ) {
        // BMI bands: under 18 is user_par_state1 at bar 15, 18 to under 24 is normal at 43, 24 to
        // under 28 is user_par_state3 at 70, and 28 or more is user_par_state4 at 90.
        // ShareUtils.calculateBmi receives weight first, then height.
        val bmi = ShareUtils.calculateBmi(weight, height)
        var typeTxt: String = ShareUtils.getAppString(StringRes.temp_nomal)
        val colorRes: Int
        val bar: Int
        if (bmi < 18.0f) {
            typeTxt = ShareUtils.getAppString(StringRes.user_par_state1)
            colorRes = ColorRes.scale_nomal
            bar = 15
        } else if (bmi < 24.0f) {
            typeTxt = ShareUtils.getAppString(StringRes.temp_nomal)
            colorRes = ColorRes.colorLimitStep
            bar = 43
        } else if (bmi < 28.0f) {
            typeTxt = ShareUtils.getAppString(StringRes.user_par_state3)
            colorRes = ColorRes.scale_medium
            bar = 70
        } else {
            typeTxt = ShareUtils.getAppString(StringRes.user_par_state4)
            colorRes = ColorRes.scale_high
            bar = 90
        }
        levelText1?.setText(typeTxt)
        // Unlike the other level methods, this one sets the text colour directly, not through
        // SharedHelpers.
        levelText2?.setTextColor(ShareUtils.getResColor(colorRes))
        levelProgressRoundBar?.setCurrX(bar)
        // The description joins the BMI string, the raw Float and the band label with spaces. The
        // Float is printed through its default toString, so a value like 22.857143 appears with
        // every digit.
        leveltext3?.setText(
            ShareUtils.getAppString(StringRes.body_composition_bmi) + " " + bmi + " " + typeTxt
        )
    }

    /**
     * Creates the directory path with mkdirs when it is missing, then an empty file named fileName
     * inside it. An existing file is left untouched, because createNewFile only creates when
     * absent. If the directory could not be made, createNewFile throws IOException. A null path
     * makes File(null) throw NullPointerException.
     */
    @Throws(IOException::class)
    fun writeTextFile(mXmlDirectoryPath: String?, fileName: String) {
        val directoryPath = File(mXmlDirectoryPath)
        if (!directoryPath.exists()) {
            //如果根目录不存在，那么就创建根目录
            directoryPath.mkdirs()
        }
        //在根目录下创建文件
        val file = File(directoryPath.absolutePath + "/" + fileName)
        file.createNewFile()
    }



    /**
     * Builds a PieDataSet from values cast to PieEntry and colours the slices in list order. The
     * chart is drawn as a ring with a 70% transparent hole, and legend, description, rotation, tap
     * highlight, entry labels and centre text are all turned off. Values are drawn outside the
     * slices in white at size 11, and the chart animates its Y values over 1400 ms.
     */
    fun setupPieChart(
        pieChart: PieChart,
        values: List<*>?,
        colorsIntList: List<Int>
    ) {
        // The cast is unchecked: element types are erased at runtime, so a list holding something
        // other than PieEntry fails with ClassCastException only when the data set reads an entry.
        @Suppress("UNCHECKED_CAST")
        val pieSliceDataSet = com.github.mikephil.charting.data.PieDataSet(
            values as List<com.github.mikephil.charting.data.PieEntry>?,
            "Label"
        )
        pieSliceDataSet.setColors(colorsIntList)
        val data = com.github.mikephil.charting.data.PieData(pieSliceDataSet)
        val description = com.github.mikephil.charting.components.Description()
        description.isEnabled = false
        pieChart.description = description
        pieChart.setTransparentCircleRadius(0f)
        // Starting at -15 degrees shifts where the first slice begins; with rotation disabled
        // below, the user cannot change it.
        pieChart.rotationAngle = -15f
        pieChart.holeRadius = 70f
        pieChart.setHoleColor(Color.TRANSPARENT)
        // Together with the transparent value line, the outside values float next to their slices
        // with no visible connector.
        pieSliceDataSet.setValueLinePart1OffsetPercentage(80f)
        pieSliceDataSet.setValueLineColor(Color.TRANSPARENT)
        pieSliceDataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE)
        pieSliceDataSet.setSliceSpace(3f)
        pieChart.legend.isEnabled = false
        pieChart.animateY(1400)
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.setDrawCenterText(false)
        // notifyDataChanged recomputes the data's bounds before it is attached to the chart.
        data.notifyDataChanged()
        // PercentFormatter writes each value with a percent sign. Percent mode is not switched on
        // for this chart here, so the entry values are shown as given.
        data.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(android.graphics.Color.WHITE)
        pieChart.data = data
        pieChart.postInvalidate()
    }
    /**
     * Tries to hang up the current call. From Android 9 it uses TelecomManager.endCall, which
     * needs ANSWER_PHONE_CALLS; without that permission it returns without trying anything else.
     * If endCall returns false, or on older versions, it falls back to reflection. It calls the
     * non-public getITelephony on TelephonyManager, then endCall on the returned object, and logs
     * any failure.
     */
    fun endIncomingCall() {
        val context: Context = AppContextHolder.getAppContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.getAppContext(),
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A missing permission ends the method here, and the reflection path below is not
                // tried.
                return
            }
            val success = telecomManager.endCall()
            if (success) {
                return
            }
        }
        try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Class.forName on the runtime class's name yields that same class. getDeclaredMethod
            // therefore looks only at that concrete class, not at its superclasses.
            val classTelephone = Class.forName(telephony.javaClass.name)
            val methodGetITelephony = classTelephone.getDeclaredMethod("getITelephony")
            methodGetITelephony.isAccessible = true
            // If invoke returns null, reading javaClass on it throws NullPointerException, and the
            // catch logs that exception.
            val objectITelephony = methodGetITelephony.invoke(telephony)
            val iTelephonyClass = Class.forName(objectITelephony.javaClass.name)
            val methodEndIncomingCall = iTelephonyClass.getDeclaredMethod("endCall")
            methodEndIncomingCall.invoke(objectITelephony)
        } catch (e: Exception) {
            Log.e("EndCall", "EndCall Error", e)
        }
    }

    /**
     * Copies the stream to dest in 2048-byte chunks. The output stream is closed in finally, but
     * the input stream is never closed here, so the caller keeps ownership of it. The output is
     * opened before the input is touched, so a null input leaves an empty destination file. The
     * resulting NullPointerException is logged and not rethrown.
     */
    @Throws(IOException::class)
    fun writeStreamToFile(`is`: InputStream?, dest: File?) {
        var fos: FileOutputStream? = null
        try {
            val buffer = ByteArray(2048)
            var read: Int
            fos = FileOutputStream(dest)
            // read returns -1 at the end of the stream. The test > -1 also accepts a 0-byte read
            // and keeps looping.
            while (`is`!!.read(buffer).also { read = it } > -1) {
                fos.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            // Errors while copying are logged. I/O errors are then thrown on as the declared
            // IOException.
            e.printStackTrace()
            Log.e("writeBytesToFile", "writeBytesToFile: $e")
            if (e is IOException) throw e
        } finally {
            fos?.close()
        }
    }

    /**
     * Maps a pattern to a number of decimal places for DecimalFormats.places: "0.0" gets 1, "0.00"
     * and "00.00" get 2, "0.000000" gets 6, and every other pattern also gets 2. On an exception
     * the value's plain toString is used instead. Either result then passes through
     * ViewHelper.toStringSafe.
     */
    fun formatNumber(value: Number, format: String): String {

        return ViewHelper.toStringSafe(
            try {
                when (format) {
                    "0.0" -> DecimalFormats.places(1, value.toString())
                    "0.00" -> DecimalFormats.places(2, value.toString())
                    "00.00" -> DecimalFormats.places(2, value.toString())
                    "0.000000" -> DecimalFormats.places(6, value.toString())
                    else -> {
                        DecimalFormats.places(2, value.toString())
                    }
                }
            } catch (e: Exception) {
                GeoLogUtils.logDebug("数字格式化异常 $e")
                value.toString()
            }
        )
    }

    /**
     * Counts whole years between birthDay and today, in the default time zone, by comparing the
     * year, then the month, then the day of month. Example: born on the 15th of a month and
     * checked on the 14th of that month 34 years later gives 34 − 1 = 33.
     */
    fun calculateAge(birthDay: Date?): Int {
        val cal = Calendar.getInstance() //当前日期
        require(!cal.before(birthDay)) { "The birthDay is before Now.It's unbelievable!" }
        val yearNow = cal[Calendar.YEAR] //当前年份
        val monthNow = cal[Calendar.MONTH] //当前月份
        val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH] //当前日期
        // The current year, month and day are read before the same Calendar is moved to the birth
        // date. A null birthDay throws here.
        cal.time = birthDay
        val yearBirth = cal[Calendar.YEAR]
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
        var age = yearNow - yearBirth //计算整岁数
        // The age drops by one when the birth month is still ahead, or when it is the birth month
        // and the birth day has not come. On the birthday itself the full count stands.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }

    /**
     * Returns decode options for the file, or null when the file does not exist. A first decode
     * with inJustDecodeBounds only reads the size; the flag is then cleared so callers can decode
     * with the same options. Example: a 4000×3000 image with reqWidth 1000 gets inSampleSize 4000
     * / 1000 = 4. The decoder rounds non-powers of two down, so 3 acts as 2.
     */
    fun buildBitmapOptions(
        reqWidth: Int,
        reqHeight: Int,
        filePath: String
    ): BitmapFactory.Options? {
        var options: BitmapFactory.Options? = null
        if (FileUtils.fileExists(filePath)) {
            options = BitmapFactory.Options()

            options.inJustDecodeBounds = true
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(filePath, options)

            val srcWidth = options.outWidth
            val srcHeight = options.outHeight
            var inSampleSize = 1
            options.inJustDecodeBounds = false

            // Only the longer side is compared with its own request. A square image, or one whose
            // longer side already fits, keeps inSampleSize 1.
            if (srcWidth > srcHeight && srcWidth > reqWidth) {
                inSampleSize = srcWidth / reqWidth
            } else if (srcHeight > srcWidth && srcHeight > reqHeight) {
                inSampleSize = srcHeight / reqHeight
            }

            // A negative request gives a negative quotient, which is reset to 1 here, so the image
            // is decoded at full size.
            if (inSampleSize <= 0) {
                inSampleSize = 1
            }

            options.inSampleSize = inSampleSize
        }

        return options
    }

    /**
     * Rounds toward negative infinity at one decimal: 3.79 becomes 3.7 and -3.71 becomes -3.8.
     * Float.toBigDecimal goes through the Float's shortest decimal text, so 3.79 is not first
     * turned into 3.7899999. The format uses the default locale, which is why a comma separator is
     * replaced before parsing.
     */
    fun roundToOneDecimal(value: Float): Float {
        val df = DecimalFormat("#.#").apply {
            roundingMode = RoundingMode.FLOOR
        }
        return df.format(value.toBigDecimal()).replace(",", ".").toFloat()
    }

    /**
     * Resolves a plain ACTION_DIAL intent to the dialer's package name. When nothing resolves, it
     * returns the action string instead, so the result is never null.
     */
    fun getDialerAppPackage(): String {
        val dial = Intent(Intent.ACTION_DIAL)
        val resolveInfo = AppContextHolder.getAppContext().packageManager.resolveActivity(dial, 0)

       return if (resolveInfo != null) {
            resolveInfo.activityInfo.packageName
        } else {
           Intent.ACTION_DIAL
        }
    }


    /**
     * Looks the number up through ContactsContract.PhoneLookup and returns the display name, or
     * the number itself when no contact matches. With SMS_REPLY on, ":number" is appended to the
     * result. Null or empty input returns null without a query. If the query throws, for example
     * SecurityException without READ_CONTACTS, the error is logged and the bare number is returned
     * without the suffix.
     */
    fun getContactName(context: Context, number: String?): String? {
        if (number == null || number.equals("")) return null

        var name: String? = null
        var cursor: Cursor? = null
        try {
            // The number is set as the result first, so any later failure still returns it.
            name = number
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)
            )
            // Only the display_name column is asked for, and only the first row is read when
            // several contacts share the number.
            cursor = context.contentResolver.query(uri, arrayOf("display_name"), null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0)
                GeoLogUtils.logDebug("contactName $name $cursor ")
            }
            cursor?.close()
            if (SharedPrefsUtils.getBoolean("SMS_REPLY", false)) {
                name += ":$number"
            }
        } catch (e: Exception) {
            GeoLogUtils.logError("getContactName 出錯 ", e)
        }
        return name
    }

    /**
     * Adds one to a colon-separated MAC address and returns it in the same form, with carry:
     * "00:11:22:33:44:FF" gives "00:11:22:33:45:00". The lookup string expects uppercase hex
     * digits. The letter case of the output is whatever ByteHexUtils.bytesToHex produces.
     */
    fun incrementMacAddress(address: String): String{
        // 移除冒号分隔符
        val cleanedMacAddress = Regex(":").replace(address, "")

        // 将MAC地址转化为Byte数组
        val hexChars = "0123456789ABCDEF"
        val macBytes = ByteArray(cleanedMacAddress.length / 2)
        for (i in macBytes.indices) {
            val high = (hexChars.indexOf(cleanedMacAddress[i * 2]) shl 4).toByte()
            macBytes[i] = (hexChars.indexOf(cleanedMacAddress[i * 2 + 1]).toByte().toInt() or high.toInt()).toByte()
        }

        // 将Byte数组中的单个数字转换为Long类型
        var macLong = 0L
        // Only 1 to 8 bytes are combined. Empty input, or more than eight bytes, leaves macLong at
        // 0, so the result is 00:00:00:00:00:01.
        if(macBytes.size in 1..8)
            for (byte in macBytes) {
                macLong = (macLong shl 8) or (byte.toLong() and 0xFF)
            }

        // 执行数字加1操作
        macLong++

        var bytes = byteArrayOf()
        // Only the low six bytes are written back, so FF:FF:FF:FF:FF:FF wraps to
        // 00:00:00:00:00:00, and longer inputs are cut to six bytes.
        bytes += ((macLong shr 40) and 0xFF).toByte()
        bytes += ((macLong shr 32) and 0xFF).toByte()
        bytes += ((macLong shr 24) and 0xFF).toByte()
        bytes += ((macLong shr 16) and 0xFF).toByte()
        bytes += ((macLong shr 8) and 0xFF).toByte()
        bytes += (macLong and 0xFF).toByte()

        // 将新的Byte数组转换为MAC地址字符串
        val newMacAddress = ByteHexUtils.bytesToHex(bytes)
        val formattedMacAddress = StringBuilder()
        // Hex characters are taken in pairs with ":" between them, which assumes bytesToHex gives
        // two characters per byte.
        for (i in newMacAddress.indices step 2) {
            if (i != 0) formattedMacAddress.append(":")
            formattedMacAddress.append(newMacAddress[i])
            formattedMacAddress.append(newMacAddress[i + 1])
        }
        return formattedMacAddress.toString()
    }

    /**
     * Shifts the bit down and tests the lowest bit: isBitSet(2, 5) is true, since 5 is 101 in
     * binary. Long shr uses the low six bits of bit, so bit 64 tests bit 0.
     */
    fun isBitSet(bit: Int, value: Long): Boolean {
        return value shr bit and 1L == 1L
    }

    /**
     * Converts Celsius to Fahrenheit when CURR_UNIT_TEMP is 1, then rounds down to one decimal.
     * Example: 36.66 × 1.8 + 32 = 97.988 gives 97.9. The decimal separator is forced to "." so
     * that toFloat never meets a comma.
     */
    fun getTemperatureDisplay(temp: Number): Float {
        val units = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        val t = if (units == 1) {
            temp.toFloat() * 1.8f + 32
        } else {
            temp.toFloat()
        }

        val df = DecimalFormat("#.#")
        val dfs = DecimalFormatSymbols.getInstance()
        dfs.decimalSeparator = '.'

        df.decimalFormatSymbols=dfs;
        df.roundingMode = RoundingMode.FLOOR

        return df.format(t.toBigDecimal()).toFloat()

    }

    /**
     * Returns six heart-rate thresholds: 50, 60, 70, 80 and 90 percent of the 220-minus-age
     * maximum, each truncated, followed by the maximum itself. Example: age 30 gives [95, 114,
     * 133, 152, 171, 190].
     */
    fun getHeartRateZoneLimits(): ArrayList<Int> {
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        val age = CommonUtils.calculateAge(Date(1000L * currentUserInfo.birthday))
        val maxHr = 220 - age
        val progressLimit = ArrayList<Int>()

        progressLimit.add((0.5 * maxHr).toInt())
        progressLimit.add((0.6 * maxHr).toInt())
        progressLimit.add((0.7 * maxHr).toInt())
        progressLimit.add((0.8 * maxHr).toInt())
        progressLimit.add((0.9 * maxHr).toInt())
        progressLimit.add(220 - age)

        return progressLimit

    }

    /**
     * Only Chinese and Portuguese get the country appended, as in "zh-TW" or "pt-BR"; every other
     * language returns its bare code, such as "en". The URL getters put this tag in place of the
     * "-xx" placeholder.
     */
    fun getLanguageTag(): String {
        val locale = Locale.getDefault()
        val language = locale.language
        return if (language == "zh" || language == "pt"){
            language + "-" + locale.country
        }else language

    }

    /**
     * The language tag the firmware of the watch [mac] is kept in: the phone's (see getLocaleTag()),
     * stored per watch by the firmware writes.
     */
    fun getLocaleTag(mac: String): String = getLocaleTag()

    /**
     * Reads the locale from LocaleUtils rather than Locale.getDefault, joins language and country
     * with "_", and writes the language "us" as "en". An empty country leaves a trailing "_", as
     * in "en_".
     */
    fun getLocaleTag(): String {
        val language = LocaleUtils.getLocale(ContextHolder.context).language
        return (if(language == "us") "en" else language) + "_" + LocaleUtils.getLocale(ContextHolder.context).country
    }

    @Synchronized
    fun getAppPackageName(context: Context): String {
        var retComp = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            retComp = packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retComp
    }

    /**
     * Reads privacypolicy_url from the active config and adds the common parameters when
     * isTrustedHost accepts the host. It then replaces "-xx.html", or failing that "-xx.php", with
     * "-<tag>.html", so a .php placeholder also ends in .html. Example: a path ending
     * "privacy-xx.html" with language en becomes "privacy-en.html".
     */
    fun getPrivacyPolicyUrl(): String {
        val str = "-" + getLanguageTag() + ".html"
        var fbrcUrl: String =
            if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                TrackMapPresenter.getInstance().gatherConfigValues
                    .getValueAsString("privacypolicy_url")
            } else {
                SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                    "privacypolicy_url"
                )
            }
        fbrcUrl = if (0 == fbrcUrl.length) "" else fbrcUrl
        if (isTrustedHost(fbrcUrl)) {
            // The placeholder sits in the path, which buildUrlWithParams keeps, so it is still
            // there for the replacement below. If the rebuild fails, the result is "" and the
            // method returns "".
            fbrcUrl = buildUrlWithParams(fbrcUrl, false, false)
        }
        if (fbrcUrl.contains("-xx.html", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.html", str)
        } else if (fbrcUrl.contains("-xx.php", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.php", str)
        }
        return fbrcUrl
    }

    /**
     * PackageInfo.versionCode is the Int field and holds only the lower 32 bits of
     * longVersionCode. Any failure returns 0.
     */
    @Synchronized
    fun getVersionCode(context: Context): Int {
        var retVal = 0
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            retVal = pi.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retVal
    }

    /**
     * Returns null on any failure, and also when the package declares no version name.
     */
    @Synchronized
    fun getVersionName(context: Context): String? {
        var retVal: String? = null
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            retVal = pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retVal
    }

    /**
     * Same steps as getPrivacyPolicyUrl, for the vulnerability_url config value: the parameters
     * are added for a host isTrustedHost accepts, then the placeholder is replaced by the language
     * tag.
     */
    fun getVulnerabilityUrl(): String {
        val str = "-" + getLanguageTag() + ".html"
        var fbrcUrl: String =
            if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                TrackMapPresenter.getInstance().gatherConfigValues
                    .getValueAsString("vulnerability_url")
            } else {
                SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                    "vulnerability_url"
                )
            }
        fbrcUrl = if (0 == fbrcUrl.length) "" else fbrcUrl
        if (isTrustedHost(fbrcUrl)) {
            fbrcUrl = buildUrlWithParams(fbrcUrl, false, false)
        }
        if (fbrcUrl.contains("-xx.html", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.html", str)
        } else if (fbrcUrl.contains("-xx.php", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.php", str)
        }
        return fbrcUrl
    }

    /**
     * Resolves labelRes through the app's resources. When the label is written as a literal
     * string, labelRes is 0 and getString throws Resources.NotFoundException, so the catch returns
     * null.
     */
    @Synchronized
    fun getAppLabel(context: Context): String? {
        var retVal: String? = null
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            pi.applicationInfo?.labelRes?.let { retVal = context.resources.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retVal
    }

    /**
     * Builds the support page address from DateUtils.baseUrl. Unlike the other URL getters, it
     * swaps the language placeholder before isTrustedHost, and appends support_status in both
     * branches. The status comes from DateUtils.getStoredValue but is forced to "0" unless
     * IS_DIAGNOSTICS_SUCCESS is true.
     */
    fun getSupportUrl() : String{
        val str = "-" + getLanguageTag() + ".html"
        var status: String =
                DateUtils.getStoredValue("support_status")
        if (!SharedPrefsUtils.getBoolean("IS_DIAGNOSTICS_SUCCESS", false)) {
            status = "0"
        }
        val macAddress = HealthDataManager.getCurrentAccountKey()
        Regex("\\s").replace(macAddress.uppercase(Locale.ROOT), "")
        var fbrcUrl = DateUtils.baseUrl
        if (fbrcUrl.contains("-xx.html", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.html", str)
        } else if (fbrcUrl.contains("-xx.php", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.php", str)
        }

        if (isTrustedHost(fbrcUrl)) {
            fbrcUrl = buildUrlWithParams(fbrcUrl, false, false)
            // buildUrlWithParams leaves a "?" in the rebuilt address, so "&" is added here. If the
            // rebuild failed and returned "", the result is only "?support_status=…".
            fbrcUrl += if (!fbrcUrl.contains("?", false)) "?" else "&"
            fbrcUrl += "support_status=$status"
        } else {
            fbrcUrl += if (!fbrcUrl.contains("?", false)) "?" else "&"
            fbrcUrl += "support_status=$status"
        }

        return fbrcUrl
    }

    /**
     * Same steps as getPrivacyPolicyUrl, for the faqecg_url config value.
     */
    fun getFaqEcgUrl(): String {
        val str = "-" + getLanguageTag() + ".html"
        var fbrcUrl: String =
            if (TelephonyUtils.getSharedInstance().usePrimaryConfig) {
                TrackMapPresenter.getInstance().gatherConfigValues
                    .getValueAsString("faqecg_url")
            } else {
                SportMapPresenter.getInstance().configUtilsHolder.getStringFromConfig(
                    "faqecg_url"
                )
            }
        fbrcUrl = if (0 == fbrcUrl.length) "" else fbrcUrl
        if (isTrustedHost(fbrcUrl)) {
            fbrcUrl = buildUrlWithParams(fbrcUrl, false, false)
        }
        if (fbrcUrl.contains("-xx.html", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.html", str)
        } else if (fbrcUrl.contains("-xx.php", false)) {
            fbrcUrl = fbrcUrl.replace("-xx.php", str)
        }
        return fbrcUrl
    }

    // ---- the helpers the screens call under these names.

    /** The colour of a "#rrggbb" text; the fallback of parseColorOrDefault when empty. */
    @JvmStatic fun parseColor(color: String?): Int = parseColorOrDefault(color)
    /**
     * toColor and getColor are further names for parseColorOrDefault, so an invalid non-empty
     * colour string throws through them too.
     */
    @JvmStatic fun toColor(color: String?): Int = parseColorOrDefault(color)
    @JvmStatic fun getColor(color: String?): Int = parseColorOrDefault(color)
    /**
     * getResColor and getString forward to ShareUtils under the names the screens use.
     */
    @JvmStatic fun getResColor(colorRes: Int): Int = ShareUtils.getResColor(colorRes)
    @JvmStatic fun getString(strId: Int): String = ShareUtils.getString(strId)

    /**
     * Both names return getAppPackageName's result, empty on error, and share its lock.
     */
    @JvmStatic fun getPackageName(context: Context): String = getAppPackageName(context)
    @JvmStatic fun getAppPackage(context: Context): String = getAppPackageName(context)
    @JvmStatic fun getAppName(context: Context): String? = getAppLabel(context)

    /** The number in the DecimalFormat pattern. */
    @JvmStatic fun formatDecimal(value: Number, pattern: String): String = formatNumber(value.toFloat(), pattern)
    /** The number with two decimals. */
    @JvmStatic fun formatDecimal(value: Number): String = formatNumber(value.toFloat(), "0.00")
    /** A speed with two decimals. */
    @JvmStatic fun formatSpeed(speed: Number): String = formatNumber(speed.toFloat(), "0.00")

    /**
     * Forwards to AppLogger.logDebug, not to GeoLogUtils, which the rest of this object uses for
     * its own logging.
     */
    @JvmStatic fun logDebug(contents: Any?) = AppLogger.logDebug(contents)

    /** Two texts joined, as the bind command takes key and id. */
    @JvmStatic fun join(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    // The object itself, under the names some files pass it by.
    val colorUtils: CommonUtils get() = CommonUtils
    /**
     * Each of these properties returns the object itself, so a call such as
     * CommonUtils.appInfo.getAppLabel(context) reaches the same method as calling it directly.
     */
    val appConfig: CommonUtils get() = CommonUtils
    val appInfo: CommonUtils get() = CommonUtils
    val appPackageName: CommonUtils get() = CommonUtils
    val themeSettings: CommonUtils
        @JvmName("themeSettingsHolder") get() = CommonUtils
    val NestedUtils: CommonUtils get() = CommonUtils

    // The build's theme settings.
    @JvmStatic fun getInstance(): ThemeSettings = ThemeSettings.getInstance()
    /**
     * These names all return ThemeSettings.getInstance(), the same instance that buildFeature
     * reads its properties from.
     */
    @JvmStatic fun getThemeConfig(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getThemeSetting(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getThemeSettings(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getThemeState(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getThemeStyle(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getDisplayState(): ThemeSettings = ThemeSettings.getInstance()
    @JvmStatic fun getDeviceFunction(): ThemeSettings = ThemeSettings.getInstance()

    // Permission results the screens keep.
    @JvmField var isBluetoothConnectGranted = true
    /**
     * These flags are plain mutable fields with no synchronisation, so the last screen to write a
     * flag decides what the next reader sees. Three start true, and isNotifyAccessGranted starts
     * false.
     */
    @JvmField var isBluetoothGranted = true
    @JvmField var isStorageGranted = true
    @JvmField var isNotifyAccessGranted = false

    // Dates, files, units and config: the same helpers as in DateUtils.
    @JvmStatic fun formatDate(pattern: String, date: java.util.Date): String = DateUtils.formatDate(pattern, date)
    /** A text in the pattern as a date; null when it does not parse. */
    @JvmStatic fun parseDate(text: String?, pattern: String): java.util.Date? = DateUtils.stringToDate(text, pattern)
    /**
     * The "dd" and "MM" patterns give the zero-padded day and month as text, "05" for example.
     */
    @JvmStatic fun formatDay(date: java.util.Date): String = DateUtils.formatDate("dd", date)
    @JvmStatic fun formatMonth(date: java.util.Date): String = DateUtils.formatDate("MM", date)
    @JvmStatic fun formatTime(seconds: Int): String = DateUtils.formatDuration(seconds)
    /**
     * getDateInt and getDay forward to DateUtils unchanged.
     */
    @JvmStatic fun getDateInt(date: java.util.Date): Int = DateUtils.dateToInt(date)
    @JvmStatic fun getDay(date: java.util.Date): Int = DateUtils.getDay(date)
    @JvmStatic fun currentTimeSeconds(): Long = DateUtils.currentTimeSeconds()
    /**
     * currentTimeSeconds and getCurrentSeconds are the same call.
     */
    @JvmStatic fun getCurrentSeconds(): Long = DateUtils.currentTimeSeconds()
    /**
     * Each point is given with its longitude before its latitude, the opposite of
     * calculateDistance, which takes the latitude first.
     */
    @JvmStatic fun getDistance(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Float = DateUtils.getDistance(lon1, lat1, lon2, lat2)
    @JvmStatic fun getDistanceUnit(): String = DateUtils.getDistanceUnit()
    @JvmStatic fun getSpeedUnit(): String = DateUtils.getSpeedUnit()
    @JvmStatic fun createFile(dir: String, name: String): File = DateUtils.createFile(dir, name)
    /**
     * fileExists and isFileExists both use DateUtils.fileExists; makeDirs returns
     * DateUtils.createDir's result.
     */
    @JvmStatic fun fileExists(path: String): Boolean = DateUtils.fileExists(path)
    @JvmStatic fun isFileExists(path: String): Boolean = DateUtils.fileExists(path)
    @JvmStatic fun makeDirs(path: String): Boolean = DateUtils.createDir(path)
    @JvmStatic fun getFileDownloader(): FileDownloader = FileDownloader.lazyInstance
    @JvmStatic fun getFilePathFromUri(context: Context, uri: android.net.Uri): String? = DateUtils.getPathFromUri(context, uri)
    @JvmStatic fun viewToBitmap(view: android.view.View): Bitmap = DateUtils.viewToBitmap(view)
    @JvmStatic fun getRemoteConfigValue(key: String): String = DateUtils.getRemoteConfig(key)
    /**
     * getRemoteConfigValue and getConfigValue both read through DateUtils.getRemoteConfig, not
     * through the usePrimaryConfig switch that the URL getters above use.
     */
    @JvmStatic fun getConfigValue(key: String): String = DateUtils.getRemoteConfig(key)
    @JvmStatic fun getClientId(): Int = DateUtils.getStravaClientId()
    @JvmStatic fun getClientSecret(): String = DateUtils.getStravaClientSecret()
    @JvmStatic fun isStravaEnabled(): Boolean = DateUtils.isStravaEnabled()
    @JvmStatic fun isGoogleFitSupported(): Boolean = DateUtils.isGoogleFitSupported()
    @JvmStatic fun isHealthConnectSupported(): Boolean = DateUtils.isHealthConnectSupported()
    @JvmStatic fun getHomeFunctionFlags(): Int = DateUtils.getHomeFunctionFlags()
    @JvmStatic fun getDefaultFunctionFlags(): Int = DateUtils.getDefaultFlags()
    /**
     * getStudioFunctionFlags forwards to DateUtils.getDeviceHomeFlags.
     */
    @JvmStatic fun getStudioFunctionFlags(): Int = DateUtils.getDeviceHomeFlags()
    @JvmStatic fun getRequiredPermissions(): List<String> = DateUtils.getDevicePermissions()
    @JvmStatic fun applyStatusBarStyle(activity: android.app.Activity) = DateUtils.applyStatusBarStyle(activity)
    @JvmStatic fun initStatusBar(activity: android.app.Activity) = DateUtils.initStatusBar(activity)
    /**
     * setStatusBarFlags and setStatusBarLayout both run DateUtils.initStatusBar, exactly as
     * initStatusBar does.
     */
    @JvmStatic fun setStatusBarFlags(activity: android.app.Activity) = DateUtils.initStatusBar(activity)
    @JvmStatic fun setStatusBarLayout(activity: android.app.Activity) = DateUtils.initStatusBar(activity)
    @JvmStatic fun setStatusBarColor(activity: android.app.Activity, color: Int) = DateUtils.setStatusBarColor(activity, color)
    @JvmStatic fun isOutOfChina(lat: Double, lng: Double): Boolean = AppLogger.isOutOfChina(lat, lng)
    /**
     * isOutOfChina and wgsToGcj forward to AppLogger.
     */
    @JvmStatic fun wgsToGcj(lat: Double, lng: Double): CoordinatePair = AppLogger.wgsToGcj(lat, lng)

    /** Makes the holder wrap the app's context. */
    @JvmStatic fun initContext(context: Context) = com.dradanor.orunningplus.OSportApplication.contextHolder.attach(context)

    // Build features (see DateUtils: a build may switch them in its custom properties).
    private fun buildFeature(key: String, default: Boolean): Boolean = try {
        // A feature is on only when its property text equals "1"; any other text, "true" included,
        // turns it off. The default is written as "1" or "0" so that a missing key yields it, and
        // any exception from ThemeSettings also falls back to it.
        ThemeSettings.getInstance().properties.getProperty(key, if (default) "1" else "0") == "1"
    } catch (e: Exception) {
        default
    }

    /**
     * isStudio and isLimitedVersion default to off; getBreast and isHal default to on.
     */
    @JvmStatic fun isStudio(): Boolean = buildFeature("isStudio", false)
    @JvmStatic fun isLimitedVersion(): Boolean = buildFeature("isLimitedVersion", false)
    @JvmStatic fun getBreast(): Boolean = buildFeature("isBreast", true)
    @JvmStatic fun isHal(): Boolean = buildFeature("isHal", true)

    /** Hours after which the pointer reminder tag shows again (remote config, 24 by default). */
    @JvmStatic fun getPointerHours(): Int = DateUtils.getRemoteConfig("pointer_hours").trim().toIntOrNull() ?: 24

    // Pages and versions from the remote config.
    @JvmStatic fun getAdUrl(): String = DateUtils.getRemoteConfig("ad_url")
    /**
     * These return the config text exactly as DateUtils gives it; unlike getPointerHours, they
     * apply no trimming and no default.
     */
    @JvmStatic fun getTermsUrl(): String = DateUtils.getRemoteConfig("terms_url")
    @JvmStatic fun getKctAppUrl(): String = DateUtils.getRemoteConfig("kct_app_url")
    @JvmStatic fun getKctVersion(): String = DateUtils.getRemoteConfig("kct_version")
    @JvmStatic fun getDeviceSupported(): String = DateUtils.getRemoteConfig("device_supported")

    /** Whether the address gets the app's common parameters (a trusted host). */
    @JvmStatic fun shouldConvert(url: String): Boolean = isTrustedHost(url)
    /**
     * convert is buildUrlWithParams under another name, so it returns "" when the rebuild fails.
     */
    @JvmStatic fun convert(url: String, withCrc: Boolean, valueMapFlag: Boolean?): String = buildUrlWithParams(url, withCrc, valueMapFlag)

    /** An intent that opens the page in the browser. */
    @JvmStatic
    fun createServiceIntent(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))

    // ---- sports.
    @JvmStatic fun getSportName(sportType: Int): String = getSportTypeName(sportType)
    @JvmStatic fun getSportTypeText(sportType: Int): String = getSportTypeName(sportType)
    /**
     * getSportPushType returns mapSportType's renumbered type, while getSportName and
     * getSportTypeText look up the number as given.
     */
    @JvmStatic fun getSportPushType(sportType: Int): Int = mapSportType(sportType)
    @JvmStatic fun getCalorieByStep(steps: Int): Float = calculateCalorie(steps)
    /**
     * getDistanceByStep returns estimateStrideLength's result, a total distance in kilometres for
     * all the steps.
     */
    @JvmStatic fun getDistanceByStep(steps: Int): Float = estimateStrideLength(steps)
    /**
     * getSleepStateColor gives gray for unknown stages, as getSleepColor does.
     */
    @JvmStatic fun getSleepStateColor(type: Int): Int = getSleepColor(type)

    // ---- level rows of the health cards, under the names the cards call them.
    /**
     * The sleep day page's score badge (score 0 to 35; the page sets the bar itself). The score's
     * level bands and their texts are in neither the callers nor the resources, so only the
     * number is shown and the level and description texts are left as they are.
     */
    @JvmStatic fun showSleepScore(icon: android.widget.TextView?, levelText: ThemeTextView?, score: Int, bar: LevelProgressRoundBar?, desc: ThemeTextView?) {
        icon?.text = score.toString()
    }
    /**
     * Both names run showBloodOxygenLevel with the same argument order.
     */
    @JvmStatic fun setBloodOxygenLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showBloodOxygenLevel(t1, t2, value, bar)
    @JvmStatic fun showBloodOxygenZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showBloodOxygenLevel(t1, t2, value, bar)
    /** The level of an oxygen value kept in tenths of a percent (975 is 97.5%). */
    @JvmStatic fun setOxygenLevel(text: ThemeTextView?, tenths: Int, bar: LevelProgressRoundBar?) = showBloodOxygenLevel(text, text, tenths / 10, bar)
    /**
     * The screens pass systolic first; these aliases hand the values to showBloodPressureLevel as
     * (diastolic, systolic). Changing the order here would put every reading in the wrong band.
     */
    @JvmStatic fun setBloodPressureLevel(t1: ThemeTextView?, t2: ThemeTextView?, systolic: Int, diastolic: Int, bar: LevelProgressRoundBar?) = showBloodPressureLevel(t1, t2, diastolic, systolic, bar)
    @JvmStatic fun showBloodPressureZone(t1: ThemeTextView?, t2: ThemeTextView?, systolic: Int, diastolic: Int, bar: LevelProgressRoundBar?) = showBloodPressureLevel(t1, t2, diastolic, systolic, bar)
    /**
     * Both names run showRespiratoryLevel, including its age-based limit and the zero case.
     */
    @JvmStatic fun setBreathRateLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showRespiratoryLevel(t1, t2, value, bar, t3)
    @JvmStatic fun showBreathZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showRespiratoryLevel(t1, t2, value, bar, t3)
    @JvmStatic fun setEmotionLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showEmotionLevel(t1, t2, value, bar, t3)
    @JvmStatic fun showEmotionZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showEmotionLevel(t1, t2, value, bar, t3)
    @JvmStatic fun setFatigueLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showFatigueLevel(t1, t2, value, bar, t3)
    @JvmStatic fun showFatigueZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showFatigueLevel(t1, t2, value, bar, t3)
    /**
     * setHeartRateLevel shows the 220-minus-age zones of showHeartRateZone.
     */
    @JvmStatic fun setHeartRateLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showHeartRateZone(t1, t2, value, bar)
    /**
     * Both names run showHrvLevel, including its age-based limit.
     */
    @JvmStatic fun setHrvLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showHrvLevel(t1, t2, value, bar, t3)
    @JvmStatic fun showHrvZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showHrvLevel(t1, t2, value, bar, t3)
    @JvmStatic fun showPaiZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showPaiLevel(t1, t2, value, bar)
    /**
     * setPressureLevel and showPressureZone show the stress bands of showStressLevel.
     */
    @JvmStatic fun setPressureLevel(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showStressLevel(t1, t2, value, bar)
    @JvmStatic fun showPressureZone(t1: ThemeTextView?, t2: ThemeTextView?, value: Int, bar: LevelProgressRoundBar?) = showStressLevel(t1, t2, value, bar)
    /**
     * Goes to showBodyTemperatureLevel, so the value is compared as given.
     */
    @JvmStatic fun showTemperatureZone(t1: ThemeTextView?, value: Float, bar: LevelProgressRoundBar?) = showBodyTemperatureLevel(t1, value, bar)
    /**
     * Height and weight go to showBmiLevel in that order, converted to Float.
     */
    @JvmStatic fun showWeightZone(t1: ThemeTextView?, t2: ThemeTextView?, height: Number, weight: Number, bar: LevelProgressRoundBar?, t3: ThemeTextView?) = showBmiLevel(t1, t2, height.toFloat(), weight.toFloat(), bar, t3)
    @JvmStatic fun setPieChartData(pieChart: PieChart, values: List<*>?, colors: List<Int>) = setupPieChart(pieChart, values, colors)

    // ---- bitmaps and streams.

    /** The bitmap with every visible pixel in the colour (its alpha kept). */
    @JvmStatic
    fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        // The output is always ARGB_8888 at the source size and starts fully transparent, so only
        // what is drawn from the source shows.
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint()
        // With SRC_IN the filter replaces each pixel's colour with color, and its alpha becomes
        // the pixel's alpha times the colour's alpha, so transparent areas stay transparent.
        paint.colorFilter = android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
        android.graphics.Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /** The image at the address, decoded with the options; null when it cannot be read. */
    @JvmStatic
    fun decodeBitmap(context: Context, uri: android.net.Uri, options: BitmapFactory.Options?): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

    /** Saves the bitmap as "name.png" in the folder; the file. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, dir: String, name: String): File {
        // createDir's result is not checked. If the folder cannot be made, opening the output
        // stream throws to the caller.
        DateUtils.createDir(dir)
        val file = File(dir, "$name.png")
        // An existing file of the same name is overwritten. PNG is lossless, so the quality value
        // of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Adds the bitmap to the gallery under the name; false when it cannot. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Boolean = DateUtils.saveBitmapToGallery(context, bitmap, name)

    /** The whole stream (closed afterwards). */
    @JvmStatic fun readBytes(input: InputStream): ByteArray = input.use { it.readBytes() }
    /**
     * Decodes as UTF-8 regardless of the platform default charset; use closes the stream even when
     * reading throws.
     */
    @JvmStatic fun streamToString(input: InputStream): String = input.use { String(it.readBytes(), Charsets.UTF_8) }

    /** The firmware file's bytes (empty when it cannot be read). */
    @JvmStatic fun readFirmwareData(path: String): ByteArray = DateUtils.readFileBytes(path) ?: ByteArray(0)

    /** Shows the view at full strength when selected, faded otherwise. */
    @JvmStatic
    fun highlightView(view: android.view.View?, selected: Boolean) {
        // A null view is ignored. Unselected views get 0.4, the same low point as
        // startBlinkAnimation's fade.
        view?.alpha = if (selected) 1f else 0.4f
    }
}
