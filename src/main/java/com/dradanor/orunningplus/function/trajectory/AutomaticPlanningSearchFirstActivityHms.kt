/*
 * Route search screen on a Huawei map that opens at the signed-in user's stored coordinates and
 * moves the camera there at zoom 15 once the map is ready. It holds state that the listener and
 * handler classes read and write: start and end points with their names, markers, added points and
 * the two route lists. Route requests go through MapServiceHelper with callbacks built from this
 * activity and a code, and a loading dialog stays up meanwhile. Coroutines run in MainScope, which
 * onDestroy cancels after it dismisses the dialog.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import app.lambdas.DelegateFunction0
import app.reminder.ViewHelper
import app.map.track.TrackMapPresenter
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSearchFirstBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import res.StringRes

/**
 * HMS twin of [AutomaticPlanningSearchFirstActivity]: route search between a start and an end
 * point on a Huawei map. A found route is drawn by [DrawRouteLambda] and can be walked with the
 * seek bar; the start and end can be swapped and searched again.
 */
class AutomaticPlanningSearchFirstActivityHms : BaseActivity<ActivityAutomaticPlanningSearchFirstBinding>(),
    OnMapReadyCallback, CoroutineScope by MainScope(), app.mvp.LocationTarget {

    var huaweiMap: HuaweiMap? = null
    var currentLocation: Location? = null
    /**
     * Built from the current user info, this is the camera's first centre before any device fix.
     */
    var defaultLatLng: LatLng = ViewHelper.getCurrentUserInfo().let { LatLng(it.latitude, it.longitude) }
    var currentLatLng: LatLng? = null

    var locateMarker: Marker? = null
    var endMarker: Marker? = null
    var tempMarker: Marker? = null
    var selectedPoint: LatLng? = null

    /** The route's distinct points, in order; the seek bar indexes into it. */
    var distancePoints: ArrayList<LatLng> = ArrayList()
    /**
     * Null means no route yet, and calculateTotalDistance then returns 0.
     */
    var pathPoints: ArrayList<LatLng>? = null
    var addPointPaths: ArrayList<String?> = ArrayList()
    var addPointMarkers: ArrayList<Marker?> = ArrayList()
    var addPointLatLngs: ArrayList<LatLng> = ArrayList()

    var startName: String? = null
    var endName: String? = null
    var endDetailName: String? = null
    var defaultLocationName: String? = null
    var currentLocationName: String? = null
    /**
     * The start label defaults to the localized "my location" string.
     */
    var startDisplayName: String? = OSportApplication.contextHolder.getString(StringRes.rp_my_location)
    var endDisplayName: String? = null

    var selectedStart: LatLng? = null
    var selectedEnd: LatLng? = null
    var startPoint: LatLng? = null
    var endPoint: LatLng? = null
    var searchType = 0
    var selectedTab = 0
    var isSearching = false

    /**
     * Lazy creation, so the onDestroy check builds the dialog if it was never used.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Set only when a location permission is granted.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun getLayoutId(): Int = LayoutIds.activity_automatic_planning_search_first

    override fun initData() {}

    override fun initInfo() {}

    override fun initView() {
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(ViewIds.map_automatic_planning_measurement_search, mapFragment).commit()
        mapFragment.getMapAsync(this)
        // The seek bar listener gets code 3.
        mBind.E.setOnSeekBarChangeListener(TrajectorySeekBarListener(this, 3))
        // The last known fix becomes the map's default point (LocationCompleteListener).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient.lastLocation.addOnCompleteListener(LocationCompleteListener(this))
        }
    }

    override fun onMapReady(map: HuaweiMap) {
        huaweiMap = map
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 15f))
    }

    /** Sums the distances between consecutive route points, in metres. */
    fun calculateTotalDistance(): Double {
        var total = 0.0
        // Each pair of neighbours is one segment: four points give three distances summed, and
        // fewer than two points give an empty range and 0.
        val points = pathPoints ?: return total
        for (i in 0 until points.size - 1) {
            // Both ends are converted to the Google LatLng type that ShareUtils.calcDistance
            // takes.
            total += ShareUtils.calcDistance(TrackMapPresenter.toGoogleLatLng(points[i])!!, TrackMapPresenter.toGoogleLatLng(points[i + 1])!!)
        }
        return total
    }

    /** Requests a route; modes 1 and 3 drive, the others walk. The answer arrives in SearchFirstResultHandler. */
    fun startSearch(start: LatLng, end: LatLng, mode: Int) {
        GeoLogUtils.logDebug("开始搜索")
        // For example, mode 3 gives direction 1 and mode 2 gives direction 0.
        val direction = if (mode == 1 || mode == 3) 1 else 0
        // The result goes to SearchFirstResultHandler with code 4; the second callback is a
        // DelegateFunction0 with code 10.
        MapServiceHelper().requestRoute(
            direction, TrackMapPresenter.toGoogleLatLng(start)!!, TrackMapPresenter.toGoogleLatLng(end)!!,
            SearchFirstResultHandler(this, 4) as (Any?) -> Unit, DelegateFunction0(this, 10) as () -> Unit
        )
        // Shown after the request is sent, it stays up until something dismisses it; onDestroy
        // takes it down if it is still showing.
        loadingDialog.show()
    }

    override fun onClick(v: View) {}

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        // Cancelling the MainScope stops any coroutine launched in this activity's scope.
        cancel()
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
