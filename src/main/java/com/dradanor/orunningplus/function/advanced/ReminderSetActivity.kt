/*
 * Lets the user set one reminder kind, chosen by the RemindType intent extra, for the current
 * account key. initView loads that kind's stored RemindModel row into the fields, fills the
 * labels, builds the hour, minute and interval lists, then adjusts them for the device type and
 * theme. The interval and time pickers write into duration, startHour, startMinute, endHour and
 * endMinute. The click on mBind.a.e copies those fields, upserts the row in Realm from a
 * GlobalScope coroutine, sends the matching HealthDataManager settings and finishes. An
 * UPDATE_TYPE_REMIND event reruns initView on the main thread, so every step there has to be safe
 * to repeat.
 */
package com.dradanor.orunningplus.function.advanced

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityReminderSetBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.res2String
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView

import app.database.RealmDatabase
import event.EventMessage
import io.realm.kotlin.ext.query
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import res.StringRes

import java.text.DecimalFormat
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

/**
 * State lives in mutable fields shared by initView, its click handlers and showOptionsPicker. The
 * handlers read those fields when they fire, not when they are registered, so later steps in
 * initView still reach them.
 */
class ReminderSetActivity : BaseActivity<ActivityReminderSetBinding>() {

    companion object {
        /** The row the screen's pickers start from when nothing was chosen yet. */
        const val defaultIndex = 0
    }

    /**
     * Stored as the type of kind 1's row; the save path looks up kind 1 by this type rather than
     * by remindType.
     */
    val firstRemindType = 1
    /**
     * Stored as the type of kind 8's row, which the save path looks up the same way.
     */
    private val secondRemindType = 2
    private val createTime = Date()


    /**
     * Switch state loaded from the stored row; it is only used to set mBind.c.f.isChecked, since
     * saving reads the switch itself.
     */
    var enabled = false
    /**
     * Interval in minutes. It stays 30 until a stored row or a picker choice replaces it, and a
     * save of 0 goes back to 30.
     */
    var duration = 30
    /**
     * Initial label texts; they agree with the default hour and minute fields below but are not
     * parsed from them.
     */
    val startTime = "00:00"
    val endTime = "23:59"
    /**
     * The four time fields also serve as picker row indices: hour h sits at index h of the hours
     * list and minute m at index m of the minutes list, so 07:30 opens the picker on rows 7 and
     * 30.
     */
    var startHour = 0
    var startMinute = 0
    var endHour = 23
    var endMinute = 59
    /**
     * The row last read by initView or by a save; the save coroutine assigns it off the main
     * thread.
     */
    var remindModel: RemindModel? = null
    private val unitH = OSportApplication.ctx.getString(StringRes.time_unit_h)
    private val unitMinute = OSportApplication.ctx.getString(StringRes.minuteshort)
    /**
     * Read from the intent in initView, 0 when the extra is missing; every branch in this class
     * keys on it.
     */
    var remindType = 0
    /**
     * These hold color resource ids until the end of initView replaces them with resolved color
     * ints. The pickers read them only when opened, so they get the resolved values.
     */
    private var primaryColor = ColorRes.colorPrimary
    private var dateTextColor = ColorRes.white_date_text_color


    /**
     * Read once when the activity is created; initView reads the device type again into
     * currentDevice for its later checks.
     */
    val deviceType = HealthDataManager.getDeviceType()


    /**
     * Sent as a fixed 100, next to 50, in the heart rate and blood pressure device calls.
     */
    val maxValue = 100
    /**
     * Written unchanged into every row this screen saves.
     */
    val weekRepeat = "1111111"


    override fun initInfo() {
    }

    override fun initData() {
    }

    /**
     * Runs once at setup and again on each UPDATE_TYPE_REMIND event. Setting a listener again
     * replaces the earlier one, and fields that no stored row overwrites keep their current
     * values.
     */
    override fun initView() {
        remindType = intent.getIntExtra("RemindType", 0)

        // Labels start from the field defaults and are overwritten below when a stored row exists.
        mBind.c.i.text = "$duration $unitMinute"
        mBind.c.o.text = startTime
        mBind.c.h.text = endTime

        mBind.a.e.text = StringRes.reminders_save.res2String()

        // Everything the handler needs is copied into locals first, so the coroutines write the
        // values as they were at the tap, even if the fields change afterwards.
        mBind.a.e.setOnClickListener {
            var remindType = remindType
            var bleMac = HealthDataManager.getCurrentAccountKey()
            // The switch's current state is saved here, not the enabled field.
            var remind = mBind.c.f.isChecked
            var duration = duration
            var weekRepeat = weekRepeat
            var startHour = startHour
            var startMinute = startMinute
            var endHour = endHour
            var endMinute = endMinute
            var type = 0
            // A zero interval falls back to 30 minutes, the same as the field default.
            if (duration == 0) {
                duration = 30
            }

            // Every kind other than 1 and 8 keeps type 0, which sends it to the lookup by
            // remindType below.
            if (remindType == 1) {
                type = firstRemindType
            }
            if (remindType == 8) {
                type = secondRemindType
            }

            // round the interval up to the next half hour step
            var intervalTime = duration
            // Only values strictly between two multiples of 30 from 30 to 240 move. For example 45
            // becomes 60 and 100 becomes 120, while 30, 90, anything below 31 and anything above
            // 239 stay as they are.
            if (intervalTime in 31..59) {
                intervalTime = 60
            } else if (intervalTime in 61..89) {
                intervalTime = 90
            } else if (intervalTime in 91..119) {
                intervalTime = 120
            } else if (intervalTime in 121..149) {
                intervalTime = 150
            } else if (intervalTime in 151..179) {
                intervalTime = 180
            } else if (intervalTime in 181..209) {
                intervalTime = 210
            } else if (intervalTime in 211..239) {
                intervalTime = 240
            }

            // Kinds 1, 8 and 2 share this path; kinds 1 and 8 are looked up by their mapped type,
            // while kind 2 and the kinds in the else branch are looked up by the kind they store
            // (remindType; their type is 0).
            if (remindType == 1 || remindType == 8 || remindType == 2) {
                // GlobalScope is not tied to the activity, so the write still runs after finish()
                // at the end of the handler; nothing waits for it or reports a failure.
                GlobalScope.launch {
                    // The lookup finds the kind's reminder row (remind 1; alarms are the rows with
                    // remind 0) whatever its switch, which is stored as enabled; without one a new
                    // row is copied in.
                    remindModel = if (type != 0) {
                        val where = "bleMac == $0 AND type == $1 AND remind == $2"
                        RealmDatabase.db.query<RemindModel>(
                                where,
                                *arrayOf<Any>(bleMac, type, 1)
                        ).find().firstOrNull()
                    } else {
                        val where = "bleMac == $0 AND remind == $1 AND remindType == $2"
                        RealmDatabase.db.query<RemindModel>(
                                where,
                                *arrayOf<Any>(bleMac, 1, remindType)
                        ).find().firstOrNull()
                    }
                    // findLatest resolves the queried row again inside the write transaction,
                    // because only that live copy can be changed. If the row has been deleted in
                    // the meantime, nothing is written.
                    if (remindModel != null) {
                        remindModel?.let {
                            RealmDatabase.db.write {
                                if (findLatest(it) != null) {
                                    findLatest(it)?.apply {
                                        this.bleMac = bleMac
                                        this.remindType = remindType
                                        this.enabled = remind
                                        this.duration = duration
                                        this.intervalTime = intervalTime
                                        this.startHour = startHour
                                        this.startMinute = startMinute
                                        this.endHour = endHour
                                        this.endMinute = endMinute
                                        this.weekRepeat = weekRepeat
                                    }
                                }
                            }
                        }
                    } else {
                        // The new row takes the same snapshot values as the update above, passed
                        // by position, with zeros in the remaining places.
                        RealmDatabase.db.write {
                            copyToRealm(
                                RemindModel(
                                    bleMac,
                                    remindType,
                                    type,
                                    remind,
                                    duration,
                                    0,
                                    0, 0,
                                    0,
                                    0,
                                    0,
                                    intervalTime,
                                    startHour,
                                    startMinute,
                                    endHour,
                                    endMinute,
                                    weekRepeat
                                )
                            )
                        }
                    }
                }
            } else {
                // Every other kind is matched on remindType, the same way as kind 2 above.
                GlobalScope.launch {
                    val where = "bleMac == $0 AND remind == $1 AND remindType == $2"
                    remindModel = RealmDatabase.db.query<RemindModel>(
                            where,
                        *arrayOf<Any>(bleMac, 1, remindType)
                    ).find().firstOrNull()
                    // Same update-or-insert as the branch above, using the same snapshot.
                    if (remindModel != null) {
                        remindModel?.let {
                            RealmDatabase.db.write {
                                if (findLatest(it) != null) {
                                    findLatest(it)?.apply {
                                        this.bleMac = bleMac
                                        this.remindType = remindType
                                        this.enabled = remind
                                        this.duration = duration
                                        this.intervalTime = intervalTime
                                        this.startHour = startHour
                                        this.startMinute = startMinute
                                        this.endHour = endHour
                                        this.endMinute = endMinute
                                        this.weekRepeat = weekRepeat
                                    }
                                }
                            }
                        }
                    } else {
                        RealmDatabase.db.write {
                            copyToRealm(
                                RemindModel(
                                    bleMac,
                                    remindType,
                                    type,
                                    remind,
                                    duration,
                                    if (remindType == 1) maxValue else 0,
                                    0, 0,
                                    if (remindType == 1) 50 else 0,
                                    0,
                                    0,
                                    intervalTime,
                                    startHour,
                                    startMinute,
                                    endHour,
                                    endMinute,
                                    weekRepeat
                                )
                            )
                        }
                    }
                }
            }
            // Device settings follow, one branch per kind. They run right after the coroutine is
            // launched, not after the row is written. None of them reads the start or end time
            // fields, so picked times reach only the stored row. Kinds 3, 9 and 10 have no branch
            // here and are only stored.
            if (remindType == 8) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_BLOOD, remind)
                // When on, kind 8 stores the string 5 as its blood pressure interval but sends the
                // device the rounded intervalTime, so a picked 45 goes out as 60. When off, it
                // sends 0.
                if (remind) {
                    // 设置5分钟血压提醒
                    HealthDataManager.saveBpInterval((5).toString())
                    HealthDataManager.configRemindBloodPressure(intervalTime)
                } else {
                    // 关闭血压提醒
                    HealthDataManager.configRemindBloodPressure(0)
                }
            } else if (remindType == 0) {
                // Kind 0 stores the unrounded duration; its device call passes only the switch and
                // fixed numbers.
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_FIT_SITTING, remind)
                HealthDataManager.saveRemindDurationFit(duration)

                if (remind) {
                    HealthDataManager.configRemindSportReminder(true, 0, 23, 59, 1, 2)
                } else {
                    HealthDataManager.configRemindSportReminder(false, 0, 23, 59, 0, 0)
                }
            } else if (remindType == 1) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_HEART_RATE, remind)
                // Kind 1 sends the unrounded duration, so unlike kind 8 a picked 45 goes out as
                // 45.
                HealthDataManager.saveHeartDuration(duration)
                if (remind) {
                    HealthDataManager.configRemindHeartReminder(
                        true,
                        duration,
                        0,
                        0,
                        23,
                        59,
                        maxValue,
                        50
                    )
                } else {
                    // The off call still sends duration, with 100 and 50 written directly instead
                    // of through maxValue.
                    HealthDataManager.configRemindHeartReminder(
                        false,
                        duration,
                        0,
                        0,
                        23,
                        59,
                        100,
                        50
                    )
                }
            } else if (remindType == 2) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_WATER, remind)
                // Kind 2 stores its duration through the same saveRemindDurationFit call as kind
                // 0, but sends the rounded intervalTime to the device.
                HealthDataManager.saveRemindDurationFit(duration)
                if (remind) {
                    HealthDataManager.configRemindWater(
                        true,
                        0,
                        0,
                        intervalTime,
                        23,
                        59
                    )
                } else {
                    HealthDataManager.configRemindWater(
                        false,
                        0,
                        0,
                        intervalTime,
                        23,
                        59
                    )
                }
            } else if (remindType == 6) {
                // Kind 6 sends only the switch and fixed times.
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_DISTURB, remind)
                if (remind) {
                    HealthDataManager.configRemindDisturb(true, 0, 0, 23, 59)
                } else {
                    HealthDataManager.configRemindDisturb(false, 0, 0, 23, 59)
                }
            } else if (remindType == 13) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_BLOOD_PRESSURE, remind)
                if (remind) {
                    // On DEVICE_OPLAYER, the one-argument call comes first (65535 when on, 0 when
                    // off). The full call then runs for every device type.
                    if (deviceType == "DEVICE_OPLAYER") {
                        HealthDataManager.configRemindBloodPressure(65535)
                    }
                    HealthDataManager.configRemindBloodPressure(
                        true,
                        duration,
                        maxValue,
                        50,
                        0,
                        0,
                        23,
                        59
                    )
                } else {
                    if (deviceType == "DEVICE_OPLAYER") {
                        HealthDataManager.configRemindBloodPressure(0)
                    }
                    // The off call uses the shorter overload, without maxValue and 50.
                    HealthDataManager.configRemindBloodPressure(
                        false,
                        duration,
                        0,
                        0,
                        23,
                        59
                    )
                }
            } else if (remindType == 11) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_BLOOD_SUGAR, remind)
                if (remind) {
                    HealthDataManager.configRemindBloodSugar(
                        true,
                        duration,
                        0,
                        0,
                        23,
                        59
                    )
                } else {
                    HealthDataManager.configRemindBloodSugar(
                        false,
                        duration,
                        0,
                        0,
                        23,
                        59
                    )
                }
            } else if (remindType == 12) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_SPO2, remind)
                if (remind) {
                    HealthDataManager.configRemindSpo2(true, duration, 0, 0, 23, 59)
                } else {
                    HealthDataManager.configRemindSpo2(false, duration, 0, 0, 23, 59)
                }
            } else if (remindType == 14) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_HRV, remind)
                if (remind) {
                    HealthDataManager.configRemindHRV(true, 0, 0, 23, 59)
                } else {
                    HealthDataManager.configRemindHRV(false, 0, 0, 23, 59)
                }
            } else if (remindType == 15) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_STRESS, remind)
                // Kind 15 stores duration as its stress value and sends it unchanged.
                HealthDataManager.saveStressValue(duration)
                if (remind) {
                    HealthDataManager.configRemindStress(true, duration, 0, 0, 23, 59)
                } else {
                    HealthDataManager.configRemindStress(false, duration, 0, 0, 23, 59)
                }
            } else if (remindType == 16) {
                HealthDataManager.saveCurrentDeviceRemindSwitch(REMIND_WAKEUP, remind)
                if (remind) {
                    HealthDataManager.configRemindWake(
                        true,
                        0,
                        0,
                        duration.toString(),
                        23,
                        59
                    )
                } else {
                    HealthDataManager.configRemindWake(
                        false,
                        0,
                        0,
                        duration.toString(),
                        23,
                        59
                    )
                }
            }
            // The activity closes on every save, including kinds that have no device branch.
            finish()
        }

        // Shows mBind.c.b only while the switch is on. The listener is registered before the
        // stored state is applied below, so that assignment can trigger it.
        mBind.c.f.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBind.c.b.visibility = View.VISIBLE
            } else {
                mBind.c.b.visibility = View.GONE
            }
        }

        // The kind's reminder row (remind == 1) is loaded, with its switch (enabled); without one
        // the screen opens with the field defaults: not enabled, 30 minutes, 00:00 to 23:59.
        val currentMac = HealthDataManager.getCurrentAccountKey()
        val remindModels = RealmDatabase.db.query<RemindModel>(
                "bleMac == $0 AND remind == $1 AND remindType == $2",
            currentMac, 1, remindType
        ).find()
        var currentDevice = HealthDataManager.getDeviceType()
        // Kind 8 on DEVICE_MELRITEC hides mBind.c.c.
        if (remindType == 8 && currentDevice == "DEVICE_MELRITEC") {
            mBind.c.c.visibility = View.GONE
        }

        if (remindModels.isNotEmpty()) {
            remindModel = remindModels.first()
            LogTags.test("显示提醒信息   ", remindModel)
            remindModel?.let {
                enabled = it.enabled
                startHour = it.startHour
                endHour = it.endHour
                // Kind 0 keeps whatever its minute fields already hold (0 and 59 on first load).
                // For example, a row running 08:15 to 20:45 first loads as 08:00 to 20:59.
                if (remindType != 0) {
                    startMinute = it.startMinute
                    endMinute = it.endMinute
                }
                duration = it.duration
            }
            mBind.c.f.isChecked = enabled
            val packageName = DateUtils.getPackageName(OSportApplication.ctx)


            // On DEVICE_OPLAYER the kind 1 interval shown is capped at 60, or at 120 for the
            // com.dradanor.msmartfit package, so a stored 90 shows as 60. The stored row keeps its
            // value until the next save.
            if (remindType == 1 && deviceType == "DEVICE_OPLAYER") {
                if (packageName != "com.dradanor.msmartfit") {
                    if (duration > 60) {
                        duration = 60
                    }
                } else {
                    if (duration > 120) {
                        duration = 120
                    }
                }
            }
            mBind.c.i.text = "$duration $unitMinute"
            // DecimalFormat with 00 pads to two digits, so hour 7 and minute 5 show as 07:05.
            val format = DecimalFormat("00")
            mBind.c.o.text = format.format(startHour) + ":" + format.format(startMinute)
            mBind.c.h.text = format.format(endHour) + ":" + format.format(endMinute)
            mBind.c.a.visibility = View.VISIBLE
            // This runs after isChecked is set, so it overrides the switch listener: with a stored
            // row, mBind.c.b starts hidden even when the row is enabled, and mBind.c.a is shown.
            mBind.c.b.visibility = View.GONE
        }



        var title = ""
        // Sets the title and a few visibility changes per kind. Kinds 8 and 14 share the
        // setting_healthy title, and any kind not listed keeps an empty title.
        if (remindType == 0) {
            if (deviceType == "DEVICE_CRP") {
                mBind.c.n.visibility = View.VISIBLE
            }
            title = getString(StringRes.settings_sedentary)
        } else if (remindType == 1) {
            title = getString(StringRes.settings_hr)
        } else if (remindType == 2) {
            title = getString(StringRes.settings_drinking)
        } else if (remindType == 3) {
            // Kind 3 hides mBind.c.c and shows mBind.c.g.
            mBind.c.c.visibility = View.GONE
            mBind.c.g.visibility = View.VISIBLE
            title = getString(StringRes.settings_disturb)
        } else if (remindType == 6) {
            title = getString(StringRes.settings_temp)
        }else if(remindType  == 8){
            title = getString(StringRes.setting_healthy)
        } else if (remindType == 9) {
            title = getString(StringRes.reminders_medicine)
        } else if (remindType == 10) {
            title = getString(StringRes.reminders_meeting)
        }else if (remindType == 11) {
            title =StringRes.settings_bloodglucose.res2String()
        }else if (remindType == 12) {
            title =StringRes.settings_bloodoxygen.res2String()
        }else if (remindType == 13) {
            title =StringRes.settings_bloodpressure.res2String()
        }else if (remindType == 15) {
            title =StringRes.settings_stress_automonitor.res2String()
        }else if (remindType == 14) {
            title =StringRes.setting_healthy.res2String()
        }else if (remindType == 16) {
            mBind.c.c.visibility = View.GONE
            title =StringRes.settings_wake_up.res2String()
        }


        // The seconds list holds the interval choices, labelled in minutes: 30 to 120 in steps of
        // 10 for com.dradanor.msmartfit, 10 to 60 otherwise.
        val hours = mutableListOf<String>()
        // The hour and minute lists are zero padded, so each entry's index equals its value; the
        // time pickers' starting rows rely on this.
        val minutes = mutableListOf<String>()
        val seconds = mutableListOf<String>()
        if (packageName == "com.dradanor.msmartfit") {
            (3 until 13).forEach { seconds.add((it * 10).toString()) }
        } else {
            (1 until 7).forEach { seconds.add((it * 10).toString()) }
        }
        (0 until 60).forEach { minutes.add(if (it > 9) it.toString() else "0$it") }
        (0 until 24).forEach { hours.add(if (it > 9) it.toString() else "0$it") }

        mBind.c.j.text = title
        initToolbar(mBind.a, title, true)

        // This local shadows the companion's defaultIndex; both start at 0. defaultSecondIndex
        // stays 0 and only fills the picker's unused second column.
        var defaultIndex = 0
        var defaultSecondIndex = 0
        val unitHour = getString(StringRes.time_unit_h)
        var unitM = getString(StringRes.minuteshort)
        // On DEVICE_OPLAYER kind 0, the minute column is emptied and its unit dropped. Both time
        // pickers then show hours only and store minute 0, and the interval label loses its unit
        // once a value is picked.
        if (deviceType == "DEVICE_OPLAYER" && remindType == 0) {
            unitM = ""
            minutes.clear()
        }
        // Initial picker position from the stored interval: on DEVICE_CRP it is duration / 60 - 1
        // (120 gives index 1), elsewhere the stored value's position in the list offered when the
        // picker opens, or 0 when it is not listed.
        remindModel?.let {
            val modelDuration = it.duration
            if (deviceType == "DEVICE_CRP") {
                defaultIndex = modelDuration / 60 - 1
            }
        }
        // The picker is built on every tap and reads seconds, the colors and the stored row at
        // that moment. The device blocks and theme colors further down therefore take effect, even
        // though they run after this listener is registered.
        mBind.c.i.setOnClickListener {
            // single column picker for the remind interval
            val durationPicker: OptionsPickerView<Any> = OptionsPickerBuilder(this) { options1, _, _, _ ->
                duration = seconds[options1].toInt()
                // The chosen label is parsed back into minutes; the label then uses unitM, which
                // is empty on DEVICE_OPLAYER kind 0.
                mBind.c.i.text = "$duration $unitM"
            }
                .setTitleColor(dateTextColor)
                .setSubmitColor(iconColor)
                .setCancelColor(iconColor)
                .setSubmitText(getString(StringRes.ok))
                .setCancelText(getString(StringRes.button_cancel))
                .setSelectOptions(if (deviceType == "DEVICE_CRP") defaultIndex else seconds.indexOf(remindModel?.duration.toString()).coerceAtLeast(0), defaultSecondIndex)
                .setLabels(unitM, null, null)
                .isCenterLabel(true)
                .setTextColorCenter(iconColor)
                .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
                .setTitleBgColor(primaryColor)
                .setBgColor(primaryColor)
                .build()
            // Only the first column is filled; the other two are null.
            durationPicker.setNPicker(seconds, null, null)
            durationPicker.show()
        }

        // Both time pickers get the same lists and units. The label text of mBind.c.k or mBind.c.l
        // becomes the title, pickerTag sends the result to the start or end fields, and the
        // current fields choose the starting rows.
        mBind.c.o.setOnClickListener {
            showOptionsPicker(mBind.c.k.text.toString(), 0, hours, minutes, startHour, startMinute, unitHour, unitM)
        }
        mBind.c.h.setOnClickListener {
            showOptionsPicker(mBind.c.l.text.toString(), 1, hours, minutes, endHour, endMinute, unitHour, unitM)
        }





        // The device type is read again here. The blocks below change visibility and replace the
        // contents of seconds, the same list the interval picker reads when tapped.
        currentDevice = HealthDataManager.getDeviceType()
        // DEVICE_OPLAYER kind 11 hides mBind.c.a.
        if (currentDevice == "DEVICE_OPLAYER" && remindType == 11) {
            mBind.c.a.visibility = View.GONE
        }



        if (currentDevice == "DEVICE_VEEPOO") {
            // DEVICE_VEEPOO hides mBind.c.a for kinds 1, 6, 13 and 11.
            if (remindType == 1||remindType == 6||remindType == 13||remindType == 11) {
                mBind.c.a.visibility = View.GONE
            }
        }

        // DEVICE_CRP hides mBind.c.a for kinds 1, 12, 13, 15 and 0. Kind 2 gets 60 to 240 in steps
        // of 60, which matches defaultIndex: a stored 180 gives 180 / 60 - 1 = 2, the row of 180.
        // Kinds 9 and 10 get 240, 360, 480 and 720.
        if (currentDevice == "DEVICE_CRP") {
            if (remindType == 1) {
                mBind.c.a.visibility = View.GONE
            }else if (remindType == 12) {
                mBind.c.a.visibility = View.GONE
            }else if (remindType ==13) {
                mBind.c.a.visibility = View.GONE
            }else if (remindType ==15) {
                mBind.c.a.visibility = View.GONE
            }else if (remindType ==0) {
                mBind.c.a.visibility = View.GONE
            }else if (remindType ==2) {
                seconds.clear()
                seconds.add("60")
                seconds.add("120")
                seconds.add("180")
                seconds.add("240")
                if(currentDevice != "DEVICE_CRP"){
                    mBind.c.e.visibility = View.GONE
                }
            }else if(remindType ==9||remindType ==10){
                seconds.clear()
                seconds.add("240")
                seconds.add("360")
                seconds.add("480")
                seconds.add("720")
            }
        }
        // DEVICE_CRP_RING hides mBind.c.d and mBind.c.e for every kind, and also mBind.c.c for
        // kind 6.
        if(currentDevice == "DEVICE_CRP_RING"){
            mBind.c.d.visibility = View.GONE
            mBind.c.e.visibility = View.GONE
            if(remindType == 6){
                mBind.c.c.visibility = View.GONE
            }
            seconds.clear()
            // Entries go in steps of 5 minutes, ring entries in all: 24 gives 5 to 120, and kind
            // 12's 6 gives 5, 10, 15, 20, 25 and 30.
            var ring = 24
            if(remindType == 12){
                ring = 6
            }
            for(i in 1..ring){
                seconds.add((i*5).toString())
            }
        }
        // DEVICE_ZH kind 2 resets duration and its label to 60 on every load, overriding the
        // stored value, and offers 60 to 240 in steps of 60.
        if (currentDevice == "DEVICE_ZH"&&remindType ==2) {
            duration = 60
            mBind.c.i.text = "$duration $unitM"
            seconds.clear()
            seconds.add("60")
            seconds.add("120")
            seconds.add("180")
            seconds.add("240")
        }
        // DEVICE_POINTER kinds 1 and 0 get the same list, 30 to 240 in steps of 30. These are
        // values the save handler's rounding leaves unchanged.
        if(currentDevice ==  "DEVICE_POINTER"){
            if(remindType ==1){
                seconds.clear()
                seconds.add("30")
                seconds.add("60")
                seconds.add("90")
                seconds.add("120")
                seconds.add("150")
                seconds.add("180")
                seconds.add("210")
                seconds.add("240")
            }else if(remindType ==0){
                seconds.clear()
                seconds.add("30")
                seconds.add("60")
                seconds.add("90")
                seconds.add("120")
                seconds.add("150")
                seconds.add("180")
                seconds.add("210")
                seconds.add("240")
            }

        }
        // Kinds 2 and 0 on DEVICE_MELRITEC offer 10 to 120 in steps of 10.
        if(currentDevice == "DEVICE_MELRITEC"){
            if(remindType ==2){
                seconds.clear()
                seconds.add("10")
                seconds.add("20")
                seconds.add("30")
                seconds.add("40")
                seconds.add("50")
                seconds.add("60")
                seconds.add("70")
                seconds.add("80")
                seconds.add("90")
                seconds.add("100")
                seconds.add("110")
                seconds.add("120")
            }else if (remindType ==0){
                seconds.clear()
                seconds.add("10")
                seconds.add("20")
                seconds.add("30")
                seconds.add("40")
                seconds.add("50")
                seconds.add("60")
                seconds.add("70")
                seconds.add("80")
                seconds.add("90")
                seconds.add("100")
                seconds.add("110")
                seconds.add("120")
            }
        }

        // DEVICE_YC offers 10 to 60 for every kind and hides mBind.c.d and mBind.c.e.
        if(currentDevice == "DEVICE_YC"){
            seconds.clear()
            seconds.add("10")
            seconds.add("20")
            seconds.add("30")
            seconds.add("40")
            seconds.add("50")
            seconds.add("60")
            mBind.c.d.visibility = View.GONE
            mBind.c.e.visibility = View.GONE
        }



        // Theme colors apply only when the theme has a global text color, and blank nav colors
        // fall back to white. The nav bar background and title are left alone when the theme is
        // white and the nav bar is white.
        if (getThemeColor()?.getGlobalTextColor() != null) {
            val whiteNavBar = ThemeSettings.getInstance().isWhiteNavBar()
            if (getThemeColor()?.getThemeName() != "white" || !whiteNavBar) {
                mBind.a.b.setBackgroundColor(
                        if (getThemeColor()?.getNavBackColor() == null || getThemeColor()?.getNavBackColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavBackColor()))
                            Color.WHITE else Color.parseColor(getThemeColor()?.getNavBackColor()))
                mBind.a.d.setTextColor(if (getThemeColor()?.getNavTextColor() == null || getThemeColor()?.getNavTextColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavTextColor()))
                    Color.WHITE else Color.parseColor(getThemeColor()?.getNavTextColor()))

            }
            // These labels take their colors through DateUtils.parseColorOrDefault rather than the
            // blank checks used above.
            mBind.a.e.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getNavTextColor()) )
            mBind.c.j.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.k.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.l.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.m.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.i.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.o.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.h.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGlobalTextColor()) )
            mBind.c.g.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGrayTextColor()) )
            mBind.c.n.setTextColor( DateUtils.parseColorOrDefault(   getThemeColor()?.getGrayTextColor()) )
            val packageName = DateUtils.getPackageName(OSportApplication.ctx)
            // For these two packages, colorPrimary replaces the mBind.a.e color just set.
            if (packageName == "com.dradanor.silvercrestwatch" || packageName == "com.dradanor.crivitwatch") {
                mBind.a.e.setTextColor(ContextCompat.getColor(OSportApplication.ctx, ColorRes.colorPrimary))
            }
            // Exactly two background colors give mBind.b a left-to-right gradient; any other count
            // uses the first entry alone.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf( DateUtils.parseColorOrDefault(   getBackGroundColorLists()?.get(0))
                        , DateUtils.parseColorOrDefault(   getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.b.background = gradientDrawable
            } else {
                mBind.b.setBackgroundColor( DateUtils.parseColorOrDefault(   getBackGroundColorLists()?.get(0)))
            }
        }
        // With no braces, the inner if forms the whole body. The nav icon is tinted when the image
        // color is not an empty string and the theme is not white; a null color falls back to
        // white.
        if (getThemeColor()?.getNavImageColor() != "")
            if (getThemeColor()?.getThemeName() != "white") {
                mBind.a.a.setColorFilter(if (getThemeColor()?.getNavImageColor() == null || getThemeColor()?.getNavImageColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavImageColor()))
                    Color.WHITE else Color.parseColor(getThemeColor()?.getNavImageColor()))
            }
        // Without a theme text color, both fall back to the app's colorPrimary and
        // white_date_text_color resources, now resolved to color ints.
        if (getThemeColor()?.getGlobalTextColor() != null) {
            primaryColor = if (getThemeColor()?.lightWhiteBackColor == null || getThemeColor()?.lightWhiteBackColor == "" || TextUtils.isEmpty(getThemeColor()?.lightWhiteBackColor))
                Color.WHITE else Color.parseColor(getThemeColor()?.lightWhiteBackColor)
            dateTextColor = if (getThemeColor()?.getGlobalTextColor() == null || getThemeColor()?.getGlobalTextColor() == "" || TextUtils.isEmpty(getThemeColor()?.getGlobalTextColor()))
                Color.WHITE else Color.parseColor(getThemeColor()?.getGlobalTextColor())
        } else {
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }
    }

    /**
     * 时间选择
     */
    fun showOptionsPicker(
        pickerType: String,
        pickerTag: Int,
        firstOptions: MutableList<String>,
        secondOptions: MutableList<String>,
        selStart: Int,
        selEnd: Int,
        unitFirst: String,
        unitSecond: String
    ) {
        getString(StringRes.time_unit_h)
        getString(StringRes.minuteshort)
        // 实例化构建器，回调选项点击事件
        val builder: OptionsPickerBuilder = OptionsPickerBuilder(this) { options1, options2, _, _ ->
            // write the picked hour and minute back to the start or end time
            val hour = firstOptions.getOrNull(options1)?.toIntOrNull() ?: 0
            // A missing or non-numeric entry gives 0. With the minute list emptied on
            // DEVICE_OPLAYER kind 0, options2 finds nothing and minute 0 is stored.
            val minute = secondOptions.getOrNull(options2)?.toIntOrNull() ?: 0
            val format = DecimalFormat("00")
            // Any tag other than 0 counts as the end time.
            if (pickerTag == 0) {
                startHour = hour
                startMinute = minute
                mBind.c.o.text = format.format(startHour) + ":" + format.format(startMinute)
            } else {
                endHour = hour
                endMinute = minute
                mBind.c.h.text = format.format(endHour) + ":" + format.format(endMinute)
            }
        }
            .setTitleColor(dateTextColor)
            .setSubmitColor(iconColor)
            .setCancelColor(iconColor)
            .setTitleText(pickerType)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setSelectOptions(selStart, selEnd)
            .setLabels(unitFirst, unitSecond, null)
            .isCenterLabel(true)
            .setTextColorCenter(iconColor)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setTitleBgColor(primaryColor)
            .setBgColor(primaryColor)

        // A new picker is built on each call, so it picks up the colors and lists as they are at
        // that moment; the third column stays null.
        val optionsPicker: OptionsPickerView<Any> = builder.build()
        optionsPicker.setNPicker(firstOptions, secondOptions, null)
        optionsPicker.show()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_reminder_set
    }

    override fun onClick(v: View) {
    }

    /**
     * Runs on the main thread because initView works with views. Any exception from the rerun is
     * caught and logged, and steps already done before the failure stay applied.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "UPDATE_TYPE_REMIND") {
            try {
                initView()
            } catch (e: Exception) {
                LogTags.test("闹钟状态刷新失败  ", e)
            }
        }
    }

}
