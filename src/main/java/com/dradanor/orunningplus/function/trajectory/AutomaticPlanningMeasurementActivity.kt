/*
 * Runs a distance-measuring screen on a Google Map. The camera center acts as a crosshair, points
 * in pointList form the measured route, and the summed segment length is shown in kilometres or
 * miles. initView themes the views, adds the map fragment, checks location settings and
 * permissions and creates the working lists; onMapReady later stores the map, so every method that
 * reaches map!! or pointList!! depends on both having run. updateTrack and updateDashedTrack move
 * the start marker and redraw one preview segment (currentPolyline) from the last point to the
 * center, while showLine and redrawTrack draw markers and solid lines for the whole list and
 * refresh the distance label through getTotalDistance. clearMeasurement resets point state and
 * wipes the map.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Context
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
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningMeasurementBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.regionMap.MapReadyCallback
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LocationUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.jieli.component.utils.ComponentUtils
import schema.MapListenerAdapter
import app.reminder.ViewHelper
import res.StringRes
import java.util.Stack
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.location.Priority

class AutomaticPlanningMeasurementActivity : BaseActivity<ActivityAutomaticPlanningMeasurementBinding>(),
    OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    var topImageView: ImageView? = null
    var bottomImageView: ImageView? = null
    /**
     * Assigned only inside the permission branch of initView that also creates
     * fusedLocationClient, which is why onDestroy tests that field's initialization before passing
     * this callback to removeLocationUpdates.
     */
    lateinit var locationCallback: LocationUpdateCallback
    var map: GoogleMap? = null
    var startMarker: Marker? = null
    var currentMarker: Marker? = null
    var endMarker: Marker? = null
    /**
     * Ordered points of the measured route; stays null until initView assigns an empty list, and
     * showLine, redrawTrack and getTotalDistance dereference it with !!, so calling them earlier
     * throws.
     */
    var pointList: ArrayList<LatLng>? = null
    var polyline: Polyline? = null
    var markers: ArrayList<Marker>? = null
    var markerPositions: ArrayList<LatLng>? = null
    /**
     * Created eagerly here, and clearMeasurement replaces both lists with new empty ones.
     */
    var dataMarkers: ArrayList<Marker>? = ArrayList()
    var showLineList: ArrayList<LatLng>? = ArrayList()

    /**
     * Read once in onMapReady: the camera is moved to it and the my-location layer toggled only if
     * it is non-null when the map becomes ready.
     */
    var lastLocation: Location? = null

    /**
     * Seeded at construction from the current user info's latitude and longitude.
     */
    @JvmField
    var centerLatLng: LatLng = ViewHelper.getCurrentUserInfo().run {
        LatLng(latitude, longitude)
    }
    /**
     * Zoom level used by onMapReady when animating the camera to lastLocation.
     */
    val defaultZoom = 15.0f
    /**
     * The interval is 5000 ms. The same request goes into the location settings check in
     * initView.
     */
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = Priority.PRIORITY_HIGH_ACCURACY
        interval = 5000L
    }
    /**
     * Collects the polylines added by showLine and by each segment in redrawTrack;
     * clearMeasurement does not empty it.
     */
    val polylines = ArrayList<Polyline?>()
    val markers2 = ArrayList<Marker?>()
    val pointRealmList = io.realm.RealmList<Double>()
    val lineRealmList = io.realm.RealmList<Double>()
    var polylinePointList: ArrayList<ArrayList<LatLng>>? = null
    /**
     * Reset to null by clearMeasurement together with the point lists.
     */
    var historyLatLng: LatLng? = null         // 上一次的坐标点
    val undoStack = Stack<List<LatLng>>()
    /**
     * redrawTrack empties this list before adding its full-path polyline; emptying the list does
     * not take earlier polylines off the map, only remove() or map.clear() does that.
     */
    val tempPolylines = ArrayList<Polyline?>()
    var polylinePointList1: ArrayList<ArrayList<LatLng>>? = null
    /**
     * Starts as the kilometre label and is recomputed in initView from the CURR_UNIT preference;
     * showLine and redrawTrack pass it to setConcatText after the number.
     */
    var distanceUnit =
        ComponentUtils.getStringResource(
            OSportApplication.contextHolder,
            StringRes.kmdistanceunit,
            "getString(...)"
        )
    val cacheList = ArrayList<ArrayList<ArrayList<LatLng>>>()
    /**
     * Width -1 and height -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the
     * popup spans the full width and fits its content vertically.
     */
    val popupWindow = PopupWindow(-1, -2)
    /**
     * Holds the single preview segment from the last point to the camera center; update methods
     * remove the old object before adding a replacement so only one preview is on the map, and
     * redrawTrack points it at its last segment.
     */
    var currentPolyline: Polyline? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created only when fine location is granted; with coarse permission alone it stays
     * uninitialized.
     */
    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    var lastUpdateTime: Long = 0

    override fun initView() {
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus(this)
        // Recoloring runs only when the theme has a text color and is not the white skin on the
        // default theme; for example skinName "white" with isDefaultTheme true keeps the layout's
        // own colors.
        if (getThemeColor()?.textColor != null) {
            val isDefaultTheme = DateUtils.getThemeConfig().isDefaultTheme()
            if (!(getThemeColor()?.skinName == "white" && isDefaultTheme)
            ) {
                mBind.b.c.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.backgroundColor))
                mBind.b.e.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.titleColor))
                mBind.u.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.t.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.j.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.m.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.l.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.m.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.n.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.o.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.q.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.s.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.p.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.r.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.e.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.a.refreshScaleView(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.k.setTextColor(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.textColor))
                mBind.h?.setBackgroundColor(
          CommonUtils.parseColorOrDefault(getThemeColor()?.backgroundColor))
                mBind.g?.setBackgroundColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.backgroundColor))
                mBind.f?.setBackgroundColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.backgroundColor))
            }
        }
        // A null iconColor passes the comparison with the empty string, so the ternary below falls
        // back to Color.WHITE; a non-empty value goes to Color.parseColor, which throws
        // IllegalArgumentException on a malformed string.
        if (getThemeColor()?.iconColor != "" && getThemeColor()?.skinName != "white"
        ) {
            val imgColor = getThemeColor()?.iconColor
            mBind.b.a.setColorFilter(
                if (imgColor.isNullOrEmpty() || TextUtils.isEmpty(imgColor)) Color.WHITE else {
                    Color.parseColor(imgColor)
                }
            )
        }
        // Exactly two entries produce a left-to-right gradient; null, empty or any other count
        // gives a solid fill from the first entry, or white. For example ["#112233"] or three
        // entries give a solid color, ["#112233", "#445566"] a gradient.
        val backGround = getBackGroundColorLists()
        if (backGround.isNullOrEmpty() || backGround.size != 2) {
            val firstColor = getBackGroundColorLists()?.getOrNull(0)
            mBind.i.setBackgroundColor(
                if (firstColor.isNullOrEmpty() || TextUtils.isEmpty(firstColor)) Color.WHITE else Color.parseColor(
                    firstColor
                )
            )

        } else {
            // Each of the two gradient stops falls back to white on its own when its entry is null
            // or empty.
            val colors = intArrayOf(
                if (getBackGroundColorLists()?.get(0).isNullOrEmpty() || TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(
                            0
                        )
                    )
                ) Color.WHITE else Color.parseColor(
                    getBackGroundColorLists()?.get(0)
                ), if (getBackGroundColorLists()?.get(1).isNullOrEmpty() || TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(
                            1
                        )
                    )
                ) Color.WHITE else Color.parseColor(
                    getBackGroundColorLists()?.get(1)
                )
            )
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors
            )

            mBind.i.background = gradientDrawable
        }
        // CURR_UNIT 0 selects the kilometre label and any other value the imperial one; the same
        // preference decides the mile conversion in showLine and redrawTrack.
        distanceUnit = if (SharedPrefsUtils.getInt(
                "CURR_UNIT", 0
            ) == 0
        ) ComponentUtils.getStringResource(
            OSportApplication.contextHolder,
            StringRes.kmdistanceunit,
            "getString(...)"
        ) else ComponentUtils.getStringResource(
            OSportApplication.contextHolder,
            StringRes.imdistanceunit,
            "getString(...)"
        )
        // 获得 MapFragment
        val mapFragment = SupportMapFragment()
        // The fragment is added at runtime and the map arrives later through getMapAsync, so map
        // stays null until onMapReady and getCenterLatLng throws if called before then.
        supportFragmentManager.beginTransaction()
            .add(ViewIds.map_automatic_planning_measurement, mapFragment).commit()
        // 初始化地图
        mapFragment.getMapAsync(MapReadyCallback(this, 3))
        // 检查定位权限
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 检查定位设置
            val mLocationRequests: MutableList<LocationRequest> = ArrayList()
            // The settings check reuses the same request as the field, so the checked interval and
            // priority match what is asked of the fused provider; success and failure go to
            // separate listeners.
            locationRequest?.let { mLocationRequests.add(it) }
            val settingsTask =
                com.google.android.gms.location.LocationServices.getSettingsClient(this).checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(mLocationRequests).build())
            val settingsHandler = CallbackDispatcher(this, 0)
            settingsTask.addOnSuccessListener(DispatchingListener(settingsHandler, 6))
            settingsTask.addOnFailureListener(LocationResultListener(this))
        }
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only fine location enables the fused client, the last-location lookup and the update
        // callback; coarse alone reaches the settings check above but not this block.
        if (ContextCompat.checkSelfPermission(
                AppContextHolder.getAppContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 获取上次定位
                fusedLocationClient.lastLocation
                    .addOnCompleteListener(LocationResultListener(this))
                locationCallback = LocationUpdateCallback(this, 1)
            }
        }
        mBind.b.e.text = AppContextHolder.getAppContext().resources.getString(StringRes.rp_measuring_distance)

        // Fresh working lists; every method that reads them with !! needs this to have run first.
        pointList = ArrayList()
        polylinePointList = ArrayList()
        polylinePointList1 = ArrayList()
        markers = ArrayList()
        markerPositions = ArrayList()
        // IS_NIGHT true keeps the default status bar; otherwise SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // asks for dark status-bar icons over a light background.
        if (SharedPrefsUtils.getBoolean(
                "IS_NIGHT", false
            )
        ) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Each listener shares one class and differs only by the index passed with it.
        mBind.b.a.setOnClickListener(MeasurementClickListener(this, 0))
        mBind.q.setOnClickListener(MeasurementClickListener(this, 3))
        mBind.s.setOnClickListener(MeasurementClickListener(this, 4))
        mBind.p.setOnClickListener(MeasurementClickListener(this, 5))
        mBind.r.setOnClickListener(MeasurementClickListener(this, 6))
        mBind.c.setOnClickListener(MeasurementClickListener(this, 7))
        mBind.d.setOnClickListener(MeasurementClickListener(this, 8))
    }

    // 地图就绪回调
    override fun onMapReady(googleMap: GoogleMap) {
        // From here on getCenterLatLng and the drawing methods have a map to work with.
        map = googleMap
        (mBind.i.findViewById<View>(
            Integer.parseInt("1")
        ).parent as View).findViewById<View>(
            Integer.parseInt("2")
        ).visibility = View.GONE
        // When lastLocation is still null nothing below runs except the info window adapter, and
        // the camera stays where the map started.
        lastLocation?.let {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returning leaves onMapReady entirely, so when neither location permission is
                // held the info window adapter on the last line is not set either.
                return
            }
            // 位置在中国经纬度范围之外时为 true
            map?.setMyLocationEnabled(
                it.longitude < 72.004 || it.longitude > 137.8347 ||
                        it.latitude < 0.8293 || it.latitude > 55.8271
            )
            // Moves to the last known position at defaultZoom, 15.
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), defaultZoom
                )
            )
        }
        map?.setInfoWindowAdapter(MapListenerAdapter(this, 12))
    }

    // 在指定位置添加可拖动的起点标记
    fun setStartMarker(latLng: LatLng) {
        // Unlike the start markers in the update methods, this one can be dragged; the previous
        // startMarker reference is overwritten without being removed from the map.
        startMarker = map?.addMarker(
            MarkerOptions().apply {
                position(latLng) // 设置标记的位置
                draggable(true) // 设置标记是否可拖动
                icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
            }
        )
    }

    override fun onCameraIdle() {
    }

    /**
     * Moves the start marker to the camera center, refreshes the coordinate and zoom labels, then
     * redraws the solid preview segment. On the first call currentPolyline is null and a one-point
     * line is created; later calls replace it with a segment from the last point to the center.
     * For example pointList [A, B] with center C draws B to C. An empty list clears the
     * measurement and a null list leaves the preview as it is.
     */
    fun updateTrack() {
        val latLng = getCenterLatLng()
        // 添加或移动起点标记
        if (startMarker == null) {
            startMarker = map?.addMarker(
                MarkerOptions().apply {
                    position(latLng) //  设置标记的位置
                    draggable(false) // 设置标记是否可拖动
                    icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
                }
            )

        } else {
            // Before any point exists the marker follows the crosshair, marking where the first
            // point would go.
            startMarker?.position = latLng
        }
        // runOnUiThread runs the runnable at once when already on the main thread, otherwise it is
        // posted; updateDashedTrack passes 0 here instead of 1.
        runOnUiThread(AutomaticPlanningMeasurementScaleRunnable(this, 1))

        // Six decimals, e.g. 39.9042 becomes "39.904200"; zoom below uses one, so 15 becomes
        // "15.0".
        mBind.j.text = CommonUtils.formatNumber(getCenterLatLng().latitude, "0.000000")
        mBind.l.text = CommonUtils.formatNumber(getCenterLatLng().longitude, "0.000000")
        mBind.t.text = CommonUtils.formatNumber(this.map!!.cameraPosition.zoom, "0.0")

        val polylineOptions: PolylineOptions
        if (currentPolyline == null) {
            polylineOptions = PolylineOptions().apply {
                add(latLng) // 设置折线的第一个点
                color(Color.parseColor("#00C996")) // 设置线的颜色
            }
            currentPolyline = map?.addPolyline(polylineOptions)
        } else {
            currentPolyline?.let {
                if (pointList != null) {
                    // With more than one point the segment starts from the last one; the size-one
                    // branch below uses index 0, which is then also the last point, so both yield
                    // the same segment.
                    if (pointList!!.size > 1) {
                        val polylineOptions = PolylineOptions()
                        polylineOptions.add(
                            /*点1*/pointList!![pointList!!.size - 1],
                            /*点2*/getCenterLatLng(),
                        )
                        polylineOptions.color(Color.parseColor("#00C996")) // 设置线的颜色
                        // Removing before adding keeps exactly one preview segment on the map.
                        currentPolyline?.remove()
                        currentPolyline = map?.addPolyline(polylineOptions)
                    }
                    else if(pointList?.isNotEmpty() ==true){
                        val polylineOptions = PolylineOptions()
                        polylineOptions.add(
                            /*点1*/pointList!![0],
                            /*点2*/getCenterLatLng(),
                        )
                        polylineOptions.color(Color.parseColor("#00C996")) // 设置线的颜色
                        currentPolyline?.remove()
                        currentPolyline = map?.addPolyline(polylineOptions)
                    }
                    else{
                        // Reached when pointList is empty: the map is wiped and a draggable start
                        // marker is placed at the center.
                        this.clearMeasurement()
                    }
                }

            }

        }
    }

    /**
     * Same flow as updateTrack, but the segment to the center is dashed; the very first one-point
     * line created when currentPolyline is null has no pattern.
     */
    fun updateDashedTrack() {
        val latLng = getCenterLatLng()
        // 添加或移动起点标记
        if (startMarker == null) {
            startMarker = map?.addMarker(
                MarkerOptions().apply {
                    position(latLng) //  设置标记的位置
                    draggable(false) // 设置标记是否可拖动
                    icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
                }
            )

        } else {
            startMarker?.position = latLng
        }

        runOnUiThread(AutomaticPlanningMeasurementScaleRunnable(this, 0))
        mBind.j.text = CommonUtils.formatNumber(getCenterLatLng().latitude, "0.000000")
        mBind.l.text = CommonUtils.formatNumber(getCenterLatLng().longitude, "0.000000")
        mBind.t.text = CommonUtils.formatNumber(this.map!!.cameraPosition.zoom, "0.0")

        val polylineOptions: PolylineOptions
        if (currentPolyline == null) {
            polylineOptions = PolylineOptions().apply {
                add(latLng) // 设置折线的第一个点
                color(Color.parseColor("#00C996")) // 设置线的颜色
            }
            currentPolyline = map?.addPolyline(polylineOptions)
        } else {
            currentPolyline?.let {
                if (pointList != null) {
                    if (pointList!!.size > 1) {
                        val polylineOptions = PolylineOptions()
                        polylineOptions.add(

                            /*点1*/pointList!![pointList!!.size - 1],
                            /*点2*/getCenterLatLng(),

                            )
                        // Dash and Gap lengths are in pixels: 20 px drawn, 10 px skipped,
                        // repeating.
                        polylineOptions.pattern(listOf<PatternItem>(Dash(20f), Gap(10f)))
                        polylineOptions.color(Color.parseColor("#00C996")) // 设置线的颜色
                        currentPolyline?.remove()
                        currentPolyline = map?.addPolyline(polylineOptions)
                    } else if(pointList?.isNotEmpty() ==true){
                        val polylineOptions = PolylineOptions()
                        polylineOptions.add(

                            /*点1*/pointList!![0],
                            /*点2*/getCenterLatLng(),

                            )
                        polylineOptions.pattern(listOf<PatternItem>(Dash(20f), Gap(10f)))
                        polylineOptions.color(Color.parseColor("#00C996")) // 设置线的颜色
                        currentPolyline?.remove()
                        currentPolyline = map?.addPolyline(polylineOptions)
                    }
                    else{
                        this.clearMeasurement()
                    }
                }

            }

        }
    }

    /**
     * New lists are assigned rather than cleared, so any earlier reference keeps its old contents.
     * polylines, markerPositions, polylinePointList and currentPolyline are not reset here;
     * currentPolyline keeps pointing at a line map.clear() already removed, so the next update
     * call takes its replace branch instead of creating a one-point line.
     */
    fun clearMeasurement() {
        pointList = ArrayList()
        markers = ArrayList()
        dataMarkers = ArrayList()
        showLineList = ArrayList()
        historyLatLng = null

        // clear() removes every marker and polyline, including the old start marker, hence a new
        // one is added right after; if map is null the safe call skips the arguments and
        // startMarker becomes null.
        map?.clear()
        startMarker = map?.addMarker(
            MarkerOptions().apply {
                position(getCenterLatLng())
                draggable(true) // 设置标记是否可拖动
                icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
            }
        )

        }

    /**
     * Returns the camera target, i.e. the crosshair position; map!! throws before onMapReady.
     */
    fun getCenterLatLng(): LatLng {
        return map!!.cameraPosition.target
    }

    /**
     * Sums the distance between each consecutive pair, so three points give d(p0,p1)+d(p1,p2);
     * with zero or one point the range is empty and the result is 0.0. Callers divide by 1000 and
     * label the result kilometres, so it is used as metres.
     */
    fun getTotalDistance(): Double {
        var distance = 0.0
        for (i in 0 until pointList!!.size - 1) {
            distance += LocationUtils.calcDistance(pointList!![i], pointList!![i + 1])
        }
        return distance
    }

    /**
     * 为每个点添加标记并连成一条折线
     */
    fun showLine() {
        // Only the previous whole-path line held in polyline is removed; markers from earlier
        // calls stay on the map and in markers.
        this.polyline?.remove()
        // Below two points no markers or line are drawn, but the distance label is still
        // refreshed, showing 0.00.
        if (pointList!!.size > 1) {
            val linePoints = ArrayList<LatLng>()
            for (i in 0 until pointList!!.size) {
                val latLng = pointList!![i]
                val marker = map?.addMarker(
                    MarkerOptions().apply {
                        position(latLng)
                        icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
                    }
                )
                // marker!! throws if the map is not ready, since addMarker is then skipped.
                markers!!.add(marker!!)
                linePoints.add(latLng)
                GeoLogUtils.logDebug("输出.showLine=$i $dataMarkers  $showLineList $linePoints")
            }
            val polylineOptions = PolylineOptions().apply {
                addAll(linePoints)
                width(10f)
                color(Color.parseColor("#00C996"))
            }
            val line = map?.addPolyline(polylineOptions)
            this.polyline = line
            polylines.add(line)
            // Appended on every call, so repeated calls repeat the same positions.
            markerPositions!!.addAll(linePoints)
        }
        // Example: 2500 m gives 2.5 km, shown as "2.50"; in imperial mode 2.5 × 0.6213712 =
        // 1.553428, shown as "1.55".
        val distanceKm = this.getTotalDistance().toFloat() / 1000
        // 英制单位时按英里换算
        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) CommonUtils.formatNumber(distanceKm, "0.00")
            else CommonUtils.formatNumber(distanceKm * 0.6213712f, "0.00"),
            distanceUnit,
            mBind.e
        )
    }

    /**
     * 重绘地图上的轨迹线和点
     */
    fun redrawTrack() {
        // 清空原先的路径
        this.polyline?.remove()
        GeoLogUtils.logDebug("输出historyLatlng" + historyLatLng + "  \nlatLng" + pointList + " \nshowLineList" + showLineList)
        // Draws one marker per point and one separate polyline per consecutive pair; with two
        // points that is two markers and one segment.
        if (pointList!!.size >= 2) {
            val pointList2 = ArrayList<LatLng>()
            for (i in 0 until pointList!!.size) {
                val latLng = pointList!![i]
                val markerOption = MarkerOptions()
                markerOption.position(latLng)
                markerOption.icon(
                    BitmapDescriptorFactory.fromResource(
                        DrawableIds.icon_starting
                    ))
                val marker = map?.addMarker(markerOption)
                markers!!.add(marker!!)
                pointList2.add(latLng)
            }
            for (i in 0 until pointList2.size - 1) {
                // Each options object holds one segment between consecutive points. Every entry is
                // kept in polylines, and currentPolyline ends up referring to the last one.
                val polylineOptions = PolylineOptions().apply {
                    add(pointList2[i], pointList2[i + 1])
                    width(10f)
                    color(Color.parseColor("#00C996"))
                }
                currentPolyline = map?.addPolyline(polylineOptions)
                polylines.add(currentPolyline)
            }

            GeoLogUtils.logDebug("输出showLinepointList2pointList2=$ $pointList")
            GeoLogUtils.logDebug("输出showLinepointList2pointList2$= $pointList2")
            GeoLogUtils.logDebug("输出showLinepointList2pointList2markerPositions$= $markerPositions")
            val pointList3 = ArrayList<LatLng>()
            for (i in 0 until pointList2.size) {
                pointList3.add(pointList2[i])
            }
        }
        ComponentUtils.logArrayList("polylinePointList", polylinePointList)
        // The extra full-path line is drawn only when polylinePointList has entries; with a single
        // point in pointList it becomes a one-point polyline.
        if (!polylinePointList.isNullOrEmpty()) {
            tempPolylines.clear()
            val polylineOptions = PolylineOptions().apply {
                addAll(pointList!!)
                width(10f)
                color(Color.parseColor("#00C996"))
            }
            tempPolylines.add(map?.addPolyline(polylineOptions))
        }
        GeoLogUtils.logDebug(
            "输出markerPositions==pointList" + pointList?.size + " showLineList" + showLineList?.size + " \nmarkerPositions" + markerPositions
        )
        // Same conversion as in showLine, so both methods show identical text for the same points.
        val distanceKm = this.getTotalDistance().toFloat() / 1000
        // 英制单位时按英里换算
        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) CommonUtils.formatNumber(distanceKm, "0.00")
            else CommonUtils.formatNumber(distanceKm * 0.6213712f, "0.00"),
            distanceUnit,
            mBind.e
        )

    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // fusedLocationClient and locationCallback are set in the same permission branch, so this
        // check also means locationCallback can be read without an uninitialized-property
        // exception.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        unregisterEventBus(this@AutomaticPlanningMeasurementActivity)

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_measurement
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
