/*
 * Runs the menstruation settings screen. It fills the picker option lists, shows the stored cycle
 * values from HealthDataManager.settingsManager.menstruation and themes the views. It can also
 * queue a single WorkManager job that fires before the next predicted period. initView does the
 * setup and hands each control a listener object built with this activity and an integer code. The
 * listeners, showOptionsPicker, scheduleMenstruationReminder and the EventBus handler share the
 * "REMINDTIMEDAY" preference, the isFirstSetting flag, the shared calendar and the color fields.
 * initView must run before showOptionsPicker so the picker gets resolved colors instead of
 * resource IDs.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.just.agentweb.R
import com.dradanor.db.model.MenstruationModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPhysiologyGoalsSettingRemindBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.alarmTimer.TimedTaskWorkMenstruation
import com.dradanor.orunningplus.utils.parseColorOrDefault
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.zennovia.listener.CycleClickListener
import app.zennovia.listener.CyclePickerListener
import app.zennovia.listener.MenstruationWriteAction
import app.zennovia.listener.PhysiologyClickListener

class PhysiologyGoalsSettingRemindActivity :
    BaseActivity<ActivityPhysiologyGoalsSettingRemindBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These labels are read from the application context once, when the activity object is
     * constructed, not on each display.
     */
    val hourUnit = OSportApplication.appContext.getString(StringRes.time_unit_h)
    val minuteUnit = OSportApplication.appContext.getString(StringRes.minuteshort)
    val daysUnit = OSportApplication.appContext.getString(StringRes.physiological_days)
    private val month = OSportApplication.appContext.getString(StringRes.month)
    /**
     * Both start as color resource IDs, not ARGB values; initView replaces them with resolved
     * colors, which showOptionsPicker passes to the picker.
     */
    var primaryColor: Int = ColorRes.colorPrimary
    var dateTextColor: Int = ColorRes.white_date_text_color
    /**
     * Overwritten from the stored model each time scheduleMenstruationReminder runs.
     */
    var reminderHour = 0
    var reminderMinute = 0
    /**
     * These lists are filled by appending in initView and are never cleared in this class.
     */
    val hourList = ArrayList<String>()
    val minuteList = ArrayList<String>()
    val periodLengthList = ArrayList<String>()
    val reminderDayList = ArrayList<String>()
    val daysUnitList = ArrayList<String>()
    val yearList = ArrayList<String>()
    val monthList = ArrayList<String>()
    val dayCountList = ArrayList<String>()
    val cycleLengthList = ArrayList<String>()
    val minReminderDay = 1
    val maxReminderDay = 2
    var defaultRemindTime = "06:00"
    var selectedPeriodDays = 2
    var selectedPeriodLength = 2
    var selectedCycleLength = 21
    /**
     * Loaded in initView from "first_womens_health_setting"; it decides whether a payload-7 event
     * reschedules the reminder.
     */
    var isFirstSetting = false
    /**
     * Read once at construction. scheduleMenstruationReminder and the payload-9 handler read
     * settingsManager.menstruation again instead of using this field.
     */
    val menstruationModel: MenstruationModel = HealthDataManager.settingsManager.menstruation

    /**
     * A single instance shared with scheduleMenstruationReminder, which mutates it on every call.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Replaced by formatDate on each call, based on the "time_format" preference.
     */
    var dateFormat = "yyyy-MM-dd"
    override fun getLayoutId(): Int = LayoutIds.activity_physiology_goals_setting_remind

    /**
     * Both hooks are empty; all setup happens in initView.
     */
    override fun initInfo() {}
    override fun initData() {}
    /**
     * Computes the fire time as last period start plus (cycleDays − remindDay) days, at the stored
     * reminder hour and minute, then queues one delayed worker. For example, cycleDays 28 with
     * REMINDTIMEDAY 2 moves the calendar 26 days forward.
     */
    fun scheduleMenstruationReminder() {
        // 提前提醒的天数：0 不提醒，1 一天，2 两天，其余为一周
        var remindDay = 0
        // A remindDay of 0 does not skip scheduling; the worker is then aimed at the predicted
        // start day itself.
        if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) != 0) {
            if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
                 remindDay = 1
            } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
                 remindDay = 2
            } else {
              remindDay = 7
            }
        } else {
            remindDay = 0
        }

        val menstruation = HealthDataManager.settingsManager.menstruation
        // The stored timestamp is in seconds; the Long literal keeps the millisecond product in
        // Long range.
        val lastMenstruationDate = Date(menstruation.timestamp * 1000L)
        val cycleDays = menstruation.cycleDays
        reminderHour = menstruation.reminderHour
        reminderMinute = menstruation.reminderMinute
        calendar.time = lastMenstruationDate
        // Calendar.add rolls over month and year ends, so an offset past the month's last day
        // lands in the next month.
        calendar.add(Calendar.DATE, cycleDays - remindDay)
        // Only hour and minute are set. Seconds and milliseconds stay as they were in the stored
        // timestamp.
        calendar.set(Calendar.HOUR_OF_DAY, reminderHour)
        calendar.set(Calendar.MINUTE, reminderMinute)
        val targetTime = calendar.time.time
         val currentTime = System.currentTimeMillis()
        AppLogger.logDebug("系统时间：$currentTime")
        AppLogger.logDebug("设置的时间：${calendar.time} $targetTime")
        val timeDiff = targetTime - currentTime
        AppLogger.logDebug("时间差值：$timeDiff")
        // A difference of exactly zero also takes the 1000 ms branch.
        val delay = if (timeDiff > 0) timeDiff else 1000L // 如果时间已过，设置一个短延迟

        try {
            // Cancelling by tag first keeps the KEEP policy below from holding on to an older
            // pending request in place of this new one.
            WorkManager.getInstance(this).cancelAllWorkByTag("workMenstruationTag")
            val menstruateReminderRequest =
                OneTimeWorkRequestBuilder<TimedTaskWorkMenstruation>()
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                       .addTag("workMenstruationTag")
                    .build()
            WorkManager.getInstance(this).enqueueUniqueWork(
                "workMenstruationTag",
                ExistingWorkPolicy.KEEP,
                menstruateReminderRequest
            )

        } catch (e: Exception) {
         // Failures are only logged; nothing is retried and no state is rolled back.
         AppLogger.logError(e)
        }
    }
    /**
     * Builds and shows a picker themed from dateTextColor, iconColor and primaryColor. Only
     * options1Items and the type code reach CyclePickerListener. selectedPosition sets the first
     * column's starting index.
     */
    fun showOptionsPicker(
        options1Items: ArrayList<String>,
        options2Items: ArrayList<String>,
        title: String,
        type: Int,
        selectedPosition: Int
    ) {
        val pickerBuilder = OptionsPickerBuilder(
            this,
            CyclePickerListener(
                type,
                this,
                options1Items,
                0
            )
        ).setTitleColor(dateTextColor)
            .setSubmitColor(iconColor)
            .setCancelColor(iconColor)
            .setTitleText(title)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setSelectOptions(selectedPosition)
            .setLabels(null, null, null)
            .isCenterLabel(true)
            .setTextColorCenter(iconColor)
            .setDecorView(this.window.decorView.findViewById(android.R.id.content))
            .setTitleBgColor(primaryColor)
            .setBgColor(primaryColor)
        val build = pickerBuilder.build<String>()
        // The middle slot is null, so options2Items fills the third column next to options1Items.
        build.setNPicker(options1Items, null, options2Items)
        build.show()
    }
    /**
     * Fills every option list, reads the stored cycle values into labels and attaches listeners.
     * It runs a blocking Realm write, applies theme colors and resolves the picker colors.
     */
    override fun initView() {
        initToolbar(
            mBind.a,
            OSportApplication.appContext.getString(StringRes.physiological_menstruation_setting),
            true,
        )
        mBind.a.b.setImageResource(DrawableIds.mens_particulars)

        mBind.a.b.visibility = View.VISIBLE
        // Gives seven period lengths, "2" through "8"; the appended empty string does not change
        // the text.
        for (it in 2..8) {
            periodLengthList.add(it.toString() + "")
        }
        for (it in 1..7) {
            reminderDayList.add(it.toString() + "")
        }
        // Gives fifteen cycle lengths, 21 through 35 days.
        for (it in 21..35) {
            cycleLengthList.add(it.toString() + "")
        }
        daysUnitList.add(daysUnit)
        // Gives eleven years, from the current year back to ten years before, newest first.
        for (it in 0..10) {
            yearList.add(
                DateUtils.currentYear(Date())
                    .minus((it)).toString()
            )
        }
        monthList.add(CommonUtils.getString(StringRes.shortjanuary))
        monthList.add(CommonUtils.getString(StringRes.shortfebruary))
        monthList.add(CommonUtils.getString(StringRes.shortmarch))
        monthList.add(CommonUtils.getString(StringRes.shortapril))
        monthList.add(CommonUtils.getString(StringRes.shortmay))
        monthList.add(CommonUtils.getString(StringRes.shortjune))
        monthList.add(CommonUtils.getString(StringRes.shortjuly))
        monthList.add(CommonUtils.getString(StringRes.shortaugust))
        monthList.add(CommonUtils.getString(StringRes.shortseptember))
        monthList.add(CommonUtils.getString(StringRes.shortoctober))
        monthList.add(CommonUtils.getString(StringRes.shortnovember))
        monthList.add(CommonUtils.getString(StringRes.shortdecember))
        // The range includes both ends, so on the 5th of a month this adds "5", "4", "3", "2",
        // "1", "0", which is six entries.
        for (it in 0..DateUtils.getDayOfMonth(Date())) {
            dayCountList.add(
                DateUtils.getDayOfMonth(Date())
                    .minus((it)).toString()
            )
        }
        // One loop builds both lists: minutes "00"–"59", and hours "00"–"23" only while the index
        // is below 24.
        for (it in 0 until 60) {
            minuteList.add(if (it > 9) it.toString() else "0$it")
            if (it < 24) {
                hourList.add(if (it > 9) it.toString() else "0$it")
            }
        }
        // The PhysiologyClickListener instances here differ only by their integer code; the codes
        // used on this screen are 0 through 5.
        mBind.a.a.setOnClickListener(
            PhysiologyClickListener(
                this,
                0
            )
        )
        mBind.b.setOnClickListener(
            PhysiologyClickListener(
                this,
                2
            )
        )
        mBind.f.setOnClickListener(
            PhysiologyClickListener(
                this,
                3
            )
        )

        // The flag sets the switch state and picks which MenstruationWriteAction (6 or 7) runs.
        // writeBlocking runs it synchronously on the calling thread, before the remaining views
        // are filled.
        isFirstSetting = SharedPrefsUtils.getBoolean("first_womens_health_setting", false)
        AppLogger.logDebug("输出isFirstZennoViaSetting$isFirstSetting")
        if (isFirstSetting) {
            mBind.g.setChecked(true)
            RealmDatabase.db.writeBlocking(
                MenstruationWriteAction(
                    this,
                    6
                )
            )
        } else {
            mBind.g.setChecked(false)
        RealmDatabase.db.writeBlocking(
            MenstruationWriteAction(
                this,
                7
            )
        )
        }
        AppLogger.logDebug("不是实时数据存储==" + menstruationModel.realTimeStored)
        // The listener is attached after setChecked above, so that programmatic check does not
        // reach DispatchingListener.
        mBind.g.setOnCheckedChangeListener(
            DispatchingListener(
                this,
                21
            )
        )
        mBind.k.text = menstruationModel.cycleText
        mBind.k.setOnClickListener(
            PhysiologyClickListener(
                this,
                4
            )
        )
        mBind.l.setOnClickListener(
            PhysiologyClickListener(
                this,
                5
            )
        )
        // Same mapping as scheduleMenstruationReminder: 0 none, 1 one day, 2 two days, anything
        // else one week. onGetEvent repeats it for payload 7, so all three places must change
        // together.
        if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 0) {
            mBind.l.text =
                "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderNone)}"

        } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
            mBind.l.text =
                "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderOneDay)}"

        } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
            mBind.l.text =
                "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderTwoDay)}"

        } else {
            mBind.l.text =
                "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderOneWeek)}"

        }
        // An IntRef lets CycleClickListener receive the holder itself rather than a copy of the
        // Int value shown in the label.
        val cycleDaysValue = Ref.IntRef()
        cycleDaysValue.element = menstruationModel.cycleDays
        mBind.h.text =
            "${cycleDaysValue.element}$daysUnit"
        mBind.h.setOnClickListener(
            CycleClickListener(
                cycleDaysValue,
                this,
                0
            )
        )
        val timestamp = menstruationModel.timestamp
        // The stored seconds are converted to milliseconds for Date, as in
        // scheduleMenstruationReminder.
        val timestampMillis =
            HealthDataManager.settingsManager.menstruation.timestamp * 1000L
        val date = Date(timestampMillis)
        mBind.j.text=formatDate(date)
        val periodDaysValue = Ref.IntRef()
        periodDaysValue.element = menstruationModel.periodDays
        mBind.i.text =
            "${periodDaysValue.element}${daysUnit}"
        mBind.i.setOnClickListener(
            CycleClickListener(
                periodDaysValue,
                this,
                1
            )
        )
        val startDayValue = Ref.IntRef()
        startDayValue.element = menstruationModel.startDay
        // The placeholder is replaced with plain string replace, not String.format, so only the
        // literal "%s" is substituted.
        mBind.v.text = OSportApplication.appContext.getString(StringRes.zennoVia_homeDetail_physiologicalMenstrualFirst).replace("%s", "${startDayValue.element}")
        mBind.v.setOnClickListener(
            CycleClickListener(
                startDayValue,
                this,
                2
            )
        )
        mBind.a.b.setOnClickListener(
            PhysiologyClickListener(
                this,
                1
            )
        )


        // Compared below against a hard-coded package name that switches on fixed black/white
        // toolbar colors and a white icon tint.
        val pac = DateUtils.getAppPackageName(OSportApplication.appContext)
        // All text and background theming in this block runs only when the theme supplies
        // globalTextColor.
        if (themeColor?.globalTextColor!=null){
            mBind.o.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.p.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.q.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.r.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.u.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.s.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.n.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.n.setTextColor(themeColor?.grayTextColor.parseColorOrDefault())
            mBind.m.setTextColor(themeColor?.grayTextColor.parseColorOrDefault())
            mBind.i.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.h.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.j.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.v.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.k.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.t.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.l.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.w.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())

          if (themeColor?.themeName=="white"&&pac=="com.example.partnerwatch"){
                mBind.a.c.setBackgroundColor(ContextCompat.getColor(OSportApplication.appContext,R.color.black))
                mBind.a.e.setTextColor(ContextCompat.getColor(OSportApplication.appContext,R.color.white))
            }else{
                mBind.a.c.setBackgroundColor(themeColor?.navBackColor.parseColorOrDefault())
                mBind.a.e.setTextColor(themeColor?.navTextColor.parseColorOrDefault())
            }
            // Exactly two entries give a left-to-right gradient; any other size uses the first
            // entry as a solid color.
            if (backGroundColorLists?.size==2){
                val colorsArray = intArrayOf(backGroundColorLists?.get(0).parseColorOrDefault(),
                    backGroundColorLists?.get(1).parseColorOrDefault())
                //渐变方向
                val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                val gradientDrawable = GradientDrawable(orientation, colorsArray)
                // 设置背景
                mBind.d.background=gradientDrawable

            }else{
                mBind.d.setBackgroundColor(backGroundColorLists?.get(0).parseColorOrDefault())
            }
        }
        // The navigation icon tint is applied for every theme except "white".
        if (themeColor?.navImageColor!=""){
            if ( themeColor?.themeName!="white"){
                mBind.a.a.setColorFilter(themeColor?.navImageColor.parseColorOrDefault())
                mBind.c.setColorFilter(themeColor?.navImageColor.parseColorOrDefault())
            }

        }
        // This runs after the color filter above and sets a white tint list on the same icon.
        if (pac=="com.example.partnerwatch"){
            mBind.a.a.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(OSportApplication.appContext, R.color.white))
        }
        // Without theme text colors, the resource IDs in the fields are resolved here into actual
        // colors for the picker.
        if (themeColor?.globalTextColor!=null){
            primaryColor = themeColor?.homeCellBackColor.parseColorOrDefault()
            dateTextColor = themeColor?.globalTextColor.parseColorOrDefault()

        }else{
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }
        // The section is visible only when the feature check passes and the "women_cycle_watch"
        // preference is true.
        if (ViewHelper.isFeatureEnabled()&&SharedPrefsUtils.getBoolean("women_cycle_watch",false)){
            mBind.e.visibility=View.VISIBLE
        }else{
            mBind.e.visibility=View.GONE
        }
    }

    /**
     * Maps "time_format" to a pattern: 0 yyyy-MM-dd, 1 yyyy-dd-MM, 2 MM-dd-yyyy, and any other
     * value, including the default 3, dd-MM-yyyy.
     */
    fun formatDate(date: Date): String {
        dateFormat = if (SharedPrefsUtils.getInt(
                "time_format",
                3
            ) == 0
        ) "yyyy-MM-dd" else if (SharedPrefsUtils.getInt(
                "time_format",
                3
            ) == 1
        ) "yyyy-dd-MM" else if (SharedPrefsUtils.getInt(
                "time_format",
                3
            ) == 2
        ) "MM-dd-yyyy" else "dd-MM-yyyy"
        return DateFormatUtils.formatDate(dateFormat, date)
    }
    /**
     * Registration happens in onStart and removal only here, so events keep arriving while the
     * activity is stopped but not destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }
    override fun onClick(v: View) {

    }
    /**
     * Delivered on the main thread, so both branches update views directly. Payloads other than 7
     * and 9 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.payload) {
            7 -> {
                if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 0) {
                    mBind.l.text =
                        "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderNone)}"

                } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
                    mBind.l.text =
                        "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderOneDay)}"

                } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
                    mBind.l.text =
                        "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderTwoDay)}"

                } else {
                    mBind.l.text =
                        "${OSportApplication.appContext.getString(StringRes.zennoVia_reminderOneWeek)}"

                }
                // Rescheduling on a reminder-day change happens only when the first-setting flag
                // was true when initView read it.
                if (isFirstSetting){
                    scheduleMenstruationReminder()
                }
            }

            // Reads the model again so the label shows the timestamp as stored now, formatted with
            // the current "time_format".
            9 -> {
                val timestampMillis =
                    HealthDataManager.settingsManager.menstruation.timestamp * 1000L
                val date = Date(timestampMillis)
                mBind.j.text= formatDate(date)

                AppLogger.logDebug("输出ddd$date")
            }
        }
    }
}
