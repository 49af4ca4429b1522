// Stand-in for the Topstep (Fc) watch SDK's "stopped" connection mode that rx.internal.util.SharedModeCallbacks (mode 5) tests for; the vendor SDK is not served.
package state

/** The connection mode set when connecting was stopped on purpose. */
class StoppedMode {
    override fun toString(): String = "StoppedMode"
}
