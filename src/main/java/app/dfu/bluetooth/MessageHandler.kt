/*
 * Dispatches Handler messages for many unrelated owners: the type fixed at construction picks one
 * branch of handleMessage, which casts owner to the class that branch expects and reads msg.what,
 * msg.obj, msg.arg1 or msg.replyTo. Types 13 and 7 carry BLE traffic; 13 frames raw packets per
 * listener and feeds a DataParser, and 7 enables TX notifications on connect and turns decoded
 * readings into events and database writes. Other types re-arm Wi-Fi and cell scan ticks, relay
 * OTA commands and progress, start analytics, keep a Messenger client registry and retry Bluetooth
 * connects. Running state lives on the owners and shared singletons, not here.
 */
package app.dfu.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsConfig
import app.background.BackgroundTask
import app.ble.BleConnection
import app.ble.BleUuids
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.btconnect.BtConnectManager
import app.callbacks.EventBus
import app.database.RealmDatabase
import app.dataparse.DataParser
import app.debug.BleConnector
import app.debug.BleLogHelper
import event.EventMessage
import app.grs.HiAnalyticsRoute
import app.locationutil.LocationStatus
import app.locationutil.NetworkStatus
import app.locationutil.SystemPropertyReader
import com.dradanor.orunningplus.utils.LogUtil
import logging.LogFormat
import app.messaging.MessageTarget
import app.nlp.NlpClient
import settings.StringConverter
import app.reminder.ViewHelper
import app.scancache.CellCache
import app.scanner.WifiCellScanner
import app.scanrequest.CellScanRequest
import app.text.TextConcat
import app.util4.ColorModelChecker
import ble.ota.BleGattCallback
import ble.ota.OtaConfig
import ble.ota.OtaManager
import com.blankj.utilcode.util.MessengerUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.framework.network.grs.GrsApp
import com.huawei.hms.hatool.HmsHiAnalyticsUtils
import com.huawei.location.lite.common.android.receiver.SafeBroadcastReceiver
import com.huawei.location.lite.common.android.service.SafeService
import com.manridy.sdk_mrd2019.Manridy
import com.manridy.sdk_mrd2019.read.MrdReadEnum
import com.manridy.sdk_mrd2019.read.MrdReadRequest
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityGoogleDirveBinding
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.googleDrive.GoogleDriveSyncPresenter
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.BloodOxygenWriter
import com.dradanor.orunningplus.manager.BodyMeasureSaveAction
import com.dradanor.orunningplus.manager.DisconnectTimerTask
import com.dradanor.orunningplus.manager.DeviceInfoUpdater
import com.dradanor.orunningplus.manager.DfuController
import com.dradanor.orunningplus.manager.FirmwareVersionWriter
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.PressureRecordWriter
import com.dradanor.orunningplus.manager.RemindWriteBlock
import com.dradanor.orunningplus.manager.StepUpdateTask
import com.dradanor.orunningplus.manager.TempRecordWriter
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SyncCoroutine
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Handler shared by several owners; [type] selects how messages are handled for [owner].
 */
class MessageHandler : Handler {
    /**
     * Chooses the branch of handleMessage and never changes after construction. Values 0 to 15
     * have their own branches; any other value, negative ones included, reaches the else branch,
     * which casts owner to BtConnectManager.
     */
    val type: Int
    /**
     * Cast by each branch to the one class it expects, and only when that branch reaches its cast;
     * type 1, for example, casts only for what 11. Pairing a type with an owner of another class,
     * or with null, fails at that cast and the exception leaves handleMessage.
     */
    val owner: Any?

    constructor(owner: Any?, looper: Looper, type: Int) : super(looper) {
        // Nothing checks that type and owner agree; callers must pair them as the branches of
        // handleMessage expect.
        this.type = type
        this.owner = owner
    }

    /**
     * Fixes type at 2, the client-registry branch. The no-argument Handler constructor binds to
     * the calling thread's Looper, so this must be created on a thread that has one, or
     * construction throws.
     */
    constructor(owner: MessengerUtils.ServerService) : super() {
        this.type = 2
        this.owner = owner
    }

    /**
     * Runs on this handler's looper thread for each message, and only the branch for type runs.
     * Whether the base Handler.handleMessage, which does nothing unless a subclass overrides it,
     * is also called differs: types 13, 8, 7, 4, 3, 0 and the else branch call it, type 2 calls it
     * only for unknown what codes, and the rest never do.
     */
    override fun handleMessage(msg: Message) {
        when (this.type) {
            // Type 15, SafeService owner: what 101 calls quitSafely on the owner's a and clears
            // it; every other what calls a() on the service and then schedules a 101. A null a
            // makes 101 do nothing, so a repeated 101 changes nothing.
            15 -> {
                val service: SafeService = owner as SafeService
                // Any what except 101 lands here. The Intent? cast fails with ClassCastException
                // when obj is set to something that is not an Intent; a null obj passes.
                if (msg.what != 101) {
                    msg.obj as Intent?
                    service.a()
                    // Removing before sending keeps at most one 101 queued. With two work messages
                    // already queued, the first schedules a 101, the second removes it and
                    // schedules its own, so one quit follows the last work message.
                    removeMessages(101)
                    sendEmptyMessageDelayed(
                        101,
                        0L
                    )
                } else {
                    if (service.a != null) {
                        service.a.quitSafely()
                        service.a = null
                    }
                }
            }

            // Type 14, SafeBroadcastReceiver owner: what 102 hands msg.obj to receiver.a(Intent?)
            // and schedules a 101; what 101 calls quitSafely on the receiver's a and clears it as
            // in type 15; any other what is ignored.
            14 -> {
                val receiver: SafeBroadcastReceiver = owner as SafeBroadcastReceiver
                when (msg.what) {
                    101 -> {
                        if (receiver.a != null) {
                            receiver.a.quitSafely()
                            receiver.a = null
                        }
                    }

                    102 -> {
                        receiver.a(msg.obj as Intent?)
                        removeMessages(101)
                        // The delay is receiver.c() milliseconds when that is positive, otherwise
                        // 0. With c() returning 3000 the 101 comes 3 s after the last 102, and
                        // each new 102 inside that window removes it and starts the 3 s again.
                        sendEmptyMessageDelayed(
                            101,
                            if (receiver.c() > 0) receiver.c() else 0L
                        )
                    }
                }
            }

            // Type 13, BleConnector owner. what 1000 only logs, 1001 handles an unexpected
            // disconnect, 1002 a usable connection, 1003 an incoming packet and 1004 disconnects;
            // every what then reaches the base handler.
            13 -> {
                val connector: BleConnector = owner as BleConnector
                when (msg.what) {
                    1000 -> BleDebugLog.log("_____________ 蓝牙已连接OK ")

                    1001 -> {
                        BleDebugLog.log("____________ 蓝牙异常断开!")
                        // connectPending stays false until the next 1002 sets it again.
                        connector.connectPending = false
                        // The timeout runnable is removed from connector.handler, which need not
                        // be this handler, so it is cancelled only if it was posted there. The
                        // field is cleared so a later 1001 skips this step.
                        val timeoutRunnable = connector.connectTimeoutTask
                        if (timeoutRunnable != null) {
                            connector.handler.removeCallbacks(timeoutRunnable)
                            connector.connectTimeoutTask = null
                        }
                        // State 3 is the failure value used here and by handleDeviceMessage's
                        // 1001, while handleDeviceMessage's 1002 sets 2. The state is updated
                        // before closeGatt runs.
                        connector.updateConnectionState(3)
                        BleDebugLog.log("connectFail")
                        connector.closeGatt()
                    }

                    // what 1002 marks a connect as pending and schedules BackgroundTask(connector,
                    // 6) on the main looper 2000 ms later, whatever looper this handler uses.
                    // Nothing removes earlier posts, so two 1002 messages within 2 s run the task
                    // twice.
                    1002 -> {
                        BleDebugLog.log("_____________ 连接上并可通讯")
                        connector.connectPending = true
                        BleDebugLog.log("connectSuccess: ")
                        Handler(Looper.getMainLooper()).postDelayed(
                            BackgroundTask(
                                connector,
                                6
                            ), 2000L
                        )
                    }

                    // what 1003: obj must be a ByteArray; anything else, null included, is
                    // dropped. The packet is processed once per listener, each with its own
                    // BleCommandManager framing state.
                    1003 -> {
                        val obj = msg.obj
                        if (obj != null && obj is ByteArray) {
                            val bArr: ByteArray = obj
                            BleDebugLog.log("____________ 接收到数据 ")
                            val listeners = connector.listeners
                            // A null or empty listener list skips framing and parsing. With two
                            // listeners the packet is logged, framed and parsed twice, once
                            // against each listener's device.
                            if (listeners != null && !listeners.isEmpty()) {
                                val size: Int = listeners.size
                                for (i in 0 until size) {
                                    // Each device carries its own lastLength, hasReceive,
                                    // repeatType and command queue, so listeners frame the same
                                    // packet independently.
                                    val device: BleCommandManager =
                                        listeners[i].device
                                    GeoLogUtils.logWithTag(
                                        "WatchApp",
                                        " Receive " + ByteHexUtils.toHexString(bArr)
                                    )
                                    // volumn holds this packet's size only; hasReceive is the
                                    // running count. An empty array throws at bArr[0], outside any
                                    // try, so the exception leaves handleMessage.
                                    device.volumn = bArr.size
                                    val head: Byte = bArr[0]
                                    // Packets starting with 0xBA open a new frame; others continue the current one
                                    run frame@{
                                        // -70 is the signed byte 0xBA read as an Int.
                                        if (head.toInt() == -70) {
                                            // A header packet is ignored when it is shorter than
                                            // 12 bytes, or when the device neither waits for the
                                            // answer to a command it sent nor holds saved packets
                                            // (&& binds before ||).
                                            // return@frame leaves only the run block. The
                                            // end-of-sync check below is skipped, but the parser
                                            // step after the block still gets the packet.
                                            if (!device.commandInFlight && device.list.isEmpty() || bArr.size < 12) {
                                                return@frame
                                            }
                                            // The top two bits of byte 1 give repeatType. The byte
                                            // is signed, so 0x40 gives 1 while 0x80 gives -2. The
                                            // plain-reply and continuation paths below call
                                            // device.sendNextCommand() only when it is 0; otherwise the
                                            // packet is kept with device.save().
                                            device.repeatType = bArr[1].toInt() shr 6
                                            // lastLength is the two-byte value bytesToInt reads
                                            // from bytes 2 and 3, plus 8, and it is compared with
                                            // packet sizes below. A field reading 12 gives
                                            // lastLength 20, so a 20-byte header packet is
                                            // complete on its own.
                                            device.lastLength = ByteHexUtils.bytesToInt(
                                                byteArrayOf(
                                                    bArr[2],
                                                    bArr[3]
                                                )
                                            ) + 8
                                            // At least 12 bytes are present here, so bytes 8 and
                                            // 10 exist; the hex strings are used only in the log.
                                            val mainHex: String = String.format("%02X", bArr[8])
                                            val viceHex: String = String.format("%02X", bArr[10])
                                            BleLogHelper.appendIntLog(
                                                device.lastLength,
                                                StringBuilder("主命令：").append(mainHex).append(" 副命令：").append(viceHex).append(" 此条数据的长度：")
                                            )
                                            val mainCommand: Byte = bArr[8]
                                            val vice: Byte = bArr[10]
                                            BleLogHelper.logIntPair(
                                                device.volumn,
                                                device.lastLength,
                                                "数据测试 数据实际长度：",
                                                ", 数据长度："
                                            )
                                            // volumn equals bArr.size from above, so this compares
                                            // the announced frame length with the packet just
                                            // received.
                                            val lastLength: Int = device.lastLength
                                            val volumn: Int = device.volumn
                                            if (lastLength != volumn) {
                                                // A header packet shorter than its frame adds its
                                                // size to hasReceive and waits for continuation
                                                // packets. Example: lastLength 300, hasReceive 0 and
                                                // a 244-byte header leave hasReceive at 244; a
                                                // 56-byte continuation then brings it to 300 and
                                                // completes the frame.
                                                device.hasReceive += volumn
                                            } else if (device.cmdHead == bArr[6] && device.commandType == bArr[7] &&
                                                device.cmdFlag == mainCommand
                                            ) {
                                                // Reached only for a single-packet frame whose bytes
                                                // 6, 7 and 8 equal those of the command last sent
                                                // (cmdHead, commandType and cmdFlag). A frame that matches neither case
                                                // is neither saved nor answered.
                                                val command: Byte = bArr[8]
                                                // Command 0x0A with sub-command 0xBA gets an
                                                // explicit reply built from byte 14, then byte 13,
                                                // then a trailing 1. With byte 13 = 0x05 and byte 14
                                                // = 0x00 the payload is 00 05 01. The reply is added
                                                // to the command queue before the next command is sent.
                                                if (command.toInt() == 10 && bArr[10].toInt() == -70) {
                                                    // Bytes 13 and 14 are read, so the frame needs at
                                                    // least 15 bytes; a shorter matching 0x0A/0xBA frame
                                                    // gets no reply and does not advance the queue.
                                                    if (bArr.size > 14) {
                                                        // buildPacket receives command 0x0A and sub-command
                                                        // 0xBA, written as 10 and -70 in signed bytes, with
                                                        // the three-byte payload.
                                                        val protocol = ManagerHolder.getHealthManager()
                                                        val payloadHead = byteArrayOf(bArr[14], bArr[13])
                                                        val payload = ByteArray(3)
                                                        System.arraycopy(payloadHead, 0, payload, 0, 2)
                                                        payload[2] = 1
                                                        val write: ByteArray =
                                                            protocol.buildPacket(10.toByte(), (-70).toByte(), payload)
                                                        device.commandQueue.add(write)
                                                        device.sendNextCommand()
                                                        GeoLogUtils.logDebug(
                                                            "运动指令 新运动回复 接受数据 " + ByteHexUtils.toHexString(
                                                                bArr
                                                            )
                                                        )
                                                        BleLogHelper.logStringPair(
                                                            "运动指令 新运动回复 发送数据 ",
                                                            ByteHexUtils.toHexString(write)
                                                        )
                                                    }
                                                } else if (command.toInt() == 2 && bArr[10].toInt() == 99) {
                                                    // A matching frame of 12 or 13 bytes passes none of
                                                    // these paths, so it is neither answered nor saved.
                                                    if (bArr.size > 13) {
                                                        device.sendNextCommand()
                                                        GeoLogUtils.logDebug("文本闹钟回复 发送数据 ")
                                                    }
                                                } else if (device.repeatType == 0) {
                                                    device.sendNextCommand()
                                                } else {
                                                    device.save(bArr)
                                                }
                                            }
                                        } else {
                                            // Every packet that does not start with 0xBA is saved
                                            // and counted, whatever state the device is in,
                                            // including a packet that arrives before any header.
                                            device.save(bArr)
                                            device.hasReceive += device.volumn
                                            BleLogHelper.logIntPair(
                                                device.hasReceive,
                                                device.lastLength,
                                                "字节长度：",
                                                " / "
                                            )
                                            // Only an exact match completes the frame and resets
                                            // hasReceive. With lastLength 300, packets of 244 and
                                            // 56 bytes reach it; packets of 244 and 100 reach 344,
                                            // which does not match, and hasReceive is not reset
                                            // here.
                                            if (device.lastLength == device.hasReceive) {
                                                device.hasReceive = 0
                                                GeoLogUtils.logDebug("长度对应开始发送下一条数据")
                                                if (device.repeatType == 0) {
                                                    device.sendNextCommand()
                                                }
                                            }
                                        }
                                        // Runs for continuation packets as well as for header
                                        // packets that passed the length check, testing bytes 8
                                        // and 10 the same way for both; repeatType is the value
                                        // from the last header seen.
                                        if (bArr.size > 10 && bArr[8].toInt() == 10) {
                                            val subCommand: Byte = bArr[10]
                                            // -70 and -91 are sub-commands 0xBA and 0xA5 as signed
                                            // bytes.
                                            if ((subCommand.toInt() == -70 || subCommand.toInt() == -91) &&
                                                device.repeatType == 0
                                            ) {
                                                GeoLogUtils.logDebug(
                                                    "同步完成最后一条命令！！！" +
                                                        com.google.android.play.core.appupdate.c_2.o() + "+" +
                                                        com.google.android.play.core.appupdate.c_2.n()
                                                )
                                                // update_notifi is posted only when c_2.o() and
                                                // c_2.n() both return false; the log line above
                                                // records both values.
                                                if (!com.google.android.play.core.appupdate.c_2.o() &&
                                                    !com.google.android.play.core.appupdate.c_2.n()
                                                ) {
                                                    val eventBus: EventBus = EventBus.getDefault()
                                                    val eventMessage = EventMessage()
                                                    eventMessage.type = "update_notifi"
                                                    eventBus.post(eventMessage)
                                                }
                                            }
                                        }
                                    }
                                    // Parsing does not depend on the framing above. It runs for
                                    // every listener whose device has a parseCallback while
                                    // parsingEnabled is set. Once the parser's authorized (the ZD
                                    // SDK authorisation) turns false, parsingEnabled goes false and later packets skip
                                    // parsing until something sets it to true again.
                                    val protocol = ManagerHolder.getHealthManager()
                                    // The application context is used only when the parser has to
                                    // be created.
                                    val context = AppContextHolder.getAppContext()
                                    val parseCallback = device.parseCallback
                                    if (parseCallback != null && protocol.parsingEnabled) {
                                        // The parser is created on first use and kept on the
                                        // health manager, so the same instance handles later
                                        // packets and every listener.
                                        if (protocol.parser == null) {
                                            protocol.parser = DataParser(context)
                                        }
                                        // If dispatchCommand throws, the field copy and the
                                        // parsingEnabled update are skipped, so parsingEnabled
                                        // keeps its old value and the next packet is parsed again.
                                        // The error log carries the packet as hex.
                                        try {
                                            // parseCallback is cast to DisconnectTimerTask; a
                                            // callback of another type throws ClassCastException
                                            // here, which the catch below logs.
                                            protocol.parser.dispatchCommand(bArr, parseCallback as DisconnectTimerTask)
                                            // The four fields are copied onto the parser (its app
                                            // package, app version, device MAC for the ZD
                                            // authorisation and bindNotified) only when extraText is
                                            // non-empty, and only after the packet was handled.
                                            if (!protocol.extraText.isEmpty()) {
                                                val parser = protocol.parser
                                                val primaryText = protocol.primaryText
                                                val secondaryText = protocol.secondaryText
                                                val extraText = protocol.extraText
                                                val extraFlag = protocol.extraFlag
                                                parser.appPackage = primaryText
                                                parser.appVersion = secondaryText
                                                parser.pendingMac = extraText
                                                parser.bindNotified = extraFlag
                                            }
                                            protocol.parsingEnabled = protocol.parser.authorized
                                        } catch (e: Exception) {
                                            BleDebugLog.error(
                                                "数据解析错误   " + e + "\n" + ByteHexUtils.toHexString(bArr)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // what 1004 disconnects first and logs afterwards.
                    1004 -> {
                        connector.disconnect()
                        BleDebugLog.log("Device doesn't support UART. Disconnecting")
                    }
                }
                // Reached for every what in type 13, unknown ones included, after the branch
                // above.
                super.handleMessage(msg)
            }

            // Type 12, CellScanRequest owner, Wi-Fi only: msg.what is logged for every message,
            // and only what 0 acts.
            12 -> {
                LogFormat.logAppended(StringBuilder("msg.what="), msg.what, "OnlyWifi")
                if (msg.what == 0) {
                    val cellScanRequest12: CellScanRequest =
                        owner as CellScanRequest
                    val isNeedScan: Boolean
                    // A rescan needs both network and location enabled for the shared context;
                    // when either is off nothing is re-posted, so the 30 s loop stops until
                    // something sends 0 again.
                    if (NetworkStatus.isEnabled(
                            ColorModelChecker.getContext()
                        ) && LocationStatus.isEnabled(
                            ColorModelChecker.getContext()
                        )
                    ) {
                        LogUtil.debug("OnlyWifi", "isNeedScan is " + cellScanRequest12.isNeedScan)
                        isNeedScan = cellScanRequest12.isNeedScan
                    } else {
                        LogUtil.info("OnlyWifi", "gnssAndNet is false")
                        isNeedScan = false
                    }
                    // Removing any 0 pending on requestHandler before sending keeps one tick
                    // queued there however many 0 messages arrive. The loop continues only while
                    // isNeedScan stays true.
                    if (isNeedScan) {
                        (cellScanRequest12.requestHandler as MessageHandler).removeMessages(0)
                        (cellScanRequest12.requestHandler as MessageHandler).sendEmptyMessageDelayed(
                            0, 30000L
                        )
                        val scanMessage: String
                        // A first scan with valid cached Wi-Fi data skips the scan request; this
                        // branch does not change isFirstScan.
                        if (cellScanRequest12.isFirstScan && CellCache.getInstance()
                                .isWifiValid()
                        ) {
                            scanMessage = "first scan, cached wifi is valid"
                        } else {
                            // wifiTask and cellChain are cast to SharedModeCallbacks and
                            // WifiChain; a request built with other types throws
                            // ClassCastException here.
                            val wifiTask = cellScanRequest12.wifiTask as rx.internal.util.SharedModeCallbacks
                            (cellScanRequest12.cellChain as app.scanner.WifiChain).h(wifiTask)
                            scanMessage = "requestScan wifi"
                        }
                        LogUtil.info("OnlyWifi", scanMessage)
                    }
                }
            }

            // Type 11, cell only, follows type 12 with three changes: the re-post delay is the
            // request's scanDelay, the first-scan check uses isCellValid, and the scan goes to
            // CellChain.scanCellInfo with the request's wifiTask field.
            11 -> {
                LogFormat.logAppended(StringBuilder("msg.what="), msg.what, "OnlyCell")
                if (msg.what == 0) {
                    val cellScanRequest11: CellScanRequest =
                        owner as CellScanRequest
                    val isNeedScan1: Boolean
                    if (NetworkStatus.isEnabled(
                            ColorModelChecker.getContext()
                        ) && LocationStatus.isEnabled(
                            ColorModelChecker.getContext()
                        )
                    ) {
                        isNeedScan1 = cellScanRequest11.isNeedScan
                    } else {
                        LogUtil.info("OnlyCell", "network and location enable is false")
                        isNeedScan1 = false
                    }
                    if (isNeedScan1) {
                        (cellScanRequest11.requestHandler as MessageHandler).removeMessages(0)
                        (cellScanRequest11.requestHandler as MessageHandler).sendEmptyMessageDelayed(
                            0,
                            cellScanRequest11.scanDelay
                        )
                        val scanMessage: String
                        if (cellScanRequest11.isFirstScan && CellCache.getInstance()
                                .isCellValid()
                        ) {
                            scanMessage = "first scan, cached cell is valid"
                        } else {
                            val cellTask =
                                cellScanRequest11.wifiTask as io.reactivex.internal.operators.completable.f
                            (cellScanRequest11.cellChain as app.scanner.CellChain).scanCellInfo(cellTask)
                            scanMessage = "requestScan cell"
                        }
                        LogUtil.info("OnlyCell", scanMessage)
                    }
                }
            }

            // Type 10, WifiCellScanner owner: what 0 is the Wi-Fi tick every 30 s, what 1 the cell
            // tick every scanDelay ms, and what -1 a timeout. Separate what codes let
            // removeMessages(0) and removeMessages(1) cancel one tick without touching the other.
            10 -> {
                LogFormat.logAppended(StringBuilder("msg.what="), msg.what, "WifiAndCell")
                val scanner: WifiCellScanner = owner as WifiCellScanner
                when (msg.what) {
                    -1 -> {
                        // The timeout clears isFirstWifiScan but not isFirstCellScan, and calls
                        // onScanResult only if either cache is valid; with both caches invalid it
                        // reports nothing.
                        scanner.isFirstWifiScan = false
                        if (CellCache.getInstance()
                                .isCellValid() || CellCache.getInstance().isWifiValid()
                        ) {
                            LogUtil.info("WifiAndCell", "handlerTimeout onScanResult")
                            scanner.callback.onScanResult()
                        }
                    }

                    0 -> {
                        // An inactive scanner neither scans nor re-arms, which ends the Wi-Fi
                        // loop.
                        if (WifiCellScanner.isActive(scanner)) {
                            scanner.handler.removeMessages(0)
                            scanner.handler.sendEmptyMessageDelayed(0, 30000L)
                            val isWifiValid: Boolean = CellCache.getInstance().isWifiValid()
                            LogUtil.info(
                                "WifiAndCell",
                                "isFirstScanWifi = " + scanner.isFirstWifiScan + ",isWifiCacheValid = " + isWifiValid
                            )
                            // The first tick with valid cached Wi-Fi data clears the flag and
                            // skips the scan; the next tick, 30 s later, requests a scan because
                            // the flag is now false.
                            if (scanner.isFirstWifiScan && isWifiValid) {
                                scanner.isFirstWifiScan = false
                            } else {
                                val wifiTask = scanner.wifiTask
                                scanner.wifiChain.h(wifiTask)
                            }
                        }
                    }

                    // Cell tick with the same pattern as what 0, using scanDelay and isCellValid;
                    // an inactive scanner ends this loop too.
                    1 -> if (WifiCellScanner.isActive(scanner)) {
                        scanner.handler.removeMessages(1)
                        scanner.handler.sendEmptyMessageDelayed(1, scanner.scanDelay)
                        val isCellValid: Boolean = CellCache.getInstance().isCellValid()
                        LogUtil.info(
                            "WifiAndCell",
                            "isFirstScanCell = " + scanner.isFirstCellScan + ", isCellCacheValid = " + isCellValid
                        )
                        // As with Wi-Fi, only the first tick that finds a valid cell cache is
                        // skipped.
                        if (scanner.isFirstCellScan && isCellValid) {
                            scanner.isFirstCellScan = false
                        } else {
                            val cellTask = scanner.cellTask
                            scanner.cellChain.scanCellInfo(cellTask)
                        }
                    }
                }
            }

            // Type 9, NlpClient owner: what 0 marks the client active; other what codes are only
            // logged.
            9 -> {
                LogFormat.logAppended(StringBuilder("msg.what="), msg.what, "NLPClient")
                if (msg.what == 0) {
                    NlpClient.setActive(owner as NlpClient, true)
                }
            }

            // Type 8, CameraActivity owner: the failure toast appears only when what is non-zero
            // and equals pickMediaType. With pickMediaType 2, what 2 shows it and what 3 does not;
            // what 0 never shows it, even when pickMediaType is 0.
            8 -> {
                val what: Int = msg.what
                val activity: CameraActivity = owner as CameraActivity
                if (what != 0 && what == activity.pickMediaType) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.camera_activity_save_print_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                super.handleMessage(msg)
            }

            // Type 7 goes to handleDeviceMessage, which treats owner as a BleConnection.
            7 -> {
                handleDeviceMessage(msg)
            }

            // Type 6, BleConstants owner, OTA user-interface commands: what 0 to 4, 6, 7 and 10
            // only log. what 0, 1 and 4 expect a String obj and 11 an Int obj; another type throws
            // ClassCastException. Unknown codes are logged as unknown.
            6 -> {
                val manager: BleConstants = owner as BleConstants
                when (msg.what) {
                    0 -> {
                        val otaStep: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_OTA_STEP  " + otaStep)
                    }

                    1 -> {
                        val errorMessage: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_ERROR_MSG  " + errorMessage)
                    }

                    2 -> GeoLogUtils.logDebug("消息  UI_CMD_SCAN_BTN_CHECK  ")
                    3 -> GeoLogUtils.logDebug("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
                    4 -> {
                        val timerCount: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_TIMER_COUNTE  " + timerCount)
                    }

                    5 -> {
                        // Reconnects to OtaConfig.targetMac. getRemoteDevice throws
                        // IllegalArgumentException for a malformed address. The connect runs only
                        // when BLUETOOTH_CONNECT is granted; otherwise
                        // the message is dropped without notice. The transport is LE and
                        // autoConnect is false, so this is a direct connect.
                        GeoLogUtils.logDebug("消息  UI_CMD_RECONNECT  ")
                        val remoteDevice2: BluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                            .getRemoteDevice(OtaConfig.targetMac)
                        // A new callback is built for each reconnect message and given this
                        // handler as its listener.
                        val bleGattCallback3 = BleGattCallback(1)
                        AppContextHolder.getAppContext()
                        bleGattCallback3.listener = this
                        if (ContextCompat.checkSelfPermission(
                                AppContextHolder.getAppContext(),
                                "android.permission.BLUETOOTH_CONNECT"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The BluetoothGatt that connectGatt returns is not kept here.
                            remoteDevice2.connectGatt(
                                AppContextHolder.getAppContext(), false,
                                bleGattCallback3, BluetoothDevice.TRANSPORT_LE
                            )
                        }
                    }

                    6 -> GeoLogUtils.logDebug("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
                    7 -> GeoLogUtils.logDebug("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
                    // what 8 depends on otaEnabled: when set, an MTU of 512 is requested on
                    // OtaManager's gatt, and nothing happens if there is none; when clear,
                    // OtaConfig.startEnabled is set and startPending cleared. Once what 9 clears
                    // otaEnabled, a later 8 takes the second path.
                    8 -> {
                        if (manager.otaEnabled) {
                            BleGattCallback(1)
                            val gatt7 = OtaManager.instance.gatt
                            if (gatt7 != null) {
                                gatt7.requestMtu(512)
                            }
                        } else {
                            OtaConfig.startEnabled = true
                            OtaConfig.startPending = false
                        }
                        GeoLogUtils.logDebug("消息  UI_CMD_OTA_START_BTN_ENABLE  ")
                    }

                    9 -> {
                        manager.otaEnabled = false
                        GeoLogUtils.logDebug("消息  UI_CMD_OTA_START_BTN_DISABLE  ")
                    }

                    10 -> GeoLogUtils.logDebug("消息  UI_CMD_OTA_SHOW_FW_VERSION  ")
                    // Progress arrives as an Int obj. Values below 100, negatives included, post
                    // FIRMWARE_UPDATE_PROGRESS with the value; 100 or more posts
                    // FIRMWARE_UPDATE_END. Example: 99 gives a progress event, while 100 or 120
                    // gives the end event.
                    11 -> {
                        val intValue: Int = msg.obj as Int
                        BleLogHelper.logIntString(intValue, "消息  升级进度  ")
                        if (intValue < 100) {
                            EventBus.getDefault()
                                .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", intValue))
                        } else {
                            EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                            // Only type 6 calls SharedPrefsUtils.putString with these arguments
                            // after the end event; type 5 posts the same event without it.
                            SharedPrefsUtils.putString("", "zd_device_dfu_file_path")
                        }
                    }

                    else -> GeoLogUtils.logDebug("PXI  未知  " + msg.what + " ")
                }
            }

            // Type 5, DfuController owner, mirrors type 6 code for code, with controller.enabled
            // in place of otaEnabled and no preference write at 100 percent.
            5 -> {
                val controller: DfuController = owner as DfuController
                when (msg.what) {
                    0 -> {
                        val otaStep: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_OTA_STEP  " + otaStep)
                    }

                    1 -> {
                        val errorMessage: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_ERROR_MSG  " + errorMessage)
                    }

                    2 -> GeoLogUtils.logDebug("消息  UI_CMD_SCAN_BTN_CHECK  ")
                    3 -> GeoLogUtils.logDebug("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
                    4 -> {
                        val timerCount: String = msg.obj as String
                        GeoLogUtils.logDebug("消息  UI_CMD_UPDATE_TIMER_COUNTE  " + timerCount)
                    }

                    5 -> {
                        GeoLogUtils.logDebug("消息  UI_CMD_RECONNECT  ")
                        // Same reconnect as type 6: target OtaConfig.targetMac, LE transport,
                        // autoConnect false, and a connect only when BLUETOOTH_CONNECT is granted.
                        val remoteDevice1: BluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                            .getRemoteDevice(OtaConfig.targetMac)
                        val bleGattCallback1 = BleGattCallback(1)
                        AppContextHolder.getAppContext()
                        bleGattCallback1.listener = this
                        if (ContextCompat.checkSelfPermission(
                                AppContextHolder.getAppContext(),
                                "android.permission.BLUETOOTH_CONNECT"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            remoteDevice1.connectGatt(
                                AppContextHolder.getAppContext(), false, bleGattCallback1,
                                BluetoothDevice.TRANSPORT_LE
                            )
                        }
                    }

                    6 -> GeoLogUtils.logDebug("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
                    7 -> GeoLogUtils.logDebug("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
                    8 -> {
                        // As in type 6, a set enabled means an MTU request on OtaManager's gatt,
                        // and a cleared one re-enables OtaConfig's start flags; what 9 below
                        // clears enabled.
                        if (controller.enabled) {
                            BleGattCallback(1)
                            val gatt4 = OtaManager.instance.gatt
                            if (gatt4 != null) {
                                gatt4.requestMtu(512)
                            }
                        } else {
                            OtaConfig.startEnabled = true
                            OtaConfig.startPending = false
                        }
                        GeoLogUtils.logDebug("消息  UI_CMD_OTA_START_BTN_ENABLE  ")
                    }

                    9 -> {
                        controller.enabled = false
                        GeoLogUtils.logDebug("消息  UI_CMD_OTA_START_BTN_DISABLE  ")
                    }

                    10 -> GeoLogUtils.logDebug("消息  UI_CMD_OTA_SHOW_FW_VERSION  ")
                    11 -> {
                        val intValue2: Int = msg.obj as Int
                        BleLogHelper.logIntString(intValue2, "消息  升级进度  ")
                        // Values below 100 post progress; 100 or more post FIRMWARE_UPDATE_END and
                        // nothing else.
                        if (intValue2 < 100) {
                            EventBus.getDefault()
                                .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", intValue2))
                        } else {
                            EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        }
                    }

                    else -> GeoLogUtils.logDebug("PXI  未知  " + msg.what + " ")
                }
            }

            // Type 4, GoogleDriveSyncPresenter owner: what 0 refreshes the last-sync label and
            // shows msg.obj, which must be a String, as a toast; other what codes reach only the
            // base handler.
            4 -> {
                val presenter: GoogleDriveSyncPresenter = owner as GoogleDriveSyncPresenter
                when (msg.what) {
                    0 -> {
                        val toastText: String = msg.obj as String
                        // Starts empty, so the label is cleared when no sync time is stored.
                        var any = ""
                        val lastSync: Date? =
                            if (StringConverter.getPreferences().lastSyncTime != 0L) {
                                Date(StringConverter.getPreferences().lastSyncTime)
                            } else {
                                null
                            }
                        if (lastSync != null) {
                            val label: String = com.jieli.component.utils.ComponentUtilsAliases.j(
                                OSportApplication.Companion,
                                R.string.last_synced,
                                "getString(...)"
                            )
                            // Joins the label text, a space and the time in month/day/year 'at'
                            // 24-hour hour:minute form.
                            any = TextConcat.join(
                                label, " ", DateUtils.format("MM/dd/yyyy 'at' HH:mm", lastSync)
                            )
                        }
                        val activity = presenter.activity
                        (activity.mBind as ActivityGoogleDirveBinding).tvLastSync.setText(any)
                        activity.showToast(toastText)
                    }
                }
                super.handleMessage(msg)
            }

            // Type 3 calls the base handler first and then acts on what 1 and 2; every other code
            // stops there.
            3 -> {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        // what 1 flushes the log, calls b.g() and sets the owner's d to false.
                        LogUtil.flushLog()
                        com.huawei.location.lite.common.report.b.g()
                        (owner as com.huawei.location.lite.common.report.b).d = false
                    }

                    2 -> {
                        val any2: com.huawei.location.lite.common.report.b =
                            owner as com.huawei.location.lite.common.report.b
                        val initialized = any2.a
                        // what 2 acts only while a.get() is false. The device-type check sets it
                        // true without initialising, so later 2 messages do nothing; an empty
                        // route URL sets it false, so a later 2 tries again.
                        if (!initialized.get()) {
                            if (TextUtils.equals(
                                    SystemPropertyReader.get(
                                        "ro.vendor.market.type",
                                        ""
                                    ),
                                    "KidWatch"
                                )
                            ) {
                                LogUtil.warn("LocationTracker", "not support device,not init")
                                initialized.set(true)
                            } else {
                                // The route is looked up by the issue country code for the shared
                                // context under HIANALYTICROUTE and ROOT; TextUtils.isEmpty below
                                // treats a null result the same as an empty one.
                                val hiAnalyticsUrl: String? = HiAnalyticsRoute.getUrl(
                                    GrsApp.getInstance().getIssueCountryCode(
                                        ColorModelChecker.getContext()
                                    ), "HIANALYTICROUTE", "ROOT"
                                )
                                LogUtil.flushLog()
                                if (TextUtils.isEmpty(hiAnalyticsUrl)) {
                                    LogUtil.info(
                                        "LocationTracker",
                                        "initHiAnalytics  hiAnalyticsUrl is empty."
                                    )
                                    initialized.set(false)
                                } else {
                                    LogUtil.info(
                                        "LocationTracker",
                                        "initHiAnalytics begin."
                                    )
                                    AnalyticsConfig.getInstance()
                                    val appId = AnalyticsConfig.getAppId()
                                    HmsHiAnalyticsUtils.init(
                                        ColorModelChecker.getContext(),
                                        false,
                                        false,
                                        false,
                                        hiAnalyticsUrl,
                                        appId
                                    )
                                    // The flag is set only when HmsHiAnalyticsUtils.getInitFlag()
                                    // reports initialisation; otherwise it stays false and the
                                    // next 2 repeats the attempt. h runs with c and then b_3 after
                                    // every attempt, failed ones included.
                                    if (HmsHiAnalyticsUtils.getInitFlag()) {
                                        initialized.set(true)
                                    }
                                    any2.h(any2.c)
                                    any2.h(any2.b_3)
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            2 -> {
                val msger: MessengerUtils.ServerService = owner as MessengerUtils.ServerService
                val what: Int = msg.what
                // Clients register their replyTo Messenger under arg1 with what 0 and drop it with
                // what 1; registering the same arg1 again replaces the earlier entry. what 2 goes
                // to sendMsg2Client(msg), and any other what falls through to the base handler.
                // The client map and the send are private in utilcodex's ServerService
                // (mClientMap, sendMsg2Client), so they are reached by reflection.
                @Suppress("UNCHECKED_CAST")
                val clients = MessengerUtils.ServerService::class.java.getDeclaredField("mClientMap")
                    .apply { isAccessible = true }.get(msger) as MutableMap<Int, android.os.Messenger?>
                if (what == 0) {
                    // A null replyTo is stored as null under arg1.
                    clients.put(msg.arg1, msg.replyTo)
                } else if (what == 1) {
                    // Removing an arg1 that was never registered changes nothing.
                    clients.remove(msg.arg1)
                } else if (what != 2) {
                    super.handleMessage(msg)
                } else {
                    MessengerUtils.ServerService::class.java.getDeclaredMethod("sendMsg2Client", Message::class.java)
                        .apply { isAccessible = true }.invoke(msger, msg)
                    // After the forward, the bundle's MESSENGER_UTILS string selects a local
                    // callback: a non-null c_2.a.get(token) is cast to
                    // MessengerUtils.MessageCallback and receives msg.data. A null bundle, missing
                    // token or missing entry skips this step.
                    val dataBundle: BaseBundle? = msg.data
                    if (dataBundle != null) {
                        val token: String? = dataBundle.getString("MESSENGER_UTILS")
                        if (token != null && com.blankj.utilcode.util.c_2.a.get(token) != null) {
                            (com.blankj.utilcode.util.c_2.a.get(token) as MessengerUtils.MessageCallback).messageCall(msg.data)
                        }
                    }
                }
            }

            // Type 1: only what 11 acts, calling onMessage on the MessageTarget owner; every other
            // code is dropped without reaching the base handler.
            1 -> if (msg.what == 11) {
                (owner as MessageTarget).onMessage()
            }

            // Type 0, BluetoothDfuAdapter owner: what 1 to 4 are passed on as the same code with
            // msg.obj, so what 3 becomes notifyCallback(adapter, 3, obj); other codes only reach
            // the base handler.
            0 -> {
                val adapter: BluetoothDfuAdapter = owner as BluetoothDfuAdapter
                when (msg.what) {
                    1 -> BluetoothDfuAdapter.notifyCallback(adapter, 1, msg.obj)
                    2 -> BluetoothDfuAdapter.notifyCallback(adapter, 2, msg.obj)
                    3 -> BluetoothDfuAdapter.notifyCallback(adapter, 3, msg.obj)
                    4 -> BluetoothDfuAdapter.notifyCallback(adapter, 4, msg.obj)
                }
                super.handleMessage(msg)
            }

            else -> {
                // Default branch, BtConnectManager owner; the base handler runs first. what 17
                // only logs, 18 handles a connect timeout, and other codes do nothing more.
                super.handleMessage(msg)
                val what: Int = msg.what
                val btManager: BtConnectManager = owner as BtConnectManager
                if (what == 17) {
                    btManager.printLog("等待A1校验通过，循环监测到密码后开始连接BT")
                } else if (what == 18) {
                    // what 18 clears connecting and branches on the parity of timeoutCount, which
                    // this branch does not increment. Odd counts retry connectBt(false,
                    // btAddress); even counts, 0 included, reset it to 0 and call
                    // onDeviceBTConnectTimeout when a listener is set. Example: 1 retries, 2
                    // reports, and -1 is odd under Kotlin's % and retries.
                    val timeoutCount: Int = btManager.timeoutCount
                    btManager.connecting = false
                    if (timeoutCount % 2 == 0) {
                        btManager.timeoutCount = 0
                        val listener = btManager.btConnectionListener
                        if (listener != null) {
                            listener.onDeviceBTConnectTimeout()
                        }
                    } else {
                        btManager.connectBt(false, btManager.btAddress)
                    }
                }
            }
        }
    }

    /**
     * Handles type 7 messages for a BleConnection owner with the same what codes as type 13: 1001
     * cancels the timeout runnable in serviceHolder, sets state 3 and closes the gatt; 1002
     * enables notifications on the TX characteristic, cancels the timeout, sets state 2 and resets
     * DateFormatUtils.retryCount; 1003 reads each packet through the Manridy reader and turns
     * readings into events, DfuController fields and database writes; 1004 disconnects. Every path
     * ends in the base handleMessage.
     */
    private fun handleDeviceMessage(msg: Message) {
        val connection: BleConnection = owner as BleConnection
        when (msg.what) {
            1000 -> {
                BleDebugLog.log("_____________ 蓝牙已连接OK ")
            }

            1001 -> {
                BleDebugLog.log("____________ 蓝牙异常断开!")
                // serviceHolder holds the pending timeout runnable; it is removed from
                // connection.callbackHandler and cleared, as in type 13's 1001.
                val timeoutRunnable = connection.serviceHolder
                if (timeoutRunnable != null) {
                    connection.callbackHandler.removeCallbacks(timeoutRunnable)
                    connection.serviceHolder = null
                }
                connection.updateConnectionState(3)
                BleDebugLog.log("connectFail")
                connection.closeGatt()
            }

            1002 -> {
                BleDebugLog.log("_____________ 连接上并可通讯")
                BleDebugLog.log("connectSuccess: ")
                val bluetoothGatt = connection.bluetoothGatt
                // With no gatt only this log runs; the timeout cancel, state 2 and the retryCount
                // reset below still happen.
                if (bluetoothGatt == null) {
                    Log.d(
                        "[BLEBluetooth]",
                        "Bluetooth device not connected. mBluetoothGatt = null"
                    )
                } else {
                    val gattService = bluetoothGatt.getService(BleUuids.RX_SERVICE_UUID)
                    // A missing RX service or TX characteristic calls postMessage(1004), and 1004
                    // in this method disconnects. The rest of 1002 still runs afterwards.
                    if (gattService == null) {
                        BleConnection.logError(">>>enableRXNotification  Rx service not found!<<<<<<<<<")
                        connection.postMessage(1004)
                    } else {
                        val characteristic = gattService.getCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID)
                        if (characteristic == null) {
                            BleConnection.logError(">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<")
                            connection.postMessage(1004)
                        } else if ((characteristic.properties and 0x10) != 0) {
                            // setCharacteristicNotification enables delivery on the phone side
                            // only; the device starts notifying after the descriptor write of
                            // ENABLE_NOTIFICATION_VALUE completes, and writeDescriptor's boolean
                            // says only whether that write was started.
                            bluetoothGatt.setCharacteristicNotification(
                                characteristic,
                                true
                            )
                            val bluetoothGattDescriptor: BluetoothGattDescriptor =
                                characteristic.getDescriptor(BleConnection.clientConfigDescriptorUuid)
                            bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                            val writeDescriptor: Boolean =
                                bluetoothGatt.writeDescriptor(bluetoothGattDescriptor)
                            BleDebugLog.log("writeDescriptor -> $writeDescriptor")
                        }
                    }
                }
                // The timeout is cancelled after the notification attempt, whether or not it
                // succeeded.
                val timeoutRunnable = connection.serviceHolder
                if (timeoutRunnable != null) {
                    connection.callbackHandler.removeCallbacks(timeoutRunnable)
                    connection.serviceHolder = null
                }
                // The log prints true when deviceList is null.
                BleDebugLog.log("sendCallbackConnectDeivce  " + (connection.deviceList == null))
                val deviceList = connection.deviceList
                if (deviceList != null && !deviceList.isEmpty()) {
                    val size: Int = deviceList.size
                    for (i in 0 until size) {
                        deviceList[i]
                    }
                }
                // State 2 marks the connection as usable, and DateFormatUtils.retryCount is reset
                // to 0.
                connection.updateConnectionState(2)
                DateFormatUtils.retryCount = 0
            }

            // what 1003: a non-ByteArray obj is dropped. Each list entry's DfuController keeps the
            // values that carry between packets, such as the last readings and the sleep totals,
            // and the packet is read once per entry.
            1003 -> {
                val obj = msg.obj
                if (obj != null && obj is ByteArray) {
                    val bArr: ByteArray = obj
                    BleDebugLog.log("____________ 接收到数据 ")
                    val deviceList = connection.deviceList
                    if (deviceList != null && !deviceList.isEmpty()) {
                        val size: Int = deviceList.size
                        for (i in 0 until size) {
                            val dfu: DfuController = deviceList[i].data
                            GeoLogUtils.logWithTag("WatchApp", " Receive " + ByteHexUtils.toHexString(bArr))
                            // Each listener reads the packet again through Manridy. body exists
                            // only for the log: Failure reads as unsupported, status 0 as a parse
                            // error, and anything else as the enum name plus pretty-printed JSON.
                            val read: MrdReadRequest = Manridy.getMrdRead().read(bArr)
                            val mrdReadEnum: String = read.mrdReadEnum.name
                            val status: Int = read.status
                            val json: String? = read.json
                            GeoLogUtils.logDebug(
                                StringBuilder("onReceiveMessageread enum type is : ").append(mrdReadEnum).append(" body is : ").append(status).append(" body is : ").append(json).toString()
                            )
                            val mrdReadEnum2: MrdReadEnum = read.mrdReadEnum
                            val mrd_failure: MrdReadEnum = MrdReadEnum.Failure
                            var body: String
                            if (mrdReadEnum2 == mrd_failure) {
                                body = "不支持解析的指令"
                            } else if (read.status == 0) {
                                body = "解析数据出错"
                            } else {
                                body = read.mrdReadEnum.name
                                if (!TextUtils.isEmpty(read.json)) {
                                    val readJson: String = read.json
                                    // None of the JSON handling in this method is inside a try:
                                    // malformed JSON, or a key missing for getInt, getString,
                                    // getDouble or getBoolean, throws out of handleMessage, and
                                    // the remaining list entries do not see the packet.
                                    val jsonObject: JsonObject = JsonParser().parse(readJson).getAsJsonObject()
                                    body = TextConcat.join(
                                        body,
                                        "=",
                                        GsonBuilder().setPrettyPrinting().create().toJson(jsonObject)
                                    )
                                }
                            }
                            GeoLogUtils.logDebug("onReceiveMessagebody is $body")
                            val json2: String = read.json
                            val mrdReadEnum3: MrdReadEnum = read.mrdReadEnum
                            val status2: Int = read.status
                            val enumName: String = read.mrdReadEnum.name
                            // Readings are handled unless the enum is Failure and the status is 0.
                            // A Failure with non-zero status passes, but its name matches none of
                            // the branches below, so nothing happens.
                            if (mrdReadEnum3 != mrd_failure || status2 != 0) {
                                GeoLogUtils.logDebug("MRD接收数据  $enumName jsonString=$json2")
                                // TestStop ends a measurement and is acted on only when
                                // measureValid is true and stopEnum has a first entry. A non-zero
                                // error posts a failure event; an error of 0 posts the last value
                                // kept on dfu or starts a follow-up read.
                                if (enumName == "TestStop") {
                                    val jSONObject3 = JSONObject(json2)
                                    val optBoolean: Boolean = jSONObject3.optBoolean("measureValid")
                                    val optInt7: Int = jSONObject3.optInt("error")
                                    val optJSONArray = jSONObject3.optJSONArray("stopEnum")
                                    val stopType: String?
                                    if (optJSONArray != null && optJSONArray.length() > 0) {
                                        stopType = optJSONArray.getString(0)
                                    } else {
                                        stopType = null
                                    }
                                    if (optBoolean && stopType != null) {
                                        // HRStop reports heartRateInterval, which HrTest and
                                        // TestHRSingle set.
                                        if (stopType == "HRStop") {
                                            if (optInt7 != 0) {
                                                val eventBus: EventBus = EventBus.getDefault()
                                                val eventMessage13 = EventMessage()
                                                eventMessage13.type = "end_type_hr_wearing_error"
                                                eventBus.post(eventMessage13)
                                            } else {
                                                EventBus.getDefault().post(
                                                    EventMessage(
                                                        "end_type_hr_detect", dfu.heartRateInterval
                                                    )
                                                )
                                            }
                                        } else if (stopType == "TEMPStop") {
                                            if (optInt7 != 0) {
                                                val eventBus2: EventBus = EventBus.getDefault()
                                                val eventMessage10 = EventMessage()
                                                eventMessage10.type = "END_TYPE_SETUP_FAILURE"
                                                eventBus2.post(eventMessage10)
                                            } else {
                                                // pairing makes the next TempTest also post
                                                // end_type_temp_detect and then clear pairing; the
                                                // getTempData(0) packet goes out through
                                                // sendDelayed.
                                                dfu.pairing = true
                                                dfu.sendDelayed(
                                                    Manridy.getMrdSend().getTempData(0).datas
                                                )
                                            }
                                        } else if (stopType == "BOStop") {
                                            if (optInt7 != 0) {
                                                val eventBus3: EventBus = EventBus.getDefault()
                                                val eventMessage11 = EventMessage()
                                                eventMessage11.type = "END_TYPE_SETUP_FAILURE"
                                                eventBus3.post(eventMessage11)
                                            } else {
                                                // BOStop reports tempInterval, which BoTest sets to
                                                // the last oxygen value of 60 or more.
                                                EventBus.getDefault().post(
                                                    EventMessage(
                                                        "end_type_spo2_detect", dfu.tempInterval
                                                    )
                                                )
                                            }
                                        } else if (stopType == "BPStop") {
                                            if (optInt7 != 0) {
                                                val eventBus4: EventBus = EventBus.getDefault()
                                                val eventMessage7 = EventMessage()
                                                eventMessage7.type = "END_TYPE_SETUP_FAILURE"
                                                eventBus4.post(eventMessage7)
                                            } else {
                                                // The text is reminderInterval/sportTargetInterval,
                                                // the low and high values BpTest stored; 80 and 120
                                                // give 80/120.
                                                EventBus.getDefault().post(
                                                    EventMessage(
                                                        "end_type_bp_detect",
                                                        dfu.reminderInterval.toString() + "/" + dfu.sportTargetInterval
                                                    )
                                                )
                                            }
                                        } else if (stopType == "StressStop") {
                                            if (optInt7 != 0) {
                                                val eventBus5: EventBus = EventBus.getDefault()
                                                val eventMessage5 = EventMessage()
                                                eventMessage5.type = "END_TYPE_SETUP_FAILURE"
                                                eventBus5.post(eventMessage5)
                                            } else {
                                                // connecting makes both Hrv_History_Data and Stress
                                                // post end_type_stress_stop_detect; only Stress
                                                // clears it again.
                                                dfu.connecting = true
                                                dfu.sendDelayed(
                                                    Manridy.getMrdSend().getHRVHistory(0).datas
                                                )
                                            }
                                        }
                                    }
                                } else if (enumName == "battery") {
                                    // getInt throws on a missing battery key. The level is written
                                    // through DeviceInfoUpdater with code 3 and then posted with
                                    // postSticky.
                                    val optInt: Int = JSONObject(json2).getInt("battery")
                                    BleLogHelper.logIntString(optInt, "电量返回  ")
                                    val model = ManagerHolder.getSettingsManager().getDeviceInfo()
                                    RealmDatabase.db.writeBlocking(DeviceInfoUpdater(model, optInt, 3))
                                    EventBus.getDefault()
                                        .postSticky(EventMessage("UPDATE_TYPE_BATTERY", optInt))
                                } else if (enumName == "CameraView") {
                                    val cameraObject = JSONObject(json2)
                                    val viewOnOff: Int = cameraObject.getInt("viewOnOff")
                                    val isDevice: Boolean = cameraObject.getBoolean("isDevice")
                                    BleLogHelper.logBoolean("相机返回  ", isDevice)
                                    // The camera opens only for a device request with viewOnOff 3,
                                    // at least 5000 ms after the last opening. Example: requests
                                    // at 0 s, 3 s and 6 s open it at 0 s and 6 s; the skipped
                                    // request does not move lastCameraTime.
                                    if (isDevice && viewOnOff == 3 &&
                                        System.currentTimeMillis() - dfu.lastCameraTime >= 5000L
                                    ) {
                                        dfu.lastCameraTime = System.currentTimeMillis()
                                        com.dradanor.orunningplus.manager.DeviceManagerHelper.openCamera(dfu)
                                    }
                                } else if (enumName == "TempHistory") {
                                    GeoLogUtils.logDebug("历史体温 history  temp return")
                                    val jSONObject9 = JSONObject(json2)
                                    val userTemp: Double = jSONObject9.getDouble("userTemp")
                                    val optString6: String = jSONObject9.getString("tempDate")
                                    // An empty tempDate skips the record, and a temperature below
                                    // 20.0 skips both the write and UPDATE_TYPE_TEMP. Example:
                                    // 36.5 is saved and announced, while 19.9 is dropped.
                                    if (optString6.length != 0) {
                                        val k2: Date = DateUtils.parseDate(optString6)
                                        if (!(userTemp < 20.0)) {
                                            val optDouble2: Float = userTemp.toFloat()
                                            if (!(optDouble2 <= 0.0f)) {
                                                val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                                val dateInt: Int = DateUtils.toDateInt(k2)
                                                val ref = Ref.BooleanRef()
                                                RealmDatabase.db.writeBlocking(
                                                    TempRecordWriter(userId, k2, optDouble2, ref, dateInt)
                                                )
                                            }
                                            val eventBus6: EventBus = EventBus.getDefault()
                                            val eventMessage6 = EventMessage()
                                            eventMessage6.type = "UPDATE_TYPE_TEMP"
                                            eventBus6.post(eventMessage6)
                                        }
                                    }
                                } else if (enumName == "Hrv_History_Data") {
                                    GeoLogUtils.logDebug("历史压力返回")
                                    val jSONObject12 = JSONObject(json2)
                                    val optInt27: Int = jSONObject12.getInt("year")
                                    val optInt28: Int = jSONObject12.getInt("month")
                                    val optInt29: Int = jSONObject12.getInt("day")
                                    val optInt30: Int = jSONObject12.getInt("hour")
                                    val optInt31: Int = jSONObject12.getInt("minute")
                                    val optInt32: Int = jSONObject12.getInt("second")
                                    val optInt33: Int = jSONObject12.getInt("hrv")
                                    // Only an hrv above 0 is saved, but drinkInterval and the
                                    // update event are set for 0 as well.
                                    if (optInt33 > 0) {
                                        val instance: Calendar = Calendar.getInstance()
                                        // Calendar months start at 0, hence month - 1: month 3
                                        // becomes index 2. Fields not set here, such as
                                        // milliseconds, keep the values of the current time.
                                        instance.set(
                                            optInt27, optInt28 - 1, optInt29, optInt30,
                                            optInt31, optInt32
                                        )
                                        val time: Date = instance.getTime()
                                        val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                        // The record gets the hrv, 0, the user id and the
                                        // timestamp built above.
                                        RealmDatabase.db.writeBlocking(PressureRecordWriter(optInt33, 0, userId, time))
                                    }
                                    dfu.drinkInterval = optInt33
                                    EventBus.getDefault()
                                        .post(EventMessage("update_type_stress_stop_detect", optInt33))
                                    // While connecting, set by StressStop, the end event is posted
                                    // too; this branch leaves connecting set.
                                    if (dfu.connecting) {
                                        EventBus.getDefault().post(
                                            EventMessage(
                                                "end_type_stress_stop_detect",
                                                dfu.defaultTemp
                                            )
                                        )
                                    }
                                } else if (enumName == "version") {
                                    val jSONObject = JSONObject(json2)
                                    val optString: String = jSONObject.getString("firmwareVersion")
                                    val optInt2: Int = jSONObject.getInt("firmwareType")
                                    val optInt3: Int = jSONObject.getInt("firmwareType")
                                    val model = ManagerHolder.getSettingsManager().getDeviceInfo()
                                    // The version is written through FirmwareVersionWriter before
                                    // FIRMWARE_CHECK_VERSION_AUTO is posted.
                                    RealmDatabase.db.writeBlocking(
                                        FirmwareVersionWriter(optInt3, optInt2, 1, model, optString)
                                    )
                                    GeoLogUtils.logDebug(
                                        StringBuilder("固件信息返回  version ").append(optString).append("  braceletType ").append(optInt2).append("  platformCode ").append(optInt3).toString()
                                    )
                                    val eventBus7: EventBus = EventBus.getDefault()
                                    val eventMessage8 = EventMessage()
                                    eventMessage8.type = "FIRMWARE_CHECK_VERSION_AUTO"
                                    eventBus7.post(eventMessage8)
                                } else if (enumName == "Step_realTime") {
                                    val jSONObject2 = JSONObject(json2)
                                    val optInt4: Int = jSONObject2.getInt("stepCalorie")
                                    val optInt5: Int = jSONObject2.getInt("stepMileage")
                                    val optInt6: Int = jSONObject2.getInt("stepNum")
                                    val objectRef = Ref.FloatRef()
                                    // stepMileage is divided by 1000 into a float, so 1500 becomes
                                    // 1.5; a mileage of 0 or below leaves the value at 0.
                                    if (optInt5 > 0) {
                                        objectRef.element = optInt5 / 1000.0f
                                    }
                                    val stepTask = StepUpdateTask(optInt6, objectRef, optInt4)
                                    SyncCoroutine.execute("syncStepData", stepTask)
                                    GeoLogUtils.logDebug("实时步数返回  $optInt6")
                                } else if (enumName == "TimingTempTest") {
                                    val jSONObject6 = JSONObject(json2)
                                    val optBoolean2: Boolean = jSONObject6.getBoolean("OnOff")
                                    val optInt14: Int = jSONObject6.getInt("time")
                                    BleLogHelper.logBoolean("保存体温提醒 ", optBoolean2)
                                    val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                    // The reminder is written with the time value, code 1, the
                                    // user id and the on/off flag from the packet.
                                    RealmDatabase.db.writeBlocking(RemindWriteBlock(optInt14, 1, userId, optBoolean2))
                                    com.jieli.component.utils.ComponentUtilsAliases.A(
                                        StringBuilder("温度定时测量返回  "),
                                        optBoolean2
                                    )
                                } else if (enumName == "Step_history") {
                                    GeoLogUtils.logDebug("历史步数返回")
                                    val jSONObject8 = JSONObject(json2)
                                    val optInt21: Int = jSONObject8.getInt("stepCalorie")
                                    val optInt22: Int = jSONObject8.getInt("stepMileage")
                                    val optInt23: Int = jSONObject8.getInt("stepNum")
                                    val optString5: String = jSONObject8.getString("stepDate")
                                    val any4 = Ref.FloatRef()
                                    if (optInt22 > 0) {
                                        any4.element = optInt22 / 1000.0f
                                    }
                                    // An empty stepDate drops the record; otherwise each record is
                                    // saved on a new Thread, so several history packets can be
                                    // saving at once.
                                    if (optString5.length != 0) {
                                        val parse4: Date = DateUtils.parseDate(optString5)
                                        Thread(
                                            com.jieli.jl_bt_ota.impl.HistoryStepsSaveTask(parse4, optInt23, any4, optInt21)
                                        ).start()
                                    }
                                } else {
                                                                        // Heart rates below 10 are dropped: 9 is ignored,
                                                                        // while 10 is saved and UPDATE_TYPE_HR is posted.
                                                                        if (enumName == "HrHistory") {
                                        GeoLogUtils.logDebug("历史心率返回  " + json2)
                                        val hrObject = JSONObject(json2)
                                        val heartRate: Int = hrObject.getInt("heartRate")
                                        val heartDate: String = hrObject.getString("heartDate")
                                        if (heartDate.length != 0) {
                                            val date: Date = DateUtils.parseDate(heartDate)
                                            if (heartRate >= 10) {
                                                HealthDataManager.saveHeartRate(heartRate, date)
                                                val eventBus8: EventBus = EventBus.getDefault()
                                                val eventMessage9 = EventMessage()
                                                eventMessage9.type = "UPDATE_TYPE_HR"
                                                eventBus8.post(eventMessage9)
                                            }
                                        }
                                    } else if (enumName == "BoHistory") {
                                        GeoLogUtils.logDebug("历史血氧返回")
                                        val jSONObject11 = JSONObject(json2)
                                        val optInt26: Int = jSONObject11.getInt("boRate")
                                        val optString8: String = jSONObject11.getString("boDate")
                                        if (optString8.length != 0) {
                                            val k23: Date = DateUtils.parseDate(optString8)
                                            // Oxygen values above 20 are saved; no update event is
                                            // posted for these history records.
                                            if (optInt26 > 20 && optInt26 > 0) {
                                                val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                                val dateInt: Int = DateUtils.toDateInt(k23)
                                                val ref = Ref.BooleanRef()
                                                RealmDatabase.db.writeBlocking(
                                                    BloodOxygenWriter(userId, optInt26, k23, ref, dateInt)
                                                )
                                            }
                                        }
                                    } else if (enumName == "BpHistory") {
                                        GeoLogUtils.logDebug("历史血压返回")
                                        val jSONObject10 = JSONObject(json2)
                                        val optInt24: Int = jSONObject10.getInt("bpHp")
                                        val optInt25: Int = jSONObject10.getInt("bpLp")
                                        val optString7: String = jSONObject10.getString("bpDate")
                                        if (optString7.length != 0) {
                                            val k22: Date = DateUtils.parseDate(optString7)
                                            // Blood pressure history has no range check and is
                                            // saved with the stored device's address; only an
                                            // empty bpDate drops it.
                                            HealthRecordQuery.saveBloodPressure(
                                                optInt24, optInt25,
                                                ManagerHolder.getSettingsManager().getDeviceInfo().address, k22
                                            )
                                        }
                                    } else if (enumName == "HrTest") {
                                        GeoLogUtils.logDebug("实时心率返回")
                                        val optInt15: Int = JSONObject(json2).getInt("heartRate")
                                        // Readings of 10 or more update heartRateInterval, post
                                        // update_type_hr_detect and are saved; TestHRSingle below
                                        // is handled the same way.
                                        if (optInt15 >= 10) {
                                            dfu.heartRateInterval = optInt15
                                            EventBus.getDefault().post(
                                                EventMessage("update_type_hr_detect", optInt15)
                                            )
                                            HealthDataManager.saveHeartRate(optInt15)
                                        }
                                    } else if (enumName == "TestHRSingle") {
                                        GeoLogUtils.logDebug("实时心率返回")
                                        val optInt16: Int = JSONObject(json2).getInt("heartRate")
                                        if (optInt16 >= 10) {
                                            dfu.heartRateInterval = optInt16
                                            EventBus.getDefault().post(
                                                EventMessage("update_type_hr_detect", optInt16)
                                            )
                                            HealthDataManager.saveHeartRate(optInt16)
                                        }
                                    } else if (enumName == "BoTest") {
                                        GeoLogUtils.logDebug("  实时血氧返回")
                                        val optInt17: Int = JSONObject(json2).getInt("boRate")
                                        // Only readings of 60 or more are kept: 59 is dropped,
                                        // while 60 updates tempInterval, is posted and is written
                                        // with code 3.
                                        if (optInt17 >= 60) {
                                            dfu.tempInterval = optInt17
                                            EventBus.getDefault().post(
                                                EventMessage("update_type_spo2_detect", optInt17)
                                            )
                                            val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                            if (optInt17 > 0) {
                                                RealmDatabase.db.writeBlocking(HealthWriteAction(userId, optInt17, 3))
                                            }
                                        }
                                    } else if (enumName == "BpTest") {
                                        GeoLogUtils.logDebug("  实时血压返回")
                                        val jSONObject7 = JSONObject(json2)
                                        val optInt18: Int = jSONObject7.getInt("bpHp")
                                        val optInt19: Int = jSONObject7.getInt("bpLp")
                                        // Both values are stored before the range check, so BPStop
                                        // reports the last reading even when it was out of range.
                                        // The event needs bpHp in 61..299 and bpLp in 21..199: 120
                                        // and 80 post 80/120, while 300 and 80 post nothing.
                                        dfu.sportTargetInterval = optInt18
                                        dfu.reminderInterval = optInt19
                                        if (optInt18 in 61..299 && optInt19 in 21..199) {
                                            EventBus.getDefault().post(
                                                EventMessage(
                                                    "update_type_bp_detect",
                                                    optInt19.toString() + "/" + optInt18
                                                )
                                            )
                                        }
                                        // Saving needs only bpLp above 0, whatever the range check
                                        // decided.
                                        if (optInt19 > 0) {
                                            HealthDataManager.saveBloodPressure(optInt18, optInt19)
                                        }
                                    } else if (enumName == "TempTest") {
                                        GeoLogUtils.logDebug("  实时体温返回")
                                        val optDouble: Float =
                                            JSONObject(json2).getDouble("userTemp").toFloat()
                                        // defaultTemp is set for every TempTest, before the
                                        // pairing check that TEMPStop arranged.
                                        dfu.defaultTemp = optDouble
                                        EventBus.getDefault()
                                            .post(EventMessage("update_type_temp_detect", optDouble))
                                        if (dfu.pairing) {
                                            EventBus.getDefault().post(
                                                EventMessage(
                                                    "end_type_temp_detect", dfu.defaultTemp
                                                )
                                            )
                                            dfu.pairing = false
                                        }
                                        // Temperatures above 0 are saved with the current time,
                                        // not with a timestamp from the device.
                                        if (optDouble > 0.0f) {
                                            val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                            val date = Date()
                                            val dateInt: Int = DateUtils.toDateInt(date)
                                            RealmDatabase.db.writeBlocking(
                                                BodyMeasureSaveAction(userId, date, optDouble, Ref.BooleanRef(), dateInt)
                                            )
                                        }
                                    } else if (enumName == "Stress") {
                                        GeoLogUtils.logDebug("  实时压力返回")
                                        val optInt20: Int = JSONObject(json2).getInt("hrv")
                                        // drinkInterval and the update event are set for any hrv;
                                        // only values above 0 are saved, with code 1.
                                        dfu.drinkInterval = optInt20
                                        EventBus.getDefault()
                                            .post(EventMessage("update_type_stress_stop_detect", optInt20))
                                        // This branch clears connecting, so after one StressStop
                                        // it posts the end event once.
                                        if (dfu.connecting) {
                                            EventBus.getDefault().post(
                                                EventMessage(
                                                    "end_type_stress_stop_detect", dfu.defaultTemp
                                                )
                                            )
                                            dfu.connecting = false
                                        }
                                        if (optInt20 > 0) {
                                            val hrv: Int = dfu.drinkInterval
                                            val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
                                            RealmDatabase.db.writeBlocking(HealthWriteAction(hrv, userId, 1))
                                        }
                                    } else if (enumName == "SleepHistory") {
                                        // SleepHistory arrives as one packet per segment.
                                        // lastBattery counts the packets of the current record;
                                        // while the count stays below sleepLength the packet is a
                                        // segment, and the packet that reaches it writes the
                                        // summary. Example: sleepLength 3 makes packets 1 and 2
                                        // segments and packet 3 the summary. Empty start or end
                                        // times, or a sleepLength of 0 or below, skip the packet
                                        // without counting it.
                                        GeoLogUtils.logDebug("历史睡眠返回￥=" + json2)
                                        val jSONObject4 = JSONObject(json2)
                                        val optString2: String = jSONObject4.getString("sleepStartTime")
                                        val optString3: String = jSONObject4.getString("sleepEndTime")
                                        var optInt8: Int = jSONObject4.getInt("sleepDataType")
                                        val optInt9: Int = jSONObject4.optInt("sleepLength")
                                        val optInt10: Int = jSONObject4.getInt("sleepDeep")
                                        val optInt11: Int = jSONObject4.getInt("sleepLight")
                                        val optInt12: Int = jSONObject4.getInt("sleepAwake")
                                        if (optString2.length != 0) {
                                            if (optString3.length != 0) {
                                                val dateTimeFormat = DateFormats.dateTimeFormat
                                                val parse: Date = dateTimeFormat.parse(optString2)
                                                val parse2: Date = dateTimeFormat.parse(optString3)
                                                // lastSyncDate keeps the start of the first packet
                                                // of the record and becomes the date of the summary.
                                                if (dfu.lastSyncDate == null) {
                                                    dfu.lastSyncDate = parse
                                                }
                                                if (optInt9 > 0) {
                                                    BleLogHelper.appendIntPairAndLog(
                                                        StringBuilder("analysisSleep: save sleep: sleepdate ")
                                                            .append(parse).append(" lightTime ").append(optInt11)
                                                            .append(" deepTime "),
                                                        optInt10,
                                                        optInt12,
                                                        " soberTime "
                                                    )
                                                    BleLogHelper.logIntPair(
                                                        ++dfu.lastBattery,
                                                        optInt9,
                                                        "analysisSleep sleep statustotalSleepLength=",
                                                        "  sleepLength="
                                                    )
                                                    if (optInt9 > dfu.lastBattery) {
                                                        ViewHelper.logDatePair(
                                                            "analysisSleep sleep status   ", parse,
                                                            "   ", parse2
                                                        )
                                                        // subsectionTime is the segment length from
                                                        // timeBetween, added to a total chosen by
                                                        // sleepDataType.
                                                        val subsectionTime: Int =
                                                            DateUtils.timeBetween(parse, parse2).toInt()
                                                        BleLogHelper.logIntString(
                                                            subsectionTime,
                                                            "analysisSleep: subsectiontime "
                                                        )
                                                        val stPosition: Int
                                                        // Type 1 adds to retryCount and saves position 2,
                                                        // type 2 adds to progress and saves position 1, and
                                                        // type 3 adds to syncStep and saves position 0; any
                                                        // other type saves position 1 without adding to a
                                                        // total.
                                                        if (optInt8 != 1) {
                                                            if (optInt8 != 2) {
                                                                if (optInt8 == 3) {
                                                                    dfu.syncStep += subsectionTime
                                                                    stPosition = 0
                                                                } else {
                                                                    stPosition = 1
                                                                }
                                                            } else {
                                                                dfu.progress += subsectionTime
                                                                stPosition = 1
                                                            }
                                                        } else {
                                                            dfu.retryCount += subsectionTime
                                                            stPosition = 2
                                                        }
                                                        HealthDataManager.saveSleepSegment(parse, stPosition, subsectionTime)
                                                        val now = Date()
                                                        // minuteOfDay is the segment start in minutes after
                                                        // midnight, and lastRssi holds the previous start;
                                                        // they and subTime feed only the log and lastRssi.
                                                        var minuteOfDay: Int =
                                                            DateUtils.getHour(parse) * 60 + DateUtils.getMinute(parse)
                                                        val lastMinute: Int = dfu.lastRssi
                                                        // Segments past midnight continue on the next day
                                                        if (minuteOfDay < lastMinute) {
                                                            // Example: a previous start of 1430 (23:50) and this
                                                            // start at 10 (00:10) give 1450 and a subTime of 20.
                                                            minuteOfDay += 1440
                                                        }
                                                        // Turning type 3 into 1 affects only the log below;
                                                        // the totals were already updated.
                                                        if (optInt8 == 3) {
                                                            optInt8 = 1
                                                        }
                                                        var subTime: Int = minuteOfDay - lastMinute
                                                        // A gap over 1200 minutes is folded back: with
                                                        // lastRssi 0 and a first segment at 1320 (22:00),
                                                        // subTime 1320 becomes 120.
                                                        if (subTime > 1200) {
                                                            subTime = 1440 - subTime
                                                        }
                                                        GeoLogUtils.logDebug(
                                                            StringBuilder("睡眠解析数据  sleepMode ").append(optInt8).append("  date ").append(DateUtils.formatDateTime(now)).append("  subTime  ").append(subTime).append(" ").toString()
                                                        )
                                                        dfu.lastRssi = minuteOfDay
                                                    } else if (dfu.progress == 0) {
                                                        // lastSyncDate was filled above when null, so !!
                                                        // cannot throw here.
                                                        // The summary in saveSleepData's order: total, awake,
                                                        // light and deep minutes.
                                                        if (dfu.syncStep != 0) {
                                                            // With no type-2 minutes the total is the record's
                                                            // light plus deep, and awake comes from syncStep
                                                            // when that is non-zero, otherwise from the record's
                                                            // own awake value.
                                                            HealthRecordQuery.saveSleepData(
                                                                dfu.lastSyncDate!!, optInt11 + optInt10, dfu.syncStep,
                                                                optInt11, optInt10
                                                            )
                                                        } else {
                                                            HealthRecordQuery.saveSleepData(
                                                                dfu.lastSyncDate!!, optInt11 + optInt10, optInt12,
                                                                optInt11, optInt10
                                                            )
                                                        }
                                                    } else {
                                                        // With type-2 minutes present the totals come from
                                                        // the segments: progress goes in the light position,
                                                        // retryCount in the deep position and syncStep in
                                                        // the awake position, and the total is progress plus
                                                        // retryCount, so 200 and 90 give 290.
                                                        HealthRecordQuery.saveSleepData(
                                                            dfu.lastSyncDate!!, dfu.progress + dfu.retryCount,
                                                            dfu.syncStep, dfu.progress, dfu.retryCount
                                                        )
                                                        val lastSyncDate: Date? = dfu.lastSyncDate
                                                        val progress: Int = dfu.progress
                                                        val retryCount: Int = dfu.retryCount
                                                        val syncStep: Int = dfu.syncStep
                                                        val builder = StringBuilder("睡眠解析数据sleepStart")
                                                        builder.append(lastSyncDate)
                                                        builder.append(" +totalLightTime")
                                                        builder.append(progress)
                                                        builder.append("+totalDeepTime")
                                                        builder.append(retryCount).append("+totalSoberTime").append(syncStep).append(" +soberTime")
                                                        GeoLogUtils.logDebug(
                                                            builder.append(optInt12).append("++sleepdate")
                                                                .append(parse).append("+").append(optInt11)
                                                                .append("+").append(optInt10).append("++$ ")
                                                                .toString()
                                                        )
                                                        // Resets the totals, the packet counter, the last
                                                        // minute and the start date so the next record
                                                        // starts from zero.
                                                        dfu.retryCount = 0
                                                        dfu.progress = 0
                                                        dfu.syncStep = 0
                                                        dfu.lastBattery = 0
                                                        dfu.lastRssi = 0
                                                        dfu.lastSyncDate = null
                                                    }
                                                }
                                            }
                                        }
                                    } else if (enumName == "SleepDay") {
                                        // SleepDay is only logged: nothing is written or posted,
                                        // though a missing key still throws.
                                        val jSONObject5 = JSONObject(json2)
                                        val optString4: String = jSONObject5.getString("sleepStartTime")
                                        val string: String = jSONObject5.getString("sleepEndTime")
                                        jSONObject5.getInt("sleepDataType")
                                        val sleepDeep: Int = jSONObject5.getInt("sleepDeep")
                                        val sleepLight: Int = jSONObject5.getInt("sleepLight")
                                        val sleepAwake: Int = jSONObject5.getInt("sleepAwake")
                                        if (optString4.length != 0) {
                                            val parse3: Date = DateFormats.dateTimeFormat.parse(optString4)
                                            val builder = StringBuilder("历史睡眠返回sleepStartTime=")
                                            builder.append(parse3)
                                            builder.append(" sleepEndTime=")
                                            builder.append(sleepDeep).append("  sleepDeep=").append(string).append("  sleepLight=")
                                            BleLogHelper.appendIntPairAndLog(builder, sleepLight, sleepAwake, "  sleepAwake=")
                                        }
                                    }
                                }
                            }
                        }
                        // After the loop the packet is read once more for a Log.i line, even when
                        // deviceList is null or empty.
                        val request: MrdReadRequest = Manridy.getMrdRead().read(bArr)
                        Log.i(
                            "MrdRead",
                            "read enum type is= : " + ByteHexUtils.toHexString(bArr) + request.mrdReadEnum +
                                " body is : " + request.json
                        )
                    }
                }
            }

            1004 -> {
                // 1004 disconnects the connection; it is the code 1002 posts when the RX service
                // or TX characteristic is missing.
                connection.disconnect()
                BleDebugLog.log("Device doesn't support UART. Disconnecting")
            }
        }
        // Every what, unknown ones included, ends here.
        super.handleMessage(msg)
    }
}
