// Stand-in for library internals (a listener list and its entries) that ClockFaceTimerTask (kinds 4 and 6) reads; no served package has them under this name, and nothing in this tree creates them.
package listener

import java.util.concurrent.CopyOnWriteArrayList

/** Holds [listeners] until they are flushed. */
class ListenerHolder {
    @JvmField val listeners: MutableList<Any> = CopyOnWriteArrayList()

    companion object {
        /** Empties [holder]'s list. No caller shows more of what a flush does, so this is its plainest form. */
        @JvmStatic
        fun flush(holder: ListenerHolder) {
            holder.listeners.clear()
        }
    }
}

/** One entry of a listener map (ClockFaceTimerTask kind 6 only checks its type). */
class ListenerEntry
