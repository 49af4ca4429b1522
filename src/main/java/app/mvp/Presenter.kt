package app.mvp

/**
 * A presenter that fills a screen; detachView lets go of the screen when it closes.
 */
interface Presenter {
    fun detachView()
}
