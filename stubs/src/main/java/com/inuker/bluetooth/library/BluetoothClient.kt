// Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library, not served) over the plain simulated
// watch (stubs.SimulatedWatch): a search finds that one watch, connecting to it succeeds, writes are
// recorded and acknowledged; with no watch connected a write fails with REQUEST_FAILED.
package com.inuker.bluetooth.library

import android.content.Context
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import stubs.SimulatedWatch
import java.util.UUID

class BluetoothClient(val context: Context?) {
    /**
     * Unlike BluetoothKit, which scans for nearby devices and reports them over time, this stub
     * reports only the simulated watch, at once, before returning.
     */
    fun search(response: SearchResponse) {
        response.onSearchStarted()
        response.onDeviceFounded(SearchResult(SimulatedWatch.macAddress, SimulatedWatch.name, SimulatedWatch.rssi))
        response.onSearchStopped()
    }

    fun stopSearch() {}

    fun connect(mac: String, response: (Int) -> Unit) {
        val ok = mac.equals(SimulatedWatch.macAddress, true)
        if (ok) SimulatedWatch.connected = true
        response(if (ok) Constants.REQUEST_SUCCESS else Constants.REQUEST_FAILED)
    }

    fun disconnect(mac: String) {
        if (mac.equals(SimulatedWatch.macAddress, true)) SimulatedWatch.connected = false
    }

    fun write(mac: String, service: UUID?, character: UUID?, value: ByteArray, response: BleWriteResponse?) {
        if (!SimulatedWatch.connected || !mac.equals(SimulatedWatch.macAddress, true)) {
            response?.onResponse(Constants.REQUEST_FAILED)
            return
        }
        SimulatedWatch.written.add(value.copyOf())
        response?.onResponse(Constants.REQUEST_SUCCESS)
    }

    fun writeNoRsp(mac: String, service: UUID?, character: UUID?, value: ByteArray, response: BleWriteResponse?) =
        write(mac, service, character, value, response)

    /**
     * This stub never calls onNotify, so no value changes arrive, unlike BluetoothKit.
     */
    fun notify(mac: String, service: UUID?, character: UUID?, response: BleNotifyResponse?) {
        response?.onResponse(if (SimulatedWatch.connected) Constants.REQUEST_SUCCESS else Constants.REQUEST_FAILED)
    }
}

object Constants {
    const val REQUEST_SUCCESS = 0
    const val REQUEST_FAILED = -1
}
