package ble

/** The watch command frames, [command.CommandBuilder]. */
typealias BleCommandFactory = command.CommandBuilder
