/*
 * Handles taps in two lists of MiraRio item ids and moves the tapped id between the activity's
 * enabledItems and negativeItems. With actionType 0 an item leaves the enabled list and is stored
 * with its id negated. Any other actionType moves it back and stores the absolute value. The
 * tapped adapter drops its own row, and the other list's adapter is refreshed through
 * notifyDataSetChanged.
 */
package app.mirario

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity
import app.debug.BleLogHelper
import app.reminder.ViewHelper
import res.StringRes

/**
 * MiraRio item 点击事件
 */
class ManagerSpecificItemClickListener(
    private val activity: ManagerSpecificActivity,
    private val actionType: Int,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (actionType) {
            0 -> {
                // 移动到 disabledType，至少保留一项
                if (adapter.data.size > 1) {
                    if (position >= 0) {
                        val value = ViewHelper.getAdapterItem(adapter, position, "null cannot be cast to non-null type kotlin.Int") as Int
                        adapter.remove(position)
                        activity.enabledItems.remove(value)
                        // The id is negated through its string form: a value of 5 becomes "-5" and
                        // is added as -5.
                        activity.negativeItems.add("-$value".toInt())
                        activity.disabledAdapter?.notifyDataSetChanged()
                    } else {
                        BleLogHelper.logIntString(position, "position ")
                    }
                } else {
                    activity.showToast(activity.getString(StringRes.last_one_tip))
                }
            }
            else -> {
                // 移动到 enabledType
                if (position >= 0) {
                    val value = ViewHelper.getAdapterItem(adapter, position, "null cannot be cast to non-null type kotlin.Int") as Int
                    adapter.remove(position)
                    activity.negativeItems.remove(value)
                    // abs undoes the negation made in the other branch: a stored -5 is removed as
                    // -5 and re-enabled as 5.
                    activity.enabledItems.add(kotlin.math.abs(value))
                    activity.enabledAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
