/*
 * Routes Handler messages by a mode fixed at construction. Modes 3, 4 and 5 log OTA UI command
 * codes, start a direct LE GATT reconnect to OtaConfig.targetMac, and turn upgrade progress values
 * into MessageBus events. Mode 6 gives each registered proxy listener its own copy of a Location,
 * and mode 7 resets state when it gets one specific screen-status code. Any other mode passes
 * every message to the base Handler. An instance never changes role, so a sender must post to the
 * handler built with the mode it expects and attach the obj type that the mode casts to.
 */
package app.messaging

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import ble.ota.OtaConfig
import ble.ota.BleGattCallback
import app.callbacks.MessageBus
import app.debug.BleLogHelper
import com.huawei.location.lite.common.android.receiver.ScreenStatusBroadcastReceiver
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import com.dradanor.orunningplus.utils.LogUtil
import locationlistener.ProxyLocationListener
import locationmanager.LocationListenerManager
import logformat.MessageLogHelper

/**
 * Handler whose behaviour depends on [mode]: modes 3 to 5 handle OTA UI commands,
 * mode 6 forwards proxy locations to the registered listeners and mode 7 handles
 * screen status messages.
 */
class MultiModeHandler : Handler {
    /**
     * Every constructor sets this once and only handleMessage reads it, so one instance keeps one
     * role for its whole life. Values outside 3 to 7, such as 2 or 8, send every message to the
     * base Handler.
     */
    val mode: Int

    /**
     * Handler's no-argument constructor binds to the calling thread's Looper and throws if that
     * thread has none. Mode 3 is the fixed role for handlers built this way.
     */
    constructor() {
        mode = 3
    }

    /**
     * Messages run on the looper passed in, which need not be the main one. The mode stored here
     * decides dispatch; for modes 2 and 8 that means the base Handler.
     */
    constructor(looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        when (mode) {
            8 -> {
                Looper.getMainLooper()
                return
            }
            2 -> {
                Looper.getMainLooper()
                return
            }
        }
        Looper.getMainLooper()
    }

    /**
     * When the callback is non-null, Handler.dispatchMessage offers each message to it first.
     * handleMessage below runs only if that callback returns false.
     */
    constructor(looper: Looper, callback: Handler.Callback?, mode: Int) : super(looper, callback) {
        this.mode = mode
    }

    /**
     * Stores the mode and binds the handler to the given looper, like the two-argument
     * constructor.
     */
    constructor(mode: Int, looper: Looper, async: Boolean) : super(looper) {
        this.mode = mode
    }

    /**
     * Dispatches on mode first and on message.what second. In the OTA modes, what 0, 1 and 4 cast
     * obj to String and what 8 casts it to Int, so a wrong or null obj makes the cast throw on
     * this handler's thread. Every branch finishes its work in this call; nothing is queued again
     * or retried.
     */
    override fun handleMessage(message: Message) {
        val tag: String
        val tag2: String
        val tag3: String
        var progress: Int? = null
        val tag4: String
        val tag5: String
        var tag8: String
        when (this.mode) {
            // In mode 3, what 0 to 4, 6, 7 and any unknown code only write a debug log. Only what
            // 5 (reconnect) and what 8 (progress) have side effects.
            3 -> when (message.what) {
                0 -> {
                    val showInfo = message.obj as String
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_OTA_STEP  $showInfo")
                }
                1 -> {
                    val showInfo2 = message.obj as String
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_ERROR_MSG  $showInfo2")
                }
                2 -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_CHECK  ")
                }
                3 -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
                }
                4 -> {
                    val showInfo3 = message.obj as String
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_TIMER_COUNTE  $showInfo3")
                }
                5 -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_RECONNECT  ")
                    // Each reconnect builds a new BleGattCallback with this handler as its
                    // listener and keeps no reference to it here. The target device comes from
                    // OtaConfig.targetMac as read when the message is handled, so a changed
                    // address takes effect on the next reconnect.
                    val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                    val remoteDevice = defaultAdapter.getRemoteDevice(OtaConfig.targetMac)
                    val bleGattCallback = BleGattCallback(0)
                    AppContextHolder.getAppContext()
                    bleGattCallback.listener = this
                    // Without BLUETOOTH_CONNECT the reconnect
                    // is skipped and nothing is logged.
                    if (ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                        // autoConnect is false and the transport is LE, so this makes a
                        // single direct LE connection attempt.
                        remoteDevice.connectGatt(AppContextHolder.getAppContext(), false, bleGattCallback, BluetoothDevice.TRANSPORT_LE)
                    }
                }
                6 -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
                }
                7 -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
                }
                8 -> {
                    // A value of 100 or more means the update is finished. For example, 42 posts
                    // FIRMWARE_UPDATE_PROGRESS carrying 42. Both 100 and 120 post
                    // FIRMWARE_UPDATE_END carrying true and no progress event.
                    progress = message.obj as Int
                    tag = LogTags.TAG_BLE_OTA
                    BleLogHelper.logIntString(progress, "消息  升级进度  ")
                    if (progress < 100) {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress))
                        return
                    } else {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        return
                    }
                }
                else -> {
                    tag8 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("PXI  未知   ")
                }
            }
            // Mode 4 repeats mode 3 case for case, including the reconnect and the split at 100
            // for progress.
            4 -> when (message.what) {
                0 -> {
                    val showInfo4 = message.obj as String
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_OTA_STEP  $showInfo4")
                }
                1 -> {
                    val showInfo5 = message.obj as String
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_ERROR_MSG  $showInfo5")
                }
                2 -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_CHECK  ")
                }
                3 -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
                }
                4 -> {
                    val showInfo6 = message.obj as String
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_TIMER_COUNTE  $showInfo6")
                }
                5 -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_RECONNECT  ")
                    val defaultAdapter2 = BluetoothAdapter.getDefaultAdapter()
                    val remoteDevice2 = defaultAdapter2.getRemoteDevice(OtaConfig.targetMac)
                    val bleGattCallback2 = BleGattCallback(0)
                    AppContextHolder.getAppContext()
                    bleGattCallback2.listener = this
                    // This is the same permission gate as in mode 3: without BLUETOOTH_CONNECT the
                    // callback is still built, but no connection is attempted.
                    if (ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                        remoteDevice2.connectGatt(AppContextHolder.getAppContext(), false, bleGattCallback2, BluetoothDevice.TRANSPORT_LE)
                    }
                }
                6 -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
                }
                7 -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
                }
                8 -> {
                    val progress2 = message.obj as Int
                    tag3 = LogTags.TAG_BLE_OTA
                    BleLogHelper.logIntString(progress2, "消息  升级进度  ")
                    if (progress2 < 100) {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress2))
                        return
                    } else {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        return
                    }
                }
                else -> {
                    tag2 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("PXI  未知   ")
                }
            }
            // Mode 5 matches mode 4 except at the end of an update, where it also writes the
            // zd_device_dfu_file_path preference.
            5 -> when (message.what) {
                0 -> {
                    val showInfo7 = message.obj as String
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_OTA_STEP  $showInfo7")
                }
                1 -> {
                    val showInfo8 = message.obj as String
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_ERROR_MSG  $showInfo8")
                }
                2 -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_CHECK  ")
                }
                3 -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_SCAN_BTN_UNCHECK  ")
                }
                4 -> {
                    val showInfo9 = message.obj as String
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_UPDATE_TIMER_COUNTE  $showInfo9")
                }
                5 -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_RECONNECT  ")
                    val defaultAdapter3 = BluetoothAdapter.getDefaultAdapter()
                    val remoteDevice3 = defaultAdapter3.getRemoteDevice(OtaConfig.targetMac)
                    val bleGattCallback3 = BleGattCallback(0)
                    AppContextHolder.getAppContext()
                    bleGattCallback3.listener = this
                    if (ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                        remoteDevice3.connectGatt(AppContextHolder.getAppContext(), false, bleGattCallback3, BluetoothDevice.TRANSPORT_LE)
                    }
                }
                6 -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_BEING_CLICKED  ")
                }
                7 -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("消息  UI_CMD_DEVICE_CLICK_RESPONSED  ")
                }
                8 -> {
                    val progress3 = message.obj as Int
                    tag5 = LogTags.TAG_BLE_OTA
                    BleLogHelper.logIntString(progress3, "消息  升级进度  ")
                    // For example, 99 posts a progress event and leaves the preference alone. 100
                    // posts the end event first and writes the preference after it.
                    if (progress3 < 100) {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", progress3))
                        return
                    } else {
                        MessageBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
                        // clear the stored firmware file path once the update has finished
                        SharedPrefsUtils.putValue("", "zd_device_dfu_file_path")
                        return
                    }
                }
                else -> {
                    tag4 = LogTags.TAG_BLE_OTA
                    AppLogger.logDebug("PXI  未知   ")
                }
            }
            // Every what code is logged under the LocationProxyManager tag. Only what 1 with a
            // Location in obj goes further; any other obj, including null, is dropped without a
            // log.
            6 -> {
                MessageLogHelper.appendAndLog(StringBuilder("msg.what="), message.what, "LocationProxyManager")
                if (message.what != 1) {
                    return
                }
                val obj = message.obj
                val tempLocation = if (obj is Location) obj else null
                if (tempLocation != null) {
                    val instance = LocationListenerManager.getInstance()
                    // The listener list is walked by index while LocationListenerManager.lock is
                    // held, and listeners.size is read again on each pass.
                    synchronized(LocationListenerManager.lock) {
                        try {
                            if (instance.listeners != null && instance.listeners.isNotEmpty()) {
                                var i = 0
                                while (i < instance.listeners.size) {
                                    // Each listener is cast to ProxyLocationListener and gets its
                                    // own copy made with Location's copy constructor, so a change
                                    // one listener makes is not seen by the next. A failed cast or
                                    // an exception from any listener lands in the catch below.
                                    // That ends the loop, so listeners after it miss this
                                    // location.
                                    val locationListener = instance.listeners[i] as ProxyLocationListener
                                    locationListener.onProxyLocationChanged(Location(tempLocation))
                                    i++
                                }
                            }
                        } catch (e: Exception) {
                            LogUtil.logWarn("LocationProxyListenerManager", "onProxyLocationChanged exception, error: " + e.message)
                        }
                    }
                    return
                }
                return
            }
            // Only what 1005 leads to the two calls below, made in that order. Any other code logs
            // a warning and returns without touching LogUtil.
            7 -> if (message == null || message.what != 1005) {
                LogUtil.logWarn("ScreenStatusBroadcastReceiver", "message error")
                return
            } else {
                ScreenStatusBroadcastReceiver.d()
                LogUtil.reset()
                return
            }
            else -> super.handleMessage(message)
        }
    }
}
