/*
 * Handles taps on the rows of the route point search screen. It reads the tapped row in the shape
 * that kind expects and hands its place back to the activity. Map rows, kinds 0 and 1, give a name
 * and lat/lon strings to returnSelectedLocation. History and favorite rows, kind 2 and any other
 * kind, are posted on the EventBus as an EventMessage, and the screen then finishes. Every branch
 * logs the row it read before acting on it.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningStartEndSearchBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import app.reminder.ViewHelper
import event.EventMessage

/**
 * kind decides how the tapped row is read. 0 and 1 expect a HashMap row, 2 expects a
 * GpsAutomaticPlanningHistorySearchBean, and any other value expects a
 * GpsAutomaticPlanningRecordBean.
 */
class RoutePunctuationSearchItemClickListener(
    val activity: AutomaticPlanningRoutePunctuationSearchActivity,
    val kind: Int
) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

        /**
         * adapter must not be null for any kind, because each branch calls adapter!! before it
         * reads the row at position.
         */
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        ) {
            when (kind) {
                0 -> {
                    AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                    // The row is cast to a HashMap, so a row of any other type throws
                    // ClassCastException here.
                    val item = ViewHelper.getAdapterItem(
                        adapter!!,
                        position,
                        "null cannot be cast to non-null type java.util.HashMap<kotlin.String, kotlin.String?>"
                    ) as HashMap<String?, String?>
                    LogTags.TAG
                    GeoLogUtils.logDebug("sportTypesportType" + item)
                    val name = item["name"]
                    // lat and lon must be present in the row, because a missing key throws here. A
                    // missing name is passed on as null.
                    val lat = item["lat"]!!
                    val lon = item["lon"]!!
                    // Kind 0 only returns the location and leaves the screen open. Kind 1 also
                    // posts an event and finishes.
                    activity.returnSelectedLocation(name, lat, lon)
                }
                1 -> {
                    AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                    // Kind 1 reads the row the same way as kind 0, with the same rules for name,
                    // lat and lon.
                    val mapRecord = ViewHelper.getAdapterItem(
                        adapter!!,
                        position,
                        "null cannot be cast to non-null type java.util.HashMap<kotlin.String, kotlin.String?>"
                    ) as HashMap<String?, String?>
                    LogTags.TAG
                    GeoLogUtils.logDebug("sportTypesportType" + mapRecord)
                    val name = mapRecord["name"]
                    val lat = mapRecord["lat"]!!
                    val lon = mapRecord["lon"]!!
                    activity.returnSelectedLocation(name, lat, lon)
                    // 定义要发送的消息
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                        // The event is posted only after returnSelectedLocation has run, and only
                        // its action field is set.
                        this.action = "end_type_gps_count_my_location"
                    })
                    activity.finish()
                }
                2 -> {
                    AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                    // The cast throws ClassCastException if the row is not a
                    // GpsAutomaticPlanningHistorySearchBean.
                    val historyBean = ViewHelper.getAdapterItem(
                        adapter!!,
                        position,
                        "null cannot be cast to non-null type com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean"
                    ) as GpsAutomaticPlanningHistorySearchBean
                    LogTags.TAG
                    GeoLogUtils.logDebug("sportTypesportType" + historyBean)
                    // The posted bean joins the screen's current state (lastLatLng and both query
                    // texts) with the tapped history entry's position and its two names.
                    app.callbacks.EventBus.getDefault().post(
                        EventMessage(
                            "end_type_gps_count_search2",
                            GpsAutomaticPlanningStartEndSearchBean(
                                activity.lastLatLng,
                                activity.startQueryText, activity.lastQueryText,
                                historyBean.latLng.let { latLngList ->
                                    if (latLngList != null && latLngList.size >= 2) {
                                        // Only the first two list entries are read, as latitude
                                        // and then longitude. For example, [31.2, 121.5, 9.0]
                                        // gives LatLng(31.2, 121.5), while a shorter list, a null
                                        // list or a null in either slot gives null.
                                        val latitude = latLngList[0]
                                        val longitude = latLngList[1]
                                        if (latitude != null && longitude != null) {
                                            LatLng(latitude, longitude)
                                        } else null
                                    } else null
                                },
                                historyBean.historySearchName,
                                historyBean.historySearchNameDetailName
                            )
                        )
                    )
                    // finish is called only after the event has been posted.
                    activity.finish()
                }
                else -> {
                    AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                    // The cast throws ClassCastException if the row is not a
                    // GpsAutomaticPlanningRecordBean.
                    val recordBean = ViewHelper.getAdapterItem(
                        adapter!!,
                        position,
                        "null cannot be cast to non-null type com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean"
                    ) as GpsAutomaticPlanningRecordBean
                    LogTags.TAG
                    GeoLogUtils.logDebug("sportTypesportType" + recordBean)
                    // A favorite is posted as the whole record bean rather than split into fields.
                    app.callbacks.EventBus.getDefault().post(
                        EventMessage(
                            "end_type_gps_count_favorite",
                            recordBean
                        )
                    )
                    // As with kind 2, the screen closes only after the favorite event has been
                    // posted.
                    activity.finish()
                }
            }
        }
}
