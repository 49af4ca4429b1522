package base

/**
 * The presenter side of a reminder settings screen: it holds the screen ([view]) while the screen
 * lives, and [detachView] lets go of it when the screen is destroyed.
 */
open class BaseReminderItem<V> {
    var view: V? = null

    fun detachView() {
        view = null
    }
}
