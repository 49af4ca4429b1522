/*
 * Holds Bluetooth service UUIDs as constants, each built from the standard Bluetooth base UUID
 * with a 16-bit value in the first group. All property initializers and init blocks run once, in
 * declaration order, when the object is first accessed, and a malformed string would throw at that
 * point.
 */
package app.misc

import java.util.UUID

object BleUuids {
    val serviceF8f8Uuid: UUID = UUID.fromString("0000f8f8-0000-1000-8000-00805f9b34fb")

    // Parsed only; the value is not kept.
    init {
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * UUID.fromString reads hex without regard to case, so this value and serviceBaa0Uuid equal
     * the same UUIDs written in lowercase.
     */
    val serviceFee7Uuid: UUID = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb")

    val serviceF0efUuid: UUID = UUID.fromString("0000f0ef-0000-1000-8000-00805f9b34fb")

    init {
        UUID.fromString("00005554-0000-1000-8000-00805f9b34fb")
    }

    val serviceFe59Uuid: UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")

    val serviceFff0Uuid: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")

    /**
     * Holds the same value as heartRateServiceUuid, so the two compare equal.
     */
    val heartRateServiceAltUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    init {
        UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb")
    }

    val serviceFea0Uuid: UUID = UUID.fromString("0000fea0-0000-1000-8000-00805f9b34fb")

    val serviceEfe0Uuid: UUID = UUID.fromString("0000efe0-0000-1000-8000-00805f9b34fb")

    val hidServiceUuid: UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")

    val heartRateServiceUuid: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    val serviceBaa0Uuid: UUID = UUID.fromString("0000BAA0-0000-1000-8000-00805f9b34fb")

    init {
        UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
    }

    val service0156Uuid: UUID = UUID.fromString("00000156-0000-1000-8000-00805f9b34fb")
}
