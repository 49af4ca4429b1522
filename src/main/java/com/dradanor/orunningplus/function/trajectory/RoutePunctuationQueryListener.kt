/*
 * Reacts to typing in the route search box. Every text change sets searchType to 1 and stores the
 * text on the activity. Empty text, or text equal to startName, resets the result list and
 * switches the two views. Any other text calls searchPlace and shows the result list.
 */
package com.dradanor.orunningplus.function.trajectory

import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper

// 监听搜索框输入
class RoutePunctuationQueryListener(val activity: AutomaticPlanningRoutePunctuationSearchActivityHms) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        BleLogHelper.logTwoStrings("输出query￥query", query)
        // Returning false lets SearchView perform its default submit action; this listener only
        // logs the query.
        return false
    }

    override fun onQueryTextChange(newText: String ): Boolean {
        activity.apply {
            searchType = 1
            lastQueryText = newText
            GeoLogUtils.logDebug(
                "输出输入时激活==" + newText + " latlngStartName=" + startName +
                        "  ++" + (newText == startName)
            )
            // Text that equals startName counts as no query, so restoring the start name does not
            // trigger a search.
            if (TextUtils.isEmpty(newText) || newText == startName) {
                GeoLogUtils.logDebug("输出输入时激活==" + newText)
                // A new adapter built with null is set so the earlier results disappear.
                selectAdapter = SelectMapCityAdapter(
                    LayoutIds.item_automatic_planning_search_history_layout, null
                )
                mBind.m.adapter = selectAdapter
                selectAdapter!!.notifyDataSetChanged()
                mBind.m.visibility = View.GONE
                mBind.l.visibility = View.VISIBLE
            } else {
                mBind.l.visibility = View.GONE
                searchPlace(newText)
                GeoLogUtils.logDebug("输出输入时激活=2=" + newText)
                mBind.m.visibility = View.VISIBLE
            }
        }
        // Returning true marks the change as handled by this listener.
        return true
    }


}
