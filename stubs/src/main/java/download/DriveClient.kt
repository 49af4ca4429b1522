// Stand-in for the Topstep (Fc) DFU progress item that io.realm.kotlin.internal.SharedCallbacks (kind 1) emits; the vendor SDK is not served.
package download

/** One DFU progress step: percent done, and whether the upgrade finished. */
data class DriveClient(val progress: Int, val done: Boolean?)
