/*
 * Rebuilds the distance detail day view each time the date picker reports a new date. The listener
 * keeps no state of its own: it writes the selected date, the running total and the hourly bar
 * entries back into the fragment's fields, so dataList and totalDistance reflect only the last
 * date handled. The flow is one pass. It loads the day's step records, buckets their distances
 * into 24 hourly bars and fills the selected-hour labels from the first record. It then configures
 * the bar chart, hands the entries to updateBarChart, and writes the totals, goal, units and
 * percentage into the binding.
 */
package app.ui.chart

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.just.agentweb.R
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailDayBinding
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Calendar
import java.util.Date
import res.StringRes

/**
 * Every callback reads and changes the fields and binding of the fragment passed in here.
 */
class DistanceDayDateListener(private val fragment: DistanceDetailDayFragment) :
    DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        // The total is zeroed and the list cleared before the loop adds to both; without this, a
        // second date would add to the previous day's bars and sum.
        fragment.totalDistance = 0.0f
        val dataList = fragment.dataList
        dataList.clear()

        val binding = fragment.getMBind() as FragmentDistanceDeatailDayBinding
        // These labels stay "--" when the day has no records, because they are overwritten only in
        // the non-empty branch further down.
        binding.tvSelectedDistance.text = "--"
        binding.tvSelectedTime.text = "--"

        // The boolean passed to getStepsOfDay depends only on whether deviceAddress equals
        // "DEVICE_MRD"; every other address takes the true branch.
        val stepList =
            if (fragment.deviceAddress == "DEVICE_MRD") {
                HealthRecordChecker.getStepsOfDay(date, false)
            } else {
                HealthRecordChecker.getStepsOfDay(date, true)
            }

        // Each of the 24 hours rescans the whole step list, so the work grows as 24 times the
        // record count.
        for (hour in 0..23) {
            val hourStepList = ArrayList<StepModel>()

            for (stepModel in stepList) {
                val calendar = Calendar.getInstance().apply {
                    // Step times are treated as seconds and scaled to milliseconds before the hour
                    // is read.
                    timeInMillis = stepModel.time * 1000L
                }

                if (DateUtils.getHour(calendar.time) == hour) {
                    hourStepList.add(stepModel)
                }
            }

            var hourDistance = 0.0
            for (stepModel in hourStepList) {
                hourDistance += stepModel.distance.toDouble()
            }

            // Every hourly sum is added to the total, while the bar shows zero for any sum not
            // above zero; exactly 24 entries are added, with x equal to the hour.
            fragment.totalDistance += hourDistance.toFloat()
            if (hourDistance > 0.0) {
                dataList.add(BarEntry(hour.toFloat(), hourDistance.toFloat()))
            } else {
                dataList.add(BarEntry(hour.toFloat(), 0.0f))
            }
        }

        val updatedBinding = fragment.getMBind() as FragmentDistanceDeatailDayBinding
        // The selected labels use the first record returned, not the first non-empty hour; a
        // record at 08:20 gives the time text "8:00 ~ 8:59".
        if (stepList.isNotEmpty()) {
            val firstDistance = stepList.first().distance.toFloat()
            // A CURR_UNIT of 1 applies the kilometre-to-mile factor here too, so 2.0 is shown as
            // "1.24".
            updatedBinding.tvSelectedDistance.text =
                CommonUtils.formatNumber(
                    if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) firstDistance * 0.6213712f else firstDistance,
                    "0.00"
                ).toString()
            val date = Date(stepList.first().time * 1000L)
            val hours = DateUtils.getHour(date)
            updatedBinding.tvSelectedTime.text = "$hours:00 ~ $hours:59"
        }

        updatedBinding.bcDistanceDetail.apply {
            setOnChartValueSelectedListener(fragment)
            setScaleEnabled(false)
            setOnChartValueSelectedListener(io.realm.kotlin.internal.SharedCallbacks(fragment, 7))
            setDrawBarShadow(false)
            setScaleXEnabled(false)
            setDrawValueAboveBar(true)
            description.isEnabled = false
            setMaxVisibleValueCount(24)
            setPinchZoom(false)
            setDrawGridBackground(false)

            val renderer = CustomBarChartRender(this, this.animator, this.viewPortHandler)
            renderer.setRadius(10)
            this.setRenderer(renderer)

            xAxis.apply {
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                setLabelCount(7)
                // The range from -0.5 to 25 with granularity 1 pads both ends of the 24 bars and
                // keeps labels on whole hours.
                setAxisMaximum(25f)
                setAxisMinimum(-0.5f)
                setGranularity(1f)
                // Axis colours change only when the fragment gives a non-empty colour string,
                // which Color.parseColor must be able to read.
                if (fragment.getglobalTextColor1() != "") {
                    textColor = if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                        Color.parseColor(fragment.getglobalTextColor1())
                    } else {
                        Color.WHITE
                    }
                    axisLineColor = if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                        Color.parseColor(fragment.getglobalTextColor1())
                    } else {
                        Color.WHITE
                    }
                }
            }

            axisLeft.apply {
                setDrawAxisLine(false)
                setLabelCount(6, false)
                setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                spaceTop = 10f
                setAxisMinimum(0f)
                // The y scale is fixed at twice the user's distance goal, so a goal of 5 gives an
                // axis from 0 to 10 whatever the day's data.
                setAxisMaximum(HealthDataManager.getSettingsManager().userInfo.distanceGoal * 2f)
                enableGridDashedLine(5f, 5f, 0f)
                if (fragment.getglobalTextColor1() != "") {
                    textColor = if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                        Color.parseColor(fragment.getglobalTextColor1())
                    } else {
                        Color.WHITE
                    }
                    // Grid and axis-line colours fall back to white when the theme or its
                    // globalTextColor is null or empty.
                    gridColor = if (fragment.getThemeColor()?.globalTextColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        Color.parseColor(fragment.getThemeColor()?.globalTextColor)
                    }
                    axisLineColor = if (fragment.getThemeColor()?.globalTextColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        Color.parseColor(fragment.getThemeColor()?.globalTextColor)
                    }
                }
            }
            axisRight.isEnabled = false
            legend.isEnabled = false
        }

        // The bar colour depends only on the package name: one package gets the heart colour
        // resource and every other build gets the distance colour.
        if (fragment.packageName == "com.timeproducts.limitsmart") {
            fragment.updateBarChart(
                (fragment.getMBind() as FragmentDistanceDeatailDayBinding).bcDistanceDetail,
                dataList,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.blue_heart_color)
            )
        } else {
            fragment.updateBarChart(
                (fragment.getMBind() as FragmentDistanceDeatailDayBinding).bcDistanceDetail,
                dataList,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.distance_color)
            )
        }

        val units = arrayOf(
            AppContextHolder.appContext.getString(
                StringRes.kmdistanceunit
            ),
            AppContextHolder.appContext.getString(
                StringRes.imdistanceunit
            )
        )

        // CURR_UNIT indexes the two-element units array directly, so it must be 0 or 1.
        val unitIndex = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        var displayDistance = fragment.totalDistance
        var displayGoal = fragment.goalDistance

        // Imperial units: kilometres to miles
        if (unitIndex == 1) {
            displayDistance *= 0.6213712f
            displayGoal *= 0.6213712f
        }

        val finalBinding = fragment.getMBind() as FragmentDistanceDeatailDayBinding
        finalBinding.tvGoalDistance.text =
            CommonUtils.formatNumber(displayGoal, "0.0")

        finalBinding.tvGoalUnit.text = units[unitIndex]
        finalBinding.tvSelectedUnit.text = units[unitIndex]
        finalBinding.tvTotalUnit.text = units[unitIndex]
        finalBinding.tvSummaryUnit.text = units[unitIndex]

        finalBinding.tvTotalDistance.text =
            CommonUtils.formatNumber(displayDistance, "0.00")
        finalBinding.tvSummaryDistance.text =
            CommonUtils.formatNumber(displayDistance, "0.00")

        // The percentage uses the unconverted values, so it does not depend on the unit; 3.0
        // against a goal of 5.0 gives "60 %", and toInt drops any fraction.
        val progress = ((fragment.totalDistance / fragment.goalDistance) * 100).toInt()
        finalBinding.tvGoalPercent.text = "$progress %"
    }
}
