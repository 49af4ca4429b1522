/*
 * Receives the GoogleMap once it is ready and wires it into whichever screen created the callback.
 * Each branch casts the activity to the screen type that matches kind, stores the map on it and
 * positions the camera; every branch except kind 2 also installs a camera-idle listener. A kind
 * that does not match the activity's real type throws ClassCastException on the cast. After the
 * cast, the private val activity is smart-cast, so each branch reads that screen's fields
 * directly.
 */
package com.dradanor.orunningplus.function.regionMap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningDetailedHistoryPointActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningMeasurementActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningMeasurementScaleRunnable
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

/** Map-ready callback shared by several map screens; [kind] selects the activity. */
class MapReadyCallback(private val activity: BaseActivity<*>, private val kind: Int) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        when (kind) {
            0 -> {
                activity as RegionMapChooseActivity
                activity.map = googleMap
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, activity.defaultZoom))
                // Camera idle events from this screen go to RegionMapChooseCallbacks.onCameraIdle,
                // which keeps the centre marker in place and checks the size of the selected
                // region.
                googleMap.setOnCameraIdleListener(RegionMapChooseCallbacks(activity, 2))
            }
            1 -> {
                activity as AutomaticPlanningActivity
                activity.map = googleMap
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.homeLatLng, 15.0f))
                googleMap.cameraPosition.target
                // The first argument differs per branch and is passed through unchanged, together
                // with the map and the activity.
                googleMap.setOnCameraIdleListener(com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener(22, googleMap, activity))
            }
            2 -> {
                activity as AutomaticPlanningDetailedHistoryPointActivity
                activity.map = googleMap
                // The track is drawn before the camera moves; activity.map was assigned just
                // above, so the ?. call on the next line reaches this same map.
                activity.drawTrackPolyline(googleMap, activity.planningBean?.latLngDataBean)
                activity.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, 15.0f))
                googleMap.cameraPosition.target
            }
            3 -> {
                activity as AutomaticPlanningMeasurementActivity
                activity.map = googleMap
                // first time the map is ready: place the start marker
                if (activity.currentMarker == null) {
                    activity.currentMarker =
                        googleMap.addMarker(MarkerOptions().apply {
                            position(activity.centerLatLng)
                            icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
                        })
                    activity.setStartMarker(activity.centerLatLng)
                    activity.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.centerLatLng, 15.0f))
                }
                googleMap.cameraPosition.target
                googleMap.setOnCameraIdleListener(com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener(24, googleMap, activity))
                // The scale runnable is posted with runOnUiThread, which runs it at once when this
                // callback is already on the main thread.
                activity.runOnUiThread(AutomaticPlanningMeasurementScaleRunnable(activity, 2))
            }
            4 -> {
                activity as AutomaticPlanningSearchFirstActivity
                activity.googleMap = googleMap
                // Only when no location marker exists does it show the default position, centre on
                // it and take it as endLatLng, so a later onMapReady does not overwrite a point
                // that is already set.
                if (activity.locationMarker == null){
                    activity.showMyLocation(activity.defaultLatLng)
                    activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, 15.0f))
                    activity.endLatLng = activity.defaultLatLng
                }
                googleMap.cameraPosition.target
                googleMap.setOnCameraIdleListener(com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener(26, googleMap, activity))
            }
            else -> {
                // Every kind outside 0 to 4 lands here, so the activity must be a
                // TrajectoryManualPlanningActivity.
                activity as TrajectoryManualPlanningActivity
                activity.map = googleMap
                GeoLogUtils.logDebug("输出onMapReady")
                googleMap.cameraPosition.target
                googleMap.setOnCameraIdleListener(com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener(28, googleMap, activity))
            }
        }
    }
}
