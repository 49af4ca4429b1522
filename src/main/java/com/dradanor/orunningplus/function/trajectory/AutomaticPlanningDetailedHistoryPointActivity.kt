/*
 * Shows a stored route plan on a Google map with its name, site, date, sport type, distance and
 * point count, and lets labelled points be added to it and saved. initView applies theme colors,
 * reads the plan from maps.RoutePlanningHolder, starts location lookup and the settings check,
 * adds the map fragment asynchronously and registers for EventBus messages. onGetEvent either
 * appends one point at centerLatLng or swaps in a plan sent by another screen; either way the
 * Realm record is deleted, rebuilt, saved and announced with an "update_type_history_planning"
 * event. planningBean and the parallel lists pointLatLngs, pointNames and pointDistances are the
 * shared state, and drawPointMarkers reloads those lists from the bean before drawing.
 * drawTrackPolyline draws the route, fills distanceList and sets the seek bar range.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.MenuIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningDetailedHistoryBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.regionMap.LocationUpdateCallback
import com.dradanor.orunningplus.function.regionMap.MapReadyCallback
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.save
import app.handler.TaggedHandler
import event.EventMessage
import io.realm.RealmQuery
import res.StringRes
import io.realm.RealmList

import java.io.File

import org.greenrobot.eventbus.ThreadMode
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import timer.TimeoutTimer

class AutomaticPlanningDetailedHistoryPointActivity :
    BaseActivity<ActivityAutomaticPlanningDetailedHistoryBinding>(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    /**
     * Null until the map arrives asynchronously, so every map?. call before that does nothing.
     */
    var map: GoogleMap? = null
    var presenter: Marker? = null
    /**
     * Set by drawPointMarkers from the plan's labelPoint and used as the position of a newly added
     * point, so an add event before any point data exists fails at its !!.
     */
    var centerLatLng: LatLng? = null
    /**
     * Read only in onMapReady to center the camera; if it is still null there, the camera is left
     * as it is.
     */
    var currentLocation: Location? = null
    /**
     * Current plan; it is replaced by a newly saved bean after each add or replace event, so later
     * saves build on the latest lists.
     */
    var planningBean: GpsAutomaticPlanningBean? = null
    var sendTimer: TimeoutTimer? = null
    var activity: AutomaticPlanningDetailedHistoryPointActivity? = null
    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    lateinit var locationCallback: LocationUpdateCallback
    var ivLeft: ImageView? = null
    var ivRight: ImageView? = null
    var tvPointCount: ThemeTextView? = null
    var tvDistanceUnit: ThemeTextView? = null
    var tvSportType: ThemeTextView? = null

    /**
     * Track points from the last drawn polyline; its size sets the seek bar range and it is the
     * track measured against when a point is added.
     */
    val distanceList: ArrayList<LatLng> = ArrayList()
    /**
     * pointLatLngs, pointNames and pointDistances are parallel lists: index i of each describes
     * the same label point, and they are serialized together on save.
     */
    var pointLatLngs: ArrayList<LatLng> = ArrayList()
    var pointNames: ArrayList<String> = ArrayList()
    var pointDistances: ArrayList<Int> = ArrayList()

    val zoomLevel: Float = 15.0f

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_detailed_history
    }

    override fun initData() {}
    /**
     * fusedLocationClient and locationCallback are only assigned when fine location is granted, so
     * onDestroy has to check isInitialized first.
     */
    override fun initView() {
        val locationManager = getSystemService(
            LOCATION_SERVICE
        ) as LocationManager //获取位置管理服务
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) { // 检查是否具有位置权限
                // The last known location is delivered asynchronously to LocationResultCallback
                // rather than read here.
                fusedLocationClient.lastLocation
                    .addOnCompleteListener(LocationResultCallback(this))
                locationCallback = LocationUpdateCallback(1)
            }
        }

        activity = this
        // Theme colors are applied only when the theme defines a global text color; otherwise the
        // layout's own colors stay.
        if (themeColor?.globalTextColor != null) {
            val dataInfo = DateUtils.getConfig()
            val isMonthFirstLetter = dataInfo.isDefaultTheme()
            // Navigation colors are skipped only for the "white" theme when isDefaultTheme() is
            // also true; an empty or null color string falls back to white.
            if (themeColor?.themeName != "white" || !isMonthFirstLetter) {
                mBind.n.setBackgroundColor(if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(themeColor?.navBackColor)) Color.parseColor(
                    themeColor?.navBackColor
                ) else Color.WHITE)
                mBind.p.setTextColor(if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(themeColor?.navTextColor)) Color.parseColor(
                    themeColor?.navTextColor
                ) else Color.WHITE)
            }
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))

            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.grayTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.u.setHintTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor))

            mBind.j.setBackgroundColor(CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor))
            mBind.i.setBackgroundColor(CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor))

        }
        // The nav icon is tinted unless the theme is "white" or the image color is empty.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            mBind.f.setColorFilter(if (themeColor?.navImageColor != "" && !TextUtils.isEmpty(themeColor?.navImageColor)) Color.parseColor(
                themeColor?.navImageColor
            ) else Color.WHITE)
        }
        // Exactly two configured colors give a left-to-right gradient; any other list uses its
        // first entry as a solid color.
        if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    if (backGroundColorLists!![0] != "" && !TextUtils.isEmpty(backGroundColorLists!![0])) Color.parseColor(
                        backGroundColorLists!![0]
                    ) else Color.WHITE,
                    if (backGroundColorLists!![1] != "" && !TextUtils.isEmpty(backGroundColorLists!![1])) Color.parseColor(
                        backGroundColorLists!![1]
                    ) else Color.WHITE
                )
            )
            mBind.m.background = gradientDrawable
        } else {
            // With a null list, firstColor is null, TextUtils.isEmpty(null) is true, and the
            // background becomes white.
            val firstColor = backGroundColorLists?.get(0)
            mBind.m?.setBackgroundColor(if (firstColor != "" && !TextUtils.isEmpty(
                    firstColor
                )
            ) Color.parseColor(firstColor) else Color.WHITE)
        }
        // The map fragment is added in code to its container; the GoogleMap object only becomes
        // available later through getMapAsync.
        val mapFragment = SupportMapFragment()
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fl_map_automatic_planning_interpunction, mapFragment).commit()
        mapFragment.getMapAsync(MapReadyCallback(this, 2))
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The settings check uses locationRequest (high accuracy, 5000 ms interval); success
            // and failure go to different callback objects.
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client = com.google.android.gms.location.LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener(DispatchingListener(
                DetailedHistoryPointHandler(this, 1), 5
            ))

            task.addOnFailureListener(LocationResultCallback(this))
        }
        // Registering here is what lets onGetEvent receive add, replace and send messages while
        // the activity is alive.
        registerEventBus(this)
        // The plan is taken from a shared holder rather than from the Intent, so that holder must
        // be filled before this activity starts.
        planningBean = maps.RoutePlanningHolder.planningBean
        showPlanningInfo(planningBean)
        val startLatLng: LatLng? =
            if (planningBean?.startLatLng != null && planningBean?.startLatLng!!.size > 0 && planningBean?.startLatLng!!.size >= 2) {
                // Destructuring a list takes its first two elements as latitude and longitude; any
                // further values are ignored.
                val (startLat, startLon) = planningBean?.startLatLng!!
                if (startLat != null && startLon != null) {
                    LatLng(startLat, startLon)
                } else {
                    null
                }
            } else {
                null
            }

        if (planningBean?.latLngDataBean != null) {
            // Takes the first two values of the track as latitude and longitude, e.g. [22.5,
            // 114.0, 22.6, 114.1] gives LatLng(22.5, 114.0).
            defaultLatLng =
                (if (planningBean?.latLngDataBean!!.size >= 2) {
                    val (listLat, listLng) = planningBean?.latLngDataBean!!
                    if (listLat != null && listLng != null) {
                        LatLng(listLat, listLng)
                    } else {
                        null
                    }
                } else {
                    // Too few or null values keep the stored position.
                    null
                }) ?: defaultLatLng
        }

        val endLatLng: LatLng? = if (planningBean?.endLatLng != null && planningBean?.endLatLng!!.size > 0 && planningBean?.endLatLng!!.size >= 2) {
            val (endLat, endLon) = planningBean?.endLatLng!!
            if (endLat != null && endLon != null) {
                LatLng(endLat, endLon)
            } else {
                null
            }
        } else {
            null
        }
        val sportType: Int? = if (planningBean?.type != null) {
            planningBean?.type
        } else {
            null
        }
        // Night mode keeps light status-bar icons; otherwise LIGHT_STATUS_BAR switches them to
        // dark so they show on a light bar.
        val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        if (isNight) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mBind.p.text = OSportApplication.getContext().resources.getString(StringRes.rp_route_details)
        // Every view gets the same listener class; only the integer passed with this decides which
        // action runs.
        mBind.b.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 7))

        mBind.l.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 8))

        mBind.a.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 9))
        mBind.h.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 10))
        mBind.g.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 11))
        mBind.f.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 12))
        mBind.B.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 0))
        mBind.k.setOnClickListener(AutomaticPlanningDetailedHistoryPointClickListener(this, 1))
        mBind.o.setOnSeekBarChangeListener(TrajectorySeekBarListener(this, 0))

    }
    /**
     * Evaluated when the activity object is constructed, from the stored user latitude and
     * longitude, so it holds a value before initView may overwrite it with the plan's first track
     * point.
     */
    var defaultLatLng: LatLng = HealthDataManager.getUserInfo().let { LatLng(it.latitude, it.longitude) }
    override fun initInfo() {}
    /**
     * Built at construction, so it is ready when initView passes it to the settings request.
     */
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = Priority.PRIORITY_HIGH_ACCURACY
        interval = 5000L
    }
    /**
     * Progress indicator that the TRAJECTORY_SEND_END event dismisses if it is still showing.
     */
    val trajectoryRecorder = com.dradanor.orunningplus.function.connect.ConnectProgress()

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // hide the map's built-in location button
        val googleMapSettingsView: View = mBind.e.findViewById<View>(Integer.parseInt("1")).parent as View
        val myLocationView: View = googleMapSettingsView.findViewById<View>(Integer.parseInt("2"))
        myLocationView.visibility = View.GONE
        // With no known location the camera is not moved; the permission check below returns from
        // onMapReady, which also skips setting the info-window adapter.
        currentLocation?.let { location ->
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val lat = location.latitude

            val lng = location.longitude
            // The my-location layer is turned on only when the point lies outside the box lng
            // 72.004–137.8347, lat 0.8293–55.8271; e.g. lat 51.5, lng -0.12 is outside because lng
            // < 72.004, so it is enabled.
            val isOutsideChina = (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271)
            map?.setMyLocationEnabled(isOutsideChina)
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), zoomLevel
                )
            )
        }
        map?.setInfoWindowAdapter(TaggedHandler(this, 12))
    }
    override fun onClick(v: View) {
    }
    override fun onCameraIdle() {
    }
    /**
     * Changes the alpha of the whole window, not of one view, by writing the attributes back.
     */
    fun setWindowAlpha(alpha: Float) {
        val layoutParams = window.attributes
        layoutParams.alpha = alpha // 0.0（完全透明）到 1.0（完全不透明）
        window.attributes = layoutParams
    }
    val popupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Fills the detail views from the plan; a null plan or null fields leave the matching views
     * unchanged, apart from the point count, which shows 0.
     */
    fun showPlanningInfo(planningBean: GpsAutomaticPlanningBean?) {
                    mBind.D.text = planningBean?.name
                    mBind.C.text = planningBean?.siteName
                    if (planningBean?.date != null) {
                        mBind.E.text = DateUtils.formatDate(planningBean?.date!!)
                    }

                    // Type 0 to 3 map to run, cycling, walk and drive; any other value leaves the
                    // previous text.
                    when (planningBean?.type) {
                        0 -> mBind.z.text = OSportApplication.getContext().resources.getString(StringRes.sport_type_run)
                        1 -> mBind.z.text = OSportApplication.getContext().resources.getString(StringRes.sport_type_cycing)
                        2 -> mBind.z.text = OSportApplication.getContext().resources.getString(StringRes.sport_type_walk)
                        3 -> mBind.z.text = OSportApplication.getContext().resources.getString(StringRes.sport_type_drive)
                        else -> {

                        }
                    }

                    // The unit pref indexes the two-entry unit array, so it must be 0 or 1.
                    val distanceUnit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
                    val unit =
                        arrayOf(ShareUtils.getAppString(StringRes.kmdistanceunit),
                            ShareUtils.getAppString(StringRes.imdistanceunit))
                    // The distance is divided by 1000 and shown with two decimals: 12340 gives
                    // 12.34 with unit 0, and 12340 × 0.6213712 ≈ 7667.72 gives 7.67 with unit 1.
                    var meter = planningBean?.distance?.toFloat()
                    if (planningBean?.distance != null) {
                        if (distanceUnit == 1) {
                            meter = planningBean.distance.toFloat() * 0.6213712f
                        }
                        mBind.A.text = "" + CommonUtils.formatNumber(
                            meter!! / 1000,
                            "0.00"
                        )
                        mBind.y.text = unit[distanceUnit]
                    }
                    var count = 0
                    // The count is the size of the list that ShareUtils.toLatLngList builds from
                    // the label data; it is 0 when there is none.
                    if (planningBean != null && !planningBean.labelPoint.isNullOrEmpty()) {
                        val latLng = ShareUtils.toLatLngList(planningBean?.labelPoint!!)
                        count = latLng.size
                        mBind.x.text =
                            "${count}"
                    } else {
                        mBind.x.text = "${count}"
                    }
}
    /**
     * points is a flat list of lat, lng pairs. With six values there are three vertices, the start
     * marker is at (p0, p1), the end marker at (p4, p5), and the seek bar max becomes the last
     * index of the converted list. Fewer than two values draw nothing.
     */
    fun drawTrackPolyline(aMap: GoogleMap, points: RealmList<Double>?) {
        if (points == null || points.size < 2) return

        val polylineOptions = PolylineOptions().apply {
            width(10f)
            color(Color.parseColor("#6db74d"))
        }

        for (i in 0 until points.size / 2) {
            val lat = points[i * 2]
            val lng = points[i * 2 + 1]
            polylineOptions.add(LatLng(lat, lng))
        }

        val startPoint = LatLng(points[0], points[1])
        val endPoint = LatLng(points[points.size - 2], points[points.size - 1])
        aMap.addMarker(
            MarkerOptions().apply {
                position(startPoint)
                icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_starting))
            },
        )
        aMap.addMarker(
            MarkerOptions().apply {
                position(endPoint)
                icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_end))
            },
        )
        aMap.addPolyline(polylineOptions)
        // distanceList is rebuilt each time so distances of new points are measured against the
        // track just drawn.
        distanceList.clear()
        distanceList.addAll(CommonUtils.realmListToLatLngList(points))
        GeoLogUtils.logDebug("S输出totalDistance￥$distanceList")
        mBind.o?.max = distanceList.size - 1
        // Label markers are drawn after the track so they appear above the start and end icons.
        drawPointMarkers()
    }
    /**
     * FileProvider.getUriForFile throws if the file lies outside the provider's configured paths;
     * the read-grant flag lets the chosen app open the content URI.
     */
    fun shareFile(filePath: String, mimeType: String) {
        val file = File(filePath)
        val uri = FileProvider.getUriForFile(AutomaticPlanningDetailedHistoryPointActivity@this, "com.dradanor.smartdcu.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share File"))
    }
    /**
     * Runs on the main thread, so the map and views can be changed here directly.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(imeMessage: EventMessage) {

        when (imeMessage.type) {
            "end_type_gps_point_add_points_save" -> {
                // The event data must be a non-null AutomaticExitTimePointBean, or the !! accesses
                // throw.
                val imePointBean = imeMessage.data as AutomaticExitTimePointBean?
                val addPointsName = imePointBean!!.name
                val addPointPath = imePointBean!!.path
                val addPointDate = imePointBean!!.data
                val addPointCloseTime = imePointBean!!.isOpen
                GeoLogUtils.logDebug(
                    "输出addPointsNameaddPointsName￥${addPointsName}  ${centerLatLng} ￥path=${addPointPath} imePointBean${imePointBean}"
                )
                pointLatLngs.add(centerLatLng!!)
                pointNames.add(addPointsName ?: "")
                // The track distance returned by ShareUtils is scaled by 1000 and truncated, e.g.
                // 1.2345 becomes 1234.
                pointDistances.add((ShareUtils.trackDistanceTo(distanceList, centerLatLng!!) * 1000).toInt())
                val addPointView =
                    LayoutInflater.from(this).inflate(LayoutIds.layout_map_cicle_add_point_view, null)
                val textView =
                    addPointView.findViewById<ThemeTextView>(ViewIds.tv_index_add_point)
                textView.text = "${addPointsName}"
                val bitmapDescriptor =
                    DateUtils.shareUtils.viewToBitmapDescriptor(this, addPointView)
                mBind.x.text = "${pointLatLngs.size}"


                // Stored records matched by the handler's query are deleted first, and a rebuilt
                // bean holding all points is then saved, so the in-memory lists must already
                // include the new point.
                if (planningBean != null) {
                    GpsAutomaticPlanningBean().delete(DetailedHistoryPointHandler(this, 0))
                    val pointName = RealmList<String>().apply {
                        addAll(pointNames)
                    }
                    val pointDistance = RealmList<Int>().apply {
                        addAll(pointDistances)
                    }
                    var path = RealmList<String>()
                    // Stored lists are reused only when they are non-empty; the point just added
                    // is then appended to them.
                    if (planningBean!!.labelPointPath != null) {
                        if (planningBean!!.labelPointPath!!.size > 0) {
                            path = planningBean!!.labelPointPath!!
                        }
                    }
                    path.add(addPointPath ?: "")
                    var closeTime = RealmList<Int>()
                    if (planningBean!!.labelPointIsClosingTime != null) {
                        if (planningBean!!.labelPointIsClosingTime!!.size > 0) {
                            closeTime = planningBean!!.labelPointIsClosingTime!!
                        }
                    }
                    // Open is stored as 1, closed as 0.
                    closeTime.add(if (addPointCloseTime) 1 else 0)
                    var time = RealmList<String>()
                    if (planningBean!!.labelPointClosingTime != null) {
                        if (planningBean!!.labelPointClosingTime!!.size > 0) {
                            time = planningBean!!.labelPointClosingTime!!
                        }
                    }
                    time.add(addPointDate ?: "")
                    // Fields other than the label lists are copied unchanged; labelPoint is
                    // flattened from pointLatLngs, e.g. [(1.0, 2.0), (3.0, 4.0)] becomes [1.0,
                    // 2.0, 3.0, 4.0].
                    val newPointDatas = GpsAutomaticPlanningBean(
                        type = planningBean!!.type,
                        date = planningBean?.date,
                        name = planningBean!!.name,
                        siteName = planningBean!!.siteName,
                        distance = planningBean!!.distance,
                        startLatLng = planningBean!!.startLatLng,
                        endLatLng = planningBean!!.endLatLng,
                        latLngDataBean = planningBean!!.latLngDataBean,
                        labelPoint = RealmList<Double>().apply {
                            for (latLng in pointLatLngs) {
                                add(latLng.latitude)
                                add(latLng.longitude)
                            }
                        },
                        labelPointName = pointName, labelPointDistance = pointDistance,
                        labelPointPath = path, labelPointClosingTime = time,
                        labelPointIsClosingTime = closeTime
                    )
                    newPointDatas.save()
                    planningBean = newPointDatas
                    // Other screens listening for this type receive it after the save.
                    app.callbacks.EventBus.getDefault().post(
                        EventMessage().apply {
                            type = "update_type_history_planning"
                        }
                    )
                }
                // The marker is added whether or not a plan existed to save into.
                map?.addMarker(
                    MarkerOptions().apply {
                        position(centerLatLng!!)
                        draggable(false)
                        icon(bitmapDescriptor)
                    },
                )
                val markerTitleView =
                    layoutInflater.inflate(LayoutIds.custom_info_window, null)

            }

            "update_type_manual_planning_points" -> {
                // Replaces the current plan with the incoming one but keeps the current name,
                // paths, open flags and closing times, so planningBean must already be non-null.
                val imePointBean = imeMessage.data as GpsAutomaticPlanningBean?
                if (imePointBean != null) {
                    GpsAutomaticPlanningBean().delete(CallbackDispatcher(imePointBean, 2) as RealmQuery<GpsAutomaticPlanningBean>.() -> Any?)
                    var closeTime = RealmList<String>()
                    if (planningBean!!.labelPointClosingTime != null) {
                        if (planningBean!!.labelPointClosingTime!!.size > 0) {
                            closeTime = planningBean!!.labelPointClosingTime!!
                        }
                    }
                    GeoLogUtils.logDebug("输出gpsAutomaticPlanningBeans=" + imePointBean)
                    GeoLogUtils.logDebug("输出getGpsAutomaticPlanningBean=" + planningBean)
                    val newPointDatas = GpsAutomaticPlanningBean(
                        type = imePointBean.type,
                        date = imePointBean.date,
                        name = planningBean!!.name,
                        siteName = imePointBean.siteName,
                        distance = imePointBean.distance,
                        startLatLng = imePointBean.startLatLng,
                        endLatLng = imePointBean.endLatLng,
                        latLngDataBean = imePointBean.latLngDataBean,
                        labelPoint = imePointBean.labelPoint,
                        labelPointName = imePointBean.labelPointName,
                        labelPointDistance = imePointBean.labelPointDistance,
                        labelPointPath = planningBean!!.labelPointPath,
                        labelPointClosingTime = closeTime,
                        labelPointIsClosingTime = planningBean!!.labelPointIsClosingTime
                    )
                    newPointDatas.save()
                    app.callbacks.EventBus.getDefault().post(
                        EventMessage().apply {
                            type = "update_type_history_planning"
                        }
                    )
                    planningBean = newPointDatas
                    // The map is cleared and then redrawn entirely from the new bean: info views,
                    // track with start and end markers, then label markers.
                    map!!.clear()
                    showPlanningInfo(planningBean)
                    drawTrackPolyline(map!!,
                        planningBean?.latLngDataBean)
                    GeoLogUtils.logDebug("输出getGpsAutomaticPlanningBean===" + planningBean)
                    drawPointMarkers()
                }
            }

            "TRAJECTORY_SEND_START" -> {
                // A new timer replaces any earlier one on each start event; the end event calls p
                // on whichever timer is current.
                sendTimer = TimeoutTimer(8, false)
                sendTimer?.o(20000, LocationResultCallback(this))
            }

            "TRAJECTORY_SEND_PROGRESS" -> {
            }

            "TRAJECTORY_SEND_END" -> {
                // The progress view is dismissed only if it is showing, and the success toast is
                // shown every time this event arrives.
                if (trajectoryRecorder.isShowing()) trajectoryRecorder.dismiss()
                sendTimer?.p()
                Toast.makeText(
                    this, OSportApplication.getContext().resources.getString(
                        StringRes.sports_push_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Reloads the parallel point lists from planningBean and draws one marker per point. When
     * labelPoint is non-null, labelPointName and labelPointDistance must be too, and the names
     * list must be at least as long as the points list.
     */
    fun drawPointMarkers() {
        if (planningBean?.labelPoint != null) {
            centerLatLng = CommonUtils.realmListToLatLng(planningBean?.labelPoint!!)
            pointLatLngs = CommonUtils.realmListToLatLngList(planningBean?.labelPoint!!)
            pointNames = planningBean?.labelPointName!!.toMutableList() as ArrayList<String>
            pointDistances = planningBean?.labelPointDistance!!.toMutableList() as ArrayList<Int>

            GeoLogUtils.logDebug(
                "输出mLabelPointName=" + pointLatLngs + "+++" + pointNames + " labelPoint" + planningBean?.labelPoint
            )
        } else {
            // A plan without label points resets the lists, so later additions start from empty.
            pointLatLngs = ArrayList<LatLng>();
            pointNames = ArrayList<String>();
            pointDistances = ArrayList<Int>();
        }
        for (i in pointLatLngs.indices) {
            val addPointView = LayoutInflater.from(this)
                .inflate(LayoutIds.layout_map_cicle_add_point_view, null)
            val textView = addPointView.findViewById<ThemeTextView>(ViewIds.tv_index_add_point)
            textView.text = "${pointNames[i]}"
            // Each marker icon is a bitmap drawn from an inflated layout that shows the point's
            // name.
            val bitmapDescriptor = DateUtils.shareUtils.viewToBitmapDescriptor(this, addPointView)
            map?.addMarker(
                MarkerOptions().apply {
                    position(pointLatLngs[i])
                    draggable(false)
                    icon(bitmapDescriptor)
                },
            )
        }
    }
    fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(MenuIds.menu_detailed_history, popupMenu.menu)
        // Menu item clicks go to the shared trajectory menu listener.
        popupMenu.setOnMenuItemClickListener(TrajectoryMenuItemListener(this, 0))
        popupMenu.show()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The two lateinit fields are assigned together in initView, so checking one is enough to
        // show that removing location updates is valid.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
