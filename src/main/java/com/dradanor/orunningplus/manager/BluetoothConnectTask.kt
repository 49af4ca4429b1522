package com.dradanor.orunningplus.manager

/**
 * Posted with a delay by the watch managers' connect calls: connects the Bluetooth link to address,
 * pairing when the stored pair flag asks for it. The kind tells the callers apart (0 the Dfu
 * controller, 1 the command manager); both connect the same link.
 */
class BluetoothConnectTask(
    private val kind: Int,
    private val address: String,
    private val pair: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> ManagerHolder.getSyncManager().connect(address, pair)
        }
    }
}
