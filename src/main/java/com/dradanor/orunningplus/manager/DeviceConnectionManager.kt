package com.dradanor.orunningplus.manager

/** The watch command manager as the connector's firmware upgrade step takes it: [BleCommandManager]. */
typealias DeviceConnectionManager = BleCommandManager
