// Stand-in for the KCT watch SDK beans (com.kct.bluetooth.bean, vendor, not served).
package com.kct.bluetooth.bean

import android.bluetooth.BluetoothDevice

class FavoriteContact(val name: String?, val phone: String?)

class BluetoothLeDevice(val device: BluetoothDevice?, val rssi: Int, val scanRecord: ByteArray?)

class CustomClockDialItem(val name: String?, val width: Int, val height: Int)
