package com.veepoo.protocol

import android.widget.TextView
import io.realm.kotlin.TypedRealm
import kotlin.reflect.KClass

/**
 * The app's own helpers for the sport screens under the Veepoo package's name (not part of the
 * Veepoo SDK): the current device type, a query and a string resource set on a view, all through [OneLineHelpers].
 */
object ProtocolHelper {
    /** The current device's type ("DEVICE_OPLAYER", "DEVICE_VEEPOO" ...). */
    @JvmStatic
    fun getDeviceType(): String = OneLineHelpers.e()

    /** Every object the query matches, with the first [size] of [args] bound to $0, $1 ... */
    @JvmStatic
    fun queryList(args: Array<out Any?>, size: Int, realm: TypedRealm, clazz: KClass<*>, query: String): ArrayList<Any?> =
        ArrayList<Any?>(OneLineHelpers.j(args, size, realm, clazz, query))

    /** Sets a string resource as the view's text. */
    @JvmStatic
    fun setTextRes(holder: Any?, resId: Int, expression: String, view: TextView) = OneLineHelpers.q(holder, resId, expression, view)
}
