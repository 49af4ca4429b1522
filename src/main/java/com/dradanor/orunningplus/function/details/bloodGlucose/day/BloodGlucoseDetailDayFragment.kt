/*
 * Shows one day's blood glucose readings as max, min and average texts, a line series and a list,
 * all taken from HealthRecordQuery.queryBloodGlucoseDescByDay for currentDate. The date defaults
 * to the fragment's creation time and is replaced by a sticky "TodayDate" event. That event only
 * stores the date and pushes it to the binding; it does not re-run the query. initView applies
 * theme colours, calls refreshChart and then builds the adapter from its own query. The event bus
 * is registered in onStart and unregistered in onDetach.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose.day

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.highlight.Highlight
import app.reminder.ViewHelper
import com.github.mikephil.charting.data.Entry
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBloodGlucoseDeatailDayBinding
import com.dradanor.orunningplus.function.details.bloodGlucose.BloodGlucoseAdapter
import com.dradanor.orunningplus.function.details.sportDetails.SportAxisFormatter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.parseColorOrDefault
import com.dradanor.orunningplus.utils.showTemperatureLevel
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import app.callbacks.Subscribe
import listener.BindingListener
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.data.LineDataSet
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

class BloodGlucoseDetailDayFragment : BaseFragment<FragmentBloodGlucoseDeatailDayBinding>(),
    OnChartValueSelectedListener {
    /**
     * Read by both queries; the event handler replaces it without calling refreshChart.
     */
    var currentDate = Date()
    var adapter: BloodGlucoseAdapter? = null
    /**
     * Reused across refreshes; refreshChart clears it before refilling, so points from an earlier
     * date never remain.
     */
    val entries = ArrayList<Entry>()

    init {
        SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    }

    /**
     * Both flags are read once at construction, so a theme change made while the fragment exists
     * is not picked up here.
     */
    val isDarkMode = DateUtils.getSettings().enabled
    val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT",false)

    init {
        AccountManager.getInstance().getUser().getUnit()
    }

    /**
     * Truncates to one decimal rather than rounding: 5.67 formats as "5.6" and 5.6 is returned.
     * FLOOR goes toward negative infinity, so -5.61 gives -5.7. The comma is replaced because
     * DecimalFormat uses the default locale, where the decimal separator can be a comma that
     * toFloat would reject.
     */
    private fun formatFloat(value: Float): Float {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value.toBigDecimal()).replace(",", ".").toFloat()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_blood_glucose_deatail_day
    }

    override fun initInjector() {
        mBind.b.setListener(BindingListener(this))
    }

    override fun initView() {
        // All recolouring is skipped when the global text colour is empty, leaving the layout's
        // own colours.
        if (getglobalTextColor1() != "") {
            DateUtils.getSettings().themeMode
            //判断是白天还是黑夜
            if (!isDarkMode && !isNight){
                //白天
                mBind.d.setBackgroundColor(if (getBackGroundColorLists()?.getOrNull(0) != "" && !getBackGroundColorLists()?.getOrNull(0).isNullOrEmpty())  Color.parseColor(getBackGroundColorLists()!![0]) else Color.WHITE)
            }else{
                //黑夜
                mBind.d.setBackgroundColor(if (getNavBackColor1() != "" && !getNavBackColor1().isNullOrEmpty()) Color.parseColor(getNavBackColor1()) else Color.WHITE)
            }

            mBind.o.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.q.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.s.setTextColor(parseColorOrDefault(getgrayTextColor1()))
            mBind.k.setTextColor(parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(parseColorOrDefault(getgrayTextColor1()))

            mBind.v.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.u.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.n.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.t.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.h.setTextColor(parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(parseColorOrDefault(getgrayTextColor1()))
        }
        // Runs before the adapter exists, so its adapter?.setNewData call does nothing on this
        // first pass; the adapter below is filled by a second query for the same date.
        refreshChart()
        mBind.f.layoutManager = LinearLayoutManager(AppContextHolder.getAppContext())
        val heartDataList = HealthRecordQuery.queryBloodGlucoseDescByDay(currentDate)
        adapter = BloodGlucoseAdapter(LayoutIds.item_blood_glucose, heartDataList)
        adapter?.openLoadAnimation(4)
        mBind.f.adapter = adapter

        // Either flag makes the button visible; nothing here hides it again, so otherwise it keeps
        // the layout's visibility.
        if (SharedPrefsUtils.getBoolean("device_active_measurement",false) || SharedPrefsUtils.getBoolean("device_ring",false)){
            mBind.a.visibility = View.VISIBLE
        }

        mBind.a.setOnClickListener {
            BloodGlucoseMeasureActivity.starter()
        }
        mBind.v.setOnClickListener {
            DialogUtil.showHealthDataTips(requireContext(), 3) { true }.setCloseDrawable(0)
                .setTitleText(R.string.blood_glucose_intro).setTitleTextSize(16)
                .setMessageText(R.string.blood_glucose_intro_definition).show()
        }
        // ORs in the underline flag so the other paint flags already set are kept.
        mBind.v.paintFlags = mBind.v.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBind.r.setOnClickListener {

        }
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {
    }

    override fun lazyLoadData() {
    }

    /**
     * Shown in the order max, min, average; callers pass strings that are already formatted.
     */
    fun setSummaryTexts(maxValue: String, minValue: String, averageValue: String) {
        mBind.o.text = maxValue
        mBind.q.text = minValue
        mBind.j.text = averageValue
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMessage: EventMessage) {
        if ("TodayDate" == eventMessage.type) {
            currentDate = eventMessage.data as Date
            mBind.b.dayTime = currentDate
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    fun refreshChart() {
        //数据
        val stepDataList =HealthRecordQuery.queryBloodGlucoseDescByDay(currentDate)
        // Each comparison uses bloodGlucose; on an empty list both lookups return null.
        val maxBloodGlucose = stepDataList.maxByOrNull { it.bloodGlucose}// 获取最大健康数据
        val minBloodGlucose = stepDataList.minByOrNull { it.bloodGlucose}// 获取最小健康数据
        val totalValue : Double =stepDataList.sumOf { model -> model.bloodGlucose.toDouble() }
        // An empty list gives 0.0/0, which is NaN, but the null check below then takes the
        // placeholder branch, so NaN is never displayed.
        val formatBloodGlucose = totalValue/stepDataList.size
        if (maxBloodGlucose != null && minBloodGlucose != null ){
            // time is multiplied by 1000L, so it is treated as seconds and widened to Long
            // milliseconds before building the Date.
            DateUtils.formatDate("HH:mm", Date(maxBloodGlucose.time * 1000L))
            DateUtils.formatDate("HH:mm", Date(maxBloodGlucose.time * 1000L))
            //设置头部的信息
            setSummaryTexts(formatFloat(maxBloodGlucose.bloodGlucose.toFloat()).toString(),formatFloat(minBloodGlucose.bloodGlucose.toFloat()).toString(),formatFloat(formatBloodGlucose.toFloat()).toString())
        }else{
            setSummaryTexts("00.0","00.0","00.0")
        }

        // trace text for the loaded list; it is built but not written anywhere
        "showbloodGlucosedate $stepDataList"
        adapter?.setNewData(stepDataList)
        entries.clear()
        if (stepDataList.isNotEmpty()) {
            for (dayDataEntity in stepDataList) {
                // Converts each reading's clock time to minutes since midnight: 13:25 gives
                // 13*60+25 = 805, which becomes x = 80.5 below.
                val minutesInDay = DateUtils.getHourOfDay(Date(dayDataEntity.time * 1000L)) * 60 + DateUtils.getMinuteOfHour(Date(dayDataEntity.time * 1000L))
                entries.add(Entry(minutesInDay.toFloat() / 10, dayDataEntity.bloodGlucose.toFloat()))
            }
        }
        // The returned axis is configured further in place, so the later settings override
        // whatever this helper sets.
        val axisLeft = ViewHelper.configureLeftAxis(mBind.c, "getAxisLeft(...)", 10, false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.enableGridDashedLine(5f, 5f, 0f)
        if (getThemeColor()?.globalTextColor != null) {
            // Each of the three colours parses globalTextColor when it is non-empty and falls back
            // to white.
            axisLeft.textColor=if (getThemeColor()?.globalTextColor != "" && !getThemeColor()?.globalTextColor.isNullOrEmpty() ) Color.parseColor(
                getThemeColor()?.globalTextColor) else Color.WHITE
            axisLeft.gridColor =if (getThemeColor()?.globalTextColor != "" && !getThemeColor()?.globalTextColor.isNullOrEmpty() ) Color.parseColor(
                getThemeColor()?.globalTextColor) else Color.WHITE
            axisLeft.axisLineColor =if (getThemeColor()?.globalTextColor != "" && !getThemeColor()?.globalTextColor.isNullOrEmpty()  ) Color.parseColor(
                getThemeColor()?.globalTextColor) else Color.WHITE
        }
        // The y range is fixed at 0 to 15 whatever the readings are.
        axisLeft.setAxisMinimum(0f)
        axisLeft.setAxisMaximum(15f)

        // red line for the day's readings
        val heartRateSeries = LineDataSet(entries)
        heartRateSeries.setColor(parseColorOrDefault("#eb2629"))
        heartRateSeries.setCircleColor(parseColorOrDefault("#eb2629"))
        heartRateSeries.setLineWidth(1f)
        heartRateSeries.setDrawFilled(true)
        heartRateSeries.setDrawCircles(false)
        heartRateSeries.setFillColor(parseColorOrDefault("#eb2629"))
        heartRateSeries.setFillAlpha(80)
        heartRateSeries.setDrawCircleHole(true)
        heartRateSeries.mode = com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER

        val xAxis = mBind.c.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        mBind.c.axisRight.isEnabled = false
        mBind.c.legend.isEnabled = false
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Starting at -0.5 keeps a reading at 00:00 (x = 0) half a unit inside the left edge.
        xAxis.setAxisMinimum(-0.5f)
        if (getThemeColor()?.globalTextColor != null) {
            xAxis.textColor = parseColorOrDefault(getThemeColor()?.globalTextColor)
            xAxis.axisLineColor = parseColorOrDefault(getThemeColor()?.globalTextColor)
        }
        mBind.c.description.isEnabled = false
        // The data is attached, then redrawn and animated over 500 ms, all after the axes above
        // are configured.
        val data = com.github.mikephil.charting.data.LineData(heartRateSeries)
        data.notifyDataChanged()
        mBind.c.setData(data)
        mBind.c.invalidate()
        mBind.c.animateX(500)

        // x values are minutes of the day divided by 10, so a whole day spans 144
        xAxis.setAxisMaximum(144f)
        // Axis maximum, label count and formatter are set after setData, so they take effect on
        // the next draw, including the running animation.
        xAxis.setLabelCount(5)
        val sportAxisFormatter = SportAxisFormatter(14)
        xAxis.valueFormatter = sportAxisFormatter

        // Indicator and texts are reset first, so an empty day shows "-" instead of values left
        // from an earlier date.
        mBind.e.setCurrX(0)
        mBind.n.text = "-"
        mBind.p.text = "-"

        // Uses the first record in the query's order to fill the single-value text and level
        // indicator.
        stepDataList.firstOrNull()?.let {
            mBind.n.text = it.bloodGlucose.toString()
            showTemperatureLevel(mBind.p, null, it.bloodGlucose, mBind.e)
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

}
