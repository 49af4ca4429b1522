/*
 * Turns a tap on a row of the search screen's list into a place choice or a posted event, with the
 * constructor's kind deciding how the row is read. Kinds 0 and 1 read the row as a string map and
 * pass its name and coordinates to the activity's selectPlace. Kind 2 reads a history entry and
 * posts a start/end search bean, and any other kind posts a saved record unchanged. Every kind
 * except 0 finishes the activity after posting, so kind 0 leaves the screen open.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import app.callbacks.EventDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningStartEndSearchBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import app.reminder.ViewHelper
import app.map.track.TrackMapPresenter
import java.util.HashMap

/**
 * Only 0, 1 and 2 are matched; any other value, negatives included, takes the saved-record branch.
 */
class AutomaticPlanningSearchItemClickListener(
    private val activity: AutomaticPlanningRoutePunctuationSearchActivityHms,
    private val kind: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (kind) {
            0 -> {
                val activity = activity
                val hashMap = ViewHelper.getAdapterItem(
                    adapter,
                    position,
                    "null cannot be cast to non-null type java.util.HashMap<kotlin.String, kotlin.String?>"
                )
                hashMap as HashMap<String, String?>
                GeoLogUtils.logDebug("sportTypesportType$hashMap")
                // The cast above throws ClassCastException if the row holds another type. A
                // missing lat or lon key throws at the !! before selectPlace runs, while a missing
                // name simply passes null.
                activity.selectPlace(
                    hashMap["name"],
                    hashMap["lat"]!!,
                    hashMap["lon"]!!
                )
            }

            1 -> {
                val activity = activity
                val hashMap = ViewHelper.getAdapterItem(
                    adapter,
                    position,
                    "null cannot be cast to non-null type java.util.HashMap<kotlin.String, kotlin.String?>"
                )
                hashMap as HashMap<String, String?>
                GeoLogUtils.logDebug("sportTypesportType$hashMap")
                // Read the same way as kind 0, so a missing lat or lon throws before the event is
                // posted and the screen stays open.
                activity.selectPlace(
                    hashMap["name"],
                    hashMap["lat"]!!,
                    hashMap["lon"]!!
                )
                // Posted after selectPlace and before finish, so listeners see the picked
                // location already applied.
                EventDispatcher.getDefault()
                    .post(EventMessage().apply { type = "end_type_gps_count_my_location" })
                activity.finish()
            }

            2 -> {
                val activity2 = activity
                val historySearchBean = ViewHelper.getAdapterItem(
                    adapter,
                    position,
                    "null cannot be cast to non-null type com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean"
                )
                historySearchBean as GpsAutomaticPlanningHistorySearchBean
                GeoLogUtils.logDebug("sportTypesportType$historySearchBean")
                val eventBus = EventDispatcher.getDefault()
                // The start point and both query texts are taken from the activity as they stand
                // at click time, not from the history entry.
                val startLatLng = TrackMapPresenter.toGoogleLatLng(activity2.startLatLng)
                // The end point is only known when the history entry holds both latitude and longitude
                val historySearchLatLng = historySearchBean.latLng
                var endLatLng: LatLng? = null
                // For latLng [31.2, 121.5] the end becomes LatLng(31.2, 121.5), and elements past
                // the second are ignored. A one-element list or a null latitude leaves endLatLng
                // null, and the bean is still posted without an end point.
                if (historySearchLatLng != null && historySearchLatLng.size >= 2) {
                    val latitude = historySearchLatLng[0]
                    val longitude = historySearchLatLng[1]
                    if (latitude != null && longitude != null) {
                        endLatLng = LatLng(latitude, longitude)
                    }
                }
                // The bean travels as the payload of an event typed end_type_gps_count_search2,
                // and the finish below runs only after the post returns.
                eventBus
                    .post(
                        EventMessage(
                            "end_type_gps_count_search2",
                            GpsAutomaticPlanningStartEndSearchBean(
                                startLatLng,
                                activity2.startQuery, activity2.endQuery,
                                endLatLng, historySearchBean.historySearchName,
                                historySearchBean.historySearchNameDetailName
                            )
                        )
                    )
                activity2.finish()
            }

            else -> {
                val activity3 = activity
                val navCarModel = ViewHelper.getAdapterItem(
                    adapter,
                    position,
                    "null cannot be cast to non-null type com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean"
                )
                navCarModel as GpsAutomaticPlanningRecordBean
                GeoLogUtils.logDebug("sportTypesportType$navCarModel")
                // The clicked record is posted as the payload itself, with no fields copied out,
                // and then the screen closes.
                EventDispatcher.getDefault()
                    .post(EventMessage("end_type_gps_count_favorite", navCarModel))
                activity3.finish()
            }
        }
    }

}
