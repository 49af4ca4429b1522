/*
 * Handles a pick on the month PunctateChartView. It copies the picked entry of the fragment's
 * mMonthData into tvBoValue and tvBoDate, then places a popup view over the point inside
 * titleLayout. viewRef carries that popup from one call to the next, so each call first removes
 * the popup added by the previous call.
 */
package app.monthchart

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.debug.BleLogHelper
import app.util2.PackageUtils

import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.databinding.FragmentBoDeatailMonthBinding
import com.dradanor.orunningplus.function.details.boDeatails.month.BoDetailMonthFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.PunctateChartView

import kotlin.jvm.internal.Ref

class MonthChartNumberListener(val titleLayout: RelativeLayout, val viewRef: Ref.ObjectRef<View?>, val fragment: BoDetailMonthFragment) : PunctateChartView.getNumberListener {
    override fun getNumber(x: Int, marginStart: Int, y: Int) {
        titleLayout.removeView(viewRef.element)
        BleLogHelper.appendIntAndLog(
            y, "myChartView ---setListener heartRateEntryList:" + (fragment.mMonthData.get(
                x
            ).toString() + " " + marginStart + " ")
        )
        val maxValue = fragment.mMonthData.get(x).maxValue
        // A maxValue below 1 shows "--" and returns. The old popup has already been removed by
        // then, so no popup stays on screen.
        if(maxValue<1){
            ((fragment.getMBind()) as FragmentBoDeatailMonthBinding).tvBoValue.setText("--")
            ((fragment.getMBind()) as FragmentBoDeatailMonthBinding).tvBoDate.setText("--")
            return
        }
        val minValue = fragment.mMonthData.get(x).minValue
        // The entry's id is written in front of DateUtils.formatDate(selectedDate), joined by "/".
        // Equal bounds show a single percent, and different bounds show a range.
        val date = fragment.mMonthData.get(x).id
        if (minValue == maxValue) {
            PackageUtils.setPercentText(minValue, "%", ((fragment.getMBind()) as FragmentBoDeatailMonthBinding).tvBoValue)
        } else {
            PackageUtils.setRangePercentText(minValue, " - ", maxValue, "%", ((fragment.getMBind()) as FragmentBoDeatailMonthBinding).tvBoValue)
        }
        ((fragment.getMBind()) as FragmentBoDeatailMonthBinding).tvBoDate.setText(date.toString() + "/" + DateUtils.formatDate(fragment.selectedDate))
        // Inflated with a null root, so the layout's own root params are not applied. Params are
        // built here instead, with leftMargin taken from marginStart so the popup lines up with
        // the point.
        var layoutShouruZhichu =
            LayoutInflater.from(fragment.getActivity()).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        // Stored before addView so that the next pick can find this popup and remove it.
        viewRef.element = layoutShouruZhichu
        var params: RelativeLayout.LayoutParams =
            PackageUtils.createLayoutParams(viewRef.element as LinearLayout?, 0, 0, -2, -2)
        params.leftMargin = marginStart
        (viewRef.element as LinearLayout?)?.setLayoutParams(params)
        titleLayout.addView(viewRef.element)
    }
}
