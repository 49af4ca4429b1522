// Stand-in for Firebase In-App Messaging display internals (a host service, not served) that TaskRunnable (kind 23) uses.
package la

import android.view.View

/** The layout config of a message: width (g), height (h), window flags (e), gravity (f), animate (j). */
class InAppConfig(@JvmField val g: Int, @JvmField val h: Int, @JvmField val e: Int, @JvmField val f: Int, @JvmField val j: Boolean)

/** A bound message view: m() its config, s() its root, n() its dismiss area. */
abstract class BindingWrapper {
    abstract fun m(): InAppConfig
    abstract fun s(): View
    abstract fun n(): View
}

/** A modal message binding. */
abstract class a_2 : BindingWrapper()
