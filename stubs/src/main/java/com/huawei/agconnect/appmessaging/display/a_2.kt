// Stand-in for AGConnect App Messaging display internals that com.huawei.agconnect.appmessaging.display.m_2 (kind 0, an in-app message's button) calls; no served package has them, and App Messaging is a cloud service that is unavailable here.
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
    }
}
