package com.dradanor.orunningplus.manager

/**
 * What BleCommandManager registers with the Fundo BLE connection (app.debug.BleConnector): the
 * connection tells it of state changes ([value]) and hands it received packets ([device]); both are
 * the manager itself.
 */
class FundoConnectListener(val device: BleCommandManager) {
    val value: BleCommandManager
        get() = device
}
