// Stand-in for inuker BluetoothKit search types (not served).
package com.inuker.bluetooth.library.search

class SearchResult(private val address: String, val name: String?, val rssi: Int) {
    fun getAddress(): String = address
    override fun toString() = "SearchResult{$address, $name}"
}
