package app.device

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import app.map.track.GpsConverter
import app.map.track.TrackMapPresenter
import app.map.track.TrackPoint
import com.dradanor.db.model.GpsModel
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * The app's environment setting ("GlobalEnvSetting"): whether Google (GMS) or Huawei (HMS)
 * services are used, the server manager chosen from that, and the release/enabled switches set
 * at start. The many names the files read the service choice under are the same two flags.
 * It is also the app's settings holder (app.map.track.AppSettings) and the track map the sport
 * detail, playback and share screens draw on: the points, colour, speed and mode they set, drawn on the bound Google map
 * when there is one.
 */
class TelephonyUtils {

    /** The service side the app talks to: maps, remote config and messaging of GMS or HMS. */
    interface ServerManager {
        fun initialize(context: Context, debug: Boolean)
        fun attachContext(context: Context)
        fun initServices()
        fun startServices()
    }

    companion object {
        // getSharedInstance below is the JVM getter's name, so the property's getter takes another.
        @get:JvmName("sharedInstanceValue")
        val sharedInstance: TelephonyUtils by lazy { TelephonyUtils() }

        @JvmStatic
        fun getSharedInstance(): TelephonyUtils = sharedInstance

        @JvmStatic
        val lazyInstance: Lazy<TelephonyUtils>
            get() = lazyOf(sharedInstance)

        @get:JvmName("instanceValue")
        val instance: TelephonyUtils
            get() = sharedInstance

        @JvmStatic
        fun getInstance(): TelephonyUtils = sharedInstance

        // Settings kept in the app's shared preferences.
        @JvmStatic
        fun getString(key: String, default: String): String = SharedPrefsUtils.getString(key, default)

        /** A null value is stored as "" (no value). */
        @JvmStatic
        fun putString(value: String?, key: String) = SharedPrefsUtils.putValue(value ?: "", key)

        @JvmStatic
        fun getInt(key: String, default: Int): Int = SharedPrefsUtils.getInt(key, default)

        @JvmStatic
        fun getThemeConfig(): ThemeSettings = DateUtils.getThemeConfig()

        /** The extra-feature entry is shown only when the user switched it on. */
        @JvmStatic
        fun isExtraFeatureEnabled(): Boolean = SharedPrefsUtils.getBoolean("extra_feature_enabled", false)

        @JvmStatic
        fun getPolicyUrl(): String = CommonUtils.getPrivacyPolicyUrl()

        /** Health Connect runs on Android 9 (API 28) and later. */
        @JvmStatic
        fun supportsHealthConnect(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        /** Google Fit needs Google Play services. */
        @JvmStatic
        fun supportsGoogleFit(): Boolean = sharedInstance.useGms

        /** Storage access needs no READ_EXTERNAL_STORAGE from Android 13 on. */
        @JvmStatic
        val returnFreezeButton: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /** The legacy BLUETOOTH permission is not asked for from Android 12 on. */
        @JvmStatic
        val airPlaneMode: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /** BLUETOOTH_CONNECT exists only from Android 12 on. */
        @JvmStatic
        val hapticFeedback: Boolean
            get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

        /** The permissions a connected watch needs. */
        @JvmStatic
        val permissionGranted2: List<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        /** Set once the notification listener is granted. */
        @JvmStatic
        var hasHealthConnectData: Boolean = false
    }

    /** Google Play services are available (checked at start). */
    @JvmField
    var useGms = false

    /** Huawei mobile services are used (checked at start). */
    @JvmField
    var useHms = false

    @JvmField
    var currServerManager: ServerManager? = null

    private val TAG = "GlobalEnvSetting"

    private var enabledFlag = false

    private var releaseMode = true

    fun setEnabled(enabled: Boolean) {
        enabledFlag = enabled
    }

    val isEnabled: Boolean get() = enabledFlag

    val enabled: Boolean
        get() = enabledFlag

    fun setReleaseMode(release: Boolean) {
        releaseMode = release
    }

    fun isReleaseMode(): Boolean = releaseMode

    // The Google side (Firebase remote config) is what these names ask for.
    val remoteEnabled: Boolean get() = useGms
    val remoteConfigReady: Boolean get() = useGms
    val remoteConfigEnabled: Boolean get() = useGms
    val usePrimaryConfig: Boolean get() = useGms
    val isReady: Boolean get() = useGms
    val calorieEnabled: Boolean get() = useGms

    // The Huawei side (AGConnect) is what these names ask for.
    val isHuawei: Boolean get() = useHms
    val hmsEnabled: Boolean get() = useHms
    val isHmsCore: Boolean get() = useHms

    // The Google side (Firebase remote config, Google Drive, the US/abroad servers) under the
    // other names the callers read.
    val isAmerica: Boolean get() = useGms
    val useAgConnect: Boolean get() = useGms
    val isMainLand: Boolean get() = useGms
    val isAbroad: Boolean get() = useGms
    val isDomestic: Boolean get() = useGms
    val useRemoteConfig: Boolean get() = useGms
    val isLogin: Boolean get() = useGms
    val isGoogleAvailable: Boolean get() = useGms
    val useFirebase: Boolean get() = useGms
    val isCheck: Boolean get() = useGms
    val needFilterDialData: Boolean get() = useGms
    val useAccountSource: Boolean get() = useGms

    /** Google Drive backup is closed without Google services. */
    val restricted: Boolean get() = !useGms

    /** The GPS sport the watch started: id and start time (seconds), or -1 when none runs. */
    var sportId = -1
        private set
    var sportStartTime = 0
        private set

    fun startSport(sportId: Int, startTime: Int) {
        this.sportId = sportId
        sportStartTime = startTime
    }

    fun stopSport() {
        sportId = -1
        sportStartTime = 0
    }

    private var inAppMessageOpen = false

    fun setInAppMessageOpen(open: Boolean) {
        inAppMessageOpen = open
    }

    /** The dealer id the app was built for, kept in the preferences (empty when none). */
    fun getDealerId(): String = SharedPrefsUtils.getString("dealer_id", "")

    /**
     * Asks the firmware server for a newer firmware of this watch. There is no server to reach
     * here, so the request fails and the current firmware stays.
     */
    fun requestFirmwareInfo(btDevice: String?, deviceType: String, adapterId: String, version: String) {
        Log.w(TAG, "firmware info for $btDevice $deviceType $adapterId $version: no firmware server")
    }

    /** Called when the app comes to the foreground: services that wait for it are started. */
    fun onAppForeground() {
        startServices()
    }

    // The track map ---------------------------------------------------------------------------

    /** Turns stored GPS points into route points for the track previews (the map presenter does it). */
    val converter: GpsConverter
        get() = TrackMapPresenter.getInstance()

    val gpsConverter: GpsConverter
        get() = converter

    fun toLocationList(gpsList: List<GpsModel>): List<TrackPoint> = converter.toLocationList(gpsList)

    /** The bound map: a GoogleMap, or a Huawei map kept as is. */
    var boundMap: Any? = null
        private set

    val trackPoints = ArrayList<LatLng>()
    /** The finished stretches of the track, each in the colour of its pace. */
    val paceStretches = ArrayList<PolylineOptions>()
    val markers = HashMap<Int, LatLng>()
    var lineColor: Int = Color.GREEN
        private set
    var colorIndex = 0
        private set
    /** How the line is drawn (0 plain, 1 by speed ...). */
    var lineStyle = 0
    /** The screen's map state: 0 list, 1 located, 2 playing back. */
    var currentMapState = 0
        private set
    var currentPoint: LatLng? = null
        private set
    var cameraTarget: LatLng? = null
        private set
    var speedText: String = ""
        private set
    var playbackDistance = 0
        private set

    /**
     * Puts a map fragment into the container and hands the map to [callback] when it is ready.
     * Without Google services there is no map to load and the container stays empty.
     */
    fun loadMapFragment(fragmentManager: FragmentManager, containerId: Int, callback: Any) {
        if (!useGms) return
        val fragment = SupportMapFragment.newInstance()
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        if (callback is com.google.android.gms.maps.OnMapReadyCallback) {
            fragment.getMapAsync(callback)
        }
    }

    fun initMap(fragmentManager: FragmentManager, containerId: Int, callback: Any) =
        loadMapFragment(fragmentManager, containerId, callback)

    fun initMapFragment(fragmentManager: FragmentManager, containerId: Int, callback: Any) =
        loadMapFragment(fragmentManager, containerId, callback)

    /** Loads the map into [activity]'s container; the activity is told when it is ready. */
    fun loadMap(activity: androidx.fragment.app.FragmentActivity, containerId: Int) =
        loadMapFragment(activity.supportFragmentManager, containerId, activity)

    fun bindMap(map: Any) {
        this.boundMap = map
    }

    fun setMap(map: Any) = bindMap(map)

    fun doInitHuaweiMap(map: Any) = bindMap(map)

    fun googleMapLoad(map: Any) = bindMap(map)

    /** Sets up the bound map and draws what is already there. */
    fun setupMap() {
        (boundMap as? GoogleMap)?.uiSettings?.isZoomControlsEnabled = false
        redraw()
    }

    fun setTrackColor(color: Int) {
        lineColor = color
        redraw()
    }

    fun setLineColor(color: Int) = setTrackColor(color)

    fun setColor(color: Int) = setTrackColor(color)

    fun setTrackColorIndex(index: Int) {
        colorIndex = index
    }

    fun setTrackType(type: Int) {
        lineStyle = type
    }

    fun setLineMode(mode: Int) = setTrackType(mode)

    fun setMode(mode: Int) {
        currentMapState = mode
    }

    fun setMapState(state: Int) = setMode(state)

    fun setState(state: Int) = setMode(state)

    /** Moves the camera to a point. */
    fun setLocation(lat: Double, lon: Double) {
        cameraTarget = LatLng(lat, lon)
        (boundMap as? GoogleMap)?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 16f))
    }

    fun moveCamera(lat: Double, lon: Double) = setLocation(lat, lon)

    fun moveTo(lat: Double, lon: Double) = setLocation(lat, lon)

    fun updateLocation(lat: Double, lon: Double) = setLocation(lat, lon)

    /** Marks a sport's first point (marker 0) and moves the camera to it. */
    fun showStartPoint(list: List<GpsModel>) {
        val first = list.firstOrNull() ?: return
        markers[0] = LatLng(first.lat, first.lon)
        setLocation(first.lat, first.lon)
    }

    fun moveCamera(list: List<GpsModel>) = showStartPoint(list)

    /** Adds a point to the drawn track. */
    fun addPoint(lat: Double, lon: Double) {
        trackPoints.add(LatLng(lat, lon))
        redraw()
    }

    fun addTrackPoint(lon: Double, lat: Double) = addPoint(lat, lon)

    /** Moves the playback marker to a point, adding it to the track behind it. */
    fun updatePoint(lat: Double, lon: Double) {
        currentPoint = LatLng(lat, lon)
        addPoint(lat, lon)
    }

    /** Starts the track at its first point. */
    fun updateFirstPoint(lat: Double, lon: Double) {
        trackPoints.clear()
        setLocation(lat, lon)
        updatePoint(lat, lon)
    }

    /** Puts marker [index] at a point (kilometre marks and highlighted points). */
    fun addMarkerWithLat(index: Int, lat: Double, lon: Double, owner: Any?) {
        markers[index] = LatLng(lat, lon)
        redraw()
    }

    fun setLineData(index: Int, lat: Double, lon: Double, owner: Any?) = addMarkerWithLat(index, lat, lon, owner)

    fun updateMarker(index: Int, lat: Double, lon: Double, owner: Any?) = addMarkerWithLat(index, lat, lon, owner)

    fun wgsDistToAMapDist(index: Int, lat: Double, lon: Double, owner: Any?) = addMarkerWithLat(index, lat, lon, owner)

    fun getMapXYByGps(index: Int, lat: Double, lon: Double, owner: Any?) = addMarkerWithLat(index, lat, lon, owner)

    /** Marks the end of kilometre [km] at [point]. */
    fun addKmMarker(context: Context, km: Int, point: GpsModel) = addMarkerWithLat(km, point.lat, point.lon, context)

    fun addKilometerMarker(context: Context, point: GpsModel, km: Int) = addKmMarker(context, km, point)

    fun moveMarker(lat: Double, lon: Double) = updatePoint(lat, lon)

    fun setSpeed(text: String) {
        speedText = text
    }

    /** A speed in km/h as shown beside the playback marker, one decimal. */
    fun formatSpeed(speed: Float): String = String.format(java.util.Locale.US, "%.1f", speed)

    fun convertSpeed(speed: Float): String = formatSpeed(speed)

    /** The track colour for a speed in km/h: red when slow, through yellow, to green when fast. */
    fun colorForSpeed(speed: Float): Int {
        val t = (speed / 20f).coerceIn(0f, 1f)
        return if (t < 0.5f) {
            Color.rgb(255, (255 * t * 2).toInt(), 0)
        } else {
            Color.rgb((255 * (1 - t) * 2).toInt(), 255, 0)
        }
    }

    /** Speeds (km/h) in one 4 km/h band of [colorForSpeed] are drawn in one stretch of colour. */
    fun isSamePaceLevel(pace: Float, other: Float): Boolean = paceLevel(pace) == paceLevel(other)

    fun isSamePace(pace: Float, other: Float): Boolean = isSamePaceLevel(pace, other)

    private fun paceLevel(speed: Float): Int = (speed / 4f).toInt().coerceIn(0, 4)

    /** Ends the stretch drawn so far in the current colour; the track goes on in [pace]'s colour. */
    fun changeLineColor(context: Context, pace: Float) = nextStretch(pace)

    /** The stretch drawn so far was at [oldPace]; the track goes on in [newPace]'s colour. */
    fun changePaceColor(oldPace: Float, newPace: Float) {
        lineColor = colorForSpeed(oldPace)
        nextStretch(newPace)
    }

    private fun nextStretch(pace: Float) {
        if (trackPoints.size > 1) {
            paceStretches.add(PolylineOptions().addAll(trackPoints).color(lineColor).width(12f))
            val last = trackPoints.last()
            trackPoints.clear()
            trackPoints.add(last)
        }
        setTrackColor(colorForSpeed(pace))
    }

    fun setDistance(distance: Int) {
        playbackDistance = distance
    }

    /** Clears the drawn track before a playback starts again. */
    fun clear() {
        trackPoints.clear()
        paceStretches.clear()
        markers.clear()
        currentPoint = null
        (boundMap as? GoogleMap)?.clear()
    }

    /** Resets the playback: no track, no speed, list state. */
    fun reset() {
        clear()
        speedText = ""
        playbackDistance = 0
        currentMapState = 0
    }

    /** Starts a playback: the track is drawn again from its first point. */
    fun startPlayback() {
        val first = trackPoints.firstOrNull()
        clear()
        if (first != null) updateFirstPoint(first.latitude, first.longitude)
        currentMapState = 2
    }

    private fun redraw() {
        val googleMap = boundMap as? GoogleMap ?: return
        googleMap.clear()
        paceStretches.forEach { googleMap.addPolyline(it) }
        if (trackPoints.size > 1) {
            googleMap.addPolyline(PolylineOptions().addAll(trackPoints).color(lineColor).width(12f))
        }
        for ((index, point) in markers) {
            googleMap.addMarker(MarkerOptions().position(point).title(index.toString()))
        }
        currentPoint?.let { googleMap.addMarker(MarkerOptions().position(it)) }
    }

    /** Draws [view] (all of it, also what is scrolled away) into a bitmap on the theme colour. */
    private fun capture(view: View, themeColor: Any?): Bitmap {
        val group = view as? android.view.ViewGroup
        val height = if (group != null && group.childCount > 0) {
            (0 until group.childCount).sumOf { group.getChildAt(it).height }.coerceAtLeast(1)
        } else {
            view.height.coerceAtLeast(1)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (themeColor is Int) canvas.drawColor(themeColor)
        view.draw(canvas)
        return bitmap
    }

    /** Shares a picture of the detail screen. */
    fun shareScreenshot(view: View, themeColor: Any?, context: Context, owner: Any?, fragmentManager: FragmentManager) {
        ShareUtils.shareBitmap(context, capture(view, themeColor))
    }

    fun shareScrollView(view: View, themeColor: Any?, context: Context, owner: Any?, fragmentManager: FragmentManager) =
        shareScreenshot(view, themeColor, context, owner, fragmentManager)

    fun shareMapScreenshot(view: View, themeColor: Any?, context: Context, owner: Any?, fragmentManager: FragmentManager) =
        shareScreenshot(view, themeColor, context, owner, fragmentManager)

    fun showShareOptions(view: View, themeColor: Any?, context: Context, owner: Any?, fragmentManager: FragmentManager) =
        shareScreenshot(view, themeColor, context, owner, fragmentManager)

    /** Saves (type 1) or shares (any other type) a picture of the share card. */
    fun exportImage(view: View, themeColor: Any?, context: Context, type: Int, fragmentManager: FragmentManager) {
        val bitmap = capture(view, themeColor)
        if (type == 1) {
            with(ShareUtils) { saveBitmapToFile(bitmap) }
        } else {
            ShareUtils.shareBitmap(context, bitmap)
        }
    }

    fun initServices() {
        currServerManager?.initServices()
    }

    fun startServices() {
        currServerManager?.startServices()
    }

    /** Checks the service choice again against what is available now. */
    fun refreshState() {
        if (useGms && useHms) {
            useHms = Build.FINGERPRINT.uppercase().let { it.contains("HUAWEI") || it.contains("HONOR") }
        }
    }

    /** The permissions the services need were granted: start them if they were waiting. */
    fun onPermissionsGranted(activity: android.app.Activity) {
        currServerManager?.attachContext(activity.applicationContext)
        startServices()
    }
}
