package com.dradanor.orunningplus.function.details.sleepDetails.day

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Taps on the pre-sleep state grid of the sleep day page: a tap toggles the state's position in
 * dateSet (the positions the adapter marks) and in stateIds (what saveSleepState stores), and the
 * grid is redrawn.
 */
class StateItemClickListener(val fragment: SleepDetailDayFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (fragment.dateSet.contains(position)) {
            fragment.dateSet.remove(position)
            fragment.stateIds.remove(position)
        } else {
            fragment.dateSet.add(position)
            fragment.stateIds.add(position)
        }
        fragment.sleepDataAdapter?.selectedPositions = fragment.dateSet
        adapter?.notifyDataSetChanged()
    }
}
