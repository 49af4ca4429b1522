package com.dradanor.orunningplus.manager

/** The watch command manager under the name its sport, dial and connect tasks call it by: [BleCommandManager]. */
typealias ZdDeviceManager = BleCommandManager
