/*
 * Shows a map for planning a route around the camera centre. initView themes the screen, adds a
 * map fragment, and starts the location settings check and the last-location request. The map
 * callback onMapReady then stores the map, may centre it on lastLocation, and registers a
 * camera-idle listener. Each time the camera stops, refreshRoute reads the new centre, writes its
 * coordinates and zoom into the bound views, and redraws routePolyline from routePoints toward
 * that centre. The map, routePolyline and routePoints are state shared by these methods,
 * refreshRoute needs onMapReady to have set map first, and onDestroy removes location updates only
 * when initView created fusedLocationClient.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.just.agentweb.R
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.formatNumber
import com.dradanor.orunningplus.utils.parseColor
import res.StringRes as StringIds
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

/**
 * Activity that hosts the map and implements the map-ready and camera-idle callbacks, with its
 * view binding type passed to BaseActivity; the camera-idle work runs through the lambda set in
 * onMapReady, not through the empty onCameraIdle override.
 */
class AutomaticPlanningActivity :
    BaseActivity<ActivityAutomaticPlanningBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    /**
     * Null until onMapReady runs; getMapCenter and refreshRoute dereference it with !!, so they
     * must only be called after the map is ready.
     */
    var map: GoogleMap? = null
    /**
     * Read only in onMapReady; if it is null at that moment, the camera is not moved and the
     * my-location layer is left untouched.
     */
    var lastLocation: Location? = null
    var polylineBuilder: Marker? = null
    /**
     * The single line that refreshRoute replaces on each redraw; null until the first camera-idle
     * event, when it is created as a one-point line.
     */
    private var routePolyline: Polyline? = null
    /**
     * Points already on the route; refreshRoute takes its last or first element as the start of
     * the dashed segment, and while it is null no segment is drawn.
     */
    private var routePoints: ArrayList<LatLng>? = null
    var startIcon: ImageView? = null
    var endIcon: ImageView? = null
    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    private var locationInterval: Long = 0
    lateinit var locationCallback: LocationUpdateCallback
    /**
     * Zoom level used when onMapReady centres the camera on lastLocation.
     */
    val defaultZoom = 15f

    /**
     * Evaluated once, when the activity object is built, from the stored user info's latitude and
     * longitude; later changes to that info do not update it.
     */
    var homeLatLng = HealthDataManager.getUserInfo().let {
        LatLng(it.latitude, it.longitude)
    }

    /**
     * Full-width, content-height popup; refreshRoute and initView only dismiss it, and each time
     * they do so on the UI thread.
     */
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * 定位请求配置
     */
    val locationRequest = LocationRequest.create().apply {
        // High accuracy with a 5000 ms interval; initView sends this request to the location
        // settings check.
        priority = Priority.PRIORITY_HIGH_ACCURACY
        interval = 5000L
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning
    }

    /**
     * Current camera target, which the camera-idle handler treats as the point being placed; it
     * throws if map is still null.
     */
    private fun getMapCenter(): LatLng {
        return map!!.cameraPosition.target
    }

    /**
     * Runs after every camera stop. It captures the centre once as target, dismisses the popup,
     * writes the centre with the pattern "0.000000" and the zoom with "0.0" into l, n and r, then
     * updates the line according to what exists so far.
     */
    fun refreshRoute() {
        val target = getMapCenter()
        runOnUiThread {
            popupWindow.dismiss()
        }
        mBind.l.text = CommonUtils.formatNumber(getMapCenter().latitude, "0.000000")
        mBind.n.text = CommonUtils.formatNumber(getMapCenter().longitude, "0.000000")
        mBind.r.text = map!!.cameraPosition.zoom.formatNumber("0.0")
        // On the first stop there is no line yet, so a solid one-point line at target is created
        // and routePoints is not consulted until the next stop.
        when (routePolyline) {
            null -> {
                routePolyline = map?.addPolyline(
                    PolylineOptions().apply {
                        add(target)
                        color(Color.parseColor("#00C996"))
                    }
                )
            }
            else -> {
                // If routePoints is null, nothing changes. With two or more points the dashed
                // segment starts at the last point, with exactly one it starts at that point, and
                // an empty list resets the map. For example, three points give a segment from
                // index 2 to the centre.
                when {
                    routePoints == null -> {
                    }
                    (routePoints?.size ?: 0) > 1 -> {
                        val options = PolylineOptions().apply {
                            add(
                                routePoints!![routePoints!!.size - 1],
                                getMapCenter()
                            )
                            pattern(listOf<PatternItem>(Dash(20f), Gap(10f)))
                            color(Color.parseColor("#00C996"))
                        }
                        // The old line is removed before the new one is added, so only one segment
                        // from the route end to the centre is visible at a time.
                        routePolyline?.remove()
                        routePolyline = map?.addPolyline(options)
                    }
                    routePoints?.isNotEmpty() == true -> {
                        val options = PolylineOptions().apply {
                            add(
                                routePoints!![0],
                                getMapCenter()
                            )
                            pattern(listOf<PatternItem>(Dash(20f), Gap(10f)))
                            color(Color.parseColor("#00C996"))
                        }
                        routePolyline?.remove()
                        routePolyline = map?.addPolyline(options)
                    }
                    else -> {
                        // For an empty list, a fresh list replaces it, map.clear() removes every
                        // marker and line from the map, and a draggable marker with icon_end is
                        // placed at the centre.
                        routePoints = ArrayList<LatLng>()
                        map?.clear()
                        map?.addMarker(
                            MarkerOptions().apply {
                                position(getMapCenter())
                                draggable(true)
                                icon(BitmapDescriptorFactory.fromResource(DrawableIds.icon_end))
                            }
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
    }



    override fun initInfo() {
    }


    /**
     * Bounds compared against lastLocation in onMapReady: a longitude between mapLeft and mapRight
     * together with a latitude between mapBottom and mapTop counts as inside.
     */
    private val mapLeft = 72.004

    private val mapRight = 137.8347

    private val mapTop = 55.8271

    private val mapBottom = 0.8293



    /**
     * Receives the map from getMapAsync in initView and stores it first, because the camera-idle
     * listener set at the end calls refreshRoute, which needs map. It also hides the view with id
     * 2 found in the parent of the view with id 1 under j.
     */
    override fun onMapReady(mGoogleMap: GoogleMap) {
        map = mGoogleMap

        (mBind.j.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(
            Integer.parseInt("2")
        ).visibility = View.GONE


        if (lastLocation != null) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without either location permission the method returns here, so the camera-idle
                // listener below is not registered in that case; when lastLocation is null this
                // check is skipped and the listener is always set.
                return
            }
            // The my-location layer is enabled only when lastLocation falls outside the bounds.
            // For example, longitude 140.0 is above 137.8347 and gives true, while latitude 30.0
            // with longitude 100.0 gives false.
            map?.setMyLocationEnabled(
                when {
                    lastLocation!!.longitude < mapLeft ||
                        lastLocation!!.longitude > mapRight ||
                        lastLocation!!.latitude < mapBottom ||
                        lastLocation!!.latitude > mapTop -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            )

            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lastLocation!!.latitude,
                        lastLocation!!.longitude
                    ),
                    defaultZoom
                )
            )
        }
        // Camera idle is handled by this lambda, which calls refreshRoute on every stop.
        map?.setOnCameraIdleListener {
            refreshRoute()
        }
    }

    /**
     * Called after a successful settings check; its body is empty, so success triggers no further
     * action.
     */
    private fun onLocationSettingsCheckComplete(response: LocationSettingsResponse?) {
    }


    override fun onCameraIdle() {
    }



    /**
     * Sets the title and applies theme colours, then sets up the map fragment and the location
     * requests, and finally routes the clicks of five views to onClick.
     */
    override fun initView() {

        mBind.k.text = OSportApplication.getAppContext().resources.getString(StringIds.rp_auto_plan)
        getThemeColor()?.run {
            if (getGlobalTextColor() != null) {
                val isDefaultTheme = DateUtils.getThemeConfig().isDefaultTheme()
                // The colours of g and k change only when the theme is not named white or is not
                // the default theme; an empty or missing colour string falls back to the white
                // resource colour.
                if (getThemeName() != "white" || !isDefaultTheme) {
                    mBind.g.setBackgroundColor(if (getNavBackColor() == "" || TextUtils.isEmpty(getNavBackColor())) ContextCompat.getColor(this@AutomaticPlanningActivity, R.color.white) else Color.parseColor(getNavBackColor()))
                    mBind.k.setTextColor(if (getNavTextColor() == "" || TextUtils.isEmpty(getNavTextColor())) ContextCompat.getColor(this@AutomaticPlanningActivity, R.color.white) else Color.parseColor(getNavTextColor()))
                }
                // These colours come straight from getGlobalTextColor and getNavBackColor, without
                // the empty-string fallback used above.
                mBind.r.setTextColor(getGlobalTextColor().parseColor)
                mBind.s.setTextColor(getGlobalTextColor().parseColor)
                mBind.m.setTextColor(getGlobalTextColor().parseColor)
                mBind.l.setTextColor(getGlobalTextColor().parseColor)
                mBind.n.setTextColor(getGlobalTextColor().parseColor)
                mBind.p.setTextColor(getGlobalTextColor().parseColor)
                mBind.q.setTextColor(getGlobalTextColor().parseColor)
                mBind.o.setTextColor(getGlobalTextColor().parseColor)
                mBind.a.refreshScaleView(getGlobalTextColor().parseColor)
                mBind.h.setBackgroundColor(getNavBackColor().parseColor)
                mBind.i.setBackgroundColor(getNavBackColor().parseColor)

            }
        }
        // The tint of e is applied only when the nav image colour is not empty and the theme is
        // not named white.
        if (getThemeColor()?.getNavImageColor() != "" && getThemeColor()?.getThemeName() != "white") {
            mBind.e.setColorFilter(if (getThemeColor()?.getNavImageColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavImageColor())) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.getNavImageColor()))
        }


        // Exactly two background colours give a left-to-right gradient on j. Any other case uses
        // the first entry as a flat colour, and a null list yields null from the safe call, so the
        // white fallback is used.
        if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {

            // 创建渐变背景
            val gradientColors = intArrayOf(
                if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getBackGroundColorLists()?.get(0)),
                if (getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getBackGroundColorLists()?.get(1))
            )
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            mBind.j.background = gradientDrawable

        } else {
            mBind.j.setBackgroundColor(if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getBackGroundColorLists()?.get(0)))

        }

        registerEventBus(this)
        val fragment = SupportMapFragment()
        // The fragment is added to fl_map_automatic_planning and committed before getMapAsync is
        // called, and onMapReady runs once the map is ready.
        supportFragmentManager.beginTransaction().apply {
            add(ViewIds.fl_map_automatic_planning, fragment)
            commit()
        }

        fragment.getMapAsync {
            onMapReady(it)
        }

        //获取当前位置
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // This check runs only when either location permission is held. Success goes to
            // onLocationSettingsCheckComplete and failure goes to a LocationTaskListener bound to
            // this activity.
            val task = com.google.android.gms.location.LocationServices.getSettingsClient(this)
                .checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(ArrayList<LocationRequest>().apply {
                    add(locationRequest)
                }).build())
            task.addOnSuccessListener {
                onLocationSettingsCheckComplete(it)
            }
            task.addOnFailureListener(LocationTaskListener(this))
        }

        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            // This block needs fine location. The LocationManager serves only as the receiver of
            // apply, and return@apply leaves just this block, not initView.
            if (ContextCompat.checkSelfPermission(
                    OSportApplication.getAppContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                runOnUiThread {
                    popupWindow.dismiss()
                }
                // fusedLocationClient is assigned only here, and onDestroy checks it with
                // isInitialized before removing updates.
                fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this@AutomaticPlanningActivity)
                if (ContextCompat.checkSelfPermission(
                        this@AutomaticPlanningActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this@AutomaticPlanningActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@apply
                }
                // The last-location task is completed into a LocationTaskListener bound to this
                // activity, and locationCallback is created afterwards in the same block.
                fusedLocationClient.lastLocation.addOnCompleteListener(LocationTaskListener(this@AutomaticPlanningActivity))
                locationCallback = LocationUpdateCallback(this@AutomaticPlanningActivity, 0)
            }
        }

        // All five click listeners forward to onClick, whose body is empty, so a tap has no
        // effect.
        mBind.e.setOnClickListener { onClick(it) }
        mBind.b.setOnClickListener { onClick(it) }
        mBind.d.setOnClickListener { onClick(it) }
        mBind.c.setOnClickListener { onClick(it) }
        mBind.f.setOnClickListener { onClick(it) }
    }


    override fun onClick(v: View) {
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips removal when initView never reached the fine-location branch; without this check,
        // reading the lateinit property would throw.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }
}
