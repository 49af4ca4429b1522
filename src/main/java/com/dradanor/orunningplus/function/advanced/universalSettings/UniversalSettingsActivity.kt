/*
 * Builds the device-settings list and keeps it in step with the device. initData fills the
 * presenter's shared lists and picker options, reads this device's stored RemindModel rows from
 * Realm, and appends one TimeRangeItem per supported feature. Before each append it records that
 * row's position in one of the presenter's index fields, then hands the list to a
 * TimeSettingAdapter. onGetEvent receives state pushes on the main thread, rereads preferences or
 * reminders, patches the row at its recorded index and refreshes only that row. Taps go to the
 * presenter through listeners, and the presenter calls back into showPickerDialog and refreshItem
 * through UniversalSettingsView.
 */
package com.dradanor.orunningplus.function.advanced.universalSettings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityUnitversalSettingsNewBinding
import com.dradanor.orunningplus.function.advanced.TimeSettingAdapter
import com.dradanor.orunningplus.manager.ManagerProvider
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.veepoo.protocol.OneLineHelpers
import app.database.RealmDatabase
import event.EventMessage
import com.dradanor.orunningplus.utils.DateUtils
import listener.SwitchChangeListener
import com.dradanor.orunningplus.utils.LogHelper
import java.text.DecimalFormat
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reminder.UniversalSettingsClickListener
import reminder.UniversalSettingsPresenter
import reminder.UniversalSettingsView
import settings.TimeRangeItem
import res.StringRes

/**
 * The activity is the view half of a presenter pair: it creates and owns the presenter, and the
 * presenter reaches it back through presenter.view.
 */
class UniversalSettingsActivity : BaseActivity<ActivityUnitversalSettingsNewBinding>(),
    UniversalSettingsView {
    /**
     * Assigned only in initData. Every method here that touches it needs initData to have run
     * first, or the lateinit access throws.
     */
    lateinit var presenter: UniversalSettingsPresenter
    /**
     * Stays null until the end of initData, so a refreshItem call before then does nothing.
     */
    var adapter: TimeSettingAdapter? = null
    override fun getLayoutId() = LayoutIds.activity_unitversal_settings_new

    /**
     * The order matters: the presenter and its view link come first, then event registration and
     * device commands, then the option lists, and the rows last, because each row's index is taken
     * from the list size at the moment it is added.
     */
    override fun initData() {
        presenter = UniversalSettingsPresenter()
        presenter.view = this
        // From here on, events can arrive before mList is built; the handlers look rows up with
        // getOrNull, so a missing row gives null instead of an exception.
        registerEventBus(this)
        // Each request is a two-byte command from the command factory. Which requests go out
        // depends on the presenter's feature flags, and the replies come back later as events
        // handled in onGetEvent.
        if (presenter.bluetoothCallSupported) {
            ManagerProvider.getBleCommandManager()
                .sendCommand(ManagerProvider.getCommandFactory().buildCommand((2).toByte(), (-84).toByte()))
            ManagerProvider.getBleCommandManager()
                .sendCommand(ManagerProvider.getCommandFactory().buildCommand((2).toByte(), (-88).toByte()))
        }
        if (presenter.vibrationModeControl) {
            ManagerProvider.getBleCommandManager()
                .sendCommand(ManagerProvider.getCommandFactory().buildCommand((2).toByte(), (-12).toByte()))
        }
        if (presenter.gestureTurnPageOpen) {
            ManagerProvider.getBleCommandManager()
                .sendCommand(ManagerProvider.getCommandFactory().buildCommand((-89).toByte(), (16).toByte()))
        }
        // When the device_ring preference is set, the wrist and do-not-disturb rows are turned off
        // before any row is built, so neither one appears.
        if (SharedPrefsUtils.getBoolean("device_ring", false)) {
            presenter.supportsWrist = false
            presenter.supportsNoDisturb = false
        }
        // Clearing first means a second run of initData rebuilds the lists instead of appending
        // duplicates to the presenter's shared collections.
        presenter.mList.clear()
        presenter.startTimeHours.clear()
        presenter.startTimeMinutes.clear()
        presenter.options.clear()
        // The interval options depend on the app's package name. The matching build gets 30, 40 …
        // 120 (10 entries); any other gets 10, 20 … 60 (6 entries).
        if (DateUtils.getAppPackageName(OSportApplication.contextHolder) == "com.dradanor.msmartfit") {
            for (i in 3..12) {
                presenter.options.add((i * 10).toString())
            }
        } else {
            for (i in 1..6) {
                presenter.options.add((i * 10).toString())
            }
        }
        // One loop fills both lists. Every i from 0 to 59 becomes a minute, and only i below 24
        // becomes an hour. Values 0–9 get a leading "0", so 5 becomes "05", and values above 9 go
        // through ComponentUtilsAliases.i.
        for (i in 0..59) {
            if (i > 9) {
                presenter.startTimeMinutes.add(ComponentUtilsAliases.i(i))
            } else {
                presenter.startTimeMinutes.add("0$i")
            }
            if (i < 24) {
                if (i > 9) {
                    presenter.startTimeHours.add(ComponentUtilsAliases.i(i))
                } else {
                    presenter.startTimeHours.add("0$i")
                }
            }
        }

        // 查询当前设备的提醒
        val bleMac = ComponentUtilsAliases.h()
        // The argument fills $0 in the filter, and the count argument (1) matches the array
        // length. Every reminder for this device's address comes back, switched on or off.
        val remindList = OneLineHelpers.j(
            arrayOf<Any?>(bleMac), 1, RealmDatabase.db, RemindModel::class,
            "bleMac == \$0"
        )
        // This row is added first, so whenever supportsWrist holds it sits at position 0. The
        // event handlers depend on that and refresh position 0 directly instead of using a stored
        // index.
        if (presenter.supportsWrist) {
            presenter.mList.add(
                TimeRangeItem(
                    16,
                    OSportApplication.contextHolder.getString(StringRes.settings_wake_up),
                    presenter.wristEnabled,
                    null,
                    null,
                    null,
                    null, null
                )
            )
        }
        // The do-not-disturb and gesture rows are added only when at least one reminder exists
        // for this device. With an empty result, their index fields are not reassigned here.
        if (remindList.isNotEmpty()) {
            //勿扰
            if (presenter.supportsNoDisturb) {
                // 获取勿打扰提醒信息
                val unScheduleModel =
                    remindList.firstOrNull { it.type == 3 }
                OneLineHelpers.s("显示提醒信息   ", unScheduleModel)
                unScheduleModel?.let {
                    presenter.swicthDisturb = it.isOpen
                    presenter.startHour = it.startHour
                    presenter.endHour = it.endHour
                    presenter.startMinute = it.startMinute
                    presenter.endMinute = it.endMinute
                    // A stored interval of 0 or below falls back to 30, so maxInterval is never
                    // below 1 once a reminder is found.
                    presenter.maxInterval = if (it.interval > 0) it.interval else 30
                }
                // defaultValue is worked out from the raw interval, not the fallback. CRP devices
                // count in hours: an interval of 120 gives 120 / 60 − 1 = 1. Other devices count
                // offsets from 30: an interval of 60 gives 30.
                unScheduleModel?.let {
                    val stepFrequencyDuration = it.interval
                    if (presenter.deviceType == "DEVICE_CRP") {
                        // CRP 设备按小时计算
                        presenter.defaultValue =
                            (stepFrequencyDuration / 60) - 1
                    } else {
                        presenter.defaultValue = stepFrequencyDuration - 30
                    }
                }
                //处理小时分钟补位
                val decimalFormat = DecimalFormat("00")//格式化
                // The "00" pattern pads each part to two digits, so hour 7 and minute 5 give
                // "07:05", and 23 and 30 give "23:30".
                var disturbStartHour = decimalFormat.format(presenter.startHour)
                var disturbStartMinute = decimalFormat.format(presenter.startMinute)
                var disturbEndHour = decimalFormat.format(presenter.endHour)
                var disturbEndMinute = decimalFormat.format(presenter.endMinute)
                presenter.startTime = "$disturbStartHour:$disturbStartMinute"
                presenter.endTime = "$disturbEndHour:$disturbEndMinute"
                // Recording size before add makes the index equal the new row's position; with the
                // wrist row present, the do-not-disturb row is at 1.
                presenter.indexDisturb = presenter.mList.size
                presenter.mList.add(
                    TimeRangeItem(
                        3,
                        OSportApplication.contextHolder.getString(StringRes.settings_disturb),
                        presenter.swicthDisturb,
                        null,
                        null,
                        presenter.startTime,
                        presenter.endTime, null
                    )
                )

            }
            //手势翻转
            if (presenter.gestureTurnPageOpen) {
                // Same lookup pattern for the type-22 reminder; without one, gestureTurnPage and
                // intervalValue keep their earlier presenter values.
                val unScheduleModel =
                    remindList.firstOrNull { it.type == 22 }
                OneLineHelpers.s("显示提醒信息   ", unScheduleModel)
                unScheduleModel?.let {
                    presenter.gestureTurnPage = it.isOpen
                    // The 30 fallback matches the do-not-disturb branch: an interval of 0 shows as
                    // 30.
                    presenter.intervalValue = if (it.interval > 0) it.interval else 30
                }

                unScheduleModel?.let {
                    // alternateValue is the offset from 30 with no fallback; an interval of 90
                    // gives 60, and an interval of 0 gives −30.
                    presenter.alternateValue =
                        it.interval - 30
                }

                // This row is built with an interval label and value, and its last argument is
                // true, unlike the do-not-disturb row, which carries start and end times.
                presenter.indexGesture = presenter.mList.size
                presenter.mList.add(
                    TimeRangeItem(
                        22,
                        OSportApplication.contextHolder.getString(StringRes.setting_gesture_turning),
                        presenter.gestureTurnPage,
                        OSportApplication.contextHolder.getString(StringRes.remind_interval),
                        presenter.intervalValue,
                        null,
                        null, true
                    )
                )
            }
        }
        // The rows below are appended whether or not any reminder exists. For example, with only
        // the wrist, do-not-disturb and Bluetooth-call rows supported, indexMaxBluetoothSwitch
        // ends up as 2.
        if (presenter.bluetoothCallSupported) {
            presenter.indexMaxBluetoothSwitch = presenter.mList.size
            presenter.mList.add(
                TimeRangeItem(
                    18,
                    OSportApplication.contextHolder.getString(StringRes.setting_bluetooth_call),
                    presenter.bluetoothStateEnabled,
                    null,
                    null, null, null,
                    null
                )
            )
        }
        // Its switch starts from ringAndBluetoothEnabled; the device_ring_cof event later sets
        // that flag from both the ring and the Bluetooth preferences.
        if (presenter.supportsIncomingCall) {
            presenter.indexNotificationSwitch = presenter.mList.size
            presenter.mList.add(
                TimeRangeItem(
                    19,
                    OSportApplication.contextHolder.getString(StringRes.setting_incoming_call),
                    presenter.ringAndBluetoothEnabled,
                    null,
                    null, null, null, null
                )
            )
        }
        // This row uses the longer constructor. Its switch state is null, and it carries the
        // vibration mode as a level instead of an on/off value.
        if (presenter.vibrationModeControl) {
            presenter.indexVibration = presenter.mList.size
            presenter.mList.add(
                TimeRangeItem(
                    20,
                    OSportApplication.contextHolder.getString(StringRes.vibration),
                    null,
                    null,
                    null,
                    null,
                    null, null,
                    true,
                    presenter.vibrationMode,
                    false
                )
            )
        }
        if (presenter.batterySavingEnabled) {
            presenter.indexBatteryMode = presenter.mList.size
            presenter.mList.add(
                TimeRangeItem(
                    21,
                    OSportApplication.contextHolder.getString(StringRes.setting_low_power_mode),
                    presenter.batterySavingOpen,
                    null,
                    null,
                    null,
                    null, null
                )
            )
        }
        // The adapter gets the presenter's own list, not a copy, so later edits to items in mList
        // appear once refreshItem re-binds that row.
        adapter = TimeSettingAdapter(presenter.mList)
        // Every switch toggle goes to SwitchChangeListener, and row actions and the change
        // listener go to UniversalSettingsClickListener with kinds 0 and 3.
        adapter?.onSwitchChanged = SwitchChangeListener(this, 2)
        adapter?.onItemAction = UniversalSettingsClickListener(
            this, 0
        )
        // The adapter reports a tap on a row's start time as 0 and on its end time as 1; the
        // listener's kinds 1 and 2 open the start and the end picker.
        val startTimeListener = UniversalSettingsClickListener(this, 1)
        val endTimeListener = UniversalSettingsClickListener(this, 2)
        adapter?.onTimeSelected = { position, which ->
            (if (which == 0) startTimeListener else endTimeListener).invoke(position, presenter.mList[position])
        }
        adapter?.changeListener = UniversalSettingsClickListener(
            this, 3
        )
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        mBind.list.layoutManager = LinearLayoutManager(this)
        mBind.list.adapter = adapter
        // This request is sent every time, unlike the same request near the start of initData,
        // which is sent only when gestureTurnPageOpen holds.
        ManagerProvider.getBleCommandManager()
            .sendCommand(ManagerProvider.getCommandFactory().buildCommand((-89).toByte(), (16).toByte()))
    }

    /**
     * initThemeTitle runs after the toolbar exists because it recolors the toolbar views that
     * initToolbar has just set up.
     */
    override fun initView() {
        initToolbar(mBind.includeToolbar, this.getString(StringRes.setting_device_preferences), true)
        initThemeTitle()
    }

    override fun onClick(v: View) {
    }

    /**
     * Runs on the main thread, which adapter notifications require. Each branch checks
     * presenter.changed first and then touches only its own row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Every branch is skipped while presenter.changed is set, so a state push does not
        // overwrite the switch the user is changing.
        when (event.type) {
            "device_bt_cof" -> {
                LogUtils.debug("DEVICE_BT_COF")
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过DEVICE_BT_COF事件处理，因为是手动切换开关")
                } else if (presenter.bluetoothCallSupported) {
                    // The state comes from preferences with a default of false, so a missing key
                    // shows the switch as off.
                    presenter.bluetoothStateEnabled = SharedPrefsUtils.getBoolean("device_bt_state", false)
                    val matchConstantsPosition = presenter.indexMaxBluetoothSwitch
                    val item = presenter.mList.getOrNull(matchConstantsPosition)
                    item?.isOpen = presenter.bluetoothStateEnabled
                    // A null view skips the refresh, while the item change stays in mList for the
                    // next bind.
                    val view = presenter.view as UniversalSettingsActivity?
                    view?.refreshItem(matchConstantsPosition)
                }
            }

            "device_ring_cof" -> {
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过DEVICE_RING_COF事件处理，因为是手动切换开关")
                } else {
                    // Three checks guard this update: the Bluetooth state preference, a non-empty
                    // contact_call_bt_name (a missing key reads as "xx", length 2), and
                    // supportsIncomingCall. If any one fails, the row is left as it is.
                    val isBleTip = SharedPrefsUtils.getBoolean("device_bt_state", false)
                    if (isBleTip) {
                        val isOpenBleState =
                            SharedPrefsUtils.getString("contact_call_bt_name", "xx").length > 0
                        if (isOpenBleState) {
                            val supported = presenter.supportsIncomingCall
                            if (supported) {
                                //状态
                                presenter.ringAndBluetoothEnabled =
                                    SharedPrefsUtils.getBoolean("device_ring_state", false) && SharedPrefsUtils.getBoolean(
                                        "device_bt_state",
                                        false
                                    )
                                val notificationSwitchPosition = presenter.indexNotificationSwitch
                                val item = presenter.mList.getOrNull(notificationSwitchPosition)
                                item?.isOpen = presenter.ringAndBluetoothEnabled
                                val view = presenter.view as UniversalSettingsActivity?
                                view?.refreshItem(notificationSwitchPosition)
                            }

                        }
                    }
                }
            }

            "update_type_gesture_turn_page" -> {
                LogUtils.debug("UPDATE_TYPE_GESTURE_TURN_PAGE")
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过UPDATE_TYPE_GESTURE_TURN_PAGE事件处理，因为是手动切换开关")
                } else {
                    if (presenter.gestureTurnPageOpen) {
                        // The type-22 reminder is reread from the database instead of using the
                        // copy loaded in initData, so the row follows whatever the device most
                        // recently stored.
                        val bleMac = ComponentUtilsAliases.h()
                        // This query adds a type filter, so it has two placeholders and a count
                        // of 2. The type-22 reminder comes back, switched on or off.
                        val remindList = OneLineHelpers.j(
                            arrayOf<Any?>(bleMac, 22), 2, RealmDatabase.db, RemindModel::class,
                            "bleMac == \$0 AND type == \$1"
                        )
                        if (remindList.isNotEmpty()) {
                            val unScheduleModel =
                                remindList.firstOrNull { it.type == 22 }
                            OneLineHelpers.s("显示提醒信息   ", unScheduleModel)
                            unScheduleModel?.let {
                                presenter.gestureTurnPage = it.isOpen
                                presenter.intervalValue =
                                    if (it.interval > 0) it.interval else 30
                            }
                            unScheduleModel?.let {
                                presenter.alternateValue =
                                    it.interval - 30
                            }
                            //更新状态
                            val matchConstantsPosition = presenter.indexGesture
                            val item = presenter.mList.getOrNull(matchConstantsPosition)
                            item?.isOpen = presenter.gestureTurnPage
                            val repeatGesture = presenter.intervalValue
                            // Intervals above 120 show as 0 on the row: 150 becomes 0, while 90
                            // stays 90. presenter.intervalValue itself keeps the unclamped value.
                            if (repeatGesture > 120) {
                                item?.intervalValue = 0
                            } else {
                                item?.intervalValue = repeatGesture
                            }
                            val view = presenter.view as UniversalSettingsActivity?
                            view?.refreshItem(matchConstantsPosition)

                        }
                    }
                    // The wrist row is refreshed at fixed position 0, following the order set in
                    // initData.
                    if (presenter.supportsWrist) {
                        presenter.wristEnabled =
                            SharedPrefsUtils.getBoolean("IS_WRIST", false)
                        // 更新UI状态
                        val item = presenter.mList.getOrNull(0)
                        item?.isOpen = presenter.wristEnabled
                        val view = presenter.view as UniversalSettingsActivity?
                        view?.refreshItem(0)
                    }
                }

            }

            "UPDATE_TYPE_REMIND" -> {
                LogUtils.debug("UPDATE_TYPE_REMIND")
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过UPDATE_TYPE_REMIND事件处理，因为是手动切换开关")
                } else {
                    if (presenter.supportsNoDisturb) {
                        // The type-3 reminder is requeried, and its values are formatted the same
                        // way as in initData before the row is patched.
                        val bleMac = ComponentUtilsAliases.h()
                        // Same two-argument pattern, restricted to type 3.
                        val remindList = OneLineHelpers.j(
                            arrayOf<Any?>(bleMac, 3), 2, RealmDatabase.db, RemindModel::class,
                            "bleMac == \$0 AND type == \$1"
                        )
                        if (remindList.isNotEmpty()) {
                            // 获取勿打扰提醒信息
                            val unScheduleModel =
                                remindList.firstOrNull { it.type == 3 }
                            OneLineHelpers.s("显示提醒信息   ", unScheduleModel)
                            unScheduleModel?.let {
                                presenter.swicthDisturb = it.isOpen
                                presenter.startHour = it.startHour
                                presenter.endHour = it.endHour
                                presenter.startMinute = it.startMinute
                                presenter.endMinute = it.endMinute
                                presenter.maxInterval =
                                    if (it.interval > 0) it.interval else 30
                            }
                            unScheduleModel?.let {
                                if (presenter.deviceType == "DEVICE_CRP") {
                                    presenter.defaultValue = it.interval / 60 - 1
                                } else {
                                    presenter.defaultValue = it.interval - 30
                                }
                            }
                            //处理小时分钟补位
                            val decimalFormat = DecimalFormat("00")
                            val disturbStartHour =
                                decimalFormat.format(presenter.startHour)
                            val disturbStartMinute =
                                decimalFormat.format(presenter.startMinute)
                            val disturbEndHour =
                                decimalFormat.format(presenter.endHour)
                            val disturbEndMinute =
                                decimalFormat.format(presenter.endMinute)
                            presenter.startTime = "$disturbStartHour:$disturbStartMinute"
                            presenter.endTime = "$disturbEndHour:$disturbEndMinute"
                            //更新状态
                            val item = presenter.mList.getOrNull(presenter.indexDisturb)

                            item?.isOpen = presenter.swicthDisturb
                            item?.startTime = presenter.startTime
                            item?.endTime = presenter.endTime
                            // Unlike the row built in initData, which has no interval, this update
                            // writes maxInterval into the do-not-disturb item.
                            item?.intervalValue = presenter.maxInterval
                            val view = presenter.view as UniversalSettingsActivity?
                            view?.refreshItem(presenter.indexDisturb)

                        }
                    }
                    if (presenter.supportsWrist) {
                        presenter.wristEnabled =
                            SharedPrefsUtils.getBoolean("IS_WRIST", false)
                        // 更新UI状态
                        val item = presenter.mList.getOrNull(0)
                        item?.isOpen = presenter.wristEnabled
                        val view = presenter.view as UniversalSettingsActivity?
                        view?.refreshItem(0)
                    }
                }
            }

            "battery_saving_mode" -> {
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过BATTERY_SAVING_MODE事件处理，因为是手动切换开关")
                } else {
                    // Both the preference and the log are updated even when batterySavingEnabled
                    // is off; only the row update depends on that flag.
                    presenter.batterySavingOpen =
                        SharedPrefsUtils.getBoolean("battery_saving_model_open", false)
                    LogHelper.logFlag(
                        "isBatterySavingModeOpen=",
                        presenter.batterySavingOpen
                    )
                    if (presenter.batterySavingEnabled) {
                        val matchConstantsPosition = presenter.indexBatteryMode
                        val item = presenter.mList.getOrNull(matchConstantsPosition)
                        item?.isOpen = presenter.batterySavingOpen
                        // 更新UI状态
                        val view = presenter.view as UniversalSettingsActivity?
                        view?.refreshItem(matchConstantsPosition)
                    }
                }
            }

            "device_vibration_cof" -> {
                //用户手动操作打开关闭的情况
                if (presenter.changed) {
                    LogUtils.debug("跳过DEVICE_VIBRATION_COF事件处理，因为是手动切换开关")
                } else {
                    // 更新状态
                    presenter.vibrationMode =
                        SharedPrefsUtils.getInt("device_vibration_mode", 0)
                    LogHelper.logValue(
                        presenter.vibrationMode,
                        "isOpenVibrationCof="
                    )
                    val isVibration = presenter.vibrationModeControl
                    if (isVibration) {
                        // 更新UI状态
                        val matchConstantsPosition = presenter.indexVibration
                        val item = presenter.mList.getOrNull(matchConstantsPosition)
                        item?.vibrationLevel = presenter.vibrationMode
                        val view = presenter.view as UniversalSettingsActivity?
                        view?.refreshItem(matchConstantsPosition)
                    }
                }
            }
        }
    }

    /**
     * 标题显示
     */
    private fun initThemeTitle() {
        // No theming is applied unless globalTextColor is set; the back-icon tint below is checked
        // separately.
        if (themeColor.globalTextColor != null) {
            val isTutorialMode = AppUtils.getThemeSettings().isTutorialMode()
            // The toolbar is recolored unless the theme is "white" and tutorial mode is on at the
            // same time.
            if ((themeColor.themeName != "white" || !isTutorialMode)) {
                val toolbar: View =
                    mBind.includeToolbar.toolbarLayout
                val toolbarColor = themeColor.navBackColor
                toolbar.setBackgroundColor(
                    if (!toolbarColor.isNullOrEmpty()) {
                        // Null or empty colour strings fall back to white; Color.parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        Color.parseColor(toolbarColor)
                    } else Color.WHITE
                )

                val textView: TextView =
                    mBind.includeToolbar.tvTitle
                val textColor = themeColor.navTextColor
                textView.setTextColor(
                    if (!textColor.isNullOrEmpty()) {
                        Color.parseColor(textColor)
                    } else Color.WHITE
                )
            }

            // 两个颜色时使用渐变背景
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val startColorString = backGroundColorLists?.get(0)
                val startColor = if (!startColorString.isNullOrEmpty()) {
                    Color.parseColor(startColorString)
                } else {
                    Color.WHITE
                }

                val endColorString = backGroundColorLists?.get(1)
                val endColor = if (!endColorString.isNullOrEmpty()) {
                    Color.parseColor(endColorString)
                } else {
                    Color.WHITE
                }

                // 创建渐变背景
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                mBind.mainLayout.background = gradientDrawable
            } else {
                // Any other non-null list uses its first entry as a flat background.
                if (backGroundColorLists != null) {
                    val colorString = backGroundColorLists!![0]
                    if (colorString != null) {
                        val color =
                            if (!colorString.isNullOrEmpty()) Color.parseColor(colorString) else Color.WHITE
                        mBind.mainLayout.setBackgroundColor(color)
                    }
                }
            }
        }
        // The back icon is tinted only when navImageColor is not "" and the theme is not "white";
        // a null value tints it white.
        if (themeColor.navImageColor != "" && themeColor.themeName != "white") {
            val backIconColor = themeColor.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (!backIconColor.isNullOrEmpty()) Color.parseColor(backIconColor) else Color.WHITE
            )
        }
        // primaryColor and dateTextColor are set here, from initView, and showPickerDialog reads
        // them. A picker opened before initView would use the class defaults.
        if (themeColor.globalTextColor != null) {
            val backgroundColor = themeColor.backGroundColorLists?.firstOrNull()
            primaryColor =
                if (!backgroundColor.isNullOrEmpty()) Color.parseColor(backgroundColor) else Color.WHITE
            val textColor = themeColor.globalTextColor
            dateTextColor =
                if (!textColor.isNullOrEmpty()) Color.parseColor(textColor) else Color.WHITE
        }
    }

    /**
     * Used as both the title and the body background of the options picker.
     */
    var primaryColor: Int = ColorRes.colorPrimary
    /**
     * Used as the picker's title text color.
     */
    var dateTextColor: Int = ColorRes.white_date_text_color

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initInfo() {
    }

    /**
     * Notifies only the changed position, so the other rows are not re-bound.
     */
    override fun refreshItem(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * The presenter calls this through UniversalSettingsView. type is passed back unchanged so the
     * presenter knows which setting the picked indices belong to.
     */
    override fun showPickerDialog(
        title: String,
        type: Int,
        options1Items: ArrayList<String>,
        options2Items: ArrayList<String>?,
        optionSelect: Int,
        optionReSelect: Int,
        text1: String,
        text2: String
    ) {
        // The callback passes the first two selected indices to presenter.onTimeChanged and
        // ignores the third and fourth. setSelectOptions places both columns at their starting
        // positions, and setDecorView attaches the picker over the activity's content view.
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, _, _ ->
            presenter.onTimeChanged(
                type,
                options1,
                option2
            )
        }
            .setTitleColor(dateTextColor)
            .setSubmitColor(iconColor)
            .setCancelColor(iconColor)
            .setTitleText(title)
            .setSubmitText(this.getString(StringRes.ok))
            .setCancelText(this.getString(StringRes.button_cancel))
            .setSelectOptions(optionSelect, optionReSelect)
            .setLabels(text1, text2, null)
            .isCenterLabel(true)
            .setTextColorCenter(iconColor)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setTitleBgColor(primaryColor)
            .setBgColor(primaryColor).build<String>()
        // The two lists fill the picker's first two columns, and the third is null.
        pvOptions.setNPicker(options1Items, options2Items, null)
        pvOptions.show()
    }

    /**
     * Detaching the presenter and unregistering from the event bus means that once the activity is
     * gone, no further events reach onGetEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterEventBus(this)
    }
}
