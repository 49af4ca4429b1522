/*
 * Rebuilds a saved planned route from the flat coordinate list in RoutePlanningHolder and draws it
 * with start and end markers once the Huawei map is ready. Clicks, seek-bar moves and menu picks
 * go to shared listener classes, each given this activity and a numeric code. initView must run
 * before onMapReady can draw anything, because onMapReady reads the distancePoints and startLatLng
 * that initView fills. The newest location fix is kept only in lastLocation, and onDestroy removes
 * location updates if the client was created and hides any send progress.
 */
package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import android.graphics.Color
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.MenuIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningDetailedHistoryBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.view.LoadingDialog
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.io.File

/**
 * HMS twin of [AutomaticPlanningDetailedHistoryPointActivity]: one saved planned route on a
 * Huawei map, with a seek bar that slides a marker along it (the clicked point for "next"),
 * the map-type popup, the export and send-to-watch menu.
 */
class AutomaticPlanningDetailedHistoryPointActivityHms :
    BaseActivity<ActivityAutomaticPlanningDetailedHistoryBinding>(), OnMapReadyCallback {

    /** Progress shown while the route is sent to the watch: [Q] shows it, [stop] hides it. */
    class SendProgress {
        /**
         * Null whenever no progress dialog is held; stop sets it back to null, so isRecording
         * turns false.
         */
        private var dialog: LoadingDialog? = null

        /**
         * Replaces the held reference with the instance LoadingDialog.getInstance returns, sets
         * its title to message and shows it.
         */
        fun Q(activity: Activity, message: String) {
            dialog = LoadingDialog.getInstance(activity).also {
                it.setTitle(message)
                it.show()
            }
        }

        /**
         * True only while a dialog is held and showing: false before the first Q and after stop.
         */
        fun isRecording(): Boolean = dialog?.isShowing == true

        /**
         * With nothing shown, stop does nothing beyond keeping the reference null.
         */
        fun stop() {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Stays null until onMapReady hands over the map.
     */
    var map: HuaweiMap? = null
    var marker: Marker? = null
    var planningBean: GpsAutomaticPlanningBean? = null
    val activity: AutomaticPlanningDetailedHistoryPointActivityHms get() = this
    val recorder = SendProgress()

    /** The route's points, in order; the seek bar indexes into it. */
    val distancePoints: ArrayList<LatLng> = ArrayList()
    var lastClickLatLng: LatLng? = null
    var centerLatLng: LatLng? = null
    /**
     * Keeps (0.0, 0.0) when the route has no points, and onMapReady then opens the camera there.
     */
    var startLatLng: LatLng = LatLng(0.0, 0.0)
    val defaultZoom = 15f
    var lastLocation: Location? = null

    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Asks for a fix every 5000 ms and no more often than that.
     */
    val locationRequest: LocationRequest = LocationRequest.create().setInterval(5000L).setFastestInterval(5000L)
    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // A result that is null or has no locations keeps the previous fix instead of clearing
            // it.
            lastLocation = result?.locations?.lastOrNull() ?: lastLocation
        }
    }

    var topIconView: ImageView? = null
    var bottomIconView: ImageView? = null
    var topTextView: ThemeTextView? = null
    var middleTextView: ThemeTextView? = null
    var typeTextView: ThemeTextView? = null
    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    val popupWindow = PopupWindow(-1, -2)

    override fun getLayoutId(): Int = LayoutIds.activity_automatic_planning_detailed_history

    override fun initData() {}

    override fun initInfo() {}

    override fun initView() {
        planningBean = maps.RoutePlanningHolder.planningBean
        // The stored list is flat, as lat, lng, lat, lng and so on. Five values give two points,
        // and a trailing odd value is dropped by the integer division.
        val points = planningBean?.latLngDataBean
        if (points != null) {
            for (i in 0 until points.size / 2) distancePoints.add(LatLng(points[i * 2], points[i * 2 + 1]))
        }
        if (distancePoints.isNotEmpty()) startLatLng = distancePoints[0]
        // The maximum is the last index of distancePoints: three points give 2, one point gives 0,
        // and an empty route gives -1, which is raised to 0.
        mBind.o.max = (distancePoints.size - 1).coerceAtLeast(0)
        mBind.o.setOnSeekBarChangeListener(TrajectorySeekBarListener(this, 1))

        // The map fragment is added in code, and getMapAsync later calls onMapReady on this
        // activity.
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fl_map_automatic_planning_interpunction, mapFragment).commit()
        mapFragment.getMapAsync(this)

        // Location runs only with a location permission; the settings check starts the updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The client is created only inside this branch, which is why onDestroy checks
            // isInitialized before removing updates.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            val task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
            // One callback object receives the settings check's success and failure as well as the
            // last-location result.
            val callback = LocationStartCallback(this)
            task.addOnSuccessListener(callback)
            task.addOnFailureListener(callback)
            fusedLocationClient.lastLocation.addOnCompleteListener(callback)
        }

        // The same views as the Google screen, with PlanningClickListener's codes: b the map-type
        // popup, l/h show and hide the midpoint marker, a back to the start, g add a point there,
        // f close, B the export menu, k save.
        mBind.b.setOnClickListener(PlanningClickListener(this, 12))
        mBind.l.setOnClickListener(PlanningClickListener(this, 0))
        mBind.a.setOnClickListener(PlanningClickListener(this, 1))
        mBind.h.setOnClickListener(PlanningClickListener(this, 2))
        mBind.g.setOnClickListener(PlanningClickListener(this, 3))
        mBind.f.setOnClickListener(PlanningClickListener(this, 4))
        mBind.B.setOnClickListener(PlanningClickListener(this, 5))
        mBind.k.setOnClickListener(PlanningClickListener(this, 6))
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // A polyline and its end markers need at least two points; with fewer, only the info
        // window adapter and the camera are set.
        if (distancePoints.size >= 2) {
            map.addPolyline(PolylineOptions().addAll(distancePoints).width(10f).color(Color.parseColor("#6db74d")))
            ChildTaskUtils.addIconMarker(DrawableIds.icon_starting, MarkerOptions().position(distancePoints.first()), map)
            ChildTaskUtils.addIconMarker(DrawableIds.icon_end, MarkerOptions().position(distancePoints.last()), map)
        }
        map.setInfoWindowAdapter(DetailedHistoryInfoWindowAdapter(this))
        // The camera centres on the first route point at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, defaultZoom))
    }

    override fun onClick(v: View) {}

    /**
     * The copied attributes are written back through window.attributes, because changing the
     * params object alone does not apply the new alpha.
     */
    fun setWindowAlpha(alpha: Float) {
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(MenuIds.menu_detailed_history, popupMenu.menu)
        // Menu picks go to the shared menu listener with code 1.
        popupMenu.setOnMenuItemClickListener(TrajectoryMenuItemListener(this, 1))
        popupMenu.show()
    }

    fun shareFile(filePath: String, mimeType: String) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "com.dradanor.smartdcu.provider", File(filePath))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the app the user picks open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share File"))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        recorder.stop()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
