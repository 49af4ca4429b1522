package com.dradanor.orunningplus.manager

/** A connection listener the BLE connector tells of a connection: [DeviceConnectListener]. */
typealias ConnectCallback = DeviceConnectListener
