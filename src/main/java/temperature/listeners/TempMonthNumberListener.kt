/*
 * Responds when a column of the monthly temperature chart is selected. It fills the fragment's
 * value and date texts from the entry at that position and places a bubble view over the column.
 * The bubble is kept in a shared holder across calls, so the previous one can be removed before
 * the next is added and each selection replaces the last bubble.
 */
package temperature.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.tempDeatails.month.TempDetailMonthFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import kotlin.jvm.internal.Ref

class TempMonthNumberListener(
    private val container: RelativeLayout,
    private val viewHolder: Ref.ObjectRef<View?>,
    private val fragment: TempDetailMonthFragment
) : ColumnarChatView.getNumberListener {

    override fun getNumber(position: Int, translateX: Int, index: Int) {
        // 移除上次选中的 View
        container.removeView(viewHolder.element)

        BleLogHelper.appendIntAndLog(
            index,
            PackageUtils.joinParts(
                "myChartView ---setListener heartRateEntryList:",
                fragment.heartRateEntries[position],
                " ",
                translateX,
                " "
            )
        )

        // 判断是否为有效数据
        if (fragment.heartRateEntries[position].maxValue <= 0) {
            // The value and date texts are reset, so the previous day's values do not stay shown.
            fragment.mBind.tvTempValue.text = "--"
            fragment.mBind.tvTempDate.text = "--"
            return // 如果最大温度小于等于 0，不执行后续操作
        }

        // 转换最大体温单位
        val maxtemp = TempDetailMonthFragment.convertTemp(fragment.heartRateEntries[position].maxValue / 10f)
        // A converted max below 1.0 is handled like a missing reading and gets no bubble.
        if (maxtemp < 1.0f) {
            // 如果温度小于 1，显示无效值
            fragment.mBind.tvTempValue.text = "--"
            fragment.mBind.tvTempDate.text = "--"
        } else {
            // 获取最小体温并转换单位
            val mintemp = TempDetailMonthFragment.convertTemp(fragment.heartRateEntries[position].minValue / 10f)
            val id = fragment.heartRateEntries[position].id

            // 设置体温范围文本
            if (mintemp == maxtemp) {
                fragment.mBind.tvTempValue.text = mintemp.toString()
            } else {
                fragment.mBind.tvTempValue.text = "$mintemp - $maxtemp"
            }

            // 设置日期显示
            fragment.mBind.tvTempDate.text = "$id/${DateUtils.toDateString(fragment.selectedDate)}"

            // 创建新的 View 显示气泡信息
            val layout = LayoutInflater.from(fragment.activity)
                .inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
            viewHolder.element = layout
            val childType = PackageUtils.createLayoutParams(
                layout, 0, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // translateX is the horizontal offset the chart reports, and it becomes the left
            // margin so the bubble sits over the selected column.
            childType.leftMargin = translateX
            viewHolder.element?.layoutParams = childType

            // 添加新的 View 到容器中
            container.addView(viewHolder.element)
        }
    }
}
