package bluetooth

/** The Fundo watch's GATT connection, [app.debug.BleConnector]. */
typealias FundoBluetoothService = app.debug.BleConnector
