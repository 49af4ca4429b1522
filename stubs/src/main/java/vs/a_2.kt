// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package vs

import android.bluetooth.BluetoothDevice
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable

/** Connects the binder to a device; without a watch it fails at once. */
class a_2(@JvmField val binder: p5.c_2, @JvmField val device: BluetoothDevice, @JvmField val flag: Boolean) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {
        observer.onSubscribe(Disposable.empty())
        observer.onError(IllegalStateException("no watch connected: " + device.address))
    }
}
