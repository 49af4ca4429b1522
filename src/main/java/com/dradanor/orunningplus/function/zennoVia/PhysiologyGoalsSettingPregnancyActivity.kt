/*
 * Builds and runs a pregnancy settings screen whose picker option lists, labels, colors and
 * visibility come from shared preferences, the current theme and the menstruation record in
 * HealthDataManager. initView fills the option lists, reads the stored settings, and wires each
 * view to a PregnancyClickListener or PregnancyPickerListener that receives the activity and an
 * integer code. Database writes go through RealmDatabase.db.writeBlocking with a CycleWriteBlock
 * or FlagWriteBlock. The "STATION_PERIOD" preference selects one of two layouts: one driven by the
 * stored due date, the other by the last period start. Event-bus messages received between onStart
 * and onDestroy refresh the reminder label or the start-date text. Stored timestamps are in
 * seconds and are converted to milliseconds before use.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPhysiologyGoalsSettingPregnancyBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import app.zennovia.listener.CycleWriteBlock
import app.zennovia.listener.FlagWriteBlock
import app.zennovia.listener.PregnancyClickListener
import app.zennovia.listener.PregnancyPickerListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.PackageUtils
import app.reminder.ViewHelper
import res.StringRes
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Screen controller whose public fields and lists are open to the listener objects, since every
 * listener is built with the activity itself as an argument.
 */
class PhysiologyGoalsSettingPregnancyActivity :
    BaseActivity<ActivityPhysiologyGoalsSettingPregnancyBinding>() {
    /**
     * Resolved through the application context when the instance is built, so
     * AppContextHolder.appContext must already be set before this activity is created.
     */
    val timeUnitHour =
        AppContextHolder.appContext.resources.getString(StringRes.time_unit_h)
    val minuteShort =
        AppContextHolder.appContext.resources.getString(StringRes.minuteshort)
    private val physiologicalDays =
        AppContextHolder.appContext.resources.getString(StringRes.physiological_days)

    private val monthText =
        AppContextHolder.appContext.resources.getString(StringRes.month)
    var primaryColor = ColorRes.colorPrimary
    var dateTextColor = ColorRes.white_date_text_color
    /**
     * Filled in initView with zero-padded text: 24 hour entries "00" to "23" and 60 minute entries
     * "00" to "59".
     */
    val hours = ArrayList<String>()
    val minutes = ArrayList<String>()
    /**
     * Holds "2" to "8", seven entries, built in initView.
     */
    private val periodLengthValues = ArrayList<String>()
    private val periodDayValues = ArrayList<String>()
    private val physiologicalLabels = ArrayList<String>()

    /**
     * Holds the current year and the ten years before it, newest first, so 11 entries.
     */
    private val startYearValues = ArrayList<String>()

    private val startMonthValues = ArrayList<String>()
    /**
     * Counts down from today's day of month to "0", so on the 5th it holds 5, 4, 3, 2, 1, 0, which
     * is six entries.
     */
    private val startDayValues = ArrayList<String>()
    var selectedIndex = 0
    /**
     * Holds "21" to "35", fifteen entries.
     */
    private val cycleLengthValues = ArrayList<String>()
    var isFirstPregnancy = false

    var periodLength = 6

    val defaultIndex = 2
    var remindTime = "6:0"
    var isReminderEnabled = true


    /**
     * Captured once when the activity is constructed. Other code in this class calls
     * getMenstruation() again when it needs a fresh read.
     */
    val menstruationModel =HealthDataManager.getInstance().getMenstruation()
    private val calendar = Calendar.getInstance()

    override fun getLayoutId(): Int = LayoutIds.activity_physiology_goals_setting_pregnancy

    /**
     * Order matters here: the option lists are built first, then stored state is shown, then
     * listeners are attached, theme colors are applied, and finally the STATION_PERIOD branch sets
     * visibility and dates, overriding earlier visibility choices.
     */
    override fun initView() {
        for (i in 2..8) {
            periodLengthValues.add(i.toString())
        }
        for (i in 1..7) {
            periodDayValues.add(i.toString())
        }
        for (i in 21..35) {
            cycleLengthValues.add(i.toString())
        }

        physiologicalLabels.add(physiologicalDays)

        for (i in 0..10) {
            startYearValues.add((DateUtils.getYear(Date()) - i).toString())
        }
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortjanuary))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortfebruary))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortmarch))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortapril))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortmay))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortjune))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortjuly))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortaugust))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortseptember))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortoctober))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortnovember))
        startMonthValues.add(ShareUtils.getAppString(StringRes.shortdecember))
        mBind.reminderView.setOnClickListener(PregnancyClickListener(this,8))
        // A stored 0, 1 or 2 gives none, one day or two days. Any other stored value, such as 7 or
        // -1, falls through to the one-week text. onGetEvent repeats this mapping, so the two must
        // stay in step.
        if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 0) {
            mBind.reminderView.text = ShareUtils.getAppString(StringRes.zennoVia_reminderNone)
        } else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 1) {
            mBind.reminderView.text = ShareUtils.getAppString(StringRes.zennoVia_reminderOneDay)
        } else if (SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0) == 2) {
            mBind.reminderView.text = ShareUtils.getAppString(StringRes.zennoVia_reminderTwoDay)
        } else {
            mBind.reminderView.text = ShareUtils.getAppString(StringRes.zennoVia_reminderOneWeek)
        }
        for (i in 0..DateUtils.getDayOfMonth(Date())) {
            startDayValues.add((DateUtils.getDayOfMonth(Date()) - i).toString())
        }

        // Pads single digits with a leading zero, so 5 becomes "05". Only the first 24 passes also
        // add an hour entry.
        for (i in 0..59) {
            minutes.add( if (i > 9) i.toString() else "0$i")
            if (i < 24) hours.add(  if (i > 9) i.toString() else "0$i" )
        }

        initToolbar(
            mBind.includeToolbar,
            getString(StringRes.zennoVia_setting_pregnancySettings),
            true
        )
        mBind.includeToolbar.ivRight.setImageResource(DrawableIds.mens_particulars)
        mBind.includeToolbar.ivRight.visibility = View.VISIBLE
        // The switch state is set before its listener is attached further down, so this initial
        // assignment does not trigger the listener.
        isFirstPregnancy = SharedPrefsUtils.getBoolean("first_pregnancy_setting", false)
        if (isFirstPregnancy) {
            mBind.firstPregnancySwitch.isChecked = true
            RealmDatabase.db.writeBlocking(FlagWriteBlock(this, 4));
        } else {
            mBind.firstPregnancySwitch.isChecked = false
            RealmDatabase.db.writeBlocking(FlagWriteBlock(this, 5));
        }
        mBind.firstPregnancySwitch.setOnCheckedChangeListener(PregnancyPickerListener(this,2))
        mBind.menstruationTypeView.text=menstruationModel.remindTime
        mBind.menstruationTypeView.setOnClickListener(PregnancyClickListener(this,1))
        mBind.startDateView.setOnClickListener(PregnancyClickListener(this,2))
        mBind.includeToolbar.ivRight.setOnClickListener(PregnancyClickListener(this,3))

        // A view keeps only one click listener, so this one is replaced when initView later sets
        // another listener on the same button.
        mBind.pregnancyDayButton.setOnClickListener(PregnancyClickListener(this,4))
        // A missing preference counts as true. The STATION_PERIOD branch below sets
        // confinementLayout visibility again, and that later setting wins.
        if(SharedPrefsUtils.getBoolean("first_confinement_setting", true)) {
            mBind.confinementLayout.visibility = View.VISIBLE
        }else{
            mBind.confinementLayout.visibility = View.GONE
        }
        if(SharedPrefsUtils.getBoolean("first_confinement_setting", true)) {
            mBind.confinementIcon.setImageResource(DrawableIds.women_down)
        }else{
            mBind.confinementIcon.setImageResource(DrawableIds.women_up)
        }
        mBind.primaryCardView.setOnClickListener(PregnancyClickListener(this,5))
        // Compared below with a fixed package name to pick a black toolbar with white title in the
        // white theme.
        val packageName= PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)

        // Theme colors are applied only when the theme supplies a global text color. Otherwise the
        // layout's own colors remain.
        if (themeColor?.globalTextColor != null) {
            if(themeColor?.themeName=="white"&&packageName=="com.dradanor.crivitwatch") {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    ContextCompat.getColor(AppContextHolder.appContext,R.color.black))
                mBind.includeToolbar.toolbarTitle.setTextColor(
                    ContextCompat.getColor(AppContextHolder.appContext,R.color.white))

            }else{
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(ColorUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.includeToolbar.toolbarTitle.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.navTextColor))
            }
            mBind.cycleLengthLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.periodLengthLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.dateLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.remindLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.confinementLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.pregnancyLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))

            // This overrides the global text color set just above for the same label, so the label
            // ends up in the gray color.
            mBind.pregnancyLabel.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.pregnancyValue.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.periodHint.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.cycleHint.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.endDateView.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.cycleValue.setTextColor( ColorUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.reminderTime.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.startDateView.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.reminderView.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.menstruationTypeView.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            var backgroundColors: IntArray? =null

            // Two configured colors give a left-to-right gradient. Any other count falls back to a
            // solid fill from the first entry; getOrNull yields null for an empty or null list.
            if (backGroundColorLists!=null&&backGroundColorLists!!.size == 2) {
                backgroundColors = intArrayOf(
                    ColorUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    ColorUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val drawable1= GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundColors)
                mBind.gradientView.background=drawable1
            }else{
                mBind.gradientView.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(backGroundColorLists?.getOrNull(0))
               )
            }
        }

        // Tints the back arrow and confinement icon with the theme's nav image color, except in
        // the white theme.
        if (themeColor?.navImageColor != "") {
            if(themeColor?.themeName!="white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    ColorUtils.parseColorOrDefault(
                        themeColor?.navImageColor
                    )
                )
                mBind.confinementIcon.setColorFilter(
                    ColorUtils.parseColorOrDefault(
                        themeColor?.navImageColor
                    )
                )
            }
        }
        // For the matched package the back arrow is tinted white, after any theme tint applied
        // above.
        if(packageName=="com.dradanor.crivitwatch"){
            ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivBack)
        }

        // Both fields start as resource IDs but hold resolved color ints once this runs, whichever
        // branch is taken.
        if (themeColor?.globalTextColor != null) {
            primaryColor = ColorUtils.parseColorOrDefault(themeColor?.homeCellBackColor)
            dateTextColor =ColorUtils.parseColorOrDefault(themeColor?.globalTextColor)
        }else{
            primaryColor = ContextCompat.getColor(this,ColorRes.colorPrimary)
            dateTextColor =ContextCompat.getColor(this,ColorRes.white_date_text_color)
        }

        // The watch view appears only when the feature check passes and the "women_cycle_watch"
        // preference is true; a missing preference hides it.
        if (!ViewHelper.isFeatureEnabled()||!SharedPrefsUtils.getBoolean("women_cycle_watch",false)) {
            mBind.cycleWatchView.visibility = View.GONE
        } else {
            mBind.cycleWatchView.visibility = View.VISIBLE
        }
        mBind.reminderNoneButton.setOnClickListener(PregnancyClickListener(this,0))
        mBind.pregnancyDayButton.setOnClickListener(PregnancyClickListener(this,6))
        mBind.reminderTime.setOnClickListener(PregnancyClickListener(this,7))
        // When STATION_PERIOD is false or unset, the start and end date views are disabled and
        // show the "none" text, while reminderTime shows the due date and stays clickable.
        if (!SharedPrefsUtils.getBoolean("STATION_PERIOD", false)) {
            mBind.pregnancyGroup.visibility = View.VISIBLE
            mBind.confinementGroup.visibility = View.GONE
            mBind.pregnancyGroupAlt.visibility = View.VISIBLE
            mBind.confinementGroupAlt.visibility = View.GONE
            mBind.confinementLayout.visibility = View.GONE
            mBind.confinementHint.visibility =View.GONE
            mBind.startDateView.isEnabled=false
            mBind.endDateView.isEnabled=false
            mBind.startDateView.text=   AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderNone)
            mBind.endDateView.text=   AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderNone)
            // Seconds since the epoch; multiplying by 1000 gives the milliseconds that Date
            // expects.
            var value=  HealthDataManager.getInstance().getMenstruation().dueTimestamp
            if (value != 0L) {
                val mdate = Date(value*1000)
                mBind.reminderTime.text = formatDate(mdate)
            }else{
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // When no last period is stored (so no due date follows), the default is 280 days
                // from today. It is persisted at once, so the next open reads it back instead of
                // recomputing it.
                calendar.add(Calendar.DAY_OF_MONTH, 280)
                mBind.reminderTime.text = formatDate( calendar.time)
                // The computed default due date is written at once with code 0.
                RealmDatabase.db.writeBlocking(CycleWriteBlock(this, calendar,0));
            }
            // If a last period start is stored, this replaces the "none" texts set above with real
            // dates. It persists nothing in this branch, because STATION_PERIOD is false here.
            refreshDates()
            // Reads the snapshot taken at construction, so it sees the due timestamp as it was
            // before the write above.
            if (menstruationModel.dueTimestamp == 0L) {
                RealmDatabase.db.writeBlocking(FlagWriteBlock(this, 3));
            }
            mBind.reminderTime.isEnabled=true
        } else {
            mBind.pregnancyGroup.visibility = View.GONE
            mBind.confinementGroup.visibility = View.VISIBLE
            mBind.pregnancyGroupAlt.visibility = View.GONE
            mBind.confinementGroupAlt.visibility = View.VISIBLE
            mBind.confinementLayout.visibility = View.VISIBLE
            mBind.confinementHint.visibility =View.VISIBLE
            mBind.reminderTime.text=   AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderNone)
            refreshDates()
            mBind.startDateView.isEnabled=true
            mBind.endDateView.isEnabled=true
            mBind.reminderTime.text =
                AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderNone)

        }



    }


    override fun initInfo() {

    }

    override fun initData() {

    }

    override fun onClick(v: View) {
    }

    /**
     * Unregisters in onDestroy while registration happens in onStart, so events are received only
     * while the activity is between those two calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread. A value of 8 re-reads the reminder-day preference, 9 re-reads the
     * last period start, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // 更新UITextView
        val updateValue=event.value;
        if(updateValue==8){
            if(SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY",0)==0){
                mBind.reminderView.text =
                    AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderNone)
            }else if(SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY",0)==1){
                mBind.reminderView.text =
                    AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderOneDay)
            }else if(SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY",0)==2){
                mBind.reminderView.text =
                    AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderTwoDay)
            }else{
                mBind.reminderView.text =
                    AppContextHolder.appContext.resources.getString(StringRes.zennoVia_reminderOneWeek)
            }
        }else if(updateValue==9){
            var value= HealthDataManager.getInstance().getMenstruation().lastMenstruationStart
            if (value != 0L) {
                val mdate = Date(value*1000)
                // Uses DateUtils.formatDate rather than this class's preference-driven formatDate,
                // so this text may use a different pattern from the one initView shows.
                mBind.startDateView.text = DateUtils.formatDate(mdate)
            }
        }

    }
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    /**
     * When no last period start is stored (0), both texts stay as they are. Otherwise the end date
     * is the start plus 280 days, which is 40 weeks, so a start on day 1 of a 365-day year gives
     * day 281.
     */
    fun refreshDates() {
        var value=  HealthDataManager.getInstance().getMenstruation().lastMenstruationStart
        if (value != 0L) {
            val mdate = Date(value*1000)
            mBind.startDateView.text = formatDate(mdate)
            val dueDate = Calendar.getInstance()
            dueDate.time = mdate
            dueDate.add(Calendar.DAY_OF_MONTH, 280)
            mBind.endDateView.text =formatDate(dueDate.time)
            // Only in STATION_PERIOD mode is the computed due date written back, with code 1. Each
            // call repeats the write, even when the date has not changed.
            if (SharedPrefsUtils.getBoolean("STATION_PERIOD", false)) {
                RealmDatabase.db.writeBlocking(CycleWriteBlock(this, dueDate,1));
            }
        }
    }
    /**
     * Overwritten on every formatDate call, so its initial value is never used to format.
     */
    private var dateFormat: String =
        "yyyy-MM-dd"
    /**
     * Reads "time_format" on each call: 0, 1 and 2 give year-month-day, year-day-month and
     * month-day-year. Any other value, including the default of 3 when the preference is unset,
     * gives day-month-year.
     */
    fun formatDate(date: Date): String {
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            dateFormat = "yyyy-MM-dd"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            dateFormat = "yyyy-dd-MM"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            dateFormat = "MM-dd-yyyy"
        } else {
            dateFormat = "dd-MM-yyyy"
        }

        return DateFormatUtils.formatDate(dateFormat, date)
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }

}
