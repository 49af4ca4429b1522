package com.dradanor.orunningplus.manager

/**
 * Posted with a delay by the command manager's connect call (kind 1): connects the Bluetooth link to
 * address, pairing when the stored pair flag asks for it. The MRD watch's connect is ExperimentService.
 */
class BluetoothConnectTask(
    private val kind: Int,
    private val address: String,
    private val pair: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ManagerHolder.getSyncManager().connect(address, pair)
        }
    }
}
