// Stand-in for the KCT watch SDK push controllers (com.kct.bluetooth.conn, vendor, not served).
package com.kct.bluetooth.conn

class PushFlashDataController
class ClockDialPushController

/** Reports a failed dial push to the app's callback. */
class DialPushHandler(val callback: com.kct.bluetooth.callback.ClockDialPushCallback?) {
    companion object {
        @JvmStatic
        fun notifyError(handler: DialPushHandler, controller: ClockDialPushController, error: Throwable) {
            handler.callback?.onError(controller, error)
        }
    }
}
