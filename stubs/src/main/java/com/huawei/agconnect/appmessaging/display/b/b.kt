// Stand-in for AGConnect App Messaging display internals that SwitchRunnable (action 15) calls; no served package has them, and App Messaging is a cloud service that is unavailable here.
package com.huawei.agconnect.appmessaging.display.b

/** An in-app message view. */
class b {
    companion object {
        @JvmStatic
        fun h(view: b): Unit =
            throw UnsupportedOperationException("AGConnect App Messaging internals are not part of this build")
    }
}
