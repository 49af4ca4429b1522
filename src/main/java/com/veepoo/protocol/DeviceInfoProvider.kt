package com.veepoo.protocol

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.TypedRealm
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.reflect.KClass

/**
 * The app's own helpers for the profile and sport screens that the minifier put under the Veepoo
 * package (the same set the screens also import as display.DeviceInfoProvider and
 * deviceinfo.DeviceInfoProvider). Not part of the Veepoo SDK; queries and logging go through [OneLineHelpers].
 */
object DeviceInfoProvider {
    @JvmStatic
    fun logError(message: String, throwable: Throwable?) = OneLineHelpers.t(message, throwable)

    /** Every object the query matches, with the first [size] of [args] bound to $0, $1 ... */
    @JvmStatic
    fun queryAll(args: Array<out Any?>, size: Int, realm: TypedRealm, clazz: KClass<*>, query: String): ArrayList<Any?> =
        ArrayList<Any?>(OneLineHelpers.j(args, size, realm, clazz, query))

    @JvmStatic
    fun getCurrentUserInfo(): UserInfoModel = app.reminder.getCurrentUserInfo()

    /** True when the current device is of the given type ("DEVICE_VEEPOO" ...). */
    @JvmStatic
    fun isCurrentDevice(type: String): Boolean = OneLineHelpers.e() == type

    /**
     * A weight in stones and pounds as one number: whole stones, then the pounds as the decimals
     * (scale 10 for one pound digit, 100 for two), e.g. 11 st 4 lb with scale 10 gives 11.4.
     */
    @JvmStatic
    fun formatStone(pounds: Float, scale: Int, stones: Float, pattern: String): Float =
        DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(stones + Math.round(pounds).toFloat() / scale).toFloat()

    /** Shows the record's calories in the given text view with the given number pattern. */
    @JvmStatic
    fun displayCaloriesValue(item: SportModel, pattern: String, helper: BaseViewHolder, viewId: Int) {
        helper.setText(viewId, DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(item.calories.toDouble()))
    }
}
