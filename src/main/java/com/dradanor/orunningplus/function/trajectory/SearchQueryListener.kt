/*
 * Drives the place-search list from a SearchView. Each text change is stored on the activity and
 * resets searchType to 0. Empty text, or text equal to the start name, clears and hides the
 * results and shows the tips; any other text calls activity.searchPlace and shows the list.
 * Submitting only logs and leaves the rest to the SearchView.
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import app.debug.BleLogHelper

class SearchQueryListener(private val activity: AutomaticPlanningRoutePunctuationSearchActivityHms) :
    SearchView.OnQueryTextListener {


    override fun onQueryTextSubmit(query: String?): Boolean {
        val TAG = LogTags.tag
        BleLogHelper.logTwoStrings("输出query￥query", query)
        // Returning false lets the SearchView carry out its default submit action.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        activity.lastQueryText = newText
        activity.searchType = 0
        val TAG = LogTags.tag
        GeoLogUtils.logDebug(
            "输出输入时激活==${newText}" +
                    " latlngStartName=${activity.startName}  ++${newText == activity.startName}"
        )
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(newText) || newText == activity.startName) {

            GeoLogUtils.logDebug("输出输入时激活==${newText}")

            // A new adapter with null data replaces the old one, which drops any earlier results
            // from the list.
            activity.selectAdapter =
                SelectMapCityAdapter(
                    LayoutIds.item_automatic_planning_search_layout, null
                )
            activity.mBind.mRv.adapter = activity.selectAdapter
            activity.selectAdapter!!.notifyDataSetChanged()

            activity.mBind.mRv.visibility = View.GONE
            activity.mBind.mTvTips.visibility = View.VISIBLE
            // When the field holds exactly the start name, the start point is dispatched with code
            // 0 after 1500 ms instead of being searched.
            if (newText == activity.startName) {
                val latLng = activity.startLatLng
                val pointAdderRunnable = DispatchRunnable(0, latLng, activity)
                // Each matching change creates its own Handler and post, so repeated matches queue
                // repeated runnables.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(pointAdderRunnable, 1500) // 延迟1500毫秒

            }

        } else {

            activity.mBind.mTvTips.visibility = View.GONE
            activity.searchPlace(newText)
            GeoLogUtils.logDebug("输出输入时激活=2=${newText}")
            activity.mBind.mRv.visibility = View.VISIBLE

        }

        // Returning true marks the change as handled by this listener.
        return true
    }

}
