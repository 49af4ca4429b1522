/*
 * Receives location batches from HMS and, depending on the kind given at construction, feeds each
 * fix into one of several map-hosting screens. Kinds 0 to 3 cast the host to a route-planning
 * screen, pass each fix through GeoLogUtils.wgsToGcj, store the result on the host and place a
 * locate marker the first time; some kinds also add a start marker or move the camera. Kind 4
 * drives a TrackMapPresenter that adds up distance and saves GPS points through HealthRecordQuery.
 * Any other kind drives the live sport screen: it updates the pace, animates the marker, draws the
 * trajectory and can recompute distance and calories.
 */
package com.dradanor.orunningplus.function.trajectory

import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.helpers.SharedHelpers
import app.listeners.MarkerMoveTask
import app.map.track.TrackMapPresenter
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.mvp.LocationTarget
import java.util.Date

/**
 * 位置更新回调
 */
class TrajectoryMapLocationCallback(
    val host: LocationTarget,
    val kind: Int
) : LocationCallback() {

    /**
     * Every branch walks the whole batch in order, so when a batch holds several fixes the host
     * ends up with the last one's values. The host is cast with as, so a kind that does not match
     * the host's real type throws ClassCastException. In kinds 0 to 3 the cast sits inside the
     * loop, so an empty batch never reaches it.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        when (kind) {
            0 -> {
                // Only the first fix that finds a map creates the marker. Later fixes update
                // defaultLatLng but leave the marker where it was placed. If huaweiMap is still
                // null, marker stays null and creation is tried again on the next fix.
                for (item in locationResult.locations) {
                    GeoLogUtils.logd("it   $item  ")
                    // The converted pair, not the raw fix, is what gets stored and drawn in kinds
                    // 0 to 3 and in the default branch.
                    val gcjPair =
                        GeoLogUtils.wgsToGcj(item.latitude, item.longitude)
                    val latLng = LatLng(gcjPair.latitude, gcjPair.longitude)
                    val h = host as AutomaticPlanningActivityHms
                    h.defaultLatLng = latLng
                    if (h.marker == null) {
                        h.marker = h.huaweiMap?.addMarker(
                            MarkerOptions()
                                .flat(true)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        DrawableIds.icon_locate_cyc,
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                                .position(h.defaultLatLng)
                        )
                    }
                }
            }
            1 -> {
                for (item in locationResult.locations) {
                    GeoLogUtils.logd("it   $item  ")
                    val gcjPair =
                        GeoLogUtils.wgsToGcj(item.latitude, item.longitude)
                    val latLng = LatLng(gcjPair.latitude, gcjPair.longitude)
                    val h = host as AutomaticPlanningMeasurementActivityHms
                    // initialLatLng is overwritten on every fix, even after the markers exist, so
                    // it always holds the newest converted position.
                    h.initialLatLng = latLng
                    if (h.endMarker == null) {
                        // The start marker, the start icon and the 15x zoom run only once, when
                        // neither marker exists yet.
                        if (h.lastMarker == null) {
                            h.setStartMarker(latLng)

                            h.lastMarker = h.map?.let {
                                ChildTaskUtils.addIconMarker(
                                    DrawableIds.icon_starting,
                                    MarkerOptions().position(h.initialLatLng), it
                                )
                            }
                            h.map?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    h.initialLatLng, 15f
                                )
                            )
                        }

                        // endMarker guards this whole block. If map is null, the call yields null
                        // and the block runs again on the next fix, including the start-marker
                        // part while lastMarker is still null.
                        h.endMarker = h.map?.addMarker(
                            MarkerOptions()
                                .flat(true)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        DrawableIds.icon_locate_cyc,
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                                .position(h.initialLatLng)
                        )
                    }
                }
            }
            2 -> {
                for (item in locationResult.locations) {
                    GeoLogUtils.logd("it   $item  ")
                    val gcjPair =
                        GeoLogUtils.wgsToGcj(item.latitude, item.longitude)
                    val latLng = LatLng(gcjPair.latitude, gcjPair.longitude)
                    val h = host as AutomaticPlanningSearchFirstActivityHms
                    h.defaultLatLng = latLng
                    if (h.locateMarker == null) {
                        // As in kind 0, the locate marker is placed once and later fixes do not
                        // move it.
                        h.locateMarker = h.huaweiMap?.addMarker(
                            MarkerOptions()
                                .flat(true)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        DrawableIds.icon_locate_cyc,
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                                .position(h.defaultLatLng)
                        )
                    }
                    // currentLatLng always follows the newest converted fix in the batch.
                    h.currentLatLng = h.defaultLatLng
                }
            }
            3 -> {
                for (item in locationResult.locations) {
                    GeoLogUtils.logd("it   $item  ")
                    val gcjPair =
                        GeoLogUtils.wgsToGcj(item.latitude, item.longitude)
                    val latLng = LatLng(gcjPair.latitude, gcjPair.longitude)
                    val h = host as TrajectoryManualPlanningActivityHms
                    h.initialLatLng = latLng
                    // The camera move and marker creation both depend on endMarker being null, so
                    // the camera follows the position only until a marker exists. With a null map,
                    // both are tried again on the next fix.
                    if (h.endMarker == null) {
                        //定位指定为中心点
                        h.map?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                h.initialLatLng,
                                15f
                            )
                        )
                        h.endMarker = h.map?.addMarker(
                            MarkerOptions()
                                .flat(true)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        DrawableIds.icon_locate_cyc,
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                                .position(h.initialLatLng)
                        )
                    }
                }
            }
            4 -> {
                (host as TrackMapPresenter).let {
                    // Nothing is recorded until gpsId is positive. Unlike the other kinds, this
                    // branch uses the raw coordinates without wgsToGcj.
                    if (it.gpsId > 0) {
                        for (location in locationResult.locations) {
                            it.currentLatLng = LatLng(location.latitude, location.longitude)
                            if (it.gpsQuality == 0) {
                                // This returns from onLocationResult, not just the loop, so the
                                // rest of the batch is dropped while gpsQuality is 0. lastLatLng
                                // (currentLatLng) has already been updated for this fix.
                                return
                            }
                            // The first accepted fix only seeds lastPoint and startTime and saves
                            // no point, so distance starts counting from the second fix.
                            if (it.lastPoint == null) {
                                it.startTime = SharedHelpers.nowMillis()
                                it.lastPoint = LatLng(location.latitude, location.longitude)
                            } else {
                                val distance = it.lastPoint!!.run {
                                    DateUtils.getDistance(
                                        latitude,
                                        longitude,
                                        location.latitude,
                                        location.longitude
                                    )
                                }

                                // sportDistance is a running total that carries over between
                                // callbacks. It is truncated with toInt only when passed to
                                // saveGpsPoint.
                                it.sportDistance += distance.toFloat()

                                it.lastPoint = LatLng(location.latitude, location.longitude)

                                val date = Date()
                                // startDate is replaced on every saved point, so it holds the time
                                // of the latest save.
                                it.startDate = date

                                // The seconds argument is the time since the previous save, or
                                // since the seeding fix, using integer division. For example,
                                // startTime 10000 and date.time 15500 give 5.
                                HealthRecordQuery.saveGpsPoint(
                                    it.gpsId,
                                    location.latitude,
                                    location.longitude,
                                    location.altitude.toInt(),
                                    (it.sportDistance).toInt(),
                                    null,
                                    ((date.time - it.startTime) / 1000).toInt(),
                                    date
                                )
                                // Resetting startTime here makes the next save report only its own
                                // interval, not the time since tracking began.
                                it.startTime = date.time
                            }
                            GeoLogUtils.logd("GPS locationCallback it   $location totalDistance：${it.sportDistance}")
                        }

                    }
                }
            }
            else -> {
                (host as GpsSportActivityHms).let {
                    for (location in locationResult.locations) {
                        GeoLogUtils.logd("it   $location  ")
                        // A speed of zero skips the pace update, which also keeps 3600 /
                        // currentSpeed from dividing by zero. Location speed is in metres per
                        // second, so times 3.6 gives km/h, and 3600 divided by that gives seconds
                        // per kilometre. For example, 2.5 m/s is 9 km/h, which gives an
                        // instantSpeed of 400.
                        if (location.speed > 0F) {
                            it.currentSpeed = location.speed.times(3.6f)
                            //计算出平均每公里时间配速
                            it.instantSpeed = (3600 / it.currentSpeed)
                            it.paceText = DateUtils.formatPace(it.instantSpeed)
                            it.mBind.includeSportData.tvPace.text = it.paceText
                            // The same pace text goes to the on-screen pace label and to item 4
                            // through updateCurrentItem.
                            it.updateCurrentItem(4, it.paceText, it.distanceUnitStr)

                        }

                        val gcjPair =
                            GeoLogUtils.wgsToGcj(location.latitude, location.longitude)
                        val latLng = LatLng(gcjPair.latitude, gcjPair.longitude)
                        it.myLatLng = latLng
                        // On the first fix the marker is created at the new position, so the move
                        // posted below starts and ends at the same point that time.
                        if (it.marker == null) {
                            it.marker = it.map?.addMarker(
                                MarkerOptions()
                                    .flat(true)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(
                                            DrawableIds.icon_locate_cyc,
                                        )
                                    )
                                    .anchor(0.5f, 0.5f)
                                    .position(it.myLatLng)
                            )
                        }

                        it.marker?.apply {
                            it.myLatLng.let { toPosition ->
                                val handler = Handler()
                                val start = SystemClock.uptimeMillis()
                                val startLatLng: LatLng = position
                                val startRotation = rotation
                                val interpolator = LinearInterpolator()
                                handler.post(
                                    MarkerMoveTask(
                                        start,
                                        interpolator,
                                        toPosition,
                                        startLatLng,
                                        location.bearing,
                                        startRotation,
                                        this,
                                        handler,
                                        1
                                    )
                                )
                            }
                        }
                        //将点加入
                        it.pendingRecords.add(it.myLatLng)

                        //画轨迹线
                        it.map?.run {
                            // Each fix adds a new polyline through every point in pendingRecords.
                            // This code keeps no reference to the polyline it adds.
                            addPolyline(
                                PolylineOptions()
                                    .addAll(it.pendingRecords)
                                    .width(10f)
                                    .color(
                                        ContextCompat.getColor(
                                            AppContextHolder.getAppContext(),
                                            ColorRes.toolbarTabSelected
                                        )
                                    )  //线路颜色
                            )
                        }
                    }
                    // locationList stores the raw fixes, not the converted LatLngs, and keeps
                    // growing across callbacks.
                    it.locationList.addAll(locationResult.locations)

                    if (it.selectGps) {
                        // This initial value is never used for a distance. Index 0 is skipped and
                        // then sets lastLocation, so each later item is measured from the one
                        // before it. With fixes A, B and C, the total is d(A,B) + d(B,C), each
                        // divided by 1000.
                        var lastLocation = it.locationList.last()

                        // Both totals are rebuilt from the full list on every callback instead of
                        // being increased, so the loop's cost grows as the list grows.
                        // totalSpeedSum is only reset in this method.
                        it.totalSpeedSum = 0f
                        it.totalDistance = 0f


                        it.locationList.forEachIndexed { index, item ->

                            if (index != 0) {
                                it.totalDistance = DateUtils.getDistance(
                                    lastLocation.longitude,
                                    lastLocation.latitude,
                                    item.longitude,
                                    item.latitude
                                ).toFloat() / 1000 + it.totalDistance


                                // updateDistance, and the calorie update below it, run once per
                                // pair of fixes rather than once per callback, so every
                                // intermediate total is pushed out.
                                if (it.totalDistance > 0F) {
                                    it.updateDistance()
                                }

                                if (it.hasResult) {

                                    // kmDistance is totalDistance multiplied back by 1000.
                                    val kmDistance =
                                        it.totalDistance * 1000
                                    //卡路里
                                    ManagerHolder.getSettingsManager()
                                    var kg =
                                        HealthDataManager.getInstance().getUserInfo().weight

                                    if (SharedPrefsUtils.getInt(
                                            "CURR_UNIT",
                                            0
                                        ) == 1
                                    ) {
                                        // 0.45359236 is the pounds-to-kilograms factor, and it is
                                        // applied only when CURR_UNIT is 1.
                                        kg *= 0.45359236f
                                    }
                                    // Example: weight 60 with CURR_UNIT 0 and totalDistance 2
                                    // gives kmDistance 2000, so 60 * 2000 * 0.95 / 1000 = 114.
                                    // Each pair overwrites totalCalories, so the value from the
                                    // last iteration is the one that remains.
                                    it.totalCalories =
                                        (kg * kmDistance * 0.95f / 1000.0).toFloat()


                                    it.updateCalories(it.totalCalories)
                                }
                            }
                            lastLocation = item
                        }

                    }
                }
            }
        }
    }

}
