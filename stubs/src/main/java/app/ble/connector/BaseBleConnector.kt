// Stand-in for the Topstep (Fc) watch SDK's BLE connector internals that rx.internal.util.SharedModeCallbacks (mode 5), app.core2.CompositeHandler (kinds 10, 12) and app.support3.SharedResource read; the vendor SDK is not served.
package app.ble.connector

import com.polidea.rxandroidble3.RxBleDevice
import io.reactivex.rxjava3.disposables.Disposable

/** Holds the device a connection was asked for; this build has no watch, so no connection is made. */
open class BaseBleConnector {
    @JvmField var logTag: String = "Fc#Connector"
    @JvmField var connectedDevice: RxBleDevice? = null
    @JvmField var connectionMode: Any? = null
    @JvmField var pendingDisconnect: Boolean = false
    @JvmField var connectionDisposable: Disposable? = null
    @JvmField var connection: Any? = null
    @JvmField var retryCount: Int = 0
    @JvmField var state: Any? = null

    open fun updateDevice(device: RxBleDevice) {
        connectedDevice = device
    }

    open fun connect(device: RxBleDevice) {
        connectedDevice = device
    }

    open fun updateState(newState: Any?) {
        state = newState
    }
}
