// Stand-in for map SDK internals: the marker info-window adapter that schema.MessageHandler (its info-window kind) implements; no served package has it under this name.
package z5

import android.view.View

/** Builds the info window of a marker: g() gives its view; a() is told about the marker. */
interface i {
    fun a(marker: g7.b)
    fun g(marker: g7.b): View
}
