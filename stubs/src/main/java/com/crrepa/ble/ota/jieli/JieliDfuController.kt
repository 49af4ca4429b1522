// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): the firmware upgrade of JieLi-chip
// watches, against the plain simulated watch (stubs.SimulatedWatch). With the watch connected and
// the file present, the upgrade reports its steps and the watch then runs the new firmware (named
// after the file); otherwise it reports an error.
package com.crrepa.ble.ota.jieli

import com.crrepa.ble.conn.listener.CRPBleFirmwareUpgradeListener
import stubs.SimulatedWatch
import java.io.File

class JieliDfuController {
    private var listener: CRPBleFirmwareUpgradeListener? = null
    private var file: File? = null

    fun setUpgradeListener(listener: CRPBleFirmwareUpgradeListener?) {
        this.listener = listener
    }

    fun start(file: File?) {
        this.file = file
        val l = listener
        if (file == null || !file.isFile) { l?.onError(2, "firmware file not found"); return }
        if (!SimulatedWatch.connected) { l?.onError(1, "device not connected"); return }
        l?.onUpgradeProgressStarting(true)
        for (p in 10..100 step 10) l?.onUpgradeProgressChanged(p, p.toFloat())
        SimulatedWatch.written.add(file.readBytes())
        complete(null)
    }

    fun abort() {
        listener?.onUpgradeAborted()
    }

    private fun complete(message: String?) {
        if (message.isNullOrEmpty()) {
            file?.let { SimulatedWatch.firmwareVersion = it.nameWithoutExtension }
            listener?.onUpgradeCompleted()
        } else {
            listener?.onError(3, message)
        }
    }

    companion object {
        /** The transfer layer's end of an upgrade: no message is success, a message is the error. */
        @JvmStatic
        fun a(controller: JieliDfuController, message: String?) = controller.complete(message)
    }
}
