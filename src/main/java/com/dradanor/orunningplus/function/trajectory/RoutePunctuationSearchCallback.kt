/*
 * Receives results for the route-point search screen as a plain (Any?) -> Unit callback, with
 * action telling how to read the result: 0 a list of GeocodeResponse, 1 one
 * ReverseGeocodeResponse, any other value a RealmQuery to narrow. Geocode results become maps with
 * "name", "lat" and "lon" keys, handed to a new SelectMapCityAdapter on the activity's
 * recyclerView. Whether the list or the empty layout shows depends on activity.cityName, not on
 * how many results came back. The item click listener gets the same action code, so taps can tell
 * the two sources apart.
 */
package com.dradanor.orunningplus.function.trajectory

import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GeocodeResponse
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import format.TextJoiner
import io.realm.RealmQuery
import java.util.Objects

class RoutePunctuationSearchCallback(val activity: AutomaticPlanningRoutePunctuationSearchActivity, private val action: Int) : (Any?) -> Unit {


    override fun invoke(result: Any?) {
        val activity = activity
        when (action) {
            0 -> {
                // A null result skips everything below, leaving the current list and views as they
                // were; the cast is unchecked, so a wrong element type only fails when an element
                // is read.
                val listString22 = result as List<GeocodeResponse?>?
                GeoLogUtils.logDebug("输出permissionsListonSuccess===$listString22")
                val list = ArrayList<HashMap<String, String?>>()

                if (listString22 != null) {
                    for (i in listString22.indices) {
                        val hashMap = HashMap<String, String?>()
                        // Every element must be non-null; a null entry throws at its !!.
                        hashMap["name"] = listString22[i]!!.display_name
                        hashMap["lat"] = listString22[i]!!.lat
                        hashMap["lon"] = listString22[i]!!.lon
                        list.add(hashMap)
                    }

                    // A null or empty cityName hides the results even when the search returned
                    // entries, showing the empty layout with an adapter holding no data.
                    if (!TextUtils.isEmpty(activity.cityName) && activity.cityName != "") {
                        activity.mBind.emptyLayout.setVisibility(View.GONE)
                        activity.mBind.recyclerView.setVisibility(View.VISIBLE)
                        GeoLogUtils.logDebug("sportTypesportType$list")
                        activity.selectCityAdapter =
                            SelectMapCityAdapter(
                                LayoutIds.item_automatic_planning_search_layout,
                                list
                            )
                        activity.selectCityAdapter!!.setOnItemClickListener(
                            RoutePunctuationSearchItemClickListener(activity, 0)
                        )

                        // A new adapter is built and attached on every callback, so results
                        // replace the previous list rather than add to it.
                        activity.mBind.recyclerView.setAdapter(activity.selectCityAdapter)
                        activity.selectCityAdapter!!.notifyDataSetChanged()
                    } else {
                        GeoLogUtils.logDebug("是listString2listString22 \n" + activity.cityName)
                        // The adapter gets null data so the recycler holds no rows while the empty
                        // layout is shown.
                        activity.selectCityAdapter = SelectMapCityAdapter(
                            LayoutIds.item_automatic_planning_search_layout, null
                        )
                        activity.mBind.recyclerView.setAdapter(activity.selectCityAdapter)
                        Objects.requireNonNull(activity.selectCityAdapter)!!.notifyDataSetChanged()
                        activity.mBind.emptyLayout.setVisibility(View.VISIBLE)
                        activity.mBind.recyclerView.setVisibility(View.GONE)
                    }
                }
            }

            1 -> {
                // Reverse geocoding yields one place, so the list below holds at most one map,
                // built from display_name, lat and lon.
                val listString1: ReverseGeocodeResponse? = result as ReverseGeocodeResponse?
                GeoLogUtils.logDebug("输出permissionsListonSuccess====$listString1")
                val name = listString1?.display_name
                val address = listString1?.address
                // Address fields are only logged in this branch; none of them is written to the
                // views.
                if (address != null) {
                    BleLogHelper.logTwoStrings("etStartAddresssaddress==", name)
                }
                if (listString1 != null) {
                    val list = ArrayList<HashMap<String, String?>>()
                    val hashMap = HashMap<String, String?>()
                    hashMap["name"] = name
                    hashMap["lat"] = listString1.lat
                    hashMap["lon"] = listString1.lon
                    list.add(hashMap)
                    if (!TextUtils.isEmpty(activity.cityName) && activity.cityName != "") {
                        activity.mBind.emptyLayout.setVisibility(View.GONE)
                        activity.mBind.recyclerView.setVisibility(View.VISIBLE)
                        GeoLogUtils.logDebug("sportTypesportType$list")
                        activity.selectCityAdapter = SelectMapCityAdapter(
                            LayoutIds.item_automatic_planning_search_layout, list
                        )
                        activity.selectCityAdapter!!.setOnItemClickListener(
                            RoutePunctuationSearchItemClickListener(activity, 1)
                        )

                        activity.mBind.recyclerView.setAdapter(activity.selectCityAdapter)
                        activity.selectCityAdapter!!.notifyDataSetChanged()
                    } else {
                        GeoLogUtils.logDebug("是listString2listString22 \n" + activity.cityName)
                        activity.selectCityAdapter = SelectMapCityAdapter(
                            LayoutIds.item_automatic_planning_search_layout, null
                        )
                        activity.mBind.recyclerView.setAdapter(activity.selectCityAdapter)
                        Objects.requireNonNull(activity.selectCityAdapter)!!.notifyDataSetChanged()
                        activity.mBind.emptyLayout.setVisibility(View.VISIBLE)
                        activity.mBind.recyclerView.setVisibility(View.GONE)
                    }
                }
                // These branches pick which address text is logged: a non-empty city_district
                // alone; otherwise, when city and county are both non-empty or county alone is,
                // city_district joined with city through TextJoiner.concat.
                if (address != null) {
                    if (address.city_district.length > 0) {
                        val city: String? = address.city_district
                        val address1: String? = address.city_district

                        BleLogHelper.logTwoStrings("etStartAddresssaddress==", address1)
                    } else if (address.city.length > 0 && address.county.length > 0) {
                        val address2 = address.city_district
                        val city: String? = address.city
                        val address = TextJoiner.concat(address2, city)
                        BleLogHelper.logTwoStrings("etStartAddresssaddress==", address)
                    } else if (address.county.length > 0) {
                        val address2 = address.city_district
                        val city: String? = address.city
                        val address = TextJoiner.concat(address2, city)
                        BleLogHelper.logTwoStrings("etStartAddresssaddress==", address)
                    }
                }
            }

            else -> {
                // The condition is added to the query the caller passed in, restricting it to
                // records whose historySearchNameDetailName equals activity.queryText; nothing is
                // returned.
                val query = result as RealmQuery<*>
                query.equalTo("historySearchNameDetailName", activity.queryText)
            }

        }
    }
}
