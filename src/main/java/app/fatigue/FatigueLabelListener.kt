/*
 * Handles taps on a fatigue week column chart. For the tapped entry it fills k and l in the
 * fragment's binding and adds a popup view to the container. viewRef carries that popup across
 * calls, so each tap removes the previous one first, and only entries with data get a new one.
 */
package app.fatigue

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.util2.PackageUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.fatigueDetails.week.FatigueDetailsWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import kotlin.jvm.internal.Ref

class FatigueLabelListener(
    private val container: RelativeLayout,
    private val viewRef: Ref.ObjectRef<View?>,
    private val fragment: FatigueDetailsWeekFragment
) : ColumnarChatView.getNumberListener {
    override fun getNumber(number: Int, leftMargin: Int, y: Int) {
        // Removing first keeps at most one popup in the container, however many taps arrive.
        container.removeView(viewRef.element)
        BleLogHelper.appendIntAndLog(
            y,
            PackageUtils.buildLogMessage(
                "myChartView ---setListener heartRateEntryList:",
                fragment.heartRateEntries.get(number),
                " ",
                leftMargin,
                " "
            )
        )
        // 设置底部文本
        if (fragment.heartRateEntries.get(number).maxValue < 1) {
            fragment.getMBind().k.setText("--")
            fragment.getMBind().l.setText("--")
            return
        }

        val start = fragment.heartRateEntries.get(number).minValue
        val end = fragment.heartRateEntries.get(number).maxValue
        // Equal bounds show a single number, such as 42. Otherwise a range is shown, such as 30 -
        // 55.
        if (start == end) {
            fragment.getMBind().k.setText(start.toString())
        } else {
            fragment.getMBind().k.setText("$start - $end")
        }
        // The date is built from the entry's id and weekStartDate and formatted as day/month, such
        // as 05/03.
        fragment.getMBind().l.setText(
            DateFormatUtils.format(
                "dd/MM",
                DateUtils.getDateByIndex(fragment.heartRateEntries.get(number).id, fragment.weekStartDate)
            ).toString()
        )
        //顶部显示
        val layout = LayoutInflater.from(fragment.getActivity())
            .inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        // Stored in the ref so the next tap can remove this exact view.
        viewRef.element = layout
        // -2 is Android's WRAP_CONTENT, so the popup sizes to its content in both directions.
        val layoutParams = PackageUtils.createLayoutParams(
            layout,
            0,
            0,
            -2, -2
        )
        // Only leftMargin positions the popup, over the tapped column. y is used only in the log
        // message above.
        layoutParams.leftMargin = leftMargin
        viewRef.element?.setLayoutParams(layoutParams)
        container.addView(viewRef.element)
    }
}
