/*
 * Sets up a fragment that shows data for a day, week or month, depending on timeModel. initView
 * reads the data type and time model from the arguments and hands the time model and a
 * LimitAccumulationDayDateListener to view c. It then shows or hides views a and b, applies theme
 * colours and attaches click handlers. The date comes from a "TodayDate" event-bus message:
 * onGetEvent stores it in currentDate and passes it to the day, week or month setter on view c
 * that matches timeModel. The bus subscription runs from onStart to onDestroy.
 */
package com.dradanor.orunningplus.function.details.limit

import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

class LimitAccumulationDayFragment : BaseFragment<FragmentLimitAccumulationDayBinding>(),
    OnChartValueSelectedListener {

    // 0: day, 1: week, 2: month
    private var timeModel = 0

    /**
     * Set only when dataType is 5. It is true when timeModel is below 1 and either the
     * "device_active_measurement" or the "device_ring" preference is true, and it then makes view
     * a visible.
     */
    var showHint = false

    var currentDate = Date()

    private val graphEntries = ArrayList<Entry>()

    /**
     * Starts with one default BpEntry, so it is never empty until something replaces or clears it.
     */
    var bpEntries = arrayListOf(BpEntry())

    /** The shown day's blood pressure readings (the date listener fills them). */
    val entries = ArrayList<com.dradanor.db.model.BPModel>()

    @JvmField var dataType = 1
    var dataKey = "heartrate"

    // Touch the theme and date helpers and read the night-mode flag on creation
    init {
        ThemeSettings.lazyHolder
        DateUtils.getInstance().init()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_limit_accumulation_day

    }

    override fun initView() {
        // With no arguments, dataType stays 1 and timeModel stays 0, so the fragment runs in day
        // mode with dataKey "heartrate".
        val bd = arguments
        if (bd != null) {
            dataType = bd.getInt("TodayDataType", 1)
            timeModel = bd.getInt("timeModel", 0)
        }
        // The time model must reach view c before onGetEvent calls one of its date setters.
        mBind.c.setTimeModel(timeModel)
        if (dataType == 5) {
            dataKey = "bloodpressure"
            // Example: dataType 5, timeModel 0 and device_ring true give true. With timeModel 1 or
            // 2 the result is false whatever the preferences say.
            showHint =
                timeModel < 1 && (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean(
                    "device_ring",
                    false
                ))
        }

        // The listener gets the fragment itself, so it can reach entries, bpEntries and
        // currentDate.
        mBind.c.setListener(LimitAccumulationDayDateListener(this))

        if (showHint) {
            mBind.a.visibility = View.VISIBLE
        }

        // View b is made visible only in day mode. Otherwise it keeps the visibility the layout
        // gives it.
        if (timeModel == 0) {
            mBind.b.visibility = View.VISIBLE
        }
        // Recolouring happens only when getglobalTextColor1 returns a non-empty string. Views o,
        // q, h, g, j, i, l, k and r take that colour, and n, m and s take getgrayTextColor1.
        if (getglobalTextColor1() != "") {
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
        }

        // All three click listeners share this fragment and differ only by the index 0, 1 or 2.
        mBind.a.setOnClickListener(LimitAccumulationClickListener(this, 0))
        mBind.b.setOnClickListener(LimitAccumulationClickListener(this, 1))
        mBind.p.setOnClickListener(LimitAccumulationClickListener(this, 2))
    }

    override fun lazyLoadData() {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {}
    override fun viewResume() {}

    override fun initInjector() {}

    /**
     * Pairs with registerEventBus in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    /**
     * Sticky delivery lets a "TodayDate" message posted before registration still reach this
     * method. POSTING runs it on the thread that posted the message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.key == "TodayDate") {
            // Messages with any other key are ignored. A "TodayDate" message whose data is not a
            // Date makes this cast throw ClassCastException.
            currentDate = event.data as Date
            LogTags.TAG
            ChildTaskUtils.logWithDate("onGetEvent ", currentDate)
            // A timeModel outside 0 to 2 still updates currentDate but calls no setter.
            when (timeModel) {
                0 -> {
                    mBind.c.setDayTime(currentDate)
                }

                1 -> {
                    mBind.c.setWeekTime(currentDate)
                }

                2 -> {
                    mBind.c.setMonthTime(currentDate)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }
}
