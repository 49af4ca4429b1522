package com.dradanor.orunningplus.manager

/** The watch connection manager (scan, connect) under the name some screens call it by: [BleDeviceManager]. */
typealias BleManager = BleDeviceManager
