/*
 * Reacts to a date change on the body-composition week view by storing the picked date on the
 * fragment and having it load that week. Only after loading does it read the fragment's entries
 * and pass them, with the week line chart taken from the binding, to setupChart.
 */
package app.bodycomposition

import com.github.mikephil.charting.charts.LineChart
import com.dradanor.orunningplus.databinding.FragmentBodyCompositionDeatailWeekBinding
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class BodyCompositionWeekDateListener(val fragment: BodyCompositionWeekFragment) :
    DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadWeekData()

        val entries = fragment.entries
        GeoLogUtils.logDebug("上传entries===$entries")
        val mDataBinding = fragment.mBind  as FragmentBodyCompositionDeatailWeekBinding
        val lineChart: LineChart = mDataBinding.lcBodyCompositionWeek
        fragment.setupChart(lineChart, entries)

    }
}
