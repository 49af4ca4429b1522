package dispatch

import app.ble.BleConnection

/** The dispatcher of commands over the Fundo BLE data connection it is built on. */
class BleCommandDispatcher(val connection: BleConnection)
