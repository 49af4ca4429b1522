// Stand-in for library internals (an event whose value is read at once and delivered later on a handler's thread) that app.tasks.BackgroundTask (kinds 19 and 20) calls; no served package has them under this name.
package app.core2

import android.os.Handler

/** The value is read when the event is posted; fire gets that value later. */
interface ClickEvent {
    fun value(): Any?

    fun fire(value: Any?)
}

/** Posts events on its handler's thread. */
class ClickHandler(@JvmField val handler: Handler)
