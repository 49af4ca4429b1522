// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's link to the watch, its authentication, the user profile, the data sync and the device info, over the one plain simulated watch (stubs.SimulatedWatch). Only the members MelriTecDeviceManager calls.
package ble

import com.polidea.rxandroidble3.RxBleDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import state.ConnectionState

/**
 * The link of a connector. [connect] with a device connects through it (only the simulated watch
 * connects) and walks the states CONNECTING, PRE_CONNECTED, CONNECTED; a failed connect or
 * [disconnect] goes back to DISCONNECTED.
 */
class FcConnection {
    /** The current state and its changes (the current state first). */
    val stateChanges: BehaviorSubject<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)

    /** Asks the link to authenticate again (the user changed). */
    val authRequests: PublishSubject<Unit> = PublishSubject.create()

    /** Connect failures, as they happen. */
    val failures: PublishSubject<Any> = PublishSubject.create()

    /** The tag the link logs under. */
    val logTag: String = "Fc#Connection"

    /** Set when the user closed the link; a connect clears it. */
    @Volatile
    var userDisconnected: Boolean = false

    /** Why the last connect failed; null when it did not. */
    @Volatile
    var lastError: Any? = null

    @Volatile
    private var link: Disposable? = null

    fun state(): ConnectionState = stateChanges.value ?: ConnectionState.DISCONNECTED

    fun getBleDevice(macAddress: String): RxBleDevice = RxBleDevice(macAddress)

    /** Connects to [device]; null closes the link. */
    fun connect(device: RxBleDevice?) {
        link?.dispose()
        link = null
        if (device == null) {
            stateChanges.onNext(ConnectionState.DISCONNECTED)
            return
        }
        stateChanges.onNext(ConnectionState.CONNECTING)
        link = device.establishConnection(false).subscribe({
            lastError = null
            stateChanges.onNext(ConnectionState.PRE_CONNECTED)
            stateChanges.onNext(ConnectionState.CONNECTED)
        }, { error ->
            lastError = error
            stateChanges.onNext(ConnectionState.DISCONNECTED)
            failures.onNext(error)
        })
    }

    /** Closes the link at the user's wish. */
    fun disconnect() {
        userDisconnected = true
        connect(null)
    }
}

/** The authentication of a connector: the user it was made for, and whether it must be made again. */
class FcAuth {
    @Volatile
    var userId: String? = null

    @Volatile
    var needsAuth: Boolean = false
}

/** The user profile the watch gets: gender, age, height (cm) and weight (kg). */
class FcUserProfile {
    @Volatile
    var isMale: Boolean = false

    @Volatile
    var age: Int = 0

    @Volatile
    var height: Float = 0f

    @Volatile
    var weight: Float = 0f
}

/**
 * The data sync of a connector: whether one is running, the app's process lifecycle it checks, and
 * the synced data. The simulated watch stores no history, so a sync yields no data.
 */
class FcSync {
    @Volatile
    var isSyncing: Boolean = false

    /** The app's process lifecycle observer, as the app gives it; null until given. */
    @Volatile
    var processLifecycle: Any? = null

    fun syncData(): Observable<Any> = Observable.empty()
}

/**
 * The watch's device info: its LCD type, its screen (null when it reported none) and its tool version. The dial
 * sender reads the same screen as the dial's [shape].
 */
class FcDeviceInfo(@JvmField val lcd: Int, @JvmField val screen: FcScreen?, @JvmField val toolVersion: String) {
    val shape: FcScreen?
        get() = screen
}

/** A watch screen's size in pixels; the dial code reads the width as [b] and the height as [c]. */
class FcScreen(@JvmField val width: Int, @JvmField val height: Int) {
    val b: Int
        get() = width
    val c: Int
        get() = height
}

/** The dial's screen shape, as DialBitmapUtils names it. */
typealias DialShape = FcScreen

/** One day of a weather forecast: its weather code and its high and low temperatures. */
class FcWeatherForecast(@JvmField val code: Int, @JvmField val high: Int, @JvmField val low: Int)
