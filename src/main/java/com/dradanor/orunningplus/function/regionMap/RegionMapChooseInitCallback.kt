/*
 * Handles two asynchronous results for the region-picking screen, with the kind set at
 * construction deciding which one. Geocode results are turned into name/lat/lon maps, wrapped in a
 * new SelectMapCityAdapter and shown in the search list, whose clicks go to
 * RegionMapChooseCallbacks.onItemClick. A passed location-settings check starts location updates
 * through the activity's fused client.
 */
package com.dradanor.orunningplus.function.regionMap

import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GeocodeResponse
import com.dradanor.orunningplus.function.trajectory.SelectMapCityAdapter
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.util.HashMap

/**
 * kind 0: shows the geocode search results,
 * otherwise: starts location updates once the location service is connected.
 */
class RegionMapChooseInitCallback(private val activity: RegionMapChooseActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val result = any as List<GeocodeResponse?>?
                com.jieli.component.utils.ComponentUtilsAliases.y("输出permissionsListonSuccess===", result)
                val mapList = java.util.ArrayList<HashMap<String, String?>>()
                // A null result shows nothing and leaves the current list as it is; a null element
                // throws on !!.
                if (result != null) {
                    for (i in result.indices) {
                        val map: HashMap<String, String?> = hashMapOf(
                            "name" to result[i]!!.display_name,
                            "lat" to result[i]!!.lat,
                            "lon" to result[i]!!.lon
                        )
                        mapList.add(map)
                    }
                    // The list is shown only while activity.pendingName is non-empty; otherwise
                    // the built maps are dropped.
                    if (!TextUtils.isEmpty(activity.pendingName)) {
                        activity.mBind.searchResultList.visibility = View.VISIBLE
                        GeoLogUtils.logDebug("sportTypesportType$mapList")
                        // A fresh adapter is created for every result set instead of the old one
                        // being updated.
                        activity.adapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, mapList)
                        activity.adapter!!.setOnItemClickListener(RegionMapChooseCallbacks(activity, 3))
                        activity.mBind.searchResultList.setAdapter(activity.adapter)
                        activity.adapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // The cast only checks the type; the response itself is not read.
                any as com.google.android.gms.location.LocationSettingsResponse?
                GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
                // Updates are delivered on the main looper, so locationCallback runs on the UI
                // thread.
                activity.fusedLocationClient.requestLocationUpdates(
                    activity.locationRequest,
                    activity.locationCallback,
                    Looper.getMainLooper()
                ) }
        }
    }
}
