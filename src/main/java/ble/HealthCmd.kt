package ble

/**
 * Builds one command frame for the watch from a command head, a command type and its data.
 * BleCommandManager holds the health manager under this type.
 */
interface HealthCmd {
    fun buildCommand(head: Byte, type: Byte, data: ByteArray): ByteArray
}
