/*
 * Runs on the GPS sport screen to show or hide the warning icon in the control layout. Type 0
 * starts the flicker animation and makes the icon visible; any other type hides it and clears its
 * animation.
 */
package app.listeners

import android.view.View
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity

class GpsWarningRunnable(activity: GpsSportActivity, type: Int) : Runnable {
    private val type : Int
    private val activity : GpsSportActivity

    init {
        this.type = type
        this.activity = activity
    }

    override fun run() {
        when(type) {
            0 -> {
                activity.mBind.layoutControl.ivWarning.run {
                    activity.setFlickerAnimation(this)
                    this.visibility = View.VISIBLE
                }
            }
            else -> {
                activity.mBind.layoutControl.ivWarning.run {
                    // Clearing the animation stops the flicker, so the icon starts from scratch
                    // the next time type 0 runs.
                    this.visibility = View.GONE
                    this.clearAnimation()
                }
            }
        }
    }
}
