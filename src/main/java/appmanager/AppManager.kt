package appmanager

import app.misc.SessionStore

/** The app's open screens, kept in [SessionStore]. */
object AppManager {
    @JvmStatic
    fun getInstance(): AppManager = this

    /** Finishes every screen in the store, e.g. to restart on a new theme. */
    fun finishAllActivity() = SessionStore.instance.finishAll()
}
