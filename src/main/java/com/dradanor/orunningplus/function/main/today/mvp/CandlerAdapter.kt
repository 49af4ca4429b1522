/*
 * Binds one Date per row into day-of-month, weekday and short month text views, taking the weekday
 * and month labels from string resources.
 */
package com.dradanor.orunningplus.function.main.today.mvp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes
import java.util.Date

/**
 * Passes layout id 0 and no initial data to the base adapter.
 */
class CandlerAdapter protected constructor() : BaseQuickAdapter<Date, BaseViewHolder>(0,null) {
    override fun convert(holder: BaseViewHolder?, item: Date) {
        // Both label arrays are rebuilt on every bind. The weekday array starts at Sunday, so a
        // day-of-week value of 1 selects the Sunday label and 7 selects Saturday.
        val arr = arrayOf(ShareUtils.getString(StringRes.reminders_repeat_sun),
            ShareUtils.getString(StringRes.reminders_repeat_mon),
            ShareUtils.getString(StringRes.reminders_repeat_tue),
            ShareUtils.getString(StringRes.reminders_repeat_wed),
            ShareUtils.getString(StringRes.reminders_repeat_thu),
            ShareUtils.getString(StringRes.reminders_repeat_fri),
            ShareUtils.getString(StringRes.reminders_repeat_sat))

        val arr1 = arrayOf(ShareUtils.getString(StringRes.shortjanuary),
            ShareUtils.getString(StringRes.shortfebruary),
            ShareUtils.getString(StringRes.shortmarch),
            ShareUtils.getString(StringRes.shortapril),
            ShareUtils.getString(StringRes.shortmay),
            ShareUtils.getString(StringRes.shortjune),
            ShareUtils.getString(StringRes.shortjuly),
            ShareUtils.getString(StringRes.shortaugust),
            ShareUtils.getString(StringRes.shortseptember),
            ShareUtils.getString(StringRes.shortoctober),
            ShareUtils.getString(StringRes.shortnovember),
            ShareUtils.getString(StringRes.shortdecember))
        // holder is nullable, so each setText is skipped when it is null. The month label uses the
        // same minus-one offset, so months 1 to 12 select the January to December labels.
        holder?.setText(ViewIds.tv_day, DateUtils.getDayOfMonth(item).toString())
        holder?.setText(ViewIds.tv_week, arr[DateUtils.getDayOfWeek(item) - 1])
        holder?.setText(ViewIds.tv_month, arr1[DateUtils.getMonth(item) - 1])
    }
}
