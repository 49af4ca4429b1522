package app.helpers

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.AppContextHolder
import java.util.Calendar
import java.util.Collections

/** Small helpers the device and settings code share: paired map puts, the clock, text colours. */
object SharedHelpers {

    /** Appends [value] to the log line built in [sb] and logs the line. */
    @JvmStatic
    fun appendAndLog(value: Int, sb: StringBuilder) {
        sb.append(value)
        com.dradanor.orunningplus.utils.GeoLogUtils.logDebug(sb.toString())
    }

    /** Logs a request code and a result code, each after its label. */
    fun logCodes(requestCode: Int, resultCode: Int, requestLabel: String, resultLabel: String) {
        com.dradanor.orunningplus.utils.GeoLogUtils.logDebug(requestLabel + requestCode + resultLabel + resultCode)
    }

    /** The stored user profile row, or null when there is none. */
    fun findUserInfo(realm: io.realm.kotlin.TypedRealm): Any? =
        realm.query(com.dradanor.db.model.UserInfoModel::class, "TRUEPREDICATE").first().find()

    /** Stores a dial-info record with its default values (when the watch has not sent one yet) and returns it. */
    @JvmStatic
    fun createDefaultDialInfo(realm: io.realm.kotlin.Realm): Any = dialinfo.DialInfoFactory.createDefault(realm)

    @JvmStatic
    fun executeQuery(realm: io.realm.kotlin.Realm): Any = createDefaultDialInfo(realm)

    /** Registers the watch's feature keys, each as not supported until its function table is read. */
    @JvmStatic
    fun addFeatureKeys(vararg keys: String) {
        for (key in keys) app.util3.ConfigUtil.addFeatureKey(key)
    }

    /** Puts two entries into the map: first under firstKey, second under secondKey. */
    @JvmStatic
    fun <V> putPair(first: V, map: MutableMap<String, V>, firstKey: String, second: V, secondKey: String) {
        map[firstKey] = first
        map[secondKey] = second
    }

    @JvmStatic
    fun <V> putTwoKeys(first: V, map: MutableMap<String, V>, firstKey: String, second: V, secondKey: String) =
        putPair(first, map, firstKey, second, secondKey)

    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Today's start (local midnight) in milliseconds. */
    @JvmStatic
    fun todayMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Sets the text's colour to the colour resource. */
    @JvmStatic
    fun setThemeColor(holder: Any?, colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes))
    }

    @JvmStatic
    fun getThemeColor(holder: Any?, colorRes: Int, view: TextView) = setThemeColor(holder, colorRes, view)

    @JvmStatic
    fun <T> newSynchronizedList(): MutableList<T> = Collections.synchronizedList(ArrayList())
}
