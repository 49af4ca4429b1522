/*
 * Moves sport ids between the selected and unselected lists of ManagerSportActivity. Mode 0 serves
 * the selected list, and every other mode serves the unselected list. An id moved to the
 * unselected side is stored negated, and an id moved back is restored with its absolute value.
 * After each move the other list's adapter is refreshed.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import app.debug.BleLogHelper
import app.reminder.ViewHelper
import res.StringRes

/** Click listener for manager sport activity - handles add/remove sport items. */
class ManagerSportItemClickListener(
    private val activity: ManagerSportActivity,
    private val mode: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // At least one sport must stay selected, so with a single item left a toast is
                // shown instead.
                if (adapter.data.size > 1) {
                    if (position >= 0) {
                        val item = ViewHelper.getAdapterItem(
                            adapter, position,
                            "null cannot be cast to non-null type kotlin.Int"
                        ) as Int
                        val value = item
                        adapter.remove(position)
                        activity.selectedSports.remove(item)
                        // The sign is added by string concatenation: id 7 is stored as -7.
                        activity.unselectedIds.add(("-$value").toInt())
                        activity.unselectedAdapter?.notifyDataSetChanged()
                    } else {
                        BleLogHelper.logIntString(position, "position ")
                    }
                } else {
                    activity.showToast(activity.getString(StringRes.last_one_tip))
                }
            }
            else -> {
                // The position is taken again from the clicked view in RecyclerView c, and clicks
                // at NO_POSITION or beyond the data are ignored.
                val pos = activity.mBind.c.getChildAdapterPosition(view)
                if (pos != RecyclerView.NO_POSITION && pos < adapter.data.size) {
                    val item = ViewHelper.getAdapterItem(
                        adapter, pos,
                        "null cannot be cast to non-null type kotlin.Int"
                    ) as Int
                    val value = item
                    adapter.remove(pos)
                    activity.unselectedIds.remove(item)

                    // Math.abs restores the stored id, so -7 is added back as 7.
                    activity.selectedSports.add(Math.abs(value).toInt())
                    activity.sportAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
