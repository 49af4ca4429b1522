/*
 * Shows a seven-day PAI column chart for the current account, ending on a selected day, with that
 * day's PAI value and level under it. initView styles the screen from the theme and calls loadWeek
 * for today, and a sticky "TodayDate" event can later replace selectedDate and run loadWeek again.
 * loadWeek queries stored PAI records for the window, groups them into seven HeartRateEntry
 * columns and sets currentPai from the last record. It then passes the columns to the chart, along
 * with a PaiColumnListener that shares one Ref with later callbacks and fills the detail views
 * when a column is picked.
 */
package com.dradanor.orunningplus.function.pai

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.highlight.Highlight
import chartlistener.BaseView
import com.github.mikephil.charting.data.Entry
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.PAIModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.ActivityPaiVitalityIndexBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import dateutil.CalendarUtils
import event.EventMessage
import app.reminder.ViewHelper
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pai.ui.PaiColumnListener
import app.pai.ui.PaiDateListener
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import res.StringRes

/**
 * Also acts as the BaseView chart callback, but the chart selection work is handled by
 * PaiColumnListener, not by the empty overrides here.
 */
class PAIVitalityIndexActivity : BaseActivity<ActivityPaiVitalityIndexBinding>(), BaseView {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Passed to the chart as the second argument of setList, next to the seven entries.
     */
    val columnCount = 3

    init {
        // Runs when the activity is constructed, so the DAO session is cleared before initView
        // triggers the first PAI query.
        HealthDataManager.getInstance().getDaoSession().clear()
    }

    /**
     * Starts with one empty entry, but loadWeek clears the list and adds exactly seven, one per
     * day, on every call.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Truncated to the start of the day so that the window computed from it always begins at
     * midnight.
     */
    var selectedDate: Date = DateUtils.startOfDay(Date())
    /**
     * Holds the first day of the last loaded window; loadWeek copies it before its loop moves
     * weekStart forward.
     */
    var weekStartDate: Date = Date()
    var firstLoad = true
    /**
     * Reset to 0 at the start of every loadWeek and stays 0 when the window has no record with a
     * positive pai.
     */
    var currentPai:Int = 0

    /**
     * Because the subscription is sticky, a "TodayDate" event posted before registration is still
     * delivered when onStart registers this activity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Events of any other type are ignored; for this type the data is cast to Date.
        if (event.type == "TodayDate") {
            selectedDate = event.data as Date
            selectedDate = DateUtils.startOfDay(selectedDate)
            GeoLogUtils.logDebug("onGetEvent $selectedDate")
            mBind.dateSwitchView.setDayTime(selectedDate)
            // Rebuilds the whole chart for the new day, then puts the date switcher back into the
            // same time model that initView sets.
            loadWeek(selectedDate)
            mBind.dateSwitchView.setTimeModel(1)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration happens here rather than in initView, so any pending sticky event arrives
        // after the views and the first load are in place.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun initData() {

    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            OSportApplication.context.getString(StringRes.pai_vitality_index),
            true
        )
        mBind.dateSwitchView.setTimeModel(1)
        // The first load uses today's start, so the chart shows the six days before today plus
        // today.
        loadWeek(selectedDate)
        mBind.dateSwitchView.setListener(PaiDateListener(this))
        mBind.ivInfo.setOnClickListener(app.listener.ActivityClickListener(this, 3))
        // Every theme-based text, divider and background color below is applied only when the
        // theme supplies a main color.
        if (getThemeColor()?.getMainColor() != null) {
            val themeSettingEnabled = DateUtils.getThemeSettings().isEnabled()
            // The toolbar is left as it is only when the theme is named "white" and the theme
            // settings are enabled.
            if (getThemeColor()?.getThemeName() != "white" || !themeSettingEnabled) {
                // An empty or null nav text color falls back to white instead of being parsed.
                mBind.includeToolbar.tvTitle.setTextColor(if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) android.graphics.Color.parseColor(getThemeColor()?.navTextColor) else android.graphics.Color.WHITE)

                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) android.graphics.Color.parseColor(getThemeColor()?.navBackColor) else android.graphics.Color.WHITE)
            }
            mBind.tvDetailValue.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvDetailTime.setTextColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            mBind.tvMainText1.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText2.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText3.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText4.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText5.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvPaiValue.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText6.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvPaiLevel.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText7.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvMainText8.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvSubText1.setTextColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            mBind.tvSubText2.setTextColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            mBind.tvMainText9.setTextColor(CommonUtils.toColor(getThemeColor()?.getMainColor()))
            mBind.tvSubText3.setTextColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            mBind.divider1.setBackgroundColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            mBind.divider2.setBackgroundColor(CommonUtils.toColor(getThemeColor()?.grayTextColor))
            // Exactly two background colors give a left-to-right gradient; any other list size
            // uses the first entry as a solid color.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.toColor(getBackGroundColorLists()?.get(0)),
                        CommonUtils.toColor(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.backgroundView.background = gd
            } else {
                mBind.backgroundView.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
            }
        }
        // A null navImageColor also passes this check, and the inner test then falls back to
        // white.
        if (getThemeColor()?.navImageColor != "") {
            if (!(getThemeColor()?.getThemeName() == "white")) {
                mBind.includeToolbar.ivBack.setColorFilter((if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(getThemeColor()?.navImageColor)) android.graphics.Color.parseColor(getThemeColor()?.navImageColor) else android.graphics.Color.WHITE))
                mBind.includeToolbar.ivRight.setColorFilter((if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(getThemeColor()?.navImageColor)) android.graphics.Color.parseColor(getThemeColor()?.navImageColor) else android.graphics.Color.WHITE))
            }
        }
        mBind.includeToolbar.ivRight.let { view ->
            view.visibility = View.VISIBLE
            view.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(18, Ref.BooleanRef(), this))
        }
    }

    override fun initInfo() {

    }

    fun loadWeek(date: Date) {
        currentPai = 0
        val accountKey = ComponentUtilsAliases.h()
        // The window ends on selectedDate, not on the date argument. For example, a selected
        // Wednesday the 10th gives a start of Thursday the 4th.
        var weekStart = DateUtils.daysBefore(6, selectedDate)
        val calendar = ChildTaskUtils.createCalendar(weekStart, 5, 6, 11, 23)
        // The end of the query range is a Date that helper calls derive from the start date; only
        // that Date is used below.
        val weekEnd = ViewHelper.buildDate(calendar, 12,59 ,13,59)
        val heartList = HealthRecordQuery.getPaiHistory(
            accountKey,
            weekStart,
            weekEnd
        )
        GeoLogUtils.logDebug("heartList Week: $heartList")
        ViewHelper.logDateRange("输出weekStart=", weekStart, "  calendar.time", calendar.time)
        // Saved before the loop, because the loop advances weekStart by one day on each pass.
        weekStartDate = weekStart
        heartRateEntries.clear()
        // one column per day of the week
        for (i in 0 until 7) {
            val dayHeartList = ArrayList<PAIModel>()
            // The full result list is scanned for each of the seven days, so the cost is seven
            // times the number of records.
            heartList.forEach { item ->
                val cal = Calendar.getInstance()
                // time is stored in seconds
                cal.timeInMillis = item.time * 1000
                // The comparison uses the device's default time zone and adds 1 to the month,
                // because Calendar months start at 0.
                if (cal.get(Calendar.YEAR) == CalendarUtils.getYear(weekStart) &&
                    cal.get(Calendar.MONTH) + 1 == CalendarUtils.getMonth(weekStart) &&
                    cal.get(Calendar.DAY_OF_MONTH) == CalendarUtils.getDayOfMonth(weekStart)
                ) {
                    dayHeartList.add(item)
                }
            }
            // Keeps the positive pai values in list order, so min and max are the first and last
            // positive values, not numeric extremes.
            val rates = dayHeartList.mapNotNull { it.pai.takeIf { v -> v > 0 } }
            val min = rates.firstOrNull()
            val max = rates.lastOrNull()

            val detailList = ArrayList<ListHeartRate>()
            if (min != null && max != null) {
                // The column value is the pai of the day's last matched record. For example,
                // records with pai 5 and then 8 give a column of 8.
                val rate = dayHeartList.last().pai
                // i is the column index 0..6, and the same value is passed as both value arguments
                // of the entry.
                heartRateEntries.add(HeartRateEntry(i, rate, rate, detailList))
            } else {
                // Days without any positive pai still get a column, with value 0, so the chart
                // always has seven columns.
                heartRateEntries.add(HeartRateEntry(i, 0, 0, detailList))
            }
            weekStart = DateUtils.plusOneDay(weekStart)
        }

        val validHeartRates = mutableListOf<PAIModel>().also { list ->
            heartList.forEach { if (it.pai > 0) list.add(it) }
        }
            // currentPai becomes the pai of the last record in the whole window, and this happens
            // only when at least one record in the window is positive.
            if (!validHeartRates.isNullOrEmpty()) {
                val pais = validHeartRates.map { it.pai }.sorted()
                currentPai = heartList.last().pai
            }
            val rates = heartList.mapNotNull { it.pai.takeIf { v -> v > 0 } }
            val min = rates.firstOrNull()
            val max = rates.lastOrNull()

        mBind.columnarChart.setCharViewValue( 100, 100, 25)
        // Without a theme main color, only the line color is set here, to the red heart color.
        if (getThemeColor()?.getMainColor() != null) {
            mBind.columnarChart.setRightColorBottom(if (getThemeColor()
                    ?.getMainColor() != "" && !TextUtils.isEmpty(getThemeColor()?.getMainColor())
            ) android.graphics.Color.parseColor(getThemeColor()?.getMainColor()) else android.graphics.Color.WHITE)
            mBind.columnarChart.setSelectLeftColor(if (getThemeColor()
                    ?.getMainColor() != "" && !TextUtils.isEmpty(getThemeColor()?.getMainColor())
            ) android.graphics.Color.parseColor(getThemeColor()?.getMainColor()) else android.graphics.Color.WHITE)
            mBind.columnarChart.setLineColor(if (getThemeColor()
                    ?.getMainColor() != "" && !TextUtils.isEmpty(getThemeColor()?.getMainColor())
            ) android.graphics.Color.parseColor(getThemeColor()?.getMainColor()) else android.graphics.Color.WHITE)
        } else {
            mBind.columnarChart.setLineColor(
                resources.getColor(
                    ColorRes.red_heart_color
                )
            )
        }


        // The right-hand selected color is always the red heart color, whatever the theme.
        mBind.columnarChart.setSelectRightColor(resources.getColor(ColorRes.red_heart_color))
        mBind.columnarChart.setModel(2)
        // Shared with the column listener, which keeps the detail view it shows in it across
        // callbacks.
        val shownDetailRef = Ref.ObjectRef<View?>()
        val heartRateDetailLayout = mBind.rlHrDetailsTitle2
        // Removes any detail view from an earlier load and resets both detail texts to "--", so no
        // old selection is shown after a reload.
        heartRateDetailLayout.removeAllViews()
        mBind.tvDetailValue.text = "--"
        mBind.tvDetailTime.text = "--"
        // The columns are set before the listener, so the listener acts only on data from this
        // load.
        mBind.columnarChart.setList(heartRateEntries, columnCount)
        mBind.columnarChart.setListener(
            PaiColumnListener(
                heartRateDetailLayout,
                shownDetailRef,
                this
            )
        )
        // This is the only place the date argument is used.
        mBind.columnarChart.setDate(date)
        mBind.tvPaiValue.text =currentPai.toString()
        // The level label and level view are both driven by the same currentPai shown in
        // tvPaiValue.
        CommonUtils.showPaiLevel(mBind.tvPaiLevel, null, currentPai, mBind.paiLevelView)
    }
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_pai_vitality_index
    }

    override fun onClick(v: View) {
    }

}
