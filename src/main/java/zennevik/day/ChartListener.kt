package zennevik.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.heartDetails.day.ZenneVikDayFragment
import com.dradanor.orunningplus.view.PunctateChartView
import kotlin.jvm.internal.Ref

/**
 * A tap on an hour of the day's heart-rate chart: shows that hour's range and time, and puts the
 * tooltip above the tapped point (one at a time; [selected] holds the shown one).
 */
class ChartListener(
    val container: RelativeLayout,
    val selected: Ref.ObjectRef<View?>,
    val fragment: ZenneVikDayFragment,
) : PunctateChartView.getNumberListener {

    override fun getNumber(index: Int, x: Int, y: Int) {
        container.removeView(selected.element)
        val entry = fragment.heartRateEntries[index]
        // Hours without readings keep maxValue 0: dashes, and no tooltip.
        if (entry.maxValue < 1) {
            fragment.mBind.tvSelectValue.text = "--"
            fragment.mBind.tvSelectTime.text = "--"
            return
        }
        fragment.mBind.tvSelectValue.text =
            if (entry.minValue == entry.maxValue) entry.minValue.toString() else "${entry.minValue} - ${entry.maxValue}"
        // id is the hour, e.g. 14 gives "14:00 ~ 14:59".
        fragment.mBind.tvSelectTime.text = "${entry.id}:00 ~ ${entry.id}:59"

        val tooltip = LayoutInflater.from(fragment.activity).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        val params = PackageUtils.createLayoutParams(
            tooltip, 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = x
        tooltip.layoutParams = params
        selected.element = tooltip
        container.addView(tooltip)
    }
}
