/*
 * Drives the start-sport screen: a free-sport card with this month's distance for the chosen sport
 * type, or a training plan card with progress, totals and calendar syncing. initView reads the
 * plan settings from SharedPrefsUtils, walks the days after training_start_time through
 * HealthRecordQuery to fill the plan totals and completedCount, then calls updatePlanView, which
 * needs progressValue set first. scheduleCalendarReminders adds and scheduleRunningDays deletes
 * system calendar events for the selected weekdays, matched on planText, which initView sets.
 * Permission requests go through PermissionX with StartSportEventHandler handling the results, and
 * EventBus messages refresh the GPS icon, the unit display and the plan card.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.settings.BannerDispatchListener
import com.dradanor.db.model.BannerModel
import clock.TimestampUtils
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SportTypeBean
import com.dradanor.orunningplus.databinding.FragmentStartSportBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.SportManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.ResourceUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SysCalendarUtils
import com.dradanor.orunningplus.utils.ThemeManager
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import com.permissionx.guolindev.PermissionX
import database.DatabaseManager
import event.EventMessage
import hms.HmsManager
import app.listeners.CalendarClickListener
import listener.CalendarDeleteCallback
import app.listeners.StartSportEventHandler
import app.listeners.StartSportClickListener
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionConfig
import reminder.PlanReminderCallback
import java.util.Calendar
import java.util.Date

class StartSportFragment : BaseFragment<FragmentStartSportBinding>() {
    /**
     * Distance of the last record returned for the current sport model with deviceType 1.
     * loadMonthDistance and updateSportTypeView set it, and updateSportTypeView puts it back to 0
     * when the kilometre view finds no distance this month.
     */
    var distanceTotal: Double = 0.0
    /**
     * Sum of distance over this month's records for the current model, skipping records with
     * deviceType 2. loadMonthDistance recomputes it from the database, and so does
     * updateSportTypeView when it is still 0.0 in kilometre mode.
     */
    var monthDistance = 0.0
    /**
     * Distance summed over the plan days counted in initView. It is multiplied by 0.6213712 in
     * initView when unitIndex is 1, and updatePlanView also applies that factor to it whenever
     * unitIndex is 1.
     */
    var totalDistance = 0f
    /**
     * Sum of record durations, each truncated with toInt, over the counted plan days; shown in
     * tvPlanDuration after integer division by 60.
     */
    var totalDuration = 0
    /**
     * Sum of avgSpeed over every record on a counted plan day; initView divides it by
     * speedRecordCount to show a mean.
     */
    var totalSpeedSum = 0f

    /**
     * 本周多少个单位，用于计算目标
     */
    var weekCount = 0

    /**
     * Set to 1, 3 or 5 from weeksGoalIndex; initView uses it only in the zero check before the
     * progress division.
     */
    var planDaysFactor = 0

    /**
     * Number of selected plan days in the window whose summed distance was above weeksGoalIndex;
     * it drives the progress percentage.
     */
    var completedCount = 0

    /**
     * 进度 百分比
     * */
    var progressValue = 0

    /**
     * Created in initView over sportTypeList; onActivityResult refreshes it after refilling that
     * same list.
     */
    var adapter: SelectSportAdapter? = null

    /**
     * Read from SPORT_CURR_MODEL with default 100, the value updateSportTypeView treats as plan
     * mode. initView overwrites it with 2 before any view is built, and startSportActivity also
     * turns 100 into 2.
     */
    var sportModel = SharedPrefsUtils.getInt("SPORT_CURR_MODEL", 100)

    /**
     * Both theme flags are read once when the fragment is constructed, and applyTheme uses them to
     * decide whether the sport card text colours are overridden.
     */
    val isDarkBg = ThemeManager.getInstance().isDarkTheme()
    val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

    /**
     * Compared against fixed package names to hide the manual BLE row and to choose the header
     * background in the black theme.
     */
    val packageName: String = CommonUtils.getPackageName(OSportApplication.getContext())

    /**
     * 0 selects kilometres and 1 the imperial unit. It indexes distanceUnits, so only those two
     * values fit.
     */
    val unitIndex = SharedPrefsUtils.getInt("CURR_UNIT", 0)

    /**
     * Default plan description. initView replaces it by goal level, calendar events are created
     * with it as their description, and deletions match on it.
     */
    var planText: String =
        OSportApplication.getContext().resources.getString(R.string.plan_beginner_content)

    /**
     * Goal level 0, 1 or higher. It picks planText and planDaysFactor, and initView also compares
     * each day's summed distance against this number to decide whether the day counts.
     */
    val weeksGoalIndex = SharedPrefsUtils.getInt("select_weeks_km_goals", 0)

    /**
     * Index 0 is the kilometre label and index 1 the imperial label, matching unitIndex.
     */
    val distanceUnits: Array<String> = arrayOf(
        OSportApplication.getContext().resources.getString(R.string.kmdistanceunit),
        OSportApplication.getContext().resources.getString(R.string.imdistanceunit)
    )

    /**
     * Colon-separated list of sport model ids, default 2:1:4:6:5. It is read once at construction,
     * and toInt throws on any part that is not an integer.
     */
    val sportModelList: List<Int> =
        SharedPrefsUtils.getString("SPORT_MODEL", "2:1:4:6:5").split(":").map { it.toInt() }

    /**
     * Backing list handed to SelectSportAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    val sportTypeList = ArrayList<SportTypeBean>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_start_sport
    }

    override fun initInjector() {

    }

    /**
     * Builds the screen once. It fixes the sport model to 2, sets visibility from the package name
     * and settings, wires the clicks and fills the sport type strip. It then computes the plan
     * figures from the days after training_start_time and ends with updatePlanView and the banner
     * request.
     */
    override fun initView() {
        // Forces the running model whatever SPORT_CURR_MODEL holds, so the sport card shows on
        // first display and the strip marks model 2 as selected.
        sportModel = 2
        mBind.btnFinish.visibility = View.VISIBLE
        mBind.close.visibility = View.INVISIBLE
        val pkg = packageName
        // Two specific package builds hide the manual BLE row; every other package keeps it.
        if (pkg == "com.timeproducts.limitsmart" || pkg == "com.timeproducts.sekondahybrid") {
            mBind.rlManualBle.visibility = View.GONE
        }

        // Registers onGetEvent and onEvent as subscribers. onStart also calls registerEventBus,
        // and onDestroyView unregisters.
        registerEventBus(this)
        applyTheme()
        // The integer passed to each StartSportClickListener tells the listener which control was
        // pressed. Codes 0 to 12 are each used once in this method.
        mBind.btnFinish.setOnClickListener(StartSportClickListener(this, 0))
        mBind.btnStart.setOnClickListener(StartSportClickListener(this, 11))
        mBind.gpssportThismonth.setOnClickListener { onDateNullClick(it) }
        mBind.ivSportSetting.setOnClickListener(StartSportClickListener(this, 12))
        mBind.ivPlanEdit.setOnClickListener(StartSportClickListener(this, 1))
        mBind.tvConnectDevice.setOnClickListener(StartSportClickListener(this, 2))
        mBind.llPlanHistory.setOnClickListener(StartSportClickListener(this, 3))
        mBind.llPlanShare.setOnClickListener(StartSportClickListener(this, 4))
        mBind.close.setOnClickListener(StartSportClickListener(this, 5))
        LogUtils.d("\u8f93\u51fa===" + SharedPrefsUtils.getBoolean("initialize_plan", false))
        // Overrides the INVISIBLE set above: the close button is shown only once a plan has been
        // initialized, and otherwise it is removed from the layout.
        if (SharedPrefsUtils.getBoolean("initialize_plan", false)) {
            mBind.close.visibility = View.VISIBLE
        } else {
            mBind.close.visibility = View.GONE
        }
        mBind.tvPlanReset.setOnClickListener(StartSportClickListener(this, 6))
        mBind.ivPlanMore.setOnClickListener(StartSportClickListener(this, 7))
        // When setting_switch_plan is on, the sync prompt row is hidden. updatePlanView turns that
        // setting off when a plan expires while calendar access is granted.
        if (SharedPrefsUtils.getBoolean("setting_switch_plan", false)) {
            mBind.llSyncCalendar.visibility = View.GONE
        }
        mBind.btnSyncCalendar.setOnClickListener(StartSportClickListener(this, 8))
        mBind.btnCancelSync.setOnClickListener(StartSportClickListener(this, 9))

        // Hide the ad entry unless its link is a web address
        val path = CommonUtils.getAdUrl()
        if ((TextUtils.isEmpty(path) || !path.startsWith("http")) && !path.startsWith("https")) {
            mBind.ivAd.visibility = View.GONE
        }
        mBind.ivAd.setOnClickListener(StartSportClickListener(this, 10))
        mBind.calendarView.setOneCalendarClickListener(CalendarClickListener())

        // Each id from SPORT_MODEL becomes one strip item, flagged as selected when it equals the
        // current sportModel; a repeated id gives two items.
        for (intValue in sportModelList) {
            sportTypeList.add(SportTypeBean(intValue, intValue == sportModel))
            LogUtils.d("dateList== $intValue $sportModel")
        }
        // Runs before the adapter exists. With sportModel 2 it shows the sport card and may query
        // the database for this month's distance.
        updateSportTypeView()
        LogUtils.d("dateList  " + sportTypeList.size)
        adapter = SelectSportAdapter(R.layout.item_layout_sport, sportTypeList)
        val fragmentActivity = activity
        // Horizontal list of sport types; item taps go to StartSportEventHandler.
        val manager = LinearLayoutManager(fragmentActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        adapter?.setOnItemClickListener(StartSportEventHandler(this))
        mBind.rvSport.layoutManager = manager
        mBind.rvSport.adapter = adapter

        Date()
        OSportApplication.getContext().resources.getString(R.string.kmdistanceunit)
        OSportApplication.getContext().resources.getString(R.string.imdistanceunit)
        val weekCalendar = Calendar.getInstance()
        weekCalendar.time =
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
        weekCalendar.firstDayOfWeek = Calendar.MONDAY
        val currentDayOfWeek = weekCalendar.get(Calendar.DAY_OF_WEEK)
        weekCalendar.add(Calendar.DAY_OF_MONTH, weekCalendar.firstDayOfWeek - currentDayOfWeek)
        weekCalendar.add(Calendar.DAY_OF_MONTH, 21)
        weekCalendar.time

        // select_weeks_date is a bit mask with bit 0 for Sunday up to bit 6 for Saturday, as the
        // variable names show, and weekCount counts the set bits among those seven. For example 42
        // (binary 0101010) sets bits 1, 3 and 5, so Monday, Wednesday and Friday are selected and
        // weekCount becomes 3.
        val times = SharedPrefsUtils.getInt("select_weeks_date", 0)
        val isSelectSunday = isWeekBitSet(0, times)
        val isSelectMonday = isWeekBitSet(1, times)
        val isSelectTuesday = isWeekBitSet(2, times)
        val isSelectWednesday = isWeekBitSet(3, times)
        val isSelectThursday = isWeekBitSet(4, times)
        val isSelectFriday = isWeekBitSet(5, times)
        val isSelectSaturday = isWeekBitSet(6, times)
        if (isSelectSunday) {
            weekCount++
        }
        if (isSelectMonday) {
            weekCount++
        }
        if (isSelectTuesday) {
            weekCount++
        }
        if (isSelectWednesday) {
            weekCount++
        }
        if (isSelectThursday) {
            weekCount++
        }
        if (isSelectFriday) {
            weekCount++
        }
        if (isSelectSaturday) {
            weekCount++
        }
        // Goal index 0 and 1 pick the two beginner texts with factors 1 and 3. Any other index,
        // including out-of-range ones, picks the competitive text with factor 5.
        if (weeksGoalIndex == 0) {
            planText =
                OSportApplication.getContext().resources.getString(R.string.plan_beginner_content1)
            planDaysFactor = 1
        } else if (weeksGoalIndex == 1) {
            planText =
                OSportApplication.getContext().resources.getString(R.string.plan_beginner_content2)
            planDaysFactor = 3
        } else {
            planText =
                OSportApplication.getContext().resources.getString(R.string.plan_competitive_content1)
            planDaysFactor = 5
        }

        // Same mask as above, read again for the per-day matching below.
        val trainDays = SharedPrefsUtils.getInt("select_weeks_date", 0)
        val isTrainSunday = isWeekBitSet(0, trainDays)
        val isTrainMonday = isWeekBitSet(1, trainDays)
        val isTrainTuesday = isWeekBitSet(2, trainDays)
        val isTrainWednesday = isWeekBitSet(3, trainDays)
        val isTrainThursday = isWeekBitSet(4, trainDays)
        val isTrainFriday = isWeekBitSet(5, trainDays)
        val isTrainSaturday = isWeekBitSet(6, trainDays)
        val dayCalendar = Calendar.getInstance()
        val checkCalendar = Calendar.getInstance()
        // The date comes from training_start_time, which is stored in milliseconds and handed to
        // parseDate as a decimal string. When the key is missing, the default 0 is used.
        dayCalendar.time = DateUtils.getDayStart(
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
        )
        // The reminder time defaults to 08:00. It is added on top of the day start, so dayCalendar
        // sits at the reminder time of the start day.
        dayCalendar.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
        dayCalendar.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))
        val startCalendar = Calendar.getInstance()
        startCalendar.time =
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
        startCalendar.firstDayOfWeek = Calendar.MONDAY
        // Calendar.DAY_OF_WEEK stays Sunday 1 through Saturday 7 whatever firstDayOfWeek is, so
        // resultDays ranges from 20 to 26. With a Monday start (2) it is 25, and the inclusive
        // loop checks 26 days.
        val resultDays = 27 - startCalendar.get(Calendar.DAY_OF_WEEK)
        var speedRecordCount = 0

        // Sum up the training done on the selected days of the plan
        for (day in 0..resultDays) {
            // The day is advanced before the lookup, so the start day itself is never checked. The
            // first day examined is start plus one, and the last is start plus resultDays plus
            // one.
            dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
            // All sport records of that day, whatever their model; the matching weekday branch
            // below sums them.
            val daySports = HealthRecordQuery.getSportsOfDay(dayCalendar.time)
            checkCalendar.time = dayCalendar.time
            checkCalendar.get(Calendar.DAY_OF_WEEK)
            // The weekday number depends on the "time_format_week" setting. Calendar.DAY_OF_WEEK
            // gives Sunday 1 through Saturday 7. Mode 0 gives Saturday 2 to Friday 8, mode 1
            // Saturday 1 to Friday 7, and any other mode subtracts one (Sunday 0 to Saturday 6).
            val dayOfWeek = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                checkCalendar.firstDayOfWeek = Calendar.SUNDAY
                checkCalendar.get(Calendar.DAY_OF_WEEK) % 7 + 2
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                checkCalendar.get(Calendar.DAY_OF_WEEK) % 7 + 1
            } else {
                checkCalendar.get(Calendar.DAY_OF_WEEK) - 1
            }
            // The per-day sums start at zero each day, and countedBefore lets the code after the
            // weekday blocks tell whether this day was counted.
            var daySpeed = 0f
            var dayDuration = 0
            var dayDistance = 0f
            val countedBefore = completedCount
            // Only the block whose number equals time_format_week runs, and dayOfWeek has a single
            // value, so at most one weekday branch adds a day. A time_format_week other than 0, 1
            // or 2 matches no block, and no day is counted.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                // In mode 0 Sunday is 3 and Saturday is 2, following the mapping above; the other
                // branches follow the same table.
                if (isTrainSunday && dayOfWeek == 3) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    // The goal index is the threshold. With index 1, a day totalling 1.5 counts
                    // and one totalling exactly 1.0 does not; with index 0, any positive distance
                    // counts. Only counted days add to the totals.
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainSaturday && dayOfWeek == 2) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainMonday && dayOfWeek == 4) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainTuesday && dayOfWeek == 5) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainWednesday && dayOfWeek == 6) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainThursday && dayOfWeek == 7) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainFriday && dayOfWeek == 8) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
            }
            // Mode 1 mapping: Saturday 1, Sunday 2, through Friday 7.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                if (isTrainSunday && dayOfWeek == 2) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainSaturday && dayOfWeek == 1) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainMonday && dayOfWeek == 3) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainTuesday && dayOfWeek == 4) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainWednesday && dayOfWeek == 5) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainThursday && dayOfWeek == 6) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainFriday && dayOfWeek == 7) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
            }
            // Mode 2 mapping: Sunday 0, Monday 1, through Saturday 6.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 2) {
                if (isTrainSunday && dayOfWeek == 0) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainSaturday && dayOfWeek == 6) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainMonday && dayOfWeek == 1) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainTuesday && dayOfWeek == 2) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainWednesday && dayOfWeek == 3) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainThursday && dayOfWeek == 4) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
                if (isTrainFriday && dayOfWeek == 5) {
                    for (model in daySports) {
                        dayDistance += model.distance
                        dayDuration += model.duration.toInt()
                        daySpeed += model.avgSpeed
                    }
                    if (dayDistance > weeksGoalIndex) {
                        completedCount++
                        totalDuration += dayDuration
                        totalDistance += dayDistance
                        totalSpeedSum += daySpeed
                    }
                }
            }
            // Every record of a counted day is added to the speed divisor, in the same way that
            // totalSpeedSum took every record's avgSpeed.
            if (completedCount > countedBefore) {
                speedRecordCount += daySports.count()
            }
        }

        val unitIndex = this.unitIndex
        if (unitIndex == 1) {
            // Converts the plan distance to miles at 0.6213712 miles per kilometre.
            totalDistance *= 0.6213712f
        }
        mBind.tvPlanDistance.text = CommonUtils.formatNumber(totalDistance, "0.00")
        // Integer division, so a total of 3599 shows as 59.
        mBind.tvPlanDuration.text = "" + totalDuration / 60
        mBind.tvPlanDistanceUnit.text = distanceUnits[unitIndex]
        // This shows the mean avgSpeed of the counted records.
        mBind.tvPlanSpeed.text =
            if (speedRecordCount > 0) (totalSpeedSum / speedRecordCount).toString() else totalSpeedSum.toString()
        LogUtils.d("\u8f93\u51faplandDistanceTarget=" + completedCount + "++" + planDaysFactor + "++" + weekCount)
        // planDaysFactor is always 1, 3 or 5 here, so the test is non-zero exactly when weekCount
        // is, which keeps the division below off zero. The divisor assumes four weeks of the
        // selected days: weekCount 3 with 5 counted days gives 500 / 12 = 41 percent.
        if (planDaysFactor * weekCount != 0) {
            mBind.sportPlanProgressBar.progress = completedCount * 100 / (weekCount * 4)
            progressValue = completedCount * 100 / (weekCount * 4)
        } else {
            mBind.sportPlanProgressBar.progress = 0
            progressValue = 0
        }
        // Must follow the progressValue assignment, because updatePlanView writes progressValue
        // into the completed-days text.
        updatePlanView()
        mBind.round.text = planText
        // Navigation drawer item choices go to StartSportEventHandler.
        mBind.bNav.setNavigationItemSelectedListener(StartSportEventHandler(this))
        // Without a valid banner the banner block stays hidden.
        BannerHelper.getTodayBanner(BannerDispatchListener(this, 1) as (BannerModel) -> Unit) { mBind.bannerLayout.visibility = View.GONE }
    }

    /**
     * Add calendar reminders for the selected training days of the plan
     */
    fun scheduleCalendarReminders() {
        // Same weekday bit mask as in initView, with bit 0 for Sunday through bit 6 for Saturday.
        val selectDaysTimes = SharedPrefsUtils.getInt("select_weeks_date", 0)
        val isSelectSunday = isWeekBitSet(0, selectDaysTimes)
        val isSelectMonday = isWeekBitSet(1, selectDaysTimes)
        val isSelectTuesday = isWeekBitSet(2, selectDaysTimes)
        val isSelectWednesday = isWeekBitSet(3, selectDaysTimes)
        val isSelectThursday = isWeekBitSet(4, selectDaysTimes)
        val isSelectFriday = isWeekBitSet(5, selectDaysTimes)
        val isSelectSaturday = isWeekBitSet(6, selectDaysTimes)

        val calendar = Calendar.getInstance()
        val acalendar = Calendar.getInstance()

        // The base day here comes from getSecondTimestampTwo: training_start_time in seconds, as
        // initView and scheduleRunningDays read it in milliseconds.
        calendar.time = DateUtils.secondsToDate(
            DateUtils.getSecondTimestampTwo().toString()
        )
        // calendar is shifted to the reminder time here, but now, below, starts again from
        // DateUtils.getDayStart of calendar's time and adds the same hour and minute again.
        calendar.add(
            Calendar.HOUR,
            SharedPrefsUtils.getInt("reminder_time_plan_hour", 8)
        )
        calendar.add(
            Calendar.MINUTE,
            SharedPrefsUtils.getInt("reminder_time_plan_minute", 0)
        )

        val secondTimestamp = DateUtils.getSecondTimestampTwo()
        val secondTimestamps = TimestampUtils.currentTimestamp()
        LogUtils.d("\u8f93\u51fagetSecondTimestampTwo=" + secondTimestamp + "+" + secondTimestamps)

        acalendar.time = calendar.time

        acalendar.add(Calendar.DAY_OF_MONTH, 28)

        // Each event is placed at now's time, so now carries the reminder hour and minute on every
        // day the loop visits.
        val now = Calendar.getInstance()
        now.time = DateUtils.getDayStart(calendar.time)
        now.add(
            Calendar.HOUR,
            SharedPrefsUtils.getInt("reminder_time_plan_hour", 8)
        )
        now.add(
            Calendar.MINUTE,
            SharedPrefsUtils.getInt("reminder_time_plan_minute", 0)
        )

        val monday2 = Calendar.getInstance()
        monday2.time = DateUtils.secondsToDate(
            DateUtils.getSecondTimestampTwo().toString()
        )
        monday2.firstDayOfWeek = Calendar.MONDAY

        // Same window as in initView: 27 minus the start date's DAY_OF_WEEK, from 20 to 26. The
        // inclusive loop covers start plus one through start plus resultDays plus one.
        val resultDays = 27 - monday2.get(Calendar.DAY_OF_WEEK)

        for (day in 0..resultDays) {
            // Advanced before matching, so no event is added on the start day itself.
            now.add(Calendar.DAY_OF_MONTH, 1)
            now.get(Calendar.DAY_OF_WEEK)

            // Same three weekday numbering modes as in initView, chosen by time_format_week.
            val todayofWeek = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                now.firstDayOfWeek = Calendar.SUNDAY
                now.get(Calendar.DAY_OF_WEEK) % 7 + 2
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                now.get(Calendar.DAY_OF_WEEK) % 7 + 1
            } else {
                now.get(Calendar.DAY_OF_WEEK) - 1
            }

            val todayTime = now.time

            val indexOfWeek = SharedPrefsUtils.getInt("time_format_week", 1)
            LogUtils.d(
                "\u8f93\u51faday22===" + todayofWeek + "+" + todayTime + "+" + indexOfWeek
            )

            LogUtils.d(
                "\u8f93\u51faday22==\$+" + isSelectTuesday + "++" + isSelectWednesday + "+" + isSelectFriday + "+" + isSelectThursday + "+" + isSelectSaturday + "+" + isSelectMonday + "+" + isSelectSunday
            )

            // For a matching selected day, an event titled plan_running_day with planText as its
            // description is added from now for 300000 ms, five minutes. The first
            // PlanReminderCallback argument differs from branch to branch, and now is passed along
            // with it.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                if (isSelectSunday && todayofWeek == 3) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(12, now)
                    )
                }
                if (isSelectSaturday && todayofWeek == 2) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(14, now)
                    )
                }
                if (isSelectMonday && todayofWeek == 4) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(13, now)
                    )
                }
                if (isSelectTuesday && todayofWeek == 5) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(13, now)
                    )
                }
                if (isSelectWednesday && todayofWeek == 6) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(14, now)
                    )
                }
                if (isSelectThursday && todayofWeek == 7) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(15, now)
                    )
                }
                if (isSelectFriday && todayofWeek == 8) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(14, now)
                    )
                }
            }
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                if (isSelectSunday && todayofWeek == 2) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(14, now)
                    )
                }
                if (isSelectSaturday && todayofWeek == 1) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(15, now)
                    )
                }
                if (isSelectMonday && todayofWeek == 3) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(10, now)
                    )
                }
                if (isSelectTuesday && todayofWeek == 4) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(11, now)
                    )
                }
                if (isSelectWednesday && todayofWeek == 5) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(10, now)
                    )
                }
                if (isSelectThursday && todayofWeek == 6) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(10, now)
                    )
                }
                if (isSelectFriday && todayofWeek == 7) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(11, now)
                    )
                }
            }
            // As in initView, a time_format_week outside 0 to 2 adds no events.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 2) {
                if (isSelectSunday && todayofWeek == 0) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(12, now)
                    )
                }
                if (isSelectSaturday && todayofWeek == 6) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(11, now)
                    )
                }
                if (isSelectMonday && todayofWeek == 1) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(11, now)
                    )
                }
                if (isSelectTuesday && todayofWeek == 2) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(12, now)
                    )
                }
                if (isSelectWednesday && todayofWeek == 3) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(13, now)
                    )
                }
                if (isSelectThursday && todayofWeek == 4) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(12, now)
                    )
                }
                if (isSelectFriday && todayofWeek == 5) {
                    SysCalendarUtils.getInstance().addCalendarEvent(
                        mActivity,
                        OSportApplication.getContext().resources.getString(R.string.plan_running_day),
                        planText,
                        now.timeInMillis,
                        now.timeInMillis + 300000,
                        PlanReminderCallback(13, now)
                    )
                }
            }
        }

    }

    /**
     * Removes the plan's calendar events for the next 28 days
     */
    fun scheduleRunningDays() {
        val selectDaysTimes = SharedPrefsUtils.getInt("select_weeks_date", 0)
        val isSelectSunday = isWeekBitSet(0, selectDaysTimes)
        val isSelectMonday = isWeekBitSet(1, selectDaysTimes)
        val isSelectTuesday = isWeekBitSet(2, selectDaysTimes)
        val isSelectWednesday = isWeekBitSet(3, selectDaysTimes)
        val isSelectThursday = isWeekBitSet(4, selectDaysTimes)
        val isSelectFriday = isWeekBitSet(5, selectDaysTimes)
        val isSelectSaturday = isWeekBitSet(6, selectDaysTimes)
        // calendar starts from training_start_time read as milliseconds. now is then set from
        // DateUtils.getDayStart of calendar's time, and unlike in scheduleCalendarReminders no
        // reminder hour or minute is added to now.
        val calendar = Calendar.getInstance()
        Calendar.getInstance()
        val now = Calendar.getInstance()
        // Events are removed relative to training_start_time, which scheduleCalendarReminders
        // reads in seconds through getSecondTimestampTwo.
        calendar.time = DateUtils.getDayStart(
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
        )
        calendar.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
        calendar.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))
        LogUtils.d(
            "\u8f93\u51fagetSecondTimestampTwo=" + SharedPrefsUtils.getLong("training_start_time", 0L) + "+" + calendar.time
        )
        now.time = DateUtils.getDayStart(calendar.time)
        LogUtils.d(
            "\u8f93\u51faday22==\$+" + isSelectTuesday + "++" + isSelectWednesday + "+" + isSelectFriday + "+" + isSelectThursday + "+" + isSelectSaturday + "+" + isSelectMonday + "+" + isSelectSunday
        )
        // 28 passes cover start plus one through start plus 28, which includes every day that
        // scheduleCalendarReminders can reach, at most start plus 27.
        for (day in 0 until 28) {
            now.add(Calendar.DAY_OF_MONTH, 1)
            // Four deletions per day: one with the current planText and one for each of the three
            // texts initView can pick, so events are targeted whichever goal level created them.
            // Each deletion gets its own CalendarDeleteCallback code, 8 to 11.
            SysCalendarUtils.getInstance().deleteCalendarEvent(
                mActivity,
                ResourceUtils.getString(R.string.plan_running_day),
                planText,
                now.timeInMillis,
                CalendarDeleteCallback(8)
            )
            SysCalendarUtils.getInstance().deleteCalendarEvent(
                mActivity,
                ResourceUtils.getString(R.string.plan_running_day),
                ResourceUtils.getString(R.string.plan_competitive_content1),
                now.timeInMillis,
                CalendarDeleteCallback(9)
            )
            SysCalendarUtils.getInstance().deleteCalendarEvent(
                mActivity,
                ResourceUtils.getString(R.string.plan_running_day),
                ResourceUtils.getString(R.string.plan_beginner_content2),
                now.timeInMillis,
                CalendarDeleteCallback(10)
            )
            SysCalendarUtils.getInstance().deleteCalendarEvent(
                mActivity,
                ResourceUtils.getString(R.string.plan_running_day),
                ResourceUtils.getString(R.string.plan_beginner_content1),
                now.timeInMillis,
                CalendarDeleteCallback(11)
            )
        }
    }


    /**
     * Reloads this month's totals for the current sport model when the base class triggers its
     * lazy load.
     */
    override fun lazyLoadData() {
        loadMonthDistance(sportModel)
    }


    /**
     * Posts sport_date_null on the EventBus when the month text is tapped.
     */
    private fun onDateNullClick(vie_layout: View) {
        val event = EventMessage()
        event.message = "sport_date_null"
        EventBus.getDefault().post(event)
    }

    /**
     * Explains location use in a CommonDialog; OK requests fine location only, and Cancel
     * dismisses the dialog.
     */
    fun showLocationDialog() {
        val requiredCalculationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val dialog = getDialog(
            OSportApplication.getContext().resources.getString(R.string.use_location),
            OSportApplication.getContext().resources.getString(R.string.location_tip)
        )
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onOkClick() {
                // Only fine location is requested, and StartSportEventHandler handles both the
                // go-to-settings prompt and the result.
                requestPermissions(requiredCalculationPermissions)
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
        dialog.show(parentFragmentManager, "showLocationDialog")


    }

    /**
     * Consultar kilómetros del mes
     */
    fun loadMonthDistance(sportModel: Int) {
        // The sum covers this model's records from the start of this month (time is in seconds);
        // the last-record query has no date condition.
        val resIsSucc = DatabaseManager.db.query(
            SportModel::class,
            "model == $0 AND time >= $1",
            sportModel, DateUtils.getFirstDayOfMonth(Date()).time / 1000
        ).find().toMutableList()

        // deviceType 1 records of the same model, with no time filter. The last element of the
        // returned list supplies distanceTotal, and an empty result leaves distanceTotal
        // unchanged.
        val results = DatabaseManager.db.query(
            SportModel::class,
            "model == $0 AND deviceType == $1",
            sportModel, 1
        ).find().toMutableList()

        if (!results.isEmpty()) {
            distanceTotal = results.last().distance.toDouble()
        }

        // Sums the distance of this month's records, skipping deviceType 2 and keeping every other
        // type. The result replaces monthDistance rather than adding to it.
        var carlorie = 0.0
        for (item in resIsSucc) {
            if (item.deviceType == 2) {
                continue
            }

            carlorie += item.distance

        }
        monthDistance = carlorie

    }

    /**
     * Picks the card for sportModel and fills the free-sport texts. Models 1 to 6 map to titles,
     * 100 switches to the plan card or the setup card depending on initialize_plan, and any other
     * value keeps the walking title.
     */
    fun updateSportTypeView() {
        var title: String = ResourceUtils.getString(R.string.sport_type_walk)
        // Default layout state before the when: setup card hidden and sport card shown. Only model
        // 100 changes it.
        mBind.planSetupLayout.visibility = View.GONE
        mBind.sportLayout.visibility = View.VISIBLE

        when (sportModel) {
            1 -> title = ResourceUtils.getString(R.string.sport_type_walk)
            2 -> title = ResourceUtils.getString(R.string.sport_type_run)
            3 -> title = ResourceUtils.getString(R.string.sport_type_runindoor)
            4 -> title = ResourceUtils.getString(R.string.sport_type_hiking)
            5 -> title = ResourceUtils.getString(R.string.sport_type_cross_run)
            6 -> title = ResourceUtils.getString(R.string.sport_type_cycing)
            // Plan mode shows the plan card only after initialize_plan is set, and refreshes it
            // through updatePlanView. Without it, the setup card replaces both other cards.
            100 -> {
                if (SharedPrefsUtils.getBoolean("initialize_plan", false)) {
                    mBind.planLayout.visibility = View.VISIBLE
                    mBind.sportLayout.visibility = View.GONE
                    mBind.planSetupLayout.visibility = View.GONE
                    updatePlanView()
                } else {
                    mBind.planSetupLayout.visibility = View.VISIBLE
                    mBind.sportLayout.visibility = View.GONE
                    mBind.planLayout.visibility = View.GONE
                    mBind.planLayout.visibility = View.GONE
                }

            }

        }

        // Reads CURR_UNIT again instead of the unitIndex field, which was fixed at construction,
        // so an event_change_unit refresh picks up a new unit.
        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            // In kilometre mode a zero monthDistance triggers the same two queries as
            // loadMonthDistance, so the card can fill before lazyLoadData has run.
            if (monthDistance == 0.0) {
                val results = DatabaseManager.db.query(
                    SportModel::class,
                    "model == $0 AND deviceType == $1",
                    sportModel, 1
                ).find().toMutableList()

                if (!results.isEmpty()) {
                    distanceTotal = results.last().distance.toDouble()
                }

                val resIsSucc = DatabaseManager.db.query(
                    SportModel::class,
                    "model == $0 AND time >= $1",
                    sportModel, DateUtils.getFirstDayOfMonth(Date()).time / 1000
                ).find().toMutableList()
                var carlorie = 0.0
                for (item in resIsSucc) {
                    if (item.deviceType == 2) {
                        continue
                    }
                    carlorie += item.distance

                }
                monthDistance = carlorie

            }


            // If the month is still empty, the last-distance figure is cleared too, so in
            // kilometre mode the card shows zeros.
            if (monthDistance == 0.0) {
                distanceTotal = 0.0
            }
            mBind.recentText.text =
                OSportApplication.getContext().resources.getString(R.string.gpssport_lasttime)

            mBind.gpssportThismonth.text =
                OSportApplication.getContext().resources.getString(R.string.gpssport_thismonth) + " " + title + " " + CommonUtils.formatNumber(
                    monthDistance.toFloat(), "00.00"
                ) + " " + OSportApplication.getContext().resources.getString(R.string.kmdistanceunit)
            mBind.gpssportDistance.text = CommonUtils.formatNumber(distanceTotal.toFloat(), "00.00")
            mBind.tvSportUnit.text = OSportApplication.getContext().resources.getString(R.string.kmdistanceunit)

        } else {
            // The imperial branch neither re-queries nor clears distanceTotal; it only converts
            // both figures with 0.6213712 before formatting.
            mBind.recentText.text =
                ResourceUtils.getString(R.string.gpssport_lasttime)
            mBind.gpssportThismonth.text =
                ResourceUtils.getString(R.string.gpssport_thismonth) + " " + title + " " + CommonUtils.formatNumber(
                    (monthDistance * 0.6213712f).toFloat(), "00.00"
                ) + " " + ResourceUtils.getString(R.string.imdistanceunit)
            mBind.gpssportDistance.text = CommonUtils.formatNumber(
                (distanceTotal * 0.6213712f).toFloat(), "00.00"
            )
            mBind.tvSportUnit.text = ResourceUtils.getString(R.string.imdistanceunit)


        }

    }


    /**
     * Fills the plan card texts and checks whether the plan has run past its window. When it has,
     * it resets the reminder settings and either removes the calendar events or asks for calendar
     * permission.
     */
    fun updatePlanView() {
        // The sync text's %s placeholder receives planText, so the goal text set in initView must
        // already be in place.
        mBind.tvPlanSync.text =
            OSportApplication.getContext().resources.getString(R.string.plan_sync_calendar_content)
                .replace("%s", planText)

        // Applies the mile factor to totalDistance on each call while unitIndex is 1;
        // tvPlanDistance is not written here.
        if (unitIndex == 1) {
            totalDistance *= 0.6213712f
        }

        mBind.sportPlanProgressBar.max = 100

        // Days from the plan start, read in seconds through getSecondTimestampTwo, up to now.
        val round = DateUtils.daysBetween(
            DateUtils.secondsToDate(DateUtils.getSecondTimestampTwo().toString()), Date()
        )
        // Negative values are shown as day 1.
        val failTime = if (round < 0L) {

            1L
        } else {
            round.toLong()
        }


        val monday8 = Calendar.getInstance()
        monday8.time = DateUtils.secondsToDate(
            DateUtils.getSecondTimestampTwo().toString()
        )
        monday8.firstDayOfWeek = Calendar.MONDAY

        // resultDays is 28 minus DAY_OF_WEEK, so it ranges from 21 to 27. For a Wednesday start
        // (4) it is 24; five days in with progressValue 41, successTime reads 5/24 41%.
        val resultDay = monday8.get(Calendar.DAY_OF_WEEK)
        val resultDays =
            28 - resultDay
        val successTime = "$failTime/${resultDays} $progressValue%"
        // The plan ends in the check below once failTime exceeds this. With a Wednesday start the
        // window is 24 days, so day 25 ends it.
        val uncompletedDay = resultDays

        // Once the elapsed days pass the window, the plan ends. The reminder switch goes off, the
        // reminder time returns to 8:00, the setup card is shown, and the calendar events are
        // removed if calendar access is granted. With no plan set up there is nothing to end.
        if (failTime > uncompletedDay && SharedPrefsUtils.getBoolean("initialize_plan", false)) {

            SharedPrefsUtils.put(false, "setting_switch_time_plan")
            SharedPrefsUtils.put(false, "setting_switch_time_plan")
            SharedPrefsUtils.put(8, "reminder_time_plan_hour")
            SharedPrefsUtils.put(0, "reminder_time_plan_minute")
            mBind.planLayout.visibility = View.GONE
            mBind.planSetupLayout.visibility = View.VISIBLE

            // If either read or write access is denied,
            // the user is sent to the permission request instead, and both the events and
            // setting_switch_plan stay as they are.
            if (ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_DENIED
            ) {

                // Denied access first shows the drive_syning_error toast, and then the calendar
                // permission request is made.
                val drive_syning_error =
                    OSportApplication.getContext().resources.getString(R.string.drive_syning_error)
                showToast(drive_syning_error)

                checkPermissionState()
            } else {
                // With both permissions granted, the events are deleted before setting_switch_plan
                // is turned off.
                scheduleRunningDays()
                SharedPrefsUtils.put(false, "setting_switch_plan")
            }

        }

        // The %s placeholder of the plan_completed_day string receives successTime.
        val completed =
            OSportApplication.getContext().resources.getString(R.string.plan_completed_day).replace(
                "%s", successTime
            )


        mBind.completedText.text = completed


    }


    /** The start button and menu entry: location is asked for first; the permission handler then opens the sport screen. */
    fun startPlan() = requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    /**
     * Chooses GpsSportActivityHms when HmsManager reports isHmsAvailable, and GpsSportActivity
     * otherwise. Plan mode 100 becomes running mode 2 in the field itself, and the model then goes
     * both into the intent extra model and into SportManager.
     */
    fun startSportActivity() {
        var gpsSportIntent = Intent(activity, GpsSportActivity::class.java)
        if (HmsManager.getInstance().isHmsAvailable) {
            gpsSportIntent = Intent(activity, GpsSportActivityHms::class.java)
        }
        if (sportModel == 100) {
            sportModel = 2
        }
        gpsSportIntent.putExtra("model", sportModel)
        SportManager.getInstance().setSportModel(sportModel)
        startActivity(gpsSportIntent)
    }

    /**
     * Wraps PermissionX. A new StartSportEventHandler bound to this fragment handles the
     * go-to-settings step, and another handles the final result.
     */
    fun requestPermissions(requiredCalculationPermissions: Array<String>) {
        PermissionX.init(this)
            .permissions(requiredCalculationPermissions.toList())
            .onForwardToSettings(StartSportEventHandler(this))
            .request(StartSportEventHandler(this))

    }

    /**
     * Refreshes the device views on resume. The heart-rate views are shown only when a BLE device
     * is connected and supports heart rate, and the connect prompt is shown only when nothing is
     * connected.
     */
    override fun viewResume() {
        // Today's heart-rate records for the device whose mac the settings manager holds.
        val hrModels = HealthRecordQuery.getHeartRatesForDay(
            com.dradanor.orunningplus.manager.AccountManager.getSettingsManager().getDevice().mac,
            Date(), false
        )

        if (BleDeviceManager.getInstance().isConnected()) {
            // When a device is connected but has no heart-rate support, the heart-rate views keep
            // whatever visibility they had.
            if (SharedPrefsUtils.getBoolean(
                    "device_support_hr",
                    false
                )
            ) {
                mBind.tvHeartRate.visibility = View.VISIBLE
                mBind.ivHeartRate.visibility = View.VISIBLE
            }
            mBind.tvConnectDevice.visibility = View.GONE
        } else {
            mBind.tvHeartRate.visibility = View.GONE
            mBind.ivHeartRate.visibility = View.GONE
            mBind.tvConnectDevice.visibility = View.VISIBLE
        }
        // Uses the first record returned for today. The text is set even while the views are
        // hidden, so it is ready when a device connects.
        if (SharedPrefsUtils.getBoolean(
                "device_support_hr",
                false
            ) and !hrModels.isEmpty()
        ) {
            mBind.tvHeartRate.text =
                "${hrModels.first().heartRate} ${getString(R.string.today_bpm_oneup)}"
        }

    }

    /**
     * Applies theme colours from the base class getters. Each block runs only when its colour
     * string is non-empty, so an unset theme keeps the layout's own colours.
     */
    fun applyTheme() {

        // The close and finish icons are tinted with the nav image colour, with white as the
        // fallback for an empty value.
        if (getnavImageColor1() != "") {
            val sportTextColor = getnavImageColor1()
            mBind.close.setColorFilter(
                if (sportTextColor != "" && !TextUtils.isEmpty(sportTextColor)) Color.parseColor(
                    sportTextColor
                ) else Color.WHITE
            )
            val finishTextColor = getnavImageColor1()
            mBind.btnFinish.setColorFilter(
                if (finishTextColor != "" && !TextUtils.isEmpty(finishTextColor)) Color.parseColor(
                    finishTextColor
                ) else Color.WHITE
            )

        }


        // Everything in this block depends on the nav background colour being set, including the
        // plan text colours, the navigation view and the header.
        if (getNavBackColor1() != "") {
            mBind.wfooter.setBackgroundColor(CommonUtils.parseColor(getNavBackColor1()))
            mBind.sportLayout.setBackgroundColor(CommonUtils.parseColor(getNavBackColor1()))
            mBind.planSetupLayout.setBackgroundColor(CommonUtils.parseColor(getNavBackColor1()))
            mBind.llGuijl.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.round.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.completedText.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.month.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.finishedTime.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.timeunit.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvPlanDistance.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvPlanDistanceUnit.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvPlanDuration.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.averageSpeed.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvPlanSpeed.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.averageSpeedKm.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvPlanSync.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.llPlanCard.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))


            // Both entries of the colour list use the theme's main colour.
            val checkedColor = CommonUtils.parseColor(getThemeColor()?.mainColor)
            val navigationViewStatesColor = ResourceUtils.createColorStateList(
                intArrayOf(
                    checkedColor,
                    CommonUtils.parseColor(getThemeColor()?.mainColor)
                )
            )

            mBind.bNav.itemTextColor = navigationViewStatesColor
            mBind.bNav.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))


            // Two background colours make a left-to-right gradient for the square and, outside
            // plan mode, for the running header image. Otherwise the first colour is used, with
            // extra handling for the babyblue, white and black theme names.
            if (getBackGroundColorLists()?.size == 2) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColor(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColor(
                            getBackGroundColorLists()?.get(1)
                        )
                    )
                )

                if (sportModel != 100) {
                    mBind.runningButtomTitle.setImageDrawable(gradient)
                }

                mBind.square.background = gradient
            } else {

                // The babyblue theme tints the header image with the first background colour.
                if (getThemeColor()?.themeName == "babyblue") {
                    mBind.runningButtomTitle.setColorFilter(
                        CommonUtils.parseColor(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
                // Outside the white theme, a dark theme puts the first background colour behind
                // the header image.
                if (getThemeColor()?.themeName != "white" && isDarkBg) {
                    mBind.runningButtomTitle.setBackgroundColor(
                        CommonUtils.parseColor(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
                if (getThemeColor()?.themeName == "black") {
                    mBind.runningButtomTitle.setImageResource(R.drawable.map_black)
                    // In the black theme, one package name also gets a solid background behind the
                    // map image.
                    if (packageName == "com.dradanor.tikkers") {
                        mBind.runningButtomTitle.setBackgroundColor(
                            CommonUtils.parseColor(
                                getBackGroundColorLists()?.get(0)
                            )
                        )
                    }

                }

                mBind.square.setBackgroundColor(
                    CommonUtils.parseColor(
                        getBackGroundColorLists()?.get(0)
                    )
                )

            }
        }


        // The sport card text colours change only on a dark theme or when IS_NIGHT is set.
        if (getglobalTextColor1() != "" && (isDarkBg || isNight)) {
            mBind.gpssportDistance.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.gpssportThismonth.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.recentText.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvConnectDevice.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvSportUnit.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvSportTitle.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))

        }
    }


    /**
     * Builds a permission list by SDK level and checks each entry, then asks for calendar read and
     * write through requestPermissions.
     */
    fun checkPermissionState() {
        LogUtils.d("permissionStateTip: \u68c0\u6d4b\u6743\u9650")
        val permissionList = PermissionConfig.BASE_PERMISSIONS.toMutableList()

        // FOREGROUND_SERVICE is added from Android 9 and Bluetooth scan and connect from Android
        // 12. From Android 13 on, notifications are added and the two external storage permissions
        // are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionList.add(Manifest.permission.FOREGROUND_SERVICE)
        }
        permissionList.add(Manifest.permission.ANSWER_PHONE_CALLS)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            permissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        for (s in permissionList) {
            ContextCompat.checkSelfPermission(mActivity, s)
        }

        // The result goes to StartSportEventHandler, like every other request this fragment makes
        // through requestPermissions.
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
            )
        )
    }


    /**
     * Only request code 1 with result code 1 and non-null data refreshes the strip.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("requestCode $requestCode   resultCode $resultCode  data $data")
        if (requestCode == 1 && 1 == resultCode && data != null) {
            data.getIntArrayExtra("result")
            // Re-reads SPORT_MODEL because sportModelList was fixed at construction; the selection
            // flag follows the current sportModel.
            val modelList =
                SharedPrefsUtils.getString("SPORT_MODEL", "2:1:4:6:5").split(":").map { it.toInt() }
            sportTypeList.clear()
            for (intValue in modelList) {
                sportTypeList.add(SportTypeBean(intValue, intValue == sportModel))
            }
            // The same list object is refilled, so a full data-set change notice is enough for the
            // adapter.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus(this)
    }

    override fun onStart() {
        super.onStart()
        // Registers again on every start, while unregistering happens only in onDestroyView.
        registerEventBus(this)
        // The banner's delayed task starts here and is stopped in onStop.
        mBind.bannerView.executeDelayedTask()
    }

    override fun onStop() {
        super.onStop()
        mBind.bannerView.stop()
    }


    /**
     * Handles GPS signal and unit-change messages on the main thread. Other messages are ignored
     * here and may be handled by onEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        val message = eventMessage.message
        if (message == "UPDATE_TYPE_GPS_COUNT") {
            // data must be an Int for this message, or the cast throws.
            val count = eventMessage.data as Int
            LogUtils.d("\u63a5\u6536\u536b\u661f\u6570\u91cf $count ")
            val icon: Drawable
            // More than 30 satellites gives the strong icon, 21 to 30 medium, 11 to 20 weak and 10
            // or fewer none; for example 25 gives the medium icon.
            if (count > 30)
                icon = ContextCompat.getDrawable(OSportApplication.getContext(), R.drawable.gps_strong)!!
            else if (count > 20)
                icon = ContextCompat.getDrawable(OSportApplication.getContext(), R.drawable.gps_medium)!!
            else if (count > 10)
                icon = ContextCompat.getDrawable(OSportApplication.getContext(), R.drawable.gps_weak)!!
            else
                icon = ContextCompat.getDrawable(OSportApplication.getContext(), R.drawable.gps_no)!!

            mBind.gps.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        } else if (message == "event_change_unit") {
            // Redraws the free-sport card so that distances use the newly chosen unit.
            updateSportTypeView()
        }
    }

    /**
     * Second subscriber for the same message type: event_initialize swaps the setup card for the
     * plan card, and event_sport_view_resume reruns viewResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        val message = eventMessage.message
        if (message == "event_initialize") {
            mBind.planLayout.visibility = View.VISIBLE
            mBind.planSetupLayout.visibility = View.GONE
        } else if (message == "event_sport_view_resume") {
            viewResume()
        }
    }

    companion object {
        /**
         * Tests one bit of a mask by shifting the value right by bitIndex and comparing the lowest
         * bit with 1. For 5 (binary 101), bits 0 and 2 are set and bit 1 is not, so in the weekday
         * mask Sunday and Tuesday are selected.
         */
        @JvmStatic
        fun isWeekBitSet(bitIndex: Int, value: Int): Boolean {
            return (value shr bitIndex) and 0x01 == 1
        }
    }


}
