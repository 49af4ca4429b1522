/*
 * Runs a map screen for measuring a distance by hand, where the centre of the HMS map camera acts
 * as the cursor. `pointList` holds the placed points in order. `startLocationManager` and
 * `updateDashedTrack` draw a live preview segment from the last point to the camera centre, solid
 * in the first and dashed in the second. `showLine` and `redrawTrack` draw the track itself, and
 * both rewrite the distance label from `totalDistance`. `initView` creates the lists and requests
 * the map, which arrives later in `onMapReady`. Every drawing method reads `map` or `pointList`
 * with `!!`, so both steps must have finished before any of them is called.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.Dash
import com.huawei.hms.maps.model.Gap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningMeasurementBinding
import com.dradanor.orunningplus.function.childTask.addIconMarker
import com.dradanor.orunningplus.function.childTask.setConcatText
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.map.track.TrackMapPresenter
import app.reminder.ViewHelper
import res.StringRes
import java.util.Stack

/**
 * Acts as the map-ready callback and the camera-idle listener. Button presses go to
 * `MeasurementClickListener`, and location results go to `MeasurementLocationTaskListenerHms` and
 * `TrajectoryMapLocationCallback`, each built with `this` so it can reach the shared fields below.
 */
class AutomaticPlanningMeasurementActivityHms() : BaseActivity<ActivityAutomaticPlanningMeasurementBinding>(),
    HuaweiMap.OnCameraIdleListener, OnMapReadyCallback, app.mvp.LocationTarget {
    companion object{
        /**
         * Passed to `ScaleRefreshRunnable` by `startLocationManager`, while `updateDashedTrack`
         * passes 1 in the same position.
         */
        const val ZERO = 0
    }
    /**
     * Read once in `onMapReady`: if it is still null when the map becomes ready, the camera is not
     * moved to the user's position.
     */
    var lastLocation: Location? = null
    /**
     * Assigned only in `initView` when fine location permission is granted. That branch also
     * assigns `fusedLocationClient`, which is why `onDestroy` can use this callback after checking
     * only that the client is initialised.
     */
    lateinit  var locationCallback: TrajectoryMapLocationCallback
    var map: HuaweiMap? = null
    lateinit  var fusedLocationClient :FusedLocationProviderClient
    /**
     * Seeded in `init` from the current user's stored latitude and longitude.
     */
    var initialLatLng :LatLng
    val defaultZoom = 15f
    /**
     * Built in `init` with a 5000 ms interval and fastest interval at high accuracy. `initView`
     * passes it to the location settings check.
     */
    val locationRequest: LocationRequest
    /**
     * Collects `trackLine` from `showLine` and every per-pair segment from `redrawTrack`;
     * `resetTrack` clears the map but leaves this list as it is.
     */
    val polylines = arrayListOf<Polyline?>()
    var startMarker:Marker?=null
    var startImage:ImageView?=null
    var endImage:ImageView?=null
    var endMarker:Marker?=null
    /**
     * The live preview line from the last point to the camera centre. `resetTrack` clears the map
     * but leaves this reference set, so the next preview call after a reset takes the replace
     * branch.
     */
    var lastSegment: com.huawei.hms.maps.model.Polyline?=null
    /**
     * Placed points in order. Distance is the sum over consecutive pairs, and the preview starts
     * from the last entry.
     */
    var pointList: ArrayList<LatLng>? = null
    var polylinePointList: ArrayList<LatLng>? = null
    var segmentList=ArrayList<LatLng>()
    var showLineList: ArrayList<LatLng>? = ArrayList<LatLng>()
    var historyLatLng:LatLng?=null
    var markers: ArrayList<com.huawei.hms.maps.model.Marker>? = null

    var markerPositions: ArrayList<LatLng>? = null
    val historyStack: Stack<Any> = Stack()
    var lastMarker: Marker? = null
    val lastPolylines: ArrayList<com.huawei.hms.maps.model.Polyline?> = arrayListOf()
    var trackLine: com.huawei.hms.maps.model.Polyline?=null
    /**
     * Label appended to the distance text. `init` gives it the kilometre string, and `initView`
     * chooses again from the `CURR_UNIT` preference.
     */
    var distanceUnit: String
    val extraList = ArrayList<Any>()
    var timeMillis: Long = 0
    /**
     * Width -1 and height -2 are the standard Android layout values for match-parent and
     * wrap-content.
     */
    val popupWindow = PopupWindow(-1, -2)
    /**
     * Runs at construction, before `initView`, so `locationRequest` is ready for the settings
     * check there.
     */
    init {
        val currentUserInfo = ViewHelper.getCurrentUserInfo()
        initialLatLng =LatLng(currentUserInfo.latitude, currentUserInfo.longitude)
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 5000L
        locationRequest.fastestInterval = 5000L
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        this.locationRequest = locationRequest
        ArrayList<Any>()
        io.realm.RealmList<Double>()
        io.realm.RealmList<Double>()
        // Gives `distanceUnit` its first value from `StringRes.kmdistanceunit` through
        // `ComponentUtilsAliases.j`; `initView` may replace it.
        distanceUnit = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.kmdistanceunit, "getString(...)")
    }
    override fun getLayoutId(): Int = LayoutIds.activity_automatic_planning_measurement
    override fun initView() {
        registerEventBus(this)
        // Theme colours are applied only when a global text colour exists, and they are skipped
        // when theme switching is enabled and the theme is named "white".
        if(getThemeColor()?.globalTextColor!=null&& !(ThemeSettings.holder.isEnabled() && getThemeColor()?.themeName=="white")){
            mBind.appBack.toolbarBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            mBind.appBack.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.tvDistanceLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.dataZoom.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.cameraDataLatitude.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.cameraData.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.cameraDataLongitude.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.cameraData.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.surveyCenterPoint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.cameraDataTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvCancel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvCheckMeasurementResults.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvSave.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDelete.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDistance.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.centerPoint.refreshScaleView(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDistanceUnit.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.mapSurveyMeasurement.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            mBind.linearLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            mBind.llBottom.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
        }
        // A blank `navImageColor` is checked a second time inside, so the back icon falls back to
        // white rather than parsing an empty string.
        if(getThemeColor()?.navImageColor !=""&&getThemeColor()?.themeName!="white"){
            mBind.appBack.ivBack.setColorFilter(if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.parseColor(getThemeColor()?.navImageColor) else Color.WHITE)
        }
        // Two colours give a left-to-right gradient; otherwise the first colour is used as a solid
        // fill. With a null list, `get(0)` yields null, `TextUtils.isEmpty(null)` is true, and the
        // background becomes white.
        if(backGroundColorLists?.size==2){
            val colors = intArrayOf(
                if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.parseColor(backGroundColorLists?.get(0)) else Color.WHITE,  // 起始颜色
                if (backGroundColorLists?.get(1) != "" && !TextUtils.isEmpty(backGroundColorLists?.get(1))) Color.parseColor(backGroundColorLists?.get(1)) else Color.WHITE
            )
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.mapParent.background=gradientDrawable
        }else{
            mBind.mapParent.setBackgroundColor(if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.parseColor(backGroundColorLists?.get(0)) else Color.WHITE)
        }
        // 0 selects the kilometre label. Any other value selects the imperial label, and the same
        // preference switches the conversion in `showLine` and `redrawTrack`.
        if(SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0){
            distanceUnit=ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.kmdistanceunit, "getString(...)")
        }else{
            distanceUnit=ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.imdistanceunit, "getString(...)")
        }
        // The map arrives asynchronously through `onMapReady`. Until then `map` is null, and
        // `getCameraCenter` would throw.
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(ViewIds.map_automatic_planning_measurement, mapFragment)
            .commit()
        mapFragment.getMapAsync(this)
        // The settings check runs if either fine or coarse permission is granted. Success and
        // failure are both delivered to a `MeasurementLocationTaskListenerHms`.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            val settingsClient = LocationServices.getSettingsClient(this)
            val task = settingsClient.checkLocationSettings(builder.build())
            task.addOnSuccessListener (MeasurementLocationTaskListenerHms(this))
            task.addOnFailureListener(MeasurementLocationTaskListenerHms(this))
        }
        //初始化位置服务
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Wrapping the block in `run` lets `return@run` skip the last-location request without
        // leaving `initView`, so the list setup and click wiring below still run.
        run {
            if (ContextCompat.checkSelfPermission(OSportApplication.contextHolder.appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                if (fusedLocationClient != null) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return@run
                    }
                    // The last known location is delivered to `MeasurementLocationTaskListenerHms`
                    // once the task completes.
                    fusedLocationClient.lastLocation.addOnCompleteListener(MeasurementLocationTaskListenerHms(this))
                }
                // 位置变化监听器
                locationCallback = TrajectoryMapLocationCallback(this, 1)
            }
        }
        // The point and marker lists are created only here, so `showLine`, `redrawTrack` and
        // `totalDistance`, which dereference them with `!!`, depend on `initView` having run.
        pointList= ArrayList<LatLng>()
        polylinePointList= ArrayList<LatLng>()
        ArrayList<LatLng>()
        markers = ArrayList()
        markerPositions = ArrayList()
        // Night mode clears the light-status-bar flag, which gives light status icons; otherwise
        // the flag is set for dark icons.
        if(SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }else{
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mBind.appBack.tvTitle.text = OSportApplication.contextHolder.appContext.resources.getString(StringRes.rp_measuring_distance)
        // Each control shares one listener class and is told apart by the integer code passed with
        // it: 0 and 3 to 8.
        mBind.appBack.ivBack.setOnClickListener(MeasurementClickListener(this, 0))
        mBind.tvCancel.setOnClickListener(MeasurementClickListener(this, 3))
        mBind.tvCheckMeasurementResults.setOnClickListener(MeasurementClickListener(this, 4))
        mBind.tvSave.setOnClickListener(MeasurementClickListener(this, 5))
        mBind.tvDelete.setOnClickListener(MeasurementClickListener(this, 6))
        mBind.ivBack.setOnClickListener(MeasurementClickListener(this, 7))
        mBind.ivForward.setOnClickListener(MeasurementClickListener(this, 8))
    }
    /**
     * Starts a fresh measurement. It replaces the point, marker and line lists, removes every
     * marker and line from the map, then drops a draggable start marker at the camera centre.
     * `markerPositions`, `polylines` and `lastSegment` keep their old contents.
     */
    fun resetTrack() {
        pointList = ArrayList()
        markers = ArrayList()
        segmentList = ArrayList()
        showLineList = ArrayList()
        historyLatLng=null
        map?.clear()
        startMarker=map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(getCameraCenter()).draggable(true))
    }
    /**
     * Throws if called before `onMapReady` has assigned `map`.
     */
    fun getCameraCenter():LatLng = map!!.cameraPosition.target
    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // Looks up a view by a numeric id inside the map container, then uses that view's parent
        // to find a second view by id and hide it.
        val viewById = mBind.mapParent.findViewById<View>(Integer.parseInt("1"))
        val zoomControls = viewById.parent as View
        zoomControls.findViewById<View>(Integer.parseInt("2")).visibility=View.GONE
        // The camera moves only if a location was already known when the map became ready. Without
        // either location permission, the method returns early and no info window adapter is set.
        lastLocation?.let { location ->
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
                return
            }
            // The my-location layer is turned on only when the point lies outside the latitude and
            // longitude box in this test. For example, longitude 150 exceeds 137.8347, so the
            // layer is enabled.
            this.map?.isMyLocationEnabled = location.longitude < 72.004 || location.longitude > 137.8347 || location.latitude < 0.8293 || location.latitude > 55.8271
            this.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), defaultZoom))
        }
        // Marker info windows are rendered by `MeasurementInfoWindowAdapter`, which is given this
        // activity.
        this.map?.setInfoWindowAdapter(MeasurementInfoWindowAdapter( this))
    }
    override fun onCameraIdle() {

    }

    override fun onClick(v: View) {
    }

    /**
     * Follows the camera centre. It moves the start marker there, or adds a non-draggable one if
     * none exists, refreshes the scale in mode `ZERO`, and shows the latitude and longitude to six
     * decimals and the zoom to one. It then redraws the solid preview segment.
     */
    fun startLocationManager(){
        val latLng = getCameraCenter()
        if(startMarker==null){
            startMarker = map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(latLng).draggable(false))
        }else{
            startMarker?.position=latLng
        }
        runOnUiThread(ScaleRefreshRunnable(this, ZERO) )
        mBind.cameraDataLatitude.text = CommonUtils.formatNumber(getCameraCenter().latitude,"0.000000")
        mBind.cameraDataLongitude.text = CommonUtils.formatNumber(getCameraCenter().longitude,"0.000000")
        mBind.dataZoom.text = CommonUtils.formatNumber(map!!.cameraPosition.zoom,"0.0")
        // The first call has no previous segment, so it draws a single-point line at the centre
        // instead of a segment.
        if(lastSegment==null){
            val polylineOptions = PolylineOptions()
                .add(latLng) // 添加同一个点
                .color(Color.parseColor("#00C996"))
                .width(5f)
            lastSegment=map?.addPolyline(polylineOptions)
        }else{
            if (pointList != null) {
                    // With points [A, B], the preview runs from B to the centre; with [A], from A
                    // to the centre. The old segment is removed first so that only one preview is
                    // ever on the map.
                    if (pointList!!.size > 1) {
                        val polylineOptions = PolylineOptions()
                            .add(pointList!![pointList!!.size - 1], getCameraCenter())
                            .color(Color.parseColor("#00C996"))
                            .width(5f)
                        // 确保在创建新线段之前移除旧线段
                        lastSegment?.remove()
                        // 添加新线段
                        lastSegment = map?.addPolyline(polylineOptions)
                    } else {
                        // 处理剩余一个点的情况（移除最后一段）
                        if (pointList!!.isNotEmpty()) {
                            val polylineOptions = PolylineOptions()
                                .add(pointList!![0], getCameraCenter())
                                .color(Color.parseColor("#00C996"))
                                .width(5f)
                            // 确保在移除旧线段之后添加最后一段
                            lastSegment?.remove()
                            // 添加最后一段
                            lastSegment = map?.addPolyline(polylineOptions)
                        } else {
                            // With no points left, the whole map is cleared and a new start marker
                            // is placed at the camera centre.
                            resetTrack()
                        }
                    }
                }
        }
    }

  /**
   * Removes the previous `trackLine` and, when there are at least two points, adds a marker at
   * every point and one polyline through all of them. The distance text is updated in every case
   * and reads 0.00 for fewer than two points.
   */
  fun showLine() {
        trackLine?.remove()
      if(pointList!!.size>1){
          var polylineOptions:PolylineOptions?=null
          val linePoints = ArrayList<LatLng>()
          for (i in 0 until pointList!!.size) {
              val latLng = pointList!![i]
              val marker = map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(latLng))
              markers!!.add(marker!!)
              linePoints.add(latLng)
              LogTags.tag.let { GeoLogUtils.logDebug("输出.showLine=$i $segmentList  $showLineList $linePoints") }
          }
          polylineOptions = PolylineOptions()
              .addAll(linePoints).width(5f).color(Color.parseColor("#00C996"))
          trackLine = map?.addPolyline(polylineOptions)
          polylines.add(trackLine)
          markerPositions!!.addAll(linePoints)
      }
      // `totalDistance` returns metres, and dividing by 1000 gives kilometres. Imperial multiplies
      // by the kilometre-to-mile factor: 2500 m gives "2.50", or 2.5 × 0.6213712 ≈ "1.55".
      val distance = totalDistance().toFloat() / 1000
      setConcatText(if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) CommonUtils.formatNumber(distance, "0.00") else CommonUtils.formatNumber(distance * 0.6213712f, "0.00"), distanceUnit, mBind.tvDistance)

    }
  /**
   * Sums the distance between each point and the next. With 0 or 1 points the range is empty and
   * the result is 0.0; three points 100 m apart in a line give 200.
   */
  fun totalDistance ():Double{
        var distance=0.0
       for (i in 0 until pointList!!.size-1){
           distance += TrackMapPresenter.distanceBetween(pointList!![i], pointList!![i + 1])
       }
      return distance
  }
    /**
     * Adds a new draggable start marker and keeps a reference to it; the previous start marker is
     * not removed here.
     */
    fun setStartMarker(position: LatLng){
        val addIconMarker: com.huawei.hms.maps.model.Marker? =
            map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(position).draggable(true))
        startMarker=addIconMarker
    }
    /**
     * Draws the track as one two-point polyline per consecutive pair, leaving `lastSegment` on the
     * final pair, and adds a marker at each point. The distance label is then refreshed the same
     * way as in `showLine`.
     */
    fun redrawTrack() {
        trackLine?.remove()
        LogTags.tag.let { GeoLogUtils.logDebug("输出historyLatlng${historyLatLng}  \nlatLng${pointList} \nshowLineList${showLineList}") }
        if(pointList!!.size>=2){
            val polylineList = ArrayList<LatLng>()
            for (i in 0 until pointList!!.size) {
                val latLng = pointList!![i]
                val marker = map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(latLng))
                markers!!.add(marker!!)
                polylineList.add(latLng)
            }
            polylineList.forEachIndexed { index, _ ->
                if (index == 0) return@forEachIndexed
                // Four points give three segments: 0–1, 1–2 and 2–3. Index 0 is skipped because it
                // has no predecessor.
                val polylineOptions = PolylineOptions().add(polylineList[index - 1], polylineList[index]).width(5f).color(Color.parseColor("#00C996"))
                lastSegment = map?.addPolyline(polylineOptions)
                polylines.add(lastSegment)
            }
            LogTags.tag.let { GeoLogUtils.logDebug("输出showLinepointList2pointList2=\$ ${pointList}") }
            LogTags.tag.let { GeoLogUtils.logDebug("输出showLinepointList2pointList2\$= ${polylineList}") }
            LogTags.tag.let { GeoLogUtils.logDebug("输出showLinepointList2pointList2markerPositions\$= ${markerPositions}") }
            var list=ArrayList<LatLng>()
             polylineList.forEachIndexed{ index,_ ->
                list.add(polylineList[index])
            }
        }
        LogTags.tag.let { ComponentUtilsAliases.x("polylinePointList", polylinePointList) }
        // When `polylinePointList` has entries, one extra polyline through all of `pointList` is
        // drawn. `lastPolylines.clear()` only drops stored references; lines drawn earlier remain
        // on the map.
        if(!polylinePointList.isNullOrEmpty()){
            lastPolylines.clear()
            val polylineOptions = PolylineOptions()
                .addAll(pointList!!) // 添加所有点形成折线
                .width(5f) // 设置折线宽度
                .color(Color.parseColor("#00C996")) // 设置折线颜色
            // 将折线添加到地图上
            lastPolylines.add(map?.addPolyline(polylineOptions))
        }
        LogTags.tag.let { GeoLogUtils.logDebug("输出markerPositions==pointList${pointList?.size} showLineList${showLineList?.size} \nmarkerPositions${markerPositions}") }
        val distance = totalDistance().toFloat() / 1000
        setConcatText(if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) CommonUtils.formatNumber(distance, "0.00") else CommonUtils.formatNumber(distance * 0.6213712f, "0.00"), distanceUnit, mBind.tvDistance)

    }

  /**
   * Matches `startLocationManager` step for step, except that the scale refresh uses mode 1 and
   * each preview segment uses a pattern of 20 dash and 10 gap.
   */
  fun updateDashedTrack() {
        val latLng = getCameraCenter()
        if(startMarker==null){
            startMarker = map?.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(latLng).draggable(false))
        }else{
            startMarker?.position=latLng
        }
        runOnUiThread(ScaleRefreshRunnable(this, 1) )
        mBind.cameraDataLatitude.text = CommonUtils.formatNumber(getCameraCenter().latitude,"0.000000")
        mBind.cameraDataLongitude.text = CommonUtils.formatNumber(getCameraCenter().longitude,"0.000000")
        mBind.dataZoom.text = CommonUtils.formatNumber(map!!.cameraPosition.zoom,"0.0")
        if(lastSegment==null){
            val polylineOptions = PolylineOptions()
                .add(latLng) // 添加同一个点
                .color(Color.parseColor("#00C996"))
                .width(5f)
            lastSegment=map?.addPolyline(polylineOptions)
        }else{
            if (pointList != null) {
                if (pointList!!.size > 1) {
                    val polylineOptions = PolylineOptions()
                        .add(pointList!![pointList!!.size - 1], getCameraCenter())
                        .pattern(listOf(Dash(20f), Gap(10f)))//设置虚线
                        .color(Color.parseColor("#00C996"))
                        .width(5f)
                    // 确保在创建新线段之前移除旧线段
                    lastSegment?.remove()
                    // 添加新线段
                    lastSegment = map?.addPolyline(polylineOptions)
                } else {
                    // 处理剩余一个点的情况（移除最后一段）
                    if (pointList!!.isNotEmpty()) {
                        val polylineOptions = PolylineOptions()
                            .add(pointList!![0], getCameraCenter())
                            .pattern(listOf(Dash(20f), Gap(10f)))//设置虚线
                            .color(Color.parseColor("#00C996"))
                            .width(5f)
                        // 确保在移除旧线段之后添加最后一段
                        lastSegment?.remove()
                        // 添加最后一段
                        lastSegment = map?.addPolyline(polylineOptions)
                    } else {
                        // Reached only when `pointList` exists but is empty. It clears the map and
                        // places a fresh start marker at the camera centre.
                        resetTrack()
                    }
                }
            }
        }
    }
    override fun initInfo() {

    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun initData() {
    }

    /**
     * Location updates are removed only if the client was created. The event bus unregistration
     * pairs with `registerEventBus` in `initView`.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止位置更新
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        unregisterEventBus(this)
    }

}
