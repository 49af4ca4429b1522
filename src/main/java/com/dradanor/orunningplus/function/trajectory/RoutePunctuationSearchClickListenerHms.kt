/*
 * Handles the clicks on the Hms route search screen, with the type chosen when the listener is
 * built. Each branch works directly on the activity's binding, its adapter field or the event bus.
 * Clearing history wipes every stored search entry and swaps in a fresh adapter with no data, so
 * the list shows nothing.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View

import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.vicpin.krealmextensions.deleteAll
import event.EventMessage

/**
 * type 0: back, 1: clear the search history, 2: post the "my location" end event and close,
 * other: hide the collect panel and reset the collect icon
 */
class RoutePunctuationSearchClickListenerHms(val activity: AutomaticPlanningRoutePunctuationSearchActivityHms,
                                           val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // This removes every stored history search record, not only the ones shown.
                GpsAutomaticPlanningHistorySearchBean().deleteAll()
                activity.mBind.historyLayout.visibility = View.GONE
                // A new adapter with null data replaces the old one and is written back to the
                // activity. Code that later reads selectAdapter sees the empty one.
                activity.selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout,null)
                activity.mBind.historyRecyclerView.adapter= activity.selectAdapter
                activity.selectAdapter!!.notifyDataSetChanged()
            }
            2-> {
                    // The event type string is what subscribers match on, and the screen closes
                    // only after posting.
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                        type = "end_type_gps_count_my_location"
                    })
                    activity.finish()
            }
            else -> {
                // The collect panel is hidden and its icon is set back to the default collect
                // drawable, placed on top.
                activity.mBind.collectLayout.visibility= View.GONE
                activity.mBind.collectTextView.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_collect, 0, 0)

            }
        }
    }

}
