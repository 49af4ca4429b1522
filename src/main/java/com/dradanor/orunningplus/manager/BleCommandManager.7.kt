package com.dradanor.orunningplus.manager

import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.base.WatchCommandInterface
import app.bluetooth5.CommandSender
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import bleutils.DateFormatUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Turns stored settings into watch commands: each save method packs model fields into a byte
 * payload, wraps it with buildCommand and sends it.
 */
class BleCommandManager : WatchCommandInterface {
    val commandList = ArrayList<ByteArray?>()

    var commandInFlight = false

    var commandType: Byte = 0

    override fun saveDisturbRemidns(reminds: RemindModel) {
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        val byte1: Byte = 6
        val byte2: Byte = 0x64
        // Payload order is enable flag (1 or 0), start hour, start minute, end hour, end minute,
        // one byte each.
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int?)!!.toByte(),
            (map["startMin"] as Int?)!!.toByte(),
            (map["endHour"] as Int?)!!.toByte(),
            (map["endMin"] as Int?)!!.toByte(),
        )
        BleDebugLog.log("勿扰模式下发    \n $map")
        sendDelayed(
            ManagerHolder.getHealthManager()
                .buildCommand(byte1, byte2, content)
        )
    }

    override fun saveDrinkRemidns(reminds: RemindModel) {
        // 1byte 开关 ,2byte开始小时 ,3byte开始分钟,4byte 结束小时 ,5byte 结束分钟 ,6byte，重复
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        // Throws if repeat is null. The casts below also need enable to be a Boolean, the hour,
        // minute and interval fields to be Int, and repeat to be a String.
        map["repeat"] = reminds.repeat!!
        map["interval"] = reminds.interval  //喝水提醒的间隔
        GeoLogUtils.logDebug("saveDrinkRemidns $map")
        val byte1: Byte = 2
        val byte2: Byte = 40
        val content = ByteArray(8)
        content[0] = (if ((map["enable"] as Boolean) == true) {
            1
        } else {
            0
        }).toByte()
        content[1] = (map["startHour"] as Int?)!!.toByte()
        content[2] = (map["startMin"] as Int?)!!.toByte()
        content[3] = (map["endHour"] as Int?)!!.toByte()
        content[4] = (map["endMin"] as Int?)!!.toByte()
        // The trailing "0" pads the seven day flags to eight characters, and the reversal puts the
        // first day flag last. For example, "1100000" becomes "00000011".
        content[5] = ByteHexUtils.binaryStringToByte(
            StringBuffer(
                map["repeat"] as String + "0"
            ).reverse().toString()
        )

        // The interval goes out low byte first. 4660 is "1234" in hex, giving bytes 0x12 and 0x34,
        // so content[6] = 0x34 and content[7] = 0x12.
        val hex = StringBuilder(Integer.toHexString((map["interval"] as Int?)!!))
        val hexArr = ByteHexUtils.hexStringToBytes(hex.toString())
        // When no branch matches, bytes 6 and 7 keep the zero they were created with.
        when (hexArr.size) {
            0 -> {
                content[6] = 0
                content[7] = (map["interval"] as Int?)!!.toByte()
            }
            1 -> {
                content[6] = hexArr[0]
                content[7] = 0                //补00
            }
            2 -> {
                content[6] = hexArr[1]
                content[7] = hexArr[0]
            }
        }
        BleDebugLog.log("喝水提醒   $map")
        sendDelayed(
            ManagerHolder.getHealthManager()
                .buildCommand(byte1, byte2, content)
        )
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        // 1byte 开关 ,2byte开始小时 ,3byte开始分钟,4byte 结束小时 ,5byte 结束分钟 ,6byte，间隔
        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        map["interval"] = reminds.interval  //心率定时间隔
        val byte1: Byte = 9
        // 146 is above Byte.MAX_VALUE, so toByte wraps it to -110, which has the bit pattern 0x92.
        val byte2: Byte = 146.toByte()
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int?)!!.toByte(),
            (map["startMin"] as Int?)!!.toByte(),
            (map["endHour"] as Int?)!!.toByte(),
            (map["endMin"] as Int?)!!.toByte(),
            (map["interval"] as Int?)!!.toByte()
        )
        BleDebugLog.log("发送心率定时设置  $map")
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        GeoLogUtils.logDebug("心率定时检测 heartZD = " + ByteHexUtils.bytesToHex(byteArray))
        sendDelayed(byteArray)
    }

    override fun saveMenstruation(bean: MenstruationModel) {

        // Start times are in seconds, hence the * 1000. The pregnancy start is used only in health
        // mode 2, and only when it is non-zero.
        val fewDayDate: Date = if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2 || bean.pregnancyStartTime == 0L) {
            Date(bean.menstruationStartTime * 1000)
        } else {
            Date(bean.pregnancyStartTime * 1000)
        }

        val menstruationPeriod = bean.menstruationPeriod
        val menstruationDuration = bean.menstruationDuration

        // The status byte is 1 only when the current mode's first-setting flag is stored and
        // women's health is enabled. Any mode other than 1 or 2 sends 0.
        val status: Int =
            if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() == 1) {
                if (SharedPrefsUtils.getBoolean(
                        "first_womens_health_setting", false
                    ) && com.dradanor.orunningplus.utils.DateUtils.isWomenHealthEnabled()
                ) {
                    1
                } else {
                    0
                }
            } else if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() == 2) {
                if (SharedPrefsUtils.getBoolean(
                        "first_pregnancy_setting", false
                    ) && com.dradanor.orunningplus.utils.DateUtils.isWomenHealthEnabled()
                ) {
                    1
                } else {
                    0
                }
            } else {
                0
            }


        val preAlertDays: Int = if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2) {
            SharedPrefsUtils.getInt("REMINDTIMEDAY", 0)
        } else {
            SharedPrefsUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0)
        }

        val todayStr = com.dradanor.orunningplus.utils.DateUtils.getTodayString()
        // getTodayString must return only digits, otherwise toInt throws NumberFormatException.
        val todayInt = todayStr.toInt()


        val menstrualPrediction: Int
        val fertilityWindow: Int

        if (com.dradanor.orunningplus.utils.DateUtils.getHealthMode() != 2) {
            menstrualPrediction = bean.menstrualPrediction
            fertilityWindow = bean.fertilityWindow
        } else {
            menstrualPrediction = bean.pregnancyPrediction
            fertilityWindow = bean.pregnancyWindow
        }

        GeoLogUtils.logDebug(
            "月经发送成功2===" + com.dradanor.orunningplus.utils.DateUtils.getHealthMode() + "+" + status + "+" + fewDayDate
        )

        val statusHex =
            DateFormatUtils.toShortBytes(status)
        val today =
            DateFormatUtils.toShortBytes(todayInt)
        val menstrualPredictionHex =
            DateFormatUtils.toShortBytes(menstrualPrediction)
        val fertilityWindowHex =
            DateFormatUtils.toShortBytes(fertilityWindow)


        val menstruationStartDateStr =
            com.dradanor.orunningplus.utils.DateUtils.getYear(fewDayDate)


        // Years after 2000 become an offset, so 2023 is sent as 23. Years before 2000 become the
        // distance below it, so 1998 is sent as 2.
        val aa =
            if (menstruationStartDateStr > 2000) {                     //防止越界
                menstruationStartDateStr % 2000
            } else if (menstruationStartDateStr < 2000) {
                2000 - menstruationStartDateStr
            } else {
                menstruationStartDateStr
            }

        val bb: Int = com.dradanor.orunningplus.utils.DateUtils.getMonth(fewDayDate)
        val cc: Int = com.dradanor.orunningplus.utils.DateUtils.getDay(fewDayDate)

        val menstruationStartDate =
            DateFormatUtils.toShortBytes(bb)


        val menstruationStartYear =
            DateFormatUtils.toShortBytes(aa)

        val menstruationStartTime =
            DateFormatUtils.toShortBytes(cc)

        val menstruationPeriodHex =
            DateFormatUtils.toShortBytes(menstruationPeriod)
        val menstruationDurationHex =
            DateFormatUtils.toShortBytes(menstruationDuration)
        val remindTimeHex =
            DateFormatUtils.toShortBytes(preAlertDays)


        val cmd = 2.toByte()
        val arg1 = 70.toByte()
        // Each field is one byte, taken from element 1 of its toShortBytes result. Only the
        // reminder days take two bytes, element 1 then element 0.
        val arg2 = byteArrayOf(
            statusHex[1],
            today[1],
            menstruationStartYear[1],
            menstruationStartDate[1],
            menstruationStartTime[1],
            menstruationPeriodHex[1],
            menstruationDurationHex[1],
            remindTimeHex[1],
            remindTimeHex[0],
            menstrualPredictionHex[1],
            fertilityWindowHex[1],
        )

        val content1 = ManagerHolder.getHealthManager().buildCommand(cmd, arg1, arg2)
        sendDelayed(content1)


        // bb2, cc2 and dd feed only the log line below. Changing them does not change the payload.
        val bb2: Int = com.dradanor.orunningplus.utils.DateUtils.getMonth(fewDayDate)
        val cc2: Int = com.dradanor.orunningplus.utils.DateUtils.getDay(fewDayDate)
        val dd: Int = com.dradanor.orunningplus.utils.DateUtils.getDayOfWeek(fewDayDate)


        val builder1 = StringBuilder("月经发送成功2=")
        builder1.append(todayInt).append("+").append(aa)
            .append("+").append(bb2).append("+").append(cc2).append("+").append(menstruationPeriod)
            .append("+").append(menstruationDuration).append("+")
            .append(dd)


        GeoLogUtils.logDebug(builder1.toString())


        // Reading indexes 0 to 9 needs the built command to be at least ten bytes long.
        GeoLogUtils.logDebug("月经发送成功 ${content1[0]}${content1[1]}${content1[2]}${content1[3]}${content1[4]}${content1[5]}${content1[6]}${content1[7]}${content1[8]}${content1[9]}")
    }

    override fun saveReminds(alarms: List<RemindModel?>) {
        sendRemindAlarms()
    }

    override fun saveSedentaryRemidns(
        reminds: RemindModel
    ) {

        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["start"] = reminds.startHour                //开始时间
        map["end"] = reminds.endHour             //结束时间
        map["repeat"] = reminds.repeat!!               //重复的天
        map["time"] = reminds.interval                //久坐
        map["threshold"] = reminds.threshold
        val byte1: Byte = 2
        val byte2: Byte = 37
        val content = ByteArray(8)
        content[0] = (if ((map["enable"] as Boolean) == true) {
            1
        } else {
            0
        }).toByte()
        // Only the start and end hours are sent. Minutes are not part of this payload.
        content[1] = (map["start"] as Int).toByte()
        content[2] = (map["end"] as Int).toByte()
        content[3] = ByteHexUtils.binaryStringToByte(
            StringBuffer(
                map["repeat"] as String + "0"
            ).reverse().toString()
        )

        val v =
            StringBuilder(Integer.toHexString(map["time"] as Int)) //将int 转成16进制 string
        val arr =
            ByteHexUtils.hexStringToBytes(v.toString())  //将16进制string 转成byte数组
        BleDebugLog.log("久坐时间数组  ${arr.size}")
        // Unlike the drink reminder, the first hex byte goes first here: 4660 gives content[4] =
        // 0x12 and content[5] = 0x34. The threshold below uses the same order, and with no
        // matching branch its bytes stay zero.
        when (arr.size) {   //第5，6个参数
            0 -> {
                content[4] = (map["time"] as Int).toByte()
            }
            1 -> {
                content[4] = arr[0]
                content[5] = 0                //补00
            }
            2 -> {
                content[4] = arr[0]
                content[5] = arr[1]
            }
        }
        val v1 = StringBuilder(Integer.toHexString(map["threshold"] as Int)) //将int 转成16进制 string
        val arr1 =
            ByteHexUtils.hexStringToBytes(v1.toString())  //将16进制string 转成byte数组
        BleDebugLog.log("步数数组  ${arr1.size}")
        when (arr1.size) {
            0 -> {
                content[6] = (map["threshold"] as Int).toByte()
            }
            1 -> {
                content[6] = arr1[0]
                content[7] = 0                //补00
            }
            2 -> {
                content[6] = arr1[0]
                content[7] = arr1[1]
            }
        }
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        sendDelayed(byteArray)
    }

    override fun saveTempRemidns(reminds: RemindModel) {

        val map = HashMap<String, Any>()
        map["enable"] = reminds.enable
        map["startHour"] = reminds.startHour
        map["startMin"] = reminds.startMin
        map["endHour"] = reminds.endHour
        map["endMin"] = reminds.endMin
        map["interval"] = reminds.interval  //体温间隔
        val byte1: Byte = 18
        val byte2: Byte = 6
        val content = byteArrayOf(
            if ((map["enable"] as Boolean) == true) {
                1
            } else {
                0
            },
            (map["startHour"] as Int).toByte(),
            (map["startMin"] as Int).toByte(),
            (map["endHour"] as Int).toByte(),
            (map["endMin"] as Int).toByte(),
            (map["interval"] as Int).toByte()
        )
        BleDebugLog.log("发送体温定时设置  $map")
        val byteArray = ManagerHolder.getHealthManager()
            .buildCommand(byte1, byte2, content)
        sendDelayed(byteArray)
    }

    override fun saveUserInfo(bean: UserInfoModel) {
        val w = CommandSender.getInstance()
        val stepGoal = bean.stepGoal
        val calorieGoal = bean.calorieGoal.toInt()
        // The distance goal is scaled by 1000 before being packed into four bytes at offsets 8 to
        // 11.
        val distanceGoal = (bean.distanceGoal * 1000).toInt()
        val durationGoal = bean.durationGoal
        // Example: 10000 is "2710" in hex, so goalContent[0] = 0x10, [1] = 0x27 and [2] = 0. A
        // goal needing more than three bytes is only logged, and those three bytes stay zero.
        val stepGoalHex = Integer.toHexString(stepGoal)
        val stepGoalArr = ByteHexUtils.hexStringToBytes(stepGoalHex)
        BleDebugLog.log("command_a2d_setStepGoal_pack " + stepGoalHex)
        val goalContent = ByteArray(16)
        // 目标步数，低位在前，占3个byte
        when (stepGoalArr.size) {
            0 -> {
                goalContent[0] = 0
                goalContent[1] = 0
                goalContent[2] = 0
            }
            1 -> {
                goalContent[0] = stepGoalArr[0]
                goalContent[1] = 0
                goalContent[2] = 0
            }
            2 -> {
                goalContent[0] = stepGoalArr[1]
                goalContent[1] = stepGoalArr[0]
                goalContent[2] = 0
            }
            3 -> {
                goalContent[0] = stepGoalArr[2]
                goalContent[1] = stepGoalArr[1]
                goalContent[2] = stepGoalArr[0]
            }
            else -> {
                BleDebugLog.log("数据异常  " + stepGoalArr.toString())
            }
        }
        goalContent[3] = 0
        // Each four-byte goal keeps intToBytes' element order: calories at offsets 4 to 7,
        // distance at 8 to 11, duration at 12 to 15.
        val calorieArr = ByteHexUtils.intToBytes(calorieGoal)
        goalContent[7] = calorieArr[3]
        goalContent[6] = calorieArr[2]
        goalContent[5] = calorieArr[1]
        goalContent[4] = calorieArr[0]
        val distanceArr = ByteHexUtils.intToBytes(distanceGoal)
        goalContent[11] = distanceArr[3]
        goalContent[10] = distanceArr[2]
        goalContent[9] = distanceArr[1]
        goalContent[8] = distanceArr[0]
        val durationArr = ByteHexUtils.intToBytes(durationGoal)
        goalContent[15] = durationArr[3]
        goalContent[14] = durationArr[2]
        goalContent[13] = durationArr[1]
        goalContent[12] = durationArr[0]
        // Step length and its fraction below are each cut to their low eight bits with and 0xff.
        // For example, 300 becomes 44.
        val bytesMB = w.buildCommand(2.toByte(), 34.toByte(), goalContent)
        //步距
        val bytesBJ = CommandSender.getInstance().buildCommand(
            2.toByte(), 52.toByte(),
            byteArrayOf(
                (bean.stepLength.toInt() and 0xff).toByte(),
                (bean.stepLengthFraction.toInt() and 0xff).toByte()
            )
        )
        GeoLogUtils.logDebug("发送目标步数  " + ByteHexUtils.bytesToHex(bytesMB))
        GeoLogUtils.logDebug("发送步距  " + ByteHexUtils.bytesToHex(bytesBJ))


        val infoMap: HashMap<String, Any> = HashMap<String, Any>()
        // The birthday is stored in seconds.
        val birthday = Date(
            bean.birthday * 1000
        )
        val calendar = Calendar.getInstance()
        if (calendar.before(birthday)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow = calendar[Calendar.YEAR]
        val monthNow = calendar[Calendar.MONTH]
        val dayNow = calendar[Calendar.DAY_OF_MONTH]
        calendar.time = birthday
        val yearBirth = calendar[Calendar.YEAR]
        val monthBirth = calendar[Calendar.MONTH]
        val dayBirth = calendar[Calendar.DAY_OF_MONTH]
        // One year is subtracted when this year's birthday has not been reached. For example, if
        // the birthday is the 15th of the current month and today is the 10th, the age is one
        // less.
        var age = yearNow - yearBirth   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth) age-- //当前日期在生日之前，年龄减一
            } else {
                age--
            }
        }
        //身高，cm
        var height = 170
        //体重，Kg
        var weight = 60
        // FLOOR drops the fraction, so 172.8 cm becomes 172. Any exception leaves the defaults of
        // 170 cm and 60 kg.
        try {
            val format = DecimalFormat("#")
            format.roundingMode = RoundingMode.FLOOR
            height = format.format(
                bean.height
            ).toInt()
            weight = format.format(
                bean.weight
            ).toInt()
        } catch (ex: Exception) {
        }

        val gender =
            bean.gender
        infoMap["DATA_USER_GENDER"] =
            gender
        infoMap["DATA_USER_AGE"] = age  //年龄
        infoMap["DATA_USER_HEIGHT"] = height //厘米
        infoMap["DATA_USER_WEIGHT"] = weight //公斤
        infoMap["DATA_USER_GOAL_MODEL"] = 0 //用户目标模式

        infoMap["DATA_USER_GOAL_STEP"] =
            bean.stepGoal

        val w2 = CommandSender.getInstance()
        val userInfoContent = ByteArray(8)
        // Gender must be an Int or the cast throws. Each value is one signed byte, so a height of
        // 180 is stored as -76, bit pattern 0xB4.
        userInfoContent[0] = (infoMap["DATA_USER_GENDER"] as Int).toByte()
        userInfoContent[1] = (infoMap["DATA_USER_AGE"] as Int).toByte()
        userInfoContent[2] = (infoMap["DATA_USER_HEIGHT"] as Int).toByte()
        userInfoContent[3] = (infoMap["DATA_USER_WEIGHT"] as Int).toByte()
        val goalModel = infoMap["DATA_USER_GOAL_MODEL"] as Int
        val goalStepArr =
            ByteHexUtils.hexStringToBytes(Integer.toHexString(infoMap["DATA_USER_GOAL_STEP"] as Int))
        // Same low-byte-first packing as the goal content, using three bytes at offsets 4 to 6.
        when (goalStepArr.size) {
            0 -> {
                userInfoContent[4] = 0
                userInfoContent[5] = 0
                userInfoContent[6] = 0
            }
            1 -> {
                userInfoContent[4] = goalStepArr[0]
                userInfoContent[5] = 0
                userInfoContent[6] = 0
            }
            2 -> {
                userInfoContent[4] = goalStepArr[1]
                userInfoContent[5] = goalStepArr[0]
                userInfoContent[6] = 0
            }
            3 -> {
                userInfoContent[4] = goalStepArr[2]
                userInfoContent[5] = goalStepArr[1]
                userInfoContent[6] = goalStepArr[0]
            }
            else -> {
                BleDebugLog.log("数据异常  " + goalStepArr.toString())
            }
        }
        userInfoContent[7] = goalModel.toByte()
        BleDebugLog.log(
            "用户信息  bytes[4] ${userInfoContent[4].toInt()}"
        )
        BleDebugLog.log(
            "用户信息  bytes[5] ${userInfoContent[5].toInt()}"
        )
        BleDebugLog.log(
            "用户信息  bytes[6] ${userInfoContent[6].toInt()}"
        )
        BleDebugLog.log("用户信息   $infoMap")
        // Sent in this order: user info, then step length, then the goal command built earlier.
        sendBytes(w2.buildCommand(2.toByte(), 35.toByte(), userInfoContent))

        sendBytes(bytesBJ)
        sendBytes(bytesMB)
    }
}
