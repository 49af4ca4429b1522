// Stand-in for the Topstep ("Fc") SDK's firmware transfer operation (vendor, not served) that DelegateFunction0 (kind 13)
// creates and WatchfaceCallbacks (kind 2) reports errors to: it publishes its states; no watch is connected.
package transfer

import android.app.Application
import android.net.Uri
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import stubs.SimulatedWatch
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

    /**
     * Sends the file at [uri] as an update of [type] (1 firmware, 3 and 4 a dial; [flag] as the
     * caller gives it). Fails while no watch is connected; the simulated watch takes the file whole,
     * so the state goes to [type] at 0 and then 100 percent.
     */
    fun startUpgrade(type: Int, uri: Uri, flag: Int): Completable = Completable.defer {
        if (!SimulatedWatch.connected) {
            Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            stateSubject.onNext(TransferState(type, 0))
            SimulatedWatch.received.add(uri)
            stateSubject.onNext(TransferState(type, 100))
            Completable.complete()
        }
    }

    /** Frees what the transfer holds; it then starts from its first state again. */
    fun release() {
        stateSubject.onNext(TransferState(0, 0))
    }
}
