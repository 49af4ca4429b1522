package app.util2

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
}
