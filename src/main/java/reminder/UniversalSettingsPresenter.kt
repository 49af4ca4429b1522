/*
 * Keeps the state of the universal settings screen and stores reminder changes. Fields hold picker
 * values, row positions and flags, many read from SharedPrefsUtils once at construction. After a
 * picker closes, onTimeChanged writes the picked value into the fields and the selected item,
 * refreshes that row, sets changed and calls saveRemind with repeatMode, the type of the clicked
 * item. saveRemind handles some types on the spot through preferences or a BLE command and
 * returns. Every other type is upserted as a RemindModel in Realm, keyed by bleMac and type, and
 * for types 16, 3 and 22 then passed to a manager.
 */
package reminder

import android.os.Handler
import base.BaseReminderItem
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.RemindRealmAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import app.format.CommonUtils
import settings.TimeRangeItem
import java.text.DecimalFormat
import java.text.Format
import kotlin.jvm.internal.Ref

/**
 * The view may be absent, so every use of view below is null-checked.
 */
class UniversalSettingsPresenter : BaseReminderItem<UniversalSettingsView>() {
    var startHour = 0
    var startMinute = 0
    /**
     * These three tags are distinct, so onTimeChanged can tell by its type argument which picker
     * answered.
     */
    val intervalType = 30
    val startTimeType = 1
    val endTimeType = 2
    var defaultValue = 0
    var pendingCount = 0
    var active = false
    var alternateValue = 0
    var changed = false
    var selectedItem: TimeRangeItem? = null
    var selectedIndex = 0
    var selectedCode = 0
    var snoozeMinutes = 0
    var repeatCount = 0
    var lastValue = 0
    var maxValue = 0
    var minValue = 0
    var vibrateEnabled = false
    /**
     * Starts at 3 and is overwritten with the type of each clicked item.
     */
    var repeatMode = 3
    /**
     * Read once at construction and compared with "DEVICE_OPLAYER" and "DEVICE_CRP".
     */
    val deviceType: String = com.veepoo.protocol.OneLineHelpers.e()
    var connected = true
    var ready = true
    val bluetoothCallEnabled = SharedPrefsUtils.getBoolean("device_set_bluetooth_call", false)
    val bluetoothCallSupported = SharedPrefsUtils.getBoolean("device_set_bluetooth_call", false)
    val vibrationModeControl = SharedPrefsUtils.getBoolean("device_set_vibration_mode_control", false)
    val batterySavingEnabled = SharedPrefsUtils.getBoolean("battery_saving_model", false)
    val gestureTurnPageOpen = SharedPrefsUtils.getBoolean("gesture_turn_page_open", false)
    var wristEnabled = SharedPrefsUtils.getBoolean("IS_WRIST", false)
    var maxInterval = 30
    var startTime = "00:00"
    var endTime = "23:59"
    var endHour = 23
    var endMinute = 59
    var bluetoothStateEnabled = SharedPrefsUtils.getBoolean("device_bt_state", false)
    /**
     * True only when both the ring-state and the Bluetooth-state preferences are true.
     */
    var ringAndBluetoothEnabled = SharedPrefsUtils.getBoolean("device_ring_state", false) && SharedPrefsUtils.getBoolean("device_bt_state", false)
    var batterySavingOpen = SharedPrefsUtils.getBoolean("battery_saving_model_open", false)
    var intervalValue = 30
    val options = ArrayList<String>()
    val maxCount: Int = 100
    /**
     * Seven '1' characters, written as weekRepeat on every newly created model.
     */
    val weekRepeat = "1111111"
    val startTimeHours = ArrayList<String>()
    val startTimeMinutes = ArrayList<String>()
    val gestureOptions = ArrayList<String>()
    /** Which rows the settings screen lists; the screen clears the wrist and do-not-disturb rows for a ring. */
    var supportsWrist = true
    var supportsNoDisturb = true
    var supportsIncomingCall = SharedPrefsUtils.getBoolean("device_set_bluetooth_call", false)
    /** Switch states of the do-not-disturb (type 3) and gesture page-turn (type 22) reminders. */
    var swicthDisturb = false
    var gestureTurnPage = false
    var vibrationMode = SharedPrefsUtils.getInt("device_vibration_mode", 0)
    /** The screen's rows, and the position of each optional row in it (-1 while it is not listed). */
    val mList = ArrayList<TimeRangeItem>()
    var indexDisturb = -1
    var indexGesture = -1
    var indexMaxBluetoothSwitch = -1
    var indexNotificationSwitch = -1
    var indexVibration = -1
    var indexBatteryMode = -1


    fun saveRemind(type: Int) {
        val acc_key = com.jieli.component.utils.ComponentUtilsAliases.h()
        val selectedItem = selectedItem
        val deviceType = deviceType
        AppLogger.logDebug("输出crpPeriodTimeInfo￥${deviceType}  model=${selectedItem}")
        // shared with the write block below
        val currType = Ref.IntRef()
        // Only type 22 changes this. Any other type that reaches the Realm path, such as 16 on a
        // DEVICE_CRP, leaves it at 3, and a new model gets that 3 as its type.
        currType.element = 3
        if (type == 3) {
            currType.element = 3
        } else if (type == 22) {
            currType.element = 22
        } else if (type == 16) {
            // On devices other than DEVICE_CRP, type 16 only saves the selected item's checked
            // state under "IS_WRIST", passes it to editDialActivity and returns without touching
            // Realm.
            if (deviceType != "DEVICE_CRP") {
                val b = selectedItem?.checked ?: false
                SharedPrefsUtils.putValue(b, "IS_WRIST")
                AccountManager.getUserManager().currManager?.editDialActivity(false, b)
                return
            }
        } else if (type == 18) {
            val bleManager = AccountManager.getBleManager()
            val e = if (selectedItem?.checked == true) 1 else 0
            // Sends a packet built from two fixed bytes and a one-byte payload, 1 when the item is
            // checked and 0 otherwise; type 19 below does the same with a different second byte.
            // Both return without touching Realm.
            val sendSportCommand1 = AccountManager.getHealthManager().buildPacket(2.toByte(), (-82).toByte(), byteArrayOf(e.toByte()))
            bleManager.sendCommand(sendSportCommand1)
            return
        } else if (type == 19) {
            val bleManager = AccountManager.getBleManager()
            val e = if (selectedItem?.checked == true) 1 else 0
            val sendSportCommand1 = AccountManager.getHealthManager().buildPacket(2.toByte(), (-86).toByte(), byteArrayOf(e.toByte()))
            bleManager.sendCommand(sendSportCommand1)
            return
        } else {
            // Type 21 returns early only on DEVICE_CRP; on any other device it goes on to the
            // Realm upsert.
            if (type == 21) {
                if (deviceType == "DEVICE_CRP") {
                    val b = selectedItem?.checked ?: false
                    SharedPrefsUtils.putValue(b, "battery_saving_model_open")
                    AccountManager.getConnectionManager().bleConnection?.sendBatterySaving(b)
                    return
                }
            }
        }
        // shared with the write block below
        val remindRef = Ref.ObjectRef<RemindModel?>()
        // firstOrNull leaves null when no reminder matches this bleMac and type, and that chooses
        // the create branch below.
        remindRef.element = RealmDatabase.db.query(RemindModel::class, "bleMac == $0 AND type == $1", acc_key, type).find().firstOrNull()
        if (remindRef.element != null) {
            // The model is read again after the write, so the model passed on below comes from the
            // state after the transaction.
            RealmDatabase.db.writeBlocking(DayBlockingTask(remindRef, acc_key, currType, this, type))
            remindRef.element = RealmDatabase.db.query(RemindModel::class, "bleMac == $0 AND type == $1", acc_key, type).find().firstOrNull()
            AppLogger.logDebug("输出crpPeriodTimeInfo￥${deviceType}  model=${remindRef.element}")
            val remind = remindRef.element
            // Type 16 goes to setQuickViewPeriod, 3 to saveWaterRemind and 22 to sendRemind; other
            // types are only stored.
            if (remind != null) {
                if (type == 16) {
                    AccountManager.getConnectionManager().setQuickViewPeriod(remind)
                } else if (type == 3) {
                    AccountManager.getUserManager().saveWaterRemind(remind)
                } else if (type == 22) {
                    AccountManager.getBleManager().sendRemind(remind)
                }
            }
        } else {
            // A new model takes the times from the presenter's fields and the switch and interval
            // from the selected item. With no item selected, isOpen is false and the interval is
            // 30.
            val model = RemindModel()
            model.bleMac = acc_key
            model.enabled = true
            model.type = currType.element
            val b = selectedItem?.checked ?: false
            model.isOpen = b
            model.weekRepeat = weekRepeat
            model.startHour = startHour
            model.startMinute = startMinute
            model.endHour = endHour
            model.endMinute = endMinute
            val i = selectedItem?.intervalValue ?: 30
            model.interval = i
            model.requestCode = model.createRequestCode()
            AppLogger.logDebug("saveRemind  " + model.describe() + " ")
            RealmDatabase.db.writeBlocking(RemindRealmAction(model, 4))
            if (type == 16) {
                AccountManager.getConnectionManager().setQuickViewPeriod(model)
            } else if (type == 3) {
                AccountManager.getUserManager().saveWaterRemind(model)
            } else if (type == 22) {
                AccountManager.getBleManager().sendRemind(model)
            }
        }
    }


    /**
     * value is the interval for the interval tag, and the hour for the time tags, with second as
     * the minute.
     */
    fun onTimeChanged(type: Int, value: Int, second: Int) {
        if (type == intervalType) {
            val mode = repeatMode
            // repeatMode 3 keeps the value in maxInterval and 22 in intervalValue; for other types
            // only the item is updated.
            if (mode == 3) {
                maxInterval = value
            } else {
                if (mode == 22) {
                    intervalValue = value
                }
            }
            val item = selectedItem
            if (item != null) {
                item.intervalValue = value
            }
            val settingsView = view
            if (settingsView != null) {
                settingsView.refreshItem(selectedIndex)
            }
        } else {
            if (type == startTimeType) {
                // The start fields change only for type 3, and saveRemind uses those fields when
                // it creates a model. For other types only the item's text changes.
                if (repeatMode == 3) {
                    startHour = value
                    startMinute = second
                }
                val item = selectedItem
                if (item != null) {
                    val format: Format = DecimalFormat("00")
                    // DecimalFormat("00") pads to two digits, so a pick of 7 and 5 gives "07:05".
                    item.startTime = CommonUtils.concatThree(format.format(value), ":", format.format(second))
                }
                val settingsView = view
                if (settingsView != null) {
                    settingsView.refreshItem(selectedIndex)
                }
            } else {
                if (type == endTimeType) {
                    if (repeatMode == 3) {
                        endHour = value
                        endMinute = second
                    }
                    val item = selectedItem
                    if (item != null) {
                        val format: Format = DecimalFormat("00")
                        item.endTime = CommonUtils.concatThree(format.format(value), ":", format.format(second))
                    }
                    val settingsView = view
                    if (settingsView != null) {
                        settingsView.refreshItem(selectedIndex)
                    }
                }
            }
        }
        // Runs for every type, even one matching none of the three tags, so such a call still
        // saves.
        changed = true
        // Saves with repeatMode, the clicked item's type, and not with the picker tag.
        saveRemind(repeatMode)
        // Schedules PresenterDelayedTask with code 2 one second later on the calling thread's
        // Looper.
        Handler().postDelayed(PresenterDelayedTask(this, 2), 1000)
    }
}
