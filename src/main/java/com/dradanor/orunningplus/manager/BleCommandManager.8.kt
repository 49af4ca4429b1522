package com.dradanor.orunningplus.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import bleconn.appendBytesAndLog
import app.bluetooth5.CrcUtils
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import bleutils.DateFormatUtils
import callbacks.USEventBus
import com.google.gson.Gson
import com.jieli.component.utils.a_2
import com.dradanor.db.model.SyncDateRecordModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.XLogUtil
import app.database.RealmDatabase
import device.AccountManager
import app.device.DialManager
import app.device.TelephonyUtils
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.misc.NotificationPkg
import org.json.JSONObject
import app.parcel.write.ConverterImplB
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * BLE 高级命令管理器
 * 
 * 功能：
 * - 高级命令管理（消息推送、AGPS、世界时钟、健康数据等）
 * - 固件升级（多平台支持）
 * - AGPS 辅助定位
 * - 健康数据同步
 */
class BleCommandManager : WatchCommandInterface {

    /**
     * The lateinit queues and scope must be assigned before any command method runs, or the first
     * access throws. commandQueue2 holds the pending contact packets drained by sendNextContact.
     */
    var connected = false
    var enabled = false

    lateinit var commandQueue: ConcurrentLinkedQueue<ByteArray>
    lateinit var commandQueue2: ConcurrentLinkedQueue<ByteArray>
    lateinit var coroutineScope: CoroutineScope
    var connectListener: DeviceConnectListener? = null
    lateinit var deviceAddress: String

    override fun sendNotification(msg: NotificationDate) {
        XLogUtil.d("notification== $msg")
        // When disconnected, the notification is dropped silently. An empty message further down
        // throws instead.
        if (!connected) return
        val msgContent = StringBuilder()
        msgContent.append(msg.contentTitle)
        msgContent.append(" : ")
        msgContent.append(msg.contentText)
        var messageContent: String = msgContent.toString()
        val smsNotification = msg.pkg

        // The watch type code comes from the source package. Unknown packages fall back to 10, the
        // same code as the mail branch. Both messenger package variants map to 22, and for the
        // dialer only the title is sent.
        val notiType: Int
        if (smsNotification == NotificationPkg.dialerPackage) {
            notiType = 0 //发电话信息
            messageContent = msg.contentTitle.toString()
        } else if (smsNotification == NotificationPkg.smsPackage
                || smsNotification == "com.android.mms"
                || smsNotification == "com.google.android.apps.messaging"
                || smsNotification == "com.samsung.android.messaging") {
            notiType = 1 // 短信通知
        } else if ("com.tencent.mobileqq" == smsNotification) {
            notiType = 2
        } else if ("com.tencent.mm" == smsNotification) {
            notiType = 3
        } else if ("com.facebook.katana" == smsNotification) {
            notiType = 4
        } else if ("com.facebook.orca" == smsNotification) {
            notiType = 5
        } else if ("com.twitter.android" == smsNotification) {
            notiType = 6
        } else if ("com.whatsapp" == smsNotification) {
            notiType = 7
        } else if ("com.instagram.android" == smsNotification) {
            notiType = 8
        } else if ("com.linkedin.android" == smsNotification) {
            notiType = 9
        } else if ("com.viber.voip" == smsNotification) {
            notiType = 17
        } else if ("jp.naver.line.android" == smsNotification) {
            notiType = 18
        } else if ("com.skype.raider" == smsNotification) {
            notiType = 19
        } else if ("com.snapchat.android" == smsNotification) {
            notiType = 20
        } else if ("com.kakao.talk" == smsNotification) {
            notiType = 21
        } else if ("org.telegram.messenger" == smsNotification) {
            notiType = 22
        } else if ("org.telegram.messenger.web" == smsNotification) {
            notiType = 22
        } else if ("com.discord" == smsNotification) {
            notiType = 23
        } else if ("com.zhiliaoapp.musically" == smsNotification) {
            notiType = 24
        } else if ("com.google.android.youtube" == smsNotification) {
            notiType = 25
        } else if ("com.reddit.frontpage" == smsNotification) {
            notiType = 27
        } else if ("com.tumblr" == smsNotification) {
            notiType = 28
        } else if ("com.google.android.gm" == smsNotification) {
            notiType = 29
        } else if ("com.microsoft.office.outlook" == smsNotification) {
            notiType = 10
        } else if ("Uxpp.UC" == smsNotification) {
            notiType = 41
        } else {
            notiType = 10
        }

        // Over 95 characters is cut to the first 92 plus "...", so a 120-character message becomes
        // 95. The cut happens before sanitizing, so the final length can still change.
        if (messageContent.length > 95) {
            messageContent =
                messageContent.substring(
                    0,
                    92
                ) + "..."
        }
        val manager = ManagerHolder.healthManager
        messageContent = DateUtils.sanitizeText(messageContent)
        // An empty text after sanitizing throws out of this method, so callers must expect
        // IllegalArgumentException.
        if (TextUtils.isEmpty(messageContent)) {
            BleDebugLog.log("COMMAND_a2d_sendNotification_pack: 消息内容为空")
            throw IllegalArgumentException("COMMAND_a2d_sendNotification_pack message isEmpty")
        }
        val nameBytes = ByteHexUtils.encodeString(messageContent)
        // Payload layout: byte 0 is the type code, followed by the encoded text. A 10-byte text
        // gives an 11-byte payload.
        val bytes = ByteArray(1 + nameBytes.size)
        bytes[0] = notiType.toByte()
        System.arraycopy(nameBytes, 0, bytes, 1, nameBytes.size)
        appendBytesAndLog(bytes, StringBuilder("消息下发   "))
        val fina = manager.buildPacket(0x06, 0x60, bytes)
        this.sendDelayed(fina)
    }

    override fun switchTimeType(is24: Boolean) {
        XLogUtil.d("切换小时制   $is24")
        val manager = ManagerHolder.healthManager
        // The builder takes the inverted flag, so true means 12-hour.
        val data = manager.buildTimeFormat(!is24)
        this.sendDelayed(data)
    }


    override fun syncAgps() {
        try {
            val agpsSupport = SharedPrefsUtils.getBoolean("device_support_agps", false)
            XLogUtil.d("是否支持Agps："+agpsSupport)
            if (!agpsSupport) {
                return
            }
            var value =
                if (TelephonyUtils.getSharedInstance().useAccountSource) AccountManager.currentAccount()
                    .remoteConfig().getValueAsString("agps_download_data") else DialManager.current()
                    .remoteConfig().getString("agps_download_data")

            // JSONObject("") throws, so an empty config ends up in the catch below and AGPS is not
            // synced.
            if (value.isEmpty()) {
                value = ""
            }
            XLogUtil.d("apgs json-> " + value)
            val jsonObject = JSONObject(value)
            val typeArray = jsonObject.getJSONArray("0")
            val agpsDatas = Gson().fromJson<Array<AgpsData>>(
                typeArray.toString(),
                Array<AgpsData>::class.java
            )

            // Entries are kept only when gpsVersion equals the stored type as a string.
            val type = SharedPrefsUtils.getInt("agps_type", 0)
            val dataList: List<AgpsData> = agpsDatas.toList().filter { data ->
                data.gpsVersion == type.toString()
            }
            if (dataList.isEmpty()) return

            val lastSyncTime = SharedPrefsUtils.getLong("device_sync_apgs_time", 0L)
            // syncInterval is read from the array element at index type and is in seconds. For
            // example, 3600 becomes 3,600,000 ms, and a call within that window returns. A type
            // beyond the array throws and is caught.
            val syncInterval = typeArray.getJSONObject(type).getLong("syncInterval") * 1000
            val currentTime = Date().time
            if (currentTime - lastSyncTime <= syncInterval) {
                return
            }

            // Only the last matching entry is used.
            val lastItem: AgpsData = dataList.last()
            // 类型 2、3 在协程中处理，其余类型直接下载
            when (type) {
                3 -> {
                    coroutineScope.launch {
                        AgpsManager.agpsUploadCoroutine(lastItem)
                    }
                }
                2 -> {
                    coroutineScope.launch {
                        AgpsManager.agpsSyncContinuation(lastItem)
                    }
                }
                else -> {
                    // This branch runs the download on the calling thread.
                    AgpsManager.downloadAgps(lastItem)
                }
            }
        } catch (e: Exception) {

            XLogUtil.e(e)
        }
    }

    override fun syncWorldClock(clocks: List<*>) {
        this.sendWorldClocks(clocks)
    }


    fun removePairedDevice() {
        // This checks bit 10 of the stored function flags; a value of 0x400 has it set.
        if ((SharedPrefsUtils.getLong("oplayer_device_function_long", 0) shr 10 and 1) != 0L) {
            val address =
                SharedPrefsUtils.getString("contact_call_bt_address", "")
            // The stored address is cleared before the lookup, so it is consumed even if the steps
            // below fail.
            SharedPrefsUtils.putValue("", "contact_call_bt_address")
            try {
                val btDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                val context = AppContextHolder.getAppContext()
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // This return skips the `enabled = false` at the end, so enabled keeps its
                    // value when permission is missing.
                    return
                }
                ConverterImplB.writeAddress(btDevice.address)
            } catch (e1: Exception) {
                ChildTaskUtils.logDebug("Exception removePairDevice ", e1.message)
            }
        }
        enabled = false
    }

    var lastCounter: Long=0

    override fun todayQuery(back: Date) {
        XLogUtil.d("数据同步 todayQuery ")

        // 10 秒内不重复同步
        if (DateUtils.currentTimeSeconds() - lastCounter < 10) {
            return
        }
        // The stamp is set before any work, so a failure below still blocks repeats for 10
        // seconds.
        lastCounter = DateUtils.currentTimeSeconds()

        val mac = a_2.h()
        val syncMoedel = a_2.g(
            arrayOf<Any>(mac), 1, RealmDatabase.db, SyncDateRecordModel::class, "mac == $0"
        ) as SyncDateRecordModel?

        val calendar = Calendar.getInstance()
        // With no record the start is epoch 0, so the difference is large and gets capped below.
        calendar.time = Date(syncMoedel?.lastSyncTime ?: 0L)
        var daysDiff = DateUtils.daysBetween(calendar.time, back)
        // At most 6 past days are requested; a gap of 7 or more days becomes 6.
        if (daysDiff >= 7) daysDiff = 6

        // The sync record is written before the requests are sent.
        RealmDatabase.db.writeBlocking(SyncDateRecordWriter(syncMoedel, mac, 1))

        val manager = ManagerHolder.healthManager
        this.sendBytes(manager.buildRequest(1, 0x12))
        //查询主板电量
        this.queryPower()

        //查询表盘
        this.sendBytes(manager.buildPacket(0x16, 1, byteArrayOf(0, 0)))
        XLogUtil.d("command_a2d_getdial_pack " + ByteHexUtils.toHex(commandQueue.last()))

        val target2 = DateUtils.dayStart(back)

        val prodctInit = manager.buildPacket(0x0a, 0xa6.toByte(), byteArrayOf(0x03))
        val prodctInit1 = manager.buildPacket(0x0a, 0xa6.toByte(), byteArrayOf(0x03))
        this.sendBytes(prodctInit)
        this.sendBytes(prodctInit1)

        // 多天运动数据补同步
        val c3 = Calendar.getInstance()
        // The loop starts daysDiff days before now and sends one type-3 request per day up to
        // yesterday. With daysDiff 3 it covers three, two and one day ago. Today's request is sent
        // separately after the loop.
        c3.add(Calendar.DAY_OF_MONTH, -1 * daysDiff.toInt())
        var i = 0L
        while (i < daysDiff) {
            XLogUtil.d("同步历史步数日期：${c3.time}")
            this.sendBytes(manager.buildDateRequest(3, c3.time))
            c3.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
        this.sendBytes(manager.buildDateRequest(3, back))
        this.sendBytes(manager.buildDateRequest(1, back))
        // Type 1 is requested for both back and the start of its day.
        this.sendBytes(manager.buildDateRequest(1, target2))
        this.sendBytes(manager.buildDateRequest(2, back))
        this.sendBytes(manager.buildDateRequest(5, back))
        this.sendBytes(manager.buildDateRequest(7, back))
        this.sendBytes(manager.buildDateRequest(8, back))
        val isSupportHealthType = SharedPrefsUtils.getInt("is_support_health_data_type", 0)
        // Types 10 to 15 are requested only when the stored support flag is positive.
        if (isSupportHealthType > 0){
            this.sendBytes(manager.buildDateRequest(10, back))
            this.sendBytes(manager.buildDateRequest(11, back))
            this.sendBytes(manager.buildDateRequest(12, back))
            this.sendBytes(manager.buildDateRequest(13, back))
            this.sendBytes(manager.buildDateRequest(14, back))
            this.sendBytes(manager.buildDateRequest(15, back))
        }
        if (SharedPrefsUtils.getBoolean("text_alarm_clock", false)) {
            this.sendBytes(manager.buildRequest(2, 0x62))
            this.sendBytes(manager.buildRequest(2, 0x64))
        }
        if (SharedPrefsUtils.getBoolean("gesture_turn_page_open", false)) {
            ManagerHolder.syncManager.bleConnection?.createBond()
        }
        this.sendBytes(manager.buildRequest(2, 0x47))
        this.sendBytes(manager.buildRequest(2, 0x2a))
        // Seven bytes: year minus 2000 (2024 gives 24), month, day, hour, minute, then seconds
        // twice.
        this.sendBytes(
            manager.buildPacket(
                18,
                1,
                byteArrayOf(
                    (DateFormatUtils.year(back) - 2000).toByte(),
                    DateFormatUtils.month(back).toByte(),
                    DateFormatUtils.day(back).toByte(),
                    DateFormatUtils.hour(back).toByte(),
                    DateFormatUtils.minute(back).toByte(),
                    DateFormatUtils.second(back).toByte(),
                    DateFormatUtils.second(back).toByte()
                )
            )
        )

        val sportRequest = manager.buildDateRequest(4, back)
        this.sendBytes(manager.buildDateRequest(4, back))

        // The logged packet is sportRequest, which is built with the same arguments as the one
        // sent.
        XLogUtil.d("运动指令："+ ByteHexUtils.toHex(sportRequest))

        commandQueue.size
    }


    override fun unregisterListener() {
        val deviceManager = ManagerHolder.syncManager
        val listener = this.connectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
        } else {
            val bleBluetooth = deviceManager.bleConnection
            if (bleBluetooth == null) {
                Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            } else {
                val listeners = deviceManager.deviceList
                // The listener is removed and the list is pushed back to the connection only when
                // it is registered.
                if (listeners.contains(listener)) {
                    listeners.remove(listener)
                    bleBluetooth.setListeners(listeners)
                }
            }
        }
    }


    /**
     * Обновление прошивки OTA
     */
    override suspend fun updateFirmware(path: String) {
        // deviceAddress is assigned the firmware path here.
        deviceAddress = path
        val db = ManagerHolder.settingsManager
        val currentDevice = db.currentDevice()
        val factory = currentDevice.deviceType
        if (SharedPrefsUtils.getBoolean("device_ring", false) == true) {
            // Ring devices get their queue cleared before this request, so it goes out ahead of
            // older commands.
            commandQueue.clear()
            this.sendBytes(ManagerHolder.healthManager.buildRequest(1, 0x10))
        }

        // deviceType values 20, 21 and 22 share one routine, and 100 and 101 share another. Any
        // other value only logs.
        when (factory) {
            "0" -> {
                XLogUtil.d("启动 nordic平台 升级方法")
                startFirmwareUpdate(path, currentDevice.firmwareVersion)
            }

            "6" -> {
                XLogUtil.d("启动 原相平台6 升级方法" + path.toString())
                upgradeFirmwareV2(path)
            }

            "10" -> {

                XLogUtil.d("启动 原相平台 升级方法")
                upgradeRkFirmware(path)
            }

            "20" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRkFirmware(path)
            }

            "21" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRkFirmware(path)
            }

            "22" -> {
                XLogUtil.d("启动 锐域平台 升级方法")
                startRkFirmware(path)
            }

            "100", "101" -> {
                XLogUtil.d("锐域平台 新升级方式")
                // Pending commands are cleared before the firmware stream starts.
                clearPendingCommands()
                val file = File(path)
                val fileInputStream = FileInputStream(file)
                CrcUtils.getInstance().sendStream(fileInputStream)
                CrcUtils.getInstance().callback = MultiModeCallback(4)
            }

            else -> {
                XLogUtil.d("未知主板类型  $currentDevice")
            }
        }
    }


    fun sendAgpsData(agps: ByteArray) {
        this.clearPendingCommands()
        val crcAgps = CrcUtils.getInstance().calculate(3, agps)
        // 53 字节头 + AGPS 数据
        val buffer = ByteArray(53 + agps.size)
        System.arraycopy(crcAgps, 0, buffer, 0, 53)
        System.arraycopy(agps, 0, buffer, 53, agps.size)
        XLogUtil.d("包大小：${buffer.size}")
        val fps = ByteArrayInputStream(buffer)
        CrcUtils.getInstance().sendStream(fps)
        USEventBus.getDefault().post(EventMessage().apply {
            type = "update_agps_state"
        })
        CrcUtils.getInstance().callback = MultiModeCallback(0)
    }

    fun sendPassword(pwd: String) {
        XLogUtil.d("发送密码到手表：" + "*".repeat(pwd.length))
        val manager = ManagerHolder.healthManager
        // The password field is fixed at 6 bytes and shorter passwords are zero-padded. More than
        // 6 characters throws an index error, and each character is truncated to its low byte.
        val pwdByteArray = ByteArray(6)
        for (i in 0..<pwd.length) {
            pwdByteArray[i] = pwd[i].code.toByte()
        }
        appendBytesAndLog(pwdByteArray, StringBuilder("密码配对:"))
        this.sendDelayed(manager.buildPacket(0x84.toByte(), 1, pwdByteArray))
    }

    fun sendNextContact() {
        // When disconnected, pending contacts are discarded. Each call sends a single contact, so
        // the caller must call again for every remaining entry.
        if (!isConnected || commandQueue2.isEmpty()) {
            commandQueue2.clear()
            return
        }
        XLogUtil.d("sendContactsByteArray: 剩余联系人数 = ${commandQueue2.size}")
        val data = commandQueue2.poll()
        XLogUtil.d("sendContactsByteArray: 发送联系人数据 = ${ByteHexUtils.toHex(data)}")
        ManagerHolder.syncManager.sendData(data)
    }
}
