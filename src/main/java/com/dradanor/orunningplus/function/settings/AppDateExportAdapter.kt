/*
 * Binds each LogModel to a row that shows the user name, the formatted date and a sentence
 * describing the change, then colours the row from a theme read once when the adapter is created.
 * The adapter is built with an empty list, so rows appear only after data is supplied to it.
 * Colour strings use a fallback in which null or empty means white, and Color.parseColor throws on
 * any other text it cannot read.
 */
package com.dradanor.orunningplus.function.settings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.LinearLayout
import app.util2.PackageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.LogModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.text.SimpleDateFormat

class AppDateExportAdapter(layoutResId: Int) : BaseQuickAdapter<LogModel, BaseViewHolder>(layoutResId, emptyList()){

    /**
     * The theme is read once at construction, so a theme change after the adapter exists is not
     * seen by later rows.
     */
    val themeColor: DataColorModel? = AppLogger.getThemeColor()


    /**
     * Both parameters are nullable. With a null item, both null values differ from "", so the
     * first value branch runs and string concatenation prints "null" in each slot.
     */
    override fun convert(helper: BaseViewHolder?, item: LogModel?) {
        // 获取布局控件
        val ll_app_export_date_bgk: LinearLayout? = helper?.getView(ViewIds.ll_app_export_date_bgk)
        val tv_app_export_date_name: ThemeTextView? = helper?.getView(ViewIds.tv_app_export_date_name)
        val tv_app_export_date_time: ThemeTextView? = helper?.getView(ViewIds.tv_app_export_date_time)
        val tv_app_export_value: ThemeTextView? = helper?.getView(ViewIds.tv_app_export_value)

        // 给日志控件赋值
        tv_app_export_date_name?.text = item?.userName
        if (tv_app_export_date_time != null) {
            val dateFormat: SimpleDateFormat = DateFormats.dateFormat
            // The date text is set only when the row layout has this view.
            tv_app_export_date_time.text = DateUtils.formatDateTime(item?.date)
        }

        // The value text depends on which side is empty. For example, oldValue "" with newValue
        // "8" and eventType "Goal" shows: Change Goal to "8". If only oldValue is set, the text
        // shows just the event type. If both are empty, the text is cleared.
        if (item?.oldValue != "" && item?.newValue != ""){
            tv_app_export_value?.text = "Change "+ item?.eventType+" form \""+ item?.oldValue+"\" to \""+item?.newValue+"\""
        }else if (item?.oldValue == "" && item?.newValue != ""){
            tv_app_export_value?.text = "Change "+ item?.eventType+" to \""+item?.newValue+"\""
        }else if (item?.oldValue != "" && item?.newValue == ""){
            tv_app_export_value?.text = "Change "+ item?.eventType
        }else {
            tv_app_export_value?.text = ""
        }

        // 颜色
        if (themeColor?.navBackColor != null) {
            helper?.setBackgroundColor(
                ViewIds.rl_app_export_date_bgk,
                themeColor?.navBackColor.let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                }
            )
            helper?.setTextColor(
                ViewIds.tv_app_export_date_name,
                themeColor?.navTextColor.let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                }
            )
            helper?.setTextColor(
                ViewIds.tv_app_export_date_time,
                themeColor?.navTextColor.let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                }
            )
            // The value text is recoloured only when the package name returned here is neither of
            // the two names checked below. For those two packages it keeps whatever colour the
            // recycled view already has.
            var packageName =
                PackageUtils.getPackageName(
                    OSportApplication.appContext,
                    DateUtils.dateUtils
                )

            if (packageName != "com.example.appone" && packageName != "com.example.apptwo"){
                helper?.setTextColor(ViewIds.tv_app_export_value, themeColor?.navTextColor.let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                })
            }

        }

        // Two background colours make a left-to-right gradient; any other size falls to the flat
        // colour branch.
        if (themeColor?.backGroundColorLists != null && themeColor?.backGroundColorLists?.size ==2) {
            var colors = intArrayOf(
                themeColor?.backGroundColorLists?.get(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                },
                themeColor?.backGroundColorLists?.get(1).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                }
            )

            var stateListDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            ll_app_export_date_bgk?.background = stateListDrawable

        }else {
            // With no theme loaded, themeName is null rather than "", so this still runs and falls
            // back to white.
            if (themeColor?.themeName !=""){
                // getOrNull returns null for an empty list, and that null resolves to white
                // instead of throwing.
                ll_app_export_date_bgk?.setBackgroundColor(themeColor?.backGroundColorLists?.getOrNull(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                })
            }
        }
    }
}
