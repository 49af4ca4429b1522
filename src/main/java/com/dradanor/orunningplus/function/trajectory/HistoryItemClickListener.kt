/*
 * Handles the delete and edit clicks for one row of the trajectory history list, and which
 * constructor builds the listener fixes the mode. Delete closes the swiped row, takes the item out
 * of the adapter, removes its stored record and tells the adapter's status listener. Edit closes
 * the row, puts the bean in PlanningCache and opens the detail activity, choosing the Hms variant
 * when the device flag says to.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.vicpin.krealmextensions.delete
import io.realm.RealmQuery
import cache.PlanningCache
import app.device.TelephonyUtils

/**
 * @title :历史轨迹条目的删除(mode 0)与编辑(mode 1)点击
 *
 */
class HistoryItemClickListener : View.OnClickListener {
    /**
     * 0 means delete and 1 means edit. Only the argument order of the constructor sets it.
     */
    val mode: Int
    val holder: BaseViewHolder
    val item: GpsAutomaticPlanningBean?
    val adapter: MyTrackHistoryAdapter

    /**
     * The order holder, item, adapter builds an edit listener (mode 1).
     */
    constructor(holder: BaseViewHolder, item: GpsAutomaticPlanningBean?, adapter: MyTrackHistoryAdapter) {
        mode = 1
        this.holder = holder
        this.item = item
        this.adapter = adapter
    }

    /**
     * The order holder, adapter, item builds a delete listener (mode 0).
     */
    constructor(holder: BaseViewHolder, adapter: MyTrackHistoryAdapter, item: GpsAutomaticPlanningBean?) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }


    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                GeoLogUtils.logDebug("删除被点击了")
                (holder.itemView as LeftDeleteView).closeWithAnimation()
                val position = holder.adapterPosition
                // A negative adapter position means the holder is no longer bound to a row. In
                // that case nothing is removed or deleted.
                if (position < 0) return
                adapter.remove(position)
                item?.run {
                    delete(CallbackDispatcher(this, 2) as RealmQuery<GpsAutomaticPlanningBean>.() -> Any?)
                }
                // This runs even when item is null, so the listener must accept null.
                adapter.statusChangeListener?.invoke(item)
            }
            else->{
                GeoLogUtils.logDebug("编辑被点击了")
                (holder.itemView as LeftDeleteView).closeWithAnimation()
                item?.run {
                    adapter.let {
                        GeoLogUtils.logDebug("onCreate==:===$item")
                        val intent = if(TelephonyUtils.getSharedInstance().useHms){
                            Intent(OSportApplication.appContext, AutomaticPlanningDetailedHistoryPointActivityHms::class.java)
                        }else {
                            Intent(OSportApplication.appContext, AutomaticPlanningDetailedHistoryPointActivity::class.java)
                        }
                        // The bean reaches the activity through this cache rather than an intent
                        // extra, so it must be set before startActivity.
                        PlanningCache.currentBean = this
                        // The context here is the application context, not an activity, so the new
                        // activity needs its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        OSportApplication.appContext.startActivity(intent)
                    }
                }

            }
        }
    }


}
