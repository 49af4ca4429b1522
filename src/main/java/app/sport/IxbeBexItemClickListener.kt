/*
 * Handles taps in the sport list of a LimitStartSportFragment, with kind choosing the action.
 * TYPE_NORMAL opens the sport type screen, and any other kind hands the tapped record to the
 * details screen.
 */
package app.sport

import android.content.Intent
import android.view.View
import app.callbacks.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportFragment
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.utils.AppLogger
import event.EventMessage

class IxbeBexItemClickListener(
    @JvmField val fragment: LimitStartSportFragment,
    @JvmField val kind: Int,
): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind) {
            TYPE_NORMAL -> {
                AppLogger.logDebug("当前选中position" + position)
                val mIntent = Intent(fragment.activity, LimitStartSportTypeActivity::class.java)
                // Passes the list position, not the item, as currModel, so the order of the
                // adapter's items decides which model the next screen gets.
                mIntent.putExtra("currModel", position)
                fragment.startActivity(mIntent)
            }
            else -> {
                // Any other kind opens the details of the tapped record
                val sportBean = adapter.getItem(position) as SportModel
                AppLogger.logDebug("運動界面  sportBean  $sportBean")
                // Posted sticky before the activity is launched, so the record stays available to
                // a receiver that registers after this call.
                EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", sportBean))
                fragment.startTo(Intent(fragment.activity, SportLimitDetailsActivity::class.java))
            }
        }
    }

    companion object {
        const val TYPE_NORMAL = 0
    }
}
