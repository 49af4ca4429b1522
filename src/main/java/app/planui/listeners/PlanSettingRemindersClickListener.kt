/*
 * Turns a press on the plan reminder screen into preference writes and device calendar changes.
 * The reminder time already stored in SharedPrefsUtils is compared with the hour and minute the
 * activity holds; only a difference starts the calendar work, which also reads
 * training_start_time, select_weeks_date and time_format_week from the same preferences. That work
 * runs two passes in order: one deletes events at the stored time on each of the 28 days after the
 * plan start, and one walks forward from the start day at the picked time, adding a five-minute
 * reminder on every day whose weekday bit is set. All calendar calls go through
 * DateUtils.getCalendarReminderHelper() with empty callbacks, so the listener never learns their
 * outcome. The activity's isCheck, default_value_hour and default_value_minute are written back
 * only after both passes, and then the screen closes.
 */
package app.planui.listeners

import android.view.View
import app.helpers.SharedHelpers
import res.StringRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CalendarCallback
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Calendar

/**
 * Handles both buttons of the plan reminder settings screen. Mode 0 closes without saving. Any
 * other mode saves the switch, hour and minute, and when the time changed it removes the plan's
 * calendar events at the old time before adding new ones.
 */
class PlanSettingRemindersClickListener(
    private val activity: PlanSettingRemindersActivity,
    private val mode: Int // 0=Cancel, otherwise Ok
) : View.OnClickListener {

    /**
     * The delete pass never consults the mask, so an absent or zero select_weeks_date changes only
     * which reminders the add pass creates, not which events get deleted.
     */
    companion object {
        /**
         * This is the weekday mask used when select_weeks_date has never been stored.
         */
        private val DEFAULT_VALUE = 0x0 // 默认值
    }

    /**
     * The clicked view is not read; the outcome depends only on the mode fixed at construction and
     * on what the activity and the preferences hold at the moment of the click.
     */
    override fun onClick(v: View) {
        // Only 0 counts as cancel; every other mode, not just 1, takes the save path.
        when (mode) {
            // Nothing is written on this path, so the hour, minute and switch picked on the screen
            // are not stored anywhere and the calendar is left untouched.
            0 -> activity.finish()
            else -> {

                // These are the values saved by an earlier OK; the activity's default_value_hour
                // and default_value_minute carry the newly picked time, since those are what get
                // saved at the end. The calendar branch depends only on the time and never on
                // activity.isCheck, which is only saved.
                val time1 = SharedPrefsUtils.getInt("reminder_time_plan_hour",8)
                // Example: stored 8 and 0 with 08:30 picked gives time1 8 and time2 0, and the
                // minute mismatch sends control into the calendar branch; picking 08:00 again
                // skips it.
                val time2 =  SharedPrefsUtils.getInt("reminder_time_plan_minute",0)
                // Calendar events are reworked only when the hour or minute differs from the
                // stored one. Toggling only the enabled switch reaches just the saves below. The
                // defaults 8 and 0 are the same ones used to build startTime, so an unset
                // preference compares as 08:00.
                if (time1 == activity.default_value_hour && time2 == activity.default_value_minute){
                }else{
                    // select_weeks_date is read as a weekday mask, bit by bit at positions 0 to 6.
                    // When the key is absent, DEFAULT_VALUE is used.
                    val timeInt = SharedPrefsUtils.getInt("select_weeks_date", DEFAULT_VALUE)
                    // These first-pass bits only feed the debug string built below; the add pass
                    // checks its own copies, read again after the deletions.
                    val isPositionZeroSet = PlanSettingRemindersActivity.isBitSet(0, timeInt)
                    val isPositionOneSet = PlanSettingRemindersActivity.isBitSet(1, timeInt)
                    val isPositionTwoSet = PlanSettingRemindersActivity.isBitSet(2, timeInt)
                    val isPositionThreeSet = PlanSettingRemindersActivity.isBitSet(3, timeInt)
                    val isPositionFourSet = PlanSettingRemindersActivity.isBitSet(4, timeInt)
                    val isPositionFiveSet = PlanSettingRemindersActivity.isBitSet(5, timeInt)
                    val isPositionSixSet = PlanSettingRemindersActivity.isBitSet(6, timeInt)

                    // Only the day of this parsed start date matters further on, because
                    // toDayStart drops its time of day before any hours are added.
                    val startCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()

                    val simpleDateFormat = DateFormats.fullDateTime

                    // 解析开始时间并设置到 calendar 中
                    startCalendar.time = DateUtils.parseDate(
                        SharedPrefsUtils.getLong(
                            "training_start_time",
                            0
                        ).toString()
                    )

                    // Logs the raw stored start value next to the current time, to compare the
                    // two.
                    AppLogger.logDebug("输出getSecondTimestampTwo=${SharedPrefsUtils.getLong("training_start_time", 0)}+${SharedHelpers.nowMillis()}")

                    // 复制开始时间到 endCalendar 并增加28天
                    endCalendar.time = startCalendar.time
                    endCalendar.add(Calendar.DATE, 28)

                    // This uses the stored hour and minute. They still hold the previous reminder
                    // time here, because the new values are saved only after this block, so the
                    // deletions target events at the old time. The saves below have to stay after
                    // this loop. For example, the start day at 00:00 plus 8 h and 0 min gives
                    // 08:00.
                    val startTime = Calendar.getInstance()
                    // Midnight of the start day is the base for the delete pass, so a stored 7 and
                    // 45 puts every deletion at 07:45 on its day.
                    startTime.time = DateUtils.toDayStart(startCalendar.time)
                    // Calendar.add treats HOUR and HOUR_OF_DAY alike as a shift by whole hours, so
                    // a stored 20 lands at 20:00 on the start day, not at 08:00 PM of some other
                    // reading.
                    startTime.add(
                        Calendar.HOUR,
                        SharedPrefsUtils.getInt("reminder_time_plan_hour", 8)
                    )
                    // Calendar.add carries over into the next field, so a stored minute above 59
                    // would roll into the hour: 8 h plus 75 min gives 09:15.
                    startTime.add(
                        Calendar.MINUTE,
                        SharedPrefsUtils.getInt("reminder_time_plan_minute", 0)
                    )
                    // The builder gets bits 2, 3, 5, 4, 6 and 1 in that order after a fixed
                    // prefix; bit 0 is not appended here but passed alongside the builder in the
                    // next call.
                    val day22 = StringBuilder("输出day22==\$+")

                    day22.append(isPositionTwoSet).append("++")
                        .append(isPositionThreeSet).append("+")
                        .append(isPositionFiveSet).append("+")
                        .append(isPositionFourSet).append("+")
                        .append(isPositionSixSet).append("+")
                        .append(isPositionOneSet).append("+")
                    com.jieli.component.utils.ComponentUtilsAliases.A(day22, isPositionZeroSet)

                    // startTime is moved forward before its first use, so days 1 through 28 after
                    // the start day are cleared and the start day itself never is. Each day gets
                    // four deletions, one per description text, so an event created under any of
                    // those texts at that time is removed.
                    for (i in 0 until 28) {
                        // 每次循环增加一天
                        startTime.add(Calendar.DATE, 1)

                        // Worked example: a start on the 1st at a stored 08:00 issues deletions at
                        // 08:00 on the 2nd through the 29th, four per day, 112 calls in all. This
                        // first call matches on the activity's planText as the description, with
                        // plan_running_day as the title.
                        DateUtils.getCalendarReminderHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getAppString(StringRes.plan_running_day),
                            activity.planText,
                            startTime.timeInMillis, object : CalendarCallback {
                                // The result is ignored. A failed deletion neither stops the loop
                                // nor blocks the saves below.
                                override fun onSuccess() {}
                                override fun onFailure() {

                                }

                            })
                        // Same title and the same instant as the call above, with the competitive
                        // plan's first content text as the description.
                        DateUtils.getCalendarReminderHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getAppString(StringRes.plan_running_day),
                            ShareUtils.getAppString(StringRes.plan_competitive_content1),
                            startTime.timeInMillis,
                            object : CalendarCallback {
                                override fun onSuccess() {}
                                override fun onFailure() {

                                }

                            })
                        // Same title and instant again, this time with the beginner plan's second
                        // content text.
                        DateUtils.getCalendarReminderHelper().deleteCalendarEvent(
                            activity, ShareUtils.getAppString(StringRes.plan_running_day), ShareUtils.getAppString(
                                StringRes.plan_beginner_content2), startTime.timeInMillis,
                            object : CalendarCallback {
                                override fun onSuccess() {}
                                override fun onFailure() {

                                }

                            })
                        // The last of the four deletions for this day uses the beginner plan's
                        // first content text; the loop then moves startTime on by one day.
                        DateUtils.getCalendarReminderHelper().deleteCalendarEvent(
                            activity, ShareUtils.getAppString(StringRes.plan_running_day), ShareUtils.getAppString(
                                StringRes.plan_beginner_content1), startTime.timeInMillis,
                            object : CalendarCallback {
                                override fun onSuccess() {}
                                override fun onFailure() {

                                }  })

                    }
                    // The mask and the start time are read again for the add pass. Nothing in
                    // between writes them, so both passes see the same values.
                    val timeInt1 = SharedPrefsUtils.getInt("select_weeks_date", DEFAULT_VALUE)
                    // Worked example: with bits 1, 3 and 5 set (Monday, Wednesday, Friday) and a
                    // plan that starts on a Sunday, the add pass covers Monday through the
                    // Saturday four weeks later and creates twelve reminders, four for each of
                    // those weekdays.
                    val isPositionZeroSet1 = PlanSettingRemindersActivity.isBitSet(0, timeInt1)
                    val isPositionOneSet1 = PlanSettingRemindersActivity.isBitSet(1, timeInt1)
                    val isPositionTwoSet1 = PlanSettingRemindersActivity.isBitSet(2, timeInt1)
                    val isPositionThreeSet1 = PlanSettingRemindersActivity.isBitSet(3, timeInt1)
                    val isPositionFourSet1 = PlanSettingRemindersActivity.isBitSet(4, timeInt1)
                    val isPositionFiveSet1 = PlanSettingRemindersActivity.isBitSet(5, timeInt1)
                    val isPositionSixSet1 = PlanSettingRemindersActivity.isBitSet(6, timeInt1)

                    // Parsed the same way as startCalendar, from the same unchanged key; it only
                    // seeds the day that startTime1 starts from.
                    val startCalendar1 = Calendar.getInstance()
                    val endCalendar1 = Calendar.getInstance()

                    val simpleDateFormat1 = DateFormats.fullDateTime

                    // 解析开始时间并设置到 calendar 中
                    startCalendar1.time = DateUtils.parseDate(
                        SharedPrefsUtils.getLong(
                            "training_start_time",
                            0
                        ).toString()
                    )

                    endCalendar1.time = startCalendar1.time
                    endCalendar1.add(Calendar.DATE, 28)

                    // A fresh calendar is needed because startTime has already moved 28 days ahead
                    // in the delete loop. It begins on the start day at the newly picked time, so
                    // the first reminder lands on the day after the start.
                    val startTime1 = Calendar.getInstance()
                    // Example: the start day's midnight plus a picked 06:30 gives 06:30 on the
                    // start day, and the loop's first step moves it to 06:30 on the next day
                    // before any reminder is added.
                    startTime1.time = DateUtils.toDayStart(startCalendar1.time)
                    // As in the delete pass, adding HOUR shifts by whole hours from midnight, so a
                    // picked 18 gives 18:00.
                    startTime1.add(
                        Calendar.HOUR,
                        activity.default_value_hour
                    )
                    // Both adds start from midnight, so the time of day inside training_start_time
                    // has no effect on when the reminders fire.
                    startTime1.add(
                        Calendar.MINUTE,
                        activity.default_value_minute
                    )

                    // Logs the weekday bits that drive the add pass, in the same order as the
                    // earlier log.
                    AppLogger.logDebug(StringBuilder("输出day22==\$+")
                        .append(isPositionTwoSet1).append("++")
                        .append(isPositionThreeSet1).append("+")
                        .append(isPositionFiveSet1).append("+")
                        .append(isPositionFourSet1).append("+")
                        .append(isPositionSixSet1).append("+")
                        .append(isPositionOneSet1).append("+")
                        .append(isPositionZeroSet1).toString())

                    // This is another read of training_start_time. Only its weekday is used, to
                    // size the add loop.
                    val calendar = Calendar.getInstance()
                    // Read from the same key as startCalendar1 with no write in between, so this
                    // weekday is the weekday of the day startTime1 starts from, which is what lets
                    // the window end on a Saturday.
                    calendar.time = DateUtils.parseDate(
                        SharedPrefsUtils.getLong(
                            "training_start_time",
                            0
                        ).toString()
                    )
                    calendar.firstDayOfWeek = Calendar.MONDAY
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) whatever firstDayOfWeek is
                    // set to, so this value is 20 to 26 and the loop below covers 21 to 27 days.
                    // The last day reached is start + (28 - DAY_OF_WEEK), so the add window always
                    // ends on a Saturday. A Sunday start gives 27 days, a Monday start 26 and a
                    // Saturday start 21. It never reaches past the 28 days cleared above.
                    val loopIterations = 27 - calendar[Calendar.DAY_OF_WEEK]

                    // Example: a Wednesday start has DAY_OF_WEEK 4, so loopIterations is 23 and
                    // the loop runs 24 times, from Thursday (start + 1) through Saturday (start +
                    // 24).
                    for (i in 0..loopIterations) {
                        // 每次循环增加一天
                        startTime1.add(Calendar.DATE, 1)

                        // startTime1 has already been moved on for this iteration, so this is the
                        // weekday of the day being scheduled, not of the start day.
                        var dayOfWeek1 = startTime1[Calendar.DAY_OF_WEEK]
                        // For time_format_week 0 the value is shifted up by one, giving Sunday 2
                        // through Saturday 8. The checks in that branch therefore compare against
                        // constants one day later than their names: Calendar.MONDAY matches a
                        // Sunday and 8 matches a Saturday. Setting firstDayOfWeek changes neither
                        // DAY_OF_WEEK nor the date arithmetic.
                        dayOfWeek1 = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                            // 设置周日为一周的第一天
                            startTime1.firstDayOfWeek = Calendar.SUNDAY
                            // Example: a Tuesday reads DAY_OF_WEEK 3 and becomes 4, which equals
                            // Calendar.WEDNESDAY, the constant that the bit 2 check in this branch
                            // compares against.
                            startTime1[Calendar.DAY_OF_WEEK] + 1
                        } else if (SharedPrefsUtils.getInt(
                                "time_format_week",
                                1
                            ) == 1
                        ) {
                            // For time_format_week 1 the platform value is kept as it is, Sunday 1
                            // through Saturday 7.
                            startTime1[Calendar.DAY_OF_WEEK]
                        } else {
                            // Any other value also keeps the raw weekday; of those values, only 2
                            // has a branch below that uses it.
                            startTime1[Calendar.DAY_OF_WEEK]
                        }

                        // With the shift, bit 0 is Sunday, bits 1 to 5 are Monday to Friday and
                        // bit 6 is Saturday. This is the same mapping the branch for 1 reaches
                        // with unshifted values.
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                            // time_format_week is read from the preferences again for every branch
                            // test on every day; nothing in the loop writes it, so for the whole
                            // pass the same single branch runs, or none.
                            if (isPositionZeroSet1) {
                                if (dayOfWeek1 == Calendar.MONDAY) {
                                    // Each reminder spans 300000 ms, five minutes from its start,
                                    // e.g. 08:00 to 08:05. Only one weekday check can match per
                                    // iteration, so a day gets at most one reminder.
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                         activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            // The result is ignored. A failed add does not stop
                                            // the loop or the saves below.
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 6 in this branch needs 8, the shifted Saturday; the day-of-week
                            // constants stop at SATURDAY, which is 7, so a literal is compared
                            // here.
                            if (isPositionSixSet1) {
                                if (dayOfWeek1 == 8) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                         activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 1 is Monday here: a Monday reads 2, shifted to 3, which is the
                            // value of Calendar.TUESDAY.
                            if (isPositionOneSet1) {
                                if (dayOfWeek1 == Calendar.TUESDAY) {
                                    // The reminder starts at startTime1's current instant, e.g.
                                    // 06:30 on a Monday, and ends at 06:35 on the same day.
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }

                            // Bit 2 is Tuesday: 3 shifted to 4, the value of Calendar.WEDNESDAY.
                            if (isPositionTwoSet1) {
                                if (dayOfWeek1 == Calendar.WEDNESDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 3 is Wednesday: 4 shifted to 5, the value of Calendar.THURSDAY.
                            if (isPositionThreeSet1) {
                                if (dayOfWeek1 == Calendar.THURSDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,

                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 4 is Thursday: 5 shifted to 6, the value of Calendar.FRIDAY.
                            if (isPositionFourSet1) {
                                if (dayOfWeek1 == Calendar.FRIDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                       activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 5 is Friday: 6 shifted to 7, the value of Calendar.SATURDAY. A
                            // real Saturday becomes 8 and is caught only by the bit 6 check above.
                            if (isPositionFiveSet1) {
                                if (dayOfWeek1 == Calendar.SATURDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }

                        }
                        // Unshifted values are used here: bit 0 is Sunday, bit 1 Monday, and so on
                        // up to bit 6 Saturday.
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                            // In this branch dayOfWeek1 is the platform's own value, so
                            // Calendar.SUNDAY, 1, really is a Sunday and no shift is involved.
                            if (isPositionZeroSet1) {
                                if (dayOfWeek1 == Calendar.SUNDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 6 matches Calendar.SATURDAY, 7; in branch 0 the same constant
                            // stands for Friday, because there every value was raised by one.
                            if (isPositionSixSet1) {
                                if (dayOfWeek1 == Calendar.SATURDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 1 matches a Monday, which reads 2.
                            if (isPositionOneSet1) {
                                if (dayOfWeek1 == Calendar.MONDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }

                            // Bit 2 matches a Tuesday, which reads 3.
                            if (isPositionTwoSet1) {
                                if (dayOfWeek1 == Calendar.TUESDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 3 matches a Wednesday, which reads 4.
                            if (isPositionThreeSet1) {
                                if (dayOfWeek1 == Calendar.WEDNESDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 4 matches a Thursday, which reads 5.
                            if (isPositionFourSet1) {
                                if (dayOfWeek1 == Calendar.THURSDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 5 matches a Friday, which reads 6; together with the six checks
                            // above, each weekday is tied to exactly one bit.
                            if (isPositionFiveSet1) {
                                if (dayOfWeek1 == Calendar.FRIDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                         activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }

                        }
                        // Bits 0 to 6 map to the same weekdays as in the branch for 1. A
                        // time_format_week other than 0, 1 or 2 adds no reminders, while the
                        // deletions above have still run.
                        if (SharedPrefsUtils.getInt(
                                "time_format_week",
                                1
                            ) == 2
                        ) {

                            // Branch 2 repeats branch 1's checks call for call; its dayOfWeek1
                            // comes from the final else above, the same unshifted value that
                            // branch 1 receives.
                            if (isPositionZeroSet1) {
                                if (dayOfWeek1 == Calendar.SUNDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 6 again matches a Saturday at 7, as in branch 1.
                            if (isPositionSixSet1) {
                                if (dayOfWeek1 == Calendar.SATURDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 1 matches a Monday at 2, unchanged from branch 1.
                            if (isPositionOneSet1) {
                                if (dayOfWeek1 == Calendar.MONDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }

                            // Bit 2 matches a Tuesday at 3.
                            if (isPositionTwoSet1) {
                                if (dayOfWeek1 == Calendar.TUESDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                            // Bit 3 matches a Wednesday at 4.
                            if (isPositionThreeSet1) {
                                if (dayOfWeek1 == Calendar.WEDNESDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 4 matches a Thursday at 5.
                            if (isPositionFourSet1) {
                                if (dayOfWeek1 == Calendar.THURSDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                        activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {


                                            }
                                        })
                                }
                            }
                            // Bit 5 matches a Friday at 6, the last of the seven checks in this
                            // branch.
                            if (isPositionFiveSet1) {
                                if (dayOfWeek1 == Calendar.FRIDAY) {
                                    DateUtils.getCalendarReminderHelper().addCalendarReminder(activity,
                                        OSportApplication.context.getString(
                                            StringRes.plan_running_day),
                                         activity.planText,
                                        startTime1.timeInMillis,
                                        startTime1.timeInMillis + 300000,
                                        object : CalendarCallback {
                                            override fun onSuccess() {}
                                            override fun onFailure() {

                                            }
                                        })
                                }
                            }
                        }

                    }


                }

                // putValue takes the value first and the key second. These saves run for every
                // non-zero mode, whether or not the calendar was touched.
                SharedPrefsUtils.putValue(
                    activity.isCheck,
                    "setting_switch_time_plan"
                )
                // The hour is stored only after the calendar work, so the next OK compares against
                // it and the next delete pass targets it: saving 06:30 makes a later change to
                // 07:00 delete events at 06:30.
                SharedPrefsUtils.putValue(
                    activity.default_value_hour,
                    "reminder_time_plan_hour"
                )
                // With both keys written, a second OK with the same pick finds time1 and time2
                // equal to the picked values and skips the calendar branch entirely.
                SharedPrefsUtils.putValue(
                    activity.default_value_minute,
                    "reminder_time_plan_minute"
                )
                // All delete and add calls have been issued by now. Their callbacks do nothing, so
                // closing does not wait on them.
                activity.finish()
            }
        }
    }
}
