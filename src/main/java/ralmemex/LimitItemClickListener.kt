/*
 * Moves a tapped item between ManagerLimitActivity's enabled and disabled lists, with the
 * direction fixed by the type given at construction. Type 0 takes the item out of the tapped
 * adapter and enabledItems and adds its negation to disabledItems, but refuses when only one item
 * remains. Any other type removes the item from disabledItems and adds its absolute value to
 * enabledItems. Only the opposite adapter is notified, because remove already updates the tapped
 * one.
 */
package ralmemex

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.ralmeMex.ManagerLimitActivity
import com.dradanor.orunningplus.utils.AppLogger

import kotlin.math.abs

import res.StringRes

class LimitItemClickListener(
    private val activity: ManagerLimitActivity,
    private val type: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                if (adapter.data.size > 1) {
                    if (position >= 0) {
                        val data = adapter.data[position] as Int
                        adapter.remove(position)
                        activity.enabledItems.remove(data)
                        // For example, 7 becomes "-7" and then -7; abs in the other branch turns
                        // it back into 7.
                        activity.disabledItems.add("-$data".toInt())
                        activity.disabledAdapter?.notifyDataSetChanged()
                    } else {
                        AppLogger.logDebug("position $position")
                    }
                } else {
                    activity.showToast(activity.getString(StringRes.last_one_tip))
                }
            }

            else -> {

                //取绝对值
                val data = adapter.data[position] as Int
                adapter.remove(position)
                activity.disabledItems.remove(data)
                activity.enabledItems.add(abs(data))
                activity.enabledAdapter?.notifyDataSetChanged()
            }

        }

    }
}
