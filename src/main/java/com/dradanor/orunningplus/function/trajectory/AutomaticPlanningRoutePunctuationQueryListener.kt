/*
 * Updates the search screen as the SearchView text changes. Each change sets searchType to 1 and
 * stores the text as cityName. Text that is not empty and differs from the start location name
 * runs searchTrimmedQuery, hides view l and shows the result list m. Empty text, or text equal to
 * the start name, gives m a fresh adapter with null data, hides m and shows l again.
 */
package com.dradanor.orunningplus.function.trajectory

import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityRoutePunctuationSearchBinding
import com.dradanor.orunningplus.utils.GeoLogUtils

class AutomaticPlanningRoutePunctuationQueryListener constructor(val activity: AutomaticPlanningRoutePunctuationSearchActivity) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        GeoLogUtils.logDebug("输出query￥query" + query)
        // Returns false so the SearchView keeps its default submit behaviour. The search itself
        // already runs on every text change.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        activity.searchType = 1

        activity.cityName = newText
        GeoLogUtils.logDebug("输出输入时激活==${newText} latlngStartName=${activity.startLocationName}  ++${(newText == activity.startLocationName)}")
        // Comparing with startLocationName stops the start name from running a search when it
        // appears in the box.
        if (!TextUtils.isEmpty(newText) && newText != activity.startLocationName) {
            (activity.mBind as ActivityRoutePunctuationSearchBinding).l.visibility = View.GONE
            activity.searchTrimmedQuery(newText)
            GeoLogUtils.logDebug("输出输入时激活=2=${newText}")
            (activity.mBind as ActivityRoutePunctuationSearchBinding).m.visibility = View.VISIBLE
        } else {
            GeoLogUtils.logDebug("输出输入时激活==${newText}")
            activity.selectCityAdapter = SelectMapCityAdapter(R.layout.item_automatic_planning_search_history_layout,null)
            (activity.mBind as ActivityRoutePunctuationSearchBinding).m.adapter=activity.selectCityAdapter
            activity.selectCityAdapter!!.notifyDataSetChanged()
            (activity.mBind as ActivityRoutePunctuationSearchBinding).m.visibility = View.GONE
            (activity.mBind as ActivityRoutePunctuationSearchBinding).l.visibility = View.VISIBLE
        }
        return true
    }
}
