/*
 * Reacts to taps on a PAI column chart by showing the tapped entry's value range and date in the
 * activity's bindings and placing a marker view at the tapped column. The marker is kept in a
 * shared Ref.ObjectRef, so each tap first removes the view from the previous tap and then stores
 * the newly inflated one for the next tap to remove. The activity's loadData flag decides, on the
 * first tap with data, which summary panel is visible.
 */
package app.pai.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import app.debug.BleLogHelper
import app.util2.PackageUtils
import kotlin.jvm.internal.Ref
import tools.DateFormatUtil

/**
 * Pai列表点击监听
 */
class LimitPaiColumnListener(
    val RelativeLayoutcon: RelativeLayout,
    val shouruzhichuRef: Ref.ObjectRef<View?>,
    val activity: LimitPAIVitalityIndexActivity,

    ) : ColumnarChatView.getNumberListener {


    // select： 选中位置
    // 点击 chart 添加view 并 显示更新
    override fun getNumber(select: Int, left: Int, isLast: Int) {
        var shouruzhichu = shouruzhichuRef.element

        // Removing the old marker first means a tap on an entry without data leaves no marker at
        // all.
        RelativeLayoutcon.removeView(shouruzhichu);

        val context = activity

        BleLogHelper.appendIntAndLog(
            isLast,
            PackageUtils.buildText(
                "myChartView ---setListener heartRateEntryList:",
                activity.day_histories[select],
                " ",
                left,
                " "
            )
        )

        // A maxValue below 1 counts as no data: both labels show -- and no marker is added.
        if (activity.day_histories[select].maxValue < 1) {
            activity.mBind.pai.text = "--"
            activity.mBind.avgPai.text = "--"
            return
        }

        val minValue = activity.day_histories[select].minValue

        val maxvalue = activity.day_histories[select].maxValue
        val id = activity.day_histories[select].id

        // Equal bounds show a single value, for example 5; otherwise a range such as 3 - 7.
        if (minValue == maxvalue) {
            activity.mBind.pai.text = "$minValue"
        } else {
            activity.mBind.pai.text = "$minValue" + " - " + "$maxvalue"
        }

        // Shows the date DateUtils.dateOfWeek builds from the entry id and currentDate (the week start), as
        // day/month.
        activity.mBind.avgPai.text =
            DateFormatUtil.formatDate("dd/MM", DateUtils.dateOfWeek(id, activity.currentDate)).toString()
        // Only the first tap with data fills paiTotalValueNum; loadData is cleared below, so
        // later taps show paiRecentConLayout instead.
        if (activity.loadData) {
            activity.mBind.paiTotalValue.visibility = View.VISIBLE
            activity.mBind.paiRecentConLayout.visibility = View.GONE
            if (minValue == maxvalue) {
                activity.mBind.paiTotalValueNum.text = "$minValue"
            } else {
                activity.mBind.paiTotalValueNum.text = "$minValue" + " - " + "$maxvalue"
            }
        } else {
            activity.mBind.paiTotalValue.visibility = View.GONE
            activity.mBind.paiRecentConLayout.visibility = View.VISIBLE

        }
        activity.loadData = false
        // Inflated with no parent, so its layout params come from createLayoutParams; leftMargin =
        // left lines the marker up with the tapped column inside the RelativeLayout.
        var view = LayoutInflater.from(context).inflate(LayoutIds.layout_shouru_zhichu_2, null)
        val layout = view as LinearLayout
        shouruzhichuRef.element = layout
        var layoutParams = PackageUtils.createLayoutParams(
            layout,
            0,
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = left
        (shouruzhichuRef.element as LinearLayout?)?.layoutParams = layoutParams

        RelativeLayoutcon.addView(shouruzhichuRef.element)
    }


}
