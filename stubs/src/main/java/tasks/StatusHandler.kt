// Stand-in for Play services location status internals that MultiCallbackHandler (its status kind) implements and calls; no served package has them under this name.
package tasks

import connectionresult.ConnectionOutcome

/** Told the outcome of a settings call. */
interface StatusHandler {
    fun onStatusResult(result: ConnectionOutcome?)
}

/** The listener a pending status call tells. */
interface StatusCallback
