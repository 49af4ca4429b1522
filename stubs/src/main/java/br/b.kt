// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package br

import java.util.UUID

/** The SDK's characteristic ids: c is the main one (a placeholder id; no watch is connected to match it against). */
object b {
    @JvmField
    val c: UUID = UUID.nameUUIDFromBytes("sxr.main.characteristic".toByteArray())
}
