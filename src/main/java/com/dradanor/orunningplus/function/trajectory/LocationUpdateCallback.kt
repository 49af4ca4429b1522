/*
 * Routes fused location updates to one of five screens or presenters, chosen by mode. The mode
 * also fixes the runtime type that target is cast to, so a mismatched pair throws
 * ClassCastException. Modes 0 to 2 convert each fix with GeoLogUtils.wgsToGcj, store it on the
 * target and place a marker only the first time. Mode 3 adds up distance and saves each fix
 * through HealthRecordQuery, timing each point against the previous save. Any other mode drives
 * the live sport screen: the pace text, an animated marker, a growing polyline, and distance and
 * calories recomputed over every point received so far.
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.SystemClock
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import android.os.Handler

import animation.MarkerAnimationRunnable
import app.helpers.SharedHelpers
import app.map.track.SportMapPresenter

import java.util.Date
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dradanor.orunningplus.manager.HealthRecordQuery

/**
 * target is cast inside onLocationResult on each update, so its type is only checked when a result
 * arrives.
 */
class LocationUpdateCallback(
    val target: Any,
    val mode: Int
) : LocationCallback() {
    /**
     * Every location in a batch is handled in order, so in the marker modes only the first fix of
     * a batch creates a marker.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        when (mode) {
            // AutomaticPlanningActivity: locationCallback
            0 -> locationResult.locations.forEach { location ->
                GeoLogUtils.logDebug("it   $location  ")
                // Converted coordinates are used for display in modes 0, 1, 2 and the default
                // mode; mode 3 records the raw latitude and longitude instead.
                val cpt = GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                val latLng = LatLng(cpt.latitude, cpt.longitude)
                (target as AutomaticPlanningActivity).run {
                    homeLatLng = latLng
                    // The marker is created once; later fixes update homeLatLng only and leave the
                    // marker where it was first placed.
                    if (polylineBuilder == null) {
                        polylineBuilder = map?.addMarker(
                            MarkerOptions().apply {
                                flat(true)
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate_cyc))
                                anchor(0.5f, 0.5f)
                                position(homeLatLng)
                            }
                        )
                    }
                }
            }
            // AutomaticPlanningMeasurementActivity: locationCallback
            1 -> locationResult.locations.forEach { location ->
                GeoLogUtils.logDebug("it   $location  ")
                val cpt = GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                val latLng = LatLng(cpt.latitude, cpt.longitude)
                (target as AutomaticPlanningMeasurementActivity).run {
                    centerLatLng = latLng
                    // Once endMarker exists, later fixes only refresh centerLatLng. On the very
                    // first fix, the start marker, currentMarker, the camera move and endMarker
                    // are all set up in one pass.
                    if (endMarker == null) {
                        if (currentMarker == null) {
                            setStartMarker(centerLatLng)
                            currentMarker = map?.addMarker(
                                MarkerOptions().apply {
                                    position(centerLatLng)
                                    icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_starting))
                                }
                            )
                            // 首次移动地图至当前位置
                            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15f))
                        }
                        endMarker = map?.addMarker(
                            MarkerOptions().apply {
                                flat(true)
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate_cyc))
                                anchor(0.5f, 0.5f)
                                position(centerLatLng)
                            }
                        )
                    }
                }
            }
            // TrajectoryManualPlanningActivity: locationCallback
            2 -> locationResult.locations.forEach { location ->
                GeoLogUtils.logDebug("it   $location  ")
                val cpt = GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                val latLng = LatLng(cpt.latitude, cpt.longitude)
                (target as TrajectoryManualPlanningActivity).run {
                    homeLatLng = latLng
                    // The camera is moved only together with the first marker creation, so later
                    // fixes do not re-centre the map.
                    if (tailMarker == null) {
                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                        tailMarker = map?.addMarker(
                            MarkerOptions().apply {
                                flat(true)
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate_cyc))
                                anchor(0.5f, 0.5f)
                                position(homeLatLng)
                            }
                        )
                    }
                }
            }
            // SportMapPresenter: locationCallback
            3 -> (target as SportMapPresenter).run {
                // 没有有效的 sportId 时不记录轨迹点
                if (sportId <= 0) return
                // The return statements inside this inline forEach leave onLocationResult
                // entirely, so the rest of the batch is skipped too.
                locationResult.locations.forEach { location ->
                    lastPoint = LatLng(location.latitude, location.longitude)
                    // lastPoint is updated even with no GPS signal, but no distance is added and
                    // nothing is saved in that case.
                    if (gpsSignalLevel == 0) return
                    lastLocation?.let {
                        if (gpsSignalLevel != 0) {
                            // Distance runs from the previous saved fix to this one and adds up
                            // over the session; it is truncated to Int when saved.
                            totalDistance += DateUtils.getDistance(
                                it.longitude, it.latitude, location.longitude,
                                location.latitude
                            ).toFloat()
                            lastLocation = LatLng(location.latitude, location.longitude)
                            startDate = Date()
                            // The elapsed value is whole seconds since the previous save. For
                            // example, a startTime 3500 ms before startDate gives 3.
                            HealthRecordQuery.saveGpsPoint(
                                sportId,
                                location.latitude,
                                location.longitude,
                                location.altitude.toInt(),
                                totalDistance.toInt(),
                                null,
                                ((startDate!!.time - startTime) / 1000).toInt(),
                                startDate!!,
                            )
                            // 保存后更新起始时间
                            startTime = startDate!!.time
                        }
                    } ?: run {
                        // 首个定位点，记录起始时间
                        startTime = SharedHelpers.nowMillis()
                        // The first fix only sets the baseline position and time; no point is
                        // saved for it.
                        lastLocation = LatLng(location.latitude, location.longitude)
                    }
                    GeoLogUtils.logDebug("GPS locationCallback it   $location" + " totalDistance：" + totalDistance)
                }
            }
            // GpsSportActivity: locationCallback
            else -> (target as GpsSportActivity).run {
                locationResult.locations.forEach { location ->
                    GeoLogUtils.logDebug("it   $location  ")
                    //定位成功
                    if (location.speed > 0f) {
                        // Speed is multiplied by 3.6, which turns metres per second into
                        // kilometres per hour, and 3600 divided by that gives seconds per
                        // kilometre. For example, 2.5 m/s gives 9 km/h and a paceSample of 400.
                        // The speed > 0 check keeps the division away from zero.
                        currentSpeed = location.speed * 3.6f
                        paceSample = 3600 / currentSpeed
                        timeText = DateUtils.formatPace(paceSample)
                        (mBind as ActivityGpsSportBinding).includeSportData.tvPace.text = timeText
                        // Refreshes display item 4 with the same pace text and the current
                        // distance unit name.
                        updateDisplayItem(
                            4,
                            timeText,
                            distanceUnitName
                        )
                    }
                    val cpt = GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                    val latLng = LatLng(cpt.latitude, cpt.longitude)
                    homeLatLng = latLng
                    if (marker == null) {
                        marker = googleMap?.addMarker(
                            MarkerOptions().apply {
                                flat(true)
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_locate_cyc))
                                anchor(0.5f, 0.5f)
                                position(homeLatLng)
                            }
                        )
                    }
                    // This local copy of the marker property lets the null check smart-cast before
                    // the animation uses it.
                    val marker = this.marker
                    if (marker != null) {
                        // 从标记当前位置和角度平滑移动到新位置
                        val destination = homeLatLng
                        val bearing = location.bearing
                        // The Handler is passed into the runnable along with the start time, the
                        // start position, the start rotation and the target bearing from the fix.
                        val handler = Handler()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // The animation starts from the marker's current position and rotation.
                        val startPosition = marker.position
                        val startRotation = marker.rotation
                        val interpolator = LinearInterpolator()
                        handler.post(
                            MarkerAnimationRunnable(
                                uptimeMillis, interpolator, destination, startPosition, bearing,
                                startRotation, marker, handler, 0
                            )
                        )
                    }
                    // Each fix appends to pendingRecords and then adds a new polyline holding the
                    // whole list, so the map gains one polyline per fix.
                    pendingRecords.add(homeLatLng)
                    googleMap?.addPolyline(PolylineOptions().apply {
                        addAll(pendingRecords)
                        width(20F)
                        val toolbarTabSelected = R.color.toolbarTabSelected
                        color(ContextCompat.getColor(OSportApplication.contextHolder, toolbarTabSelected))
                    })
                }
                // The whole batch is appended before the totals are recomputed, so the loop below
                // always sees every point of the session.
                locationPoints.addAll(locationResult.locations)
                if (hasResult) {
                    // This start value of last is replaced at index 0 before any distance uses it,
                    // so each step measures from the point just before it.
                    var last = locationPoints.last()
                    // Totals are reset and rebuilt from all points on each update rather than
                    // added to.
                    totalSpeedSum = 0F
                    totalDistance = 0F
                    for (i in locationPoints.indices) {
                        var location = locationPoints[i]
                        if (i != 0) {
                            // Each step's distance is divided by 1000 before it is added; the
                            // calorie step multiplies the running sum back by 1000.
                            totalDistance += (DateUtils.getDistance(
                                last.longitude, last.latitude,
                                location.longitude, location.latitude
                            ) / 1000f).toFloat()
                            // updateDistance and the calorie update run at every step with the
                            // partial sum, so the screen settles on the full total only after the
                            // last point.
                            if (totalDistance > 0f) updateDistance()
                            if (hasResult) {
                                val distance = totalDistance * 1000f
                                AccountManager.getInstance()
                                var weight = StoredSettings.getUserInfo().weight
                                // A CURR_UNIT value of 1 treats the stored weight as pounds and
                                // converts it to kilograms.
                                if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                                    weight *= 0.45359236f
                                }
                                // Calories are weight times distance times 0.95, divided by 1000.
                                // For example, a weight of 70 and a totalDistance of 5 give 70 ×
                                // 5000 × 0.95 / 1000 = 332.5.
                                totalCalories = (weight * distance * 0.95f / 1000.0).toFloat()
                                updateCalories(totalCalories)
                            }
                        }
                        last = location
                    }
                }
            }
        }
    }
}
