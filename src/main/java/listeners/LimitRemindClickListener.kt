package listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment

/**
 * The limit reminder page's buttons: 0 (the add icon) and 1 (the "+ add reminder" text) open the
 * add-reminder screen; 2 (back) closes the page's screen.
 */
class LimitRemindClickListener(val fragment: LimitRemindFragment, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            0, 1 -> fragment.startActivity(Intent(fragment.activity, AddLimitRemindActivity::class.java))
            else -> fragment.activity?.finish()
        }
    }
}
