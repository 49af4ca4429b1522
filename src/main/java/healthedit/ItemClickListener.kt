package healthedit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.vallaTia.classify.EmotionalHealthEditActivity
import res.StringRes
import kotlin.math.abs

/**
 * Taps in the emotional health editor: kind 0 moves a shown item to the hidden list (one must stay
 * shown), any other kind moves a hidden item back. Hidden ids are kept negated.
 */
class ItemClickListener(private val activity: EmotionalHealthEditActivity, private val kind: Int) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (position < 0) return
        if (kind == 0) {
            if (activity.enabledItems.size <= 1) {
                activity.showToast(activity.getString(StringRes.last_one_tip))
                return
            }
            val id = activity.enabledItems.removeAt(position)
            activity.disabledItems.add(-id)
        } else {
            val id = activity.disabledItems.removeAt(position)
            activity.enabledItems.add(abs(id))
        }
        activity.enabledAdapter?.notifyDataSetChanged()
        activity.disabledAdapter?.notifyDataSetChanged()
    }
}
