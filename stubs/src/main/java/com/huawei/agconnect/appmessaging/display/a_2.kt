// Stand-in for AGConnect App Messaging display internals that com.huawei.agconnect.appmessaging.display.ScreenActionClickListener (kind 0, an in-app message's button) calls, and that SwitchRunnable (action 14) and MultiCallbackAdapter (its countdown) call; no served package has them, and App Messaging is a cloud service that is unavailable here.
package com.huawei.agconnect.appmessaging.display

import android.app.Activity
import android.view.View

/** An in-app message's content (its button action). */
class b_2

/** The in-app message display. */
class a_2 {
    companion object {
        /** Handles a tap on a message's button; no message is ever shown in this build. */
        @JvmStatic
        fun i(display: a_2, message: b_2, activity: Activity, view: View) {
            throw UnsupportedOperationException("AGConnect App Messaging internals are not part of this build")
        }

        /** The message's display time ran out (SwitchRunnable action 14 and MultiCallbackAdapter's countdown call these). */
        @JvmStatic
        fun d(display: a_2): Unit =
            throw UnsupportedOperationException("AGConnect App Messaging internals are not part of this build")

        @JvmStatic
        fun e(display: a_2): Unit =
            throw UnsupportedOperationException("AGConnect App Messaging internals are not part of this build")
    }
}
