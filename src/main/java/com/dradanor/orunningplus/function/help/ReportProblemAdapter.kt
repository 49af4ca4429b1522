/*
 * Binds report-problem rows, and each row may show a tappable section header above its item text
 * and an expandable content block. Tapping a header flips the row's isSelect flag, swaps the arrow
 * icon and rebinds the whole list. On that rebind, convert shows or hides the content block from
 * the flag. Theme colours are read once when the adapter is created and applied to text and row
 * backgrounds on every bind.
 */
package com.dradanor.orunningplus.function.help

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ReportProblemData
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView

class ReportProblemAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReportProblemData, BaseViewHolder>(layoutResId, arrayListOf()) {

        /**
         * Read once at construction, so theme changes made later are not seen until a new adapter
         * is built.
         */
        val themeColor = AppLogger.dispatcherType4.getColorModel()

        override fun convert(helper: BaseViewHolder?, item: ReportProblemData?) {
            val tv_app_report_problem_title_title = helper?.getView<RelativeLayout>(ViewIds.rl_tv_app_report_problem_title)
            val tv_app_report_problem_title = helper?.getView<ThemeTextView>(ViewIds.tv_app_report_problem_title)
            val tv_app_report_problem = helper?.getView<ThemeTextView>(ViewIds.tv_app_report_problem_name)
            val ll_drop_down_content_bgk = helper?.getView<RelativeLayout>(ViewIds.ll_app_report_problem_bgk)
            val ll_change_date_bgk = helper?.getView<RelativeLayout>(ViewIds.rl_app_export_date_bgk)
            val iv_drop_down = helper?.getView<ImageView>(ViewIds.iv_drop_down)
            if (item != null) {
                // A null or empty title marks a row with no header, and the header view is hidden
                // for that row.
                val isFirstTitle = item.title == null || item.title?.isEmpty() == true
                tv_app_report_problem_title_title?.visibility =  if (isFirstTitle) View.GONE else View.VISIBLE
                tv_app_report_problem_title?.text = item.title
                tv_app_report_problem?.text = item.itemTitle
                // Only rows with both a header and a non-empty id can expand; e.g. title "Sync"
                // with id "3" gets the toggle, but the same title with a null id does not.
                if (!isFirstTitle && item.id?.isNotEmpty() == true) {
                    iv_drop_down?.setImageResource(if (item.isSelect) DrawableIds.pull_hidden else DrawableIds.drop_down)
                    tv_app_report_problem_title_title?.setOnClickListener {
                        item.isSelect = !item.isSelect
                        iv_drop_down?.setImageResource(if (item.isSelect) DrawableIds.pull_hidden else DrawableIds.drop_down)
                        // notifyDataSetChanged rebinds every row, which reapplies the content
                        // visibility from the new isSelect value.
                        notifyDataSetChanged()
                    }

                } else {
                    // Holders are recycled, so the listener and arrow left by a previous
                    // expandable row must be cleared here.
                    tv_app_report_problem_title_title?.setOnClickListener(null)
                    iv_drop_down?.setImageDrawable(null)
                }

                // Rows with an empty or null id skip this line, so their content block keeps
                // whatever visibility the recycled view already had.
                if (item.id?.isNotEmpty() == true)
                    ll_change_date_bgk?.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            }
            // Text colours are set only when the theme has a nav background colour; an empty or
            // null globalTextColor gives white, and a malformed one makes Color.parseColor throw.
            if (themeColor?.navBackColor != null) {
                helper?.setTextColor(
                    ViewIds.tv_app_report_problem_title,
                    if (themeColor?.globalTextColor?.isEmpty() == true || TextUtils.isEmpty(themeColor?.globalTextColor))
                        Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
                )
                helper?.setTextColor(
                    ViewIds.tv_app_report_problem_name,
                    if (themeColor?.globalTextColor?.isEmpty() == true || TextUtils.isEmpty(themeColor?.globalTextColor))
                        Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
                )
            }
            // Two background colours give a left-to-right gradient, with each empty entry replaced
            // by white.
            if (themeColor?.backGroundColorLists != null && themeColor?.backGroundColorLists?.size == 2) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        if (themeColor?.backGroundColorLists?.get(0)
                                ?.isEmpty() == true || TextUtils.isEmpty(
                                themeColor?.backGroundColorLists?.get(0)
                            )
                        ) Color.WHITE else Color.parseColor(themeColor?.backGroundColorLists?.get(0)),
                        if (themeColor?.backGroundColorLists?.get(1)
                                ?.isEmpty() == true || TextUtils.isEmpty(
                                themeColor?.backGroundColorLists?.get(1)
                            )
                        ) Color.WHITE else Color.parseColor(themeColor?.backGroundColorLists?.get(1))
                    )
                )
                ll_drop_down_content_bgk?.background = gd

            } else {
                // Otherwise the first colour is applied, or white when the list is null, empty or
                // starts with an empty string, unless the theme name is the empty string.
                if (themeColor?.themeName != "" && ll_drop_down_content_bgk != null)
                    ll_drop_down_content_bgk?.setBackgroundColor(
                        if (themeColor?.backGroundColorLists?.getOrNull(0)
                                ?.isEmpty() == true || TextUtils.isEmpty(
                                themeColor?.backGroundColorLists?.getOrNull(0)
                            )
                        ) Color.WHITE else Color.parseColor(themeColor?.backGroundColorLists?.getOrNull(0))
                    )
            }
        }


}
