package schema

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.DfuController
import com.dradanor.orunningplus.manager.FirmwareUpdateCallback
import upgrade.FirmwareUpgradeHelper

/**
 * Starts a Realtek-platform ("锐域") firmware upgrade a few seconds after the manager stopped its
 * sync: it makes the DFU helper and hands it the upgrade callback, which takes the upgrade on from
 * the helper's states. Kind 16 is the Manridy manager's upgrade (callback mode 1), any other kind
 * the Oplayer command manager's (callback mode 2).
 */
class ActionRunnable(
    private val owner: Any,
    private val deviceInfo: DeviceInfoModel,
    private val kind: Int,
    private val filePath: String,
) : Runnable {
    override fun run() {
        val context = AppContextHolder.getAppContext()
        when (kind) {
            16 -> {
                val controller = owner as DfuController
                controller.firmwareCallback = FirmwareUpgradeHelper(context).apply {
                    upgradeManager.prepare(FirmwareUpdateCallback(deviceInfo, controller, filePath, 1))
                }
            }
            else -> {
                val manager = owner as BleCommandManager
                manager.progressCallback = FirmwareUpgradeHelper(context).apply {
                    upgradeManager.prepare(FirmwareUpdateCallback(deviceInfo, manager, filePath, 2))
                }
            }
        }
    }
}
