package app.util2

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.CommonUtils

/** The app's package name, and the value-plus-unit texts the detail screens show. */
object PackageUtils {

    /** This app's package name; the holder arguments the callers pass are not needed. */
    @JvmStatic
    fun getPackageName(holder: Any?, utils: Any?): String =
        CommonUtils.getAppPackageName(AppContextHolder.getAppContext())

    @JvmStatic
    fun getAppPackageName(holder: Any?, utils: Any?): String = getPackageName(holder, utils)

    /** A remote config text (empty where the service is not available). */
    @JvmStatic
    fun getConfigString(key: String): String = com.dradanor.orunningplus.utils.DateUtils.getConfigString(key)

    /** Shows the value followed by the suffix, e.g. 12 and ".0" as "12.0". */
    @JvmStatic
    fun setTextWithSuffix(value: Any?, suffix: String, view: TextView) {
        view.text = "$value$suffix"
    }

    /** Shows the value followed by the unit, e.g. 35 and "%" as "35%". */
    @JvmStatic
    fun setPercentText(value: Any?, unit: String, view: TextView) {
        view.text = "$value$unit"
    }

    /** Shows a range, e.g. 90, " - ", 99, "%" as "90 - 99%". */
    @JvmStatic
    fun setRangePercentText(min: Any?, separator: String, max: Any?, unit: String, view: TextView) {
        view.text = "$min$separator$max$unit"
    }

    /**
     * Layout parameters for a popup put into the charts' RelativeLayout: the given size
     * (WRAP_CONTENT is -2) and left and top margins; the callers then set the left margin to
     * the tapped column's position.
     */
    @JvmStatic
    fun createLayoutParams(view: View?, leftMargin: Int, topMargin: Int, width: Int, height: Int): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(width, height)
        params.leftMargin = leftMargin
        params.topMargin = topMargin
        return params
    }

    /** The parts of a chart log line joined in order, e.g. ("entry:", e, " ", 3, " ") as "entry:e 3 ". */
    @JvmStatic
    fun joinEntry(prefix: String, entry: Any?, separator: String, position: Int, suffix: String): String =
        "$prefix$entry$separator$position$suffix"

    @JvmStatic
    fun buildMixedLog(prefix: String, entry: Any?, separator: String, position: Int, suffix: String): String =
        joinEntry(prefix, entry, separator, position, suffix)

    /** The month of [date] as two digits, e.g. "05" for May; "" without a date. */
    @JvmStatic
    fun formatMonth(date: java.util.Date?): String =
        if (date == null) "" else java.text.SimpleDateFormat("MM", java.util.Locale.getDefault()).format(date)

    // The app's package name under the names the screens ask for it (the holder arguments are
    // not needed).
    @JvmStatic
    fun getAppId(holder: Any?, utils: Any?): String = getPackageName(holder, utils)

    @JvmStatic
    fun getAppPackage(holder: Any?, utils: Any?): String = getAppId(holder, utils)

    @JvmStatic
    fun resolvePackageName(holder: Any?, utils: Any?): String = getAppId(holder, utils)

    @JvmStatic
    fun resolveChannel(holder: Any?, utils: Any?): String = getAppId(holder, utils)

    @JvmStatic
    fun getAppBrand(holder: Any?, utils: Any?): String = getAppId(holder, utils)

    @JvmStatic
    fun getTopPackageName(holder: Any?, utils: Any?): String = getAppId(holder, utils)

    /** Whether this app is the flavour with that package name. */
    @JvmStatic
    fun matchesStoredAddress(holder: Any?, utils: Any?, packageName: String): Boolean = getAppId(holder, utils) == packageName

    @JvmStatic
    fun parseSN(holder: Any?, utils: Any?, packageName: String): Boolean = matchesStoredAddress(holder, utils, packageName)

    /** The app's version name ("" when the package manager does not know it). */
    @JvmStatic
    fun getVersionName(holder: Any?, utils: Any?): String {
        val context = AppContextHolder.getAppContext()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** Bar data of the given sets. */
    @JvmStatic
    fun createBarData(dataSets: List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>): com.github.mikephil.charting.data.BarData =
        com.github.mikephil.charting.data.BarData(dataSets)

    /** Puts value + add at index of the list (the rounding fix-up of the percentage shares). */
    @JvmStatic
    fun setSumAt(value: Int, add: Int, list: MutableList<Int>, index: Int) {
        list[index] = value + add
    }

    /** The parts of a chart log line joined in order. */
    @JvmStatic
    fun buildText(prefix: String, entry: Any?, separator: String, position: Any?, suffix: String): String =
        "$prefix$entry$separator$position$suffix"

    @JvmStatic
    fun buildLogMessage(prefix: String, entry: Any?, separator: String, position: Any?, suffix: String): String =
        buildText(prefix, entry, separator, position, suffix)

    @JvmStatic
    fun joinParts(prefix: String, entry: Any?, separator: String, position: Any?, suffix: String): String =
        buildText(prefix, entry, separator, position, suffix)

    @JvmStatic
    fun concat(prefix: String, entry: Any?, separator: String, position: Any?, suffix: String): String =
        buildText(prefix, entry, separator, position, suffix)

    /** Shows first, text1, second, text2; e.g. 5, "'", 30, "\"" as 5'30". */
    @JvmStatic
    fun setJoinedText(first: Any?, text1: String, second: Any?, text2: String, view: TextView) {
        view.text = "$first$text1$second$text2"
    }

    @JvmStatic
    fun setTimeRangeText(first: Any?, text1: String, second: Any?, text2: String, view: TextView) =
        setJoinedText(first, text1, second, text2, view)

    @JvmStatic
    fun logBoolean(text: String, value: Boolean, verbose: Boolean) {
        if (verbose) android.util.Log.d("PackageUtils", "$text$value")
    }
}
