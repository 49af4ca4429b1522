// Stand-in for the JieLi parts bundled with the Veepoo/BluetoothKit SDK (not served): the RCSP
// authentication state and the callbacks the app implements. The simulated watch needs no
// authentication, so the auth reports passed.
package com.inuker.bluetooth.library.jieli

class RcspAuthManager private constructor() {
    var isAuthPass: Boolean = true

    companion object {
        private val INSTANCE = RcspAuthManager()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
