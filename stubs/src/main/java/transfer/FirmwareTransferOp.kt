// Stand-in for the Topstep ("Fc") SDK's firmware transfer operation (vendor, not served) that DelegateFunction0 (kind 13)
// creates and WatchfaceCallbacks (kind 2) reports errors to: it publishes its states; no watch is connected.
package transfer

import android.app.Application
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

/** A transfer state and its progress. */
data class TransferState(val state: Int, val progress: Int) {
    /** Set while a step of the transfer is running; DispatchRunnable (kind 27) clears it. */
    @Volatile
    var busy: Boolean = false

    companion object {
        @JvmStatic
        fun setBusy(state: TransferState, busy: Boolean) {
            state.busy = busy
        }
    }
}

class FirmwareTransferOp(
    @JvmField val application: Application, @JvmField val config: Any?, @JvmField val environment: Any?,
    @JvmField val checkVersion: Boolean, @JvmField val directory: File?
) {
    @JvmField
    val stateSubject: BehaviorSubject<TransferState> = BehaviorSubject.createDefault(TransferState(0, 0))
}
