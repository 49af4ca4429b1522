// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): the
// client that hands out devices. Every address gives a CRPBleDevice; only the simulated watch's
// address (stubs.SimulatedWatch) connects, any other reports the disconnected state.
package com.dravelio.ble

import android.content.Context
import com.dravelio.ble.conn.CRPBleDevice

class CRPBleClient private constructor(val context: Context?) {
    private val devices = HashMap<String, CRPBleDevice>()

    fun getBleDevice(address: String?): CRPBleDevice? {
        if (address.isNullOrEmpty()) return null
        return synchronized(devices) { devices.getOrPut(address.uppercase()) { CRPBleDevice(address.uppercase()) } }
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): CRPBleClient = CRPBleClient(context?.applicationContext ?: context)
    }
}
