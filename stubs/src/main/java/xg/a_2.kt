// Stand-in for Firebase In-App Messaging internals (its debug log) that app.tasks.BackgroundTask (kind 22) calls; no served package has them under this name.
package xg

import android.util.Log

object a_2 {
    @JvmStatic
    fun c(message: String) {
        Log.d("FIAM.Headless", message)
    }
}
