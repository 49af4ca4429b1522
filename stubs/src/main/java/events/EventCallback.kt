// Stand-in for the analytics event listener that CompositeHandler (its event kind) implements; no served package has it under this name.
package events

import android.os.Bundle

/** Told each logged event: its type and parameters. */
interface EventCallback {
    fun onEvent(p0: Int, p1: Bundle)
}
