/*
 * Lets the user plan a route by hand on a map. Each add places a point at the camera centre, draws
 * a marker, and redraws a solid green line through the points flagged as shown, plus a dashed line
 * from the last point to the camera centre. The shared state is the point list and its two
 * parallel flag lists (polylineFlags and showLineList). The redraw methods rebuild the map
 * overlays from these lists, then refresh the distance text and the seek bar range, which follows
 * markerPositions. initView must run before anything else because it creates the lists that the
 * drawing methods dereference with !!, and getCurrentTarget needs onMapReady to have stored the
 * map. Named points arrive later through the event bus and are kept in parallel Realm lists.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.databinding.ActivityTrajectoryManualPlanningBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.callbacks.MultiCallbackHandler
import app.debug.BleLogHelper
import event.EventMessage
import io.realm.RealmList
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Stack
import maps.GoogleMap
import maps.MapEventListener
import maps.OnCameraIdleListener
import maps.RoutePlanningHolder
import com.google.android.gms.maps.model.Marker
import overlays.MapPolylineWrapper
import com.google.android.gms.location.LocationServices
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import timer.TimeoutTimer
import com.google.android.gms.location.FusedLocationProviderClient
import com.dradanor.orunningplus.function.connect.ConnectProgress
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Serves as its own map callback target: the fragment's async load calls onMapReady, while
 * onCameraIdle and onClick are empty, so moving the camera by itself redraws nothing here.
 */
class TrajectoryManualPlanningActivity : BaseActivity<ActivityTrajectoryManualPlanningBinding>(),
    MapEventListener, OnCameraIdleListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Position used by the most recent addPoint call. It is null before the first point and again
     * after resetTrack, and that null is how addPoint tells the first point from later ones.
     */
    var lastPoint: LatLng? = null
    var projectedPolyline: MapPolylineWrapper? = null
    /**
     * Grows in step with pointList in addPoint, but resetTrack does not replace or clear it.
     */
    var historyPoints: ArrayList<LatLng>? = null
    var tokenHolder: TimeoutTimer? = null
    var dashedPolyline: MapPolylineWrapper? = null
    var lastTimestamp: Long = 0
    var leftIcon: ImageView? = null
    var rightIcon: ImageView? = null
    /**
     * Assigned in initView only when fine location permission is granted, in the same branch as
     * fusedLocationClient, so onDestroy's isInitialized check on that client also guards this
     * field.
     */
    lateinit var locationCallback: LocationUpdateCallback

    var map: GoogleMap? = null
    var startMarker: Marker? = null
    /**
     * Ordered route points. Index i here is read together with polylineFlags[i] and
     * showLineList[i], so those lists must be at least as long as this one or the redraw methods
     * throw.
     */
    var pointList: ArrayList<LatLng>? = null
    var currentPolyline: MapPolylineWrapper? = null
    var markers: ArrayList<Marker>? = null
    /**
     * Distinct points drawn as shown, kept without duplicates. The seek bar indexes into it, so
     * its max is set to size - 1: three positions give a max of 2, and none gives -1.
     */
    var markerPositions: ArrayList<LatLng>? = null
    var lastLocation: Location? = null
    var tailMarker: Marker? = null
    var lastMarker: Marker? = null
    /**
     * One flag per added point, always appended as false by addPoint. redrawTrack and
     * updateProjectedPolyline read this list, while showLines and drawRoute read showLineList
     * instead.
     */
    var polylineFlags = ArrayList<Boolean>()
    var showLineList = ArrayList<Boolean>()
    var lastTitle: String = ""

    /**
     * Read once from the stored user info when the activity object is constructed.
     */
    var homeLatLng: LatLng = HealthDataManager.getUserInfo().let { LatLng(it.latitude, it.longitude) }
    val defaultZoom = 15F
    var distanceUnitLabel: String = OSportApplication.contextHolder.getString(R.string.kmdistanceunit)
    /**
     * High-accuracy request with a 5000 ms interval; initView passes it to the location settings
     * check.
     */
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = Priority.PRIORITY_HIGH_ACCURACY
        interval = 5000L
    }
    var locationReady = true

    /**
     * Collects references to the lines added by drawRoute, showLines and redrawTrack. Clearing the
     * list only drops those references and takes nothing off the map.
     */
    val polylines = ArrayList<MapPolylineWrapper?>()

    //保存点名称
    val pointLatLngs = ArrayList<LatLng>()
    /**
     * Position of the point waiting for a name. onGetEvent dereferences it with !!, so it must be
     * set before the save event arrives.
     */
    var pendingLatLng: LatLng? = null
    /**
     * This list, the four Realm lists after it and pointLatLngs above each gain exactly one entry
     * per saved point in onGetEvent, so one index describes one named point across all of them.
     */
    val pointNames = RealmList<String?>()
    val pointDistances = RealmList<Int>()
    val pointPaths = RealmList<String?>()
    val pointOpenFlags = RealmList<Int>()
    val pointClosingTimes = RealmList<Int?>()
    /**
     * Receives each point addPoint adds after the first; the first point of a track is never
     * pushed.
     */
    val undoStack = Stack<LatLng>()
    /**
     * updateProjectedPolyline joins the points of every line in this list into one line.
     * resetTrack replaces both this list and polylineHistory with empty lists.
     */
    var polylineList = ArrayList<MapPolylineWrapper?>()
    var polylineHistory = ArrayList<MapPolylineWrapper?>()
    val syncHelper = ConnectProgress()

    var selectedMode: Int = 1

    val pendingMarkers = ArrayList<Pair<LatLng, Marker?>>()
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Adds a new map fragment to the container and requests the map asynchronously. Until the
     * callback reaches onMapReady, map stays null, and getCurrentTarget, and so addPoint, would
     * throw.
     */
    private fun initFragment() {
        //创建Activity布局内的地图组件
        val mapFragment = SupportMapFragment()
        //获取Activity的FragmentManager
        val fm = supportFragmentManager
        //使用FragmentManager开启FragmentTransaction
        val ft = fm.beginTransaction()
        //add添加到视图中
        ft.add(R.id.fl_map_trajectory, mapFragment).commit()
        //异步模式装载地图
        mapFragment.getMapAsync {
            onMapReady(it)
        }
    }

    /**
     * Uses the camera centre as the new point. The first point (lastPoint null) is added without
     * touching undoStack. A later point is added only if its latitude or longitude differs from
     * lastPoint, so pressing add twice without moving the map adds nothing. Each added point
     * appends false to polylineFlags, true to showLineList and a marker, then calls showLines.
     */
    fun addPoint() {
        val latLng = getCurrentTarget()
        GeoLogUtils.logDebug("输出historyLatlng" + lastPoint + "  latLng" + latLng)
        //如果原有的坐标 对比
        if (lastPoint == null) {
            pointList!!.add(latLng)
            historyPoints!!.add(latLng)
            polylineFlags.add(false)
            showLineList.add(true)
            val marker = map?.let {
                val mOptions = MarkerOptions().apply {
                    // Marker的位置坐标
                    position(latLng)
                    // Marker所用的Icon
                    icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                }
                it.addMarker(mOptions)
            }
            // addMarker runs only through map?.let, so the !! here throws when the map is not yet
            // ready.
            markers!!.add(marker!!)
            showLines()
            // Runs DispatchRunnable kind 3 (reverse geocode of the point) on the main thread 1500 ms after the first point is placed.
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable(
                    3,
                    latLng,
                    this@TrajectoryManualPlanningActivity
                ), 1500
            )
        } else if (lastPoint!!.latitude != getCurrentTarget().latitude || lastPoint!!.longitude != getCurrentTarget().longitude) {
            pointList!!.add(latLng)
            historyPoints!!.add(latLng)
            undoStack.push(latLng)
            polylineFlags.add(false)
            showLineList.add(true)
            val marker = map?.let {
                val mOptions = MarkerOptions().apply {
                    // Marker的位置坐标
                    position(latLng)
                    // Marker所用的Icon
                    icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                }
                it.addMarker(mOptions)
            }
            markers!!.add(marker!!)

            showLines()
        }

        // Reassigned even when nothing was added; in that case the value is unchanged.
        lastPoint = latLng
    }

    /**
     * Replaces the point, marker, line and flag lists with new ones, clears the map and puts a
     * draggable start marker at the camera centre. Each flag list is seeded with one false while
     * pointList is empty. As a result, pointList[i] later reads the flag appended with the
     * previous point, and the first point after a reset reads the seeded false. markerPositions,
     * undoStack and historyPoints are kept.
     */
    fun resetTrack() {
        pointList = ArrayList()
        markers = ArrayList()

        polylineFlags = ArrayList()
        showLineList = ArrayList()

        polylineList = ArrayList()
        polylineHistory = ArrayList()
        showLineList.add(false)
        polylineFlags.add(false)
        lastPoint = null
        map?.clear()

        showLines()
        // With isReset true this only removes currentPolyline and the tracked markers and clears
        // polylines, then returns before drawing anything.
        redrawTrack(true)

        startMarker = map?.let {
            val mOptions = MarkerOptions().apply {
                position(getCurrentTarget())
                draggable(true)
                icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
            }
            it.addMarker(mOptions)
        }
    }

    /**
     * Removes only the markers held in the markers list; the start marker, the dashed line and
     * named-point markers are not in that list and stay on the map.
     */
    fun removeMarkers() {
        markers!!.forEach { it.remove() }
        markers!!.clear()
    }

    /**
     * Sums calcDistanceByCoords over the pairs (i - 1, i) for i from 1 to size - 2. With four
     * points it adds 0→1 and 1→2; with two or fewer it returns 0.0.
     */
    fun calculateSegmentDistance(): Double {
        var distance = 0.0
        if (pointList!!.size > 2) {
            for (i in 1 until pointList!!.size - 1) {
                // The pairs are latitude first, matching the argument order of
                // calcDistanceByCoords.
                val previous = pointList!![i - 1].latitude to pointList!![i - 1].longitude
                val current = pointList!![i].latitude to pointList!![i].longitude

                distance += ShareUtils.calcDistanceByCoords(
                    previous.first, previous.second,
                    current.first, current.second
                )
            }
        }
        return distance
    }

    /**
     * 将地图移动到哪个位置的中心点
     *
     * @return latLng
     */
    fun getCurrentTarget(): LatLng {
        // Throws if called before onMapReady, because map is dereferenced with !!.
        return map!!.cameraPosition.target
    }

    /**
     * Adds calcDistance over each consecutive pair, so three points give d(0,1) + d(1,2), and zero
     * or one point gives 0.0. Callers divide the result by 1000 and show it with the km or
     * imperial label.
     */
    fun getTotalDistance(): Double {
        var totalDistance = 0.0
        for (i in 0 until pointList!!.size - 1) {
            totalDistance += ShareUtils.calcDistance(pointList!![i], pointList!![i + 1])
        }
        return totalDistance
    }

    /**
     * Rebuilds the markers for every point except the last. It then joins the points of all lines
     * in polylineList into one solid green line stored as projectedPolyline. The joined points are
     * merged into markerPositions without duplicates and the seek bar range follows; after that,
     * updateCurrentLine redraws the dashed tail and the distance text is refreshed.
     */
    fun updateProjectedPolyline() {
        removeMarkers()
        polylines.clear()
        //加载数组
        for (index in 0 until pointList!!.size - 1) {
            val point = pointList!![index]
            val showPolyline = polylineFlags[index]
            val marker = map!!.addMarker(
                MarkerOptions().apply {
                    position(point)
                    icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                }
            )
            markers!!.add(marker!!)
            GeoLogUtils.logDebugTagged("TAG", "showPolyline" + "showPolyline=:${showPolyline}")
        }
        GeoLogUtils.logDebugTagged("TAG", "updatePointProject" + "showPolyline=:${pointList!!.size}")
        val target: MutableList<LatLng> = ArrayList()
        //输出总数据
        BleLogHelper.logValue(polylineHistory.size, "输出currentPolylineList￥")
        //输出总数据
        BleLogHelper.logValue(polylineList.size, "输出currentPolylineList￥")
        for (polyline in polylineList) {
            target.addAll(
                polyline?.points ?: emptyList()
            )
        }
        GeoLogUtils.logDebugTagged("TAG", "updatePointProject" + "showPolyline=:${target.size}")
        val polylineOptions = PolylineOptions().apply {
            addAll(target)
            color("#00C996".toColorInt())
            width(10f)
        }
        projectedPolyline = map!!.addPolyline(polylineOptions)

        target.forEach { point ->
            markerPositions?.let {
                if (!it.contains(point)) {
                    it.add(point)
                }
            } ?: markerPositions?.add(point)
        }
        mBind.q.max = markerPositions!!.size - 1

        updateCurrentLine()
        // Unit setting 0 shows kilometres; any other value converts at 0.6213712 miles per km. For
        // example, 2500 gives "2.50", or 2.5 × 0.6213712 ≈ 1.553 shown as "1.55". The same
        // expression is repeated in drawRoute, redrawTrack and showLines.
        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
                CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000, "0.00")
            else CommonUtils.formatNumber(
                getTotalDistance().toFloat() / 1000 * 0.6213712f,
                "0.00"
            ),
            distanceUnitLabel,
            mBind.j
        )
    }

    /**
     * Stores the map and hides a view found by fixed ids inside the map fragment's view. When a
     * last location is known but neither location permission is granted, the method returns early
     * and the info window adapter is not set. When lastLocation is still null, the camera is not
     * moved here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        val view = mBind.e as View
        val locationButton = (view.findViewById<View>(
            "1".toInt()
        ).parent as View).findViewById<View>("2".toInt())
        locationButton.setVisibility(View.GONE)

        if (lastLocation != null) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // true when the last location lies outside this longitude/latitude box
            map?.setMyLocationEnabled((lastLocation!!.longitude < 72.004 ||
                        lastLocation!!.longitude > 137.8347 ||
                        lastLocation!!.latitude < 0.8293 ||
                        lastLocation!!.latitude > 55.8271))

            // Centres the camera on the last location at defaultZoom, which is 15.
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lastLocation!!.latitude,
                        lastLocation!!.longitude
                    ), defaultZoom
                )
            )
        }

        map?.setInfoWindowAdapter(MultiCallbackHandler(this, 14))
    }

    /**
     * Redraws a marker for every point and one green line through the shown points. Before the
     * first shown run, the line also gets at most one hidden point that directly precedes a shown
     * point. For example, showLineList [false, true, true] over p0..p2 draws p0, p1, p2, and
     * [false, false, true] draws p1, p2. An empty pointList resets the whole track instead.
     */
    fun drawRoute() {
        currentPolyline?.remove()
        removeMarkers()

        if (pointList!!.size >= 1) {
            val pointsToConnect = mutableListOf<LatLng>()
            var hasConnectedPoint = false

            for ((index, point) in pointList!!.withIndex()) {
                val nextIndex = index + 1
                // showLineList must be at least as long as pointList; a shorter list throws here.
                val showPolyline = showLineList[index]

                val marker = map?.addMarker(
                    MarkerOptions().apply {
                        position(point)
                        icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                    }
                )
                markers!!.add(marker!!)

                if (nextIndex < showLineList.size) {
                    if (!showLineList[index] && showLineList[nextIndex]) {
                        // Inside this branch connectPoint is always false, so the inner test
                        // depends only on hasConnectedPoint, and only the first qualifying point
                        // is taken.
                        val connectPoint = showLineList[index]
                        if (!hasConnectedPoint && !connectPoint) {
                            pointsToConnect.add(point)
                            hasConnectedPoint = true
                        }
                    }
                }

                if (showPolyline)
                    pointsToConnect.add(point)
            }

            val polylineOptions = PolylineOptions().apply {
                addAll(pointsToConnect)
                width(10f)
                color("#00C996".toColorInt())
            }

            currentPolyline = map?.addPolyline(polylineOptions)
            polylines.add(currentPolyline)
            // As in showLines and updateProjectedPolyline, points already in markerPositions are skipped.
            pointsToConnect.filterTo(markerPositions!!) { !markerPositions!!.contains(it) }

            mBind.q.max = markerPositions!!.size - 1

        } else {
            // Reached only when pointList is empty.
            resetTrack()
        }

        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
                CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000, "0.00")
            else CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000 * 0.6213712f, "0.00"),
            distanceUnitLabel,
            mBind.j
        )
    }

    /**
     * Removes the current line and the tracked markers and clears polylines. Unless isReset is
     * true, it then re-adds a marker per point, adds a single-point line for each point whose
     * polylineFlags entry is true, and refreshes the distance text. Both flag lists are indexed
     * per point, so either one being shorter than pointList throws.
     */
    fun redrawTrack(isReset: Boolean) {
        currentPolyline?.remove()
        removeMarkers()
        polylines.clear()
        if (isReset) {
            return
        }

        pointList!!.forEachIndexed { index, point ->
            val showPolyline = polylineFlags[index]
            showLineList[index].toString()
            val marker: Marker? = map?.addMarker(
                MarkerOptions().apply {
                    position(point)
                    icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                }
            )
            markers!!.add(marker!!)

            GeoLogUtils.logDebugTagged("TAG", "showPolyline" + "showPolyline=:${showPolyline}")

            if (showPolyline) {
                polylines.add(
                    map?.addPolyline(
                        PolylineOptions().apply { add(point) }
                    )
                )
            }

            // This block only logs the previous and current point of flagged segments; it draws
            // nothing.
            if (pointList!!.size >= 2 && index != 0) {
                val last = pointList!![index - 1]
                val current = pointList!![index]
                if (showPolyline) {
                    BleLogHelper.logValue(pointList!!.size, "updatePointProject" + "showPolyline:")
                    if (pointList!!.size >= 2) {
                        GeoLogUtils.logDebugTagged(
                            "TAG",
                            "updatePointProject" + "showPolyline==:$last---$current"
                        )
                    }
                }
            }
        }

        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
                CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000, "0.00")
            else CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000 * 0.6213712f, "0.00"),
            distanceUnitLabel,
            mBind.j
        )
    }

    /**
     * Markers and polylines are only redrawn once at least two points exist. The markerPositions
     * sync, the seek bar's max and the distance text below run for any size.
     */
    fun showLines() {
        currentPolyline?.remove()

        GeoLogUtils.logDebug("输出historyLatlng" + lastPoint + "  latLng" + pointList + " showLineList" + showLineList)
        // Below two points no marker or line is redrawn, so a lone first point keeps the marker
        // addPoint placed for it.
        if (pointList!!.size >= 2) {
            val points = mutableListOf<LatLng>()

            removeMarkers()
            pointList!!.forEachIndexed { index, _ ->
                val point = pointList!![index]
                val showPolyline = showLineList[index]

                val marker = map?.addMarker(
                    MarkerOptions().apply {
                        position(point)
                        icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                    }
                )
                markers!!.add(marker!!)

                if (showPolyline)
                    points.add(point)
            }

            // One line joins the shown points in order. It is currentPolyline, which the next
            // redraw removes first.
            currentPolyline = map?.addPolyline(
                PolylineOptions().apply {
                    addAll(points)
                    width(10f)
                    color("#00C996".toColorInt())
                }
            )
            polylines.add(currentPolyline)
            GeoLogUtils.logDebug("输出showLinepointList2pointList2=$ " + pointList)
            GeoLogUtils.logDebug("输出showLinepointList2pointList2$= $points")
            GeoLogUtils.logDebug("输出showLinepointList2pointList2markerPositions$= $markerPositions")

            val startMarkerPositions = mutableListOf<LatLng>()
            points.forEachIndexed { _, index ->
                startMarkerPositions.add(index)
            }
        }

        // A shown index adds its point to markerPositions at most once. An index at or past the
        // end of pointList is skipped; the extra leading entry that resetTrack seeds makes such an
        // index possible.
        showLineList.forEachIndexed { index, boolean ->
            if (boolean) {
                markerPositions?.let {
                    if (pointList!!.size > index) {
                        if (!it.contains(pointList!![index])) {
                            it.add(pointList!![index])
                        }
                    }
                } ?: markerPositions!!.add(pointList!![index])
            }
        }

        // The seek bar indexes markerPositions, so its max is set once the shown points are in it.
        mBind.q.max = markerPositions!!.size - 1
        GeoLogUtils.logDebug("输出markerPositions==pointList" + pointList?.size + " showLineList" + showLineList.size + " \nmarkerPositions" + markerPositions)

        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
                CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000, "0.00")
            else CommonUtils.formatNumber(getTotalDistance().toFloat() / 1000 * 0.6213712f, "0.00"),
            distanceUnitLabel,
            mBind.j
        )
    }

    /**
     * Moves the non-draggable start marker to the camera centre, creating it on first use, and
     * redraws the dashed green tail. While no dashed line exists yet, the tail is one dashed point
     * at the camera centre that links to no route point. Otherwise the tail runs from the last
     * point to the camera centre.
     */
    fun updateCurrentLine() {
        val currLatLng = getCurrentTarget()
        if (startMarker == null) {
            startMarker = map?.let {
                val mOptions = MarkerOptions().apply {
                    // Marker的位置坐标
                    position(currLatLng)
                    //  Marker是否可拖拽,缺省为false
                    draggable(false)
                    icon(RoutePlanningHolder.fromResource(R.mipmap.icon_starting))
                }
                it.addMarker(mOptions)
            }
        } else {
            startMarker?.setPosition(currLatLng)
        }

        if (dashedPolyline == null) {
            val polylineOptions = PolylineOptions().apply {
                add(currLatLng) // 连接到当前位置
                pattern(
                    listOf<PatternItem>(
                        Dash(20f), Gap(10f)
                    )
                )
                color("#00C996".toColorInt())
            }
            dashedPolyline = map?.addPolyline(polylineOptions)
        } else if (pointList != null) {
            // Two or more points start the tail at the last point, and exactly one starts it at
            // that point; both branches replace the old dashed line.
            if (pointList!!.size > 1) {
                val updatedPolylineOptions = PolylineOptions().apply {
                    add(
                        pointList!![pointList!!.size - 1],
                        getCurrentTarget()
                    )
                    pattern(
                        listOf<PatternItem>(
                            Dash(20f), Gap(10f)
                        )
                    )
                    color("#00C996".toColorInt())
                }

                dashedPolyline?.remove()
                dashedPolyline = map?.addPolyline(updatedPolylineOptions)
            } else {
                if (pointList!!.isNotEmpty()) {
                    val polylineOptions = PolylineOptions().apply {
                        add(pointList!![0], getCurrentTarget())
                        pattern(
                            listOf<PatternItem>(
                                Dash(20f), Gap(10f)
                            )
                        )
                        color("#00C996".toColorInt())
                    }
                    dashedPolyline?.remove()
                    dashedPolyline = map?.addPolyline(polylineOptions)
                } else {
                    // Reached when a dashed line exists but pointList is empty. resetTrack also
                    // places its own start marker, which replaces the one this method keeps.
                    resetTrack()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trajectory_manual_planning
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    /**
     * Registers for events, starts loading the map, applies theme colours and picks the distance
     * unit label. It then checks the location settings, requests the last known location, creates
     * the route lists and wires the controls. The lists created near the end are what the drawing
     * methods dereference with !!, so none of those methods may run before this one.
     */
    override fun initView() {
        registerEventBus(this)
        initFragment()
        // Theme colours are applied only when a global text colour exists, and they are skipped
        // only when the theme is named white and the white theme setting is on.
        if (getThemeColor()?.globalTextColor != null) {
            val flag = ThemeSettings.getInstance().isWhiteThemeEnabled()
            if (getThemeColor()?.themeName != "white" || !flag) {
                mBind.f.c.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navBackColor
                    )
                )
                mBind.f.e.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navTextColor
                    )
                )

                mBind.j.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.w.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.x.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.v.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.y.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.u.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.s.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.r.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.t.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )

                mBind.n.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navBackColor
                    )
                )
                mBind.o.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navBackColor
                    )
                )
            }
        }
        // Tints the back icon only for themes not named white; an empty or null colour string
        // falls back to white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.f.a.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(
                            navImageColor
                        )
                    ) navImageColor!!.toColorInt()
                    else android.graphics.Color.WHITE
                )
            }
        }
        // Exactly two background colours give a left-to-right gradient. A list of any other size
        // uses its first entry, and a null list, or an empty or null first entry, falls back to
        // white.
        if (getBackGroundColorLists()?.size == 2) {
            val startColor = getBackGroundColorLists()?.get(0)
            val endColor = getBackGroundColorLists()?.get(1)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向从左到右
                intArrayOf(
                    if (startColor != "" && !TextUtils.isEmpty(
                            startColor
                        )
                    ) startColor!!.toColorInt() else android.graphics.Color.WHITE,
                    if (endColor != "" && !TextUtils.isEmpty(
                            endColor
                        )
                    ) endColor!!.toColorInt() else android.graphics.Color.WHITE
                )
            )
            mBind.p.background = gradientDrawable
        } else {
            val firstColor = getBackGroundColorLists()?.get(0)
            mBind.p.setBackgroundColor(
                if (firstColor != "" && !TextUtils.isEmpty(
                        firstColor
                    )
                ) firstColor!!.toColorInt() else android.graphics.Color.WHITE
            )
        }
        // Unit setting 0 selects the km label, and any other value selects the imperial label,
        // matching the conversion applied to the distance text.
        distanceUnitLabel = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
            OSportApplication.contextHolder.getString(R.string.kmdistanceunit)
        else OSportApplication.contextHolder.getString(R.string.imdistanceunit)
        // With either location permission, the device location settings are checked against
        // locationRequest; success and failure are handled by separate listener objects.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val requests = ArrayList<LocationRequest>()
            requests.add(locationRequest)
            val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(false).setNeedBle(false).build()
            val task = LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
            task.addOnSuccessListener(DispatchingListener(TrajectoryRequestCallback(this, 0), 8))
            task.addOnFailureListener(ManualPlanningLocationCallback(this))
        }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // fusedLocationClient and locationCallback are created only with fine location permission.
        // Inside this branch the inner check is then always true, so both fields are set together.
        if (ContextCompat.checkSelfPermission(
                OSportApplication.contextHolder,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationClient.lastLocation.addOnSuccessListener(ManualPlanningLocationCallback(this))
                locationCallback = LocationUpdateCallback(this, 2)
            }
        }
        // Fresh lists on each initView. The flag lists are left empty here, unlike after
        // resetTrack, so points and flags stay aligned by index until the first reset.
        pointList = ArrayList()
        historyPoints = ArrayList()
        ArrayList<LatLng>()
        markers = ArrayList()
        markerPositions = ArrayList()

        // Night mode clears the light-status-bar flag so status bar icons draw light; otherwise
        // they draw dark for a light background.
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        mBind.f.e.text =
            OSportApplication.contextHolder.resources.getString(R.string.rp_manual_plan)
        // The controls share one listener class and are told apart by the number passed with each.
        // The seek bar gets its own listener, and its range is set by the redraw methods from
        // markerPositions.
        mBind.f.a.setOnClickListener(TrajectoryPlanningClickListener(this, 8))
        mBind.g.setOnClickListener(TrajectoryPlanningClickListener(this, 12))
        mBind.h.setOnClickListener(TrajectoryPlanningClickListener(this, 13))
        mBind.a.setOnClickListener(TrajectoryPlanningClickListener(this, 14))
        mBind.i.setOnClickListener(TrajectoryPlanningClickListener(this, 0))
        mBind.w.setOnClickListener(TrajectoryPlanningClickListener(this, 1))
        mBind.x.setOnClickListener(TrajectoryPlanningClickListener(this, 2))
        mBind.v.setOnClickListener(TrajectoryPlanningClickListener(this, 3))
        mBind.y.setOnClickListener(TrajectoryPlanningClickListener(this, 4))
        mBind.k.setOnClickListener(TrajectoryPlanningClickListener(this, 5))
        mBind.m.setOnClickListener(TrajectoryPlanningClickListener(this, 9))
        mBind.l.setOnClickListener(TrajectoryPlanningClickListener(this, 10))
        mBind.b.setOnClickListener(TrajectoryPlanningClickListener(this, 11))
        mBind.q.setOnSeekBarChangeListener(TrajectorySeekBarListener(this, 4))
    }

    /**
     * Empty; the views set up in initView use their own listeners instead.
     */
    override fun onClick(v: View) {
    }

    /**
     * Empty, so the camera coming to rest triggers no redraw of the dashed tail or the start
     * marker.
     */
    override fun onCameraIdle() {
    }

    /**
     * The isInitialized check covers the case without fine location permission, where neither
     * fusedLocationClient nor locationCallback was assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::fusedLocationClient.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)
        unregisterEventBus(this)
    }

    /**
     * 获取保存的点名称
     * @param event EventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Handles only the point-save event type. The data must be an AutomaticExitTimePointBean
        // and pendingLatLng must be set, or the cast or !! throws. One entry is appended to each
        // named-point list, so a point's position, name, path, open flag, closing time and
        // distance share one index.
        if (event.type == "end_type_gps_point_add_points_save") {
            val it1 = (event.data as AutomaticExitTimePointBean)
            val addPointsName: String? = it1.name
            GeoLogUtils.logDebug("输出addPointsNameaddPointsName￥" + addPointsName + "  " + pendingLatLng)
            pointLatLngs.add(pendingLatLng!!)
            pointNames.add(addPointsName)
            pointPaths.add(it1.getPath())
            // Stored as 1 for open and 0 otherwise, because the Realm list holds Ints.
            pointOpenFlags.add(if (it1.isOpen()) 1 else 0)
            pointClosingTimes.add(it1.getClosingTime())
            val distance = ShareUtils.trackDistanceTo(markerPositions!!, pendingLatLng!!)
            // The distance along markerPositions is scaled by 1000 and truncated toward zero, so
            // 1.2345 becomes 1234.
            pointDistances.add((distance * 1000).toInt())
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_map_cicle_add_point_view, null).apply {
                    val textPoi = findViewById<ThemeTextView>(R.id.tv_index_add_point)
                    textPoi.text = addPointsName.toString()
                }
            // The inflated view showing the name becomes the marker icon. This marker is not added
            // to markers, so removeMarkers leaves it on the map.
            val bitmap = ShareUtils.createBitmapDescriptor(this, view)
            map?.addMarker(
                MarkerOptions().apply {
                    position(pendingLatLng!!)
                    draggable(false)
                    icon(bitmap)
                }
            )
        }
    }

    /**
     * Only delegates to the superclass; none of the route lists or flags are written to the
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
