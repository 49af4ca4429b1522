package com.dradanor.orunningplus.manager

/** A listener the BLE connector keeps, with its manager ([FundoConnectListener.value]). */
typealias ConnectionManagerHolder = FundoConnectListener
