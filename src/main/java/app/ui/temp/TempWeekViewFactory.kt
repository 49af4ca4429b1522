/*
 * Fills the temperature labels and places an overlay view for the column picked in the weekly
 * chart. The shared viewRef holds the current overlay between calls, so each call removes the last
 * one before it adds a new one.
 */
package app.ui.temp

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.DirectionClickListener
import com.dradanor.orunningplus.databinding.FragmentTempDeatailWeekBinding
import com.dradanor.orunningplus.function.details.tempDeatails.week.TempDetailWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import com.dradanor.orunningplus.utils.DateFormatUtils
import kotlin.jvm.internal.Ref

class TempWeekViewFactory(
    private val container: RelativeLayout,
    private val viewRef: Ref.ObjectRef<View>,
    private val fragment: TempDetailWeekFragment
) : ColumnarChatView.getNumberListener {

    override fun getNumber(current: Int, previous: Int, value: Int) {
        container.removeView(viewRef.element)
        BleLogHelper.d(
            value,
            "myChartView ---setListener heartRateEntryList:" +
                    fragment.entries[current] +
                    " " +
                    previous +
                    " "
        )

        // Stored values are divided by 10 before convertTemp, so a maxValue of 365 is passed as
        // 36.5.
        val tempValue = TempDetailWeekFragment.convertTemp(fragment.entries[current].maxValue / 10f)

        // Both early returns leave "--" in the labels and no overlay, because the old view was
        // already removed.
        if (fragment.entries[current].maxValue <= 0) {
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempRange.text = "--"
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempDate.text = "--"
            return
        }

        if (tempValue < 1.0f) {
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempRange.text = "--"
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempDate.text = "--"
            return
        }

        val minTempValue = TempDetailWeekFragment.convertTemp(fragment.entries[current].minValue / 10f)
        val date = fragment.entries[current].id

        // When minimum and maximum convert to the same value only one number is shown, for example
        // "36.5" rather than "36.5 - 36.5".
        if (minTempValue == tempValue) {
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempRange.text = minTempValue.toString()
        } else {
            (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempRange.text = "$minTempValue - $tempValue"
        }

        (fragment.getMBind() as FragmentTempDeatailWeekBinding).tvTempDate.text =
            DateFormatUtils.format("dd/MM", DateUtils.getDateOfWeek(date, fragment.currentWeekDate)).toString()

        viewRef.element = LayoutInflater.from(fragment.activity)
            .inflate(DirectionClickListener.layout_shouru_zhichu_2, null) as LinearLayout

        val lp = PackageUtils.createLayoutParams(viewRef.element as LinearLayout, 0, 0, -2, -2)
        // The overlay is shifted horizontally by the offset the chart passed as previous.
        lp.leftMargin = previous

        (viewRef.element as LinearLayout?)?.setLayoutParams(lp)
        container.addView(viewRef.element)
    }
}
