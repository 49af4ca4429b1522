// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package br

import java.util.UUID

/** The SDK's characteristic ids: c is the main one. */
object b {
    @JvmField
    val c: UUID = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
}
