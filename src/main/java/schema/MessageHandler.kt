/*
 * A single callback object whose integer kind and untyped target field together select a
 * behaviour: each constructor fixes the kind, and each callback method casts target to whatever
 * that behaviour needs before acting on it. Only accept and test switch on kind; every other
 * override ignores it and relies on target alone. The Bundle constructor turns the instance into a
 * reader of push-notification parameters, where getValue's fallback from the "gcm.n." prefix to
 * "gcm.notification." feeds every typed getter. Other paths react to RxJava errors, bluetooth scan
 * and ring step data, map info windows and chart taps. The companion object adds static helpers
 * for query strings, HTTP reads and file downloads.
 */
package schema

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.location.base.activity.callback.ARCallback
import com.dravelio.ble.conn.bean.CRPStepsDetailsInfo
import com.dravelio.ble.conn.bean.CRPStepsInfo
import com.dravelio.ble.conn.listener.CRPStepsChangeListener
import com.dravelio.ble.conn.type.CRPHistoryDay
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.stepDeatails.month.StepDetailMonthFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.RingBleManager
import com.dradanor.orunningplus.manager.StepRecordWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.TaskExecutor
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.polidea.rxandroidble3.scan.ScanResult
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService
import com.topstep.melritec.sdk.v2.model.settings.FcAlarm
import com.veepoo.protocol.listener.oad.OnDownLoadListener
import app.database.RealmDatabase
import event.EventMessage
import freemarker.template.TemplateException
import freemarker.template.v0_2
import io.reactivex.functions.Consumer
import io.reactivex.Notification
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.SocketException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.MissingFormatArgumentException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import res.StringRes
import app.watchface.WatchfacePresenter

class MessageHandler : dr.f, Consumer<Any>, io.reactivex.functions.Predicate<Any>, ARCallback, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, p7.c_2<Any?>, io.reactivex.rxjava3.functions.Consumer<Any>, e7.a_2, CRPStepsChangeListener, com.github.mikephil.charting.listener.OnChartValueSelectedListener, v0_2, dr.HttpCallback, gh.n_2, io.reactivex.rxjava3.functions.Predicate<Any> {

    /**
     * Fixed by the constructor. accept switches on 2, 4, 12, 13, 15, 17 and 18 and sends every
     * other value to its watch-face error branch, and test treats only 3 specially, so an unlisted
     * kind such as 5 or 21 takes those fallbacks.
     */
    val kind:Int
    /**
     * Its expected type depends on the method called: a Bundle for the notification getters, a
     * PrintWriter for c, d, e and h, a GrsClient for the URL getters, a Boolean for postRequest
     * and a HashSet of classes for isIgnoredError. A target of the wrong type fails at the cast
     * with ClassCastException.
     */
    var target:Any?=null

    /**
     * Service keys passed to getGrsUrl; a(), b() and f() each choose one of these three.
     */
    private val HA_URL = "HA"
    private val CDN_URL = "CDN"

    private val ROOT_URL = "ROOT"

    /**
     * Kind 5 with target false, so postRequest on this instance builds its URL from the
     * companion's baseUrl.
     */
    constructor(){
        kind = 5
        target = false
    }

    /**
     * The byte is not stored; this differs from the no-argument form only in leaving target null.
     */
    constructor(obj:Byte){
        kind = 5
        target = null
    }

    /**
     * Sets only the branch; target stays null until assigned, since it is a public var.
     */
    constructor(onLaunch:Int){
        kind = onLaunch
        target = null
    }

    /**
     * General form, pairing any target with any kind for the methods that cast it.
     */
    constructor(target:Any?, onLaunch:Int){
        kind = onLaunch
        this.target = target
    }

    /**
     * Kind 5 with a Boolean target that postRequest reads: true selects the hard-coded host, false
     * selects baseUrl.
     */
    constructor(onLaunch:Boolean){
        kind = 5
        target = onLaunch
    }

    /**
     * Kind 21 has no case in accept, so accept on this instance would take the watch-face error
     * branch; the target is handed to b6.i.h as soon as it is stored.
     */
    constructor(onLaunch: o6.b) {
        kind = 21
        target = onLaunch
        b6.i.h(target as o6.b)
    }

    /**
     * Kind 0 and a copy of the bundle, so later puts or removes on the caller's Bundle do not
     * change what the getters below read; null is rejected with an NPE whose message names "data".
     */
    constructor(onLaunch: Bundle?) {
        kind = 0
        if (onLaunch == null) {
            throw NullPointerException("data")
        }
        target = Bundle(onLaunch)
    }

    override fun accept(t: Any) {
        when(kind){
            // Ignores the emitted value and runs the stored Action.
            2 -> {
                val runnable = target as io.reactivex.functions.Action
                runnable.run()
            }
            // Wraps each value in an onNext Notification before forwarding, so the target consumer
            // sees materialized events instead of raw values.
            4 -> {
                ObjectHelper.requireNonNull(t, "value is null")
                (target as Consumer<Any?>).accept(Notification.createOnNext(t))
            }
            // The emitted value must be a Bitmap; it is shown in the target ImageView.
            12 -> {
                (target as ImageView).setImageBitmap(t as Bitmap)
            }
            // Error path for the custom dial list request on a SportPushActivity target: it logs
            // the failure, hides the loading UI, reveals the result layout and shows the network
            // error toast.
            13 -> {
                val throwable = t as Throwable
                GeoLogUtils.logDebug("getDialCustomListGUI: 请求失败 " + throwable)
                val wf = target as SportPushActivity
                // The same steps as the request timeout (SportPushTimeoutRunnable).
                wf.getMBind().loadingView.stopLoading()
                wf.getMBind().loadingLayout.setVisibility(View.GONE)
                wf.getMBind().resultLayout.setVisibility(View.VISIBLE)
                wf.showToast(OSportApplication.getContext().getResources().getString(StringRes.network_error))
                throwable.printStackTrace()
            }
            // Scan results without a device are dropped. A device is added and dispatched only on
            // its first sighting, judged by MAC address against every stored result; the loop
            // keeps checking the list even after a match.
            15 -> {
                val scanResult = t as ScanResult
                if (scanResult.bleDevice != null) {
                    val bvc = target as BleDeviceManager
                    var isRepeat = false
                    for (i in bvc.scanResults) {
                        if (i.scanResult.bleDevice.macAddress == scanResult.bleDevice.macAddress) isRepeat =
                            true
                    }
                    if (!isRepeat) {
                        // The new entry is stored before the DispatchRunnable of kind 7 is queued,
                        // so later results with the same MAC are already treated as repeats.
                        bvc.scanResults.add(BluetoothDeviceInfo(scanResult))
                        TaskExecutor.execute("scanDevice", DispatchRunnable(7, bvc, scanResult))
                    }
                }
            }
            17 -> {
                val enabledAlarms = t as List<FcAlarm?>
                // The cast only asserts the target's type; a different target throws here before
                // any alarm is saved.
                target as FirmwareUpdateManager
                var lb: ArrayList<HashMap<String, Any>> = ArrayList()
                for (i in enabledAlarms) {
                    val oSportAlarm = i as FcAlarm
                    var hashMap: HashMap<String, Any> = HashMap()

                    // Indices 0 to 6 of the alarm's g member are read, in order, into variables
                    // named Sunday through Saturday.
                    var sun = ds.e.a(oSportAlarm.g, 0)
                    var mon = ds.e.a(oSportAlarm.g, 1)
                    var tue = ds.e.a(oSportAlarm.g, 2)
                    var wed = ds.e.a(oSportAlarm.g, 3)
                    var thu = ds.e.a(oSportAlarm.g, 4)
                    var fri = ds.e.a(oSportAlarm.g, 5)
                    var sat = ds.e.a(oSportAlarm.g, 6)


                    // Seven '0'/'1' characters in Sunday-to-Saturday order; for example an alarm
                    // set for Monday and Friday gives "0100010".
                    hashMap!!["repeat"] = "" + (if (sun) 1 else 0) + (if (mon) 1 else 0) + (if (tue) 1 else 0) + (if (
                            wed
                        ) 1 else 0) + (if (thu) 1 else 0) + (if (fri) 1 else 0) + (if (sat) 1 else 0)
                    hashMap["enable"] = oSportAlarm.e()
                    hashMap["hour"] = oSportAlarm.e.toInt()
                    hashMap["minute"] = oSportAlarm.f.toInt()
                    hashMap["type"] = 0
                    GeoLogUtils.logDebug("青禾同步手錶鬧鐘   $hashMap")
                    lb.add(hashMap)
                }
               // The whole list is saved once, after every alarm is converted; an empty input
               // saves an empty list.
               HealthRecordQuery.saveAlarmList(lb)
            }
            // Handler for RxJava errors that no subscriber consumed. An UndeliverableException is
            // unwrapped to its cause, and a wrapper without a cause leads to no action at all.
            18 -> {
                val error = t as Throwable
                GeoLogUtils.logError("Terminal Exception From RXJAVA was Not handled correctly")
                GeoLogUtils.logError("Terminal Exception From RXJAVA was Not handled correctly")
                val isUndeliverable = error is UndeliverableException
                val e = if (isUndeliverable) error.cause else error
                if (e != null){
                    // For undeliverable errors, IO, socket and interrupt causes are dropped
                    // silently, while NPE, IllegalArgumentException and IllegalStateException go
                    // to the current thread's uncaught handler; nothing happens if that handler is
                    // not set.
                    if (isUndeliverable) {
                        val cause2 = error.cause
                        if (cause2 is IOException || cause2 is SocketException || cause2 is InterruptedException) {
                            return
                        }
                        if (cause2 is NullPointerException || cause2 is IllegalArgumentException) {
                            val currentThread = Thread.currentThread()
                            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                            uncaughtExceptionHandler?.uncaughtException(currentThread, cause2)
                            return
                        }
                        if (cause2 is IllegalStateException) {
                            val currentThread = Thread.currentThread()
                            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                            uncaughtExceptionHandler?.uncaughtException(currentThread, cause2)
                            return
                        }
                    }
                    error.printStackTrace()
                    // A composite returns as soon as one inner exception matches the ignore list
                    // in target, so target must be a HashSet of classes whenever this branch runs.
                    if (e is CompositeException) {
                        val exceptions = e.exceptions
                        var ignored = false
                        for (throwable in exceptions) {
                            if (throwable != null){
                                if (isIgnoredError(throwable)) {
                                    ignored = true
                                    break
                                }
                            }
                        }
                        if (ignored) {
                            return
                        }
                        exceptions.size
                    } else {
                        isIgnoredError(e)
                    }
                }
            }
            else ->{
                // Default branch for every unlisted kind: a failed watch-face request shows the
                // empty state, but only when the presenter's view is non-null.
                val throwable = t as Throwable
                GeoLogUtils.logDebug("requestMoreWatchFaces: 请求表盘失败 " + throwable)
                val wf = target as WatchfacePresenter
                wf.view?.showEmpty()
                throwable.printStackTrace()
            }
        }
    }

    // #### Grs adaptation utils ####
    override fun a(): String {
        // The CDN base is joined to a path with no leading slash, while b() adds one to the ROOT
        // base, so each depends on how its base URL ends.
        return getGrsUrl(CDN_URL) + "tsms/ucscomponent/ucscomponent.jws"
    }

    /**
     * Asks the GrsClient in target for the base URL of the given key under one fixed service name,
     * and logs the result through a {0} placeholder before returning it.
     */
    fun getGrsUrl(urlName: String): String {
        val url: String = (target as GrsClient).synGetGrsUrl("com.huawei.tsms", urlName)
        sg.d.q("InnerGrsUrlImpl", "synGetGrsUrl : {0}", url)
        return url
    }
    override fun b():String{
        return getGrsUrl(ROOT_URL) + "/tsms/v2/credentials"
    }
    /**
     * Returns the HA base URL with no path added.
     */
    override fun f():String{
        return getGrsUrl(HA_URL)

    }

    /**
     * 可以忽略的异常：异常类型属于忽略列表时返回 true
     */
    fun isIgnoredError(err: Throwable):Boolean {
        // A listed class also covers its subclasses; for example, listing IOException ignores a
        // SocketException. An empty set never ignores anything.
        GeoLogUtils.logError("Terminal Exception From RXJAVA was Not handled correctly")
        val errClazz: Class<out Throwable> = err.javaClass
        for (iea in (target as HashSet<Class<*>>)) {
            if (iea.isAssignableFrom(errClazz)) {
                return true
            }
        }
        return false
    }

    /**
     * TemplateException and every other throwable are printed to the target PrintWriter the same
     * way; a null throwable throws at the !! operator.
     */
    override fun c(p0: Throwable?) {
        when(kind){
            else ->{
                if(p0 is TemplateException){
                    p0!!.printStackTrace(target as PrintWriter)
                }
                else{
                    p0!!.printStackTrace(target as PrintWriter)
                }
            }
        }
    }

    /**
     * Writes only a line separator to the target PrintWriter.
     */
    override fun d() {
        when(kind){
            else ->{
                (target as PrintWriter).println()
            }
        }
    }

    /**
     * Writes the text without a line break; a null string appears as "null", which is standard
     * PrintWriter behaviour.
     */
    override fun e(p0: String?) {
        when(kind){
            else ->{
                (target as PrintWriter).print(p0)
            }
        }
    }

    /**
     * Writes the text and then a line separator to the same PrintWriter.
     */
    override fun h(p0: String?) {
        when(kind){
            else ->{
                (target as PrintWriter).println(p0)
            }
        }
    }
    override fun test(o: Any):Boolean {
        when(kind){
            // ObjectHelper.equals is null-safe, so kind 3 with a null target matches only null
            // values; every other kind leaves the decision to o's a method, with target as its
            // argument.
            3 -> {
                return ObjectHelper.equals(o, target)
            }
            else ->{

                return (o as pr.a_2).a(target as pr.a_2?)
            }
        }
    }

    /**
     * Returns a copy of the data that keeps only the "google.c.a." keys and "from".
     */
    fun copyWithoutForwardedKeys(): Bundle {
        val bundle: Bundle = Bundle(target as Bundle)
        // Keys are read from the original bundle while they are removed from the copy, so the set
        // being iterated is never modified. For example, {google.c.a.e, from, gcm.n.title} keeps
        // only the first two.
        for (key in (target as Bundle).keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * "1" counts as true, and anything else goes to parseBoolean, which accepts "true" in any
     * case; a missing key gives null and therefore false.
     */
    fun getBoolean(bundleKey: String): Boolean {
        var value = getValue(bundleKey)
        return if ("1" == value) {
            true
        } else java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null for a missing or empty value and for one that does not parse; for example "12"
     * gives 12, while "1.5" is logged under its stripped key and gives null.
     */
    fun getInteger(bundleKey: String): Int? {
        val value = getValue(bundleKey)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(Companion.TAG,
                    "Couldn't parse value of " + stripGcmPrefix(bundleKey) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun getValue(bundleKey: String): String? {
        var bundleKey = bundleKey
        if (!(target as Bundle).containsKey(bundleKey)) {
            // An exact match always wins; otherwise "gcm.n.title" falls back to
            // "gcm.notification.title" if only that key exists. A stored value that is not a
            // String comes back from getString as null.
            val googleProvidedKey: String = if (bundleKey.startsWith("gcm.n.")) bundleKey.replace("gcm.n.", "gcm.notification.") else bundleKey
            if ((target as Bundle).containsKey(googleProvidedKey)) {
                bundleKey = googleProvidedKey
            }
        }
        return (target as Bundle).getString(bundleKey)
    }

    /** Gets the event time to use for this notification.  */

    fun getEventTime(): Long? {
        // A missing or empty event time gives null, and so does a value that does not parse as a
        // long, which is also logged.
        val eventTimeString  = getValue("gcm.n.event_time")
        if (TextUtils.isEmpty(eventTimeString)) {
            return null
        }
        try {
            return eventTimeString!!.toLong()
        } catch (e: NumberFormatException) {
            Log.w(Companion.TAG,
                "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + eventTimeString + ") into a long")
        }
        return null
    }

    /** Gets the vibrate configuration for this notification.  */

    fun getVibrateTimings(): LongArray? {
        // Needs at least two entries, so [500] is rejected and logged, while [0, 500, 200] becomes
        // a three-element LongArray. optLong yields 0 for items that are not numeric.
        var vibrateTimingsStrings = getJsonArray("gcm.n.vibrate_timings")
        if (vibrateTimingsStrings == null) {
            return null
        }
        try {
            if (vibrateTimingsStrings.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }

            val len: Int = vibrateTimingsStrings.length()
            val vibrateTimings = LongArray(len)
            for (i in 0 until len) {
                vibrateTimings[i] = vibrateTimingsStrings.optLong(i)
            }
            return vibrateTimings
        } catch (e: JSONException) {
            Log.w(
                Companion.TAG,
                "User defined vibrateTimings is invalid: " + vibrateTimingsStrings +
                        ". Skipping setting vibrateTimings.")
        } catch (e: NumberFormatException) {
            Log.w(
                Companion.TAG,
                "User defined vibrateTimings is invalid: " + vibrateTimingsStrings +
                        ". Skipping setting vibrateTimings.")
        }
        return null
    }

    /**
     * Shared parser for the array-valued keys: a missing or empty value gives null silently, and
     * malformed JSON is logged before returning null.
     */
    fun getJsonArray(s: String): JSONArray? {
        val tagsString = getValue(s)
        if (!TextUtils.isEmpty(tagsString)) {
            try {
                return JSONArray(tagsString!!)
            } catch (e: JSONException) {
                Log.w(
                    Companion.TAG,
                    "Malformed JSON for key " +
                            stripGcmPrefix(s) + ": " + tagsString + ", falling back to default")
            }
        }
        return null
    }

    /**
     * Expects exactly three items, a colour string followed by two integers; for example
     * ["#FF0000", 100, 200] gives the colour's ARGB int, then 100 and 200. Any rejection, whatever
     * its reason, gives null.
     */
    fun getLightSettings(): IntArray? {
        var lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettingsArgb = IntArray(3)
        try {
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Color.parseColor throws IllegalArgumentException for an unknown or empty colour
            // string, which the second catch turns into null. A colour equal to Color.BLACK is
            // rejected through the same catch.
            val argbInt: Int = Color.parseColor(lightSettings.optString(0))
            if (argbInt == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsArgb[0] = argbInt
            lightSettingsArgb[1] = lightSettings.optInt(1)
            lightSettingsArgb[2] = lightSettings.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                Companion.TAG,
                "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings")
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                Companion.TAG,
                "LightSettings is invalid: " + lightSettings + ". " + e.message +
                        ". Skipping setting LightSettings")
            return null
        }
        return lightSettingsArgb
    }

    /**
     * The resource-name key sits beside the plain key with a "_loc_key" suffix.
     */
    fun getLocalizedKey(key: String): String? {
        return getValue(key + "_loc_key")
    }

    /**
     * Each element becomes a String via optString, so ["3", 5] gives ["3", "5"]; a missing or
     * malformed array gives null.
     */
    fun getLocalizedArgs(key: String): Array<out Any?>? {
        var argsArray = getJsonArray(key + "_loc_args")
        if (argsArray == null) {
            return null
        }
        val len: Int = argsArray.length()
        var args = arrayOfNulls<String>(len)
        for (i in 0 until len) {
            args[i] = argsArray.optString(i)
        }
        return args
    }

    /**
     * Resolution order: the literal value under key, then the string resource named by key +
     * "_loc_key", formatted with key + "_loc_args" when present. For example, a resource "%1$s
     * new" with args ["5"] gives "5 new".
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // If we have the actual string, use it directly
        val actualValue = getValue(key)
        if (!TextUtils.isEmpty(actualValue)) {
            return actualValue
        }
        val locKey = getLocalizedKey(key)
        if (TextUtils.isEmpty(locKey)) {
            // No loc_key.
            return null
        }

        // getIdentifier returns 0 when no string resource of that name exists in the package, and
        // that case is logged before returning null.
        val id: Int = resources.getIdentifier(locKey, "string", packageName)
        if (id == 0) {
            Log.w(
                Companion.TAG,
                stripGcmPrefix(key + "_loc_key") + " resource not found: " + key +
                        " Default value will be used.")
            return null
        }
        // Without args the raw resource string is returned; if the args supply fewer values than
        // the format needs, MissingFormatArgumentException is logged and null returned.
        val args = getLocalizedArgs(key)
        return if (args == null) {
            resources.getString(id)
        } else {
            try {
                resources.getString(id, *args)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    Companion.TAG,
                    "Missing format argument for " +
                            stripGcmPrefix(key) + ": " + Arrays.toString(args) +
                            " Default value will be used.", e)
                null
            }
        }
    }


    /**
     * Handles the reply to a validation request on an ar.a_2 target. The code and body are first
     * passed, as one "validate_sdk" string, to E on its a member.
     */
    override fun onResult(code: Int, body: String?) {
        when(kind){
            else ->{
                val ble = target as ar.a_2
                val ble1 = ble.a
                val s: String = "validate_sdk " + code.toString() + " " + body
                BluetoothLeService.k1
                ble1.E(s)
                val ble2 = ble.a
                try {
                    // A non-200 HTTP status goes straight to X on p, when p is set, and the body
                    // is never parsed.
                    if (code != 200) {
                        val ea = ble2.p
                        if (ea != null) {
                            ea.X(code)
                        }
                        return
                    } else {
                        // The body's errcode is stored in w and then passed to X. Only errcode 200
                        // also stores the current time under SDK_TIME and, when the body has one,
                        // "expire" under SDK_EXPIRE. A null or malformed body is caught and
                        // reported to E as an "exception:" string.
                        val jSONObject = JSONObject(body)
                        ble2.w = jSONObject.getInt("errcode")
                        if (ble2.w == 200) {
                            dr.b.i("SDK_TIME", System.currentTimeMillis())
                            val jSONObject1 = jSONObject.getJSONObject("body")
                            if (jSONObject1.has("expire")) {
                                dr.b.i("SDK_EXPIRE", jSONObject1.getInt("expire"))
                            }
                        }
                        val ea1 = ble2.p
                        if (ea1 != null) {
                            ea1.X(ble2.w)
                        }
                    }
                } catch (e: Exception) {
                    ble2.E("exception: $e")
                }
            }
        }
    }

    /**
     * Hands the stored LocationResult to the given callback synchronously, on the caller's thread.
     */
    override fun b(location: LocationCallback) {
        when(kind){
            else ->{
                location.onLocationResult(target as LocationResult)
            }
        }
    }

    /**
     * Clicks on an info window are deliberately ignored.
     */
    override fun onInfoWindowClick(marker: Marker) {}

    /**
     * A non-null return here makes the map use this view as the whole window, so getInfoContents
     * is only consulted if this returns null. The layout is inflated with no parent.
     */
    override fun getInfoWindow(marker: Marker): View {
        val view = (target as AutomaticPlanningSearchFirstActivity).layoutInflater
            .inflate(R.layout.custom_info_window, null)
        view.findViewById<ThemeTextView>(R.id.titleTextView).setText(marker.title)
        view.findViewById<ThemeTextView>(R.id.snippetTextView).setText(marker.snippet)
        return view
    }

    /** Null: the info window shows its default contents. */
    override fun getInfoContents(marker: Marker): View? = null

    /**
     * Pulls the value from the target provider and rejects null with the same message a generated
     * provider method uses.
     */
    override fun A(): Any {
        var module = target as p7.c_2<*>
        val androidDatabase2 = module.A() as com.google.android.play.core.appupdate.f?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return androidDatabase2
    }

    /*
     *  Opens the details page for the clicked today item
     */
    fun onTodayButtonClick(dataType: Int) {
        // Only data types 71 and 72 open DetailsActivity, each tagged with its type; every other
        // value is only logged. The selected date is posted after the activity is started.
        when(kind){
            else ->{
                GeoLogUtils.logDebug("TodayAdapter setOnButtonClickListener$dataType")
                val fragment = target as VallaTiaFragment
                if (dataType == 72) {
                    val intent = Intent(fragment.getActivity(), DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 72)
                    fragment.startTo(intent)
                    app.callbacks.EventBus.getDefault().postSticky(EventMessage("TodayDate",fragment.selectedDate))
                } else if (dataType == 71) {
                    val intent = Intent(fragment.getActivity(), DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 71)
                    fragment.startTo(intent)
                    app.callbacks.EventBus.getDefault().postSticky(EventMessage("TodayDate",fragment.selectedDate))
                }
            }
        }
    }

    /**
     * Clears j and logs the code as four hex digits; for example, 133 is logged as "onError:
     * 0x0085". It then sends a bq.g with a = 65536 and b = the code to handler q as message 2.
     */
    fun onErrorCode(errorCode: Int) {
        when(kind){
            else ->{
                var bdm = (target as bq.c_2)
                bdm.j = false
                wo.b.h(String.format("onError: 0x%04X", errorCode))
                val dfuProgressInfo = bq.g()
                dfuProgressInfo.a = 65536
                dfuProgressInfo.b = errorCode
                val messageHandler = bdm.q
                val obtainMessage = messageHandler.obtainMessage(2, dfuProgressInfo)
                messageHandler.sendMessage(obtainMessage)
            }
        }
    }

    /**
     * Stores the most probable activity's type in a. When that type is 2 and a second candidate
     * exists, the second one's type replaces it. A null or empty result leaves a unchanged.
     */
    override fun onActivityRecognition(p0: ActivityRecognitionResult?) {
        when(kind){
            else ->{
                he.b.f("SDMSupportManager", "onActivityRecognition")
                if (p0 != null && (p0.probableActivities != null && p0.probableActivities.size > 0)) {
                    val detectedActivity: DetectedActivity = p0.probableActivities.get(0)
                    val dataUpgradeService = target as cf.b
                    if (detectedActivity != null) {
                        dataUpgradeService.a = detectedActivity.type
                    }
                    if (dataUpgradeService.a == 2) {
                        if (p0.probableActivities.size > 1) {
                            val detectedActivity2: DetectedActivity =
                                p0.probableActivities.get(1)
                            if (detectedActivity != null) {
                                dataUpgradeService.a = detectedActivity2.type
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * First notifies listeners with "update_notifi", then saves the day's totals for the current
     * user and finally derives per-session deltas on the RingBleManager target; a null info throws
     * at the !! below.
     */
    override fun onCurrentSteps(info: CRPStepsInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onCurrentSteps " + info)
        val updateMessage = EventMessage()
        updateMessage.type = "update_notifi"
        app.callbacks.EventBus.getDefault().post(updateMessage)
        val todayDate = Date()

        // The distance is divided by 1000 before the record is written, so 2500 becomes 2.5. The
        // record and the step update event are skipped when the user id is empty.
        val totalSteps = info!!.steps
        val totalDistance: Float = (info.distance.toFloat() / 1000)
        val totalCalories = info.calories
        val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
        if (userId.isNotEmpty()) {
            RealmDatabase.db.writeBlocking(
                StepRecordWriter(userId, todayDate, totalSteps, totalDistance, totalCalories.toFloat())
            )
            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", todayDate))
        }
        val ringBleManager = target as RingBleManager
        var totalSteps1 = info.steps
        var totalDistance1 = info.distance

        var totalCalories1 = info.calories

        // While connected, scanState, retryCount and pendingCount act as baselines for steps,
        // calories and distance, each set from the first reading that finds it at 0. A baseline of
        // 0 counts as unset, so a first reading of 0 steps lets the next reading, say 300, become
        // the baseline.
        if (ringBleManager.connectFlag) {
            if (ringBleManager.scanState == 0){
                ringBleManager.scanState = totalSteps1
            }

            if (ringBleManager.retryCount == 0){
                ringBleManager.retryCount = totalCalories1
            }

            if (ringBleManager.pendingCount == 0){
                ringBleManager.pendingCount = totalDistance1
            }

            // Steps since the baseline; for example, a baseline of 1000 and a reading of 1250 give
            // 250.
            ringBleManager.lastRssi = totalSteps1 - ringBleManager.scanState
            /**
             * 获取运动步数和卡路里、里程
             */
            if (ringBleManager.lastRssi > 0 || ringBleManager.syncStep > 0) {
                // Calorie and distance deltas are computed only when steps rose or syncStep is
                // positive. A step delta posts the full map as SportDateType; otherwise a positive
                // syncStep alone posts UPDATE_TYPE_HR.
                ringBleManager.batteryLevel = totalCalories1 - ringBleManager.retryCount
                ringBleManager.stepCount = totalDistance1 - ringBleManager.pendingCount
                val hashMap: HashMap<String?, Any?> = HashMap<String?, Any?>()
                hashMap["sportsRealDistance"] = ringBleManager.stepCount //累加的距离
                hashMap["sportsRealCalories"] = ringBleManager.batteryLevel //累加的卡路里
                hashMap["sportsRealSteps"] = ringBleManager.lastRssi    //累加的步数
                hashMap["heartRate"] = ringBleManager.syncStep
                if (ringBleManager.lastRssi > 0) {
                    app.callbacks.EventBus.getDefault().post(EventMessage("SportDateType", hashMap))
                } else if(ringBleManager.syncStep > 0) {
                    app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_HR",ringBleManager.syncStep))
                }
            }
        }
    }

    /**
     * History totals per day are only logged; the detailed callback below does the saving.
     */
    override fun onHistorySteps(day: CRPHistoryDay?, info: CRPStepsInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onHistorySteps " + day + " " + info)
    }

    override fun onHistoryStepsDetails(info: CRPStepsDetailsInfo?) {
        GeoLogUtils.logDebug("CPRRingManager onHistoryStepsDetails " + info)
        if (info != null) {
            val historyDay = info.historyDay
            val stepsList = info.stepsList
            if (!stepsList.isNullOrEmpty()) {
                // Minutes covered by each slot of the day's 1440; for example, 96 slots give 15
                // minutes each, which are summed in groups of four.
                val offset = 1440 / stepsList.size
                // The enum's ordinal is used as the number of days back from now.
                val historyDate = DateUtils.minusDays(historyDay.ordinal, Date())
                val year: Int = DateUtils.getYear(historyDate)
                val month: Int = DateUtils.getMonth(historyDate)
                val day: Int = DateUtils.getDay(historyDate)
                GeoLogUtils.logDebug("CPRRingManager onHistoryStepsDay $historyDate $year $month $day $offset")
                var minutes = 0
                var sumHour = 0
                val list = ArrayList<HashMap<*, *>>()
                var stepRecordWriter =  HashMap<String?, Any?>()

                for (i in stepsList) {
                    minutes += offset
                    if (i != null && i > 0){
                        sumHour += i
                    }

                    // A bucket closes whenever the running minute count reaches a multiple of 60.
                    // After the first 60 minutes the hour is 60/60 - 1 = 0, so hours run from 0 to
                    // 23. Null and non-positive slot counts add nothing.
                    if (minutes % 60 == 0) {
                        val int = HashMap<String?, Any?>()
                        int["year"] = year
                        int["month"] = month
                        int["day"] =day
                        int["hour"] = minutes / 60 - 1
                        int["step"] = sumHour
                        list.add(int)
                        sumHour = 0
                    }

                }
                if (!list.isEmpty()) {
                    HealthRecordQuery.saveStepHistory(list)
                    com.jieli.component.utils.ComponentUtilsAliases.x("CPRRingManager onHistoryStepslistHistory ", list)
                }
                // Each successful day triggers the query for the next older one, so one TODAY
                // request pulls four days in turn and stops after DAYS_AGO_3; an empty or null
                // step list ends the chain early.
                if (historyDay == CRPHistoryDay.TODAY) {
                    (target as RingBleManager).bleConnection?.queryHistoryStepsDetails(CRPHistoryDay.YESTERDAY)
                }else if (historyDay == CRPHistoryDay.YESTERDAY) {
                    (target as RingBleManager).bleConnection?.queryHistoryStepsDetails(CRPHistoryDay.DAYS_AGO_2)
                }else if (historyDay == CRPHistoryDay.DAYS_AGO_2) {
                    (target as RingBleManager).bleConnection?.queryHistoryStepsDetails(CRPHistoryDay.DAYS_AGO_3)
                }
            }
        }
    }

    /**
     * Shows the tapped bar's y value as whole steps, with the fraction dropped, and "x/month" as
     * the date. For example, x = 12, y = 3456.7 and month 5 give "3456" and "12/5", using whatever
     * month value DateUtils.getMonth returns.
     */
    override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
        when(kind){
            else ->{
                if (e != null) {
                    val xValue: Int = e.x.toInt() // 获取点击点的X值
                    val yValue: Float = e.y  // 获取点击点的Y值
                    GeoLogUtils.logDebugTagged("BarChart",("点击的柱状图：X = " + xValue + ", Y = " + yValue))
                    val fragment = target as StepDetailMonthFragment
                    fragment.getMBind().stepsText.setText(yValue.toInt().toString())

                    val month = DateUtils.getMonth(fragment.currentDate)
                    fragment.getMBind().dateText.setText("$xValue/$month")
                }

            }
        }

    }

    override fun onNothingSelected() {
        when(kind){
            else ->{
                GeoLogUtils.logDebugTagged("BarChart","未选中任何数据")

            }
        }

    }

    /**
     * The parameters travel only in the query string and no body is written, so the connection
     * performs a plain read. A "?" is always added, even for an empty map. Lines are joined
     * without separators, and an IOException returns whatever was read before it, possibly "".
     */
    fun postRequest(map: HashMap<*, *>, module: String?): String {

        var param = "?" + buildQuery(map)
        var result= StringBuilder()
        var buffReader: BufferedReader ?=null
        try {
            val requestUrl: String
            // The target must be a Boolean: true selects the fixed host, false the companion's
            // mutable baseUrl; module is appended as text, so null becomes "null".
            if (target as Boolean){
                requestUrl = "http://203.0.113.77:88/api/" + module + param
            }else{
                requestUrl = baseUrl + module + param
            }
            // 打开连接
            val conn: URLConnection = URL(requestUrl).openConnection()
            // 设置必要的HTTP请求头
            conn.setRequestProperty("accept", "*/*")
            conn.setRequestProperty("connection", "Keep-Alive")

            // Only the connect timeout is set; reads use URLConnection's default.
            conn.connectTimeout = 120000//120s

            // 建立实际的连接
            conn.connect()
            // 使用BufferedReader读取输入流
            buffReader = BufferedReader(InputStreamReader(conn.getInputStream()))

            // 循环读取输入流，直到文件末尾
            var line: String?
            while ((buffReader.readLine().also { line = it }) != null) {// 如果有内容，则将其添加到结果中
                result.append(line)
            }
        }catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // 确保关闭BufferedReader，无论是否出现异常
                if (buffReader != null) {
                    buffReader!!.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    return result.toString()
    }

    companion object{
        /**
         * A static, weakly held reference, so keeping it here does not stop the referenced object
         * from being collected.
         */
        @JvmField
        var activityRef: WeakReference<Any>? = null
        /**
         * Shared, mutable default endpoint that postRequest uses whenever the instance's target is
         * false.
         */
        @JvmField
        var baseUrl = "https://www.vphband.com:9001/api/"
        private const val TAG = "NotificationParams"

        /**
         * Drops only the leading "gcm.n." prefix for log messages, so "gcm.n.title" becomes
         * "title"; other keys are returned unchanged.
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) {
                key.substring("gcm.n.".length)
            } else key
        }

        /**
         * True only when the "e" flag is exactly "1" under either the short "gcm.n." or the long
         * "gcm.notification." prefix.
         */
        @JvmStatic
        fun isLocalNotification(b: Bundle): Boolean {
            return "1" == b.getString("gcm.n.e") ||
                    "1" == b.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Builds form-encoded key=value pairs joined by "&", in the map's iteration order. A null
         * value becomes "unknown", and URLEncoder turns spaces into "+", so {a: "x y", b: null}
         * gives "a=x+y&b=unknown" in some order.
         */
        @JvmStatic
        fun buildQuery(params: HashMap<*, *>): String {
            val builder = StringBuilder()
            for ((key, value) in params) {

                // 如果已追加内容则添加"&"分隔
                if (builder.length > 0) {
                    builder.append("&")
                }

                // 确保key不为null
                if (key != null) {
                    // 如果value为null，则用"unknown"代替
                    var value = value?.toString() ?: "unknown"

                    // 对key和value进行URL编码
                    var key:String = key.toString()
                    // UTF-8 encoding failures are rethrown unchecked, so the function declares no
                    // checked exceptions.
                    val encodedKey = try {
                        URLEncoder.encode(key, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        throw UnsupportedOperationException(e)
                    }
                    val encodedValue = try {
                        URLEncoder.encode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        throw UnsupportedOperationException(e)
                    }

                    // 将编码后的key=value对拼接到字符串中
                    builder.append("$encodedKey=$encodedValue")
                }
            }
            return builder.toString()
        }

        /**
         * Opens the URL twice, once to read the content length and once to stream the data. The
         * file is overwritten in 1024-byte chunks, and progress is the fraction written after each
         * chunk. If the server reports no length, contentLength is -1 and the progress values are
         * negative.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun downloadFile(url: String?, fileSavePath: String?,mod: OnDownLoadListener){
            var bis: BufferedInputStream? = null
            var fos: FileOutputStream? = null
            try{
                val url = URL(url)
                val urlConnection = url.openConnection()
                val contentLength = urlConnection.contentLength // 获取文件大小
                bis = BufferedInputStream(url.openStream())
                fos = FileOutputStream(fileSavePath, false)
                val dataBuffer = ByteArray(1024)
                var readNum: Int = 0
                var con = 0
                while (bis.read(dataBuffer, 0, 1024).also { readNum = it } != -1) {
                    fos.write(dataBuffer, 0, readNum)
                    con = con +readNum
                    mod.onProgress( con.toFloat() / contentLength )// 回调方法
                }
            }catch (e:Throwable){
                // On any failure both streams are closed if they were opened, and the original
                // error is rethrown, so onFinish is never called.
                if (bis != null){
                    bis.close()
                }
                if (fos != null){
                    fos.close()
                }
                throw e
            }

            // onFinish runs after the last chunk is written but before the streams are closed.
            mod.onFinish()

            bis!!.close()
            fos!!.close()
        }
    }
}
