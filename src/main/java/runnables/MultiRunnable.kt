package runnables

import com.dradanor.db.model.DeviceInfoManageModel
import app.database.RealmDatabase
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlin.jvm.internal.Ref

/**
 * Delayed steps picked by [kind]. 13: a while after the device list made another watch the
 * current one ([first] its record, null when no record had the address; [ref] the switch's
 * holder; [third] the address): that watch is saved as the current one, and the app looks for
 * it again and connects it once found (reScanDevice). Without a record nothing happens.
 */
class MultiRunnable(
    private val first: Any?,
    private val ref: Ref.ObjectRef<*>,
    private val kind: Int,
    private val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            13 -> {
                val device = first as DeviceInfoManageModel? ?: return
                // The watch becomes the saved one, so the scan hit picks its manager (getManager).
                val saved = ManagerHolder.getSettingsManager().getDeviceInfo()
                RealmDatabase.db.writeBlocking {
                    findLatest(saved)?.apply {
                        bleAddress = third as String
                        bleName = device.bleName
                        deviceName = device.deviceName
                        deviceType = device.deviceType
                    }
                }
                ManagerHolder.getUserManager().reScanDevice(ManagerHolder.getSettingsManager().getDeviceInfo())
            }
            else -> throw IllegalArgumentException("MultiRunnable: no step for kind $kind")
        }
    }
}
