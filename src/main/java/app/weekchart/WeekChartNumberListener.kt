/*
 * Handles a pick on the week heart-rate PunctateChartView. The picked entry of the fragment's
 * heartRateEntries fills tvSelectedHeart with one value or a min - max range, and fills
 * tvSelectedDate with a dd/MM date. A popup view is then placed over the point inside titleLayout.
 * WeekDateChangeListener builds this listener with a fresh viewRef and an emptied titleLayout, and
 * the ref keeps the popup between calls so that each pick removes the previous one.
 */
package app.weekchart

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dradanor.orunningplus.utils.DateFormatUtils
import app.debug.BleLogHelper
import app.util2.PackageUtils

import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.databinding.FragmentHeartDetailsWeekBinding
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.PunctateChartView

import kotlin.jvm.internal.Ref

class WeekChartNumberListener(val titleLayout: RelativeLayout, val viewRef: Ref.ObjectRef<View?>,val fragment: ZenneVikWeekFragment) : PunctateChartView.getNumberListener {
    override fun getNumber(x: Int, marginStart: Int, y: Int) {
        // On the first pick the ref still holds null, because no popup has been added yet.
        titleLayout.removeView(viewRef.element)
        // y is only logged. x indexes heartRateEntries, and marginStart positions the popup.
        BleLogHelper.appendIntAndLog(
            y,
            "myChartView ---setListener heartRateEntryList:" +
                    fragment.heartRateEntries.get(x).toString() + " " + marginStart + " "
        )
        val maxValue = fragment.heartRateEntries.get(x).maxValue
        // Any maxValue below 10 shows "--" and gets no popup. This includes the 0, 0 entries built
        // for days without readings.
        if(maxValue<10){
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedHeart.setText("--")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedDate.setText("--")
            return
        }
        val minValue = fragment.heartRateEntries.get(x).minValue
        // WeekDateChangeListener builds the entries with the day index 0 to 6 as their first
        // argument and also sets weekStart. Both values go to DateUtils.getDateAtOffset to get the
        // date shown as dd/MM.
        val date = fragment.heartRateEntries.get(x).id
        // 填充布局设置数据
        if (minValue == maxValue) {
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedHeart.setText(minValue.toString())
        } else {
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedHeart.setText("" + minValue + " - " + maxValue)
        }


        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedDate.setText(
            DateFormatUtils.format(
                "dd/MM", DateUtils.getDateAtOffset(date,fragment.weekStart)
            ).toString()
        )


        // Inflated with a null root, so leftMargin is set here from marginStart. The ref is
        // updated before addView so that the next pick can remove this popup.
        var layoutShouruZhichu =
            LayoutInflater.from(fragment.getActivity()).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        viewRef.element = layoutShouruZhichu
        var params: RelativeLayout.LayoutParams =
            PackageUtils.createLayoutParams(viewRef.element as LinearLayout?, 0, 0, -2, -2)
        params.leftMargin = marginStart
        (viewRef.element as LinearLayout?)?.setLayoutParams(params)
        titleLayout.addView(viewRef.element)

    }
}
