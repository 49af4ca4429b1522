/*
 * Shows one month of blood pressure readings as a per-day bar chart with summary figures, inside a
 * fragment that also themes its own views. initView colours and shapes the views, wires the date
 * switch and the nav buttons, then calls loadMonthData for currentDate. loadMonthData averages
 * each day's readings into weekBeanList, fills the high, low and average texts, hands the day
 * labels and beans to bpChart and resets the selected-bar readout. currentDate is shared state: it
 * starts as the current time, and a sticky "TodayDate" event replaces it and moves dateSwitchView
 * to that month. The event subscription is opened in onStart and closed in onDetach.
 */
package com.dradanor.orunningplus.function.details.bpDeatails.month

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import listeners.BarClickListener
import listeners.MonthSelectListener
import listeners.MonthTimeListener
import listeners.NavClickListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentBpDeatailMonthBinding
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import helpers.PackageChecks
import kotlin.jvm.internal.Ref
import java.util.Date
import android.view.View
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CybeMexMonthFragment : BaseFragment<FragmentBpDeatailMonthBinding>(), OnChartValueSelectedListener {
    /**
     * One bean per day of the displayed month, rebuilt from empty on each loadMonthData call;
     * index i holds day i+1.
     */
    @JvmField
    val weekBeanList = ArrayList<BPWeekBean>()
    @JvmField
    var currentDate: Date = Date()

    init {
        ThemeSettings.getInstance().getTheme()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        DeviceManager.getInstance().getDeviceInfo().getDeviceType()
    }

    override fun initInjector() {
        // initView later gives the same dateSwitchView a MonthTimeListener as well.
        mBind.dateSwitchView.setListener(MonthSelectListener(this))
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun initView() {
        // Every themed colour below is applied only when getglobalTextColor1() returns a non-empty
        // string, and each value goes through CommonUtils.parseColorOrDefault.
        if (getglobalTextColor1() != "") {
            mBind.tvAvgSbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvAvgDbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHighSbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHighDbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLowDbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLowSbp.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvAvgSbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAvgDbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHighSbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHighDbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLowSbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLowDbpTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHighSbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHighDbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLowDbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLowSbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAvgSbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAvgDbpUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSummaryTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvSummaryHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSelectedValue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvSelectedUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSelectedTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))


            // Exactly two background colours give a left-to-right gradient shared by header and
            // card; any other count, a null list included, falls to the else branch and its first
            // entry as a flat colour.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.viewHeaderBg.background = gradientDrawable
                mBind.cardBpMonth.background = gradientDrawable
            } else {

                mBind.viewHeaderBg.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
                mBind.cardBpMonth.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
            }
        }

        // The month is loaded straight away, so the screen first shows currentDate's month even
        // before any event arrives.
        mBind.dateSwitchView.setDayTime(currentDate)
        mBind.dateSwitchView.setListener(MonthTimeListener(this))
        loadMonthData(currentDate)

        // NavClickListener receives 0 for the left button and 1 for the right one.
        mBind.btnNavLeft.setOnClickListener(NavClickListener(this,  0))
        mBind.btnNavRight.setOnClickListener(NavClickListener(this,  1))


        // Only for that partner package does the card get rounded corners, a light elevation and
        // margins; setMargins takes pixel values.
        if (PackageChecks.isPackage(OSportApplication.appContext, CommonUtils, "com.example.partnerapp")){
            mBind.cardBpMonth.setRadius(20f)
            mBind.cardBpMonth.setCardElevation(2f)
            val layoutParams =
                mBind.cardBpMonth.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(15, 10, 15, 15)
            mBind.cardBpMonth.layoutParams = layoutParams
        }
    }

    /**
     * Marked sticky, so a "TodayDate" message posted before registration can still reach this
     * handler once onStart registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.tag == "TodayDate") {
            // The cast assumes the value is a Date; any other type throws ClassCastException. Only
            // the date switch is moved here; loadMonthData is not called.
            currentDate = event.value as Date

            mBind.dateSwitchView.setMonthTime(currentDate)
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregistration in onDetach.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bp_deatail_month
    }

    override fun lazyLoadData() {

    }

    /**
     * Records are fetched for timeSelect, while the day loop, labels and bean dates follow the
     * month of currentDate.
     */
    fun loadMonthData(timeSelect: Date) {
        val bloodPressureByDate =
            HealthRecordQuery.queryBloodPressureByDate(timeSelect)
        // Cleared first so a repeated call rebuilds the month instead of appending to it.
        weekBeanList.clear()
        var currentDate_ = DateUtils.getStartOfMonth(currentDate)
        // One "day/month" label per day, sized to the month's day count.
        val valueLog = Array(DateUtils.getDaysInMonth(currentDate)) { "" }
        val bpList: MutableList<BPModel?> = ArrayList()
        // Extremes of the daily averages, kept across the whole month. The two lows are named the
        // other way round: nLowSBP keeps the lowest diastolic, nLowDBP the lowest systolic average.
        var nHighSBP = 0
        var nHighDBP = 0
        var nLowSBP = 0
        var nLowDBP = 0
        // Starts at the first of the month; currentDate_ moves forward one day at the end of each
        // pass.
        for (i in 0 until DateUtils.getDaysInMonth(currentDate)) {

            valueLog[i] =
                (DateUtils.getDayOfMonth(currentDate_)).toString() + "/" + DateUtils.getMonthValue(
                    currentDate_
                )//2/5

            // A null query result throws here. A record joins day i when its day of month equals
            // i+1; its time is read as seconds and multiplied by 1000 for Date.
            for (item in bloodPressureByDate!!) {
                val day = DateUtils.getDayOfMonth(Date(item.time * 1000))
                if (day - 1 == i) {
                    item.dbp
                    item.sbp
                    bpList.add(item)
                }
                if (item.dbp > 0 && item.sbp > 0) {
                    item.dbp
                    item.sbp
                }
            }

            // A null entry in bpList would throw at the non-null assertions below.
            var dbpSum = 0
            var sbpSum = 0
            for (item in bpList) {
                dbpSum += item?.dbp!!
            }

            for (item in bpList) {
                sbpSum += item?.sbp!!
            }
            LogUtils.e("dbpSum==${dbpSum}  sbpSum==${sbpSum} bpList =${bpList.size}")

            // Days without readings, or with a zero sum, leave the extremes alone and get a zero
            // bean. The first day with data seeds all four extremes while they are still zero;
            // later days can only widen them. Integer division truncates: systolic 120 and 131
            // with diastolic 80 and 85 give 125 and 82.
            if (dbpSum != 0 && sbpSum != 0 && bpList.size > 0) {
                if (nLowSBP == 0) {
                    nLowSBP = dbpSum / bpList.size
                }
                if (nLowDBP == 0) {
                    nLowDBP = sbpSum / bpList.size
                }
                if (nHighDBP == 0) {
                    nHighDBP = dbpSum / bpList.size
                }
                if (nHighSBP == 0) {
                    nHighSBP = sbpSum / bpList.size
                }

                if (dbpSum / bpList.size < nLowSBP) {
                    nLowSBP = dbpSum / bpList.size
                }
                if (dbpSum / bpList.size > nHighDBP) {
                    nHighDBP = dbpSum / bpList.size
                }
                if (sbpSum / bpList.size < nLowDBP) {
                    nLowDBP = sbpSum / bpList.size
                }
                if (sbpSum / bpList.size > nHighSBP) {
                    nHighSBP = sbpSum / bpList.size
                }
                // The list was cleared and grows by one per pass, so index i always equals its
                // size and this appends in day order.
                weekBeanList.add(
                    i,
                    BPWeekBean(sbpSum / bpList.size, dbpSum / bpList.size, currentDate_, 0, 0, 0, 0)
                )
            } else {
                weekBeanList.add(
                    i,
                    BPWeekBean(0, 0, currentDate_, 0, 0, 0, 0)
                )
            }
            // Emptied so the next day's averages count only that day's readings.
            bpList.clear()
            currentDate_ = DateUtils.getNextDay(currentDate_)
        }

        LogUtils.e("bpList2===${weekBeanList.size}")
        // All four extremes are set together on the first day with data, so a zero here normally
        // means no day had readings and every summary shows a dash.
        if (nHighDBP == 0 || nLowSBP == 0 || nHighSBP == 0 || nLowDBP == 0) {
            mBind.tvAvgSbp.text = "-"
            mBind.tvAvgDbp.text =
                "-"
            mBind.tvHighSbp.text = "-"
            mBind.tvHighDbp.text =
                "-"

            mBind.tvLowDbp.text = "-"
            mBind.tvLowSbp.text =
                "-"
        } else {
            // The average shown is the midpoint of the highest and lowest daily averages, not a
            // mean over all readings: highest systolic 140 and lowest systolic 120 give 130,
            // integer-divided.
            mBind.tvAvgSbp.text =
                ((nHighSBP + nLowDBP) / 2).toString()
            mBind.tvAvgDbp.text =
                ((nHighDBP + nLowSBP) / 2).toString()

            mBind.tvHighSbp.text =
                nHighSBP.toString()
            mBind.tvHighDbp.text =
                nHighDBP.toString()

            // With the swapped names, tvLowDbp gets the lowest diastolic average and tvLowSbp the
            // lowest systolic.
            mBind.tvLowDbp.text =
                nLowSBP.toString()
            mBind.tvLowSbp.text =
                nLowDBP.toString()

        }

        // Labels and beans both have one entry per day of the same month, so they line up index by
        // index.
        mBind.bpChart.setXTitle(valueLog)
        mBind.bpChart.setBPData(weekBeanList)

        // Holder shared with BarClickListener across taps; a fresh empty one is made on every
        // reload.
        val isClickTime = Ref.ObjectRef<View?>()


        val rlHrDetailsTitle2 = mBind.rlHrDetailsTitle2
        // The selection readout is emptied and set to "--" on each reload, before the new bar
        // listener is attached.
        rlHrDetailsTitle2.removeAllViews()
        mBind.tvSelectedValue.text = "--"


        mBind.tvSelectedTime.text =
            "--"

        // BarClickListener receives the fragment, the emptied container and the shared holder.
        mBind.bpChart.setOnBarClickListener(BarClickListener(this, rlHrDetailsTitle2, isClickTime))

    }



    override fun onValueSelected(entry: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {

    }

}
