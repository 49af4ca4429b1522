// Stand-in for inuker BluetoothKit GATT profile (not served): the services found on the device.
package com.inuker.bluetooth.library.model

class BleGattProfile(val services: List<java.util.UUID> = emptyList())
