package com.jieli.component.utils

import com.dradanor.orunningplus.view.CommonDialog
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.TypedRealm
import java.util.Date
import kotlin.reflect.KClass

/**
 * The short names under which most of the app calls its general helpers: each member here is the
 * ComponentUtils function of the same job (not part of the JieLi SDK).
 */
object ComponentUtilsAliases {
    /** The current device's address. */
    @JvmStatic fun h(): String = ComponentUtils.currentValue()

    @JvmStatic fun j(holder: Any?, resId: Int, expression: String): String =
        ComponentUtils.getStringResource(holder, resId, expression)

    @JvmStatic fun b(holder: Any?, colorRes: Int): Int = ComponentUtils.getColorCompat(holder, colorRes)

    @JvmStatic fun y(prefix: String, list: List<*>?) = ComponentUtils.logList(prefix, list ?: emptyList<Any>())

    @JvmStatic fun x(prefix: String, list: List<*>?) = ComponentUtils.logArrayList(prefix, ArrayList(list ?: emptyList<Any>()))

    @JvmStatic fun w(prefix: String, throwable: Throwable) = ComponentUtils.logThrowable(prefix, throwable)

    @JvmStatic fun t(value: Any?, prefix: String) = ComponentUtils.logWithPrefix(value, prefix)

    @JvmStatic fun l(key: String, expression: String): String = ComponentUtils.getRemoteConfigString(key, expression)

    @JvmStatic fun k(key: String): String = ComponentUtils.getMappedString(key)

    @JvmStatic fun i(value: Int): String = ComponentUtils.intToString(value)

    @JvmStatic fun e(checkpoint: Long, date: Date): Long? = ComponentUtils.dateToUnits(checkpoint, date)

    /** Deletes what the query matches. The arguments come spread or as one array. */
    @JvmStatic fun s(realm: MutableRealm, clazz: KClass<*>, query: String, vararg args: Any?) =
        ComponentUtils.processQueryResults(realm, clazz, query, unwrap(args))

    /** The first object the query matches, or null. */
    @JvmStatic fun f(realm: TypedRealm, clazz: KClass<*>, query: String, vararg args: Any?): Any? =
        ComponentUtils.findElement(realm, clazz, query, unwrap(args))

    /** All objects the query matches. */
    @JvmStatic fun p(realm: TypedRealm, clazz: KClass<*>, query: String, vararg args: Any?): List<*> =
        ComponentUtils.findAsList(realm, clazz, query, unwrap(args))

    /** The first object matching the query with the first [length] of [args]. */
    @JvmStatic fun g(args: Array<Any?>, length: Int, realm: TypedRealm, clazz: KClass<*>, query: String): Any? =
        ComponentUtils.findElementFromCopy(args, length, realm, clazz, query)

    @JvmStatic fun d(resId: Int, expression: String, dialog: CommonDialog): CommonDialog =
        ComponentUtils.applyNegativeButton(resId, expression, dialog)

    @JvmStatic fun D(resId: Int, expression: String, dialog: CommonDialog): CommonDialog =
        ComponentUtils.applyPositiveButton(resId, expression, dialog)

    @JvmStatic fun r(query: RealmQuery<*>, expression: String, prefsKey: String, defaultValue: Int, field: String) =
        ComponentUtils.addQueryCondition(query, expression, prefsKey, defaultValue, field)

    @JvmStatic fun a(value: Int, record: HashMap<String, Int>, key: String, sum: Int, other: Int): Int =
        ComponentUtils.putIntAndSum(value, record, key, sum, other)

    @JvmStatic fun q(first: Int, second: Int, record: HashMap<String, Int>, key: String) =
        ComponentUtils.putSum(first, second, record, key)

    @JvmStatic fun o(text1: String, text2: String, value: Int, value2: Int, text3: String): StringBuilder =
        ComponentUtils.buildMixedString(text1, text2, value, value2, text3)

    @JvmStatic fun A(builder: StringBuilder, value: Boolean) = ComponentUtils.appendAndLogBoolean(builder, value)

    @JvmStatic fun n(prefix: String, value: Number, suffix: String): StringBuilder =
        ComponentUtils.buildDoubleString(prefix, value.toDouble(), suffix)

    @JvmStatic fun m(first: Int, separator: String, separator2: String, second: Int, third: Int): StringBuilder =
        ComponentUtils.buildIntString(first, separator, separator2, second, third)

    @JvmStatic fun z(builder: StringBuilder, text: String, value: Double, suffix: String) =
        ComponentUtils.appendDoubleSegments(builder, text, value, suffix)

    /** A single array argument (arrayOf(...) passed without a spread) stands for the argument list. */
    private fun unwrap(args: Array<out Any?>): Array<Any?> =
        if (args.size == 1 && args[0] is Array<*>) (args[0] as Array<*>).copyOf() as Array<Any?> else arrayOf(*args)
}
