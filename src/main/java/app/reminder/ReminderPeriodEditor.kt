/*
 * Edits the time window, interval and on/off state of one health reminder kind at a time, then
 * saves it to the local database and to the connected device. Each kind number (0, 1, 2, 6, 11,
 * 12, 13, 15, 17) has its own interval, start and end fields. setTime picks the kind being edited,
 * and config is the list row shown for it. updateTime writes a picked value into that kind's
 * fields and into config, refreshes the row, then calls saveReminder. saveReminder reads the
 * window back through the getStart/getEnd lookups, inserts or updates the kind's RemindModel row,
 * and passes it to the device manager chosen by kind and deviceMac.
 */
package app.reminder

import base.BaseReminderItem
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.RingManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import java.text.DecimalFormat
import java.text.Format
import timesetting.TimeRangeItem

class ReminderPeriodEditor: BaseReminderItem<ReminderView>() {

    /**
     * Codes for the first argument of updateTime: 30 changes the interval, 1 the start time and 2
     * the end time. Any other code changes no field, but the reminder is still saved.
     */
    val intervalCode: Int = 30
    val startCode: Int= 1
    val endCode: Int = 2
    /**
     * The reminder kind being edited. updateTime uses it to choose which fields to write and
     * passes it to saveReminder, so it must be set before any picker value arrives.
     */
    var setTime: Int = 1
    /**
     * Read once when the editor is built. Below it is only compared with the device-kind strings
     * "DEVICE_OPLAYER", "DEVICE_CRP", "DEVICE_VEEPOO" and "DEVICE_CRP_RING", never with an
     * address; the stored row is keyed by bleMac instead.
     */
    val deviceMac: String = com.veepoo.protocol.OneLineHelpers.e()
    var isEnabled: Boolean = true
    /**
     * Read once from preferences at construction. saveReminder for kind 17 writes the separate key
     * "is_hr_early_warning_open", so this value does not follow later saves.
     */
    val isHrEarlyWarning: Boolean = SharedPrefsUtils.getBoolean(
        "is_hr_early_warning",
        false
    )
    /**
     * The reminder mode a saved reminder stores. Held here; nothing in this tree sets it, so a
     * reminder keeps mode 0, as the other reminder writers store.
     */
    var mode: Int = 0
    var isVibrate: Boolean = true
    var isSound: Boolean = true
    /**
     * Adapter position of the row shown for config. updateTime refreshes this item after each
     * change, so it must match the row that config belongs to.
     */
    var position: Int =0

    //update data
    var intervalType0 = 30
    /**
     * Per-kind edit state. The hour and minute fields are what saveReminder stores. Kinds 6, 11,
     * 12 and 13 keep fixed text defaults, while their hour and minute fields still change.
     */
    var startTimeType0: String? = "00:00"
    var endTimeType0: String? = "23:59"
    var startHourType0 = 0
    var startMinuteType0 = 0
    var endHourType0 = 23
    var endMinuteType0 = 59
    var intervalType1 = 30
    var startTimeType1: String? = "00:00"
    var endTimeType1: String? = "23:59"
    var startHourType1 = 0
    var startMinuteType1 = 0
    var endHourType1 = 23
    var endMinuteType1 = 59
    var intervalType2 = 30
    var startTimeType2: String? = "00:00"
    var endTimeType2: String? = "23:59"
    var startHourType2 = 0
    var startMinuteType2 = 0
    var endHourType2 = 23
    var endMinuteType2 = 59
    var intervalType6 = 30
    val startTimeType6 = "00:00"
    val endTimeType6 = "23:59"
    var startHourType6 = 0
    var startMinuteType6 = 0
    var endHourType6 = 23
    var endMinuteType6 = 59
    var intervalType11 = 30
    val startTimeType11 = "00:00"
    val endTimeType11 = "23:59"
    var startHourType11 = 0
    var startMinuteType11 = 0
    var endHourType11 = 23
    var endMinuteType11 = 59
    var intervalType12 = 30
    val startTimeType12 = "00:00"
    val endTimeType12 = "23:59"
    var startHourType12 = 0
    var startMinuteType12 = 0
    var endHourType12 = 23
    var endMinuteType12 = 59
    var intervalType13 = 30
    val startTimeType13 = "00:00"
    val endTimeType13 = "23:59"
    var startHourType13 = 0
    var startMinuteType13 = 0
    var endHourType13 = 23
    var endMinuteType13 = 59
    var intervalType15: Int = 30
    var startTimeType15: String? = "00:00"
    var endTimeType15: String? = "23:59"
    var startHourType15: Int = 0
    var startMinuteType15: Int = 0
    var endHourType15: Int = 23
    var endMinuteType15: Int = 59
    /**
     * Kind 17 keeps no text times and starts at 160. saveReminder sends this value as a single
     * byte: 160.toByte() is -96, which carries the bits 0xA0, and only the low 8 bits of any value
     * are kept.
     */
    var intervalType17 = 160
    var startHourType17 = 0
    var startMinuteType17 = 0
    var endHourType17 = 23
    var endMinuteType17 = 59


    /**
     * Which optional rows the device takes (the screen sets them from the device type and its
     * function flags): temperature, blood pressure, blood oxygen, blood glucose and stress.
     */
    var supportTemp = false
    var supportBloodPressure = false
    var supportBloodOxygen = false
    var supportBloodGlucose = false
    var supportStress = false

    /** Whether each reminder type is switched on, as stored (type 17 from preferences). */
    var remindOnType0 = false
    var remindOnType1 = false
    var remindOnType2 = false
    var remindOnType6 = false
    var remindOnType11 = false
    var remindOnType12 = false
    var remindOnType13 = false
    var remindOnType15 = false
    var remindOnType17 = false

    /**
     * The position of each type's stored interval in the interval choices (on CRP one step per
     * hour from 60, elsewhere one per minute from 30); type 1 keeps it in maxCount, type 0 in
     * minValue.
     */
    var maxCount = 0
    var minValue = 0
    var intervalIndexType2 = 0
    var intervalIndexType6 = 0
    var intervalIndexType11 = 0
    var intervalIndexType12 = 0
    var intervalIndexType13 = 0
    var intervalIndexType15 = 0

    /**
     * The row being edited. saveReminder takes isOpen and period from it; with no row, isOpen
     * falls back to false and period to 30. updateTime mirrors each picked value into it.
     */
    var config: TimeRangeItem? = null

    val timesList = ArrayList<TimeRangeItem>() //添加的时间集合
    var secondList = ArrayList<String>()
    var thirdList = ArrayList<String>()
    var fourthList = ArrayList<String>()
    val maxValue = 100
    /**
     * Written unchanged as the repeat cycle of every row saved here.
     */
    val repeatDays="1111111"
    /**
     * Maps a kind to its start-hour field. Kinds with no fields of their own (3, 8, 14, 16 and any
     * other number) fall back to kind 1, so getStartHour(8) returns startHourType1.
     */
    fun getStartHour(type: Int): Int {
        return when (type) {
            17 -> {
                startHourType17
            }
            1 -> {
                startHourType1
            }
            11 -> {
                startHourType11
            }

            12 -> {
                startHourType12
            }

            13 -> {
                startHourType13
            }
            15 -> {
                startHourType15
            }
            6 -> {
                startHourType6
            }
            0 -> {
                startHourType0
            }
            2 -> {
                startHourType2
            }
            else -> {
                startHourType1
            }
        }
    }

    /**
     * Same kind-to-field mapping as getStartHour, with the same fallback to kind 1 for unlisted
     * kinds.
     */
    fun getStartMinute(type: Int): Int {
        return when (type) {
            17 -> {
                startMinuteType17
            }
            1 -> {
                startMinuteType1
            }
            11 -> {
                startMinuteType11
            }

            12 -> {
                startMinuteType12
            }

            13 -> {
                startMinuteType13
            }
            15 -> {
                startMinuteType15
            }
            6 -> {
                startMinuteType6
            }
            0 -> {
                startMinuteType0
            }
            2 -> {
                startMinuteType2
            }
            else -> {
                startMinuteType1
            }
        }
    }

    /**
     * End-hour lookup with the same mapping and the same fallback to kind 1.
     */
    fun getEndHour(type: Int): Int {
        return when (type) {
            17 -> {
                endHourType17
            }
            1 -> {
                endHourType1
            }
            11 -> {
                endHourType11
            }

            12 -> {
                endHourType12
            }

            13 -> {
                endHourType13
            }
            15 -> {
                endHourType15
            }
            6 -> {
                endHourType6
            }
            0 -> {
                endHourType0
            }
            2 -> {
                endHourType2
            }
            else -> {
                endHourType1
            }
        }
    }

    /**
     * End-minute lookup with the same mapping and the same fallback to kind 1; saveReminder calls
     * all four lookups with the same kind.
     */
    fun getEndMinute(type: Int): Int {
        return when (type) {
            17 -> {
                endMinuteType17
            }
            1 -> {
                endMinuteType1
            }
            11 -> {
                endMinuteType11
            }

            12 -> {
                endMinuteType12
            }

            13 -> {
                endMinuteType13
            }
            15 -> {
                endMinuteType15
            }
            6 -> {
                endMinuteType6
            }
            0 -> {
                endMinuteType0
            }
            2 -> {
                endMinuteType2
            }
            else -> {
                endMinuteType1
            }
        }
    }

    /**
     * Saves the editor state for one kind. Kind 17 first pushes its setting straight to the
     * device. The kind's reminder row is then updated if it exists or created if not, and the
     * result is handed to the device manager for that kind. The row's period and isOpen come from
     * config, while its window comes from the per-kind fields, so both must be current before the
     * call.
     */
    fun saveReminder(type: Int) {
        // Key of the stored row, distinct from deviceMac, which only selects the device branch
        // below.
        val bleMac = com.jieli.component.utils.ComponentUtilsAliases.h()
        val logTag: String = LogTags.TAG
        GeoLogUtils.logDebug("输出crpPeriodTimeInfo￥$deviceMac  model=$config")

        ///////////////////同步全天时段配置区别对待////////////////////////
        if (type == 17) {
            val isOpen: Boolean = config?.isOpen ?: false
            SharedPrefsUtils.putValue(isOpen, "is_hr_early_warning_open")
            // Two writes are sent in order: first the kind 17 interval with sub-code 0x80, then
            // the on/off flag (1 or 0) with sub-code 0x84.
            if (deviceMac == "DEVICE_OPLAYER") {
                BleConstants.getInstance().writeCommand(
                    AccountManager.getHealthManager().v(
                        2.toByte(), 0x80.toByte(),
                        byteArrayOf(intervalType17.toByte())
                    )
                )

                val enable: Int = if (config?.isOpen == true) 1 else 0
                BleConstants.getInstance().writeCommand(
                    AccountManager.getHealthManager().v(
                        2.toByte(), 0x84.toByte(),
                        byteArrayOf(enable.toByte())
                    )
                )
            } else if (deviceMac == "DEVICE_CRP") {
                val period: Int = intervalType17
                val isOpen: Boolean = config?.isOpen ?: false
                // Passes the interval byte and the open flag together; with no bleConnection, the
                // safe call skips the write.
                CrpDeviceManager.getInstance().bleConnection?.setMaxHeartRate(period.toByte(), isOpen)
            }
        }
        ///////////////////同步全天时段配置区别对待////////////////////////

        var remindModel: RemindModel? = RealmDatabase.db.query(
            RemindModel::class,
            "bleMac == $0 AND remind == $1 AND remindType == $2", bleMac, 1, type
        )
            .find().firstOrNull()
        // The kind's reminder row, as the list reads it (remind 1, remindType); only the first match
        // is used. Any duplicates are left untouched.
        if (remindModel != null) {
            // The row returned by the query is a frozen snapshot. Inside the blocking write it
            // must be turned into a live object with findLatest before it can be changed, and the
            // let skips the update if the row is gone by then.
            RealmDatabase.db.writeBlocking {
                val findModel = findLatest(remindModel!!)
                findModel?.let { model ->
                    model.lockValue = bleMac
                    model.isEnable = true
                    model.isOpen = config?.isOpen ?: false
                    model.repeatCycle = repeatDays
                    model.startHour = getStartHour(type)
                    model.startMinute = getStartMinute(type)
                    model.endHour = getEndHour(type)
                    model.endMinute = getEndMinute(type)
                    model.period = config?.period ?: 30
                    model.modifyValue = model.modifyValue
                    // Copies the kind into the row's type only for the listed kinds. For any other
                    // kind, such as 17, the row keeps the type it already had.
                    when (type) {
                        1 -> {
                            model.type = 1
                        }
                        2 -> {
                            model.type = 2
                        }
                        3 -> {
                            model.type = 3
                        }
                        6 -> {
                            model.type = 6
                        }
                        8 -> {
                            model.type = 8
                        }
                        11 -> {
                            model.type = 11
                        }
                        12 -> {
                            model.type = 12
                        }
                        13 -> {
                            model.type = 13
                        }
                        14 -> {
                            model.type = 14
                        }
                        15 -> {
                            model.type = 15
                        }
                        16 -> {
                            model.type = 16
                        }
                        0 -> {
                            model.type = 0
                        }
                    }

                }
            }


            // Queried again after the write, because the earlier object is a snapshot taken before
            // the change. This way the device receives the values just committed.
            remindModel = RealmDatabase.db.query(
                RemindModel::class,
                "bleMac == $0 AND remind == $1 AND remindType == $2", bleMac, 1, type
            )
                .find().firstOrNull()
            GeoLogUtils.logDebug("输出crpPeriodTimeInfo￥$deviceMac  model=$remindModel")

            // send the saved reminder to the device
            remindModel?.let { remModel ->
                when (type) {
                    0 -> {
                        BleDeviceManager.getInstance().saveSedentaryRemind(remModel)
                    }
                    1 -> {
                        BleDeviceManager.getInstance().saveHeartRateRemind(remModel)
                    }
                    2 -> {
                        BleDeviceManager.getInstance().saveDrinkRemind(remModel)
                    }
                    3 -> {
                        BleDeviceManager.getInstance().saveDrinkRemind(remModel)
                    }
                    6 -> {
                        BleDeviceManager.getInstance().saveTempRemind(remModel)
                    }

                    8 -> {
                        BleDeviceManager.getInstance().saveHeartRateRemind(remModel)
                    }
                    13 -> {
                        if (deviceMac == "DEVICE_VEEPOO") {
                            VeepooManager.getInstance().saveBpRemidns(remModel)
                        } else {
                            // nothing is sent to other devices; only the CRP manager is obtained
                            CrpDeviceManager.getInstance()
                        }
                    }
                    11 -> {
                        VeepooManager.getInstance().saveBloodGlucoseRemidns(remModel)
                    }
                    12 -> {
                        // For kind 12, any device that is not Veepoo, including a ring, takes the
                        // CRP path in this branch.
                        if (deviceMac == "DEVICE_VEEPOO") {
                            VeepooManager.getInstance().saveBoRemidns(remModel)
                        } else {
                            CrpDeviceManager.getInstance().setBloodOxygenReminder(remModel)
                        }
                    }
                    14 -> {
                        BleDeviceManager.getInstance().saveHeartRateRemind(remModel)
                    }
                    15 -> {
                        if (deviceMac == "DEVICE_CRP") {
                            CrpDeviceManager.getInstance().setStressReminder(remModel)
                        }
                    }
                    16 -> {
                        if (deviceMac == "DEVICE_CRP") {
                            CrpDeviceManager.getInstance().setQuickViewPeriod(remModel)
                        }
                    }

                }
            }


        } else {

            // No row exists yet, so one is built from the same values as the update branch and
            // then stored.
            remindModel = RemindModel().apply {
                this.bleMac = bleMac
                // A reminder (alarms are the rows with remind 0) of the kind the list reads it by.
                remind = 1
                remindType = type
                isEnable = true
                isOpen = config?.isOpen ?: false
                repeatCycle = repeatDays
                startHour = getStartHour(type)
                startMinute = getStartMinute(type)
                endHour = getEndHour(type)
                endMinute = getEndMinute(type)
                period = config?.period ?: 30
                modifyValue = this.modifyValue
                when (type) {
                    1 -> {
                        this.type = 1
                    }
                    2 -> {
                        this.type = 2
                    }
                    3 -> {
                        this.type = 3
                    }
                    6 -> {
                        this.type = 6
                    }
                    8 -> {
                        this.type = 8
                    }
                    11 -> {
                        this.type = 11
                    }
                    12 -> {
                        this.type = 12
                    }
                    13 -> {
                        this.type = 13
                    }
                    14 -> {
                        this.type = 14
                    }
                    15 -> {
                        this.type = 15
                    }
                    16 -> {
                        this.type = 16
                    }
                    0 -> {
                        this.type = 0
                    }
                }

            }

            RealmDatabase.db.writeBlocking {
                // copyToRealm stores a managed copy. The dispatch below passes the object built
                // above, which holds the same field values.
                this.copyToRealm(remindModel!!)
            }

            // Dispatch for a new row. It differs from the existing-row branch only in kind 12.
            when (type) {
                0 -> {
                    BleDeviceManager.getInstance().saveSedentaryRemind(remindModel)
                }
                1 -> {
                    BleDeviceManager.getInstance().saveHeartRateRemind(remindModel)
                }
                11 -> {
                    VeepooManager.getInstance().saveBloodGlucoseRemidns(remindModel)
                }
                2 -> {
                    BleDeviceManager.getInstance().saveDrinkRemind(remindModel)
                }
                3 -> {
                    BleDeviceManager.getInstance().saveDrinkRemind(remindModel)
                }
                6 -> {
                    BleDeviceManager.getInstance().saveTempRemind(remindModel)
                }
                8 -> {
                    BleDeviceManager.getInstance().saveHeartRateRemind(remindModel)
                }
                13 -> {
                    if (deviceMac == "DEVICE_VEEPOO") {
                        VeepooManager.getInstance().saveBpRemidns(remindModel)
                    }else{
                        // nothing is sent to other devices; only the CRP manager is obtained
                        CrpDeviceManager.getInstance()
                    }
                }

                12 -> {
                   // Kind 12 here picks the manager by device kind, with a separate ring path;
                   // other device kinds send nothing.
                   when(deviceMac){
                        "DEVICE_VEEPOO" -> {
                            VeepooManager.getInstance().saveBoRemidns(remindModel)
                        }
                        "DEVICE_CRP_RING" -> {
                            RingManager.getInstance().applyBloodOxygenReminder(remindModel)
                        }
                        "DEVICE_CRP" -> {
                            CrpDeviceManager.getInstance().setBloodOxygenReminder(remindModel)
                        }
                    }

                }
                14 -> {
                    BleDeviceManager.getInstance().saveHeartRateRemind(remindModel)
                }
                15 -> {
                    if (deviceMac == "DEVICE_CRP") {
                        CrpDeviceManager.getInstance().setStressReminder(remindModel)
                    }
                }
                16 -> {
                    if (deviceMac == "DEVICE_CRP") {
                        CrpDeviceManager.getInstance().setQuickViewPeriod(remindModel)
                    }
                }

            }

        }


    }

    /**
     * Applies one picker result to the kind in setTime. For an interval only value1 is used; for a
     * time value1 is the hour and value2 the minute. For example, with setTime 12, updateTime(1,
     * 7, 5) sets startHourType12 to 7 and startMinuteType12 to 5, sets config.startTime to
     * "07:05", refreshes the row and saves kind 12. Kinds not listed, such as 8, change no
     * per-kind field, but config is still updated and the reminder saved.
     */
    fun updateTime(type: Int, value1: Int, value2: Int) {
        if (type == intervalCode){
            when (setTime) {
                0 -> {
                    intervalType0 = value1
                }
                1 -> {
                    intervalType1 = value1
                }
                11 -> {
                    intervalType11 = value1
                }

                12 -> {
                    intervalType12 = value1
                }
                13 -> {
                    intervalType13 = value1
                }
                15 -> {
                    intervalType15 = value1
                }
                17 -> {
                    intervalType17 = value1
                }
                6 -> {
                    intervalType6 = value1
                }
                2 -> {
                    intervalType2 = value1
                }
            }
            // Needed because saveReminder stores config.period rather than the per-kind interval;
            // kind 17's device write reads intervalType17 instead.
            config?.period = value1
            view?.getAdapter()?.notifyItemChanged(position)
        } else if (type == startCode) {
            when (setTime) {
                0 -> {
                    startHourType0 = value1
                    startMinuteType0 = value2
                }
                1 -> {
                    startHourType1 = value1
                    startMinuteType1 = value2
                }
                11 -> {
                    startHourType11 = value1
                    startMinuteType11 = value2
                }

                12 -> {
                    startHourType12 = value1
                    startMinuteType12 = value2
                }
                13 -> {
                    startHourType13 = value1
                    startMinuteType13 = value2
                }
                15 -> {
                    startHourType15 = value1
                    startMinuteType15 = value2
                }

                17 -> {
                    startHourType17 = value1
                    startMinuteType17 = value2
                }
                6 -> {
                    startHourType6 = value1
                    startMinuteType6 = value2
                }
                2 -> {
                    startHourType2 = value1
                    startMinuteType2 = value2
                }
            }
            config?.let { item ->
                val format: Format = DecimalFormat("00")
                item.startTime = "${format.format(value1)}:${format.format(value2)}"
            }
            view?.getAdapter()?.notifyItemChanged(position)
        } else if (type == endCode) {
            when (setTime) {
                0 -> {
                    endHourType0 = value1
                    endMinuteType0 = value2
                }
                1 -> {
                    endHourType1 = value1
                    endMinuteType1 = value2
                }
                11 -> {
                    endHourType11 = value1
                    endMinuteType11 = value2
                }

                12 -> {
                    endHourType12 = value1
                    endMinuteType12 = value2
                }
                13 -> {
                    endHourType13 = value1
                    endMinuteType13 = value2
                }
                15 -> {
                    endHourType15 = value1
                    endMinuteType15 = value2
                }

                17 -> {
                    endHourType17 = value1
                    endMinuteType17 = value2
                }
                6 -> {
                    endHourType6 = value1
                    endMinuteType6 = value2
                }
                2 -> {
                    endHourType2 = value1
                    endMinuteType2 = value2
                }
            }

            config?.let { item ->
                val format: Format = DecimalFormat("00")
                item.endTime = "${format.format(value1)}:${format.format(value2)}"
            }
            // Refreshes only the edited row; the end time goes through the same padding as the
            // start time.
            view?.getAdapter()?.notifyItemChanged(position)
        }

        // Runs after every call, whatever the code, so each picker change is stored and sent to
        // the device at once, using the fields just written.
        saveReminder(setTime)
    }


}
