// Part of the Firebase stand-ins (Firebase is a cloud service; its libraries are not served): the running Application
// and the failed task every Firebase call answers with when it would need Google's servers.
package com.google.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

internal object FirebaseStandIn {
    /** The running Application, which the real libraries get when Firebase is initialised. */
    fun application(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: ReflectiveOperationException) {
        null
    }

    fun <T> unavailable(what: String): Task<T> =
        Tasks.forException(FirebaseApiNotAvailableException("$what is not available: Firebase is not in this build"))
}
