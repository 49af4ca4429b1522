package session

/** The app's open screens, as the screens that start the main screen afresh see them. */
object SessionStore {
    @JvmStatic
    fun getInstance(): SessionStore = this

    /** Finishes every open screen, so the next one starts a clean stack. */
    fun reset() {
        app.misc.SessionStore.instance.finishAll()
    }
}
