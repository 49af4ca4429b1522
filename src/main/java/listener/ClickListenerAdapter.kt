package listener

import android.view.View
import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * One option of the pregnancy reminder screen (0 to 3, first to fourth): the choice is stored as
 * PREGNANCY_REMIND_TIME_DAY and only that option shows its checked mark.
 */
class ClickListenerAdapter(val activity: PregnancyRemindActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        SharedPrefsUtils.putValue(index, "PREGNANCY_REMIND_TIME_DAY")
        val bind = activity.mBind
        val checked = listOf(bind.firstChecked, bind.secondChecked, bind.thirdChecked, bind.fourthChecked)
        val unchecked = listOf(bind.firstUnchecked, bind.secondUnchecked, bind.thirdUnchecked, bind.fourthUnchecked)
        checked.forEachIndexed { i, view -> view.visibility = if (i == index) View.VISIBLE else View.GONE }
        unchecked.forEachIndexed { i, view -> view.visibility = if (i == index) View.GONE else View.VISIBLE }
    }
}
