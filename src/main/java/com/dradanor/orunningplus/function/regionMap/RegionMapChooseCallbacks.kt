/*
 * Implements the location, camera, failure, search-result and runnable callbacks of the
 * region-picking map screen, and all of them read and write fields of the same activity. A
 * finished location task moves defaultLatLng to the device position and animates the camera there;
 * a click on a search result does the same with that result's coordinates. Every camera idle event
 * moves the centre marker and measures the distance between the two corners from getMapCorners,
 * zooming the camera when that distance falls outside the allowed range. The isSyncing flag is
 * shared with the activity so that the idle event caused by that zoom is skipped.
 */
package com.dradanor.orunningplus.function.regionMap

import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes
import java.util.HashMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Location, camera, search-result and failure listeners of [RegionMapChooseActivity];
 * [kind] only selects the runnable posted in [run].
 */
@SuppressLint("MissingPermission", "SetTextI18n")
class RegionMapChooseCallbacks(private val activity: RegionMapChooseActivity, private val kind: Int) :
    ActivityCallback, GoogleMap.OnCameraIdleListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnCompleteListener<Location>, OnFailureListener {

    @SuppressLint("SetTextI18n")
    override fun onComplete(task: Task<Location>) {
        // On failure, or when the task yields no location, defaultLatLng keeps its previous value,
        // but the camera is still animated to it; currentLocation is overwritten even with null.
        if (task.isSuccessful) {
            GeoLogUtils.logDebug("task.result   ${task.result}")
            val location = task.result
            activity.currentLocation = location
            if (location != null) {
                // The device fix is converted with wgsToGcj before it becomes the default
                // position.
                val locationGcj = GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                activity.defaultLatLng = LatLng(locationGcj.latitude, locationGcj.longitude)
            }
        }
        activity.map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                activity.defaultLatLng,
                activity.defaultZoom
            )
        )
    }

    override fun onCameraIdle() {
        val createCenter = activity.map!!.cameraPosition.target
        val marker = activity.mapHelper
        // The marker is created on the first idle event only and moved on later ones.
        if (marker == null) {
            activity.mapHelper = activity.map?.addMarker(
                MarkerOptions().apply {
                    position(createCenter)
                    draggable(false)
                    icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_locate_cyc))
                }
            )
        } else {
            marker.position = createCenter
        }
        val pendingMapInfo = activity.getMapCorners()
        val startPoint = pendingMapInfo[0]
        val endPoint = pendingMapInfo[1]
        // haversine distance between the two corners, in kilometres
        val startLat = Math.toRadians(startPoint.latitude)
        val startLng = Math.toRadians(startPoint.longitude)
        val endLat = Math.toRadians(endPoint.latitude)
        val deltaLng = Math.toRadians(endPoint.longitude) - startLng
        val sinLat = Math.pow(Math.sin((endLat - startLat) / 2), 2.0)
        val cosProduct = Math.cos(endLat) * Math.cos(startLat)
        val haversine = Math.pow(Math.sin(deltaLng / 2), 2.0) * cosProduct + sinLat
        // atan2 gives half the central angle, which is multiplied by 2 and by the radius 6.371E06
        // m, then divided by 1000; for example, corners 0.1° of latitude apart on one meridian
        // give 0.0017453 rad, about 11.12 km.
        val calculateDistance =
            (Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 2 * 6.371E06 / 1000.0f).toFloat()
        val formatNumber = CommonUtils.formatNumber(calculateDistance, "0.0")
        // An idle event right after the zoomTo below only clears isSyncing and returns, so the
        // camera move made by this method is not measured again.
        if (activity.isSyncing) {
            activity.isSyncing = false
            return
        } else {
            val currentZoom = activity.map?.cameraPosition?.zoom
            GeoLogUtils.logDebug("distance" + "maxDistance=" + formatNumber + "  " + activity.spanFactor + "  " + activity.mapPadding + " " + currentZoom)
            val distance = formatNumber.toFloat()
            // The span is accepted when spanFactor ≤ distance ≤ mapPadding; outside that range,
            // the tip text gets spanFactor in place of %s and mapPadding in place of %p.
            if (!(activity.spanFactor <= distance && distance <= activity.mapPadding)) {
                activity.mBind.rangeTipText.text = ShareUtils.getAppString(StringRes.offline_map_range).replace("%s", ""+activity.spanFactor).replace("%p", ""+activity.mapPadding)
                if (formatNumber.toFloat() < activity.spanFactor) {
                    activity.mBind.distanceText.text = activity.spanFactor.toString() + ShareUtils.getAppString(StringRes.kmdistanceunit)
                    activity.mBind.secondDistanceText.text = activity.spanFactor.toString() + ShareUtils.getAppString(StringRes.kmdistanceunit)
                    // Zooming out one level widens the visible span and fires another idle event,
                    // so the check runs again on the wider area.
                    activity.map?.moveCamera(CameraUpdateFactory.zoomOut())
                } else if (formatNumber.toFloat() > 50.0f) {
                    activity.mBind.distanceText.setText("50" + ShareUtils.getAppString(StringRes.kmdistanceunit))
                    activity.mBind.secondDistanceText.setText("50" + ShareUtils.getAppString(StringRes.kmdistanceunit))
                    // Above 50 the camera jumps to a fixed zoom, and isSyncing is set so that the
                    // idle event from this move is skipped.
                    activity.map?.moveCamera(CameraUpdateFactory.zoomTo(9.489899f))
                    activity.isSyncing = true
                }
            } else {
                activity.mBind.distanceText.text = formatNumber + com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.appContext, StringRes.kmdistanceunit, "getString(...)")
                activity.mBind.secondDistanceText.text = formatNumber + com.veepoo.protocol.OneLineHelpers.f(StringRes.kmdistanceunit, "getString(...)")
            }
            return
        }
    }

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            GeoLogUtils.logError("Location settings are not satisfied, but this can be fixed ")
            try {
                // The result of the resolution dialog comes back to the activity's
                // onActivityResult with request code 1.
                e.startResolutionForResult(activity, 1)
            } catch (sendEx: IntentSender.SendIntentException) {
                GeoLogUtils.logError("sendEx  $sendEx")
            }
        } else {
            GeoLogUtils.logError("Location settings check failed: $e")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val sportType = adapter.getItem(position) as HashMap<String, String?>
        GeoLogUtils.logDebug("sportTypesportType$sportType")
        if (sportType["lat"] != null && sportType["lon"] != null) {
            val latLng = LatLng(sportType["lat"]!!.toDouble(), sportType["lon"]!!.toDouble())
            activity.defaultLatLng = latLng
            activity.map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    activity.defaultZoom
                )
            )
            // The result list is hidden and the query is cleared without being submitted, since
            // the second argument is false.
            activity.mBind.searchResultList.visibility = View.GONE
            activity.mBind.searchView.setQuery("", false)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                activity.runOnUiThread(RegionMapChooseRunnable(activity, 3))
            }
            else -> {
                activity.runOnUiThread(RegionMapChooseRunnable(activity, 1))
            }
        }
    }
}
