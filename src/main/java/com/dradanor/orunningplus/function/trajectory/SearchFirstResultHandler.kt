/*
 * Serves five callbacks of the search-first activity through one Function1, picked by the kind
 * fixed at construction. Kinds 0 to 2 add equality filters built from the activity's endName, and
 * endDetailName for kind 2, to Realm queries. Kind 3 turns a reverse geocode response into the
 * start address text and the start names. Any other kind takes a route Feature, closes the loading
 * dialog and launches a coroutine on the activity.
 */
package com.dradanor.orunningplus.function.trajectory

import app.debug.BleLogHelper
import app.format.CommonUtils
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import io.realm.RealmQuery
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one kind, so the caller must pass the argument type that kind casts
 * to, or the cast throws ClassCastException.
 */
class  SearchFirstResultHandler(
    val activity: AutomaticPlanningSearchFirstActivityHms,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val query = p1 as RealmQuery<GpsAutomaticPlanningRecordBean>
                AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                // Matches saved records whose collectionRecordName equals the current endName.
                query.equalTo("collectionRecordName", activity.endName)
                Unit
            }
            1 -> {
                val query = p1 as RealmQuery<GpsAutomaticPlanningHistorySearchBean>
                AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                // Matches history searches by historySearchFamilyName against endName alone.
                query.equalTo("historySearchFamilyName", activity.endName)
                Unit
            }
            2 -> {
                val query = p1 as RealmQuery<GpsAutomaticPlanningHistorySearchBean>
                AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                query.equalTo("historySearchCompanyName", activity.endName)
                // Both equalTo calls combine as AND, so a history entry matches only when its
                // company name and detail name both equal the activity's values.
                query.equalTo("historySearchCompanyDetailName", activity.endDetailName)
                Unit
            }
            3 -> {
                val response = p1 as ReverseGeocodeResponse?
                AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                LogTags.TAG
                GeoLogUtils.logDebug("输出permissionsListonSuccess====" + response)
                // A null response gives a null fullName and a null address, so nothing on the
                // activity changes.
                val fullName = response?.display_name
                // The address must be non-null before the full display name is written to
                // currentLocationName and the start address field.
                response?.address.let { address ->
                    if (address != null) {
                        activity.currentLocationName = fullName
                        activity.mBind.etStartAddresss.setText(fullName)
                        GeoLogUtils.logDebug("etStartAddresssaddress==" + fullName)
                    }
                    // A non-empty city_district is used as it is. Otherwise the city is stored
                    // when city and county are set, or the county when only it is set. When
                    // city_district and county are both empty, defaultLocationName and startName
                    // keep their previous values.
                    if (address != null) {
                        if (address.city_district.length > 0) {
                            val city = address.city_district
                            activity.defaultLocationName = city
                            activity.startName = city
                            BleLogHelper.log("etStartAddresssaddress==", city)
                        } else if (address.city.length > 0 && address.county.length > 0) {
                            // This branch runs only when city_district is empty, so concat gets an
                            // empty first part. For example, city_district "", city "A" and county
                            // "B" pass the first test as false and this one as true. The county
                            // value here is only logged, and the same concat result goes to both
                            // names.
                            val county =
                                CommonUtils.concat(address.city_district, address.city)
                            activity.defaultLocationName = CommonUtils.concat(
                                address.city_district,
                                address.city
                            )
                            activity.startName = CommonUtils.concat(
                                address.city_district,
                                address.city
                            )
                            BleLogHelper.log("etStartAddresssaddress==", county)
                        } else if (address.county.length > 0) {
                            val county = address.county
                            activity.defaultLocationName = county
                            activity.startName = county
                            BleLogHelper.log("etStartAddresssaddress==", county)
                        }
                    }
                }
                Unit
            }
            else -> {
                val data = p1 as Feature
                AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                LogTags.TAG
                GeoLogUtils.logDebug("请求轨迹成功！！" + data)
                try {
                    // The dialog is closed before the route coroutine starts, and only when it is
                    // showing.
                    if (activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss()
                    }
                    // launch returns at once. An exception thrown inside the coroutine is not
                    // caught by this try block.
                    activity.launch(block = DrawRouteLambda(data, activity))
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss()
                    }
                }
                Unit
            }
        }
    }

}
