/*
 * Handles location search results for the route search screen, and index decides how the result is
 * read. Index 0 takes a list of forward geocode results and index 1 takes one reverse geocode
 * result. Both turn the hits into rows keyed name, lat and lon and install a new
 * SelectMapCityAdapter on the result list. When the activity's last query text is empty, both show
 * the empty view instead. Any other index treats the argument as a Realm query and adds an
 * equality condition on activity.query to it. Rows carry a click listener tagged with the same
 * index, so the click side can tell forward results from reverse ones.
 */
package com.dradanor.orunningplus.function.trajectory

import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GeocodeResponse
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import io.realm.RealmQuery

/**
 * index is fixed at construction and decides which cast is applied to the argument. An argument of
 * the wrong type for that index fails at the cast.
 */
class RouteSearchCallback(val activity: AutomaticPlanningRoutePunctuationSearchActivityHms, val index: Int) : Function1<Any?, Unit> {

    override fun invoke(geoResult: Any?) {
        when (index) {
            0 -> {
                // Null is allowed here: a null list skips the whole let block, so the adapter and
                // the views keep their previous state.
                val list = geoResult as List<GeocodeResponse>?
                com.jieli.component.utils.ComponentUtilsAliases.y("输出permissionsListonSuccess===", list)
                val data: ArrayList<HashMap<String, String?>> = ArrayList()
                list?.let {
                    // Each result becomes one row, and its fields are copied as returned, so a
                    // null name or coordinate reaches the adapter as null.
                    for (i in 0 until list.size) {
                        val item: HashMap<String, String?> = HashMap<String, String?>()
                        item["name"] = list[i].getDisplay_name()
                        item["lat"] = list[i].getLat()
                        item["lon"] = list[i].getLon()
                        data.add(item)
                    }
                    // When lastQueryText is null or empty, the results that arrived are dropped:
                    // an adapter with null data replaces the old one, and the empty view is shown
                    // in place of the list.
                    if (TextUtils.isEmpty(activity.lastQueryText) || activity.lastQueryText == "") {
                        GeoLogUtils.logDebug("是listString2listString22 \n" + activity.lastQueryText)
                        activity.run {
                            val selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, null)
                            activity.selectAdapter = selectAdapter
                            activity.getMBind().rvSearchResult.adapter = selectAdapter
                            activity.selectAdapter!!.notifyDataSetChanged()
                            activity.getMBind().emptyView.visibility = View.VISIBLE
                            activity.getMBind().rvSearchResult.visibility = View.GONE
                        }
                    } else {
                        activity.run {
                            activity.getMBind().emptyView.visibility = View.GONE
                            activity.getMBind().rvSearchResult.visibility = View.VISIBLE
                        }
                        GeoLogUtils.logDebug("sportTypesportType${data}")
                        activity.run {
                            val selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, data)
                            // Listener tag 0 marks these rows as coming from forward search.
                            selectAdapter.setOnItemClickListener(AutomaticPlanningSearchItemClickListener(activity, 0))
                            activity.selectAdapter = selectAdapter
                            activity.getMBind().rvSearchResult.adapter = selectAdapter
                            selectAdapter.notifyDataSetChanged()
                        }

                    }
                }


            }

            1 -> {
                val geoResult = geoResult as ReverseGeocodeResponse?
                GeoLogUtils.logDebug("输出permissionsListonSuccess====$geoResult")
                // When the result is null, both values are null, so nothing below changes the
                // screen.
                val display_name = geoResult?.getDisplay_name()
                val address = geoResult?.getAddress()
                if (address != null) {
                    BleLogHelper.err("etStartAddresssaddress==", display_name)
                }

                // A reverse lookup gives a single row, built from display_name and the result's
                // coordinates, and then follows the same empty-query rule as case 0.
                geoResult?.let {
                    val data: ArrayList<HashMap<String, String?>> = ArrayList()
                    val item: HashMap<String, String?> = HashMap<String, String?>()
                    item["name"] = display_name
                    item["lat"] = geoResult.getLat()
                    item["lon"] = geoResult.getLon()
                    data.add(item)
                    if (TextUtils.isEmpty(activity.lastQueryText) || activity.lastQueryText == "") {
                        GeoLogUtils.logDebug("是listString2listString22 \n" + activity.lastQueryText)
                        activity.run {
                            val selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, null)
                            activity.selectAdapter = selectAdapter
                            activity.getMBind().rvSearchResult.adapter = selectAdapter
                            activity.selectAdapter!!.notifyDataSetChanged()
                            activity.getMBind().emptyView.visibility = View.VISIBLE
                            activity.getMBind().rvSearchResult.visibility = View.GONE
                        }
                    } else {
                        activity.run {
                            activity.getMBind().emptyView.visibility = View.GONE
                            activity.getMBind().rvSearchResult.visibility = View.VISIBLE
                        }
                        GeoLogUtils.logDebug("sportTypesportType${data}")
                        activity.run {
                            val selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, data)
                            // Listener tag 1 marks these rows as coming from a reverse lookup.
                            selectAdapter.setOnItemClickListener(AutomaticPlanningSearchItemClickListener(activity, 1))
                            activity.selectAdapter = selectAdapter
                            activity.getMBind().rvSearchResult.adapter = selectAdapter
                            selectAdapter.notifyDataSetChanged()
                        }

                    }

                }

                // This block only logs and changes no state; the first field that is not empty
                // decides which branch runs.
                when (address) {
                    null -> {

                    }

                    else -> {
                        when {
                            address.city_district.isNotEmpty() -> {
                                val detailed = address.city_district
                                BleLogHelper.err("etStartAddresssaddress==", detailed)
                            }

                            // This branch is reached only when city_district is empty, so the
                            // joined string is just city: with city_district "" and city "X", it
                            // logs "X".
                            address.city.isNotEmpty() && address.county.isNotEmpty() -> {
                                val detailed = "${address.city_district}${address.city}"
                                BleLogHelper.err("etStartAddresssaddress==", detailed)
                            }

                            // This branch is reached only when city_district and city are both
                            // empty, so it logs an empty string. When all three fields are empty,
                            // nothing is logged.
                            address.county.isNotEmpty() -> {
                                val detailed = "${address.city_district}${address.city}"
                                BleLogHelper.err("etStartAddresssaddress==", detailed)
                            }
                        }
                    }
                }

            }

            else -> {
                // Any other index, including negative ones, expects a Realm query; the filter on
                // historySearchNameDetailName is added to the query object passed in.
                val realmQuery = geoResult as RealmQuery<*>
                realmQuery.equalTo("historySearchNameDetailName", activity.query)
            }
        }
    }
}
