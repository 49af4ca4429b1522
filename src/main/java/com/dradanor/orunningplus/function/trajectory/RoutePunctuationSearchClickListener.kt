/*
 * Handles taps on the route-point search screen by action code: 0 closes it, 1 clears the search
 * history, 2 posts a current-location event and closes, and any other value hides the clear button
 * and resets the collect icon.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.vicpin.krealmextensions.deleteAll
import event.EventMessage
import app.callbacks.EventBus
import java.util.Objects

class RoutePunctuationSearchClickListener(val activity: AutomaticPlanningRoutePunctuationSearchActivity, val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Deletes every stored GpsAutomaticPlanningHistorySearchBean, then attaches an
                // adapter with null data so the list shows no rows.
                GpsAutomaticPlanningHistorySearchBean().deleteAll()
                activity.mBind.emptyLayout.setVisibility(View.GONE)
                activity.selectCityAdapter = SelectMapCityAdapter(
                    LayoutIds.item_automatic_planning_search_layout, null
                )
                activity.mBind.recyclerView.setAdapter(activity.selectCityAdapter)
                Objects.requireNonNull(activity.selectCityAdapter)!!.notifyDataSetChanged()
            }
            
            2 -> {
                run {

                    val messageEvent =
                        EventMessage()
                    // The event is posted before finish, so subscribers receive the location
                    // request as the screen closes.
                    messageEvent.type = "end_type_gps_count_my_location"
                    EventBus.getDefault().post(messageEvent)
                    activity.finish()
                }
            }
             
            else -> {
                activity.mBind.clearButton.setVisibility(View.GONE)
                // The icon goes in the top slot of setCompoundDrawablesWithIntrinsicBounds, with
                // no drawable on the other sides.
                activity.mBind.collectTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, DrawableIds.icon_map_collect, 0, 0
                )
            }
        }
    }
}
