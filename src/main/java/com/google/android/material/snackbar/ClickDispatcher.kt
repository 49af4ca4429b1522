package com.google.android.material.snackbar

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.function.plan.share.ShareDataColorAdapter

/**
 * The app's item click on a list of choices (the minifier put it under this package); [kind]
 * says what the captured values are:
 * - 17: the data colour row of the plan share screen ([items] the two choices, [target] the
 *   screen, [adapter] the row's adapter): the tapped colour is marked, becomes the screen's
 *   dataColorIndex, and the figures on the share card are drawn in it (0 black, 1 white).
 */
class ClickDispatcher(
    val items: MutableList<ItemSelectBean>,
    val target: Any,
    val kind: Int,
    val adapter: Any
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            17 -> {
                val activity = target as PlanShareActivity
                if (position !in items.indices) return
                if (activity.dataColorIndex in items.indices) {
                    items[activity.dataColorIndex].selected = false
                }
                items[position].selected = true
                activity.dataColorIndex = position
                (this.adapter as ShareDataColorAdapter).notifyDataSetChanged()
                val color = if (position == 0) Color.BLACK else Color.WHITE
                val bind = activity.mBind
                listOf(
                    bind.tvUserName, bind.tvPlanSubtitle, bind.tvPlanDays, bind.tvPlanDaysLabel,
                    bind.tvDistanceLabel, bind.tvDistance, bind.tvCaloriesLabel, bind.tvCalories,
                    bind.tvDurationLabel, bind.tvDuration
                ).forEach { it.setTextColor(color) }
            }
        }
    }
}
