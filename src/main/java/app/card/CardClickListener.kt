package app.card

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.businessCard.BusinessCardActivity
import com.dradanor.orunningplus.function.businessCard.WechatBusinessCardActivity

/** A card type row of the business-card list: opens the card screen for that type (0 WeChat ... 8 other). */
class CardClickListener(private val activity: BusinessCardActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(activity, WechatBusinessCardActivity::class.java).putExtra("BusinessCardType", type)
        )
    }
}
