/*
 * Drives the route search screen from each change to the SearchView text. Every change stores the
 * text in activity.cityName and resets searchType to 0. Empty text, or text equal to
 * startLocationName, installs an empty adapter and shows the default layout. Any other text calls
 * searchTrimmedQuery and shows the results list.
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.weather.MainThreadTask

class RouteSearchQueryListener(private val activity: AutomaticPlanningRoutePunctuationSearchActivity) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        GeoLogUtils.logDebug("输出query￥query$query")
        // Returning false lets the SearchView carry out its default submit action.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.cityName = newText
        activity.searchType = 0
        GeoLogUtils.logDebug("输出输入时激活==$newText latlngStartName=${activity.startLocationName}  ++${newText == activity.startLocationName}")
        // TextUtils.isEmpty treats null as empty, so newText is known to be non-null in the else
        // branch.
        if (TextUtils.isEmpty(newText) || newText == activity.startLocationName) {
            GeoLogUtils.logDebug("输出输入时激活==$newText")
            activity.selectCityAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, null)
            activity.mBind.rvSearch.adapter = activity.selectCityAdapter
            activity.selectCityAdapter!!.notifyDataSetChanged()
            activity.mBind.rvSearch.visibility = View.GONE
            activity.mBind.layoutDefault.visibility = View.VISIBLE
            if (newText == activity.startLocationName) {
                // After 1.5 seconds, a MainThreadTask built from lastLatLng, the activity and 1 is
                // posted on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(MainThreadTask(activity.lastLatLng, activity, 1), 1500L)
            }
        } else {
            activity.mBind.layoutDefault.visibility = View.GONE
            activity.searchTrimmedQuery(newText!!)
            GeoLogUtils.logDebug("输出输入时激活=2=$newText")
            activity.mBind.rvSearch.visibility = View.VISIBLE
        }
        // Returning true marks every text change as handled by this listener.
        return true
    }
}
