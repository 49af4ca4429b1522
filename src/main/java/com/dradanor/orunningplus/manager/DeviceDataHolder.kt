package com.dradanor.orunningplus.manager

/** A listener the BLE connector hands received packets to, with its manager ([FundoConnectListener.device]). */
typealias DeviceDataHolder = FundoConnectListener
