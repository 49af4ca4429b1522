package bledevice

import android.content.Context

/** The app-wide BLE manager: OSportApplication creates it at start and hands it the application context. */
class BleManager private constructor() {
    var context: Context? = null

    companion object {
        @JvmStatic
        val instance: BleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleManager() }
    }
}
