/*
 * Shows one month of temperature readings as a per-day range chart, plus the month's average,
 * minimum and maximum. lazyLoadData passes selectedDate to loadMonthData. That method queries the
 * readings and builds one HeartRateEntry per day from 1 to 31, each holding its merged value
 * segments, then fills the text views and the chart mBind.d. Between onStart and onStop, a
 * "TodayDate" event replaces selectedDate and moves the month picker. The companion convertTemp
 * turns stored values into the displayed unit with one floored decimal, while the chart receives
 * values times 10 as integers.
 */
package com.dradanor.orunningplus.function.details.tempDeatails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.callbacks.Subscribe
import app.reminder.ViewHelper
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentTempDeatailMonthBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import chart.BaseView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import listeners.TempMonthClickListener
import temperature.listeners.TempMonthDateListener
import temperature.listeners.TempMonthNumberListener
import res.StringRes

class TempDetailMonthFragment : BaseFragment<FragmentTempDeatailMonthBinding>() ,
    BaseView{
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_temp_deatail_month
    }

    override fun initInjector() {
    }

    /**
     * Monthly statistics from the last loadMonthData run, kept in stored units and converted only
     * for display; each stays 0 when the month has no positive reading.
     */
    var  maxTemp = 0f
    var  minTemp = 0f
    var  avgTemp = 0f

    init {
        AccountManager.getInstance()
        StoredSettings.getInstance().getDeviceType()
    }

    var selectedDate: Date = Date()
    /**
     * Unit label shown beside the values; initView switches it to the Fahrenheit label when
     * CURR_UNIT_TEMP is 1, the same setting convertTemp reads.
     */
    private var tempUnitText: String =
        OSportApplication.getContext().getString(StringRes.temp_unit)

    override fun initView() {

        // Theme colors are applied only when globalTextColor1 is set; otherwise the layout's own
        // colors stay.
        if (globalTextColor1 != ""){

            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            // Exactly two background colors give a left-to-right gradient; any other count uses
            // the first entry as a solid color.
            if (  backGroundColorLists != null && backGroundColorLists!!.size == 2   ) {


                val gd = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault( backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault( backGroundColorLists?.get(1))
                    )
                )

                mBind.c.background = gd
            }else{
                mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault( backGroundColorLists?.get(0)))
            }
        }
        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
            tempUnitText = OSportApplication.getContext().getString(StringRes.temp_fahrenheit_unit)
        }


        mBind.b.setListener(TempMonthDateListener(this))

        // Button a keeps its layout visibility unless this user check for DEVICE_VEEPOO passes; a
        // and q share one listener class, told apart by the code 0 or 1.
        if (ViewHelper.isCurrentUserId("DEVICE_VEEPOO")){
            mBind.a.visibility = View.VISIBLE
        }
        mBind.a.setOnClickListener(
            TempMonthClickListener(this,
            0
        )
        )
        mBind.q.setOnClickListener(
            TempMonthClickListener(this,
            1
        )
        )
    }

    override fun lazyLoadData() {
        loadMonthData(selectedDate)
    }


    override fun onNothingSelected() {
    }

    override fun viewResume() {
    }

    /**
     * Chart data for the month, one entry per day; the default element is removed by the clear in
     * loadMonthData before anything is added.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    private val listType = 2

    fun loadMonthData(date: Date) {

        // Every reading for the range derived from date; each day below filters this one list
        // again.
        val monthTemps = HealthRecordChecker.queryTempsByDateRange(date)

        // Reset so a month with no readings shows 0 instead of the previous month's figures.
        maxTemp = 0f
        minTemp = 0f
        avgTemp = 0f
        heartRateEntries.clear()
        var list = ArrayList<ListHeartRate>()
        val calendar = Calendar.getInstance()
        var total = 0f
        var compare = 0

        // Days run 1 to 31 for every month, and a day with no reading gets a zero entry, so each
        // run leaves 31 entries in day order.
        for (i in 1..31) {

            val dayTemps: List<TempModel> = monthTemps.filter {
                // Record time is in seconds, hence the times 1000; only the day of month is
                // compared, and readings of 0 or below are dropped.
                calendar.timeInMillis = it.time * 1000
                calendar.get(Calendar.DATE) == i && it.tempValue > 0
            }
            if(dayTemps.isNotEmpty()){
                val amin:Float = dayTemps.minByOrNull {it.tempValue}!!.tempValue
                val amax:Float = dayTemps.maxByOrNull {it.tempValue}!!.tempValue

                val atempList: List<Float> =dayTemps.map {
                    it.tempValue
                }.filter { it>0 }

                 // Min and max are scaled by 10 into integers, so 36.7 becomes 367.
                 heartRateEntries.add(HeartRateEntry(i,
                     (amin*10).toInt(),(amax*10).toInt(), mutableListOf()))
                list.clear()
                // Values not below the running maximum and less than 5 above it are merged into one segment
                var index = 0
                // For 36.5, 36.8, 36.2, 37.0 the segments are 365–368 and 362–370: 36.2 is below
                // 36.8 and opens a new one, and 37.0 is 0.8 above 36.2 so it joins.
                while (index < atempList.size){
                    val fmin:Float = atempList[index]
                    var fmax: Float = atempList[index]
                    // The scan stops at the first value that does not merge; that value opens the
                    // next segment.
                    for ( z in index+1.. atempList.size-1){
                        val inext = atempList[z]
                        if (inext >= fmax && inext - fmax < 5f){
                            fmax = atempList[z]
                            index = z
                        } else {
                            break
                        }
                    }

                    val iheart = ListHeartRate(
                        i,(fmin*10).toInt(),(fmax*10).toInt()
                    )
                    list.add(iheart)
                    // index points at the last merged value, so this step lands on the first value
                    // that did not merge.
                    index++
                }
                // last() is the entry added above for day i, so the segments attach to the right
                // day.
                heartRateEntries.last().listHr.addAll(list)
            }else{
                heartRateEntries.add(HeartRateEntry(i,0,0,mutableListOf()))
            }


            dayTemps.forEach { temp ->
                val tempValue = temp.tempValue
                if (minTemp == 0f) {
                    // 第一次赋初值
                    minTemp = tempValue
                }
                if (tempValue > 0f) {
                    if (tempValue < minTemp) {
                        minTemp = tempValue
                    }
                    if (tempValue > maxTemp) {
                        maxTemp = tempValue
                    }
                    // total and compare span the whole month, so avgTemp is the mean of all
                    // readings rather than a mean of daily means.
                    total += tempValue
                    compare++
                }
            }
        }
        // With no readings, compare is 0 and the average falls back to 0 instead of dividing by
        // zero.
        avgTemp = if (compare > 0) total / compare else 0f

        // Shown values pass through convertTemp, so 36.57 appears as 36.5, or as 97.8 in
        // Fahrenheit.
        mBind.k.setText("${convertTemp(avgTemp)}")

        mBind.p.setText("${convertTemp(minTemp)}")
        mBind.o.setText("${convertTemp(maxTemp)}")

        mBind.m.setText("$tempUnitText")
        mBind.n.setText("$tempUnitText")
        mBind.g.setText("$tempUnitText")

        mBind.d.setCharViewValue(100, 100, 25)
        // Chart colors follow globalTextColor1 when it is set, else the red heart color; the right
        // selection color is red in both cases.
        if (globalTextColor1 != ""){
            mBind.d.setRightColorBottom( if (globalTextColor1=="" || TextUtils.isEmpty( globalTextColor1)) Color.WHITE else Color.parseColor(globalTextColor1))
            mBind.d.setSelectLeftColor( if (globalTextColor1=="" || TextUtils.isEmpty( globalTextColor1)) Color.WHITE else Color.parseColor(globalTextColor1))
            mBind.d.setLineColor ( if (globalTextColor1=="" || TextUtils.isEmpty( globalTextColor1)) Color.WHITE else Color.parseColor(globalTextColor1))
        }else{
            mBind.d.setLineColor ( resources.getColor(ColorRes.red_heart_color))
        }

        mBind.d.setSelectRightColor(resources.getColor(ColorRes.red_heart_color))
        mBind.d.setModel(4)

        // A holder shared with the listener for the bubble it shows.
        val xIndexPosition = kotlin.jvm.internal.Ref.ObjectRef<android.view.View?>()
        val ll: RelativeLayout = mBind.e
        // Emptying the bubble container and resetting f and h to "--" clears a selection left from
        // the previous month before the new listener is attached.
        ll.removeAllViews()

        mBind.f.setText("--")
        mBind.h.setText("--")


        mBind.d.setList(heartRateEntries, listType)


        mBind.d.setListener(TempMonthNumberListener(ll,xIndexPosition,this))
    }

    /**
     * 点击柱子回调
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onStart() {
        super.onStart()
        // onGetEvent is reached only between this registration and its removal in onStop.
        this.registerEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMsg: EventMessage) {
        if (eventMsg.tag == "TodayDate") {
            // Only the stored date and the month picker change here; this handler does not call
            // loadMonthData itself.
            selectedDate = eventMsg.data as Date
            mBind.b.setMonthTime(selectedDate)

            DateUtils.getAppPackageName(OSportApplication.getContext())
        }
    }

    override fun onStop() {
        super.onStop()
        this.unRegisterEventBus(this)
    }

    companion object
    {
        // With CURR_UNIT_TEMP at 1, 37.0 becomes 37.0 × 1.8 + 32 = 98.6; otherwise the value is
        // only trimmed to one decimal.
        fun convertTemp(celsius: Float): Float {
            var temp = celsius
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                // 转为华氏度 (°F = °C * 1.8 + 32)
                temp = temp * 1.8f + 32f
            }
            val format = DecimalFormat("#.#")
            val symbols = DecimalFormatSymbols.getInstance()
            // A fixed '.' separator keeps the formatted text parseable by toFloat in locales that
            // write a decimal comma.
            symbols.decimalSeparator = '.'
            format.decimalFormatSymbols = symbols
            // FLOOR truncates rather than rounds, so 36.59 shows as 36.5 and not 36.6.
            format.roundingMode = RoundingMode.FLOOR
            return format.format(temp.toBigDecimal()).toFloat()
        }
    }
}
