package clickaction

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.childAward.AwardActivity
import com.dradanor.orunningplus.function.childAward.AwardExchangeActivity
import java.io.Serializable

/**
 * The redeem label of the award at [position] on the award list (kind 1): opens the exchange
 * screen for that award.
 */
class ClickAction(private val activity: AwardActivity, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, AwardExchangeActivity::class.java)
        // Each award must be Serializable, as for the settings screen the row itself opens.
        intent.putExtra("awardExchange", activity.rewardList[position] as Serializable)
        activity.startActivity(intent)
    }
}
