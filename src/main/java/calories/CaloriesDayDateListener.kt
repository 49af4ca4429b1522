/*
 * Rebuilds the calorie day view when a date is picked: it loads that day's step records, sums
 * their calorie into 24 hourly bars, keeps the running total on the fragment and then draws the
 * bar chart and goal figures. OnChage writes currentDate, entries and totalCalories on the
 * fragment before setChartUI reads them back, so the two must run in that order. The chart's data
 * set is created on the first call and only has its values replaced on later ones.
 */
package calories

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.just.agentweb.R
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailDayBinding
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CaloriesDayDateListener(private val fragment: CaloriesDetailDayFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.currentDate = date
        // entries is the fragment's own list, cleared and refilled in place rather than replaced.
        var entries = fragment.entries
        entries.clear()
        fragment.totalCalories = 0F

        val bind = fragment.mBind
        // These placeholders stay when the day has no records.
        bind.tvSelectedCalories.text = "--"
        bind.tvSelectedTime.text = "--"
        val stepList: List<StepModel>

        // Only the boolean argument differs: false when deviceAddress equals DEVICE_MRD, true
        // otherwise.
        if (fragment.deviceAddress == "DEVICE_MRD"){
            stepList = HealthRecordQuery.getStepsOfDay(date,false)
        }else{
            stepList = HealthRecordQuery.getStepsOfDay(date, true)
        }

        // one bar per hour of the day
        for (i in 0 until 24) {
            val list_step: MutableList<StepModel> = mutableListOf()

            // Every record is scanned once per hour, 24 passes in all; time holds seconds, hence
            // the 1000 factor to milliseconds, and a record at 14:20 local time lands in bar 14.
            for (stepModel in stepList) {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(stepModel.time * 1000L)
                val time = calendar.getTime()
                if (DateUtils.getHour(time) == i) {
                    list_step.add(stepModel)
                }
            }

            var calories = 0.0
            for (stepModel in list_step) {
                calories += stepModel.calorie
            }
            fragment.totalCalories = fragment.totalCalories + calories.toFloat()
            // Every hour gets an entry, so entries always ends with 24 bars; a sum of zero or less
            // is drawn as 0 while the total still includes it.
            if (calories > 0) {
                entries.add(BarEntry(i.toFloat(), calories.toFloat()))
            } else {
                entries.add(BarEntry(i.toFloat(), 0.toFloat()))
            }
        }
        if (stepList.isNotEmpty()) {
            // The labels show the first record's own calorie and hour, not the hour's sum; a first
            // record at hour 9 reads 9:00 ~ 9:59.
            bind.tvSelectedCalories.text = CommonUtils.formatNumber(stepList.first().calorie, "0.00")
            val date = DateUtils.getHour(Date(stepList.first().time.times(1000L)))
            bind.tvSelectedTime.text = "$date:00 ~ $date:59"
        }

        setChartUI(bind,entries)
    }

    private fun setChartUI(bind: FragmentCaloriesDeatailDayBinding, entries: ArrayList<BarEntry>) {
        val chart = bind.bcCaloriesDetail
        // The listener set just below replaces this one; selections still reach the fragment's
        // onValueSelected and onNothingSelected through it.
        chart.setOnChartValueSelectedListener(fragment)
        chart.setScaleEnabled(false)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                fragment.onValueSelected(e, h)
            }

            override fun onNothingSelected() {
                fragment.onNothingSelected()
            }
        })
        chart.setDrawBarShadow(false)
        chart.setScaleXEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(24)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        val render = CustomBarChartRender(chart, chart.animator, chart.viewPortHandler)
        render.setRadius(10)
        chart.setRenderer(render)

        val xAxis = chart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(7)
        // The range -0.5 to 25 leaves margin around the bars at 0 and 23, each 0.5 wide.
        xAxis.setAxisMaximum(25F)
        xAxis.setAxisMinimum(-0.5F)
        xAxis.setGranularity(1F)
        // Theme colours apply only when the fragment returns a non-empty text colour; otherwise
        // the axes keep their defaults.
        if (fragment.getglobalTextColor1() != "") {
            xAxis.textColor = toColor(fragment.getglobalTextColor1())
            xAxis.axisLineColor = toColor(fragment.getglobalTextColor1())
        }

        val axisLeft = chart.axisLeft
        axisLeft.setDrawAxisLine(false)
        axisLeft.setLabelCount(6, false)
        axisLeft.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.spaceTop = 10F
        axisLeft.setAxisMinimum(0F)
        val calorieGoal = fragment.calorieGoal
        // the axis reaches twice the daily goal
        axisLeft.setAxisMaximum(2 * calorieGoal)
        axisLeft.enableGridDashedLine(5F, 5F, 0f)
        if (fragment.getglobalTextColor1() != "") {
            axisLeft.textColor = toColor(fragment.getglobalTextColor1())
            // A null theme gives toColor null, which falls back to white.
            axisLeft.gridColor = toColor(fragment.getThemeColor()?.lineColor)
            axisLeft.axisLineColor = toColor(fragment.getThemeColor()?.lineColor)
        }
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        val barColor = ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.calories_deep_red)
        // On later date changes the first data set gets the new values and both data and chart are
        // notified so ranges are recomputed; the first call builds the set in deep red with bar
        // width 0.5, half the one-hour spacing.
        if (chart.data != null && (chart.data as BarData).dataSetCount > 0) {
            val barDataSet = (chart.data as BarData).getDataSetByIndex(0) as BarDataSet
            barDataSet.setValues(entries)
            (chart.data as BarData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setColor(barColor)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet)
            val barData = BarData(dataSets)
            barData.barWidth = 0.5F
            chart.setData(barData)
        }
        // Highlighting is switched off on every data set each time, including one just created.
        for (dataSet in (chart.data as BarData).dataSets) {
            (dataSet as IBarDataSet).isHighlightEnabled = false
        }
        chart.setFitBars(true)
        chart.invalidate()

        bind.tvTotalCalories.text = CommonUtils.formatNumber(fragment.totalCalories, "0.00")
        bind.tvTotalCaloriesValue.text = CommonUtils.formatNumber(fragment.totalCalories, "0.00")
        // Percent is truncated: 150 of a 300 goal gives 50 %, 299.9 of 300 gives 99 %; since
        // OnChage always adds 24 entries, the branch hinges on the total being above zero.
        if (fragment.totalCalories > 0F && entries.size > 0) {
            val percent = fragment.totalCalories / calorieGoal * 100
            bind.tvGoalPercent.text = "${percent.toInt()} %"
            bind.tvCalorieGoal.text = calorieGoal.toString()
        } else {
            // With no calories the goal label shows 0.00, not the goal itself.
            bind.tvGoalPercent.text = "0 %"
            bind.tvCalorieGoal.text = "0.00"
        }
    }

    /**
     * Null or empty gives the colour R.color.white names. Any other string goes to Color.parseColor,
     * which throws IllegalArgumentException when it cannot parse it.
     */
    private fun toColor(color: String?): Int =
        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(AppContextHolder.getContext(), R.color.white)

}
