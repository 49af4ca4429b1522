package runnables

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlin.jvm.internal.Ref

/**
 * Delayed steps picked by [kind]. 13: a while after the device list made another watch the
 * current one ([first] its record, null when no record had the address; [ref] the switch's
 * holder; [third] the address): the app looks for that watch again and connects it once found
 * (reScanDevice). Without a record nothing happens.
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
                ManagerHolder.getUserManager().reScanDevice(DeviceInfoModel().apply {
                    bleAddress = third as String
                    bleName = device.bleName
                    deviceName = device.deviceName
                    deviceType = device.deviceType
                })
            }
            else -> throw IllegalArgumentException("MultiRunnable: no step for kind $kind")
        }
    }
}
