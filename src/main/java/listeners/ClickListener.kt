package listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.heartDetails.month.ZenneVikMonthFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity

/**
 * Clicks on the heart detail month page: type 0 opens the manual heart-rate measurement, any
 * other type the list of all heart-rate records. Both screens get 1, the heart-rate code.
 */
class ClickListener(val fragment: ZenneVikMonthFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 0) {
            val intent = Intent(fragment.getMActivity(), BelriDexActivity::class.java)
            intent.putExtra("ManualType", 1)
            fragment.getMActivity().startActivity(intent)
        } else {
            val intent = Intent(fragment.requireContext(), ShowMoreDataActivity::class.java)
            intent.putExtra("type", 1)
            fragment.startActivity(intent)
        }
    }
}
