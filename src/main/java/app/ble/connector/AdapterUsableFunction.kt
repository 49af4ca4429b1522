package app.ble.connector

import com.polidea.rxandroidble3.RxBleAdapterStateObservable
import io.reactivex.rxjava3.functions.Function

/** Maps an adapter state to whether the adapter can be used now (on, not turning on or off). */
class AdapterUsableFunction private constructor() : Function<RxBleAdapterStateObservable.BleAdapterState, Boolean> {
    override fun apply(state: RxBleAdapterStateObservable.BleAdapterState): Boolean = state.isUsable()

    companion object {
        @JvmField
        val INSTANCE = AdapterUsableFunction()
    }
}
