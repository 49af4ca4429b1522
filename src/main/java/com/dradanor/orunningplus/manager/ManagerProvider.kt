package com.dradanor.orunningplus.manager

import command.CommandBuilder

/**
 * The watch managers some settings screens reach through this name: the command manager that
 * sends packets to the watch ([BleCommandManager]), the builder of those packets, the Veepoo
 * manager that keeps the health reminders, and the stored device row ([DeviceManager]).
 */
object ManagerProvider {
    @JvmStatic
    fun getBleManager(): BleCommandManager = BleCommandManager.lazyFirst.value

    @JvmStatic
    fun getBleCommandManager(): BleCommandManager = BleCommandManager.lazyFirst.value

    @JvmStatic
    fun getCommandFactory(): CommandBuilder = CommandBuilder.getInstance()

    @JvmStatic
    fun getInstance(): VeepooManager = VeepooManager.getInstance()

    @JvmStatic
    fun deviceDataManager(): DeviceManager = DeviceManager.getInstance()

    /** The classic Bluetooth connector of the watch's call audio link. */
    @JvmStatic
    fun contactBluetoothManager(): DeviceConnector = DeviceConnector.lock
}
