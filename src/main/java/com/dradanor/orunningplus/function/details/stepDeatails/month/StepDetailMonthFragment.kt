/*
 * Shows one month of step records as a bar chart, with the month's total and the daily average,
 * and reloads when the date picker reports a new date. The picker calls OnChage, which stores the
 * date and calls loadMonthData; lazyLoadData loads the same way for currentDate. A sticky
 * TodayDate event, received only while registered between onStart and onStop, sets currentDate and
 * moves the picker's month. barEntries and totalSteps are shared state that loadMonthData rebuilds
 * on every call.
 */
package com.dradanor.orunningplus.function.details.stepDeatails.month

import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentStepDeatailMonthBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.callbacks.Subscribe
import event.EventMessage
import layout.DetailLayoutListener
import org.greenrobot.eventbus.ThreadMode
import schema.MessageHandler
import java.util.Calendar
import java.util.Date

/**
 * Steps of one month, one bar per day. Tapping a bar shows that day's steps (MessageHandler);
 * the header shows the month's total and the average over the days with steps.
 */
class StepDetailMonthFragment : BaseFragment<FragmentStepDeatailMonthBinding>(),
    DateSelectTodayView.onDateChageListener {

    var currentDate = Date()
    val barEntries = ArrayList<BarEntry>()
    var totalSteps = 0
    private val packageName = CommonUtils.getPackageName(OSportApplication.getContext())

    override fun getLayoutId(): Int = LayoutIds.fragment_step_deatail_month

    override fun initInjector() {}

    override fun initView() {
        mBind.datePicker.setListener(this)
        // The global-layout listener is added only when the app runs under this package name.
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this, 1))
        }
        mBind.barChart.setOnChartValueSelectedListener(MessageHandler(this, 0))
        mBind.barChart.axisRight.isEnabled = false
        mBind.barChart.setScaleEnabled(false)
    }

    override fun lazyLoadData() {
        loadMonthData(currentDate)
    }

    override fun viewResume() {}

    override fun OnChage(date: Date) {
        currentDate = date
        loadMonthData(date)
    }

    fun loadMonthData(date: Date) {
        // Both fields are reused across months, so they are cleared first; otherwise a new month
        // would add onto the old bars and total.
        totalSteps = 0
        barEntries.clear()
        mBind.stepsText.text = "--"
        mBind.dateText.text = "--"
        val calendar = Calendar.getInstance()
        for (item in HealthRecordQuery.getStepsOfMonth(DateUtils.getYear(date), DateUtils.getMonth(date))) {
            totalSteps += item.step
            // Days with zero steps get no bar, so they also do not count towards the average
            // below.
            if (item.step > 0) {
                // Record times are in seconds; the bar sits at the day of the month.
                calendar.timeInMillis = item.time * 1000L
                barEntries.add(BarEntry(calendar[Calendar.DATE].toFloat(), item.step.toFloat()))
            }
        }
        mBind.totalText.text = totalSteps.toString()
        // Integer average over days with steps, e.g. 12000 steps on 4 days gives 3000; with no
        // bars it shows "0" rather than dividing by zero.
        mBind.averageText.text = if (barEntries.isEmpty()) "0" else (totalSteps / barEntries.size).toString()
        val set = BarDataSet(barEntries)
        set.setColor(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLimitStep))
        val data = BarData(arrayListOf(set))
        // Bar width is in x-axis units, so each bar fills half of its one-day slot.
        data.barWidth = 0.5f
        mBind.barChart.data = data
        mBind.barChart.invalidate()
    }

    /**
     * Being sticky, a TodayDate event posted before registration is still delivered when onStart
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            currentDate = event.data as Date
            mBind.datePicker.setMonthTime(currentDate)
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }
}
