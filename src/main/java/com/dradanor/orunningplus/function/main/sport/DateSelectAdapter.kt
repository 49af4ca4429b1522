/*
 * Renders a row of month tabs for sport history. Each SportMonthBean date becomes a localized
 * short month name. The selected tab shows an underline and green text; the others hide the line
 * and use the gray color from the shared color model. The color model is read once, when the
 * adapter is built, so it is not re-read on later binds.
 */
package com.dradanor.orunningplus.function.main.sport

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class DateSelectAdapter : BaseQuickAdapter<SportMonthBean, BaseViewHolder> {

    /**
     * Captured at construction and reused by every bind.
     */
    private val colorModel: DataColorModel? = GeoLogUtils.nameHelper.colorModel

    constructor(@LayoutRes layoutResId: Int, data: List<SportMonthBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(holder: BaseViewHolder?, item: SportMonthBean) {
        // The holder is kept out of the recycle pool, so a tab's view is not reused for another
        // month.
        holder?.setIsRecyclable(false)
        val currentMonth = DateUtils.getMonth(item.date)

        // Labels are in calendar order, January to December, and are rebuilt on every bind.
        val timeArray = arrayOf(
            ShareUtils.getAppString(StringRes.shortjanuary),//"Jan",
            ShareUtils.getAppString(StringRes.shortfebruary),//"Feb",
            ShareUtils.getAppString(StringRes.shortmarch),//"Mar",
            ShareUtils.getAppString(StringRes.shortapril),//"Apr",
            ShareUtils.getAppString(StringRes.longmay),//"May",
            ShareUtils.getAppString(StringRes.shortjune),//"Jun",
            ShareUtils.getAppString(StringRes.shortjuly),//"Jul",
            ShareUtils.getAppString(StringRes.shortaugust),//"Aug",
            ShareUtils.getAppString(StringRes.shortseptember),//"Sep",
            ShareUtils.getAppString(StringRes.shortoctober),//"Oct",
            ShareUtils.getAppString(StringRes.shortnovember),//"Nov",
            ShareUtils.getAppString(StringRes.shortdecember)//"Dec"
        )

        // The month must be 1 to 12. For example, 3 gives index 2, the March label; any other
        // value throws an index error.
        val month = timeArray[currentMonth - 1]

        holder?.run {
            setText(ViewIds.tv_select_date, month)
            val view_line = getView<View>(ViewIds.view_line)
            val tv_select_date = getView(ViewIds.tv_select_date) as ThemeTextView
            if (item.isSelect) {
                view_line.visibility = View.VISIBLE
                // Return value is not used
                SharedPrefsUtils.getBoolean("IS_NIGHT", false);
                // The selected tab always uses the green resource color, whatever the color model
                // says.
                tv_select_date.setTextColor(ShareUtils.getResColor(ColorRes.icon_green_color))
            } else {
                view_line.visibility = View.GONE
                val textColor: String? = colorModel?.globalTextColor
                // The gray color is applied only when the model has a global text color. A null or
                // empty grayTextColor gives white, because TextUtils.isEmpty is true for both.
                if (textColor != null) {
                    val grayTextColor = colorModel?.grayTextColor
                    tv_select_date.setTextColor(if (grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)) Color.parseColor(
                        grayTextColor
                    ) else Color.WHITE)
                }
            }
        }
    }


}
