// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): one
// device by address. connect() returns its connection, connected (2) for the simulated watch
// (stubs.SimulatedWatch) and disconnected (0) for any other address.
package com.dravelio.ble.conn

import stubs.SimulatedWatch

class CRPBleDevice(val macAddress: String) {
    private var connection: CRPBleConnection? = null

    fun connect(): CRPBleConnection {
        val conn = connection ?: CRPBleConnection(this).also { connection = it }
        conn.open(macAddress.equals(SimulatedWatch.macAddress, true))
        return conn
    }

    fun isConnected(): Boolean = connection?.connected == true

    fun disconnect() {
        connection?.close()
    }
}
