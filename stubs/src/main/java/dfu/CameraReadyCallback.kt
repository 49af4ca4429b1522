// Stand-in for the Topstep (Fc) SDK's Realtek 8762C DFU executor internals that download.CancelAction (kind 1) cancels; the vendor SDK is not served.
package dfu

/** One DFU run. */
class DfuTask

/** The DFU session: the task it runs, and its reset and release steps. */
class DfuSession {
    @JvmField var currentTask: DfuTask? = null
    @JvmField var released: Boolean = false

    fun reset() {
        currentTask = null
    }

    fun release() {
        released = true
    }
}

/** The DFU executor: holds its session. */
class CameraReadyCallback(@JvmField val session: DfuSession = DfuSession())
