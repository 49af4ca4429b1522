package com.dradanor.orunningplus.manager

/** A connection listener the BLE connector keeps, with its manager ([DeviceConnectListener.value]). */
typealias ConnectionManagerHolder = DeviceConnectListener
