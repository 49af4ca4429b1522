package com.dradanor.orunningplus.manager

/** A connection listener the BLE connector hands received packets to, with its manager ([DeviceConnectListener.device]). */
typealias DeviceDataHolder = DeviceConnectListener
