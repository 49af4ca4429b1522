package client

/** The Android Bluetooth adapter helper of the watch connection, [app.ble.connector.BluetoothHelper]. */
typealias AndroidBluetoothHelper = app.ble.connector.BluetoothHelper
