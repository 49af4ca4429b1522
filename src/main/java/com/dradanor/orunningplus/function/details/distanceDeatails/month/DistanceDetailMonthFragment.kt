/*
 * Shows the monthly distance detail screen: it loads step records for the selected date, draws one
 * bar per day of the month, and fills in the total, the average and the unit labels. lazyLoadData
 * must call loadData before setupChart, because setupChart reads the entries and totalDistance
 * that loadData fills. A sticky "TodayDate" event, received only between onStart and onStop,
 * updates selectedDate and the month header but does not reload the chart. Theming and an
 * alternate layout for one package name are applied in initView. updateBarChart either refreshes
 * the chart's first data set or creates one.
 */
package com.dradanor.orunningplus.function.details.distanceDeatails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import app.util2.PackageUtils
import layout.DetailLayoutListener
import app.distance.DistanceDateListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import selection.ChartValueListener
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Calendar
import java.util.Date

class DistanceDetailMonthFragment : BaseFragment<FragmentDistanceDeatailMonthBinding>(), OnChartValueSelectedListener {

    @JvmField
    val entries: ArrayList<BarEntry> = ArrayList()

    @JvmField
    val goalDistance: Float = HealthDataManager.getInstance().getGoalDistance()

    @JvmField
    val packageName: String = PackageUtils.getPackageName(OSportApplication.instance, DateUtils)
    @JvmField
    var totalDistance = 0.0f

    @JvmField
    var selectedDate: Date = Date()

    override fun getLayoutId(): Int = LayoutIds.fragment_distance_deatail_month

    override fun initView() {
        mBind.c.setListener(DistanceDateListener(this@DistanceDetailMonthFragment))
        // Theme colors are applied only when the global text color is non-empty. Primary values
        // take that color and secondary labels take the gray one.
        if (getglobalTextColor1() != "") {
            mBind.k.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            // Exactly two configured colors give a left-to-right gradient on f. Otherwise the
            // first color is a solid fill, and a null list passes null to parseColor.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                mBind.f.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(0) else null), CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(1) else null)))
            } else {
                mBind.f.setBackgroundColor(CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(0) else null))
            }
        }
        // For this one package, g is shown, six other views are hidden, and a layout listener with
        // argument 9 is attached to f.
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.g.visibility = View.VISIBLE
            mBind.e.visibility = View.GONE
            mBind.j.visibility = View.GONE
            mBind.b.visibility = View.GONE
            mBind.d.visibility = View.GONE
            mBind.l.visibility = View.GONE
            mBind.m.visibility = View.GONE
            mBind.f.viewTreeObserver.addOnGlobalLayoutListener(
                DetailLayoutListener(
                    this@DistanceDetailMonthFragment,
                    9
                )
            )
        }
    }

    override fun initInjector() {
    }

    override fun lazyLoadData() {
        // Order matters: setupChart uses the entries and totalDistance that loadData has just
        // filled.
        loadData(selectedDate)
        setupChart()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.type == "TodayDate") {
            // Throws ClassCastException if the event data is not a Date. The new date is not
            // reloaded into the chart here.
            selectedDate = eventMessage.data as Date
            mBind.c.setMonthTime(selectedDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only while the fragment is started.
        registerEventBus(this@DistanceDetailMonthFragment)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this@DistanceDetailMonthFragment)
    }

    override fun viewResume() {
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    fun loadData(date: Date) {
        // Resets the state and shows "--" first, so a date with no positive distance leaves the
        // placeholders visible.
        totalDistance = 0.0f
        entries.clear()
        mBind.i.text = "--"
        mBind.j.text = "--"
        val list: List<StepModel> = HealthRecordQuery.getLiveStepsOfDay(date)
        // The total includes every record, even zero ones. For example, records of 2.5, 0 and 3.0
        // give 5.5.
        val totalSum = list.sumOf { it.distance.toDouble() }.toFloat()
        totalDistance = totalSum
        val calendar = Calendar.getInstance()
        list.forEach {
            // Record time is in seconds and is multiplied by 1000 for Calendar; only the day of
            // the month becomes the bar's x.
            calendar.timeInMillis = it.time * 1000
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            if (it.distance > 0.0f) {
                entries.add(BarEntry(dayOfMonth.toFloat(), it.distance.toFloat()))
                // With CURR_UNIT set to 1, the value is scaled by 0.6213712 to match unit string
                // index 1. Because the loop keeps overwriting it, i ends up showing the last
                // positive record in list order.
                val latestDistance = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) it.distance * 0.6213712f else it.distance
                mBind.i.text = CommonUtils.formatNumber(latestDistance, "0.00").toString()
                val stringBuilder = StringBuilder()
                // The label is built from selectedDate, not from the record's own time.
                stringBuilder.append(DateUtils.formatMonth(selectedDate))
                stringBuilder.append("/")
                stringBuilder.append(DateUtils.formatDay(selectedDate))
                mBind.j.text = stringBuilder.toString()
            }
        }
    }

    fun setupChart() {
        // MPAndroidChart keeps a single selection listener, so the ChartValueListener set two
        // lines below replaces this one.
        mBind.a.setOnChartValueSelectedListener(this@DistanceDetailMonthFragment)
        val chart = mBind.a
        chart.setOnChartValueSelectedListener(ChartValueListener(this@DistanceDetailMonthFragment, 14))
        chart.setDrawBarShadow(false)
        chart.setScaleXEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        // Value labels are drawn only while 24 or fewer entries are visible.
        chart.setMaxVisibleValueCount(24)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        val customRenderer =
            CustomBarChartRender(chart, chart.animator, chart.viewPortHandler).apply {
                radius = 10 // 设置圆角半径
            }
        chart.renderer = customRenderer
        val xAxis = chart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(7)
        // The range -0.5 to 31 with granularity 1 leaves room for bars centered on days 1 to 31.
        xAxis.setAxisMaximum(31.0f)
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setGranularity(1f)
        if (getglobalTextColor1() != "") {
            val xTextColor = getglobalTextColor1()
            xAxis.textColor = if (xTextColor != "" && !TextUtils.isEmpty(xTextColor)) Color.parseColor(xTextColor) else Color.WHITE
            val xLineColor = getglobalTextColor1()
            xAxis.axisLineColor = if (xLineColor != "" && !TextUtils.isEmpty(xLineColor)) Color.parseColor(xLineColor) else Color.WHITE
        }
        val yAxis = chart.axisLeft
        yAxis.setDrawAxisLine(false)
        yAxis.setLabelCount(6, false)
        yAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 10f
        yAxis.setAxisMinimum(0f)
        // The y-axis is fixed at twice the goal. For example, a goal of 5 gives an axis from 0 to
        // 10, and larger values run past the top.
        yAxis.setAxisMaximum(HealthDataManager.getInstance().getGoalDistance() * 2)
        yAxis.enableGridDashedLine(5.0f, 5.0f, 0f)
        if (getglobalTextColor1() != "") {
            val yTextColor = getglobalTextColor1()
            yAxis.textColor = if (yTextColor != "" && !TextUtils.isEmpty(yTextColor)) Color.parseColor(yTextColor) else Color.WHITE
            // Unlike the other y-axis colors, grid and line colors come from themeColor. A null
            // themeColor makes both of them white.
            val gridColor = themeColor?.globalTextColor
            yAxis.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else Color.WHITE
            val lineColor = themeColor?.globalTextColor
            yAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
        }
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setScaleEnabled(false)

        if (packageName == "com.timeproducts.limitsmart") {
            // Both branches pass the same color resource.
            updateBarChart(mBind.a, entries, ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.blue_heart_color))
        } else {
            updateBarChart(mBind.a, entries, ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.blue_heart_color))
        }
        mBind.k.text = CommonUtils.formatNumber(totalDistance, "0.00")
        var unit_su = totalDistance
        val unitArr = arrayOf(
            com.jieli.component.utils.ComponentUtilsAliases.j(
                OSportApplication.instance,
                StringRes.kmdistanceunit,
                "getString(...)"
            ),
            com.jieli.component.utils.ComponentUtilsAliases.j(
                OSportApplication.instance,
                StringRes.imdistanceunit,
                "getString(...)"
            )
        )
        // unitArr is indexed by CURR_UNIT, so only 0 and 1 map to a string; index 1 also scales
        // the total and the goal by 0.6213712.
        val unitId = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        var goalDistance = this.goalDistance
        if (unitId == 1) {
            unit_su = unit_su * 0.6213712f
            goalDistance *= 0.6213712f
        }
        // u first shows the goal, but the branch below always overwrites it with the average.
        mBind.u.text = CommonUtils.formatNumber(goalDistance, "0.0")
        mBind.o.text = unitArr[unitId]
        mBind.p.text = unitArr[unitId]
        mBind.r.text = unitArr[unitId]
        mBind.q.text = unitArr[unitId]
        mBind.t.text = unitArr[unitId]
        mBind.k.text = CommonUtils.formatNumber(unit_su, "0.00")
        mBind.v.text = CommonUtils.formatNumber(unit_su, "0.00")
        if (unit_su > 0.0f) {
            // Averages over days with a bar, not over calendar days. For example, 12.0 across 4
            // bars gives 3.00.
            val avgDistance = unit_su / entries.size.toFloat()
            mBind.u.text = CommonUtils.formatNumber(avgDistance, "0.00")
            mBind.h.text = CommonUtils.formatNumber(avgDistance, "0.00")
        } else {
            mBind.u.text = "0.00"
            mBind.h.text = "0.00"
        }


    }

    /**
     * Refreshes the values of the chart's first data set if there is one, otherwise builds a new
     * data set with bars 0.5 wide; the color is applied only on creation.
     */
    fun updateBarChart(barChart: BarChart, values: List<BarEntry>, color: Int) {
        if (barChart.data != null && barChart.data!!.dataSetCount > 0) {
            val dataSet = barChart.data!!.getDataSetByIndex(0) as BarDataSet
            dataSet.setValues(values)
            barChart.data!!.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(values)
            set.setColor(color)
            val barData = PackageUtils.createBarData(arrayListOf(set))
            barData.barWidth = 0.5f
            barChart.data = barData
        }
        // 过滤掉高光的显示
        barChart.data!!.dataSets.forEach { (it as IBarDataSet).isHighlightEnabled = false }

        // Pads the x range by half a bar on each side; invalidate then redraws with the new data.
        barChart.setFitBars(true)
        barChart.invalidate()

    }
}
