/*
 * Shows a four-week running plan. The screen takes its colors from the base activity's theme
 * values, then fills four seven-day lists and binds each list to its own adapter. initView sets
 * the order: theme styling, initData to create the lists, setupWeekPlans to overwrite every item
 * in place, then the week headings and adapters. setupWeekPlans reads several values from
 * SharedPrefsUtils: the training start time, the reminder hour and minute, the weekday bitmask
 * under select_weeks_date and the goal mode. A day becomes a training day when the bitmask bit for
 * its weekday is set. The fields goal and goalType are read once, when the activity object is
 * constructed, so preference changes made while it is open are not picked up.
 */
package com.dradanor.orunningplus.function.plan.detail

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.PlanDayItemBean
import com.dradanor.orunningplus.databinding.ActivityPlanDetailBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.toDate
import com.dradanor.orunningplus.utils.toDayStart
import com.dradanor.orunningplus.utils.toWeekStart
import java.util.Calendar
import java.util.Date

/**
 * Extends BaseActivity with ActivityPlanDetailBinding and reaches its views through mBind. The
 * four weekList fields are the state shared by initData, setupWeekPlans and the adapters created
 * in initView.
 */
class PlanDetailActivity: BaseActivity<ActivityPlanDetailBinding>() {

    companion object {
        /**
         * Shifts num right by bit and keeps the lowest bit, so the result is true exactly when
         * that bit is 1. Infix and binds tighter than ==, so the expression reads as ((num shr
         * bit) and 1) == 1. Example: for num 42 (binary 0101010), bit 1 gives true because 42 shr
         * 1 = 21, which is odd, and bit 0 gives false because 42 is even.
         */
        fun isBitSet(bit: Int, num: Int): Boolean {
            return (num shr bit) and 1 == 1
        }
    }


    private var goal = SharedPrefsUtils.getInt("CURR_UNIT", 0) // 当前单位

    /**
     * setupWeekPlans maps mode 0 to a sportDistance of 1, mode 1 to 3, and anything else to 5. The
     * default 0 therefore gives 1.
     */
    private val goalType = SharedPrefsUtils.getInt("select_weeks_km_goals", 0) // 目标模式

    /**
     * setupWeekPlans overwrites this before any item is filled, then copies it unchanged into all
     * 28 items, so rest days and training days show the same value.
     */
    private var sportDistance = 0 //默认

    /**
     * Each list must hold at least seven items before setupWeekPlans runs, because it writes
     * positions 0 to 6. Since the fields are lateinit, reading one before initData assigns it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var weekList1: ArrayList<PlanDayItemBean>
    private lateinit var weekList2: ArrayList<PlanDayItemBean>
    private lateinit var weekList3: ArrayList<PlanDayItemBean>
    private lateinit var weekList4: ArrayList<PlanDayItemBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_detail
    }

    /**
     * Styles the views first, then builds and fills the lists, then binds them. Each adapter is
     * constructed with a list that setupWeekPlans has already filled, so the fill must come before
     * the adapters are created.
     */
    override fun initView() {
        initToolbar(
            mBind.e,
            getString(R.string.plan_details),true
        )

        // Theme styling runs only when the theme has a global text color; otherwise every view
        // keeps the colors from its layout.
        if(getThemeColor()?.globalTextColor != null) {

            val isDarkMode = ThemeSettings.getInstance().isDarkMode()
            // The navigation and card colors are skipped only for the white theme in dark mode.
            // Every other combination applies them, including a non-white theme in dark mode and
            // the white theme in light mode.
            if(getThemeColor()?.themeName != "white" ||
                !isDarkMode) {
                
                // navTextColor goes to mBind.e.e and navBackColor to mBind.e.c, each converted
                // from its string by parseColorOrDefault.
                mBind.e.e.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))

                mBind.e.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))

                if(getThemeColor()?.navImageColor != null ) {
                    // The filter is set only when the theme defines navImageColor, so a theme
                    // without one leaves mBind.e.a without a color filter.
                    mBind.e.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                }

                // All four cards share homeCellBackColor, so a theme cannot color the weeks
                // differently.
                mBind.a.setCardBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))

                mBind.b.setCardBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))

                mBind.c.setCardBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))

                mBind.d.setCardBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
            }
            // These four views receive the week headings later in initView. They get the global
            // text color whatever the white and dark-mode check above decided.
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // With exactly two background colors, mBind.f gets a left-to-right gradient from the
            // first color to the second. A list of any other size falls through to the solid fill
            // below.
            if(getBackGroundColorLists() !=null && getBackGroundColorLists()!!.size == 2 ) {

                val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))


                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                mBind.f.setBackground(drawable)
            }else {
                // The solid fill uses the first background entry. getOrNull passes null when the
                // list is null or empty, which leaves the fallback to parseColorOrDefault. This
                // branch is skipped when globalTextColor is the empty string.
                if(getThemeColor()?.globalTextColor != ""){
                    mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.getOrNull(0)))
                }
            }

        }

        // initData must run first because it assigns the lateinit lists that setupWeekPlans writes
        // into. Swapping these two calls would throw.
        initData()
        // 初始化详情、天数、跑步天数
        setupWeekPlans()
        // Headings follow the string resource names: week 1 uses the adaptation string, weeks 2
        // and 3 share the promotion string, and week 4 uses the reinforcement string. Each is
        // prefixed with the week string and n/4.
        mBind.k.text = "${getString(R.string.week)} 1/4 ${getString(R.string.plan_adaptation_period)}"
        mBind.l.text = "${getString(R.string.week)} 2/4 ${getString(R.string.plan_promotion_period)}"
        mBind.m.text = "${getString(R.string.week)} 3/4 ${getString(R.string.plan_promotion_period)}"
        mBind.n.text = "${getString(R.string.week)} 4/4 ${getString(R.string.plan_reinforcement_period)}"
        // The lists go to mBind.g, h, i and j in order, matching headings k to n. Each one gets
        // its own adapter and its own new LinearLayoutManager.
        val planDayAdapter = PlanDayAdapter(R.layout.item_plan_day, weekList1)
        mBind.g.layoutManager = LinearLayoutManager(this)
        mBind.g.adapter = planDayAdapter

        val planDayAdapter2 = PlanDayAdapter(R.layout.item_plan_day, weekList2)
        val linearLayoutManager = LinearLayoutManager(this)
        mBind.h.layoutManager = linearLayoutManager
        mBind.h.adapter = planDayAdapter2


        val planDayAdapter3 = PlanDayAdapter(R.layout.item_plan_day, weekList3)
        mBind.i.layoutManager = LinearLayoutManager(this)
        mBind.i.adapter = planDayAdapter3

        val planDayAdapter4 = PlanDayAdapter(R.layout.item_plan_day, weekList4)
        mBind.j.layoutManager = LinearLayoutManager(this)
        mBind.j.adapter = planDayAdapter4
    }

    /**
     * Fills the 28 items in place, one seven-day block per list. For each day it stamps index and
     * date, resets isTrain to false, then sets it to true when the select_weeks_date bit for that
     * weekday is set. It also fetches sport records from the training start time up to three weeks
     * after the Monday of the start week, and only logs them here.
     */
    private fun setupWeekPlans() {
        Date()
        val kmUnit = getString(R.string.kmdistanceunit)
        val imUnit = getString(R.string.imdistanceunit)
        // Example: goalType 1 gives sportDistance 3. Any value other than 0 or 1, negatives
        // included, gives 5.
        if (goalType == 0) {
            sportDistance = 1
        } else if (goalType == 1) {
            sportDistance = 3
        } else {
            sportDistance = 5
        }


        val calendarHead = Calendar.getInstance()
        // The stored Long start time, defaulting to 0, is turned into its decimal string before
        // being passed to toDate.
        calendarHead.time = SharedPrefsUtils.getLong(
            "training_start_time",
            0).toString().toDate()
        // Setting firstDayOfWeek does not change DAY_OF_WEEK numbering, which stays Sunday = 1
        // through Saturday = 7.
        calendarHead.firstDayOfWeek = Calendar.MONDAY
        val day = calendarHead[Calendar.DAY_OF_WEEK]
        // Moves to the Monday of the start date's week. For a Thursday (5), the step is MONDAY (2)
        // minus 5 = -3 days. For a Sunday (1), the step is +1, which lands on the following Monday
        // rather than the one before. The time of day is kept.
        calendarHead.add(Calendar.DATE, calendarHead.firstDayOfWeek - day)
        // Three weeks on from that Monday becomes time2, the upper end of the record query.
        calendarHead.add(Calendar.DATE, 21)

        val time2 = calendarHead.time
        // The lower end of the range is the raw stored start time, not the Monday computed above.
        val weekSports = HealthRecordQuery.getSportModelsInRange(
            SharedPrefsUtils.getLong(
            "training_start_time",
            0).toString().toDate(), time2
        )
        // Each fetched record is written to the debug log with its distance truncated to an Int.
        // weekSports is not read again in this method.
        for (weekSport in weekSports) {
            weekSport.distance
            weekSport.duration
            weekSport.startTime
            GeoLogUtils.logDebug("视图数据weeksports= $weekSport +${weekSport.distance.toInt()} ")
        }
        // Bit n of this mask selects the weekday whose realDay is n: bit 0 is Sunday and bits 1 to
        // 6 are Monday to Saturday. Example: 42 (binary 0101010) sets bits 1, 3 and 5, so Mondays,
        // Wednesdays and Fridays become training days. The default 0 leaves every day with isTrain
        // false.
        val dateInt = SharedPrefsUtils.getInt("select_weeks_date", 0)
        val sunday = isBitSet(0, dateInt)
        val monday = isBitSet(1, dateInt)
        // The flag named today holds bit 2 and is matched against realDay 2, the day Calendar
        // numbers as TUESDAY.
        val today = isBitSet(2, dateInt)
        val wednesday = isBitSet(3, dateInt)
        val thursday = isBitSet(4, dateInt)
        val friday = isBitSet(5, dateInt)
        val saturday = isBitSet(6, dateInt)

        val calendarHead2 = Calendar.getInstance() // 训练开始时间
        val calendarFoot = Calendar.getInstance()
        val weekCalendar2 = Calendar.getInstance()
        val weekCalendar3 = Calendar.getInstance()
        val weekCalendar4 = Calendar.getInstance()
        val weekCalendar5 = Calendar.getInstance()
        // Starts from the same stored start time, shifted by the reminder hour and minute (8 and 0
        // when unset). That moment is then passed to toWeekStart to anchor all four blocks.
        calendarHead2.time = SharedPrefsUtils.getLong(
                "training_start_time",
                0).toString().toDate()
        // 提醒时间
        calendarHead2.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
        calendarHead2.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))
        weekCalendar2.time = calendarHead2.time

        // The value from toWeekStart is the base; blocks 2, 3 and 4 start 7, 14 and 21 days after
        // it. Calendar.setTime copies the instant, so advancing weekCalendar2 in the first loop
        // does not move the other calendars.
        weekCalendar2.time = calendarHead2.time.toWeekStart()
        weekCalendar3.time = weekCalendar2.time
        weekCalendar3.add(Calendar.DATE, 7) // 往后推七天

        weekCalendar4.time = weekCalendar3.time
        weekCalendar4.add(Calendar.DATE, 7)

        weekCalendar5.time = weekCalendar4.time
        weekCalendar5.add(Calendar.DATE, 7)

        calendarFoot.time = calendarHead2.time.toDayStart()

        calendarFoot.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
        calendarFoot.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))

        // The calendar is advanced before each read, so item 0 is the day after the base and item
        // 6 is seven days after it. If the base is a Sunday, items run from Monday (realDay 1) to
        // Sunday (realDay 0). Blocks join with no gap: the second block's first item is eight days
        // after the base, right after the first block's last item.
        for (i in 0..6) {
            weekCalendar2.add(Calendar.DATE, 1)
            val realDay = weekCalendar2[Calendar.DAY_OF_WEEK] - 1 // 所以从周日开始算 0代表周日
            weekList1[i].index = i
            weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
            weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的  + 1
            weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
            // Each item is reset to a rest day before any flag is checked, and all six fields are
            // written here. So no value from initData, and none from an earlier run, survives.
            weekList1[i].isTrain = false
            weekList1[i].sportDistance = sportDistance
            // At most one of the seven branches can match a given day, because each tests a
            // different realDay. The matching branch rewrites the same date values and only
            // changes isTrain to true. The net effect is that isTrain equals bit realDay of
            // dateInt.
            if (monday) {
                if (realDay == 1) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance

                }
            }

            if (today) {
                if (realDay == 2) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
            if (wednesday) {
                if (realDay == 3) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
            if (thursday) {
                if (realDay == 4) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
            if (friday) {
                if (realDay == 5) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
            if (saturday) {
                if (realDay == 6) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
            // Sunday is tested last, but as realDay 0 it can only match an item dated on a Sunday,
            // so the order of these branches does not change the result.
            if (sunday) {
                if (realDay == 0) {
                    weekList1[i].index = i
                    weekList1[i].year = (weekCalendar2.get(Calendar.YEAR))
                    weekList1[i].month = (weekCalendar2.get(Calendar.MONTH) + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList1[i].day = (weekCalendar2.get(Calendar.DAY_OF_MONTH))
                    weekList1[i].isTrain = true
                    weekList1[i].sportDistance = sportDistance
                }
            }
        }


        // Applies the first block's rules to weekCalendar3, which starts seven days after the
        // base. The log line prints the seven flags followed by realDay for each day.
        for (i in 0..6) {
            weekCalendar3.add(Calendar.DATE, 1)
            val realDay = weekCalendar3[Calendar.DAY_OF_WEEK] - 1 // 所以从周日开始算 0代表周日
            GeoLogUtils.logDebug(
                "输出sun && day222 == 1" +
                    "$monday$today$wednesday$thursday$friday$saturday$sunday" + "+" + realDay
            )
            weekList2[i].index = i
            weekList2[i].year = (weekCalendar3[Calendar.YEAR])
            weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1

            weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])

            weekList2[i].isTrain = false
            weekList2[i].sportDistance = sportDistance
            if (monday) {
                if (realDay == 1) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance

                }
            }

            if (today) {
                if (realDay == 2) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
            if (wednesday) {
                if (realDay == 3) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
            if (thursday) {
                if (realDay == 4) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
            if (friday) {
                if (realDay == 5) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
            if (saturday) {
                if (realDay == 6) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
            if (sunday) {
                if (realDay == 0) {
                    weekList2[i].index = i
                    weekList2[i].year = (weekCalendar3[Calendar.YEAR])
                    weekList2[i].month = (weekCalendar3[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList2[i].day = (weekCalendar3[Calendar.DAY_OF_MONTH])
                    weekList2[i].isTrain = true
                    weekList2[i].sportDistance = sportDistance
                }
            }
        }


        // The third block, built from weekCalendar4, starts fourteen days after the base. Its
        // reset-then-mark steps match the first block.
        for (i in 0..6) {
            weekCalendar4.add(Calendar.DATE, 1)
            val realDay = weekCalendar4[Calendar.DAY_OF_WEEK] - 1 // 所以从周日开始算 0代表周日
            weekList3[i].index = i
            weekList3[i].year = (weekCalendar4[Calendar.YEAR])
            weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1

            weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])

            weekList3[i].isTrain = false
            weekList3[i].sportDistance = sportDistance
            if (monday) {
                if (realDay == 1) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }

            if (today) {
                if (realDay == 2) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
            if (wednesday) {
                if (realDay == 3) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
            if (thursday) {
                if (realDay == 4) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
            if (friday) {
                if (realDay == 5) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
            if (saturday) {
                if (realDay == 6) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
            if (sunday) {
                if (realDay == 0) {
                    weekList3[i].index = i
                    weekList3[i].year = (weekCalendar4[Calendar.YEAR])
                    weekList3[i].month = (weekCalendar4[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList3[i].day = (weekCalendar4[Calendar.DAY_OF_MONTH])
                    weekList3[i].isTrain = true
                    weekList3[i].sportDistance = sportDistance
                }
            }
        }


        // The fourth block starts from weekCalendar5, 21 days after the base. Its last item falls
        // 28 days after the base, so the four lists cover 28 consecutive dates.
        for (i in 0..6) {
            weekCalendar5.add(Calendar.DATE, 1)
            val realDay = weekCalendar5[Calendar.DAY_OF_WEEK] - 1 // 所以从周日开始算 0代表周日
            weekList4[i].index = i
            weekList4[i].year = (weekCalendar5[Calendar.YEAR])
            weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1

            weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])

            // As in every block, sportDistance comes from the goalType mapping and is the same for
            // training and rest days.
            weekList4[i].isTrain = false
            weekList4[i].sportDistance = sportDistance
            if (monday) {
                if (realDay == 1) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance

                }
            }

            if (today) {
                if (realDay == 2) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
            if (wednesday) {
                if (realDay == 3) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
            if (thursday) {
                if (realDay == 4) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
            if (friday) {
                if (realDay == 5) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
            if (saturday) {
                if (realDay == 6) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
            if (sunday) {
                if (realDay == 0) {
                    weekList4[i].index = i
                    weekList4[i].year = (weekCalendar5[Calendar.YEAR])
                    weekList4[i].month = (weekCalendar5[Calendar.MONTH] + 1)// Calendar type 月是从0开始的（0代表1月） + 1
                    weekList4[i].day = (weekCalendar5[Calendar.DAY_OF_MONTH])
                    weekList4[i].isTrain = true
                    weekList4[i].sportDistance = sportDistance
                }
            }
        }
    }

    /**
     * Nothing is loaded here; this screen's data setup runs from initView through initData and
     * setupWeekPlans.
     */
    override fun initInfo() {

    }


    /**
     * Creates four separate lists of seven items, so each week has its own item objects.
     * setupWeekPlans overwrites index, year, month, day, isTrain and sportDistance of every item
     * before the adapters are built. Each list needs at least seven entries, or setupWeekPlans
     * throws IndexOutOfBoundsException.
     */
    override fun initData() {
        weekList1 = arrayListOf(
            PlanDayItemBean(0, 2022, 8, 22, true, 3),
            PlanDayItemBean(1, 2022, 8, 23, false, 3),
            PlanDayItemBean(2, 2022, 8, 24, true, 3),
            PlanDayItemBean(3, 2022, 8, 25, true, 3),
            PlanDayItemBean(4, 2022, 8, 26, false, 3),
            PlanDayItemBean(5, 2022, 8, 27, true, 3),
            PlanDayItemBean(6, 2022, 8, 28, true, 3)
        )
        weekList2 = arrayListOf(
            PlanDayItemBean(0, 2022, 8, 22, true, 3),
            PlanDayItemBean(1, 2022, 8, 23, false, 3),
            PlanDayItemBean(2, 2022, 8, 24, true, 3),
            PlanDayItemBean(3, 2022, 8, 25, true, 3),
            PlanDayItemBean(4, 2022, 8, 26, false, 3),
            PlanDayItemBean(5, 2022, 8, 27, true, 3),
            PlanDayItemBean(6, 2022, 8, 28, true, 3)
        )
        weekList3 = arrayListOf(
            PlanDayItemBean(0, 2022, 8, 22, true, 3),
            PlanDayItemBean(1, 2022, 8, 23, false, 3),
            PlanDayItemBean(2, 2022, 8, 24, true, 3),
            PlanDayItemBean(3, 2022, 8, 25, true, 3),
            PlanDayItemBean(4, 2022, 8, 26, false, 3),
            PlanDayItemBean(5, 2022, 8, 27, true, 3),
            PlanDayItemBean(6, 2022, 8, 28, true, 3)
        )
        weekList4 = arrayListOf(
            PlanDayItemBean(0, 2022, 8, 22, true, 3),
            PlanDayItemBean(1, 2022, 8, 23, false, 3),
            PlanDayItemBean(2, 2022, 8, 24, true, 3),
            PlanDayItemBean(3, 2022, 8, 25, true, 3),
            PlanDayItemBean(4, 2022, 8, 26, false, 3),
            PlanDayItemBean(5, 2022, 8, 27, true, 3),
            PlanDayItemBean(6, 2022, 8, 28, true, 3)
        )
    }

    /**
     * Clicks routed to this override are ignored.
     */
    override fun onClick(v: View) {
    }
}
