/*
 * Shows one day of temperature readings as summary figures, a scrollable record list and an hourly
 * line chart, and lets the user change the day. initView applies theme colours, picks the unit
 * label, creates the list adapter and then calls updateDayData for selectedDate. updateDayData is
 * the one routine that turns a date into all on-screen values. It queries the records, fills the
 * max/min/average texts through setSummaryTexts, and hands the list to the adapter. It then
 * rebuilds the chart from per-hour readings and shows the latest reading as the current value. A
 * sticky "TodayDate" event can replace selectedDate while the fragment is subscribed between
 * onStart and onDetach.
 */
package com.dradanor.orunningplus.function.details.tempDeatails.day

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentTempDeatailDayBinding
import com.dradanor.orunningplus.function.details.sportDetails.SportAxisFormatter
import com.dradanor.orunningplus.function.details.tempDeatails.TempAdapter
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.OneLineHelpers
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import temperature2.TempDayClickListener
import temperature2.TempDayDateListener
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Calendar
import java.util.Date

class TempDetailDayFragment : BaseFragment<FragmentTempDeatailDayBinding>() {

    /**
     * Created in initView, so updateDayData reaches it with a safe call and skips the list update
     * if initView has not run.
     */
    var tempAdapter: TempAdapter? = null

    /**
     * Defaults to the moment the fragment is constructed, and is replaced by the date carried in a
     * "TodayDate" event.
     */
    var selectedDate: Date = Date()
    val tempList = ArrayList<TempModel>()
    /**
     * Evaluated once at construction, so theme or night-mode changes made later do not affect this
     * instance.
     */
    val isSupportGradient = DateUtils.getThemeConfig().isSupportGradient()
    val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

    val deviceType: String = OneLineHelpers.e()
    /**
     * Starts as the Celsius label and is switched to the Fahrenheit label in initView when
     * CURR_UNIT_TEMP is 1; nothing switches it back.
     */
    var tempUnitText: String = OSportApplication.getContext().getString(StringRes.temp_unit)

    /**
     * Reused across updateDayData calls, which is why that method clears it before refilling.
     */
    val chartEntries = ArrayList<Entry>()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_temp_deatail_day
    }

    override fun initInjector() {
        mBind.b.setListener(TempDayDateListener(this))
    }

    override fun initView() {
        // Theme colours are applied only when a global text colour is configured; otherwise the
        // layout's own colours stay.
        if (getglobalTextColor1() != "") {
            // Gradient or night themes take the navigation background colour, other themes the
            // first background colour in the list; a null or empty value falls back to white.
            if (isSupportGradient || isNight) {
                mBind.d.setBackgroundColor(
                    if (getNavBackColor1()
                            .isNullOrEmpty()
                    ) Color.WHITE else Color.parseColor(getNavBackColor1())
                )
            } else {
                mBind.d.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0)
                            .isNullOrEmpty()
                    ) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0))
                )
            }

            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

        }

        // Read once here, so this label and the chart conversion in updateDayData each check the
        // same preference separately.
        val useImperial = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1
        if (useImperial) {
            tempUnitText = OSportApplication.getContext().getString(StringRes.temp_fahrenheit_unit)
        }


        mBind.f.layoutManager = LinearLayoutManager(OSportApplication.getContext())
        tempAdapter = TempAdapter(LayoutIds.item_temp, tempList).apply {
            openLoadAnimation(4)
        }
        mBind.f.adapter = tempAdapter
        // Loads the initial day, which is the construction time unless an event has already
        // changed selectedDate.
        updateDayData(selectedDate)

        // mBind.a is only ever made visible here, never hidden, so it keeps its layout visibility
        // unless one of the two conditions holds.
        if (deviceType == "DEVICE_VEEPOO") {
            mBind.a.visibility = View.VISIBLE
        }
        val tempSupport = SharedPrefsUtils.getBoolean("is_temp_support", false)
        if (tempSupport) {
            mBind.a.visibility = View.VISIBLE
        }
        // The integer passed to each TempDayClickListener is what tells the three click sources
        // apart.
        mBind.a.setOnClickListener(
            TempDayClickListener(
                this,
                0
            )
        )
        mBind.l.setOnClickListener(
            TempDayClickListener(
                this,
                1
            )
        )
        // OR keeps any paint flags already set and adds only the underline.
        mBind.l.paintFlags = mBind.l.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBind.x.setOnClickListener(
            TempDayClickListener(
                this,
                2
            )
        )

    }

    override fun lazyLoadData() {
    }

    /**
     * Because the subscription is sticky, a "TodayDate" event posted before onStart registers the
     * fragment can still arrive on registration.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // This handler only stores the date and passes it to mBind.b; it does not call
        // updateDayData itself.
        when (event.type) {
            "TodayDate" -> {
                selectedDate = event.data as Date
                mBind.b.setDayTime(selectedDate)
            }
        }
    }

    override fun viewResume() {
    }
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    fun updateDayData(date: Date) {
        val dayList = HealthDataManager.queryTempsByDay(date, true)
        val summaryMax = dayList.maxByOrNull { it.tempValue }
        val summaryMin = dayList.minByOrNull { it.tempValue }
        // For an empty list this is 0/0, which gives NaN, but it is displayed only in the branch
        // where max and min exist, so the list is non-empty there.
        val summaryAvg = dayList.sumOf { it.tempValue.toDouble() } / dayList.size

        if (summaryMax != null && summaryMin != null) {
            // Record times are in seconds, so they are multiplied by 1000 to build a millisecond
            // Date.
            mBind.h.text = DateUtils.formatDate("HH:mm", Date(summaryMax.time * 1000))
            mBind.j.text = DateUtils.formatDate("HH:mm", Date(summaryMin.time * 1000))
            setSummaryTexts(
                CommonUtils.getTemperatureDisplay(summaryMax.tempValue ).toString(),
                CommonUtils.getTemperatureDisplay( summaryMin.tempValue ).toString(),
                CommonUtils.getTemperatureDisplay(summaryAvg.toFloat()).toString()
            )
        } else {
            mBind.h.text = "-"
            mBind.j.text = "-"
            // With no records the times show a dash and the three values show the placeholder
            // "00.0".
            setSummaryTexts("00.0", "00.0", "00.0")
        }

        LogUtils.i("showtempdate ", dayList)
        tempAdapter?.setNewData(dayList)
        chartEntries.clear()
        val size: Int = 24
        // Builds one candidate point per hour of the day, 0 to 23, using the default Calendar time
        // zone. Example: readings of 0 at 08:05 and 36.4 at 08:40 give an entry (8, 36.4), because
        // non-positive values are filtered out first.
        for (index in 0 until size) {
            val listValue: List<TempModel> =
                dayList.filter {
                    val c = Calendar.getInstance()
                    c.timeInMillis = (it.time * 1000)
                    DateUtils.getHour(c.time) == index
                }
            val firstTemp = listValue.map {
                it.tempValue ?: 0f
            }.filter {
                it > 0
            }.firstOrNull() ?: 0f
            // Hours without a positive reading get no entry, so the line jumps over them instead
            // of dropping to zero.
            if (firstTemp != 0f) {
                chartEntries.add(Entry(index.toFloat(), firstTemp))
            }
        }
        // Installed again on every call, replacing the previous listener.
        mBind.c.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

                // xIndex is the position within the data set, not the hour. Example: with entries
                // only at hours 8 and 10, selecting the hour-10 point gives xIndex 1.
                var xIndex = 0
                if (mBind.c.lineData != null && mBind.c.lineData.getDataSetByIndex(0) != null)
                {
                    xIndex =
                        mBind.c.lineData.getDataSetByIndex(0).getEntryIndex(e)
                }

                if(e?.y!=null  ){
                    CommonUtils.showBodyTemperatureLevel(mBind.v, e.y, mBind.e)
                }

                mBind.e.setCurrX(xIndex)
                mBind.e.invalidate()
            }

            override fun onNothingSelected() {

            }
        })
        val left = mBind.c.getAxisLeft()
        mBind.c.setScaleEnabled(false)
        // Ten labels are requested without forcing them, so the axis may round the count.
        left.setLabelCount(10,
            false)
        left.setDrawAxisLine(false)
        left.enableGridDashedLine(5F, 5F, 0f)


        // A configured but empty colour string falls back to white for labels, grid and axis line
        // alike.
        if (getThemeColor()?.globalTextColor != null) {
            left.textColor = if (getThemeColor()?.globalTextColor
                    .isNullOrEmpty()
            ) Color.WHITE else Color.parseColor(getThemeColor()?.globalTextColor)
            left.gridColor = if (getThemeColor()?.globalTextColor
                    .isNullOrEmpty()
            ) Color.WHITE else Color.parseColor(getThemeColor()?.globalTextColor)
            left.axisLineColor = if (getThemeColor()?.globalTextColor
                    .isNullOrEmpty()
            ) Color.WHITE else Color.parseColor(getThemeColor()?.globalTextColor)
        }
        // Conversion happens in place after bucketing, so Celsius values are still used to pick
        // each hour's reading. Example: 36.5 becomes 36.5*1.8+32 = 97.7. The 32 to 104 range
        // matches the 0 to 40 Celsius range used below.
        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
            // 华氏度
            for (i in 0 until chartEntries.size) {
                val d = chartEntries[i].y
                chartEntries[i].y = d * 1.8f + 32
            }

            left.setAxisMinimum(32f)
            left.setAxisMaximum(104f)

        } else {
            left.setAxisMinimum(0f)
            left.setAxisMaximum(40f)
        }

        val tempSeriesDataSet = LineDataSet(chartEntries)
        tempSeriesDataSet.setColor(CommonUtils.parseColorOrDefault("#ff5500"))
        tempSeriesDataSet.setCircleColor(CommonUtils.parseColorOrDefault("#ff5500"))
        tempSeriesDataSet.setLineWidth(1f)
        tempSeriesDataSet.setDrawFilled(true)
        tempSeriesDataSet.setDrawCircles(false)
        tempSeriesDataSet.setFillColor(CommonUtils.parseColorOrDefault("#ff5500"))
        tempSeriesDataSet.setFillAlpha(80)
        tempSeriesDataSet.setDrawCircleHole(true)

        // Smooths the line between hourly points.
        tempSeriesDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER
        val xAxis = mBind.c.getXAxis()
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        mBind.c.getAxisRight().isEnabled = false
        mBind.c.getLegend().isEnabled = false

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // The half-step margin keeps the hour-0 point off the axis edge; the range is set again
        // after the data is attached.
        xAxis.setAxisMinimum(-0.5f)
        if (getThemeColor()?.globalTextColor != null) {
            xAxis.textColor = CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
            xAxis.axisLineColor = CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        }
        val description = mBind.c.getDescription()
        description.isEnabled = false
        val lineData = LineData(tempSeriesDataSet)

        lineData.notifyDataChanged()
        // Data is attached before invalidate and the 500 ms animation so both act on the new
        // points.
        mBind.c.setData(lineData)
        mBind.c.invalidate() // refresh
        mBind.c.animateX(500)
        val max = 25f

        // A maximum of 25 leaves room to the right of the last possible hour, 23.
        xAxis.setAxisMaximum(max)
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setLabelCount(5)
        xAxis.valueFormatter = SportAxisFormatter(13)

        // Resets the marker position and the current-value text before the latest record, if any,
        // fills them again.
        mBind.e.setCurrX(0)
        mBind.t.text = "-"
        // The current-value text and level indicator use the latest record: the day list is oldest first.
        dayList.lastOrNull()?.let {
            mBind.t.text = CommonUtils.getTemperatureDisplay((it.tempValue)).toString()
            CommonUtils.showBodyTemperatureLevel(mBind.v, it.tempValue, mBind.e)
        }
    }

    /**
     * 更新温度数据概要（最大值、最小值、平均值）。
     */
    fun setSummaryTexts(summaryMax: String, summaryMin: String, summaryAvg: String) {
        // The three value texts come from the caller, while all four unit labels take the single
        // tempUnitText chosen in initView.
        mBind.u.text = summaryMax
        mBind.w.text = summaryMin
        mBind.p.text = summaryAvg
        mBind.r.text = tempUnitText
        mBind.s.text = tempUnitText
        mBind.m.text = tempUnitText
        mBind.i.text = tempUnitText
    }

}
