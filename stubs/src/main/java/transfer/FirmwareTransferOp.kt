// Stand-in for the Topstep ("Fc") SDK's firmware transfer operation (vendor, not served) that DelegateFunction0 (kind 13)
// creates and WatchfaceCallbacks (kind 2) reports errors to: it fetches the file a link names, hands it to the simulated
// watch and publishes its states; with no watch connected it fails.
package transfer

import android.app.Application
import android.net.Uri
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.topstep.wearkit.base.download.FileDownloadException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import stubs.SimulatedWatch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URL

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
     * Sends what [uri] names (a file path, or a file on a server) as an update of [type] (1 firmware, 3 and 4 a dial;
     * [flag] as the caller gives it), on the SDK's own thread. Fails while no watch is connected; otherwise the file is
     * fetched, the state going to [type] with the fetch's progress, and the simulated watch takes it whole (100 percent).
     * A file that can't be had fails the transfer as the SDK's downloader does (FileDownloadException, state 7 at -1).
     */
    fun startUpgrade(type: Int, uri: Uri, flag: Int): Completable = Completable.fromAction {
        if (!SimulatedWatch.connected) throw BleDisconnectedException(SimulatedWatch.macAddress)
        SimulatedWatch.received.add(uri)
        stateSubject.onNext(TransferState(type, 0))
        val bytes = try {
            val connection = if (uri.scheme == null || uri.scheme == "file") null else URL(uri.toString()).openConnection()
            val size = connection?.contentLengthLong ?: File(uri.path!!).length()
            (connection?.getInputStream() ?: File(uri.path!!).inputStream()).use { input ->
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read >= 0) {
                    out.write(buffer, 0, read)
                    if (size > 0) stateSubject.onNext(TransferState(type, (out.size() * 99L / size).toInt()))
                    read = input.read(buffer)
                }
                out.toByteArray()
            }
        } catch (e: IOException) {
            stateSubject.onNext(TransferState(7, -1))
            throw FileDownloadException(0, null, e, 3)
        }
        SimulatedWatch.written.add(bytes)
        stateSubject.onNext(TransferState(type, 100))
    }.subscribeOn(Schedulers.io())

    /** Frees what the transfer holds; it then starts from its first state again. */
    fun release() {
        stateSubject.onNext(TransferState(0, 0))
    }
}
