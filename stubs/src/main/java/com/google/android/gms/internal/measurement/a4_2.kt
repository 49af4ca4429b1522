// Stand-in for Firebase Messaging internals that DispatchTask (kind 0) and RemoteControlCallback (onSuccess) call; no served package has them under this name.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.SharedPreferences

object a4_2 {
    /** The preferences in which Firebase Messaging keeps its notification-proxy flags. */
    @JvmStatic
    fun h(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
