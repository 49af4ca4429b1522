package com.veepoo.protocol

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.types.TypedRealmObject
import java.util.Calendar
import kotlin.reflect.KClass

/**
 * A second set of the app's own one-line helpers (queries, string and colour look-ups, log lines),
 * in the package the minifier put it under. Not part of the Veepoo SDK; the JieLi-named set is
 * com.jieli.component.utils.ComponentUtilsAliases.
 */
object OneLineHelpers {
    private fun string(resId: Int): String = AppContextHolder.getAppContext().resources.getString(resId)

    private fun color(colorRes: Int): Int = ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes)

    /** The current device's type ("DEVICE_OPLAYER", "DEVICE_VEEPOO" ...). */
    @JvmStatic
    fun e(): String = HealthDataManager.instance.getDeviceInfo().deviceType

    /** Today's day of the month. */
    @JvmStatic
    fun a(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** Every object the query matches, with the first [size] of [args] bound to $0, $1 ... */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> j(args: Array<out Any?>, size: Int, realm: TypedRealm, clazz: KClass<T>, query: String): ArrayList<T> =
        ArrayList(realm.query(clazz as KClass<TypedRealmObject>, query, *args.copyOf(size)).find()) as ArrayList<T>

    /** A string resource; expression names the call for the null check, as getString(...) does. */
    @JvmStatic
    fun f(resId: Int, expression: String): String = checkNotNull(string(resId)) { expression }

    @JvmStatic
    fun p(holder: Any?, resId: Int, expression: String): String = f(resId, expression)

    /** Sets a string resource as the view's text. */
    @JvmStatic
    fun q(holder: Any?, resId: Int, expression: String, view: TextView) {
        view.text = f(resId, expression)
    }

    /** Sets a colour resource as the view's text colour. */
    @JvmStatic
    fun n(colorRes: Int, view: TextView) {
        view.setTextColor(color(colorRes))
    }

    /** Sets a colour resource as the view's background. */
    @JvmStatic
    fun o(holder: Any?, colorRes: Int, view: View) {
        view.setBackgroundColor(color(colorRes))
    }

    /** Sets the three pieces, joined, as the view's text. */
    @JvmStatic
    fun u(first: String?, second: String?, third: String?, view: TextView) {
        view.text = "$first$second$third"
    }

    /** Sets the four pieces, joined, as the view's text. */
    @JvmStatic
    fun v(first: String?, second: String?, third: String?, fourth: String?, view: TextView) {
        view.text = "$first$second$third$fourth"
    }

    /** Appends separator, first value, second separator, second value. */
    @JvmStatic
    fun m(first: Any?, second: Any?, separator: String, separator2: String, builder: StringBuilder) {
        builder.append(separator).append(first).append(separator2).append(second)
    }

    @JvmStatic
    fun s(message: String, value: Any?) {
        GeoLogUtils.logDebug(message + value)
    }

    @JvmStatic
    fun t(message: String, throwable: Throwable?) {
        GeoLogUtils.logError(message + throwable)
    }

    /** One byte as two hex digits. */
    @JvmStatic
    fun x(value: Byte): String = String.format("%02X", value.toInt() and 0xff)
}
