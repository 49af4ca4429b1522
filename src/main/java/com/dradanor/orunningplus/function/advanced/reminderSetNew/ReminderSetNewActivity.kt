/*
 * Builds a settings screen of health reminder rows for the connected device: heart rate,
 * temperature, blood pressure, blood oxygen, blood glucose, stress, heart-rate warning, sedentary
 * and drinking. initView applies theme colors to the toolbar, the content background and the two
 * color fields that later style the picker. initData creates the ReminderPeriodEditor presenter
 * and derives feature flags from presenter.deviceMac and shared preferences. It then fills the
 * picker value lists, reads stored RemindModel records from RealmDatabase.db and appends one
 * TimeRangeItem per supported type to presenter.timesList before binding TimeSettingAdapter to it.
 * Adapter callbacks pass each tap to RangeClickHandler with a mode number, and showOptionsPicker
 * opens a picker in the theme colors; the presenter has to exist before either runs.
 */
package com.dradanor.orunningplus.function.advanced.reminderSetNew

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.sidesheet.PickerAndSnapshotCallback
import app.reminder.RangeClickHandler
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityReminderSetNewBinding
import com.dradanor.orunningplus.function.advanced.TimeSettingAdapter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.veepoo.protocol.OneLineHelpers
import app.database.RealmDatabase
import app.reminder.ReminderPeriodEditor
import app.reminder.ReminderView
import androidx.recyclerview.widget.RecyclerView
import res.StringRes
import timesetting.TimeRangeItem
import strings.StringConcat
import java.text.DecimalFormat
import java.util.Date

/**
 * Implements ReminderView so the presenter can keep this activity as its view; initData later
 * casts that view back to this class to bind the list.
 */
class ReminderSetNewActivity : BaseActivity<ActivityReminderSetNewBinding>(), ReminderView {


    /**
     * Starts as a color resource constant and is replaced by a parsed color in initView when a
     * theme supplies globalTextColor. showOptionsPicker uses it as the picker's title background
     * and body background.
     */
    var primaryColor = ColorRes.colorPrimary
    /**
     * Starts as a color resource constant and becomes the parsed theme globalTextColor in
     * initView, or Color.WHITE if that string is empty. showOptionsPicker uses it for the picker
     * title text.
     */
    var titleTextColor = ColorRes.white_date_text_color
    lateinit var adapter: TimeSettingAdapter

    /**
     * Returns null until initData has assigned the lateinit adapter, so callers can ask before the
     * list is bound without triggering an UninitializedPropertyAccessException.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? = if (::adapter.isInitialized) adapter else null
    /**
     * The JvmName annotation renames this property's generated getter. Without it, the getter
     * would have the same JVM signature, getPresenter(), as the private factory method below, and
     * the class would not compile.
     */
    @get:JvmName("presenterValue") lateinit var presenter: ReminderPeriodEditor

    /**
     * Evaluated once when the activity is constructed. showOptionsPicker compares it with
     * "DEVICE_OPLAYER".
     */
    val deviceType = OneLineHelpers.e()
    /**
     * Makes a new presenter on every call, links it back to this activity through view, and stores
     * it in the presenter field as well as returning it. initData calls it once; onDestroy depends
     * on that call having happened, because reading an unset lateinit throws.
     */
    private fun getPresenter(): ReminderPeriodEditor {
        presenter = ReminderPeriodEditor()
        presenter.view = this
        return presenter
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_reminder_set_new
    }


    override fun initInfo() {
    }

    /**
     * Sets the toolbar title, then applies theme colors wherever getThemeColor() provides them.
     * Each color string goes through Color.parseColor only when it is non-empty; otherwise
     * Color.WHITE is used. A malformed color string makes Color.parseColor throw
     * IllegalArgumentException.
     */
    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.setting_health_monitor), true)

        //皮肤需要
        val themeColor = getThemeColor()
        // The whole toolbar and background block runs only when the theme defines globalTextColor.
        // A null theme skips it and leaves the layout's own colors in place.
        if (themeColor?.globalTextColor != null) {
            val customThemeColor = DateUtils.getThemeSettings().isCustomThemeColor
            // The toolbar is recolored unless both conditions hold: the theme is named "white" and
            // the theme settings report a custom theme color.
            if (!(getThemeColor()?.themeName == "white" && customThemeColor)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.parseColor(getThemeColor()?.navBackColor) else Color.WHITE
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                        if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.parseColor(getThemeColor()?.navTextColor) else Color.WHITE
                )
            }
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two entries produce a left-to-right gradient. For example, ["#FF0000",
            // "#0000FF"] gives a red-to-blue background, and an empty string in either slot
            // becomes white.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                        if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(
                                getBackGroundColorLists()?.get(
                                    0
                                )
                            )
                        ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE,
                        if (getBackGroundColorLists()?.get(1) != "" && !TextUtils.isEmpty(
                                getBackGroundColorLists()?.get(
                                    1
                                )
                            )
                        ) Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llContent.background = drawable
            } else{
                // Any list size other than two uses only entry 0 as a flat color. A null list
                // reaches TextUtils.isEmpty(null) through the ?. chain and so gives white.
                mBind.llContent.setBackgroundColor(
                        if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(
                                getBackGroundColorLists()?.get(
                                    0
                                )
                            )
                        ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE
                )
            }
        }
        // This check sits outside the globalTextColor block. With no theme at all, navImageColor
        // and themeName both read as null, so both inequalities pass, isEmpty(null) is true, and
        // the back icon is tinted Color.WHITE.
        if(getThemeColor()?.navImageColor!=""){
            if(getThemeColor()?.themeName!="white"){
                mBind.includeToolbar.ivBack.setColorFilter(
                        if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.parseColor(getThemeColor()?.navImageColor) else Color.WHITE
                )
            }
        }
        // Overwrites the picker colors only for themed builds. Because showOptionsPicker reads
        // these fields, initView must run before any picker opens.
        if(getThemeColor()?.globalTextColor!=null){
            primaryColor  = if (getThemeColor()?.homeCellBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.homeCellBackColor)) Color.parseColor(getThemeColor()?.homeCellBackColor) else Color.WHITE
            titleTextColor  =  if (getThemeColor()?.globalTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.globalTextColor)) Color.parseColor(getThemeColor()?.globalTextColor) else Color.WHITE
        }
    }

    /**
     * Derives which reminder rows exist, loads their stored values into the presenter, builds
     * timesList and binds the adapter. The flag steps run in order, and later steps override
     * earlier ones.
     */
    override fun initData() {
        presenter = getPresenter()
        // Heart-rate reminders are turned off for the MRD device and for any device whose saved
        // preferences mark it as a ring.
        if (presenter.deviceMac == "DEVICE_MRD" || SharedPrefsUtils.getBoolean("device_ring", false)) {
            presenter.isEnabled = false
        }
        // Also off when the preferences do not report heart-rate support, which includes a missing
        // key because the default is false, or for the YC device.
        if (!SharedPrefsUtils.getBoolean("device_support_hr", false) || presenter.deviceMac == "DEVICE_YC") {
            presenter.isEnabled = false
        }
        // Turned off for one specific application package name, whatever device is connected.
        if (DateUtils.getAppPackageName(OSportApplication.context) == "com.dradanor.tikkers") {
            presenter.isEnabled =false
        }

        // MRD devices and ring devices lose the sedentary (isVibrate) and drinking (isSound) rows.
        if (presenter.deviceMac == "DEVICE_MRD" || SharedPrefsUtils.getBoolean("device_ring", false)) {
            presenter.isVibrate =false
            presenter.isSound =false
        }

        // This runs after the disabling checks above, so a MELRITEC device always gets the
        // heart-rate row, even without the device_support_hr preference. Moving it earlier would
        // let those checks override it.
        when (presenter.deviceMac) {
            "DEVICE_MELRITEC" -> {
                presenter.isEnabled = true
            }
            "DEVICE_VEEPOO" -> {
                presenter.supportBloodGlucose = true
                presenter.supportBloodOxygen = true
                presenter.supportBloodPressure = true
            }

            "DEVICE_2502" ->{
                // 2502 and 2503 both hide the sedentary, drinking and heart-rate rows.
                presenter.isVibrate = false
                presenter.isSound = false
                presenter.isEnabled = false
            }
            "DEVICE_2503" ->{
                presenter.isVibrate = false
                presenter.isSound = false
                presenter.isEnabled = false
            }
            "DEVICE_CRP" ->{
                // Only CRP turns the stress row on here; no other branch sets supportStress.
                presenter.supportStress = true
            }
        }
        // Repeated after the when block, so a ring device ends with isVibrate and isSound false
        // whichever branch matched.
        if(SharedPrefsUtils.getBoolean("device_ring", false)){
            presenter.isVibrate =false
            presenter.isSound =false
        }

        //设备功能标志的第3位
        val deviceFunction = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)
        // shr and the infix and have equal precedence and group left to right, so this reads bit
        // 3. For example, 8 (binary 1000) gives 1 and true, while 7 (0111) gives 0 and false. A
        // missing key defaults to 0, which gives false.
        var isDeviceSupportTemp = (deviceFunction shr 3 and 1L) != 0L
        // The device identifier overrides the bit: MRD always supports temperature, and YC uses
        // its own preference flag instead.
        if(presenter.deviceMac == "DEVICE_MRD"){
            isDeviceSupportTemp = true
        }  else if(presenter.deviceMac == "DEVICE_YC"){
            isDeviceSupportTemp = SharedPrefsUtils.getBoolean("is_temp_support",false)
        }
        if (isDeviceSupportTemp) {
            presenter.supportTemp =true
        }else{
            presenter.supportTemp = false
            // Even without device support, the temperature row is shown when the temperature query
            // called with the current Date returns any records.
            if (HealthRecordQuery.queryTempsByDateRange(Date()).isNotEmpty()) {//是否数据库有温温数据
                presenter.supportTemp =true
            }
        }

        if(presenter.deviceMac == "DEVICE_VEEPOO"){
            presenter.supportBloodGlucose =true
            presenter.supportBloodOxygen =true
            presenter.supportBloodPressure =true
        }

        // The picker value lists are recreated on each initData run, so running it again does not
        // append duplicate entries.
        presenter.secondList = ArrayList()
        presenter.thirdList = ArrayList()
        presenter.fourthList = ArrayList()

        // One package gets interval choices "30" to "120" in steps of 10, which is 10 entries.
        // Every other package gets "10" to "60", which is 6 entries.
        if(DateUtils.getAppPackageName(AppContextHolder.getAppContext()) == "com.dradanor.msmartfit") {
            for (i in 3..12) {
                presenter.fourthList.add((i * 10).toString())
            }
        }else{
            for (i in 1..6) {
                presenter.fourthList.add((i * 10).toString())
            }
        }

        // One loop fills both lists: thirdList gets 60 entries for 0 to 59, and secondList only
        // the first 24, for 0 to 23. Values above 9 and values 0 to 9 are formatted by two
        // different helpers.
        for (i in 0 until 60) {
            presenter.thirdList.add(if (i > 9) ComponentUtilsAliases.i(i) else StringConcat.concatInt(i,"0"))
            if (i < 24) {
                presenter.secondList.add(if (i > 9) ComponentUtilsAliases.i(i) else StringConcat.concatInt(i,"0"))
            }
        }

        // Emptied before rows are appended, so timesList holds only the rows built in this run, in
        // the order the blocks below add them.
        presenter.timesList.clear()
        //查找本地数据库
        val room_mac = ComponentUtilsAliases.h()
        // The $0 and $1 placeholders are filled from the array in order, so the query matches
        // records whose bleMac equals room_mac and whose remind flag is true.
        val results: List<RemindModel> = OneLineHelpers.j(
            arrayOf<Any>(room_mac, true),
            2,
            RealmDatabase.db,
            RemindModel::class,
            "bleMac == $0 AND remind == $1"
        )
        // No row is added when the query returns nothing, including the heart-rate warning row,
        // which does not read results at all. timesList then stays empty and the list shows no
        // items.
        if (results.isNotEmpty()) {
            //心率提醒
            if (presenter.isEnabled) {
                // find returns the first record with this remindType, so if duplicates are stored,
                // the first one wins. If none matches, the presenter keeps its current values for
                // this type.
                val model = results.find {
                    it.remindType == 1//查询条件
                }
                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType1 =model.enabled
                    presenter.startHourType1 =model.startHour
                    presenter.endHourType1 =model.endHour
                    presenter.startMinuteType1 =model.startMinute
                    presenter.endMinuteType1 =model.endMinute
                    // A stored interval of 0 or less is shown as 30.
                    presenter.intervalType1 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        // The index comes from the raw stored interval. On CRP it is minutes
                        // divided by 60, minus 1, with integer division: 120 gives 1, and anything
                        // under 60 gives -1. Elsewhere it is interval minus 30, so 45 gives 15.
                        presenter.maxCount = (interval / 60) - 1
                    } else {
                        presenter.maxCount = interval - 30
                    }
                }
                // On CRP the heart-rate row carries no start or end time, so it is built with null
                // times.
                if (presenter.deviceMac == "DEVICE_CRP") {
                    presenter.startTimeType1 = null
                    presenter.endTimeType1 = null
                }
                // TimeRangeItem receives, in order: type code, title, switch state, interval
                // label, interval value, start time and end time. Every row below follows the same
                // argument order.
                presenter.timesList.add(
                    TimeRangeItem(
                        1,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_hr, "getString(...)"),
                        presenter.remindOnType1,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType1,
                        presenter.startTimeType1,
                        presenter.endTimeType1
                    )
                )
            }

            //体温提醒
            if (presenter.supportTemp) {

                // The temperature row uses remindType 6, and its index goes to intervalIndexType6
                // by the same CRP and non-CRP formulas. Its start and end times are passed as the
                // presenter holds them, with no CRP clearing.
                val model = results.find {
                    it.remindType == 6//查询条件
                }

                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType6 = model.enabled
                    presenter.startHourType6 =model.startHour
                    presenter.endHourType6 =model.endHour
                    presenter.startMinuteType6 =model.startMinute
                    presenter.endMinuteType6 =model.endMinute
                    presenter.intervalType6 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType6 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType6 = interval - 30
                    }
                }
                // Appended after the heart-rate row when present, so row order follows the order
                // of these blocks, not the order of the stored records.
                presenter.timesList.add(
                    TimeRangeItem(
                        6,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_temp, "getString(...)"),
                        presenter.remindOnType6,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType6,
                        presenter.startTimeType6,
                        presenter.endTimeType6
                    )
                )

            }

            //血压
            if (presenter.supportBloodPressure) {
                // The blood pressure row (type 13) follows the temperature pattern: values loaded
                // when a record matches, index into intervalIndexType13, and times kept on CRP.
                val model = results.find {
                    it.remindType == 13//查询条件
                }
                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType13 = model.enabled
                    presenter.startHourType13 =model.startHour
                    presenter.endHourType13 =model.endHour
                    presenter.startMinuteType13 =model.startMinute
                    presenter.endMinuteType13 =model.endMinute
                    presenter.intervalType13 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType13 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType13 = interval - 30
                    }
                }
                presenter.timesList.add(
                    TimeRangeItem(
                        13,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_bloodpressure, "getString(...)"),
                        presenter.remindOnType13,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType13,
                        presenter.startTimeType13,
                        presenter.endTimeType13
                    )
                )

            }

            //血氧提醒
            if (presenter.supportBloodOxygen) {

                // Blood oxygen uses type 12 and blood glucose type 11. Both are normally reachable
                // only on Veepoo, which is the only device that sets their support flags in this
                // method.
                val model = results.find {
                    it.remindType == 12//查询条件
                }

                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType12 = model.enabled
                    presenter.startHourType12 =model.startHour
                    presenter.endHourType12 =model.endHour
                    presenter.startMinuteType12 =model.startMinute
                    presenter.endMinuteType12 =model.endMinute
                    presenter.intervalType12 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType12 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType12 = interval - 30
                    }
                }
                presenter.timesList.add(
                    TimeRangeItem(
                        12,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_bloodoxygen, "getString(...)"),
                        presenter.remindOnType12,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType12,
                        presenter.startTimeType12,
                        presenter.endTimeType12
                    )
                )

            }

            //血糖提醒
            if (presenter.supportBloodGlucose) {

                val model = results.find {
                    it.remindType == 11//查询条件
                }
                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType11 = model.enabled
                    presenter.startHourType11 =model.startHour
                    presenter.endHourType11 =model.endHour
                    presenter.startMinuteType11 =model.startMinute
                    presenter.endMinuteType11 =model.endMinute
                    presenter.intervalType11 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType11 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType11 = interval - 30
                    }
                }
                presenter.timesList.add(

                    TimeRangeItem(
                        11,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_bloodglucose, "getString(...)"),
                        presenter.remindOnType11,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType11,
                        presenter.startTimeType11,
                        presenter.endTimeType11
                    )
                )

            }
            //压力提醒
            if (presenter.supportStress) {

                // Stress uses type 15. Like heart rate, it drops its times on CRP, which is also
                // the only device that enables this row here.
                val model = results.find {
                    it.remindType == 15//查询条件
                }
                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType15 = model.enabled
                    presenter.startHourType15 =model.startHour
                    presenter.endHourType15 =model.endHour
                    presenter.startMinuteType15 =model.startMinute
                    presenter.endMinuteType15 =model.endMinute
                    presenter.intervalType15 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType15 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType15 = interval - 30
                    }
                }
                if (presenter.deviceMac == "DEVICE_CRP") {
                    presenter.startTimeType15 = null
                    presenter.endTimeType15 = null
                }
                presenter.timesList.add(

                    TimeRangeItem(
                        15,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.home_stress, "getString(...)"),
                        presenter.remindOnType15,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType15,
                        presenter.startTimeType15,
                        presenter.endTimeType15
                    )
                )

            }

            //心率预警
            if (presenter.isHrEarlyWarning) {
                // The heart-rate warning row is the only one read from shared preferences instead
                // of the database. A missing key gives switch off and a value of 160.
                presenter.remindOnType17 = SharedPrefsUtils.getBoolean("is_hr_early_warning_open",false)
                presenter.intervalType17  = SharedPrefsUtils.getInt("hr_early_warning_value",160)
                // The warning row uses the max_heartrate label instead of remind_interval, and it
                // has no time range.
                presenter.timesList.add(

                    TimeRangeItem(
                        17,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.setting_heartrate_warning, "getString(...)"),
                        presenter.remindOnType17,
                        OneLineHelpers.f(StringRes.max_heartrate, "getString(...)"),
                        presenter.intervalType17,
                       null,
                        null
                    )
                )
            }


            //久坐提醒
            if (presenter.isVibrate) {

                // The sedentary row is type 0. On CRP its index is stored in minValue, while the
                // other rows use intervalIndex fields.
                val model = results.find {
                    it.remindType == 0//查询条件
                }

                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType0 = model.enabled
                    presenter.startHourType0 =model.startHour
                    presenter.endHourType0 =model.endHour
                    presenter.startMinuteType0 =model.startMinute
                    presenter.endMinuteType0 =model.endMinute
                    presenter.intervalType0 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.minValue = (interval / 60) - 1
                    } else {
                        presenter.minValue = interval - 30
                    }
                }

                // The sedentary and drinking rows build their time strings here. "00" pads to two
                // digits, so 8:5 becomes "08:05".
                val decimalFormat = DecimalFormat("00")
                val start = decimalFormat.format(presenter.startHourType0)
                val end = decimalFormat.format(presenter.endHourType0)
                presenter.startTimeType0 = StringConcat.concatThree(start, ":", decimalFormat.format(presenter.startMinuteType0))
                presenter.endTimeType0 = StringConcat.concatThree(end, ":", decimalFormat.format(presenter.endMinuteType0))

                // isCRP is passed as the optional eighth argument, which only the sedentary row
                // supplies. The times are formatted first and then cleared to null on CRP.
                var isCRP: Boolean
                if (presenter.deviceMac == "DEVICE_CRP") {
                    presenter.startTimeType0 = null
                    presenter.endTimeType0 = null
                    isCRP = true
                } else {
                    isCRP = false
                }
                presenter.timesList.add(

                    TimeRangeItem(
                        0,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_sedentary, "getString(...)"),
                        presenter.remindOnType0,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType0,
                        presenter.startTimeType0,
                        presenter.endTimeType0,
                        isCRP
                    )
                )

            }

            //饮水提醒
            if (presenter.isSound) {
                // The drinking row is type 2. It formats its times with DecimalFormat("00") just
                // like the sedentary row, then nulls them on CRP.
                val model = results.find {
                    it.remindType == 2//查询条件
                }
                OneLineHelpers.s("显示提醒信息   ", model)
                if (model != null) {
                    presenter.remindOnType2 = model.enabled
                    presenter.startHourType2 =model.startHour
                    presenter.endHourType2 =model.endHour
                    presenter.startMinuteType2 =model.startMinute
                    presenter.endMinuteType2 =model.endMinute
                    presenter.intervalType2 =if (model.interval > 0) model.interval else 30
                }
                if (model != null) {
                    val interval = model.interval
                    if (presenter.deviceMac == "DEVICE_CRP") {
                        presenter.intervalIndexType2 = (interval / 60) - 1
                    } else {
                        presenter.intervalIndexType2 = interval - 30
                    }
                }
                val format = DecimalFormat("00")
                presenter.startTimeType2 = StringConcat.concatThree(format.format(presenter.startHourType2), ":", format.format(presenter.startMinuteType2))
                presenter.endTimeType2 = StringConcat.concatThree(format.format(presenter.endHourType2), ":", format.format(presenter.endMinuteType2))

                if (presenter.deviceMac == "DEVICE_CRP") {
                    presenter.startTimeType2 = null
                    presenter.endTimeType2 = null
                }
                presenter.timesList.add(

                    TimeRangeItem(
                        2,
                        ComponentUtilsAliases.j(OSportApplication.context, StringRes.settings_drinking, "getString(...)"),
                        presenter.remindOnType2,
                        OneLineHelpers.f(StringRes.remind_interval, "getString(...)"),
                        presenter.intervalType2,
                        presenter.startTimeType2,
                        presenter.endTimeType2
                    )
                )

            }

        }

        // view holds the activity that getPresenter stored, and it is cast back here. If it
        // is null, the whole block is skipped, so the adapter is never assigned and the list is
        // never attached.
        presenter.view?.apply {
           //下面是初始化适配器Adapter
            this as ReminderSetNewActivity
            // After the cast, this is the activity, so adapter here is the activity's field and
            // getAdapter stops returning null. The adapter receives the same timesList instance
            // that the click handlers read by position.
            adapter = TimeSettingAdapter(presenter.timesList).apply {
                // Only the in-memory item is changed. Nothing in this callback writes to the
                // database or the device.
                onSwitchChanged = { isChecked, item, _ ->
                    item.checked = isChecked
                }
                // Every branch passes mode 0, so row type does not change how a tap is handled
                // here.
                onItemAction = { position, _ ->
                    val item = presenter.timesList.get(position)
                    when (item.type) {
                        // On the warning row the same picker offers the heart-rate limit
                        // (154 to 220) instead of intervals.
                        17 ->{
                            RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item)
                        }
                        in listOf(1, 13, 12, 11, 6 , 15) -> { RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item) }
                        else -> { RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item) }
                    }
                }
                // The second value is 0 for the start row and 1 for the end row.
                onTimeSelected = { position, startOrEnd ->
                    val item = presenter.timesList.get(position)
                    when (item.type) {
                        in listOf(1, 13, 12, 11, 6 , 15) -> {  RangeClickHandler(this@ReminderSetNewActivity, 1 + startOrEnd).invoke(position, item) }
                        in listOf(17) -> {
                            // The warning row has no time range, so it always gets mode 0
                            // whichever half was tapped.
                            RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item)
                        }
                        else -> {
                            // Mode is 1 for the start time and 2 for the end time, for every row
                            // except type 17.
                            RangeClickHandler(this@ReminderSetNewActivity, 1 + startOrEnd).invoke(position, item)
                        }
                    }
                }
                // Every branch, including the drinking (2) and sedentary (0) rows, creates a
                // handler with mode 0.
                onRemindSelected = { position, _ ->
                    val item = presenter.timesList.get(position)
                    when (item.type) {
                        2 -> {  RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item) }
                        0 -> {  RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item) }
                        else -> {  RangeClickHandler(this@ReminderSetNewActivity, 0).invoke(position, item) }
                    }
                }
            }
            // Attached only inside the view?.apply block; if view were null, the RecyclerView
            // would keep no adapter.
            mBind.rvTime.layoutManager = LinearLayoutManager(this)
            mBind.rvTime.adapter = adapter

        }

    }

    override fun onClick(v: View) {
    }

    /**
     * Opens a one- or two-column options picker colored from primaryColor, titleTextColor and
     * getIconColor(). showItems2 fills the first column, and option1 and option2 preselect
     * positions in the first and second columns.
     */
    fun showOptionsPicker(
        title: String,
        type: Int,
        selectType: Int,
        showItems2: ArrayList<String> = ArrayList(),
        showItems3: ArrayList<String>?=null,
        option1: Int,
        option2: Int,
        label1: String,
        label2: String?=null,
    ) {

        var showItems :List<String>?=showItems3
        var label =label2
        // For an OPLAYER device with selectType 0, the second column and its label are dropped, so
        // the picker shows one column. In every other case showItems3 and label2 are used as
        // passed.
        if (deviceType == "DEVICE_OPLAYER" ) {
            if (selectType == 0) {
                label =""
                showItems =null
            }
        }

        // The decor view is the activity's android.R.id.content, so the picker is shown inside
        // this activity's content layout.
        val optionYearPicker = OptionsPickerBuilder(
            this@ReminderSetNewActivity,
            PickerAndSnapshotCallback(
                this@ReminderSetNewActivity,
                type,
                5
            )
        )
            .setTitleColor(titleTextColor)
            .setSubmitColor(getIconColor())//确定
            .setCancelColor(getIconColor())//取消
            .setTitleText(title)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setSelectOptions(option1, option2)
            .setLabels(label1, label, null)
            .isCenterLabel(true)
            .setTextColorCenter(getIconColor())
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setTitleBgColor(primaryColor)
            .setBgColor(primaryColor)
            .build<Any>()
        // The third column is always null, so the picker never shows more than two columns.
        optionYearPicker.setNPicker(showItems2, showItems, null)
        optionYearPicker.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the lateinit presenter, so initData must have run before this point, or the read
        // throws UninitializedPropertyAccessException.
        presenter.detachView()

    }
}
