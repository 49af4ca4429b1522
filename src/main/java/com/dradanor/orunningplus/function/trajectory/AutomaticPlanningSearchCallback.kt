/*
 * Routes one callback by its kind to the right handler, and each handler writes into the shared
 * search activity. Kind 0 takes a reverse-geocode reply and fills the start address and place
 * names. Kinds 1 to 3 add match conditions to a Realm query, using the activity's endName and, for
 * kind 2, endDetailName. Any other kind treats the data as a route Feature, closes the loading
 * dialog and draws the route.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.format.CommonUtils
import io.realm.RealmQuery
import kotlinx.coroutines.launch
import logging.logE

class AutomaticPlanningSearchCallback(
    val activity: AutomaticPlanningSearchFirstActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The cast depends on kind, so data of the wrong type throws a ClassCastException. Only kind 0
     * accepts null; kinds 1 to 3 and the Feature branch cast to non-null types.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                onReverseGeocode(data as ReverseGeocodeResponse?)
            }
            1 -> {
                deleteCollectionRecord(data as RealmQuery<*>)
            }
            2 -> {
                deleteCompanyHistory(data as RealmQuery<*>)
            }
            3 -> {
                deleteFamilyHistory(data as RealmQuery<*>)
            }
            else -> {
                onRouteFeature(data as Feature)
            }
        }
    }

    private fun onReverseGeocode(data: ReverseGeocodeResponse?) {
        GeoLogUtils.logDebug("输出permissionsListonSuccess====$data")
        val displayName = data?.display_name
        val address = data?.address
        // If the response or its address is null, nothing on the activity changes, including the
        // display name.
        if (address != null) {
            activity.startDisplayName = displayName
            activity.getMBind().etStartAddresss.setText(displayName)
            GeoLogUtils.logDebug("etStartAddresssaddress==$displayName")
        }
        address?.let {
            // The first match wins. A non-empty city_district is used as it is. Otherwise, when
            // both city and county are set, the name is CommonUtils.concat of the empty
            // city_district and city. Otherwise county is used. With city "A" and an empty county,
            // no branch matches and the old names stay.
            if (it.city_district.isNotEmpty()) {
                activity.myLocationName = it.city_district
                activity.startName = it.city_district
                logE("etStartAddresssaddress==", it.city_district)
            } else if (it.city.isNotEmpty() && it.county.isNotEmpty()) {
                activity.myLocationName = CommonUtils.concat(it.city_district, it.city)
                activity.startName = CommonUtils.concat(it.city_district, it.city)
                logE("etStartAddresssaddress==", activity.myLocationName)
            } else if (it.county.isNotEmpty()) {
                activity.myLocationName = it.county
                activity.startName = it.county
                logE("etStartAddresssaddress==", activity.myLocationName)
            }
        }
    }

    /**
     * Narrows the query that was passed in and returns nothing, so the caller keeps using that
     * same query object.
     */
    private fun deleteFamilyHistory(data: RealmQuery<*>) {
        data.equalTo("historySearchFamilyName", activity.endName)
    }

    private fun deleteCompanyHistory(data: RealmQuery<*>) {
        // Two equalTo calls on one RealmQuery combine with AND, so both the name and the detail
        // name must match.
        data.equalTo("historySearchCompanyName", activity.endName)
        data.equalTo("historySearchCompanyDetailName", activity.endDetailName)
    }

    private fun deleteCollectionRecord(data: RealmQuery<*>) {
        data.equalTo("collectionRecordName", activity.endName)
    }

    /**
     * 处理响应
     */
    private fun onRouteFeature(data: Feature) {
        GeoLogUtils.logDebug("请求轨迹成功！！$data")
        try {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss()
            }
            // The dialog is closed before drawing starts. The catch only sees errors from closing
            // the dialog or starting the coroutine, not errors thrown later inside
            // drawFeatureRoute.
            activity.launch { activity.drawFeatureRoute(data) }
        } catch (e: Exception) {
            e.printStackTrace()
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss()
            }
        }
    }
}
