package com.dradanor.orunningplus.manager

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import ble.LogHelper
import app.bluetooth5.CommandSender
import bytes.ByteHexUtils
import bytes.CommandLog
import com.dradanor.orunningplus.ContextProvider
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceCallback
import com.dradanor.orunningplus.function.trajectory.TrajectoryRunnable
import com.dradanor.orunningplus.function.trajectory.TrajectoryTransaction
import com.dradanor.orunningplus.utils.BleDebugLog
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import config.AppChannel
import config.FirebaseConfigProvider
import config.HuaweiConfigProvider
import app.database.RealmDatabase
import dial.DailViewPicInfoEvent
import eventbus.EventDispatcher
import event.EventMessage
import app.ui.factory.FactoryHolder
import flags.BleFlags
import mainthread.MainThreadSchedulers
import network.AuthApi
import schedulers.BackgroundSchedulers
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

class BleCommandManager : WatchCommandInterface {
    var cmdHead: Byte = 0
    var commandType: Byte = 0
    var cmdFlag: Byte = 0
    var commandInFlight: Boolean = false
    var commandCounter: Int = 0
    var pairRequested: Boolean = false
    var connectionState: Int = 0
    var busy: Boolean = false
    val commandQueue: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()
    val connectListener = DeviceConnectListener(this)
    val alarmList: ArrayList<ByteArray> = ArrayList()
    val commandList: ArrayList<ByteArray> = ArrayList()
    val handler = com.google.android.gms.internal.auth.m_2()
    var addressTag: String? = null
    var appSecret: String? = null

    override fun onBTOff() {
    }

    fun clearCommandQueue(force: Boolean) {
        commandQueue.clear()
        sendDelayed(CommandSender.getInstance().buildCommand(16, 8, byteArrayOf()))
    }

    override fun queryPower() {
        val sender = AccountManager.getHealthManager()
        CommandLog.log("发送指令请求电量")
        sendDelayed(sender.buildSimpleCommand(4, 64))
    }

    // Falls back to true when the top task can't be read.
    fun isFirmwareActivityTop(): Boolean {
        var isTop = true
        try {
            val topActivity: ComponentName = (ContextProvider.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(1)[0].topActivity!!
            isTop = topActivity.className == FirmwareUpdateActivity::class.java.name
        } catch (e: Exception) {
        }
        return isTop
    }

    override fun isCameraActivityTop(): Boolean {
        return com.google.android.play.core.appupdate.c_2.m()
    }

    fun isUpdateAvailable(): Boolean {
        return com.google.android.play.core.appupdate.c_2.n()
    }

    fun isUpdateDownloaded(): Boolean {
        return com.google.android.play.core.appupdate.c_2.o()
    }

    @Synchronized
    fun sendNextCommand() {
        commandInFlight = false
        commandCounter = 0
        if (!isConnected() || commandQueue.isEmpty()) {
            BleDebugLog.log("")
            EventDispatcher.getDefault().postSticky(EventMessage().apply { type = "command_sync_completed" })
            commandQueue.clear()
            handler.p()
        } else {
            commandInFlight = true
            // Alarm commands go first, then priority commands, then the main queue.
            val alarmCmd = if (alarmList.isNotEmpty()) alarmList.first().also { alarmList.remove(it) } else null
            val priorityCmd = if (commandList.isNotEmpty()) commandList.first().also { commandList.remove(it) } else null
            val bArr = alarmCmd ?: priorityCmd ?: commandQueue.poll()
            AccountManager.getSyncManager().sendData(bArr)
            cmdHead = if (bArr != null) bArr[6] else 0
            commandType = if (bArr != null) bArr[7] else 0
            cmdFlag = if (bArr != null) bArr[8] else 0
            BleDebugLog.log("命令发送 nextCommand 发送数据 " + ByteHexUtils.toHex(bArr))
            sendBytesWithTimeout(bArr)
            val size = commandQueue.size
            FactoryHolder.getInstance()
        }
    }

    override fun onMetricUnitChange(isMetric: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        sendDelayed(AccountManager.getHealthManager().buildUnitCommand(unit, tempUnit))
    }

    override fun isOpenCamera(open: Boolean) {
        busy = true
        LogHelper.logBoolean("", open)
        if (open) {
            val bArr = AccountManager.getHealthManager().buildCommand(4, 0x46.toByte(), byteArrayOf(1))
            LogHelper.logString("", ByteHexUtils.toHex(bArr))
            sendDelayed(bArr)
        } else {
            val bArr2 = AccountManager.getHealthManager().buildCommand(4, 0x46.toByte(), ByteArray(1))
            LogHelper.logString("", ByteHexUtils.toHex(bArr2))
            sendDelayed(bArr2)
        }
    }

    override fun isConnected(): Boolean {
        val connection = AccountManager.getSyncManager().bleConnection
        return (connection?.state ?: 0) == 2
    }

    override fun onDestroy() {
        BleFlags.destroyed = true
    }

    override fun onTempChange(isCelsius: Boolean) {
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        val tempUnit = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
        sendDelayed(AccountManager.getHealthManager().buildUnitCommand(unit, tempUnit))
    }

    override fun phoneIDLE() {
        // 空闲，挂断电话
        BleDebugLog.log("OplayerManager phoneIDLE 挂断电话！")
        sendBytes(AccountManager.getHealthManager().buildSimpleCommand(13, 2))
    }

    fun calibratePointer(pointer: Int, direction: Int, action: Int) {
        val pointerValue = if (pointer == 1) 1 else 0
        val directionValue = if (direction == 1) 0 else 1
        val actionValue = if (action == 1) 1 else 0
        val sb = "输出指针校准==：$pointerValue++$directionValue++$actionValue"
        BleDebugLog.log(sb)
        val bArr = CommandSender.getInstance().buildCommand(16, 6, byteArrayOf(pointerValue.toByte(), directionValue.toByte(), actionValue.toByte()))
        sendDelayed(bArr)
    }

    fun pairDevice(address: String, deviceMac: String, isNewBind: Boolean) {
        pairRequested = true
        val currentAccountKey = com.jieli.component.utils.a_2.h()
        if (!isNewBind) {
            var string = SharedPrefsUtils.getString("DEVICE_RANDOM_MAC", "")
            val length = string.length
            var accountKey = currentAccountKey
            if (length != 0) {
                accountKey = string
            }
            if (address.equals("FFFFFFFFFFFF", true)) {
                val buildPairCommand = AccountManager.getHealthManager().buildPairCommand(accountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令 bytesZD =  " + ByteHexUtils.toHex(buildPairCommand))
                sendBytes(buildPairCommand)
                AccountManager.getStatusManager().sendStatus("CONNECTION_SUCCESS")
                sendBindCommand()
                return
            } else if (accountKey.replace(":", "").equals(address, true) && deviceMac.equals(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000"), true)) {
                val buildPairCommand2 = AccountManager.getHealthManager().buildPairCommand(accountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令 bytesZD =  " + ByteHexUtils.toHex(buildPairCommand2))
                sendBytes(buildPairCommand2)
                AccountManager.getStatusManager().sendStatus("CONNECTION_SUCCESS")
                sendBindCommand()
                return
            } else {
                BleDebugLog.log("被其他设备连接")
                val status = AccountManager.getSettingsManager().getState().status
                this.connectionState = status
                if (status == 1 || status == 2) {
                    EventDispatcher.getDefault().post(EventMessage().apply { type = "password_pair_state_reset_watch" })
                    return
                }
                AccountManager.getSettingsManager().clearDatabase()
                bindDeviceAddress(currentAccountKey)
                AccountManager.getStatusManager().sendStatus("CONNECTION_FAILED")
                EventDispatcher.getDefault().post(EventMessage("CONNECTION_FAILED", true))
                return
            }
        } else {
            val isConnTop = isInSmartDeviceActivity()
            LogHelper.logBoolean("isConnTop   ", isConnTop)
            if (isConnTop) {
                SharedPrefsUtils.putValue(currentAccountKey, "DEVICE_RANDOM_MAC")
                val buildPairCommand3 = AccountManager.getHealthManager().buildPairCommand(currentAccountKey, ByteHexUtils.hexToBytes(SharedPrefsUtils.getString("DEVICE_MAC", "000000000000")))
                BleDebugLog.log("发送配对指令  bytesZD = " + ByteHexUtils.toHex(buildPairCommand3))
                sendBytes(buildPairCommand3)
                return
            } else {
                BleDebugLog.log("")
                EventDispatcher.getDefault().post(EventMessage("CONNECTION_FAILED_RESET", true))
                AccountManager.getSettingsManager().clearDatabase()
                bindDeviceAddress(currentAccountKey)
                EventDispatcher.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                return
            }
        }
    }

    override fun resetWatch() {
        sendDelayed(AccountManager.getHealthManager().buildSimpleCommand(12, (-57).toByte()))
    }

    fun sendBindCommand() {
        sendBytes(AccountManager.getHealthManager().buildSimpleCommand(2, 64))
    }

    override fun registerListener() {
        val syncManager = AccountManager.getSyncManager()
        val fundoConnectListener = connectListener
        if (fundoConnectListener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
            return
        }
        val bleBluetooth = syncManager.bleConnection
        if (bleBluetooth == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        val deviceList = syncManager.deviceList
        if (deviceList.contains(fundoConnectListener)) {
            return
        }
        deviceList.add(fundoConnectListener)
        bleBluetooth.setListeners(deviceList)
    }

    override suspend fun reConnDfuDevice(address: String) {
        startFirmwareUpdate(address, AccountManager.getSettingsManager().getDeviceInfo().address)
    }

    fun handleDialEvent(event: DailViewPicInfoEvent) {
        BleDebugLog.log(event.toString() + "")
        when (event.action) {
            132 -> Thread(TrajectoryRunnable(10, event, this)).start()
            129 -> {
                val locationInfo = event.locationInfo
                val currentAccountKey = com.jieli.component.utils.a_2.h()
                val endPoints = io.realm.n0_2<Long>()
                val latLngPoints = io.realm.n0_2<Long>()
                for (point in locationInfo.endPoints) {
                    endPoints.add(point)
                }
                for (point in locationInfo.latLngPoints) {
                    latLngPoints.add(point)
                }
                RealmDatabase.realm.K(TrajectoryTransaction(this, currentAccountKey, locationInfo, endPoints, latLngPoints))
            }
            0 -> {
                if (event.dialVersion == 1 || event.dialVersion == 2) {
                    val CMD_DIAL_INFO_SET: Byte = 0x16
                    val CMD_DIAL_INFO_GET: Byte = 0x01
                    val buildCommand = AccountManager.getHealthManager().buildCommand(CMD_DIAL_INFO_SET, CMD_DIAL_INFO_GET, byteArrayOf())
                    val buildCommand2 = AccountManager.getHealthManager().buildCommand(CMD_DIAL_INFO_SET, CMD_DIAL_INFO_GET, byteArrayOf())
                    if (commandQueue.isEmpty()) {
                        AccountManager.getSyncManager().sendData(buildCommand)
                        AccountManager.getSyncManager().sendData(buildCommand2)
                    } else {
                        alarmList.add(buildCommand)
                        alarmList.add(buildCommand2)
                    }
                } else {
                    BleDebugLog.log("DIAL_MAIN_FRAGMENT_REFRESH")
                    Handler(Looper.getMainLooper()).postDelayed(com.huawei.hms.locationSdk.y1_2(10), 3000L)
                }
                SharedPrefsUtils.putValue(event.dialVersion, "oplayer_device_dial_version")
                SharedPrefsUtils.putValue(event.supportType.supportDial, "device_support_dial")
                SharedPrefsUtils.putValue(event.supportType.supportBgSwitch, "device_support_bg_switch")
                EventDispatcher.getDefault().postSticky(EventMessage().apply { type = "DIAL_KCT_SUPPORT" })
            }
        }
    }

    fun fetchAuthInfo() {
        val parsed = runCatching {
            val string = if (AppChannel.getInstance().useHuaweiConfig)
                HuaweiConfigProvider.getInstance().getAgcConfig().getValueAsString("yzl_get_auth_info_url")
            else FirebaseConfigProvider.getInstance().getRemoteConfig().getString("yzl_get_auth_info_url")
            if (string.isEmpty()) "" else string
        }.mapCatching { str ->
            BleDebugLog.log("getAuthInfo authInfoUrl $str")
            URL(str)
        }
        if (parsed.isSuccess) {
            val url = parsed.getOrThrow()
            val parameter: CommonServerParameter = OSportApplication.commonServerParameter
            RetrofitManager.createRetrofit(url.protocol + "://" + url.host)
                .create(AuthApi::class.java)
                .getAuthInfo(
                    url.toString(),
                    parameter.getValueMap(),
                    parameter.crcValueMap,
                    addressTag,
                    appSecret
                )
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                    AuthInfoConsumer(this),
                    ManagerCallbacks.AUTH_INFO_ERROR,
                    ClockFaceCallback(22)
                )
        }
        if (parsed.exceptionOrNull() != null) {
            BleDebugLog.log("")
        }
    }
}
