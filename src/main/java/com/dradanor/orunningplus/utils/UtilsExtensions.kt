package com.dradanor.orunningplus.utils

import android.graphics.Color
import android.util.Log
import android.os.Build
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.google.android.gms.maps.model.LatLng
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The helpers that files import one by one from this package, as plain functions. Each one does its
 * work through the app's own utilities (AppLogger, CommonUtils, ShareUtils, DateUtils).
 */

/** The logger settings object, for calls written as tag.logDebug(...). */
val tag: LogTags
    get() = LogTags

/** A WGS-84 or GCJ-02 point. */
typealias Wgs84 = CoordinatePair

fun wgsToGcj(lat: Double, lng: Double): Wgs84 = AppLogger.wgsToGcj(lat, lng)

fun log(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

fun debugLog(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

fun loge(contents: Any?) = AppLogger.logWithCaller(Log.ERROR, LogTags.globalTag, contents)

fun logError(contents: Any?) = AppLogger.logWithCaller(Log.ERROR, LogTags.globalTag, contents)

fun logException(message: String, e: Throwable) =
    AppLogger.logWithCaller(Log.ERROR, LogTags.globalTag, message + Log.getStackTraceString(e))

fun logInfoTagged(tag: String, contents: String) = AppLogger.logWithCaller(Log.INFO, tag, contents)

fun logWithCaller(tag: String, contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, tag, contents)

/** Writes the receiver as a debug line. */
fun String.logD() = AppLogger.logWithCaller(Log.DEBUG, LogTags.globalTag, this)

/** Writes the receiver as an error line. */
fun String.logE() = AppLogger.logWithCaller(Log.ERROR, LogTags.globalTag, this)

/** "#RRGGBB" (or any form Color.parseColor takes) to a color; empty or null gives the app default. */
fun parseColorOrDefault(color: String?): Int = CommonUtils.parseColorOrDefault(color)

val String?.parseColor: Int
    get() = CommonUtils.parseColorOrDefault(this)

fun String?.toColor(): Int = CommonUtils.parseColorOrDefault(this)

/** The same as parseColorOrDefault(color), called on the colour string. */
@JvmName("parseColorOrDefaultOf")
fun String?.parseColorOrDefault(): Int = CommonUtils.parseColorOrDefault(this)

fun getResColor(colorRes: Int): Int = ShareUtils.getResColor(colorRes)

fun getStringRes(strId: Int): String = ShareUtils.getString(strId)

fun Int.res2String(): String = ShareUtils.getString(this)

fun formatNumber(value: Float, format: String): String = CommonUtils.formatNumber(value, format)

@JvmName("formatNumberOf")
fun Float.formatNumber(format: String): String = CommonUtils.formatNumber(this, format)

fun Float.formatWeight(): String = ShareUtils.formatWeight(this)

fun String.parseLatLng(): LatLng = ShareUtils.parseLatLng(this)

fun toLatLngList(realmList: RealmList<Double?>): ArrayList<LatLng?> = ShareUtils.toLatLngList(realmList)

/** Points flattened to lat,lng,lat,lng..., the form toLatLngList reads back. */
fun List<LatLng>.asRealmDoubleList(): RealmList<Double> {
    val list = RealmList<Double>()
    for (point in this) {
        list.add(point.latitude)
        list.add(point.longitude)
    }
    return list
}

fun showTemperatureLevel(
    levelText1: ThemeTextView?,
    levelText2: ThemeTextView?,
    number: Float,
    bar: LevelProgressRoundBar?
) = CommonUtils.showTemperatureLevel(levelText1, levelText2, number, bar)

fun getConfigString(key: String): String = DateUtils.getConfigString(key)

/** Health Connect can be used on this phone: part of the system from Android 14, else its app is installed. */
fun isHealthConnectSupported(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE || runCatching {
        AppContextHolder.getAppContext().packageManager.getPackageInfo("com.google.android.apps.healthdata", 0)
        true
    }.getOrDefault(false)

/** An http(s) URL with a host. */
fun String.isValidUrl(): Boolean =
    runCatching { java.net.URL(this).let { (it.protocol == "http" || it.protocol == "https") && it.host.isNotEmpty() } }
        .getOrDefault(false)

/** A weather URL that has no query string yet, so the parameters appended with & need one. */
val String.isWeatherApi: Boolean
    get() = isNotEmpty() && !contains('?')

/** Opens the query string of a weather URL; the caller appends &lat=...&long=... to it. */
@Suppress("UNUSED_PARAMETER")
fun String.isCallType(withQuery: Boolean, isLishi: Boolean?): String =
    if (withQuery && !contains('?')) "$this?" else this

/**
 * Runs the weather request with the OpenWeather key: the stored one while it has not expired
 * ("expiration", in seconds), otherwise one fetched anew.
 */
fun runWhenUserAgreed(action: (String) -> Unit) {
    val key = SharedPrefsUtils.getString("open_weather_key", "")
    val expiry = SharedPrefsUtils.getLong("expiration", 0L)
    if (key.isNotEmpty() && expiry > System.currentTimeMillis() / 1000) {
        action(key)
    } else {
        CommonUtils.requestWeatherApiKey(action)
    }
}

/** "yyyy-M-d H:m:s" as written from the watch's fields, padded to "yyyy-MM-dd HH:mm:ss". */
fun String.as12Hours(): String {
    val date = runCatching { SimpleDateFormat("yyyy-M-d H:m:s", Locale.ENGLISH).parse(this) }.getOrNull() ?: return this
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)
}

fun formatYmd(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)

/** The date as the number yyyyMMdd (e.g. 20240305). */
fun Date.toDateNumber(): Int = formatYmd(this).replace("-", "").toInt()

fun Date.year0(): Int = DateUtils.getYear(this)

/** Month 1..12. */
fun Date.month0(): Int = DateUtils.getMonth(this)

fun Date.day0(): Int = DateUtils.getDay(this)

/** A text of epoch milliseconds as a date. */
fun String.toDate(): Date = Date(toLong())

fun Date.toDayStart(): Date = DateUtils.startOfDay(this)

/** Week start for the setting time_format_week 0: Sunday. */
fun getWeekStartForFormatZero(date: Date): Date = DateUtils.getWeekStartSunday(date)

/** Week start for the setting time_format_week 1: Monday. */
fun getWeekStartForFormatOne(date: Date): Date = DateUtils.getWeekStartMonday(date)

/** Week start for any other setting: Saturday. */
fun getWeekStartForOtherFormat(date: Date): Date = DateUtils.getWeekStartSaturday(date)

fun Date.weekStartFormatZero(): Date = getWeekStartForFormatZero(this)

fun Date.weekStartFormatOne(): Date = getWeekStartForFormatOne(this)

fun Date.weekStartDefault(): Date = getWeekStartForOtherFormat(this)

/** The Sunday the date's week starts from: the plan detail reads the seven days after it, labelled Monday to Sunday. */
fun Date.toWeekStart(): Date = DateUtils.getWeekStartSunday(this)
