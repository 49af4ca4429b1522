// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the device, language and sync services of its connector, over the simulated watch.
package fcservice

import ble.FcConnector
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import protocol.FeatureSet
import stubs.SimulatedWatch
import java.util.concurrent.atomic.AtomicInteger

/** The connected watch's device info. */
class FcDeviceService(private val connector: FcConnector) {
    /** The features the watch supports (its version info). */
    val functions: FeatureSet
        get() = connector.connectionState.versionInfo
}

/** Sets the watch's language. */
class FcLanguageService(private val connector: FcConnector) {
    /** The language code last set on the watch; null until one was set. */
    @Volatile
    var language: Byte? = null
        private set

    /** Fails with [BleDisconnectedException] while no watch is connected. */
    fun setLanguage(code: Byte): Completable = Completable.defer {
        if (connector.bleClient.currentDevice() == null) {
            Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            SimulatedWatch.received.add(code)
            language = code
            Completable.complete()
        }
    }
}

/** Progress of a data sync: how many items there are and how many were synced. */
class FcSyncService {
    @Volatile
    var totalCount: Int = 0

    val syncedCount: AtomicInteger = AtomicInteger()

    /** Progress in percent. */
    val progressSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
}
