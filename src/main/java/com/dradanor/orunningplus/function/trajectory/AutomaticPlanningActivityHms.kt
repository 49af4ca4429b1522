/*
 * Runs a Huawei map screen for automatic route planning. The activity colors its views from the
 * current theme, adds a SupportMapFragment, and, when location permission is granted, checks the
 * location settings and asks the fused location client for the last known position. Location
 * results, view clicks, scale refreshes and info windows go to helper objects that are given this
 * activity, and they share its fields such as huaweiMap, lastLocation, points and polyline.
 * updateRouteAndInfo reads the camera target, shows its coordinates and zoom, and redraws a line
 * from the stored points to that target. It and getCameraTarget dereference huaweiMap with !!, so
 * they must run only after a map callback has set it.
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
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Dash
import com.huawei.hms.maps.model.Gap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningBinding
import com.dradanor.orunningplus.manager.UserInfoManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DataOfApp
import com.dradanor.orunningplus.utils.formatNumber
import com.dradanor.orunningplus.utils.parseColorOrDefault

/**
 * initView registers a lambda with getMapAsync rather than this activity, while onMapReady sets
 * the same huaweiMap field, so either path leaves the map assigned; onCameraIdle does nothing.
 */
class AutomaticPlanningActivityHms : BaseActivity<ActivityAutomaticPlanningBinding>(), OnMapReadyCallback, HuaweiMap.OnCameraIdleListener, app.mvp.LocationTarget {
    /**
     * Null until a map callback assigns it; everything that uses !! on it depends on that having
     * happened.
     */
    var huaweiMap: HuaweiMap? = null
    var marker: Marker? = null
    var polyline: Polyline? = null
    /**
     * updateRouteAndInfo branches on this list: null leaves an existing polyline alone, two or
     * more points draw from the last one, one point draws from it, and an empty list clears the
     * map.
     */
    var points: ArrayList<LatLng>? = null
    /**
     * Created once with full width and content height.
     */
    val popupWindow: PopupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    var imageViewStart: ImageView? = null
    var imageViewEnd: ImageView? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built in init, so it is ready before initView passes it to the settings check.
     */
    val locationRequest: LocationRequest
    var locationTimestamp: Long = 0L
    /**
     * Assigned only inside the fine-permission branch of initView.
     */
    lateinit var locationCallback: TrajectoryMapLocationCallback
    /**
     * Used by both camera animations, so the map always opens at zoom 15.
     */
    val zoomLevel: Float = 15f
    /**
     * Starts null; both camera paths skip the animation until it is set.
     */
    var lastLocation: Location? = null
    /**
     * Taken from the stored user's latitude and longitude when the activity is constructed.
     */
    var defaultLatLng: LatLng

    init {
        val user: UserInfoModel = UserInfoManager.getUserInfo()
        defaultLatLng = LatLng(user.latitude, user.longitude)
        // With interval and fastestInterval both 5000 ms, updates are requested every 5 seconds
        // and are not delivered faster than that.
        locationRequest = LocationRequest.create().apply {
            interval = 5000 // 设置更新间隔为5000毫秒
            fastestInterval = 5000 // 设置最快更新间隔为5000毫秒
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY // 推荐高精度定位
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun initInfo() {
    }

    override fun getLayoutId() = com.dradanor.orunningplus.R.layout.activity_automatic_planning

    override fun initView() {
        mBind.k.text = OSportApplication.getContext().resources.getString(com.dradanor.orunningplus.R.string.rp_auto_plan)
        // The whole block runs only when the theme exists and has a non-null global text color.
        getThemeColor()?.getGlobalTextColor()?.let {
            val isCheckKpLine = DataOfApp.instance.keyTrackLine()
            // Nav colors are skipped only for the "white" theme with keyTrackLine on; for example,
            // "white" with keyTrackLine off still applies them.
            if (getThemeColor()?.getThemeName() != "white" || !isCheckKpLine) {
                // An empty or null color falls back to the white color resource from the imported
                // agentweb R, not the app's own.
                mBind.g.setBackgroundColor(getThemeColor()?.getNavBackColor().let { color ->
                    if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
                })
                mBind.k.setTextColor(getThemeColor()?.getNavTextColor().let { color ->
                    if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
                })
            }

            // The same global text color goes through parseColorOrDefault for each of these eight
            // views.
            mBind.r.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.s.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.m.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.l.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.n.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.p.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.q.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.o.setTextColor(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))

            // The scale view is refreshed with the same text color.
            mBind.a.refreshScaleView(parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))

            mBind.h.setBackgroundColor(parseColorOrDefault(getThemeColor()?.getNavBackColor()))
            mBind.i.setBackgroundColor(parseColorOrDefault(getThemeColor()?.getNavBackColor()))

        }

        // A null image color passes the first check and then falls back to white; an empty one
        // skips the tint, as does the "white" theme.
        if (getThemeColor()?.getNavImageColor() != "") {
            if (getThemeColor()?.getThemeName() != "white") {
                mBind.e.setColorFilter(getThemeColor()?.getNavImageColor().let { color ->
                    if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
                })
            }
        }

        val backGroundColorLists = getBackGroundColorLists()
        // Exactly two colors give a left-to-right gradient. A null list or any other size uses
        // only the first entry as a solid color, and a null list falls back to white because
        // get(0) yields null.
        if (backGroundColorLists != null && backGroundColorLists.size == 2) {
            val gradientDrawable: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    getBackGroundColorLists()?.get(0).let { color ->
                        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
                    },
                    getBackGroundColorLists()?.get(1).let { color ->
                        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
                    }
                )
            )
            mBind.j.setBackground(gradientDrawable)
        } else {
            mBind.j.setBackgroundColor(getBackGroundColorLists()?.get(0).let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else ContextCompat.getColor(this, R.color.white)
            })
        }
        registerEventBus(this)
        //创建map fragment对象
        val mapFragment = SupportMapFragment.newInstance()
        // commit is asynchronous, so the map callback looks the fragment up again by its container
        // id before making its view visible.
        supportFragmentManager.beginTransaction().add(com.dradanor.orunningplus.R.id.fl_map_automatic_planning, mapFragment).commit()
        //设置地图回调
        mapFragment.getMapAsync {
            huaweiMap = it
            (supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.fl_map_automatic_planning) as? SupportMapFragment)?.let {
                it.view?.visibility = View.VISIBLE
            }
            huaweiMap?.let { map ->
                lastLocation?.let {

                    // Without either location permission the callback returns early and the camera
                    // stays at its default position.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    ) {

                        return@getMapAsync
                    }
                    val centerLocation = LatLng(
                        it.latitude, it.longitude
                    )
                    //按照当前定位，设置地图显示中心和放大倍数
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            centerLocation, zoomLevel
                        )
                    )
                }

            }

        }

        // Either permission is enough here; success and failure of the settings check both go to a
        // TrajectoryLocationHandler built with this activity.
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            //获取HMS核心服务的设置客户端
            val settingsClient = LocationServices.getSettingsClient(this)
            //检查设备当前的位置设置
            val locationSettingsResponseTask = settingsClient.checkLocationSettings(builder.build())
            locationSettingsResponseTask.addOnSuccessListener(TrajectoryLocationHandler(this))
            locationSettingsResponseTask.addOnFailureListener(TrajectoryLocationHandler(this))
        }

        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The labeled run lets return@locationSetup leave only this block, so the click listeners
        // below are still registered.
        run locationSetup@{
            // This branch needs fine permission, so with coarse only, neither fusedLocationClient
            // nor locationCallback is assigned.
            if (ContextCompat.checkSelfPermission(
                    OSportApplication.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Mode 1 is passed here, while updateRouteAndInfo passes mode 0.
                runOnUiThread(AutomaticPlanningScaleRunnable(this, 1))
                // 初始化FusedLocationProviderClient
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                fusedLocationClient?.let {
                    // 两种定位权限都没有时，不再获取位置，也不创建定位回调
                    if (ContextCompat.checkSelfPermission(
                            this, android.Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return@locationSetup
                    }
                    // 获取最后地点
                    it.lastLocation.addOnCompleteListener(TrajectoryLocationHandler(this))
                }
                // Built with mode 0; onDestroy passes it to removeLocationUpdates.
                locationCallback = TrajectoryMapLocationCallback(this, 0)
            }
        }
        // Each actionId selects which action PlanningMapClickListener performs for that view.
        mBind.e.setOnClickListener(PlanningMapClickListener(this, actionId = 0))

        mBind.b.setOnClickListener(PlanningMapClickListener(this, actionId = 2))
        mBind.d.setOnClickListener(PlanningMapClickListener(this, actionId = 3))
        mBind.c.setOnClickListener(PlanningMapClickListener(this, actionId = 4))
        mBind.f.setOnClickListener(PlanningMapClickListener(this, actionId = 5))

    }


    override fun initData() {
    }

    /**
     * The isInitialized guard is needed because fusedLocationClient is assigned only with fine
     * permission, and reading an unset lateinit property throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onCameraIdle() {
    }

    /**
     * Throws NullPointerException if called before the map is ready.
     */
    fun getCameraTarget(): LatLng = huaweiMap!!.cameraPosition.target


    fun updateRouteAndInfo() {
        val target = getCameraTarget()
        runOnUiThread(AutomaticPlanningScaleRunnable(this, 0))
        // Latitude and longitude are formatted from their Double values, so all six decimals
        // are kept. Zoom 15 shows as "15.0".
        mBind.l.text = CommonUtils.formatNumber(getCameraTarget().latitude, "0.000000")
        mBind.n.text = CommonUtils.formatNumber(getCameraTarget().longitude, "0.000000")
        mBind.r.text = formatNumber(huaweiMap!!.cameraPosition.zoom,"0.0")

        if (polyline == null) {
            polyline = huaweiMap?.addPolyline(
                PolylineOptions().add(target).color(Color.parseColor("#00C996")).width(5f)
            )
        } else if (points != null) {
            // For example, with points [A, B, C] the old line is removed and a dashed segment from
            // C to the target is drawn, using 20 px dashes and 10 px gaps, so only one segment is
            // ever shown.
            if (points!!.size > 1) {
                polyline?.remove()
                polyline = huaweiMap?.addPolyline(
                    PolylineOptions().add(points!![points!!.size - 1], getCameraTarget()).pattern(
                        arrayListOf(
                            Dash(20f),
                            Gap(10f)
                        )
                    ).color(Color.parseColor("#00C996")).width(5f)
                )
            } else {
                // With one stored point the dashed segment runs from that point to the target.
                if (points!!.isNotEmpty()) {
                    polyline?.remove()
                    polyline = huaweiMap?.addPolyline(
                        PolylineOptions().add(points!![0], getCameraTarget())
                            .pattern(
                                arrayListOf(
                                    Dash(20f),
                                    Gap(10f)
                                )
                            ).color(Color.parseColor("#00C996")).width(5f)
                    )
                } else {
                    // An empty list is replaced, then clear removes all markers and shapes and a
                    // draggable icon_end marker is placed at the target. The polyline field still
                    // refers to the cleared line, so later calls with an empty list repeat this
                    // branch.
                    points = ArrayList()
                    huaweiMap?.clear()
                    huaweiMap?.addMarker(MarkerOptions().position(getCameraTarget()).draggable(true).icon(
                        BitmapDescriptorFactory.fromResource(
                            com.dradanor.orunningplus.R.drawable.icon_end
                        )
                    ))
                }
            }
        }
    }



    override fun onMapReady(hMap: HuaweiMap) {
        huaweiMap = hMap
        // 隐藏地图容器中的内置控件
        val locationButton = (mBind.j as View).findViewById<View>(Integer.parseInt("1"))
        (locationButton.parent as View).findViewById<View>(Integer.parseInt("2")).visibility = View.GONE
        lastLocation?.let { location ->
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // The my-location layer is enabled only outside the box of longitude 72.004 to
            // 137.8347 and latitude 0.8293 to 55.8271. For example, longitude 116.4, latitude 39.9
            // gives false, and longitude 2.35 gives true.
            huaweiMap?.isMyLocationEnabled = location.longitude < 72.004 || location.longitude > 137.8347 || location.latitude < 0.8293 || location.latitude > 55.8271
            huaweiMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), zoomLevel
                )
            )
        }
        // Info windows for markers are built by a PlanningInfoWindowAdapter given this activity.
        huaweiMap?.setInfoWindowAdapter(PlanningInfoWindowAdapter(this))


    }



    /**
     * Clicks are handled by the PlanningMapClickListener instances set in initView, so this
     * override does nothing.
     */
    override fun onClick(v: View) {}


}
