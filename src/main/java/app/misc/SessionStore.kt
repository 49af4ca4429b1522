/*
 * Keeps a stack of open activities that can be finished together, and checks whether a service
 * class is running. The shared store comes from a lazy holder whose value is cast to SessionStore
 * on every read of instance.
 */
package app.misc

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import app.ui.factory.ScreenFactory
import com.dradanor.orunningplus.base.BaseActivity
import java.util.Stack

class SessionStore {
    val activities = Stack<Activity>()

    companion object {
        @JvmField
        val lazyHolder: Lazy<Any?> = lazy(ScreenFactory(2))

        /** The one store of the app's open screens. */
        @JvmStatic
        val instance: SessionStore
            get() = lazyHolder.value as SessionStore

        @JvmStatic
        fun isServiceRunning(activity: BaseActivity<*>, service: String): Boolean {
            if (service.isEmpty()) return false
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningService = am.getRunningServices(Int.MAX_VALUE)
            if (runningService.isEmpty()) return false
            var isRun = false
            for (element in runningService) {
                // Matches only the exact class name, so callers must pass the fully qualified
                // name.
                if (element.service.className == service) {
                    isRun = true
                    break
                }
            }
            return isRun
        }
    }

    /**
     * Finishes each pushed activity, starting at the bottom of the stack, then empties the stack
     * so no finished activity stays referenced.
     */
    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }

    /** Leaving the app (e.g. the privacy policy refused): every screen in the store is finished. */
    fun exitApp() {
        finishAll()
    }
}
