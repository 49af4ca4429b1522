/*
 * Binds one request log record to a list row: the formatted time, the request URL and the response
 * body, each with a Chinese label prefix. It then colours the three texts and the row background
 * from a theme colour model that is read once when the adapter is created. The adapter starts with
 * an empty list; rows appear only after the activity passes in data through setNewData.
 */
package com.dradanor.orunningplus.function.retrofitLog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

class AppDateExportRetrofitAdapter(layoutResId: Int) : BaseQuickAdapter<RetrofitLogModel, BaseViewHolder>(layoutResId, emptyList()){
    /**
     * This is read once per adapter instance, so a theme change after creation does not reach rows
     * bound by this adapter.
     */
    private val themeColor = AppLogger.getColorModel()


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: RetrofitLogModel?) {
        val data=item
       val llBgk= holder?.getView<LinearLayout>(ViewIds.ll_app_export_date_retrofit_bgk)
        val tvTime=holder?.getView<ThemeTextView>(ViewIds.tv_app_export_date_retrofit_time)
        val tvRequest=holder?.getView<ThemeTextView>(ViewIds.tv_app_export_retrofit_request)
        val tvContent=holder?.getView<ThemeTextView>(ViewIds.tv_app_export_retrofit_content)

        tvTime?.text= DateUtils.formatDateTime(data?.time)
        tvRequest?.text="请求链接:${data?.url}"
        tvContent?.text="返回内容:${data?.response}"
        // Text colours change only when a global text colour is set; an empty string gives white,
        // and any other value must parse as a colour.
        if (themeColor?.globalTextColor!=null){
        //字体颜色
            tvTime?.setTextColor(if (themeColor?.globalTextColor !="" && !TextUtils.isEmpty(themeColor?.globalTextColor) ) Color.parseColor(themeColor?.globalTextColor!!) else Color.WHITE)
            tvRequest?.setTextColor(if (themeColor?.globalTextColor !="" && !TextUtils.isEmpty(themeColor?.globalTextColor) ) Color.parseColor(themeColor?.globalTextColor!!) else Color.WHITE)
            tvContent?.setTextColor(if (themeColor?.globalTextColor !="" && !TextUtils.isEmpty(themeColor?.globalTextColor) ) Color.parseColor(themeColor?.globalTextColor!!) else Color.WHITE)
        }
        //背景颜色
        if (themeColor?.backGroundColorLists!=null && themeColor?.backGroundColorLists?.size == 2){
            // Each empty or null entry becomes white; for example, ["", "#000000"] gives a
            // gradient running from white to black across the row.
            val itemColors = intArrayOf(if (themeColor?.backGroundColorLists?.get(0) !="" && !TextUtils.isEmpty( themeColor?.backGroundColorLists?.get(0) )) Color.parseColor(themeColor?.backGroundColorLists?.get(0)!!) else Color.WHITE, if (themeColor?.backGroundColorLists?.get(1) !="" && !TextUtils.isEmpty( themeColor?.backGroundColorLists?.get(1) )) Color.parseColor(themeColor?.backGroundColorLists?.get(1)!!) else Color.WHITE)
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, itemColors)
            llBgk?.background=drawable
        }else{
            // Otherwise a flat colour comes from the first entry, or white when the list is
            // missing or empty. This step is skipped when the theme name is an empty string or the
            // row has no background view.
            if (themeColor?.themeName !="" && llBgk!=null ){
                val bgColor = themeColor?.backGroundColorLists?.getOrNull(0)
                llBgk.setBackgroundColor(if (bgColor != "" && !TextUtils.isEmpty(bgColor)) Color.parseColor(bgColor!!) else Color.WHITE)

            }

        }
    }

}
