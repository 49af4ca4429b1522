/*
 * Runnable that reschedules itself every second to drive a measurement screen, reading and writing
 * counters, flags and views that belong to the activity. Each run first checks a flag on the
 * activity, so clearing isMeasuring or isAnimating ends the loop at the next tick. Mode 0 reposts
 * through mainHandler. Other modes repost through the nullable animationHandler, and a null
 * handler ends that loop.
 */
package app.belridex

import com.dradanor.orunningplus.databinding.ActivityBelriDexBinding
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity

// Mode 0 advances the progress ring; any other mode cycles the icon and feeds a random heart-rate value.
class BelriDexTickTask(val activity: BelriDexActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The counter stops at maxProgress, and each tick adds 1 and passes counter / 50.
                // For example, counter 25 passes 0.5.
                if (activity.isMeasuring && activity.progressCounter < activity.maxProgress) {
                    activity.progressCounter += 1
                    (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(
                        activity.progressCounter / 50f
                    )
                    activity.mainHandler.postDelayed(this, 1000L)
                }
            }
            else -> {
                if (activity.isAnimating) {
                    activity.iconView?.setImageResource(
                        activity.animationFrames[activity.lastType]
                    )
                    // The frame was shown before this step, and the modulo wraps the index. With 4
                    // frames, index 3 goes back to 0.
                    activity.lastType = (activity.lastType + 1) % activity.animationFrames.size
                    (activity.mBind as ActivityBelriDexBinding).heartRateView.addData(
                        (80..170).random()
                    )
                    activity.animationHandler?.postDelayed(this, 1000L)
                }
            }
        }
    }
}
