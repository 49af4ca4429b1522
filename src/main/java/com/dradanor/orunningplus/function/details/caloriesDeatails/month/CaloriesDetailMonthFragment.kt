/*
 * Shows one month of calorie records as a bar chart, with the monthly total, an average and the
 * last day that had calories. When data is lazily loaded, loadMonthData fills the shared
 * totalCalories and barEntries from HealthRecordQuery and sets the last-day labels. setupChart
 * then configures chart a, renders barEntries through renderBarData and writes the total and
 * average, so it must run after the load. A sticky EventBus event of type "TodayDate" replaces
 * selectedDate and passes it to mBind.c, and the fragment receives such events only between
 * onStart and onStop. initView applies theme colours when a global text colour is set, and changes
 * view visibility for one package name.
 */
package com.dradanor.orunningplus.function.details.caloriesDeatails.month

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import app.handler.TaggedHandler
import layout.DetailLayoutListener
import calories2.CaloriesMonthDateListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Calendar
import java.util.Date

/**
 * The class implements OnChartValueSelectedListener so it can register itself on the chart, but
 * both of its selection callbacks are empty.
 */
class CaloriesDetailMonthFragment :
    BaseFragment<FragmentCaloriesDeatailMonthBinding>(),
    OnChartValueSelectedListener {
    /**
     * Holds the sum of every record's calories for the loaded month; loadMonthData resets it
     * before summing and setupChart reads it for the total and average.
     */
    var totalCalories = 0f

    /**
     * Holds one entry per record with positive calories, with x as the day of the month and y as
     * the calories; it is cleared on each load.
     */
    val barEntries = ArrayList<BarEntry>()
    /**
     * Holds the user's calorie goal, read once when the fragment is constructed; setupChart scales
     * the left axis from it.
     */
    val maxCalories=HealthDataManager.getInstance().userInfo.calorieGoal
    /**
     * Starts as the current time and is replaced when a TodayDate event arrives.
     */
    var selectedDate= Date()
    /**
     * The package name is compared with a fixed string to choose the layout changes and the bar
     * colour.
     */
    val packageName = CommonUtils.getPackageName(OSportApplication.getContext())
    override fun getLayoutId(): Int =
        LayoutIds.fragment_calories_deatail_month

    override fun initInjector() {
    }

    override fun initView() {
        mBind.c.setListener(CaloriesMonthDateListener(this))
        // Theme colours apply only when the global text colour is non-empty; each text view gets
        // either the global colour or the gray colour.
        if(getglobalTextColor1()!=""){
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Two background colours give a left-to-right gradient on e; any other count paints e
            // with only the first entry.
            if(getBackGroundColorLists()?.size==2){
                val color=android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
                val colors= mutableListOf<Int>()
                colors.add(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                colors.add(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val drawable= android.graphics.drawable.GradientDrawable(color,colors.toIntArray())
                mBind.e.background=drawable
            }else{
                mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

        }
        // For this package, g is shown, seven other views are hidden, and a layout listener with
        // argument 4 is attached to e.
        if(packageName=="com.timeproducts.limitsmart"){
            mBind.g.visibility=View.VISIBLE
            mBind.f.visibility=View.GONE
            mBind.r.visibility=View.GONE
            mBind.b.visibility=View.GONE
            mBind.d.visibility=View.GONE
            mBind.j.visibility=View.GONE
            mBind.k.visibility=View.GONE
            val vto =mBind.e.getViewTreeObserver()

            vto.addOnGlobalLayoutListener(DetailLayoutListener(this,4))

        }
    }

    override fun lazyLoadData() {
        loadMonthData(selectedDate)
        setupChart()
    }

    override fun viewResume() {

    }
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }
    /**
     * Because the subscription is sticky, the last TodayDate event posted before onStart registers
     * is still delivered; event.data is cast to Date, and this method does not reload the chart.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            selectedDate= event.data as Date
            mBind.c.setMonthTime(selectedDate)
        }
    }
    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps event delivery paired with the
        // visible lifecycle.
        registerEventBus(this@CaloriesDetailMonthFragment)
    }
    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this@CaloriesDetailMonthFragment)
    }
    override fun onNothingSelected() {

    }
    /**
     * Labels q and r are set to "--" first and keep that value when no record has positive
     * calories. item.time is in seconds, so it is multiplied by 1000 for Calendar. For example, a
     * record on the 5th with 120.5 calories adds BarEntry(5, 120.5).
     */
    fun loadMonthData(date: Date) {
        totalCalories =0f
        barEntries.clear()

        mBind.q.text = "--"
        mBind.r.text =  "--"

        val model = HealthRecordQuery.getLiveStepsOfDay(date)
        // The sum is taken as Double and converted back to Float, and zero-calorie records still
        // count toward it.
        totalCalories = model.sumOf { it.calorie.toDouble() }.toFloat()

        val calendar = Calendar.getInstance()
        for (item in model) {
            calendar.timeInMillis = item.time * 1000L
            val day = calendar[Calendar.DATE]

            // the last day with calories ends up in q and r
            if(item.calorie > 0f) {
                barEntries.add(BarEntry(day.toFloat(), item.calorie.toFloat()))
                mBind.q.text = CommonUtils.formatNumber(item.calorie,"0.00").toString()
                mBind.r.text =  "${CommonUtils.formatMonth(Date(item.time * 1000L))}"+"/"+"${CommonUtils.formatDay(Date(item.time * 1000L))}"
            }
        }
    }
    fun setupChart() {
        mBind.a.apply {
            setOnChartValueSelectedListener(this@CaloriesDetailMonthFragment)
            // The chart keeps a single selection listener, so this second call replaces the
            // fragment and the TaggedHandler receives selections.
            setOnChartValueSelectedListener(TaggedHandler(this@CaloriesDetailMonthFragment, 1))

            setDrawBarShadow(false)

            setDrawBarShadow(false)
            setScaleXEnabled(false)
            setDrawValueAboveBar(true)
            getDescription().isEnabled = false
            // Bar value labels are drawn only while fewer than 24 entries are visible.
            setMaxVisibleValueCount(24)

            // scaling can now only be done on x- and y-axis separately
            setPinchZoom(false)

            setDrawGridBackground(false)

            val radius=10
            // A custom renderer that rounds bars with radius 10 replaces the chart's default bar
            // renderer.
            val renderer = CustomBarChartRender(this,this.animator,this.viewPortHandler)
            renderer.setRadius(radius)
            this.renderer = renderer

            xAxis.apply {
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                // The axis spans -0.5 to 31 in one-unit steps, so day values 1 to 31 fit, with
                // about seven labels.
                setLabelCount(7)
                setAxisMaximum(31f)
                setAxisMinimum(-0.5f)
                setGranularity(1f)

                // The axis text and line take the global text colour only when that colour is set.
                if(getglobalTextColor1()!=""){
                    textColor=  if ((getglobalTextColor1() == "") ||(getglobalTextColor1() == null)|| TextUtils.isEmpty(getglobalTextColor1())) (Color.WHITE) else Color.parseColor(getglobalTextColor1())
                    axisLineColor=  if ((getglobalTextColor1() == "") ||(getglobalTextColor1() == null)|| TextUtils.isEmpty(getglobalTextColor1())) (Color.WHITE) else Color.parseColor(getglobalTextColor1())
                }
            }
            axisLeft.apply {
                setDrawAxisLine(false)
                setLabelCount(6, false)
                setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                spaceTop = 10f
                setAxisMinimum(0f)
                // The axis runs from zero to twice the calorie goal; for example, a goal of 500
                // gives a maximum of 1000.
                setAxisMaximum((maxCalories *2).toFloat())
                enableGridDashedLine(5f, 5f, 0f)
                if(getglobalTextColor1()!=""){
                    textColor=  if ((getglobalTextColor1() == "") ||(getglobalTextColor1() == null)|| TextUtils.isEmpty(getglobalTextColor1())) (Color.WHITE) else Color.parseColor(getglobalTextColor1())
                    gridColor=  if ((getThemeColor()?.getGlobalTextColor() == "") ||(getThemeColor()?.getGlobalTextColor() == null)|| TextUtils.isEmpty(getThemeColor()?.getGlobalTextColor())) (Color.WHITE) else Color.parseColor(getThemeColor()?.getGlobalTextColor())
                    axisLineColor=  if ((getThemeColor()?.getGlobalTextColor() == "") ||(getThemeColor()?.getGlobalTextColor() == null)|| TextUtils.isEmpty(getThemeColor()?.getGlobalTextColor())) (Color.WHITE) else Color.parseColor(getThemeColor()?.getGlobalTextColor())
                }
            }
            axisRight.isEnabled = false
            getLegend().isEnabled = false
            // The bar colour depends on the package name; it only takes effect when the chart has
            // no data set yet.
            if(packageName=="com.timeproducts.limitsmart"){
                val caloriesDeepRed = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.calories_deep_red)
                renderBarData(mBind.a, barEntries,caloriesDeepRed)

            }else{
                val color = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.red_heart_color)
                renderBarData(mBind.a, barEntries,color)
            }
            // Views i and t both show the monthly total with two decimals.
            mBind.i.text = CommonUtils.formatNumber(totalCalories, "0.00")
            mBind.t.text = CommonUtils.formatNumber(totalCalories, "0.00")

            // The average divides by the number of days that have bars, not by the days in the
            // month: 300 calories over 3 bars gives 100.00.
            if (totalCalories > 0f && barEntries.size>0) {
                val avg = totalCalories / barEntries.size
                mBind.h.text =CommonUtils.formatNumber(avg, "0.00")
                mBind.s.text =CommonUtils.formatNumber(avg, "0.00")
            } else {
                mBind.h.text = "0.00"
                mBind.s.text = "0.00"
            }

        }
    }


    // reuses the chart's first data set when there is one, else builds new data
    fun renderBarData(mBarChart: BarChart, yVals1: List<BarEntry>,i:Int ) {
        // When a data set already exists, only its values are swapped, so its colour and bar width
        // stay and the colour argument i is ignored.
        if (mBarChart.data != null && (mBarChart.data as BarData).dataSetCount > 0) {
            val set1 = (mBarChart.data as BarData).getDataSetByIndex(0) as BarDataSet
            set1.setValues(yVals1)
            (mBarChart.data as BarData).notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(yVals1)
            set1.setColor(i)
            val dataSets = ArrayList<BarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            // Each bar is half an x unit wide, which is half a day.
            data.barWidth = 0.5f
            mBarChart.data = data
        }
        // Highlighting is switched off on every data set, so tapping a bar draws no highlight.
        for (set in (mBarChart.data as BarData).dataSets) {
            (set as IBarDataSet).isHighlightEnabled = false
        }
        // This recalculates the axis ranges from the new values before the redraw.
        mBarChart.notifyDataSetChanged()
        // redraw
        mBarChart.invalidate()
    }

}
