/*
 * Fills three MPAndroidChart bar charts with a week of entries and styles them, labelling the x
 * axis with weekday names ordered by a stored week-start setting. attachView must run first: it
 * stores the view, makes a new model and rebuilds the date list that every showBarChart method
 * reads for its label count and x-axis formatter. detachView drops the view and model but keeps
 * the labels. The three chart methods repeat the same steps and differ in bar colour, the fixed
 * y-axis maximum and the label shown for an x value outside the week. Value and axis colours come
 * from a theme colour read once when the presenter is built.
 */
package com.dradanor.orunningplus.function.weeklyNewspaper

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeManager
import com.dradanor.orunningplus.utils.getAppString

import app.mvp.LocationTarget

import com.github.mikephil.charting.components.Description

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

import res.StringRes

class WeeklyNewspaperPresenter : WeeklyNewspaperContract.Presenter {

    /**
     * Both are null before attachView and after detachView; each attach replaces mModel with a new
     * instance.
     */
    var mModel: WeeklyNewspaperModel?=null
    var mView: WeeklyNewspaperContract.View?=null
    /**
     * Read once at construction, so a theme change made later is not seen by this presenter. When
     * it or its globalTextColor is null, every colour block guarded by that check is skipped and
     * the chart keeps the colours it already had.
     */
    val themeColor: DataColorModel? = ThemeManager.instance.getThemeColor()
    /**
     * These are the weekday labels in x-axis order. attachView clears the list and fills it
     * again, so it holds seven entries after each attach.
     */
    val date = ArrayList<String>()

    /**
     * The cast throws ClassCastException when rootView is a LocationTarget that does not implement
     * WeeklyNewspaperContract.View.
     */
    override fun attachView(rootView: LocationTarget) {
        this.attachView(rootView as WeeklyNewspaperContract.View)
    }

    fun attachView(mRootView: WeeklyNewspaperContract.View){
        mView = mRootView
        date.clear()
        mModel = WeeklyNewspaperModel()

        // The stored setting defaults to 1 when unset. A value of 0 starts the labels on Saturday,
        // 1 starts them on Sunday, and any other value, for example 2, starts them on Monday.
        if (SharedPrefsUtils.getInt("time_format_week",1) == 0){
            date.add(getAppString(StringRes.reminders_repeat_sat))
            date.add(getAppString(StringRes.reminders_repeat_sun))
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
        }else if (SharedPrefsUtils.getInt("time_format_week",1) == 1){
            date.add(getAppString(StringRes.reminders_repeat_sun))
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
            date.add(getAppString(StringRes.reminders_repeat_sat))
        }else{
            date.add(getAppString(StringRes.reminders_repeat_mon))
            date.add(getAppString(StringRes.reminders_repeat_tue))
            date.add(getAppString(StringRes.reminders_repeat_wed))
            date.add(getAppString(StringRes.reminders_repeat_thu))
            date.add(getAppString(StringRes.reminders_repeat_fri))
            date.add(getAppString(StringRes.reminders_repeat_sat))
            date.add(getAppString(StringRes.reminders_repeat_sun))
        }
    }

    /**
     * The date labels are kept here and are rebuilt on the next attach.
     */
    override fun detachView() {
        mView = null
        mModel = null
    }

    /**
     * The argument s is not passed on: with a view attached, it receives the string "12"; with no
     * view, the call does nothing.
     */
    override fun getHeadPortrait(s: String) {
        mView?.showHeadPortrait(s = "12")
    }

    /**
     * Builds one bar data set from the list under the key "map", colours it step_deep_yellow and
     * gives it to the chart before styling the description, legend, axes and value text. The left
     * axis is fixed at 0 to 14000.
     */
    override fun showBarChart(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        val b = BarDataSet(map["map"])
        b.setColor(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.step_deep_yellow
            )
        )
        // The same BarData object is styled further down through barWidth, so later changes reach
        // the data the chart holds.
        val data = BarData()
        data.addDataSet(b)
        barChart.setData(data)
        // The description is enabled and disabled more than once below; the last write, through
        // getDescription, leaves it disabled.
        val description = Description()

        description.text = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.text = "标题"
        barChart.setDrawBorders(false)

        // The bars grow in over 1000 ms, in y and in x together.
        barChart.animateY(1000)


        barChart.animateX(1000)

        barChart.getDescription().isEnabled = false
        barChart.setScaleEnabled(false)

        // Values are drawn on the bars at text size 9; form line width and form size control how
        // this set's legend entry is drawn.
        b.setDrawValues(true)
        b.setValueTextSize(9f)
        b.setFormLineWidth(1f)
        b.setFormSize(15f)

        // An empty colour string falls back to white. A non-empty string that is not a
        // valid colour makes Color.parseColor throw IllegalArgumentException.
        if (themeColor?.globalTextColor != null){
            b.setValueTextColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE)
        }

        val legend = barChart.getLegend()
        legend.k = 1
        legend.textColor = Color.WHITE

        // Bar width is measured in x-axis units, so with entries one unit apart each bar fills a
        // fifth of its slot.
        data.barWidth = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        // The label count follows the number of weekday names, which is 7.
        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x values are treated as 1-based: x = 1 gives date[0] and x = 7 gives date[6].
                // With seven labels, x = 0 gives index -1 and x = 8 gives index 7, both outside
                // the list, so the label is empty.
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else ""
            }
        }

        // The axis text and the axis line follow the same theme-colour rule as the value text.
        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }

        // The right axis is hidden, so values are read against the left axis alone.
        val launch = barChart.getAxisRight()
        launch.isEnabled = false

        // Both ends are set explicitly, so the axis spans 0 to 14000 whatever the data holds; an
        // entry of 7000 reaches half height.
        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        leftYAxis.setAxisMaximum(14000f)
        leftYAxis.setAxisMinimum(0f)

        // Grid lines are dashed, with 10-unit dashes and 10-unit gaps starting at phase 0.
        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }
    }

    /**
     * Repeats the steps of showBarChart, with the bar colour distance_deep_green and the left axis
     * fixed at 0 to 10. An x value outside the week is labelled "0" instead of being left empty.
     */
    override fun showBarChart2(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        val b = BarDataSet(map["map"])
        b.setColor(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.distance_deep_green
            )
        )
        val data = BarData()
        data.addDataSet(b)
        barChart.setData(data)
        val description = Description()

        description.text = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.text = "标题"
        barChart.setDrawBorders(false)

        barChart.animateY(1000)


        barChart.animateX(1000)

        barChart.getDescription().isEnabled = false
        barChart.setScaleEnabled(false)

        val legend = barChart.getLegend()
        legend.k = 1
        legend.textColor = Color.WHITE

        b.setDrawValues(true)
        b.setValueTextSize(9f)
        b.setFormLineWidth(1f)
        b.setFormSize(15f)

        // The value text colour follows the same theme rule as in showBarChart: an empty string
        // gives white, and otherwise the string is parsed.
        if (themeColor?.globalTextColor != null){
            b.setValueTextColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE)
        }

        data.barWidth = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // As in showBarChart, x = 1 maps to the first label. For x = 9, index 8 is past
                // the seven labels, so the label reads "0".
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else "0"
            }
        }

        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }

        val launch = barChart.getAxisRight()
        launch.isEnabled = false

        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        // With the range 0 to 10, an entry of 2.5 fills a quarter of the axis height.
        leftYAxis.setAxisMaximum(10f)

        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }
    }

    /**
     * Repeats the steps of showBarChart, with the bar colour calories_deep_red and the left axis
     * fixed at 0 to 700. An x value outside the week gets an empty label.
     */
    override fun showBarChart3(map: Map<String, List<BarEntry>>, barChart: BarChart) {
        val b = BarDataSet(map["map"])
        b.setColor(
            ContextCompat.getColor(
                AppContextHolder.appContext, ColorRes.calories_deep_red
            )
        )
        val data = BarData()
        data.addDataSet(b)
        barChart.setData(data)
        val description = Description()

        description.text = "柱状图"
        description.isEnabled = false

        barChart.description = description

        barChart.setScaleEnabled(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.xAxis.setDrawGridLines(false)
        barChart.setTouchEnabled(true)
        description.isEnabled = true
        description.text = "标题"
        barChart.setDrawBorders(false)

        barChart.animateY(1000)


        barChart.animateX(1000)

        barChart.getDescription().isEnabled = false
        barChart.setScaleEnabled(false)

        val legend = barChart.getLegend()
        legend.k = 1
        legend.textColor = Color.WHITE

        b.setDrawValues(true)
        b.setValueTextSize(9f)
        b.setFormLineWidth(1f)
        b.setFormSize(15f)

        if (themeColor?.globalTextColor != null){
            b.setValueTextColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE)
        }

        data.barWidth = 0.2f

        val xAxis = barChart.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

        xAxis.setLabelCount(date.size)

        xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x = 1 maps to the first weekday label; x = 0 or any value past the seventh label
                // falls outside the list and gives an empty string.
                val index = value.toInt() - 1
                return if (index >= 0 && index < date.size) {
                    date[index]!!
                } else ""
            }
        }

        if(themeColor?.globalTextColor != null) {
            xAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            xAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }

        val launch = barChart.getAxisRight()
        launch.isEnabled = false

        val leftYAxis = barChart.getAxisLeft()
        leftYAxis.spaceTop = 10f
        leftYAxis.setAxisMinimum(0f)
        // With the range 0 to 700, an entry of 350 reaches half the axis height.
        leftYAxis.setAxisMaximum(700f)
        leftYAxis.enableGridDashedLine(10f, 10F, 0f)

        if (themeColor?.globalTextColor != null){
            leftYAxis.textColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.axisLineColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftYAxis.gridColor = if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }
    }
}
