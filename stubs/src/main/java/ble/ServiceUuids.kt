// Stand-in for the watch makers' advertised BLE service UUIDs that BleDeviceManager sorts scanned devices by (vendor values, not derivable here).
package ble

import java.util.UUID

/**
 * Each vendor's service UUID is not known in this build: every constant is a distinct all-zero
 * placeholder (00000000-0000-0000-0000-0000000000NN) that no real device advertises, so a scanned
 * watch is not sorted to a vendor by its service list.
 */
object ServiceUuids {
    @JvmField val CRP_SERVICE: UUID = unknown(1)
    @JvmField val VEEPOO_SERVICE: UUID = unknown(2)
    @JvmField val ZH_SERVICE: UUID = unknown(3)
    @JvmField val YC_SERVICE: UUID = unknown(4)
    @JvmField val MRD_SERVICE: UUID = unknown(5)
    @JvmField val MELRITEC_SERVICE: UUID = unknown(6)
    @JvmField val FUNDO_SERVICE: UUID = unknown(7)
    @JvmField val OPLAYER_SERVICE: UUID = unknown(8)
    @JvmField val FUNDO_DFU_SERVICE: UUID = unknown(9)
    @JvmField val OPLAYER_PAIR_SERVICE: UUID = unknown(10)
    @JvmField val POINTER_SERVICE: UUID = unknown(11)
    @JvmField val JRING_SERVICE: UUID = unknown(12)

    private fun unknown(n: Long): UUID = UUID(0L, n)
}
