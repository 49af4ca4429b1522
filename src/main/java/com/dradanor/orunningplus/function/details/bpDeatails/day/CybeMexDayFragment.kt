/*
 * Shows one day of blood pressure readings for the signed-in user: a 24-slot hourly chart, a list
 * of readings, and the average, max, min, latest and level figures. A "TodayDate" event sets the
 * day and passes it to the day picker. The static updateData does all the loading and drawing for
 * a given fragment and date. It queries HealthDataManager and writes straight into the fragment's
 * binding, list, entries and adapter. Clicks on the picker, buttons, link and chart bars go to
 * listener classes that receive the fragment itself.
 */
package com.dradanor.orunningplus.function.details.bpDeatails.day

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.highlight.Highlight
import bpday.BarClickListener
import bpday.DayChangeListener
import bpday.IndexClickListener
import bpday.MeasureClickListener
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.databinding.FragmentBpDeatailDayBinding
import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsAdapter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppConfig
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import java.util.Calendar
import java.util.Date
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CybeMexDayFragment : BaseFragment<FragmentBpDeatailDayBinding>(), OnChartValueSelectedListener {
    /**
     * Day being shown; in this class it changes only through the "TodayDate" event, which also
     * pushes it to the day picker.
     */
    var date: Date = Date()
    /**
     * Null until initView creates it, so updateData reaches it through ?. and skips the list
     * refresh if it runs before then.
     */
    var adapter: BPDetailsAdapter? = null
    /**
     * This same instance is handed to the adapter in initView, and updateData clears and refills
     * it in place, so the fragment and adapter share one list.
     */
    val dataList: MutableList<BPModel> = mutableListOf()
    /**
     * Starts with a single default BpEntry; updateData replaces it with a fresh list of exactly 24
     * hourly entries before giving it to the chart.
     */
    var entries: ArrayList<BpEntry> = arrayListOf(BpEntry())

    override fun initInjector() {
        mBind.dayPicker.setListener(DayChangeListener(this))
    }

    init {
        AppConfig.getInstance().isSwitchDebug
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        AccountManager.getSettingsManager().userManager.userInfo
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_bp_deatail_day
    }

    override fun initView() {
        // Theme colours are applied only when a non-empty main text colour is set; otherwise the
        // layout's own colours stay. Values and headings take globalTextColor1 and labels take
        // grayTextColor1.
        if (globalTextColor1 != "") {
            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvIndexLink.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSubtitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLatestValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLevel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLabel1.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel2.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel3.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel4.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel5.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel6.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel7.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel8.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel9.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel10.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel11.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel12.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel13.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel7.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvLabel7.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvSbpAverage.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvDbpAverage.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSbpMax.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvDbpMax.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSbpMin.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvDbpMin.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvHeading.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))

            mBind.tvLabel14.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvSelectedValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLabel15.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvSelectedTime.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            // Exactly two colours give a left-to-right gradient, and the same drawable object is
            // set on both the header and the card. Any other list size falls back to a solid fill
            // from the first colour.
            if (backGroundColorLists?.size == 2) {
                val startColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val endColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))

                val colors = intArrayOf(startColor, endColor)
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.headerBackground.background = gradientDrawable
                mBind.cardView.background = gradientDrawable
            } else {
                mBind.headerBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
                mBind.cardView.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        mBind.recyclerView.layoutManager = LinearLayoutManager(OSportApplication.getContext())
        // The adapter is built over dataList itself, so the in-place refill in updateData plus
        // setNewData is what updates the rows.
        adapter = BPDetailsAdapter(R.layout.item_blood_pressure, dataList)
        adapter?.openLoadAnimation(4)
        mBind.recyclerView.adapter = adapter
        mBind.dayPicker.setListener(MeasureClickListener(this))
        // The measure button is only ever made visible here, when either the active-measurement or
        // the ring flag is stored as true; nothing in this class hides it again.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean(
                "device_ring", false
            )
        ) {
            mBind.measureButton.visibility = View.VISIBLE
        }
        // One listener class serves three views, and the second argument tells them apart: 0 for
        // the measure button, 1 for the index link, 2 for the index button.
        mBind.measureButton.setOnClickListener(IndexClickListener(this, 0))

        mBind.tvIndexLink.setOnClickListener(IndexClickListener(this, 1))
        // OR-ing in the underline flag keeps whatever paint flags the link already has.
        mBind.tvIndexLink.paintFlags = mBind.tvIndexLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        mBind.indexButton.setOnClickListener(IndexClickListener(this, 2))
        // Card styling for one package name only; the radius, elevation and setMargins values are
        // raw pixels, not dp.
        if (CommonUtils.getAppPackageName(OSportApplication.getContext()) == "com.timeproducts.limitsmart") {
            mBind.cardView.radius = 20f
            mBind.cardView.cardElevation = 2f
            val layoutParams = mBind.cardView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(15, 10, 15, 15) // 设置左、上、右、下的间距
            mBind.cardView.layoutParams = layoutParams
        }

    }

    override fun viewResume() {
    }

    /**
     * POSTING mode runs the handler on the poster's thread, and it touches views, so this event
     * must be posted from the main thread. event.data is cast to Date without a check, so any
     * other payload under this type throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            date = event.data as Date
            mBind.dayPicker.setDayTime(date)
        }
    }

    override fun onNothingSelected() {
    }

    override fun lazyLoadData() {
    }


    override fun onValueSelected(entry: Entry, highlight: Highlight?) {

    }

    /**
     * Subscribed in onStart and removed only in onDetach, so the handler stays subscribed between
     * onStop and onDetach.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }
    companion object {
        @JvmStatic
        fun updateData(fragment: CybeMexDayFragment, date: Date) {
            val bpmList = HealthDataManager.queryDistinctBloodPressureByDay(AccountManager.getSettingsManager().userManager.userId, date)

            // Averages count only positive values and use integer division, so fractions are
            // dropped: sbp 120, 131 and 0 give (120+131)/2 = 125. Each average stays 0 when no
            // value is positive.
            var bpmAverage = 0
            var bpFAverage = 0
            val validSbpValues = bpmList.filter { it.sbp > 0 }
            val validDbpValues = bpmList.filter { it.dbp > 0 }
            if (validSbpValues.isNotEmpty()) {
                bpmAverage = validSbpValues.sumOf { it.sbp } / validSbpValues.size
            }
            if (validDbpValues.isNotEmpty()) {
                bpFAverage = validDbpValues.sumOf { it.dbp } / validDbpValues.size
            }

            // Extremes are taken over all readings of the day, not only the valid ones
            val sbpMax = bpmList.maxByOrNull { it.sbp }?.sbp ?: 0
            val sbpMin = bpmList.minByOrNull { it.sbp }?.sbp ?: 0

            val dbpMax = bpmList.maxByOrNull { it.dbp }?.dbp ?: 0
            val dbpMin = bpmList.minByOrNull { it.dbp }?.dbp ?: 0

           fragment.dataList.clear()
           fragment.dataList.addAll(bpmList)
           fragment.adapter?.setNewData(fragment.dataList)
           fragment.entries = arrayListOf()
            // Passed to BarClickListener below; it is always 0 here.
            val valueLast = 0

            // Clearing the bar detail views and the selected value and time keeps a bar picked on
            // the previous day from still showing.
            fragment.mBind.rlHrDetailsTitle2.removeAllViews()
            fragment.mBind.tvSelectedValue.text = "--"
            fragment.mBind.tvSelectedTime.text = "--"
            // One BpEntry per hour from 0 to 23, so the chart always gets 24 points, even for a
            // day with no readings.
            for (i in 0..23) {
                val hourEntries = mutableListOf<BPModel>()
                for (b in fragment.dataList) {
                    // Get hour of day (0..23)
                    val time = Calendar.getInstance()
                    // Reading time is stored in seconds, so it is multiplied by 1000 to get the
                    // milliseconds Calendar expects.
                    time.timeInMillis = b.time * 1000
                    val hour: Int = DateUtils.getHour(time.time)
                    if (hour == i) {
                        hourEntries.add(b)
                    }
                }
                // Despite the names, each hour takes the first positive sbp and the first positive
                // dbp in list order rather than an average, and the two may come from different
                // readings. For example, 08:10 at 0/80 and 08:40 at 125/82 give hour 8 the pair
                // 125/80. An hour with no positive value gets 0.
                val sbpResList = hourEntries.map { it.sbp }.filter { it > 0 }
                val sbpAverage=  sbpResList.firstOrNull()
                val dbpResList = hourEntries.map { it.dbp }.filter { it > 0 }
                val dbpAverage=  dbpResList.firstOrNull()
                fragment.entries.add(BpEntry(i, sbpAverage ?: 0, dbpAverage ?: 0))
            }
           fragment.mBind.bpChart.setBPData(fragment.entries)
           fragment.mBind.bpChart.setOnBarClickListener(BarClickListener(fragment.mBind.rlHrDetailsTitle2, valueLast,fragment))



            // Empty day: every text shows "-" and the level indicator goes to 0, so the zero
            // averages and extremes computed above are never displayed.
            if (bpmList.isEmpty()) {
               fragment.mBind.tvLatestValue.text = "-"
               fragment.mBind.tvSbpAverage.text = "-"
               fragment.mBind.tvDbpAverage.text = "-"
               fragment.mBind.tvSbpMax.text = "-"
               fragment.mBind.tvDbpMax.text = "-"
               fragment.mBind.tvSbpMin.text = "-"
               fragment.mBind.tvDbpMin.text = "-"
               fragment.mBind.tvLevel.text = "-"
               fragment.mBind.levelIndicator.setCurrX(0)
            } else {
               fragment.mBind.tvSbpAverage.text = bpmAverage.toString()
               fragment.mBind.tvDbpAverage.text = bpFAverage.toString()
               fragment.mBind.tvSbpMax.text = sbpMax.toString()
               fragment.mBind.tvDbpMax.text = dbpMax.toString()
               fragment.mBind.tvSbpMin.text = sbpMin.toString()
               fragment.mBind.tvDbpMin.text = dbpMin.toString()
                // The first reading in query order is shown as the latest and drives the level
                // text and indicator; showBloodPressureLevel takes dbp before sbp.
                bpmList.firstOrNull()?.let {
                    fragment.mBind.tvLatestValue.text =
                        it.sbp.toString() + "/" + it.dbp.toString()
                    CommonUtils.showBloodPressureLevel(
                        fragment.mBind.tvLevel,
                        null,
                        it.dbp,
                        it.sbp,fragment.mBind.levelIndicator
                    );
                }
            }
        }
    }
}
