// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3, not served): the library's exception types.
package com.polidea.rxandroidble3.exceptions

import java.util.UUID

open class BleException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)

open class BleDisconnectedException @JvmOverloads constructor(val bluetoothDeviceAddress: String = "") :
    BleException("Disconnected from $bluetoothDeviceAddress")

open class BleCharacteristicNotFoundException(val charactersisticUUID: UUID) :
    BleException("Characteristic not found with UUID $charactersisticUUID")
