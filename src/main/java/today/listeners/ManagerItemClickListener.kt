/*
 * Handles taps in the two lists of the home-card manager screen. Each tap moves the tapped item id
 * between the activity's enabled and disabled lists and refreshes the other list's adapter, while
 * the tapped adapter removes its own row. Type 0 serves the enabled list and any other type serves
 * the disabled list.
 */
package today.listeners

import android.view.View
import app.debug.BleLogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity
import res.StringRes
import kotlin.math.abs

class ManagerItemClickListener(private val activity: ManagerSpecificActivity, private val type: Int) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // 已启用项目点击事件
                if (adapter.data.size > 1){
                    if (position >= 0 ) {
                        val postion: Int = adapter.getItem(position) as Int
                        adapter.remove(position)
                        activity.enabledItems.remove(postion)
                        // Disabled ids are stored negated, so enabled 3 goes in as -3. The other
                        // branch restores it with abs.
                        activity.disabledItems.add("-$postion".toInt())
                        activity.disabledAdapter?.notifyDataSetChanged()
                    }else{
                        BleLogHelper.appendIntAndLog(position,"position ")
                    }

                }else{
                    activity.showToast(activity.getString(StringRes.last_one_tip))
                }
            }
            else -> {
                // 未启用项目点击事件
                val selectedItem: Int = adapter.getItem(position) as Int
                adapter.remove(position)
                activity.disabledItems.remove(selectedItem)
                activity.enabledItems.add(abs(selectedItem))
                activity.enabledAdapter?.notifyDataSetChanged()
            }
        }
    }
}
