/*
 * Loads one day's blood glucose readings and shows them as a line chart, summary figures and a
 * list on the details screen. updateBloodGlucose runs BloodGlucoseDataLoader on the IO dispatcher
 * first. Back on the caller's context, it turns the activity's dataList into chart points in items
 * and then calls buildAllView. buildAllView builds the chart from those points and fills in the
 * minimum, maximum and average values with their times. Last, a new adapter built over the same
 * dataList is attached to the recycler view.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import formatter.AxisValueFormatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.StringRes
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** [updateBloodGlucose] under the name the date listener and the screen call it by. */
suspend fun BloodGlucoseUpdateCoroutine(activity: BloodGlucoseDetailsActivity, date: Date) = updateBloodGlucose(activity, date)

/**
 * After withContext returns, the work goes back to the caller's dispatcher and touches views, so
 * the caller must be on the main thread.
 */
suspend fun updateBloodGlucose(bloodGlucoseDetailsActivity: BloodGlucoseDetailsActivity, dateTime: Date) {
    // Load the readings for the given day off the main thread
    withContext(Dispatchers.IO) { BloodGlucoseDataLoader(bloodGlucoseDetailsActivity, dateTime) }

    // Clearing first keeps points from a previously shown day out of the new chart when the date
    // changes.
    bloodGlucoseDetailsActivity.items.clear()
    // Reading times are in seconds, hence the multiply by 1000 for Date. For example 14:35 gives
    // (14*60+35)/10 = 87.5, so one day spans 0 up to just under 144.
    bloodGlucoseDetailsActivity.dataList?.forEach {
        // x is the time of day in units of ten minutes
        val x: Float = ((DateFormatUtils.getHour(Date(it.time * 1000)) * 60 + DateFormatUtils.getMinute(Date(it.time * 1000))).toFloat() / 10)
        val y: Float = (it.bloodGlucose)
        bloodGlucoseDetailsActivity.items.add(Entry(x, y))
    }

    buildAllView(bloodGlucoseDetailsActivity)

    // The !! requires dataList to be non-null by this point, or it throws NullPointerException
    // after the chart has already been built.
    bloodGlucoseDetailsActivity.bloodGlucoseAdapter = bloodGlucoseDetailsActivity.dataList?.let {
        BloodGlucoseAdapter(
            LayoutIds.item_blood_glucose,
            it
        )
    }!!

    AppLogger.d("输出bloodGlucoseList${bloodGlucoseDetailsActivity.dataList?.size}")
    bloodGlucoseDetailsActivity.bloodGlucoseAdapter.openLoadAnimation(4)
    bloodGlucoseDetailsActivity.mBind.recyclerView.setAdapter(bloodGlucoseDetailsActivity.bloodGlucoseAdapter)
}

/**
 * Reads items and dataList as updateBloodGlucose left them, so it must run after items is rebuilt.
 */
private fun buildAllView(bloodGlucoseDetailsActivity: BloodGlucoseDetailsActivity) {
    val yAxis = bloodGlucoseDetailsActivity.mBind.lineChart.axisLeft
    yAxis.setLabelCount(10, false)
    yAxis.setDrawAxisLine(false)
    yAxis.enableGridDashedLine(5.0f, 5.0f, 0f)
    // A blank theme color falls back to the white resource, while a null one leaves the axis
    // colors unchanged.
    if (bloodGlucoseDetailsActivity.themeColor?.globalTextColor != null) {
        yAxis.textColor = bloodGlucoseDetailsActivity.themeColor?.globalTextColor.takeIf { it != "" && !TextUtils.isEmpty(
            it
        ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(bloodGlucoseDetailsActivity, com.just.agentweb.R.color.white)
        yAxis.gridColor = bloodGlucoseDetailsActivity.themeColor?.globalTextColor.takeIf { it != "" && !TextUtils.isEmpty(
            it
        ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(bloodGlucoseDetailsActivity, com.just.agentweb.R.color.white)
        yAxis.axisLineColor = bloodGlucoseDetailsActivity.themeColor?.globalTextColor.takeIf { it != "" && !TextUtils.isEmpty(
            it
        ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(bloodGlucoseDetailsActivity, com.just.agentweb.R.color.white)
    }
    // A fixed 1.7 to 10.0 range keeps the vertical scale the same from day to day, whatever the
    // readings are.
    yAxis.setAxisMinimum(1.7f)
    yAxis.setAxisMaximum(10.0f)

    val dataSet = LineDataSet(bloodGlucoseDetailsActivity.items)
    dataSet.setColor(CommonUtils.parseColorOrDefault("#ff5500"))
    dataSet.setCircleColor(CommonUtils.parseColorOrDefault("#f10826"))
    dataSet.setLineWidth(1.0f)
    dataSet.setDrawCircles(true)
    dataSet.setDrawCircleHole(true)
    dataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER

    val xAxis = bloodGlucoseDetailsActivity.mBind.lineChart.xAxis
    xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
    bloodGlucoseDetailsActivity.mBind.lineChart.axisRight.isEnabled = false
    bloodGlucoseDetailsActivity.mBind.lineChart.legend.isEnabled = false
    xAxis.setDrawAxisLine(true)
    xAxis.setDrawGridLines(false)
    // 10.toFloat() binds before the division, so this is -2/10f = -0.2, a small margin left of
    // midnight.
    xAxis.setAxisMinimum(-2 / 10.toFloat())
    if (bloodGlucoseDetailsActivity.themeColor?.globalTextColor != null) {
        xAxis.textColor =
            CommonUtils.parseColorOrDefault(bloodGlucoseDetailsActivity.themeColor?.globalTextColor)
        xAxis.axisLineColor = CommonUtils.parseColorOrDefault(bloodGlucoseDetailsActivity.themeColor?.globalTextColor)
    }

    bloodGlucoseDetailsActivity.mBind.lineChart.description.isEnabled = false
    val lineData = LineData(dataSet)
    lineData.notifyDataChanged()
    bloodGlucoseDetailsActivity.mBind.lineChart.setData(lineData)
    bloodGlucoseDetailsActivity.mBind.lineChart.invalidate()
    bloodGlucoseDetailsActivity.mBind.lineChart.animateX(500)
    // 144 is 24 hours in the ten-minute units used for x.
    xAxis.setAxisMaximum(144f)
    xAxis.setLabelCount(5)
    xAxis.valueFormatter = AxisValueFormatter(2)
    // Both max and min fall back to 0 when dataList is null or empty.
    val max = bloodGlucoseDetailsActivity.dataList?.maxOfOrNull {
        it.bloodGlucose
    } ?: 0f
    val min = bloodGlucoseDetailsActivity.dataList?.minByOrNull {
        it.bloodGlucose
    }?.bloodGlucose ?: 0f

    // minByOrNull returns the first smallest element, so ties report the time of the
    // earliest-listed reading; maxByOrNull below works the same way.
    val minData = bloodGlucoseDetailsActivity.dataList?.minByOrNull { it.bloodGlucose }
    val minTime = minData?.let {
        val hourOfDay =
            DateUtils.formatDate("HH:mm", Date(it.time * 1000))
        hourOfDay
    } ?: ""

    val maxData = bloodGlucoseDetailsActivity.dataList?.maxByOrNull { it.bloodGlucose }
    val maxTime = maxData?.let {
        val hourOfDay =
            DateUtils.formatDate("HH:mm", Date(it.time * 1000))
        hourOfDay
    } ?: ""

    // A null or empty list gives 0 over 1, so the average is 0.
    val av = (bloodGlucoseDetailsActivity.dataList?.fold(0f) { sum, it ->
        sum + it.bloodGlucose
    } ?: 0f) / (bloodGlucoseDetailsActivity.dataList?.size?.takeIf { it > 0 } ?: 1)

    // A non-null but empty list shows 0.0 values and blank times, not dashes. For readings 5.2,
    // 6.8 and 4.0, min is 4.0, max is 6.8 and the average 16.0/3 is shown with the pattern 0.0.
    if (bloodGlucoseDetailsActivity.dataList != null) {
        bloodGlucoseDetailsActivity.mBind.tvMinValue.text = "${com.dradanor.orunningplus.utils.DecimalFormats.round(
            min.toFloat(),
            "0.0"
        )}"
        bloodGlucoseDetailsActivity.mBind.tvMaxValue.text = "${com.dradanor.orunningplus.utils.DecimalFormats.round(
            max.toFloat(),
            "0.0"
        )}"
        bloodGlucoseDetailsActivity.mBind.tvAverageValue.text = "${com.dradanor.orunningplus.utils.DecimalFormats.round(
            av.toFloat(),
            "0.0"
        )}"
        bloodGlucoseDetailsActivity.mBind.tvMinTime.text = "${minTime}"
        bloodGlucoseDetailsActivity.mBind.tvMaxTime.text = "${maxTime}"
    } else {
        // Only a null dataList reaches this branch, which shows dash placeholders followed by the
        // unit string.
        bloodGlucoseDetailsActivity.mBind.tvMinValue.text =
            "--${AppContextHolder.appContext.resources.getString(StringRes.blood_glucose_unit).toString()}"
        bloodGlucoseDetailsActivity.mBind.tvMaxValue.text =
            "--${AppContextHolder.appContext.resources.getString(StringRes.blood_glucose_unit).toString()}"
        bloodGlucoseDetailsActivity.mBind.tvAverageValue.text =
            "--${AppContextHolder.appContext.resources.getString(StringRes.blood_glucose_unit).toString()}"
        bloodGlucoseDetailsActivity.mBind.tvMinTime.text = "--:--:--"
        bloodGlucoseDetailsActivity.mBind.tvMaxTime.text = "--:--:--"
    }
}
