/*
 * Starts a screen from the stress month fragment when one of its buttons is tapped. The kind given
 * at construction chooses the screen, and both screens get the day page listener's STRESS constant
 * under different extra keys.
 */
package monthlisteners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.details.pecificDetails.month.SolleNoMonthFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import daylisteners.ItemClickListener.Companion.STRESS

/** The stress month page's buttons: 0 starts a manual measurement, 1 lists all readings. */
class ItemClickListener(private val fragment: SolleNoMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 0 measures, and any other kind, not just 1, opens the list.
        if (kind == 0) {
            fragment.getMActivity().startActivity(
                Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", STRESS)
            )
        } else {
            // Started through the fragment itself, unlike the measurement branch, which uses its
            // activity.
            fragment.startActivity(Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", STRESS))
        }
    }
}
