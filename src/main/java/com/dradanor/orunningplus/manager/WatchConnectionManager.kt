package com.dradanor.orunningplus.manager

/** The watch manager its connection listener (DeviceConnectListener) works for: [FunDoDeviceManager]. */
typealias WatchConnectionManager = FunDoDeviceManager
