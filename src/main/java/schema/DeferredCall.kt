package schema

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.polidea.rxandroidble3.scan.ScanResult

/**
 * A call the reconnect scan posts for later. Kind 15 (the only one posted): the saved JRing watch
 * was found again; once its service has had time to bind, the selected device manager connects to
 * the scan result, as BleDeviceManager's own delayed connect (ConnectDispatchTask) does.
 */
class DeferredCall(
    private val owner: Any,
    private val value: Any?,
    private val kind: Int,
    private val extra: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val manager = owner as BleDeviceManager
                val deviceInfo = extra as DeviceInfoModel
                manager.currManager?.bindBle(BluetoothDeviceInfo(value as ScanResult, deviceInfo.deviceType))
            }
            else -> AppLogger.logDebug("DeferredCall kind $kind: nothing posts it")
        }
    }
}
