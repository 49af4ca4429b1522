package com.dradanor.orunningplus.manager

/** A listener the Fundo BLE connector (app.debug.BleConnector) holds and tells of a connection: [FundoConnectListener]. */
typealias ConnectCallback = FundoConnectListener
