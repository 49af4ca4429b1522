// Stand-in for Firebase In-App Messaging display internals (a host service, not served) that TaskRunnable (kind 23) uses.
package ia

import android.app.Activity

/** The window showing a message (a, null when none). */
class FiamWindow {
    @JvmField var a: la.BindingWrapper? = null
}

/** The display: its window (f) and its callbacks (h). */
class Display(@JvmField val f: FiamWindow, @JvmField val h: Any?)

/** Shows a binding (e_2) on an activity (f) through a display (h). */
class d(@JvmField val h: Display, @JvmField val e_2: la.BindingWrapper, @JvmField val f: Activity)
