// Stand-in for the KCT watch SDK callbacks (com.kct.bluetooth.callback, vendor, not served), as the app implements them.
package com.kct.bluetooth.callback

import android.bluetooth.BluetoothDevice
import com.kct.bluetooth.bean.BluetoothLeDevice
import com.kct.bluetooth.conn.ClockDialPushController
import com.kct.bluetooth.conn.PushFlashDataController

interface IConnectListener {
    fun onCommand_d2a(data: ByteArray)
    fun onConnectDevice(p0: BluetoothDevice?)
    fun onConnectState(state: Int, newState: Int)
    fun onScanDevice(p0: BluetoothLeDevice?)
}

interface PushFlashDataCallback {
    fun onCancelled(controller: PushFlashDataController)
    fun onError(controller: PushFlashDataController, throwable: Throwable)
    fun onPrePush(pushFlashDataController: PushFlashDataController, dataSize: Long, extra: Long)
    fun onProgress(controller: PushFlashDataController, packTotal: Int, packCurrent: Int, pdTotalMsk: Long, pdCurrentMsk: Long)
    fun onComplete(controller: PushFlashDataController) {}
}

interface ClockDialPushCallback {
    fun onSuccess(dialPush: ClockDialPushController)
    fun onError(p0: ClockDialPushController, p1: Throwable?)
    fun onCancelled(p0: ClockDialPushController)
    fun onPreparing(p0: ClockDialPushController)
    fun onValidating(p0: ClockDialPushController)
    fun onProgress(p0: ClockDialPushController, p1: Int)
}
