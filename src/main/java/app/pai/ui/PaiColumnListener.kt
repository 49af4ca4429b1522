/*
 * Reacts to taps on a PAI column chart by showing the tapped entry's value range and date and
 * placing a marker view at the tapped column. The marker sits in a shared Ref.ObjectRef: each tap
 * removes the previous marker, then stores the new one for the next tap. The activity's firstLoad
 * flag chooses which summary panel shows.
 */
package app.pai.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import app.debug.BleLogHelper
import app.util2.PackageUtils
import kotlin.jvm.internal.Ref
import tools.DateFormatUtil

/**
 * Pai列表点击监听
 */
class PaiColumnListener(
    val RelativeLayoutcon: RelativeLayout,
    val shouruzhichuRef: Ref.ObjectRef<View?>,
    val activity: PAIVitalityIndexActivity,

    ) : ColumnarChatView.getNumberListener {


    // select： 选中位置
    // 点击 chart 添加view 并 显示更新
    override fun getNumber(select: Int, left: Int, isLast: Int) {
        var shouruzhichu = shouruzhichuRef.element

        // Removing the old marker first means a tap on an entry without data leaves no marker
        // behind.
        RelativeLayoutcon.removeView(shouruzhichu);

        val context = activity

        BleLogHelper.appendIntAndLog(
            isLast,
            PackageUtils.buildText(
                "myChartView ---setListener heartRateEntryList:",
                activity.heartRateEntries[select],
                " ",
                left,
                " "
            )
        )

        // A maxValue below 1 counts as no data: both labels show -- and no marker is added.
        if (activity.heartRateEntries[select].maxValue < 1) {
            activity.mBind.leftMin.text = "--"
            activity.mBind.countPai.text = "--"
            return
        }

        var minValue = activity.heartRateEntries[select].minValue

        var maxvalue = activity.heartRateEntries[select].maxValue
        var id = activity.heartRateEntries[select].id

        // Equal bounds show one value, for example 5; otherwise a range such as 3 - 7.
        if (minValue == maxvalue) {
            activity.mBind.leftMin.text = "$minValue"
        } else {
            activity.mBind.leftMin.text = "$minValue" + " - " + "$maxvalue"
        }

        // Shows, as day/month, the date that DateUtils.dateOfWeek builds from the entry id and
        // weekStartDate.
        activity.mBind.countPai.text =
            DateFormatUtil.formatDate("dd/MM", DateUtils.dateOfWeek(id, activity.weekStartDate)).toString()
        // Only the first tap with data fills rightTop; firstLoad is cleared below, so later taps
        // show paiRecentCon instead.
        if (activity.firstLoad) {
            activity.mBind.timeHint.visibility = View.VISIBLE
            activity.mBind.paiRecentCon.visibility = View.GONE
            if (minValue == maxvalue) {
                activity.mBind.rightTop.text = "$minValue"
            } else {
                activity.mBind.rightTop.text = "$minValue" + " - " + "$maxvalue"
            }
        } else {
            activity.mBind.timeHint.visibility = View.GONE
            activity.mBind.paiRecentCon.visibility = View.VISIBLE

        }
        activity.firstLoad = false
        // Inflated with no parent, so its layout params are built here; leftMargin = left places
        // the marker over the tapped column.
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
