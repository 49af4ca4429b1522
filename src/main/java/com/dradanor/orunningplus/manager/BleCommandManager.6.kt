package com.dradanor.orunningplus.manager

import app.ui.factory.ReceiveHelper
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.misc.CameraConstants
import app.callbacks.MultiCallbackHandler
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.IceModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.function.dialSelect.NapDbTask
import com.dradanor.orunningplus.function.firmware.FirmwareDbTask
import com.dradanor.orunningplus.function.googleDrive.DriveDbTask
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity
import com.dradanor.orunningplus.function.trajectory.SportDataSyncTask
import com.dradanor.orunningplus.function.trajectory.TrajectoryDbTask
import com.dradanor.orunningplus.function.weight.WeightDbTask
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.EndTalkTool
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.MusicKeyController
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SmsHelper
import com.dradanor.orunningplus.utils.TaskDispatcher
import event.EventMessage
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rm.PhoneFinder
import app.database.DbHelper
import app.audio.VolumeController
import app.device.TelephonyUtils
import uh.BtStateBean
import uh.DialEvent
import uh.SleepRecord
import uh.SleepSegment
import uh.SportPushInfo
import app.debug.DeviceCache
import app.bluetooth5.AudioRecorder
import zh.PackUtils
import zh.SmsUtils
import res.StringRes
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

class BleCommandManager  : WatchCommandInterface {

    companion object {
        private const val MAX_BATTERY = 100
        private const val PAGE_TURN_ENABLED = 1
        private const val VOICE_TYPE = 2
        private const val MUSIC_TYPE = 1
        private const val HARDWARE_VERSION = 101
        private const val FUNCTION_FLAG_VALID = 1
        private const val AGPS_SYNC_INTERVAL = 3600000L
    }

    var lastTime: Long = 0L
    var sendCount = 0
    var firmwareBytes: ByteArray? = null
    var mCount = 0
    var errorCount = 0
    var currentDataMap: HashMap<String, Any?>? = null
    var isConnect = false
    lateinit var deviceDisplayConfig: DeviceDisplayConfig
    var authState = 0
    var trackIndex = 0
    var index = 0
    var isSporting = false
    var cameraOpening = false
    var stepSequence = 0
    var baseCalorie = 0f
    var baseDistance = 0f
    var stepDelta = 0
    var calorieDelta = 0f
    var distanceDelta = 0f
    var deviceName: String? = null
    var createdTime: Long = System.currentTimeMillis()
    val audioRecorder: AudioRecorder by lazy { AudioRecorder() }
    var trackList: List<*>? = null
    val commandQueue: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()
    var queueIndex = 0
    val stateHelper = com.google.android.gms.internal.auth.m_2()
    val cacheList: ArrayList<Any?> = ArrayList()
    var packetSize = 0
    var appPlatform: String = ""
    var uuid: String = ""
    var authType: String = ""

    /**
     * Dispatches a message received from the watch by its main type and type.
     */
    override fun handleDeviceMessage(type: Byte, subType: Byte, anys: Any) {
        ReceiveHelper.instance.dispatchReceive(type, subType)
        if (type.toInt() == -125) {
            if (subType.toInt() == 1) {
                LogUtils.d("不支持配对 直接链接")
                UserManager.getInstance().updateConnectStatus("CONNECTION_SUCCESS")
                checkLogin()
                isConnect = true
            } else if (subType.toInt() == 2) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                currentDataMap = map
                val isNeedBind: Boolean = map["isNeedBind"] as Boolean
                val targetMac: String = map["mac"] as String
                val targetPlatform: String = map["uuid"] as String
                val pairValue: Int = map["pairValue"] as Int

                if (pairValue == 0) {
                    LogUtils.d("不进行应用层密码配对$isNeedBind $targetMac $targetPlatform")
                    pairDevice(targetMac, targetPlatform, isNeedBind)
                } else {
                    val inSmartDeviceActivity: Boolean = isInSmartDeviceActivity()
                    val equalsBand = targetMac.equals("FFFFFFFFFFFF", true)

                    var macAddress = SharedPrefsUtils.getString("DEVICE_RANDOM_MAC", "")
                    var deviceAddress = SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")

                    if (macAddress != "") {
                        macAddress = macAddress.replace(":", "").trim()
                    }

                    if (deviceAddress != "") {
                        deviceAddress = deviceAddress.replace(":", "").trim()
                    }
                    val macMatches = targetMac.equals(macAddress, true)
                    val platformMatches = targetPlatform.equals(deviceAddress, true)
                    LogUtils.d("需要进行应用层密码配对 " + inSmartDeviceActivity + "  " + equalsBand + " mac" + targetMac + " nextMac" + macAddress + " " + targetPlatform + "  " + deviceAddress + " " + macMatches + " " + platformMatches)
                    //如果存在  isNotBind 等于true时可以直接连接不需要配对
                    var isNotBind = false
                    if (targetMac.equals(macAddress, true) && targetPlatform.equals(deviceAddress, true)) {
                        isNotBind = true
                    }
                    if (!inSmartDeviceActivity && !equalsBand && !isNotBind) {
                        val currentMac: String = com.jieli.component.utils.a_2.h()
                        l30.d.b().f(EventMessage("CONNECTION_FAILED_RESET", true))
                        SettingsManager.getInstance().clearDatabase()
                        bindDeviceAddress(currentMac)
                        l30.d.b().f(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                    } else {
                        LogUtils.d("需要进行应用层密码配对")
                        l30.d.b().f(EventMessage("password_pair"))
                    }
                }
            }

        } else if (type.toInt() == 4) {
            LogUtils.d("设备命令 mainType = $type,type = $subType,anys = $anys")
            if (subType.toInt() == 67) {
                LogUtils.d("解绑调试： 解绑指令响应：0x43")
                val unbind: Boolean = anys as Boolean
                if (unbind) {
                    stateHelper.p()
                    SharedPrefsUtils.putValue(false, "oplayer_device_pair")
                    val currentMac: String = com.jieli.component.utils.a_2.h()
                    SettingsManager.getInstance().clearDatabase()
                    bindDeviceAddress(currentMac)
                    resetDeviceState()
                    removePairedDevice()
                }
            } else if (subType.toInt() == 69) {
                LogUtils.d("配对是否成功 $anys")
                if ((anys as Boolean)) {
                    UserManager.getInstance().updateConnectStatus("CONNECTION_SUCCESS")
                    checkLogin()
                } else {
                    disConnectBle()
                    LogUtils.d("配对不成功，已经被其他设备配对")
                }
            } else if (subType.toInt() == 65) {
                //获取手表电量
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("电量返回  $map")
                val model: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
                val battery = Ref.IntRef()
                battery.element = map["DATA_BATTERY"].toString().toInt()
                if (battery.element > MAX_BATTERY) {
                    battery.element = MAX_BATTERY
                }
                DbHelper.db.writeBlocking(WeightDbTask(9, model, battery))
                l30.d.b().i(EventMessage("UPDATE_TYPE_BATTERY", battery.element))
            } else if (subType.toInt() == 70) {
                LogUtils.d("手表打开相机 $cameraOpening")
                if (cameraOpening) {
                    cameraOpening = false
                    return
                }
                if (isCameraActivityTop()) {
                    return
                }
                com.google.android.play.core.appupdate.c_2.q(this)
            } else if (subType.toInt() == 71) {
                LogUtils.d("手表拍照")
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - createdTime > 3500L) {
                    createdTime = currentTime
                    com.google.android.play.core.appupdate.c_2.q(this)
                }
            } else if (subType.toInt() == 72) {
                LogUtils.d("手表退出拍照")
                cameraOpening = false
                l30.d.b().f(EventMessage(CameraConstants.CAMERA_EVENT, "END_CAMERA"))
            } else if (subType.toInt() == 97) {
                //获取设备支持联系人最大个数
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val size: Int
                if (map.size > 1) {
                    size = map["totalContact"] as Int
                    LogUtils.d("单次最大发送联系人个数 = " + (map["singleMaximum"] as Int))
                } else {
                    size = map["totalContact"] as Int
                }
                LogUtils.d("收到设备端联系人总数 = $size")
                SharedPrefsUtils.putValue(size, "device_support_contact_number")
            } else if (subType.toInt() == 99) {
                sendNextContact()
            } else if (subType.toInt() == 100) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val contactsName = Ref.ObjectRef<String>()
                contactsName.element = ""
                val contactsNumber = Ref.ObjectRef<String>()
                contactsNumber.element = ""
                val iceModel = Ref.ObjectRef<IceModel>()
                iceModel.element = IceModel()
                var contactsSize = 0
                val contactsIndexes: Int
                if (map.size > 1) {
                    contactsSize = map["contactsSize"] as Int
                    contactsIndexes = map["contactsIndexes"] as Int
                    contactsName.element = map["contactsName"] as String
                    contactsNumber.element = map["contactsNumber"] as String

                    DbHelper.db.writeBlocking(ContactDbTask(iceModel, contactsName, contactsNumber, 0))
                } else {
                    contactsIndexes = 0
                }
                LogUtils.d("收到设备端联系人总数ice = " + contactsSize + "+" + contactsIndexes + "+" + contactsName.element + "+" + contactsNumber.element)
            }
        } else if (type.toInt() == 22) {
            if (subType.toInt() == 2) {
                if (anys is DialEvent) {
                    handleDialEvent(anys)
                }
            } else if (subType.toInt() == 6) {
                SharedPrefsUtils.putValue(anys as Int, "device_dial_type")
            } else if (subType.toInt() == 4) {
                val success: Int = anys as Int
                LogUtils.d("表盘切换返回$success")
                when (success) {
                    1 -> {
                        l30.d.b().f(EventMessage("dial_setting_status_return"))
                    }
                    else -> l30.d.b().f(EventMessage("dial_setting_status_return_error"))
                }
            }
        } else if (type.toInt() == 18) {
            if (subType.toInt() == 9) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("众动体温定时返回  $map")
                HealthRecordQuery.saveTemperatureReminder(map)
            } else if (subType.toInt() == 2) {
                //体温数据回复
                val list: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>

                LogUtils.d("历史体温 history  temp return  $list")

                forceSaveTempList(list)
            } else if (subType.toInt() == 3) {
                //体温数据回复
                val temp = anys as Double
                LogUtils.d("curr temp return  $temp")
                val value = temp.toFloat()
                val accountKey: String = com.jieli.component.utils.a_2.h()
                val currDate = Date()
                val dayIndex: Int = DateUtils.getDayIndex(currDate)

                DbHelper.db.writeBlocking(TemperatureDbTask(accountKey, currDate, value, dayIndex, 2))
            }
        } else if (type.toInt() == 13) {
            if (subType.toInt() == 74) {
                HealthRecordQuery.saveDialogConfig(anys as HashMap<String, Any?>)
            } else if (subType.toInt() == 4) {
                MusicKeyController.getInstance().play()
            } else if (subType.toInt() == 5) {
                MusicKeyController.getInstance().pause()
            } else if (subType.toInt() == 6) {
                MusicKeyController.getInstance().next()
            } else if (subType.toInt() == 7) {
                MusicKeyController.getInstance().previous()
            } else if (subType.toInt() == 8) {
                MusicKeyController.getInstance().volumeUp()
            } else if (subType.toInt() == 9) {
                MusicKeyController.getInstance().volumeDown()
            } else if (subType.toInt() == 10) {
                //音乐设置
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("音量回复：$map")
                val volumeType: Int = map["type"] as Int
                val value: Int = map["value"] as Int
                val volumeController = VolumeController.getInstance()
                val maxVoiceVolume = volumeController.getMaxVoiceVolume()
                val maxMusicVolume = volumeController.getMaxMusicVolume()
                LogUtils.d("音乐设置：类型 = $volumeType  值 = $value")
                var isHarmony = false
                try {
                    val buildExClass = Class.forName("com.huawei.system.BuildEx")
                    isHarmony = "Harmony".equals(
                        buildExClass.getMethod("getOsBrand").invoke(buildExClass).toString(),
                        ignoreCase = true
                    )
                } catch (e: Throwable) {
                    // not a Huawei system, keep setting the volume directly
                }
                if (!isHarmony) {
                    when (volumeType) {
                        MUSIC_TYPE -> {
                            var volume: Int = value
                            if ((volume) in 93..97) {
                                volume += 2
                            }
                            volume = (volume / 100.0 * maxMusicVolume).toInt()
                            volumeController.setMusicVolume(volume)
                        }

                        VOICE_TYPE -> {
                            volumeController.setVoiceVolume((value / 100.0 * maxVoiceVolume).toInt())
                        }
                    }
                } else {
                    when (volumeType) {
                        MUSIC_TYPE -> {
                            val currentMusicVolume = volumeController.getMusicVolume()
                            val watchVolume = (value / 100.0 * maxMusicVolume).toInt()
                            LogUtils.d("当前媒体音量：$currentMusicVolume  $watchVolume")
                            val maxVolume = volumeController.getMaxMusicVolume()
                            if (watchVolume == maxVolume) {
                                for (index in currentMusicVolume..maxVolume) {
                                    MusicKeyController.getInstance().volumeUp()
                                }
                            } else if (watchVolume == 0) {
                                for (index in currentMusicVolume downTo watchVolume) {
                                    MusicKeyController.getInstance().volumeDown()
                                }
                            } else if (currentMusicVolume < watchVolume) {
                                for (index in currentMusicVolume until watchVolume) {
                                    MusicKeyController.getInstance().volumeUp()
                                }
                            } else {
                                for (index in currentMusicVolume downTo watchVolume + 1) {
                                    MusicKeyController.getInstance().volumeDown()
                                }
                            }
                        }

                        VOICE_TYPE -> {
                            val currentVoiceVolume = volumeController.getVoiceVolume()
                            val watchVolume = (value / 100.0 * maxVoiceVolume).toInt()
                            LogUtils.d("当前通话音量：$currentVoiceVolume  $watchVolume")
                            if (currentVoiceVolume < watchVolume) {
                                MusicKeyController.getInstance().volumeUp()
                            } else {
                                MusicKeyController.getInstance().volumeDown()
                            }
                        }
                    }
                }
            } else if (subType.toInt() == 2) {
                EndTalkTool.endCall()
            }
        } else if (type.toInt() == -127) {
            if (subType.toInt() == 2) {
                val status: Boolean = anys as Boolean
                LogUtils.d("回復結果  $status")
                l30.d.b().f(EventMessage(4, status))
            } else if (subType.toInt() == 8) {
                l30.d.b().f(EventMessage(1))
            } else if (subType.toInt() == 4) {
                l30.d.b().f(EventMessage(2))
            } else if (subType.toInt() == 6) {
                l30.d.b().f(EventMessage(3))
            }

        } else if (type.toInt() == -124) {
            if (subType.toInt() == 2) {
                val connect: Boolean = anys as Boolean
                LogUtils.d("密码配对状态：$connect")
                if (connect) {
                    val hashMap: HashMap<String, Any?>? = currentDataMap
                    if (hashMap != null) {
                        val nextIsNeedBind: Boolean = hashMap["isNeedBind"] as Boolean
                        val nextMac: String = hashMap["mac"] as String
                        val nextPlatform: String = hashMap["uuid"] as String
                        pairDevice(nextMac, nextPlatform, nextIsNeedBind)
                    }
                } else {
                    bindDeviceAddress(SettingsManager.getInstance().getCurrentDeviceInfo().macAddress)
                    UserManager.getInstance().updateConnectStatus("CONNECTION_FAILED")
                    l30.d.b().f(EventMessage("CONNECTION_FAILED", false))
                }
                l30.d.b().f(EventMessage("password_pair_state", connect))
            }
        } else if (type.toInt() == -89) {
            if (subType.toInt() == 17) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                LogUtils.d("翻页回复：$map")
                val isOpen = map["isOpen"] as Int
                val time = map["Time"] as Int

                val isOpen1 = isOpen == PAGE_TURN_ENABLED
                val accountKey: String = com.jieli.component.utils.a_2.h()

                DbHelper.db.writeBlocking(GestureDbTask(time, 0, accountKey, isOpen1))

                l30.d.b().f(EventMessage("update_type_gesture_turn_page"))
            }
        } else if (type.toInt() == 2) {
            LogUtils.d("输出type$subType")
            if (subType.toInt() == 82) {
                val agpsType: Byte = anys as Byte
                LogUtils.d("COMMAND_AGPS_MODULE_RESULT AGPS类型：$agpsType")
                SharedPrefsUtils.putValue(agpsType.toInt(), "agps_type")
                if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {
                    sendBytes(BleCommandBuilder.getInstance().getAgpsInfoCommand())
                }
            } else if (subType.toInt() == 64) {
                SharedPrefsUtils.putValue(false, "device_support_dial")
                SharedPrefsUtils.putValue(0L, "oplayer_device_function_long")
                continueSync()
                SharedPrefsUtils.putValue(0, "is_support_health_data_type")
            } else if (subType.toInt() == 65) {
                if (anys is HashMap<*, *>) {
                    val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                    if (map.containsKey("long1")) {
                        val functionLong: Long = map["long1"] as Long
                        SharedPrefsUtils.putValue(functionLong, "oplayer_device_function_long")
                        SharedPrefsUtils.putValue((functionLong and 1L) != 0L, "device_support_hr")
                        val supportContact = (functionLong shr 10 and 1L) != 0L
                        DateUtils.setSupportContact(supportContact)
                        l30.d.b().f(EventMessage("device_support_contact"))
                        if (supportContact) {
                            val heartRateCommand = BleCommandBuilder.getInstance().buildCommand(2.toByte(), 68.toByte())
                            val stepCommand = BleCommandBuilder.getInstance().buildCommand(2.toByte(), 66.toByte())
                            sendBytes(heartRateCommand)
                            sendBytes(stepCommand)
                        } else {
                            continueSync()
                        }
                        val supportAgps = (functionLong shr 12 and 1L) != 0L
                        SharedPrefsUtils.putValue(supportAgps, "device_support_agps")
                        if (supportAgps) {
                            checkAgpsState(this)
                        }
                        DateUtils.setFunction11Support((functionLong shr 11 and 1L) != 0L)
                        DateUtils.setFunction13Support((functionLong shr 13 and 1L) != 0L)
                        DateUtils.setFunction14Support((functionLong shr 14 and 1L) != 0L)
                        val pointerSupport = (functionLong shr 16 and 1L) != 0L
                        SharedPrefsUtils.putValue(pointerSupport, "POINTER_SUPPORT_NOT")
                        if (pointerSupport) {
                            sendBytes(BleCommandBuilder.getInstance().getPointerCommand())
                        }
                        SharedPrefsUtils.putValue((functionLong shr 17 and 1L) != 0L, "watch_support_ice")
                        LogUtils.d("pointerSupportNotMap￥" + pointerSupport + "+" + SharedPrefsUtils.getBoolean("POINTER_SUPPORT_NOT", false))
                        val worldClock = (functionLong shr 18 and 1L) != 0L
                        SharedPrefsUtils.putValue(worldClock, "world_clock")
                        if (worldClock) {
                            val clockList = DbHelper.db.writeBlocking(TrajectoryDbTask(8)) as List<*>
                            if (clockList.isNotEmpty()) {
                                sendWorldClocks(clockList)
                            }
                        }
                        val notifyList = (functionLong shr 19 and 1L) != 0L
                        SharedPrefsUtils.putValue(notifyList, "notify_list")
                        LogUtils.d("通知类型列表==$notifyList")
                        val textAlarmClock = (functionLong shr 20 and 1L) != 0L
                        SharedPrefsUtils.putValue(textAlarmClock, "text_alarm_clock")
                        SharedPrefsUtils.putValue((functionLong shr 22 and 1L) != 0L, "sport_push_support")
                        val businessCard = (functionLong shr 24 and 1L) != 0L
                        SharedPrefsUtils.putValue(businessCard, "business_card")
                        if (businessCard) {
                            sendBytes(BleCommandBuilder.getInstance().getBusinessCardCommand())
                        }
                        SharedPrefsUtils.putValue((functionLong shr 25 and 1L) != 0L, "SMS_REPLY")
                        SharedPrefsUtils.putValue((functionLong shr 26 and 1L) != 0L, "sms_quick_reply")
                        LogUtils.d("是否支持文本闹钟==$textAlarmClock")
                        LogUtils.d("输出是否支持多时区==$worldClock")
                        SharedPrefsUtils.putValue((functionLong shr 27 and 1L) != 0L, "cloud_track")
                        val sosContact = (functionLong shr 29 and 1L) != 0L
                        SharedPrefsUtils.putValue(sosContact, "sos_contact")
                        if (sosContact) {
                            sendBytes(BleCommandBuilder.getInstance().getSosContactCommand())
                        }
                        SharedPrefsUtils.putValue((functionLong shr 31 and 1L) != 0L, "DEVICE_WORD_DAY")
                        SharedPrefsUtils.putValue((functionLong shr 32 and 1L) != 0L, "device_set_screen_duration_display")
                        SharedPrefsUtils.putValue((functionLong shr 33 and 1L) != 0L, "device_set_vibration_mode_control")
                        SharedPrefsUtils.putValue((functionLong shr 34 and 1L) != 0L, "device_set_bluetooth_call")
                    }
                    if (map.containsKey("long2")) {
                        val functionLong2: Long = map["long2"] as Long
                        SharedPrefsUtils.putValue((functionLong2 and 1L) == 1L, "device_set_screen_duration_display")
                        SharedPrefsUtils.putValue((functionLong2 shr 1 and 1L) != 0L, "device_set_vibration_mode_control")
                        SharedPrefsUtils.putValue((functionLong2 shr 2 and 1L) != 0L, "device_set_bluetooth_call")
                        val activeMeasurement = (functionLong2 shr 4 and 1L) != 0L
                        SharedPrefsUtils.putValue(activeMeasurement, "device_active_measurement")
                        val deviceRing = (functionLong2 shr 5 and 1L) != 0L
                        SharedPrefsUtils.putValue(deviceRing, "device_ring")
                        if (deviceRing) {
                            val model: DeviceInfoModel = UserManager.getInstance().getDeviceInfo()
                            DbHelper.db.writeBlocking(FirmwareDbTask(model, 12))
                        }
                        LogUtils.d("是否支持开启手动测量==$activeMeasurement $deviceRing")
                        SharedPrefsUtils.putValue((functionLong2 shr 11 and 1L) != 0L, "is_new_swimming_algorithm")
                        val piAuthorization = (functionLong2 shr 12 and 1L) != 0L
                        if (piAuthorization && authState < 2) {
                            authState = 1
                            LogUtils.d("是否支持圆周率授权== $piAuthorization 1")
                        }
                        val bit13 = (functionLong2 shr 13 and 1L) != 0L
                        val healthDataType = setBit(
                            5,
                            setBit(
                                4,
                                setBit(
                                    3,
                                    setBit(2, setBit(1, setBit(0, 0, bit13), (functionLong2 shr 14 and 1L) != 0L),
                                        (functionLong2 shr 15 and 1L) != 0L), (functionLong2 shr 16 and 1L) != 0L
                                ),
                                (functionLong2 shr 17 and 1L) != 0L
                            ), (functionLong2 shr 18 and 1L) != 0L
                        )
                        SharedPrefsUtils.putValue(healthDataType, "is_support_health_data_type")
                        LogUtils.d("是否支持健康数据==$healthDataType $bit13")
                        SharedPrefsUtils.putValue((functionLong2 shr 19 and 1L) != 0L, "resting_heart_rate")
                        SharedPrefsUtils.putValue((functionLong2 shr 20 and 1L) != 0L, "respiratory_rate_measurement")
                        SharedPrefsUtils.putValue((functionLong2 shr 21 and 1L) != 0L, "sentiment_measurement")
                        val aiAnalytics = (functionLong2 shr 22 and 1L) != 0L
                        SharedPrefsUtils.putValue(aiAnalytics, "is_ai_analytics")
                        LogUtils.d("是否支持AI分析功能==$aiAnalytics")
                        val regionMap = (functionLong2 shr 23 and 1L) != 0L
                        SharedPrefsUtils.putValue(regionMap, "is_region_map")
                        LogUtils.d("是否支持离线地图推送==$regionMap")
                        val hourWeather = (functionLong2 shr 28 and 1L) != 0L
                        SharedPrefsUtils.putValue(hourWeather, "valtwenty_four_hour_weather")
                        LogUtils.d("是否支持24小时天气==$hourWeather")
                        val gestureTurnPage = (functionLong2 shr 29 and 1L) != 0L
                        SharedPrefsUtils.putValue(gestureTurnPage, "gesture_turn_page_open")
                        LogUtils.d("是否支持手势控制页面翻页==$gestureTurnPage")
                        val ringFind = (functionLong2 shr 30 and 1L) != 0L
                        SharedPrefsUtils.putValue(ringFind, "is_ring_find")
                        LogUtils.d("是否支持戒指查找==$ringFind")
                    }
                }
            } else if (subType.toInt() == 67) {
                LogUtils.d("OplayerManager -》 COMMAND_RESULT_BT_STATE")
                if (anys is BtStateBean) {
                    LogUtils.log("经典蓝牙", anys)
                    if (anys.getLinkState() == 0) {
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(anys.getAddress())
                        LogUtils.d("receiveBTDada: remoteDevice = $remoteDevice")
                        val btManager = ClassicBtManager.getInstance()
                        val context: Context = OSportApplication.getContext()
                        btManager.connect(context, remoteDevice!!)
                        val btName: String = anys.getCallBTName()
                        SharedPrefsUtils.putValue(btName, "contact_call_bt_name")
                        val address: String = remoteDevice.address
                        SharedPrefsUtils.putValue(address, "contact_call_bt_address")
                        l30.d.b().f(EventMessage("contacts_device_support"))
                    }
                    continueSync()
                }
            } else if (subType.toInt() == 69) {
                if (anys is Int) {
                    LogUtils.d("receiveBTDada: 打开设备蓝牙3.0返回  $anys")
                }
            } else if (subType.toInt() == 47) {
                LogUtils.d("读取系统配置返回  $anys")
                GlobalScope.launch(block = SystemConfigTask(anys, null))
            } else if (subType.toInt() == 63) {
                LogUtils.d("新读取系统配置返回  $anys")
                GlobalScope.launch(block = NewSystemConfigTask(anys, null))
            } else if (subType.toInt() == 72) {
                SharedPrefsUtils.putValue(true, "MENSTRUAL_CYCLE")
                val cycleData = anys as Array<*>
                LogUtils.d("setMenstrualCycle = true ")
            } else if (subType.toInt() == 43) {
                val binary = anys as String
                LogUtils.d("支持通知类型返回 =  " + BigInteger(binary, 2).toLong())
                val notificationSupport = BigInteger(binary, 2).toLong()
                SharedPrefsUtils.putValue(notificationSupport, "watch_notification_support_return")
            } else if (subType.toInt() == -91) {
                val pushInfo = anys as SportPushInfo
                LogUtils.d("运动推送信息返回：$pushInfo")
                l30.d.b().f(EventMessage("sport_push_info", pushInfo))
            } else if (subType.toInt() == -89) {
                val deleted = anys as Boolean
                LogUtils.d("运动推送删除成功返回：$deleted")
                l30.d.b().f(EventMessage("sport_push_delete", deleted))
            } else if (subType.toInt() == 99) {
                val textReminds = (anys as HashMap<String, Any?>)["textRemindsNew"] as List<*>
                RemindManager.saveTextReminds(textReminds)
                LogUtils.d("文本闹钟返回==$textReminds")
            } else if (subType.toInt() == 101) {
                val number = anys as Int
                SharedPrefsUtils.putValue(number, "text_remind_supported_number")
                LogUtils.d("文本闹钟个数返回==$number")
            } else if (subType.toInt() == -60) {
                val cardType = anys as Int
                l30.d.b().f(EventMessage("set_name_card_type_return", cardType))
                LogUtils.d("名片设置响应返回==$cardType")
            } else if (subType.toInt() == -62) {
                val cardTypes = anys as Int
                SharedPrefsUtils.putValue(cardTypes, "supported_business_card_types_return")
                LogUtils.d("名片支持响应返回==$cardTypes")
            } else if (subType.toInt() == -17) {
                LogUtils.d("设置显示开关响应返回：" + (anys as Boolean))
            } else if (subType.toInt() == -15) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val luminance = map["luminance"] as Int
                val theDashboard = map["theDashboard"] as Int
                val isRaiseTheWrist = map["isRaiseTheWrist"] as Int
                val lightUpTime = map["lightUpTime"] as Int
                val brightScaleList = map["brightScaleList"] as List<*>
                val startTime = map["startTime"] as Int
                val endTime = map["endTime"] as Int
                LogUtils.d("获取显示配置响应返回：$map")
                if (!::deviceDisplayConfig.isInitialized) {
                    deviceDisplayConfig = DeviceDisplayConfig()
                }
                val config = deviceDisplayConfig
                config.setLuminance(luminance)
                config.setTheDashboard(theDashboard)
                config.setRaiseTheWrist(isRaiseTheWrist)
                config.setLightUpTime(lightUpTime)
                config.setBrightScaleList(brightScaleList)
                config.setStartTime(startTime)
                config.setEndTime(endTime)
                l30.d.b().f(EventMessage("device_display_cof", deviceDisplayConfig))
            } else if (subType.toInt() == -13) {
                LogUtils.d("设置震动模式响应返回：" + (anys as Boolean))
            } else if (subType.toInt() == -11) {
                val vibrationMode = anys as Int
                LogUtils.d("获取震动模式响应返回：$vibrationMode")
                SharedPrefsUtils.putValue(vibrationMode, "device_vibration_mode")
                l30.d.b().f(EventMessage("device_vibration_cof"))
            } else if (subType.toInt() == -87) {
                val ringState = anys as Boolean
                LogUtils.d("获取来电铃声控制状态响应返回：$ringState")
                SharedPrefsUtils.putValue(ringState, "device_ring_state")
                l30.d.b().f(EventMessage("device_ring_cof"))
            } else if (subType.toInt() == -83) {
                val btState = anys as Boolean
                LogUtils.d("获取蓝牙3.0开关状态响应返回：$btState")
                SharedPrefsUtils.putValue(btState, "device_bt_state")
                l30.d.b().f(EventMessage("device_bt_cof"))
                if (btState) {
                    val heartRateCommand = BleCommandBuilder.getInstance().buildCommand(2.toByte(), 68.toByte())
                    val stepCommand = BleCommandBuilder.getInstance().buildCommand(2.toByte(), 66.toByte())
                    sendBytes(heartRateCommand)
                    sendBytes(stepCommand)
                }
            } else if (subType.toInt() == -26) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val btLinkStatus = map["btLinkStatus"] as Int
                val sppLinkStatus = map["sppLinkStatus"] as Int
                LogUtils.d("获取BT和SPP的链接状态响应返回：$map")
            } else if (subType.toInt() == 113) {
                val measureState = anys as Boolean
                LogUtils.d("开启手表主动测量设置状态回应响应返回：$measureState")
                if (!measureState) {
                    l30.d.b().f(EventMessage("end_type_hr_wearing_error"))
                }
            } else if (subType.toInt() == 114) {
                val endType = anys as Int
                LogUtils.d("退出主动测量结束响应返回：$endType")
                when (endType) {
                    1 -> l30.d.b().f(EventMessage("end_type_hr_detect", 0))
                    2 -> l30.d.b().f(EventMessage("end_type_spo2_detect"))
                    3 -> l30.d.b().f(EventMessage("end_type_bp_detect"))
                    4 -> l30.d.b().f(EventMessage("end_type_stress_stop_detect"))
                    5 -> l30.d.b().f(EventMessage("end_type_emo_breath_stop_detect"))
                    6 -> l30.d.b().f(EventMessage("end_type_hrv_stop_detect"))
                    else -> {}
                }
            } else if (subType.toInt() == -46) {
                LogUtils.d("设置自定义消息响应：" + (anys as Boolean))
            } else if (subType.toInt() == -44) {
                LogUtils.d("获取自定义消息响应：" + (anys as Boolean))
            } else if (subType.toInt() == -30) {
                val replySwitch = anys as Boolean
                SharedPrefsUtils.putValue(replySwitch, "quick_reply_switch")
                LogUtils.d("设置手表是否开启消息回复功能响应：$replySwitch")
            } else if (subType.toInt() == -28) {
                val replySwitch = anys as Boolean
                SharedPrefsUtils.putValue(replySwitch, "quick_reply_switch")
                LogUtils.d("获取手表是否开启消息回复功能响应：$replySwitch")
            } else if (subType.toInt() == -121) {
                val savingMode = anys as Boolean
                SharedPrefsUtils.putValue(savingMode, "battery_saving_model_open")
                LogUtils.d("获取手表心率预警开关状态回应：$savingMode")
            }
        } else if (type.toInt() == 16) {
            if (subType.toInt() == 9 && (anys as Int) == 0 && !isInAndroidTV() && !isInHuaWei()) {
                val mApplicationContext: Context = OSportApplication.getContext()
                val intent = Intent(mApplicationContext, PointerFirstActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                mApplicationContext.startActivity(intent)
            }
        } else if (type.toInt() == 6) {
            if (subType.toInt() == 97) {
                val maps: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                for (map in maps) {
                    val number = map["number"] as String
                    if (number == "") {
                        continue
                    }
                    val info = map["information"] as String
                    val isAscii = SmsUtils.isAscii(number)
                    val isGsm = SmsUtils.isGsm(number)
                    LogUtils.d("短信返回发送  $number $info++$isAscii+$isGsm")
                    if (number != "") {
                        if (ContextCompat.checkSelfPermission(
                                OSportApplication.getContext(),
                                "android.permission.SEND_SMS"
                            ) == 0
                        ) {
                            val mApplicationContext: Context = OSportApplication.getContext()
                            SmsHelper(mApplicationContext).sendSms(number, info)
                            continue
                        }
                        val mApplicationContext: Context = OSportApplication.getContext()
                        val message = OSportApplication.getContext().resources.getString(StringRes.permission_readSMS)
                        Toast.makeText(mApplicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (type.toInt() == -95) {
            if (subType.toInt() == 10) {
                LogUtils.d("输出轨迹返回响应" + (anys as Int))
            } else if (subType.toInt() == 2) {
                trackList = anys as List<*>
                trackIndex = 0
                GlobalScope.launch(block = TrackListTask(this, null))
            } else if (subType.toInt() == 4) {
                GlobalScope.launch(block = TrackDataTask(anys, this, null))
            }
        } else if (type.toInt() == -96) {
            when (subType.toInt()) {
                1 -> {
                    val status: Int = anys as Int
                    when (status) {
                        1 -> {
                            LogUtils.d("录音开始")
                            audioRecorder.listener = null
                        }

                        2 -> {
                            LogUtils.d("录音结束")
                            GlobalScope.launch(block = RecordEndTask(this, null))
                        }

                        3 -> {
                            LogUtils.d("录音取消")
                            audioRecorder.listener = null
                        }
                    }
                }

                2 -> {
                    val payload: ByteArray = anys as ByteArray
                    audioRecorder.write(payload)
                }

                4 -> {
                    val result: Int = anys as Int
                    if (result == 1) {
                        LogUtils.d("表盘开始生成！")
                        l30.d.b().f(EventMessage("make_dial"))
                    } else if (result == 0) {
                        LogUtils.d("表盘生成取消！")
                    }
                }

                6 -> {
                    val commandType: Int = anys as Int
                    if (commandType == 1) {
                        LogUtils.d("取消AI回答！")
                    } else if (commandType == 0) {
                        LogUtils.d("开始AI回答")
                    }
                }
            }
        } else if (type.toInt() == -93) {
            when (subType.toInt()) {
                2 -> {
                    val map = anys as HashMap<String, Any?>
                    val number = Ref.ObjectRef<String>()
                    number.element = map["number"].toString()
                    val name = Ref.ObjectRef<String>()
                    name.element = map["name"].toString()
                    val extra = Ref.ObjectRef<String>()
                    extra.element = ""

                    DbHelper.db.writeBlocking(ContactDbTask(name, number, extra, 1))
                }

                4 -> {
                    val status: Int = anys as Int
                    LogUtils.d("删除本地紧急联系人响应==$status")
                }

                6 -> {
                    val status: Int = anys as Int
                    LogUtils.d("下发本地紧急联系人号码响应==$status")
                }

                7 -> {
                    val number: String = anys as String
                    LogUtils.d("拨打紧急联系人电话==$number")
                }

                8 -> {
                    LogUtils.d("紧急响铃响应==")
                    l30.d.b().f(EventMessage("sos_custom_dialog_show"))
                }
            }
        } else if (type.toInt() == 7) {
            if (subType.toInt() == 114) {
                LogUtils.d("运动结束状态返回响应")
                sendBytes(BleCommandBuilder.getInstance().getSportStateCommand(4.toByte(), Date()))
            }
        } else if (type.toInt() == -88) {
            if (subType.toInt() == 1) {
                l30.d.b().f(EventMessage("start_gps_sport"))
            } else if (subType.toInt() == 3) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val sportId: Int = map["sportID"] as Int
                val startTimestamp: Long = map["startTime"] as Long
                TelephonyUtils.getSharedInstance().startSport(sportId, startTimestamp.toInt())
            } else if (subType.toInt() == 5) {
                l30.d.b().f(EventMessage("stop_gps_sport"))
                TelephonyUtils.getSharedInstance().stopSport()
            }
        } else if (type.toInt() == -90) {
            if (subType.toInt() == 2) {
                val map: HashMap<String, Any?> = anys as HashMap<String, Any?>
                appPlatform = map["platform"] as String
                uuid = map["uuid"] as String
                authType = map["authType"] as String
                if (authState == 1 && authType != "0000") {
                    authState = 2
                    sendBytes(BleCommandBuilder.getInstance().getAuthCommand())
                }
                LogUtils.d("platform=$appPlatform authType=$authType uuid=$uuid")
                SharedPrefsUtils.putValue(uuid, "watch_uuid")
            } else if (subType.toInt() == 6) {
                val status: Int = anys as Int
                val current: DeviceInfoManageModel = SettingsManager.getInstance().getDeviceManageInfo()
                val lastAuthTime: Long = current.lastAuthTime
                val interval: Int = (1 shl current.authCycle) * 3600
                if (status < 1 && System.currentTimeMillis() / 1000 - lastAuthTime > interval) {
                    val accountKey: String = com.jieli.component.utils.a_2.h()
                    DbHelper.db.writeBlocking(DriveDbTask(accountKey, 8))
                    syncAuthState()
                }
                LogUtils.d("OplayerManger COMMAND_RETURN_AUTH_STATE $status lastTime $lastAuthTime ${System.currentTimeMillis() / 1000}")
            } else if (subType.toInt() == 4) {
                val authCode: Int = anys as Int
                LogUtils.d("OplayerManger COMMAND_RETURN_AUTH_CODE $authCode")
            } else if (subType.toInt() == 8) {
                val mapInfo: HashMap<String, Any?> = anys as HashMap<String, Any?>
                val mapSpaceAll: Int = mapInfo["remainderSize"] as Int
                val weight: Int = mapInfo["weight"] as Int
                val height: Int = mapInfo["height"] as Int
                val number: Int = mapInfo["number"] as Int
                val mapItems: List<HashMap<String, Any?>> = mapInfo["mapInfoList"] as List<HashMap<String, Any?>>
                val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress

                DbHelper.db.writeBlocking(HealthValueDbTask(macAddress, 0, 4))

                SharedPrefsUtils.putValue(mapSpaceAll, "map_remainder_size")
                LogUtils.d("手表地图信息响应$mapSpaceAll $weight $height $number")
                for (item in mapItems) {
                    val nameBytesLength = item["nameLength"] as Int
                    val mapName = item["name"] as String
                    val mapSize = item["mapSize"] as Int
                    LogUtils.d("手表地图信息响应$nameBytesLength $mapName $mapSize")

                    DbHelper.db.writeBlocking(
                        RegionMapDbTask(
                            false,
                            macAddress,
                            mapName,
                            Date(),
                            "",
                            "",
                            mapSize.toString()
                        )
                    )
                }
                l30.d.b().f(EventMessage("MAP_PUSH_STATE_END"))
            } else if (subType.toInt() == 16) {
                LogUtils.d("删除手表地图响应" + (anys as Int))
            }
        } else if (subType.toInt() == -53) {
            val agpsType: Int = anys as Int
            LogUtils.d("apgs状态返回响应$agpsType")
            if (agpsType != 0) {
                val lastSync: Long = SharedPrefsUtils.getLong("device_sync_apgs_time", 0L)
                //上次时间戳与当前时间戳大于1个小时  进行传输
                if (System.currentTimeMillis() - lastSync > AGPS_SYNC_INTERVAL) {
                    syncAgps()
                }
                LogUtils.d("apgs状态返回响应" + (System.currentTimeMillis() - lastSync) + "++" + lastSync)
            }
        } else if (subType.toInt() == 2) {
            //请求AGPS数据 命令返回
            val result: Array<*> = anys as Array<*>
            val size: Int = result[0] as Int
            val index: Int = result[1] as Int
            val isAgpsReady: Boolean = result[2] as Boolean
            if (isAgpsReady) {
                val bytes = firmwareBytes
                if (bytes != null) {
                    mCount = PackUtils.getPackCount(bytes.size, packetSize, 0).toInt()
                    val count1 = mCount
                    errorCount = bytes.size % packetSize
                    val remainder = errorCount
                    LogUtils.d("数据大小  " + bytes.size + "  pack_Sum  " + count1 + "  pack_remainder  " + remainder)
                    sendFlashPacket(mCount, 0)
                }
            }
        } else if (subType.toInt() == 4) {
            //发送数据到手表 数据接收返回
            val result: Array<*> = anys as Array<*>
            LogUtils.d("发送数据回应  $result")
            if (result.size >= 3) {
                val count1: Int = result[0] as Int

                val packetIndex: Int = result[1] as Int
                val isPackSuccess: Boolean = result[2] as Boolean

                LogUtils.d("  数据接收返回   pack_sum  $count1")
                LogUtils.d("  数据接收返回   pack_index  $packetIndex")
                LogUtils.d("  数据接收返回   issuccess  $isPackSuccess")
                sendFlashPacket(count1, if (isPackSuccess) packetIndex + 1 else packetIndex)
            }
        } else if (subType.toInt() == 19) {
            //固件 版本信息  板子类型  平台码信息返回
            LogUtils.d("固件信息返回")
            if (anys is String && anys == "") {
                return
            }
            val result: Array<*> = anys as Array<*>
            val version: String = result[0] as String
            val braceletType: Int = result[1] as Int
            val platformCode: Int = result[2] as Int
            val currentDevice: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
            DbHelper.db.writeBlocking(
                DeviceInfoDbTask(
                    platformCode,
                    braceletType,
                    2,
                    currentDevice,
                    version
                )
            )
            if (braceletType == HARDWARE_VERSION) {
                DeviceCache.braceletFlag = false
            }
            LogUtils.d("固件信息返回  version $version  braceletType $braceletType  platformCode $platformCode")
            if (SharedPrefsUtils.getBoolean("device_support_hr", false)) {
                val showHeartRate: Boolean = DateUtils.isHeartRateVisible(platformCode.toString())
                LogUtils.d("固件信息返回  showHeartRate $showHeartRate ")
                SharedPrefsUtils.putValue(showHeartRate, "device_support_hr")
            }
            l30.d.b().f(EventMessage("FIRMWARE_CHECK_VERSION_AUTO"))
            if (currentDevice.deviceType == "DEVICE_OPLAYER") {
                val bleMac: String = com.jieli.component.utils.a_2.h()
                val remindersList = DbHelper.db.query(
                    RemindModel::class,
                    "bleMac == \$0 AND remind == \$1 AND type == \$2",
                    bleMac,
                    true,
                    FUNCTION_FLAG_VALID
                ).find()
                if (remindersList.isEmpty()) {
                    val remindModel = RemindModel()
                    remindModel.setBleMac(currentDevice.macAddress)
                    remindModel.setEnabled(true)
                    remindModel.setRemindType(FUNCTION_FLAG_VALID)
                    remindModel.setRemind(true)
                    remindModel.setRepeat("1111111")
                    remindModel.setStart(0)
                    remindModel.setSound(0)
                    remindModel.setHour(23)
                    remindModel.setMinute(59)
                    remindModel.setSeconds(30)
                    remindModel.setInterval(100)
                    UserManager.getInstance().saveRemindModel(remindModel)
                    LogUtils.d("输出DEVICE_OPLAYERDEVICE_OPLAYER $remindModel")
                }

            }
        } else if (subType.toInt() == 81) {
            //查找手机回复
            LogUtils.d("查找手机  ")

            val context: Context = OSportApplication.getContext()
            if (PhoneFinder.instance == null) {
                synchronized(PhoneFinder::class.java) {
                    if (PhoneFinder.instance == null) {
                        PhoneFinder.instance = PhoneFinder(context)
                    }
                }
            }
            PhoneFinder.instance?.find()
        } else if (subType.toInt() == -84) {
            //手表向手机实时获取当前步数
            val stepData: HashMap<String, Any?> = anys as HashMap<String, Any?>
            val stepCount: Int = stepData["DATA_STEP"] as Int
            val distance: Float = stepData["DATA_DISTANCE"] as Float
            val calorie: Float = stepData["DATA_CALORIE"] as Float
            TaskDispatcher.dispatch("syncStepData", StepDataSaveTask(stepCount, distance, calorie))

            LogUtils.d("实时步数返回  $anys $isSporting")
            LogUtils.d("实时步数返回  $stepCount $stepSequence")
            if (stepSequence == 0) {
                stepSequence = stepCount
            }
            if (baseDistance == 0F) {
                baseDistance = distance
            }
            if (baseCalorie == 0F) {
                baseCalorie = calorie
            }

            stepDelta = stepCount - stepSequence
            calorieDelta = calorie - baseCalorie
            distanceDelta = distance - baseDistance
            if (isSporting && stepDelta > 0) {
                l30.d.b().f(
                    EventMessage(
                        "sportDateALLType", SportDataAllInfo(
                            stepDelta,
                            calorieDelta,
                            distanceDelta,
                            0
                        )
                    )
                )
            }
        } else if (subType.toInt() == -85) {
            //实时心率
            LogUtils.d("实时心率返回  $anys")
            val heartRate: Int = anys as Int
            if (heartRate > 0) {

                l30.d.b().f(EventMessage("update_type_hr_detect", heartRate))

                HealthRecordQuery.saveCurrentHeartRate(heartRate)
            }
        } else if (subType.toInt() == -93) {
            //获取历史步数
            LogUtils.d("历史步数返回  $anys")
            if (anys is String && anys == "") {
                return
            }
            val stepList: List<*> = anys as List<*>
            Thread(StepHistoryTask(stepList, 0)).start()
        } else if (subType.toInt() == -92) {
            //获取历史心率
            LogUtils.d("历史心率返回  $anys")
            if (anys is String && anys == "") {
                return
            }
            val heartList: List<*> = anys as List<*>
            val iceArray2: ArrayList<Any?> = ArrayList<Any?>()

            Thread(
                HealthDataSyncTask(
                    5,
                    iceArray2,
                    heartList
                )
            ).start()
        } else if (subType.toInt() == -81) {
            //获取历史血氧
            LogUtils.d("历史血氧返回  $anys")
            val spo2List: List<*> = anys as List<*>

            val iceArray3: ArrayList<Any?> = ArrayList<Any?>()

            Thread(
                HealthDataSyncTask(
                    6,
                    iceArray3,
                    spo2List
                )
            ).start()
        } else if (subType.toInt() == -83) {
            //获取历史血压
            LogUtils.d("历史血压返回  $anys")
            val bpList: List<*> = anys as List<*>
            val iceArray4: ArrayList<Any?> = ArrayList<Any?>()

            Thread(
                HealthDataSyncTask(
                    4,
                    iceArray4,
                    bpList
                )
            ).start()
        } else if (subType.toInt() == -78) {
            //实时血氧
            if (anys is String && anys == "") {
                return
            }
            LogUtils.d("  实时血氧返回     $anys")
            val spo2Value: Int = anys as Int
            l30.d.b().f(EventMessage("update_type_spo2_detect", spo2Value))
            val accountKey: String = com.jieli.component.utils.a_2.h()
            if (spo2Value > 0) {
                DbHelper.db.writeBlocking(HealthValueDbTask(accountKey, spo2Value, 3))
            }
        } else if (subType.toInt() == -79) {
            //实时血压
            val bpModel: HashMap<String, Any?> = anys as HashMap<String, Any?>
            LogUtils.d("  实时血压返回     $anys")

            val bpmMax: Int = bpModel["bpmMax"] as Int
            val bpmMin: Int = bpModel["bpmMin"] as Int
            if (bpmMin > 0) {
                l30.d.b().f(EventMessage("update_type_bp_detect", "$bpmMax/$bpmMin"))
                HealthRecordQuery.saveBloodPressure(bpmMax, bpmMin)
            }
        } else if (subType.toInt() == -91) {
            //获取历史运动
            if (anys is List<*>) {
                LogUtils.d("历史运动返回  $anys")

                val sportDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                sportDataList.forEach { sportData ->
                    saveSportRecord(sportData)
                }
            }

        } else if (subType.toInt() == -94) {
            //获取历史睡眠
            LogUtils.d("历史睡眠返回  $anys")
            val result: Array<*> = anys as Array<*>

            val deviceModel: DeviceInfoModel = SettingsManager.getInstance().getCurrentDeviceInfo()
            Observable.just(result)
                .subscribe(
                    MultiCallbackHandler(deviceModel, 15),
                    CameraReadyCallback.ERROR_CONSUMER
                )
        } else if (subType.toInt() == -70) {
            if (anys is List<*>) {
                TaskDispatcher.dispatch("syncSportData", SportDataSyncTask(
                    9,
                    anys,
                    this
                ))
            }
        } else if (subType.toInt() == -68) {
            //实时压力
            if (anys is String && anys == "") {
                return
            }
            LogUtils.d("  实时压力返回     $anys")

            val pressure: Int = anys as Int
            l30.d.b().f(EventMessage("update_type_stress_stop_detect", pressure))
            val macAddress: String = com.jieli.component.utils.a_2.h()

            DbHelper.db.writeBlocking(HealthValueDbTask(pressure, macAddress, 1))
        } else if (subType.toInt() == -67) {
            //获取历史压力
            if (anys is List<*>) {
                val pressureData: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
                pressureData.forEach { pressure ->
                    HealthRecordQuery.savePressureFromMap(pressure)
                }
                l30.d.b().f(EventMessage("UPDATE_TYPE_PRESSURE"))

            }
        } else if (subType.toInt() == -48) {
            val sleepRecord: SleepRecord = anys as SleepRecord
            val currentAccountKey: String = com.jieli.component.utils.a_2.h()
            val year: Int = sleepRecord.getYear()
            val month: Int = sleepRecord.getMonth()
            val day: Int = sleepRecord.getDay()
            val calendar: Calendar = Calendar.getInstance()

            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            val time: Long = calendar.time.time / 1000
            var duration = 0
            for (segment: SleepSegment in sleepRecord.getSegments()!!) {
                duration += segment.getDuration()
            }

            val myNapsModel = SporadicNapsModel()

            myNapsModel.setMac(currentAccountKey)
            myNapsModel.setTime(time)
            myNapsModel.setType(1)
            myNapsModel.setTotal(duration)

            DbHelper.db.writeBlocking(NapDbTask(time, myNapsModel))

            LogUtils.d("modelmodel=$time  $duration")
        } else if (subType.toInt() == -59) {
            //情绪呼吸
            LogUtils.d("历史情绪呼吸返回  $anys")
            val emoBreathList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            for (item in emoBreathList) {
                if (item["date"] != null) {
                    val timestamp = item["date"] as Date
                    val value1 = item["value1"] as Int
                    val value2 = item["value2"] as Int
                    val macAddress: String = com.jieli.component.utils.a_2.h()

                    if (value1 <= 0 && value2 <= 0) {
                        continue
                    }
                    HealthRecordQuery.saveEmoBreath(value1, value2, macAddress, timestamp)
                }
            }

        } else if (subType.toInt() == -58) {
            //疲劳值
            LogUtils.d("历史疲劳值返回  $anys")
            val fatigueDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>

            try {
                fatigueDataList.forEach { fatigueItem ->
                    val timestamp = fatigueItem["date"] as Date
                    val fatigueLevel = fatigueItem["value"] as Int

                    if (fatigueLevel > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        DbHelper.db.writeBlocking(
                            HealthHistoryDbTask(
                                fatigueLevel,
                                macAddress,
                                dayKey,
                                timestamp,
                                2
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }

        } else if (subType.toInt() == -57) {
            //静息心率
            LogUtils.d("历史静息心率返回  $anys")
            val restingHeartRateList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                restingHeartRateList.forEach { heartRateItem ->
                    val timestamp = heartRateItem["date"] as Date
                    val heartRate = heartRateItem["value"] as Int

                    if (heartRate > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        DbHelper.db.writeBlocking(
                            HealthHistoryDbTask(
                                heartRate,
                                macAddress,
                                dayKey,
                                timestamp,
                                6
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -56) {
            //历史PAI
            LogUtils.d("历史PAI返回  $anys")
            val paiDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                paiDataList.forEach { paiItem ->
                    val timestamp = paiItem["date"] as Date
                    val paiValue = paiItem["value"] as Int

                    if (paiValue > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        DbHelper.db.writeBlocking(
                            HealthHistoryDbTask(
                                paiValue,
                                macAddress,
                                dayKey,
                                timestamp,
                                4
                            )
                        )
                    }
                }

                l30.d.b().f(EventMessage("update_type_pai"))
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -55) {
            //历史HRV
            LogUtils.d("历史HRV返回  $anys")
            val hrvDataList: List<HashMap<String, Any?>> = anys as List<HashMap<String, Any?>>
            try {
                hrvDataList.forEach { hrvItem ->
                    val timestamp = hrvItem["date"] as Date
                    val hrvValue = hrvItem["value"] as Int
                    if (hrvValue > 0) {
                        val macAddress: String = SettingsManager.getInstance().getCurrentDeviceInfo().macAddress
                        val dayKey: Int = DateUtils.getDayIndex(timestamp)
                        DbHelper.db.writeBlocking(
                            HealthHistoryDbTask(
                                hrvValue,
                                macAddress,
                                dayKey,
                                timestamp,
                                3
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        } else if (subType.toInt() == -65) {
            //实时HRV
            if (anys is String && anys == "") {
                return
            }
            val hrvValue: Int = anys as Int
            LogUtils.d("  实时HRV返回     $hrvValue")

            if (hrvValue > 0) {
                l30.d.b().f(EventMessage("update_type_hrv_stop_detect", hrvValue))
                val accountKey: String = com.jieli.component.utils.a_2.h()
                DbHelper.db.writeBlocking(HealthValueDbTask(hrvValue, accountKey, 2))
            }
        } else if (subType.toInt() == -66) {
            //实时情绪呼吸
            val emoBreathData: HashMap<String, Any?> = anys as HashMap<String, Any?>
            val breath: Int = emoBreathData["breath"] as Int
            val emo: Int = emoBreathData["emo"] as Int
            LogUtils.d("  实时情绪呼吸返回     $anys  $breath $emo")

            if (emo > 0 || breath > 0) {
                l30.d.b().f(EventMessage("update_type_emo_breath_stop_detect", "$breath/$emo"))
                HealthRecordQuery.saveRealtimeEmoBreath(emo, breath)
            }
        }
    }

}
