package ble

/** The Fundo BLE data connection, [app.ble.BleConnection]. */
typealias FundoBleService = app.ble.BleConnection
