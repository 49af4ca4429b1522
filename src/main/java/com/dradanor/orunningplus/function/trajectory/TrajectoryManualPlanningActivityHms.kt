/*
 * Lets the user build a route on a Huawei map by adding the point under the camera centre. Each
 * added point gets a marker, shown points are joined by a solid green line, a dashed preview runs
 * from the last point to the centre, and a label shows the running distance. initView sets up
 * theming, the unit label, location access and the click and seek-bar listeners, then attaches a
 * map fragment whose onMapReady later stores map. The methods that add or read points take the
 * centre from map with !!, so they only work after that callback. pointList, showLineList and
 * polylineFlags grow together and are read by index when lines are redrawn, while markerPositions
 * collects drawn points that q's progress indexes. Saved-point events from the event bus append to
 * a set of parallel Realm lists and draw a labelled marker.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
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
import timer.TimeoutTimer
import com.dradanor.orunningplus.function.connect.ConnectProgress
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.Dash
import com.huawei.hms.maps.model.Gap
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.databinding.ActivityTrajectoryManualPlanningBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.debug.BleLogHelper
import event.EventMessage
import io.realm.RealmList
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.map.track.TrackMapPresenter
import userinfo.currentUserInfo
import java.util.ArrayList
import java.util.Stack

/**
 * Acts as the planning screen, the map-ready callback, a camera-idle listener and a
 * LocationTarget; the camera-idle and onClick overrides are empty, so taps reach
 * TrajectoryPlanningClickListenerHms instances instead.
 */
class TrajectoryManualPlanningActivityHms : BaseActivity<ActivityTrajectoryManualPlanningBinding>(), HuaweiMap.OnCameraIdleListener, OnMapReadyCallback, app.mvp.LocationTarget {
    /**
     * Centre taken by the last addPointAtCenter call; null at start and after reset, which makes
     * the next add take the first-point branch.
     */
    var lastPoint: HuaweiLatLng? = null
    var allPointsPolyline: Polyline? = null
    /**
     * Every point added by addPointAtCenter, appended alongside pointList; reset does not clear
     * it.
     */
    var pathPoints: ArrayList<HuaweiLatLng>? = null
    lateinit var authHelper: TimeoutTimer
    /**
     * Dashed preview kept by updateTempLine: while null the next call creates it with just the
     * centre, afterwards it is replaced by a line from the last point to the centre.
     */
    var lastSegmentPolyline: Polyline? = null
    var lastUpdateTime: Long = 0
    var leftIcon: ImageView? = null
    var rightIcon: ImageView? = null

    /**
     * Set in initView only with fine location permission, in the same branch that sets
     * fusedLocationClient, so onDestroy's isInitialized check on the client also covers this
     * field.
     */
    lateinit var locationCallback: TrajectoryMapLocationCallback
    var map: HuaweiMap? = null
    var startMarker: Marker? = null
    /**
     * Route points in the order they were added; created in initView and replaced by reset, and
     * most methods use it with !!, so they must run after initView.
     */
    var pointList: ArrayList<HuaweiLatLng>? = null
    var linePolyline: Polyline? = null
    /**
     * Markers drawn for the route points; each redraw empties it through clearMarkers before
     * adding new ones, so it matches what those methods have on the map.
     */
    var markerList: ArrayList<Marker>? = null
    /**
     * Points already offered to the seek bar, kept without duplicates where refreshTrack,
     * redrawLines and updatePolyline add them.
     */
    var markerPositions: ArrayList<HuaweiLatLng>? = null

    var lastLocation: Location? = null
    var endMarker: Marker? = null

    lateinit var fusedLocationClient: FusedLocationProviderClient
    var cursorMarker: Marker? = null

    /**
     * Read by index with pointList in refreshTrack and redrawPolylines; addPointAtCenter appends
     * false for each point and reset leaves a single false.
     */
    var polylineFlags: ArrayList<Boolean> = arrayListOf()
    /**
     * True puts the point at the same index on the solid line in redrawLines and updatePolyline.
     * addPointAtCenter appends true and reset leaves one false, so after a reset this list holds
     * one more entry than pointList.
     */
    var showLineList: ArrayList<Boolean> = arrayListOf()
    var text = ""

    /**
     * Zoom used when onMapReady moves the camera to the last known location.
     */
    val defaultZoom = 15f
    /**
     * Starts as the StringRes.kmdistanceunit string; initView picks kmdistanceunit or
     * imdistanceunit by the CURR_UNIT preference, and every distance label appends it.
     */
    var unitLabel = ComponentUtilsAliases.j(
        OSportApplication.contextHolder,
        StringRes.kmdistanceunit,
        "getString(...)"
    )
    /**
     * High-accuracy request with 5000 ms interval and fastest interval, passed to the location
     * settings check in initView.
     */
    val locationRequest = LocationRequest.create().apply {
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    var isFirstLocation = true
    val polylineList = ArrayList<Polyline?>()
    val pointLatLngs = ArrayList<HuaweiLatLng>()
    /**
     * pointLatLngs and these RealmLists are appended together in onGetEvent, one entry each per
     * saved point, so index i in every list describes the same point.
     */
    val pointNames = RealmList<String?>()
    val pointDistances = RealmList<Int?>()
    val pointPaths = RealmList<String?>()
    val pointOpenStates = RealmList<Int?>()
    val pointClosingTimes = RealmList<Int?>()
    /**
     * Receives every point added by addPointAtCenter except the first one after start or reset.
     */
    val undoStack = Stack<HuaweiLatLng>()
    var polylines = ArrayList<Polyline?>()
    var segmentList = ArrayList<Polyline?>()
    /**
     * Position of the next saved point; onGetEvent dereferences it with !!, so it must be set
     * before an end_type_gps_point_add_points_save event arrives.
     */
    var pendingPoint: HuaweiLatLng? =null
    val utilHelper = ConnectProgress()
    var initialLatLng = currentUserInfo.let {
        HuaweiLatLng(
            it.latitude,
            it.longitude
        )
    }
    var unitMode = 1
    val trailPoints = arrayListOf<Pair<HuaweiLatLng?, Marker?>>()
    val infoWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getLayoutId(): Int {
        return LayoutIds.activity_trajectory_manual_planning
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    /**
     * The map fragment is attached and getMapAsync requested here, but onMapReady arrives later,
     * so nothing in this method touches map; the event bus registration made first is undone in
     * onDestroy.
     */
    override fun initView() {
        registerEventBus(this)
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fl_map_trajectory, mapFragment)
            .commit()

        mapFragment.getMapAsync(this)
        // Theme colours are applied when a global text colour exists, except for the white theme
        // at night, which keeps the layout's own colours.
        if (getThemeColor()?.getGlobalTextColor()!=null) {
            val isNight = DateUtils.getInstance().isNightTime()
            val themeColor=  getThemeColor()

            if (themeColor?.getThemeName()!="white"||!isNight) {
                getMBind().f.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getHomeCellBackColor()))
                getMBind().f.e.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavTextColor()))
                getMBind().j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().w.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().x.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().v.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().y.setTextColor(CommonUtils.parseColorOrDefault( getThemeColor()?.getGlobalTextColor()))
                getMBind().u.setTextColor(CommonUtils.parseColorOrDefault( getThemeColor()?.getGlobalTextColor()))
                getMBind().s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().r.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().t.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
                getMBind().n.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getHomeCellBackColor()))
                getMBind().o.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getHomeCellBackColor()))
            }
        }

        // The tint uses the theme's nav image colour when it is non-empty, else white; the white
        // theme keeps its tint.
        if (getThemeColor()?.getNavImageColor()!="") {
            if (getThemeColor()?.getThemeName()!="white") {
                getMBind().f.a.setColorFilter(  if (getThemeColor()?.getNavImageColor() != "" && !TextUtils.isEmpty(
                        getThemeColor()?.getNavImageColor()
                    )
                ) Color.parseColor( getThemeColor()?.getNavImageColor()) else Color.WHITE)
            }
        }

        //背景色初始化
        if (getBackGroundColorLists()!=null&&getBackGroundColorLists()!!.size==2) {
            // With exactly two configured colours p gets a left-to-right gradient, and an empty
            // entry falls back to white on that side.
            val colors = intArrayOf(
                if (getBackGroundColorLists()!!.get(0) != "" && !TextUtils.isEmpty(
                        getBackGroundColorLists()!!.get(0)
                    )
                ) Color.parseColor(
                    getBackGroundColorLists()!!.get(0)
                ) else Color.WHITE,
                if (getBackGroundColorLists()!!.get(1) != "" && !TextUtils.isEmpty(
                        getBackGroundColorLists()!!.get(1)
                    )
                ) Color.parseColor(
                    getBackGroundColorLists()!!.get(1)
                ) else Color.WHITE
            )
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colors
            )
            getMBind().p.background = gradientDrawable
        }else{
            // Otherwise p gets the first colour alone, or white when the list is null or its first
            // entry empty.
            getMBind().p.setBackgroundColor(
                if (getBackGroundColorLists()?.get(0)!= "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0)))
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                else
                    Color.WHITE)
        }

        // CURR_UNIT 0 selects kmdistanceunit; any other value selects imdistanceunit.
        unitLabel=
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0)==0)
            ComponentUtilsAliases.j(
                OSportApplication.contextHolder,
                StringRes.kmdistanceunit,
                "getString(...)"
            )
        else    ComponentUtilsAliases.j(
                OSportApplication.contextHolder,
                StringRes.imdistanceunit,
                "getString(...)"
            )

        // The settings check has empty success and failure listeners, so its result does not
        // change this screen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val settingsClient = LocationServices.getSettingsClient(this)
            val task = settingsClient.checkLocationSettings(
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            )
            task.addOnSuccessListener { it: LocationSettingsResponse -> }
            task.addOnFailureListener {   }
        }

        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // return@run leaves only this block, so the list setup and listeners below are still
        // reached.
        run {
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.getAppContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

                if (::fusedLocationClient.isInitialized) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return@run
                    }
                    // The last known location arrives asynchronously; onMapReady uses it only if
                    // it has arrived by then.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        // 获取到位置信息后的处理
                        lastLocation = location
                    }
                }

                locationCallback = TrajectoryMapLocationCallback(this,3)
            }
        }
        // The point lists are created before any click can reach addPointAtCenter or the redraw
        // methods, which use them with !!.
        pointList = arrayListOf()
        pathPoints = arrayListOf()
        markerList = arrayListOf()
        markerPositions= arrayListOf()
        // With IS_NIGHT the default status bar is used; otherwise light status bar mode is
        // requested.
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            getWindow()!!.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            getWindow()!!.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getMBind().f.e.setText( AppContextHolder.getAppContext().getResources().getString(
            StringRes.rp_manual_plan))
        // Each view gets a TrajectoryPlanningClickListenerHms with its own action code, passed to
        // that class unchanged.
        getMBind().f.a.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                0
            )
        )
        getMBind().g.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                9
            )
        )
        getMBind().h.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                10
            )
        )
        getMBind().a.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                11
            )
        )
        getMBind().i.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                12
            )
        )

        getMBind().w.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                13
            )
        )
        getMBind().x.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                14
            )
        )
        getMBind().v.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                1
            )
        )
        getMBind().y.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                2
            )
        )

        getMBind().k.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                3
            )
        )

        getMBind().m.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                6
            )
        )
        getMBind().l.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                7
            )
        )

        getMBind().b.setOnClickListener(
            TrajectoryPlanningClickListenerHms(this,
                8
            )
        )


        // q's max is set by the redraw methods to markerPositions.size - 1, so its progress
        // indexes markerPositions.
        getMBind().q.setOnSeekBarChangeListener(
            TrajectorySeekBarListener(this,
                5
            )
        )

    }

    /**
     * Adds the camera centre as a route point and redraws. The first point after start or reset
     * skips undoStack and posts DispatchRunnable(5, point, this) on the main looper after 1500 ms;
     * later points go on undoStack. lastPoint becomes the centre either way, so two taps without
     * moving the camera add one point. map must be ready for getCenterLatLng and the marker's !!.
     */
    fun addPointAtCenter() {
        val latLng = getCenterLatLng()
        GeoLogUtils.logDebug("输出historyLatlng$lastPoint  latLng$latLng")
        if (lastPoint != null) {
            // A new point is taken when latitude or longitude differs from the previous one. A
            // centre equal to lastPoint is dropped without adding a marker.
            if (lastPoint!!.latitude != getCenterLatLng().latitude || lastPoint!!.longitude != getCenterLatLng().longitude) {
                pointList!!.add(latLng)
                pathPoints!!.add(latLng)

                undoStack.push(latLng)
                polylineFlags.add(false)
                showLineList.add(true)

                val marker = map?.let {
                    val markerOptions = MarkerOptions()
                        .position(latLng)
                    ChildTaskUtils.addIconMarker(
                        DrawableIds.icon_starting,
                        markerOptions,
                        it
                    )
                }

                // All per-point lists have grown by one before redrawLines reads them by index.
                markerList!!.add(marker!!)
                redrawLines()
            }
        } else {
            pointList!!.add(latLng)
            pathPoints!!.add(latLng)

            polylineFlags.add(false)
            showLineList.add(true)

            val marker = map?.let {
                val markerOptions = MarkerOptions()
                    .position(latLng)
                ChildTaskUtils.addIconMarker(
                    DrawableIds.icon_starting,
                    markerOptions,
                    it
                )
            }

            markerList!!.add(marker!!)
            redrawLines()
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable(5, latLng, this), 1500
            )
        }
        lastPoint = latLng
    }


    /**
     * Empties the point, marker and flag lists and the map, seeds showLineList and polylineFlags
     * with one false each and puts a draggable start marker at the centre. pathPoints, undoStack
     * and markerPositions are kept. redrawPolylines(true) returns right after clearing markers and
     * polylineList.
     */
    fun reset() {
        pointList = arrayListOf()
        markerList = arrayListOf()
        polylineFlags = arrayListOf()
        showLineList = arrayListOf()
        polylines = arrayListOf()
        segmentList = arrayListOf()
        // These seed entries make showLineList and polylineFlags one longer than pointList for the
        // points added next.
        showLineList.add(false)
        polylineFlags.add(false)
        lastPoint = null

        map?.clear()
        redrawLines()
        redrawPolylines(true)


        val marker = map?.let {
            val markerOptions = MarkerOptions()
                .position(getCenterLatLng())
                .draggable(true)
            ChildTaskUtils.addIconMarker(DrawableIds.icon_starting, markerOptions, it)
        }

        startMarker = marker

    }

    /**
     * Only markers held in markerList go; startMarker and the saved-point markers from onGetEvent
     * are not in it, so they stay on the map.
     */
    fun clearMarkers() {
        for (marker in markerList!!) {
            marker.remove()
        }
        markerList!!.clear()
    }

    /**
     * Keeps startMarker at the camera centre and redraws the dashed preview. The first call
     * creates a one-point dashed line; later calls replace it by one from the last point to the
     * centre, e.g. points A, B give B to centre. An empty pointList with an existing preview calls
     * reset instead.
     */
    fun updateTempLine() {
        val centerLatLng = getCenterLatLng()
        if (startMarker == null) {
            val markerOptions = MarkerOptions()
                .position(centerLatLng)
                .draggable(false)

            startMarker = map?.let { ChildTaskUtils.addIconMarker(DrawableIds.icon_starting, markerOptions, it) }

        }else{
            startMarker?.position = centerLatLng
        }

        if (lastSegmentPolyline == null) {
            val polylineOptions = PolylineOptions()
                .add(centerLatLng)
                .pattern(listOf(Dash(20f), Gap(10f)))
                .color(Color.parseColor("#00C996"))
                .width(5f)
            lastSegmentPolyline = map?.addPolyline(polylineOptions)
        }else{
            if (pointList != null) {
                if (pointList!!.size > 1) {
                    val polylineOptions = PolylineOptions()
                        .add(pointList!![pointList!!.size - 1], getCenterLatLng())
                        .pattern(listOf(Dash(20f), Gap(10f)))
                        .color(Color.parseColor("#00C996"))
                        .width(5f)
                    lastSegmentPolyline?.remove()
                    lastSegmentPolyline = map?.addPolyline(polylineOptions)
                } else{
                    if (pointList!!.isNotEmpty()){
                        val polylineOptions = PolylineOptions()
                            .add(pointList!![0], getCenterLatLng())
                            .pattern(listOf(Dash(20f), Gap(10f)))
                            .color(Color.parseColor("#00C996"))
                            .width(5f)
                        lastSegmentPolyline?.remove()
                        lastSegmentPolyline = map?.addPolyline(polylineOptions)
                    }else{
                        reset()
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the track from the polylines list rather than pointList: markers go on every point
     * but the last, all points of those polylines are joined into one solid line held in
     * allPointsPolyline and added to markerPositions without duplicates. It then sets q's max,
     * refreshes the dashed preview and the distance label. map is used with !!, so it must be
     * ready.
     */
    fun refreshTrack(){
        clearMarkers()

        polylineList.clear()
       // One less than the point count, so the last point gets no marker here; an empty list gives
       // -1 and the loop does not run.
       val size = pointList!!.size-1;
        for (i in 0..<size) {
            var latlng: HuaweiLatLng = pointList!![i]
            // The flag is only logged; it does not change what is drawn.
            val ponlineFlag:kotlin.Boolean = polylineFlags.get(i)

            val marker =  ChildTaskUtils.addIconMarker(
                DrawableIds.icon_starting,
                MarkerOptions()
                    .position(latlng), map!!
            )
            markerList!!.add(marker!!)
            GeoLogUtils.logDebugTagged("TAG", "showPolylineshowPolyline=:$ponlineFlag")

        }
        GeoLogUtils.logDebugTagged("TAG", "updatePointProjectshowPolyline=:" + pointList!!.size)
        val completePoints = mutableListOf<HuaweiLatLng>()
        BleLogHelper.logIntString(segmentList.size,"输出currentPolylineList￥")
        BleLogHelper.logIntString(polylines.size,"输出currentPolylineList￥")

            for (polyline in polylines) {
                completePoints.addAll(polyline?.points ?: emptyList())
            }
        GeoLogUtils.logDebugTagged("TAG", "updatePointProjectshowPolyline=:" + completePoints.size)
            val polylineOptions = PolylineOptions()
                        .addAll(completePoints)
                        .color(Color.parseColor("#00C996"))
                        .width(5f)
           allPointsPolyline =map!!.addPolyline(polylineOptions)

        // contains uses LatLng equality, so points already listed are skipped; two listed points
        // plus three new distinct ones give five, and max becomes 4.
        for (point in completePoints) {
            if (markerPositions!=null){
                if (!markerPositions!!.contains(point)) {
                    markerPositions!!.add(point)
                }
            }else{
                markerPositions?.add(point)
            }

        }

        // An empty markerPositions gives max -1.
        getMBind().q.max = markerPositions!!.size-1

        updateTempLine()

        // The total is divided by 1000, e.g. 2500 becomes 2.50; with a nonzero CURR_UNIT it is
        // also scaled by 0.6213712, giving 1.55.
        val text = getTotalDistance().toFloat() / 1000
        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0)
                CommonUtils.formatNumber(text, "0.00")
            else CommonUtils.formatNumber(text * 0.6213712f, "0.00"), unitLabel,
            getMBind().j
        )

    }

    override fun onCameraIdle() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Location updates are removed only when the client was created, which needs fine location
     * permission; unregistering stops events reaching this activity once destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread. message.type is cast to String, and for
     * end_type_gps_point_add_points_save message.data must be an AutomaticExitTimePointBean; other
     * types are ignored. The stored position is pendingPoint, not one from the event.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(message: EventMessage) {
        val type: String = message.type as String
        if (type.equals("end_type_gps_point_add_points_save")) {
            val addPointsBean = message.data as AutomaticExitTimePointBean
            val addPointsName = addPointsBean.name
            GeoLogUtils.logDebug("输出addPointsNameaddPointsName￥" + addPointsName+"  "+pendingPoint)

            pointLatLngs.add(pendingPoint!!)
            pointNames.add(addPointsName)
            pointPaths.add(addPointsBean.getPath())
            pointOpenStates.add(if (addPointsBean.isOpen()) 1 else 0)
            pointClosingTimes.add(addPointsBean.getClosingTime())
            // The length along markerPositions up to pendingPoint is multiplied by 1000 and
            // truncated by toInt, e.g. 1.2345 becomes 1234.
            pointDistances.add(TrackMapPresenter.trackLengthTo(
                markerPositions!!,
                pendingPoint!!
            )
            .times(1000)
            .toInt())
            // The icon is a bitmap of an inflated layout showing the point's name; the marker is
            // not kept in markerList, so clearMarkers leaves it.
            val customView = LayoutInflater.from(this)
                .inflate(LayoutIds.layout_map_cicle_add_point_view, null)
            customView.findViewById<ThemeTextView>(ViewIds.tv_index_add_point)
                .setText(addPointsName.toString())
            val bitmap = TrackMapPresenter.viewToBitmapDescriptor(this, customView)
            val cameraMarker = MarkerOptions()
                .position(pendingPoint!!)
                .draggable(false)
                .icon(bitmap)

            map?.addMarker(cameraMarker)
        }
    }

    /**
     * Stores the map used by every drawing method and hides a view found by numeric id. When a
     * last location has already arrived it sets the my-location layer from a coordinate box and
     * animates the camera there at defaultZoom.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        map = huaweiMap
        val myLocationMap = getMBind().e.findViewById<View>(Integer.parseInt("1"))
            .parent as View

        myLocationMap.findViewById<View>(Integer.parseInt("2"))
            .visibility = View.GONE
        val currentLocation = lastLocation
        if (currentLocation != null) {
            // Without either location permission the method returns here, so the info window
            // adapter below is not set.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // 坐标在中国范围外时才开启定位图层
            map?.isMyLocationEnabled =
                !(currentLocation.longitude>=72.004&&
                        currentLocation.longitude<=137.8347&&
                        currentLocation.latitude>=0.8293&&
                        currentLocation.latitude<=55.8271)
            // Longitude 100, latitude 30 lies inside the box and leaves the layer off; longitude
            // 10 lies outside and turns it on.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    HuaweiLatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ),
                    defaultZoom
                )
            )

        }
        // 设置地图属性
        huaweiMap.setInfoWindowAdapter(ManualPlanningInfoWindowAdapter(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Sums TrackMapPresenter.distanceBetween over each consecutive pair in pointList; zero or one
     * point gives an empty range and 0.0, and points A, B, C give d(A,B) + d(B,C).
     */
    fun getTotalDistance(): Double {
        var totalDistance = 0.0
        for (i in 0..<pointList!!.size - 1) {
            totalDistance += TrackMapPresenter.distanceBetween(
                    pointList!![i],
                    pointList!![i + 1]
                )
        }
        return totalDistance
    }

    /**
     * Returns 0.0 unless there are more than two points; then it adds
     * ShareUtils.calcDistanceByCoords for pairs (i-1, i) with i from 1 to size-2, e.g. four points
     * sum pairs (0,1) and (1,2).
     */
    fun computeTrackLength(): Double {
        var totalDistance = 0.0
        if (pointList!!.size > 2) {
            for (i in 1..<pointList!!.size - 1) {
                val point1: HuaweiLatLng = pointList!![i - 1]
                val point2: HuaweiLatLng = pointList!![i]
                totalDistance += ShareUtils.calcDistanceByCoords(
                    point1.latitude,
                    point1.longitude,
                    point2.latitude,
                    point2.longitude
                )
            }
        }
        return totalDistance
    }

    /**
     * map!! throws if onMapReady has not run yet.
     */
    fun getCenterLatLng(): HuaweiLatLng {
        return map!!.cameraPosition.target
    }

    /**
     * Redraws markers and the solid line from pointList and showLineList, then adds the line's
     * points to markerPositions and updates q's max and the distance label. An empty pointList
     * calls reset instead.
     */
    fun updatePolyline() {
        linePolyline?.remove()
        clearMarkers()

        if (pointList!!.size >= 1) {
            val polylineOptions =ArrayList<HuaweiLatLng>()
            // Set once and never cleared in the loop, so only the first hidden point followed by a
            // shown one starts the line: flags false, true, false, true over A, B, C, D give A, B,
            // D.
            var lastHasContinuouslyShow = false
            for ((index,latlng) in pointList!!.withIndex()){

                val showLinepoint = showLineList.get(index)
                val marker = map?.let {
                    ChildTaskUtils.addIconMarker(DrawableIds.icon_starting,
                        MarkerOptions()
                            .position(latlng), it
                    )
                }
                markerList!!.add(marker!!)
                if (showLineList.size>index+1){ //没有越界
                    if (!showLineList.get(index)&&showLineList.get(index+1)){
                            if (!lastHasContinuouslyShow&&!showLinepoint){
                                lastHasContinuouslyShow = true
                                polylineOptions.add(latlng)
                            }
                    }
                }

                if (showLinepoint){
                    polylineOptions.add(latlng)
                }

            }

            linePolyline = map?.addPolyline(
                PolylineOptions().addAll(polylineOptions)
                    .width(5f)
                    .color(Color.parseColor("#00C996"))
            )
            polylineList.add(linePolyline)

            // As in refreshTrack and redrawLines, points already in markerPositions are skipped.
            polylineOptions.filterTo(markerPositions!!) { !markerPositions!!.contains(it) }

            getMBind().q.max = markerPositions!!.size-1

        } else {
                reset()
        }

        val text = getTotalDistance().toFloat() / 1000

        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0)==0)
                CommonUtils.formatNumber(text,"0.00")
            else   CommonUtils.formatNumber(text*0.6213712f,"0.00"),
            unitLabel,
            getMBind().j)
    }

    /**
     * Rebuilds markers and one solid line from pointList, putting a point on the line when its
     * showLineList entry is true, e.g. flags true, false, true over A, B, C give a line A to C.
     * Called after each added point and from reset.
     */
    fun redrawLines() {
        linePolyline?.remove()
        GeoLogUtils.logDebug("输出historyLatlng$lastPoint  latLng$pointList "+" showLineList$showLineList")

        // With fewer than two points, no markers or lines are drawn here, but markerPositions, the
        // seek bar's max and the distance label are still updated below.
        if (pointList!!.size >= 2) {

            val showPoints = ArrayList<HuaweiLatLng>()
            clearMarkers()
            for ((index,latlng) in pointList!!.withIndex()){
                // showLineList must be at least as long as pointList, or this index throws.
                val showLinepoint = showLineList[index]

                val marker = map?.let {
                    ChildTaskUtils.addIconMarker(DrawableIds.icon_starting,
                        MarkerOptions()
                            .position(latlng), it
                    )
                }

                markerList!!.add(marker!!)
                if (showLinepoint)
                {
                    showPoints.add(latlng)
                }
            }



            // One line joins the shown points in order. It is linePolyline, which the next redraw
            // removes first.
            linePolyline = map?.addPolyline(
                PolylineOptions().addAll(showPoints)
                    .width(5f)
                    .color(Color.parseColor("#00C996"))
            )
            polylineList.add(linePolyline)

            GeoLogUtils.logDebug("输出showLinepointList2pointList2=$ $pointList")
            GeoLogUtils.logDebug("输出showLinepointList2pointList2$= $showPoints")
            GeoLogUtils.logDebug("输出showLinepointList2pointList2markerPositions$= $markerPositions")

            val showPointsCopy = ArrayList<HuaweiLatLng>()
            for (i in showPoints.indices) {
                showPointsCopy.add(showPoints[i])
            }
        }

        // showLineList can be longer than pointList, so the size check skips indices that have no
        // point.
        for (i in showLineList.indices) {
            if (showLineList[i]){
                if (markerPositions!=null){
                    if (pointList!!.size>i)
                        if (!markerPositions!!.contains(pointList!![i])) {
                        markerPositions!!.add(pointList!![i])
                    }

                }else{
                    markerPositions!!.add(pointList!![i])
                }
            }
        }
        // The seek bar indexes markerPositions, so its max is set once the shown points are in it.
        getMBind().q.max = markerPositions!!.size-1
        GeoLogUtils.logDebug("输出markerPositions==pointList" + pointList?.size+" showLineList"+ showLineList.size +" "+"\n" + "markerPositions"+markerPositions)
        val text = getTotalDistance().toFloat() / 1000

        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0)==0)
                CommonUtils.formatNumber(text,"0.00")
            else   CommonUtils.formatNumber(text*0.6213712f,"0.00"),
            unitLabel,
            getMBind().j)
    }

    /**
     * Clears markers, polylineList and linePolyline; with isDelete true it stops there and the
     * distance label keeps its old value. Otherwise it adds a marker per point, a one-point
     * polyline for each point whose polylineFlags entry is true, and updates the distance label.
     */
    fun redrawPolylines(isDelete:Boolean) {
        linePolyline?.remove()
        clearMarkers()

        polylineList.clear()
        if (isDelete)return
        for (i in pointList!!.indices) {
            val startPoint = pointList!![i]
            // Both flag lists are indexed by pointList positions, so each must be at least as long
            // as pointList.
            val showline = polylineFlags[i]
            val showLineP = showLineList[i]
            val marker = map?.let {
                MarkerOptions()
                    .position(startPoint)
            }?.let {
                ChildTaskUtils.addIconMarker(DrawableIds.icon_starting,
                    it, map!!
                )
            }
            markerList!!.add(marker!!)
            GeoLogUtils.logDebugTagged("TAG", "showPolylineshowPolyline=:$showline")
            if (showline) {
                val polyline = map?.addPolyline(PolylineOptions().add(startPoint).width(5f))

                polylineList.add(polyline)
            }

            if (pointList!!.size >= 2 && i != 0) {
                val point1 = pointList!![i - 1]
                val point2 = pointList!![i]
                if (showline) {

                    BleLogHelper.logIntString(pointList!!.size, "updatePointProjectshowPolyline:")
                    if (pointList!!.size >= 2) { //没有越界
                        GeoLogUtils.logDebugTagged("TAG", "updatePointProjectshowPolyline==:$point1---$point2")

                    }

                }
            }

        }

                // Same conversion as the other labels: divided by 1000, and scaled by 0.6213712
                // when CURR_UNIT is nonzero.
                val text = getTotalDistance().toFloat() / 1000

             ChildTaskUtils.setConcatText(
                if (SharedPrefsUtils.getInt("CURR_UNIT", 0)==0)
                    CommonUtils.formatNumber(text,"0.00")
                else   CommonUtils.formatNumber(text*0.6213712f,"0.00"),
                unitLabel,
                getMBind().j)

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
