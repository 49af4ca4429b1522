package callback

import android.view.View
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity

/**
 * A click that runs one of the app's static view handlers, chosen by [kind]: kind 7 is the key
 * test screen's reset (KeyCheckActivity.onTestKeyClicked clears the stored test key); kind 6 is
 * the route planning screen's tip button (TrajectoryPlanningActivity.onTipKnownClick).
 */
class ExitClickListener(val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            6 -> v?.let { TrajectoryPlanningActivity.onTipKnownClick(it) }
            7 -> KeyCheckActivity.onTestKeyClicked(v)
        }
    }
}
