/*
 * Shows a PAI vitality screen: a seven-day column chart with each day's minimum and maximum PAI,
 * plus labels for the minimum, maximum and total over the window. initView themes the toolbar and
 * labels. loadToday then queries PAI records for a window derived from selected_date, groups them
 * by calendar day into day_histories and feeds the chart and the labels. A sticky EventBus message
 * tagged "TodayDate" replaces selected_date and runs loadToday again; the bus is registered in
 * onStart and unregistered in onDestroy. Records with pai of zero or below are left out of every
 * figure.
 */
package com.dradanor.orunningplus.function.pai

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.snackbar.SharedClickListener
import com.dradanor.db.model.PAIModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.ActivityLimitPaiVitalityIndexBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import kotlin.jvm.internal.Ref
import app.listener.ActivityClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.reminder.ViewHelper
import helper.DateHelper
import res.StringRes
import app.pai.ui.LimitPaiColumnListener
import app.pai.ui.LimitPaiDateListener
import java.util.Calendar
import java.util.Date

public class LimitPAIVitalityIndexActivity :
    BaseActivity<ActivityLimitPaiVitalityIndexBinding>(), OnChartValueSelectedListener {

    companion object {
        const val initialIndex = 0
    }

    private val listType = 3
//        点中的日期
    var selected_date: Date = DateUtils.startOfDay(Date())
    /**
     * Rebuilt on each loadToday with one entry per day of the window, indexed 0 to 6.
     */
    val day_histories: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())
    var loadData = true
    /**
     * These three are zeroed at the start of every loadToday and end as the window's smallest
     * positive pai, largest positive pai and sum of positive pai.
     */
    private var minValue = 0
    private var maxValue = 0
    private var maxWeekValue = 0

    /**
     * Set by loadToday to the first day of the window before the loop advances its own copy.
     */
    var currentDate: Date = Date()

    init {
        ManagerHolder.getInstance().healthDataManager.getRecordQuery()
    }

    override fun getLayoutId(): Int = LayoutIds.activity_limit_pai_vitality_index

    override fun onNothingSelected() = Unit

    override fun initView() {
        initToolbar(
            mBind.b,
            OSportApplication.appContext.getString(StringRes.pai_vitality_index), true
        )
        mBind.a.setTimeModel(1)


        loadToday(selected_date)
        mBind.a.setListener(LimitPaiDateListener(this))


        mBind.k.setOnClickListener(ActivityClickListener(this, 2))

        if (themeColor?.globalTextColor != null) {
            val isNightMode = ThemeSettings.getInstance().isNightMode()
            // The navigation bar keeps its default colors only for the "white" theme in night
            // mode.
            if (themeColor?.themeName != "white" || !isNightMode) {

                mBind.b.e.setTextColor(parseColorOrDefault(themeColor?.navTextColor))

                mBind.b.c.setBackgroundColor(
                        parseColorOrDefault(themeColor?.navBackColor)
                )
            }

            mBind.u.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))

            mBind.m.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.l.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))

            mBind.j.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))

            mBind.n.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))
            mBind.h.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))
            mBind.s.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.t.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.r.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.o.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))
            mBind.p.setTextColor(CommonUtils.parseColor(themeColor?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColor(themeColor?.grayTextColor))

            // Two background colors become a left-to-right gradient; any other count uses the
            // first color as a flat background.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val g = intArrayOf(
                        CommonUtils.parseColor(backGroundColorLists?.get(0)),
                        CommonUtils.parseColor(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, g)
                mBind.c.background = gradientDrawable
            } else {
                mBind.c.setBackgroundColor(
                        CommonUtils.parseColor(backGroundColorLists?.get(0))
                )
            }
        }


//        忽略了夜间模式
        if (themeColor?.navImageColor != "") {
            // With no theme at all, navImageColor is null, which differs from "", and themeName is
            // null, which differs from "white", so both icons get tinted with the white fallback
            // from parseColorOrDefault.
            if (themeColor?.themeName != "white" ) {
                mBind.b.a.setColorFilter(
                        parseColorOrDefault(themeColor?.navImageColor)
                )
                mBind.b.b.setColorFilter(
                        parseColorOrDefault(themeColor?.navImageColor)
                )

            }
        }


        mBind.b.b.setVisibility(View.VISIBLE)
        // Created once here and handed to the click listener, so whatever that listener keeps in
        // it lasts as long as this view.
        val clickState = Ref.BooleanRef()
        mBind.b.b.setOnClickListener(SharedClickListener(17, clickState, this))
    }


    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun initInfo() {}


    /**
     * Because the subscription is sticky, the last "TodayDate" message posted before registration
     * in onStart is delivered as soon as the activity registers; POSTING runs the handler on the
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public fun onGetEvent(event: EventMessage) {
        if (event.tag.equals("TodayDate")) {
            selected_date = event.data as Date
            selected_date = DateUtils.startOfDay(selected_date)
            AppLogger.logDebug("onGetEvent $selected_date")

            mBind.a.setDayTime(selected_date)
            loadToday(selected_date)
            mBind.a.setTimeModel(1)
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onClick(v: View) {
    }

    fun loadToday(date: Date?) {
//        初始化
        minValue = 0
        maxValue = 0
        maxWeekValue = 0
        val current_account = ManagerHolder.getCurrentAccountKey()


        // The window is built from selected_date, not from the date argument: its first day comes
        // from shiftDays(6, ...), the loop below walks seven consecutive days from it, and end is
        // built from a calendar derived from start to bound the PAI query.
        var start: Date = DateUtils.shiftDays(6, selected_date)
        val calendar = ChildTaskUtils.createCalendar(start, 5, 6, 11, 23)
        val end = ViewHelper.buildDate(calendar, 12, 59, 13, 59)

        val heartList =
            HealthRecordQuery.getPaiHistory(current_account, start, end)


        AppLogger.logDebug("heartList Week: $heartList")
        DateHelper.logDates("输出weekStart=", start, "  calendar.time", calendar.time)
        currentDate = start


        // 更新张数据
        this.day_histories.clear()

        // Each pass i collects the records whose local calendar day equals start, then advances
        // start by one day, so i = 0 is the window's first day.
        for (i in 0..6) {

            val heartModelList = ArrayList<PAIModel>()
            for (heartRateModel in heartList) {
                val calendar1 = Calendar.getInstance()
                // Record times are multiplied by 1000 to give the milliseconds Calendar expects,
                // and the comparison uses the device's default time zone.
                calendar1.timeInMillis = heartRateModel.time * 1000
                // Calendar.MONTH counts from 0, so 1 is added before comparing with
                // DateFormatUtils.getMonth.
                if (calendar1.get(Calendar.YEAR) == DateFormatUtils.getYear(start)
                        && (calendar1.get(Calendar.MONTH) + 1) == DateFormatUtils.getMonth(start)
                        && calendar1.get(Calendar.DAY_OF_MONTH) == DateFormatUtils.getDayOfMonth(start)
                ) {
                    heartModelList.add(heartRateModel)
                }
            }

            // Example: a day with pai values 0, 12 and 30 yields valueList [12, 30], so its entry
            // becomes HeartRateEntry(i, 12, 30, ...).
            val valueList = ArrayList<Int>()
            for (heartRateModel in heartModelList) {
                val value = if (heartRateModel.pai > 0)
                    heartRateModel.pai
                else
                    null
//					滤掉空值
                if (value != null) {
                    valueList.add(value)
                }
            }


            val max = valueList.maxOrNull()
            val min = valueList.minOrNull()
            // Stays empty, so each entry carries only its index and the day's range.
            val pointValueList = ArrayList<ListHeartRate>()
            // When a day has any positive value, the day's min and max positive values are passed
            // as the entry values. Days without a positive value get 0 and 0.
            if (max != null && min != null) {
                this.day_histories.add(
                    HeartRateEntry(
                        i, min, max, pointValueList
                    )
                )
            } else {
                this.day_histories.add(HeartRateEntry(i, 0, 0, pointValueList))
            }

            start = DateUtils.nextDay(start)
        }

        // Example: records with pai 12, 30, 0 and 8 give maxWeekValue 50.
        val avilableHeartList = ArrayList<PAIModel>()
        for (heartRateModel in heartList) {
//              滤掉空值
            if (heartRateModel.pai > 0)
                avilableHeartList.add(heartRateModel)
        }
        if (!avilableHeartList.isEmpty()) {
            maxWeekValue = avilableHeartList.map { it.pai }.sum()
            heartList.first().pai
        }


        // The same positive values feed the window minimum and maximum: for 12, 30, 0 and 8 that
        // is min 8 and max 30, and both stay 0 when no record is positive.
        var maxValue_arr = ArrayList<Int>()
        for (heartRateModel in heartList) {
//            滤掉空值
            val value: Int? = if (heartRateModel.pai > 0)
                heartRateModel.pai
            else null
            if (value != null) {
                maxValue_arr.add(value)
            }
        }
        this.maxValue = maxValue_arr.maxOrNull() ?: 0
        this.minValue = maxValue_arr.minOrNull() ?: 0
        mBind.f.setCharViewValue(100,100,25)
        // Chart lines follow the theme's text color when it exists, and otherwise the red heart
        // color resource.
        if (themeColor?.globalTextColor != null) {
            mBind.f.setRightColorBottom(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.f.setSelectLeftColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.f.setLineColor(parseColorOrDefault(themeColor?.globalTextColor))
        } else {
            mBind.f.setLineColor(resources.getColor(ColorRes.red_heart_color))
        }
        mBind.f.setSelectRightColor(resources.getColor(ColorRes.red_heart_color))
        mBind.f.setModel(2)

        // Shared with the column listener, which keeps the detail view it shows in it.
        val endPoint = Ref.ObjectRef<View?>()
        // Clearing the detail container and resetting both labels to "--" drops any selection from
        // the previous load, since the new column listener starts with an empty endPoint.
        mBind.g.removeAllViews()
        mBind.j.text = "--"
        mBind.i.text = "--"
        val bar_chart = this.mBind.f
        // The chart gets this load's day entries together with listType; selecting a column is
        // handled by the LimitPaiColumnListener set next, not by onValueSelected.
        bar_chart.setList(this.day_histories, listType)
        bar_chart.setListener(LimitPaiColumnListener(mBind.g, endPoint, this))
//        绘制底部坐标
        bar_chart.setDate(date ?: selected_date)


        // Labels s, t and r show the window minimum, maximum and total computed above.
        mBind.s.text = "$minValue".toString()
        mBind.t.text = "$maxValue".toString()
        mBind.r.text = "$maxWeekValue".toString()
    }

    // Empty or missing color strings fall back to the white color resource.
    private fun parseColorOrDefault(color: String?): Int =
        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else Color.WHITE

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }
}
