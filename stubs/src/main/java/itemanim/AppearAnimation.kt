// Stand-in for a list-adapter item animation interface that app.bluetooth2.DeviceHelper implements; no served package has it under this name.
package itemanim

import android.animation.Animator
import android.view.View

/** The animators that play when an item view appears. */
interface AppearAnimation {
    fun createAnimators(view: View): Array<Animator>
}
