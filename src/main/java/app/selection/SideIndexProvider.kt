package app.selection

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

/**
 * Listeners picked by [kind]. 17: a wheel came to rest on a row; it is the welcome screen's unit
 * wheel, whose row is stored as the unit (CURR_UNIT: 0 metric, 1 imperial). 25: a letter header of
 * the contact picker was tapped; headers only group the rows, so the tap selects nothing.
 */
class SideIndexProvider(private val kind: Int) : OnItemSelectedListener,
    GroupedRecyclerViewAdapter.OnHeaderClickListener {
    override fun onItemSelected(index: Int) {
        if (kind == 17) SharedPrefsUtils.putValue(index, "CURR_UNIT")
    }

    override fun onHeaderClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int) {
    }
}
