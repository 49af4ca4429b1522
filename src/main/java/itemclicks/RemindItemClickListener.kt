package itemclicks

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment

/**
 * A tapped row of the limit reminder list opens that reminder for editing: the add-reminder
 * screen gets it as its "remind" extra, as the other reminder list does.
 */
class RemindItemClickListener(val fragment: LimitRemindFragment, val code: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(fragment.activity, AddLimitRemindActivity::class.java)
        intent.putExtra("remind", adapter.getItem(position) as RemindModel)
        fragment.startActivity(intent)
    }
}
