/*
 * Sets up the week-view fragment in the same way as its day and month siblings. initView reads the
 * data type and time model from the arguments, gives view a the time model and a
 * WeekDateChangeListener, recolours text when a theme colour is set and wires view n to a
 * DispatchClickListener. A sticky "TodayDate" message delivered to onGetEvent sets currentDate and
 * is forwarded to the day, week or month setter on view a, chosen by timeModel. Between onStart
 * and onDestroy the fragment stays subscribed, and its public lists, labels and dates stay open
 * for the listener it passes itself to.
 */
package com.dradanor.orunningplus.function.details.limit

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationWeekBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.ui.listener.DispatchClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

class LimitAccumulationWeekFragment : BaseFragment<FragmentLimitAccumulationWeekBinding>(),
    OnChartValueSelectedListener {

    // 0: day, 1: week, 2: month
    private var timeModel = 0

    /**
     * Replaced by each "TodayDate" message that onGetEvent handles.
     */
    var currentDate = Date()
    private val graphEntries = ArrayList<Entry>()
    /**
     * Public so the listener handed this fragment can read and fill it.
     */
    val bpEntries = ArrayList<com.dradanor.orunningplus.bean.BPWeekBean>()

    /** The shown week's blood pressure readings (the date listener fills them). */
    val entries = ArrayList<com.dradanor.db.model.BPModel>()

    /**
     * A fixed array of eight nullable labels, all null until something assigns them.
     */
    val weekLabels = arrayOfNulls<String>(8)
    /**
     * Starts at the time the fragment is created. Nothing in this class changes it.
     */
    var selectedDate = Date()

    /**
     * Set from "TodayDataType" with a default of 1. Only the value 5 changes dataKey.
     */
    private var dataType = 1
    var dataKey = "heartrate"

    // Touch the theme and date helpers and read the night-mode flag on creation
    init {
        ThemeSettings.lazyHolder
        DateUtils.getInstance().init()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_limit_accumulation_week

    }

    override fun initView() {
        val bd = arguments
        if (bd != null) {
            // Missing arguments leave dataType at 1 and timeModel at 0.
            dataType = bd.getInt("TodayDataType", 1)
            timeModel = bd.getInt("timeModel", 0)
        }
        // The time model reaches view a before any date setter is called on it.
        mBind.a.setTimeModel(timeModel)
        if (dataType == 5) {
            dataKey = "bloodpressure"
            val showHint =
                timeModel < 1 && (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean(
                    "device_ring",
                    false
                ))
        }
        // The listener gets the fragment itself, so it can reach entries, bpEntries, weekLabels
        // and selectedDate.
        mBind.a.setListener(WeekDateChangeListener(this))
        // Applied only for a non-empty getglobalTextColor1. Views l, k and p use getgrayTextColor1
        // and the other eight use the global colour.
        if (getglobalTextColor1() != "") {
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.e.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
        }

        // View n dispatches through DispatchClickListener with the code 10.
        mBind.n.setOnClickListener(DispatchClickListener(this, 10))
    }

    override fun lazyLoadData() {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {}
    override fun viewResume() {}

    override fun initInjector() {}

    /**
     * Closes the subscription opened in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    /**
     * Marked sticky so a date posted earlier still arrives. POSTING keeps the call on the posting
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.key == "TodayDate") {
            // The cast fails with ClassCastException when the data is not a Date. Messages with
            // other keys are skipped.
            currentDate = event.data as Date
            LogTags.TAG
            ChildTaskUtils.logWithDate("onGetEvent ", currentDate)
            // For example, timeModel 1 passes the date to setWeekTime. Any value outside 0 to 2
            // calls no setter.
            when (timeModel) {
                0 -> {
                    mBind.a.setDayTime(currentDate)
                }

                1 -> {
                    mBind.a.setWeekTime(currentDate)
                }

                2 -> {
                    mBind.a.setMonthTime(currentDate)
                }
            }
        }
    }

    override fun onStart() {
        // Pairs with unRegisterEventBus in onDestroy.
        super.onStart()
        registerEventBus(this)
    }
}
