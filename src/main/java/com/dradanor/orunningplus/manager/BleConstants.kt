package com.dradanor.orunningplus.manager

import app.bluetooth5.BluetoothSyncManager
import com.dradanor.orunningplus.base.WatchCommandInterface
import command.CommandBuilder

/**
 * The type ManagerHolder hands out as its bleManager; BleCommandManager is the watch manager
 * behind it. The companion holds the shared connection flags and the two managers
 * ManagerHolder reads.
 */
abstract class BleConstants {

    /** Handles one message the watch sent, by its main type and type. */
    abstract fun handleDeviceMessage(type: Byte, subType: Byte, anys: Any)

    /** Queues one built command for the watch. */
    abstract fun writeCommand(bytes: ByteArray)

    /** Queues one built command for the watch (the name most callers send by). */
    fun sendCommand(bytes: ByteArray) = writeCommand(bytes)

    /** Whether OTA is enabled: MessageHandler's OTA start-button messages read it (8) and clear it (9). */
    @JvmField
    var otaEnabled = false

    /** Whether the watch is connected, as the manager that also talks to it reports. */
    val isConnected: Boolean
        @JvmName("isConnectedState") get() = (this as? WatchCommandInterface)?.isConnected() ?: false

    companion object {
        /** Set once a GATT connect to the watch has been started. */
        @JvmField
        @Volatile
        var isConnecting = false

        @JvmField
        @Volatile
        var connecting = false

        @JvmStatic
        val bluetoothSyncManager: BluetoothSyncManager
            get() = BluetoothSyncManager.getInstance()

        @JvmStatic
        val bleCommandManager: BleConstants
            get() = BleCommandManager.lazyFirst.value

        @JvmStatic
        fun getInstance(): BleConstants = bleCommandManager

        @JvmStatic
        fun getBleManager(): BleConstants = bleCommandManager

        @JvmStatic
        fun getHealthManager(): BluetoothSyncManager = bluetoothSyncManager

        @JvmStatic
        fun getCommandFactory(): CommandBuilder = CommandBuilder.getInstance()
    }
}
