/*
 * Drives the sport-tracking map and its GPS listening, and also passes settings, remote
 * configuration and user properties to Firebase services. One lazily created instance holds the
 * map, the moving marker and two point lists: routePoints keeps the whole route, while allPoints
 * holds the segment not yet drawn. Points arrive through addPoint, drawPolyline draws the pending
 * segment, and onLocationUpdated moves the marker and camera from the last two route points.
 * startLocationListening returns early until stopLocationListening has cleared locationRequest,
 * and stopLocationListening saves the GPS state before resetting the counters. finishRoute places
 * start and end markers and, unless sportType is 1, empties both lists.
 */
package app.map.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.GpsStatus
import android.location.Location
import android.location.LocationManager
import android.os.RemoteException
import android.util.Log
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import clock.TimeProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GpsModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.trajectory.LocationUpdateCallback
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.manager.SportRecordManager
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.MapUtils
import com.dradanor.orunningplus.utils.PreferenceUtils
import com.dradanor.orunningplus.utils.debugLog
import command.CommandBuilder
import database.DatabaseHolder
import io.realm.RealmList
import java.util.Date
import tracker.LocationTarget
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import timer.TimeoutTimer

/**
 * Serves the AIHistoryImageItem and LocationTarget interfaces, and receives legacy GpsStatus
 * events and the maps SDK renderer callback; the listener objects it creates are handed this
 * instance.
 */
class SportMapPresenter : AIHistoryImageItem, LocationTarget, GpsStatus.Listener, OnMapsSdkInitializedCallback {
    companion object {
        /**
         * Built on first access under a lock, so concurrent first calls to getInstance get the
         * same object.
         */
        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SportMapPresenter() }

        @JvmStatic
        fun getInstance(): SportMapPresenter = lazyHolder.value

        /** A value of the Google side's remote configuration ("" when it has none). */
        @JvmStatic
        fun getString(key: String): String = app.device.AccountManager.getInstance().remoteConfig.getValueAsString(key)

        /**
         * Returns exactly what getString returns for the key; no separate lookup is made.
         */
        @JvmStatic
        fun getLocalizedString(key: String): String = getString(key)
    }

    /** The Google side's remote configuration values, under the names the callers read them by. */
    val configUtilsHolder: app.device.RemoteConfigStore
        get() = app.device.AccountManager.getInstance().remoteConfig

    /**
     * The same store as configUtilsHolder, looked up from AccountManager again on every read.
     */
    val globalSetter: app.device.RemoteConfigStore
        get() = app.device.AccountManager.getInstance().remoteConfig

    var map: GoogleMap? = null
    var context: Context? = null
    var marker: Marker? = null
    /**
     * Changes only when updateMapCameraAndCounters rotates the camera, and each new bearing is
     * compared against it.
     */
    var lastBearing = 0f // 上次的方向角度
    /**
     * Counts turns larger than maxBearingChange since the last camera rotation; it goes back to 0
     * on the third such turn and in finishRoute.
     */
    var stationaryCount = 0 // 方向大幅变化的计数
    /**
     * Written by onGpsStatusChanged and sent to the device by resumeSport, where 0 also makes the
     * distance go out as 0.
     */
    var gpsSignalLevel = 0 // GPS 信号强度：0=未定位, 1=弱, 2=良, 3=强

    /**
     * Assigned in startLocationListening; stopLocationListening checks isInitialized before
     * touching it.
     */
    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    lateinit var locationCallback: LocationUpdateCallback
    var locationManager: LocationManager? = null
    var lastLocation: LatLng? = null
    var totalDistance = 0f // 运动过程中的总距离
    var startTime = 0L // 开始时间
    var sportId: Int = 0
    /**
     * If startLocationListening never ran, reading this in stopLocationListening throws, and that
     * method's catch block logs the error.
     */
    lateinit var gnssCallBack: GpsSatelliteStatusCallback
    var timeoutTask: TimeoutTimer? = null
    var locationRequest: LocationRequest? = null
    /**
     * Its coordinates go into the state saved by stopLocationListening, as nulls when it is null.
     */
    var lastPoint: LatLng? = null // 上次定位的点
    /**
     * Emptied by drawPolyline down to its last point, so the next segment starts where the
     * previous one ended.
     */
    val allPoints = arrayListOf<LatLng>() // 尚未绘制的路径段
    /**
     * Read by onLocationUpdated, finishRoute and updateMapCamera; cleared by setMap and by
     * finishRoute.
     */
    val routePoints = arrayListOf<LatLng>() // 保存整条路径点
    /**
     * Degrees, compared with the absolute value of the wrapped bearing difference.
     */
    val maxBearingChange = 120f // 方向角度变化阈值
    /**
     * Set by updateMapCamera and used by moveCameraTo and by both camera animations in
     * updateMapCameraAndCounters.
     */
    var zoomLevel = 15f // 地图缩放级别

    /**
     * Typed as Any, so getRemoteConfig has to cast; the Firebase instance is obtained on first
     * use.
     */
    val remoteConfigLazy: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Firebase.remoteConfig } // Get Remote Config instance.

    fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigLazy.value as FirebaseRemoteConfig
    }

    val analyticsLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Firebase.analytics }

    var startDate: Date = Date()

    /**
     * Starts GPS tracking: location request, GNSS status callback, fused location client and
     * the location settings check.
     */
    override fun startLocationListening(context: Context) {
        // locationRequest acts as the started flag: it is set below and nulled by
        // stopLocationListening, so a repeat call logs and returns without registering a second
        // GNSS callback.
        if (locationRequest != null) {
            debugLog("GPS startLocationListen 重复")
            return
        }
        // High-accuracy request with a 5000 ms interval; within this method it only feeds the
        // settings check below.
        locationRequest = LocationRequest.create().apply {
            priority = Priority.PRIORITY_HIGH_ACCURACY
            // 设置位置更新的间隔时间（毫秒）
            interval = 5000L
        }

        // Kept in the field because stopLocationListening must unregister this same object.
        gnssCallBack = GpsSatelliteStatusCallback(this, 0)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        // 注册监听
        manager.registerGnssStatusCallback(gnssCallBack)

        fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
        // 获取最后位置信息
        fusedLocationClient.lastLocation.addOnCompleteListener(TrackingListener(this, 3))

        // 创建位置回调
        locationCallback = LocationUpdateCallback(this, 3)

        // 构建位置设置请求
        val requests = ArrayList<LocationRequest>()
        requests.add(locationRequest!!)

        // 检查位置设置
        val settingsTask = com.google.android.gms.location.LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).build())
        // The foreground service starts only when the device's location settings satisfy the
        // request; on failure nothing starts and the error is only logged.
        settingsTask.addOnSuccessListener {
            // 开启定位服务 确保即使应用处于后台，定位服务仍然可以继续运行
            context.startService(Intent(context, LocationForegroundService::class.java))
        }
        settingsTask.addOnFailureListener { e -> // 设置不满足，可能需要通知用户
            debugLog("LOC 位置设置不满足: ${e.message}")
        }
    }

    /**
     * Initializes the maps SDK with the latest renderer.
     */
    override fun initializeMaps(context: Context?) {
        this.context = context
        // The !! throws on a null context. The stored context is what stopLocationListening later
        // uses to stop the foreground service, and the SDK reports its renderer choice to
        // onMapsSdkInitialized.
        MapsInitializer.initialize(context!!, MapsInitializer.Renderer.LATEST, this)
    }

    /**
     * Stores the map instance and resets the collected points.
     *
     * @param map The map instance.
     */
    override fun setMap(map: Any) {
        // Throws ClassCastException for anything but a GoogleMap; both point lists are cleared so
        // the new map starts an empty route, while the marker field is left as it was.
        this.map = map as GoogleMap
        routePoints.clear()
        allPoints.clear()
    }

    /**
     * Takes a snapshot of the map into the given layout.
     *
     * @param showMap The flag field of whether the map is displayed or not.
     */
    override fun attachMapView(
        mapView: RelativeLayout,
        sportFullData: DataColorModel?,
        context: Context,
        showMap: Int,
        supportFragmentManager: FragmentManager?
    ) {
        // Read into a local so the null check holds for the call; with no map nothing is
        // snapshotted, and supportFragmentManager must be non-null only when a map exists.
        val map = this.map
        if (map != null) {
            map.snapshot(
                ShareSnapshotCallback(
                    mapView,
                    showMap,
                    context,
                    this,
                    supportFragmentManager!!,
                    0
                )
            )
        }
    }

    /**
     * Moves the camera to the default location.
     */
    override fun showDefaultLocation() {
        // Fixed coordinates (-34, 151): the move is instant and only the zoom to 10 is animated.
        val sydney = LatLng(-34.0, 151.0)
        map?.moveCamera(CameraUpdateFactory.newLatLng(sydney))
        map?.animateCamera(CameraUpdateFactory.zoomTo(10f))
    }

    /**
     * Moves the camera to the given point at the current zoom level.
     *
     * @param latS 纬度
     * @param logS 经度
     */
    override fun moveCameraTo(latS: Double, logS: Double) {
        // zoomLevel starts at 15 but may have been changed by the camera fit in finishRoute.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latS, logS), zoomLevel))
    }

    /**
     * Restarts the timeout and restores the accumulated distance of the given sport.
     */
    override fun resumeSport(showMap: Int, id: Int) {
        timeoutTask?.p()
        timeoutTask?.o(300000L, TrackingListener<Unit>(this, 2))
        // The same id keeps the distance already accumulated in memory; a new id takes it from the
        // last entry of the list the helper returns for that id, or 0 if that list is empty.
        // Example: resuming id 7 whose last entry has distance 1234 sets totalDistance to 1234f.
        if (sportId != id) { // 不同的 id 代表新的运动
            this.sportId = id
            debugLog("queryGpsById==$id")
            val db = DatabaseHolder.db
            val list = com.veepoo.protocol.OneLineHelpers.j(
                arrayOf<Any?>(id),
                1,
                db,
                GpsModel::class,
                "gpsIndex == \$0"
            )
            if (list.isNotEmpty()) {
                totalDistance = list.last().distance.toFloat()
                val lastDistance = list.last().distance
                debugLog("GPS sportData 继续运动 累计距离：$totalDistance  $lastDistance $sportId")
            } else {
                totalDistance = 0f
            }
        }

        debugLog("GPS sportData 累计距离：$totalDistance  0 $sportId")
        // With no fix, both the distance and the level go out as 0; otherwise the distance is
        // truncated, so 1234.9f is sent as 1234.
        if (gpsSignalLevel == 0) {
            DeviceManager.getInstance()
                .sendCommand(CommandBuilder.getInstance().buildGpsStatus(0, 0))
        } else {
            DeviceManager.getInstance()
                .sendCommand(CommandBuilder.getInstance().buildGpsStatus(totalDistance.toInt(), gpsSignalLevel))
        }
    }

    /**
     * Only logs which renderer the SDK chose; nothing else here depends on it.
     */
    override fun onMapsSdkInitialized(rendererVersion: MapsInitializer.Renderer) {
        when (rendererVersion) {
            MapsInitializer.Renderer.LATEST -> {
                Log.d("MapsDemo", "The latest version of the renderer is used.")
            }
            MapsInitializer.Renderer.LEGACY -> Log.d("MapsDemo", "The legacy version of the renderer is used.")
        }
    }

    /**
     * Mirrors attachMapView: without a map no snapshot is taken, and the fragment manager must be
     * non-null only when a map exists.
     */
    override fun attachSnapshotView(
        sportLayout: ScrollView,
        sportData: DataColorModel?,
        context: Context,
        activity: Activity,
        supportFragmentManager: FragmentManager?
    ) {
        val map = this.map
        if (map != null) {
            map.snapshot(
                MapSnapshotCallback(
                    sportLayout,
                    activity,
                    sportData,
                    this,
                    supportFragmentManager!!,
                    context,
                    0
                )
            )
        }
    }

    /**
     * sportType 2 skips the start marker; sportType 1 skips the camera fit, the end marker and the
     * reset. Any other value does both halves. Because only the second half clears the lists, type
     * 1 leaves routePoints for a later call.
     */
    override fun finishRoute(sportType: Int) {
        // 如果没有点数据
        if (routePoints.isEmpty()) {
            return
        }

        // 添加起点标记
        if (sportType != 2) {
            val greenMarker =
                BitmapDescriptorFactory.fromResource(R.drawable.map_start)
            map?.addMarker(
                MarkerOptions().apply {
                    icon(greenMarker)
                    position(routePoints.first())
                    draggable(false)
                }
            )
        }

        // updateMapCamera runs before the lists are cleared because it reads routePoints.
        if (sportType != 1) {
            // 计算并设置地图镜头到正确的位置和缩放级别
            updateMapCamera()

            // 添加终点标记
            val redMarker =
                BitmapDescriptorFactory.fromResource(R.drawable.map_end)
            map?.addMarker(
                MarkerOptions().apply {
                    icon(redMarker)
                    position(routePoints.last())
                    draggable(false)
                }
            )

            // 清理数据
            stationaryCount = 0
            // After this, drawPolyline and onLocationUpdated return early until addPoint supplies
            // new points.
            routePoints.clear()
            allPoints.clear()
        }
    }

    /**
     * 计算并更新地图镜头
     */
    private fun updateMapCamera() {
        // 计算中间点
        val i = routePoints.size / 2
        // The camera centres on the middle list entry, not the geometric middle of the route; with
        // one point i is 0 and the zoom stays 15.
        var zoom = 15f

        // 根据距离调整缩放级别
        if (routePoints.size > 1) {
            val start = routePoints.first()
            val end = routePoints.last()
            // Only the straight-line distance from the first to the last point counts, so a loop
            // that ends near its start gets the closest zoom. Example: 6000 passes the distance >
            // 5000 test and gives 14, while 1500 falls through to 16.
            val distance = MapUtils.getDistance(start.latitude, start.longitude, end.latitude, end.longitude)
            zoom = when {
                distance > 20000f -> 10f
                distance > 15000f -> 11f
                distance > 12000f -> 12f
                distance > 8000f -> 13f
                distance > 5000f -> 14f
                distance > 2000f -> 15f
                else -> 16f
            }
            debugLog("打印距离：$distance $zoom")
            // Every branch above yields a value from 10 to 16, so clamping to 10..18 leaves it
            // unchanged.
            zoom = zoom.coerceIn(10f, 18f)
        }

        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(routePoints.get(i), zoom))
        // Stored so that later moveCameraTo calls and camera animations keep this zoom.
        zoomLevel = zoom
    }

    override fun setCrashReportingEnabled(enabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }

    override fun stopLocationListening() {
        debugLog("GPS stopLocationListen")
        // Saves the last point, the distance truncated to Int and the elapsed whole seconds since
        // startTime; for example, 125500 ms elapsed is saved as 125.
        SportRecordManager.saveGpsState(
            sportId,
            lastPoint?.latitude,
            lastPoint?.longitude,
            -1,
            totalDistance.toInt(),
            null,
            ((TimeProvider.currentTimeMillis() - startTime) / 1000).toInt(),
            Date()
        )
        // The fields are reset before the try block, so the next startLocationListening gets past
        // its guard even if unregistering below fails.
        timeoutTask?.p()
        timeoutTask = null
        lastLocation = null
        sportId = 0
        startTime = 0L
        totalDistance = 0f
        locationRequest = null

        try {
            // This block runs only if startLocationListening assigned the client. The service is
            // stopped with the context stored by initializeMaps, not the one given to
            // startLocationListening.
            if (this::fusedLocationClient.isInitialized) {
                // 停止位置更新
                val serviceIntent = Intent(this.context, LocationForegroundService::class.java)
                this.context?.stopService(serviceIntent)
                fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener { }
            }
            // If gnssCallBack was never assigned this read throws, the catch logs it, and
            // locationManager keeps its value.
            val callback = gnssCallBack
            locationManager?.unregisterGnssStatusCallback(callback)
            locationManager = null
        } catch (e: Exception) {
            debugLog("stopLocationListen ${e.message}")
        }
    }

    /**
     * Works from routePoints, so it depends on addPoint having run; duration is passed on and
     * doubled for the north-up camera animation.
     */
    override fun onLocationUpdated(duration: Int) {
        if (routePoints.isEmpty()) {
            return
        }
        // 获取当前点
        val currentPoint = routePoints.last()

        // 计算方向角度
        val bearing = if (routePoints.size >= 2) {
            val previousPoint = routePoints[routePoints.size - 2]
            // Location objects are built only to call bearingTo, which returns degrees east of
            // true north from the previous point to the current one.
            val startLocation = Location("").apply {
                latitude = previousPoint.latitude
                longitude = previousPoint.longitude
            }
            val endLocation = Location("").apply {
                latitude = currentPoint.latitude
                longitude = currentPoint.longitude
            }
            startLocation.bearingTo(endLocation)
        } else {
            0f // 如果只有一个点，初始角度设置为0
        }

        // 更新或创建Marker
        updateOrCreateMarker(currentPoint, bearing)

        // 计算角度变化
        val angleDifference = calculateAngleDifference(bearing, lastBearing)

        // 更新计数器和地图镜头
        updateMapCameraAndCounters(angleDifference, currentPoint, bearing, duration)
    }

    /**
     * 更新或创建Marker
     */
    private fun updateOrCreateMarker(position: LatLng, bearing: Float) {
        // The marker is reused across updates; removeMarker nulls the field so the next update
        // creates a fresh one.
        if (marker == null) {
            createNewMarker(position, bearing)
        } else {
            updateExistingMarker(position, bearing)
        }
    }

    /**
     * 创建新的Marker
     */
    private fun createNewMarker(position: LatLng, bearing: Float) {
        // Anchored at its centre so later rotation in updateExistingMarker turns it in place; the
        // bearing is not applied when it is created.
        val options = MarkerOptions().apply {
            this.position(position)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.check_select))
            anchor(0.5f, 0.5f)
        }
        marker = map?.addMarker(options)
    }

    /**
     * 更新现有的Marker
     */
    private fun updateExistingMarker(position: LatLng, bearing: Float) {
        marker?.position = position
        marker?.rotation = bearing
    }

    /**
     * 计算角度差异
     */
    private fun calculateAngleDifference(bearing: Float, lastBearing: Float): Float {
        // The result is kept in [-180, 180); for example, a bearing of -170 after 170 gives -340,
        // then 20.
        var diff = bearing - lastBearing

        // 确保角度变化在-180到180之间
        while (diff < -180) diff += 360
        while (diff >= 180) diff -= 360

        return diff
    }

    /**
     * 更新地图镜头和计数器
     */
    private fun updateMapCameraAndCounters(
        angleDifference: Float,
        point: LatLng,
        bearing: Float,
        duration: Int,
    ) {
        // 方向变化超过阈值时计数
        val shouldAnimateWithLongDuration = Math.abs(angleDifference) > maxBearingChange
        // Example: with lastBearing 0 and a bearing of 150, the difference 150 exceeds 120 and the
        // count rises. Because lastBearing stays put until a rotation, a steady heading that far
        // off counts on each update.
        if (shouldAnimateWithLongDuration) {
            stationaryCount++
        }

        // 多次大幅转向后，镜头随方向旋转
        val shouldResetCounter = stationaryCount > 2
        // On the third large turn the camera rotates to the bearing over 2000 ms and lastBearing
        // is updated; otherwise it follows the point north-up (bearing 0) for duration*2 ms.
        if (shouldResetCounter) {
            // 重置计数器
            stationaryCount = 0
            animateCamera(CameraPosition(LatLng(point.latitude, point.longitude), zoomLevel, 0f, bearing), 2000)
            lastBearing = bearing
        } else {
            // CameraPosition takes target, zoom, tilt and bearing in that order; the tilt is 0 in
            // both branches.
            animateCamera(CameraPosition(LatLng(point.latitude, point.longitude), zoomLevel, 0f, 0f), duration * 2)
        }
    }

    /**
     * 动画更新摄像机位置
     */
    fun animateCamera(cameraPosition: CameraPosition, duration: Int) {
        // With no map this does nothing; the null callback means completion or cancellation is not
        // observed.
        val map = this.map
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, null)
        }
    }

    /**
     * Removes everything drawn on the map; the point lists and the marker field are not touched.
     */
    override fun clear() {
        // 清除所有标记
        map?.clear()
    }

    /**
     * The fragment goes into the container activityId through a commit that is not awaited. The
     * callback is cast at call time, so anything but an OnMapReadyCallback throws
     * ClassCastException.
     */
    override fun addMapFragment(supportFragmentManager: FragmentManager?, activityId: Int, onMapReadyCallback: Any) {
        val mapFragment = SupportMapFragment()
        supportFragmentManager!!.beginTransaction().add(activityId, mapFragment).commit()
        mapFragment.getMapAsync(
            onMapReadyCallback as OnMapReadyCallback
        )
    }

    /**
     * Converts the stored GPS records to track points.
     */
    override fun convertToPoints(pathPoints: List<GpsModel>): List<TrackPoint> {
        // One TrackPoint per record, in the same order; an empty input gives an empty list.
        val distList: MutableList<TrackPoint> = ArrayList()
        var lastLatitudeLongitude = LatLng(0.0, 0.0)
        pathPoints.forEach { pathPoint ->
            val now = LatLng(pathPoint.latitude, pathPoint.longitude)
            distList.add(
                TrackPoint(
                    now.latitude,
                    now.longitude
                )
            )
        }
        return distList
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        // Toggles Firebase Performance Monitoring collection.
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enabled
    }

    /**
     * The parameters are used as absolute latitude and longitude, and both lists receive the
     * point: one for the whole route, one for the next polyline segment.
     */
    override fun addPoint(latOffset: Double, lonOffset: Double) {
        routePoints.add(LatLng(latOffset, lonOffset))
        allPoints.add(LatLng(latOffset, lonOffset))
    }

    override fun drawPolyline(color: Int) {
        // routePoints is checked because routePoints.last() below would throw on an empty list.
        if (routePoints.isEmpty()) {
            return
        }
        val map = this.map
        val allPoints = this.allPoints
        if (map != null) {
            map.addPolyline(
                PolylineOptions().apply {
                    addAll(allPoints)
                    width(10f)
                    color(color)
                }
            )
        }
        // Without a map, the pending points are dropped all the same. Keeping the last point makes
        // segments join: after A, B, C are drawn and D is added, the next call draws C to D.
        allPoints.clear()
        allPoints.add(routePoints.last())
    }

    override fun removeMarker() {
        marker?.remove()
        marker = null
    }

    /**
     * Reads alternating latitude and longitude values as track points.
     *
     * @param latitudeAndLongitudeData Latitude and longitude values in pairs.
     * @return the latitude and longitude points
     */
    override fun toPointList(latitudeAndLongitudeData: RealmList<*>): List<TrackPoint> {
        val distList: MutableList<TrackPoint> = ArrayList()
        var lastLatitudeLongitude = LatLng(0.0, 0.0)
        // Index i is read as latitude and i+1 as longitude, and both must be Numbers. Example:
        // [1.5, 2.5, 3.5, 4.5] gives (1.5, 2.5) and (3.5, 4.5).
        for (i in 0 until latitudeAndLongitudeData.size step 2) {
            val now = LatLng(
                (latitudeAndLongitudeData.get(i) as Number).toDouble(),
                (latitudeAndLongitudeData.get(i + 1) as Number).toDouble()
            )
            distList.add(
                TrackPoint(
                    now.latitude,
                    now.longitude
                )
            )
        }
        return distList
    }

    override fun fetchRemoteConfig() {
        // The key is read as a number of hours: empty gives 43200 s (12 h), and "6" gives 21600 s.
        // A non-numeric value makes toLong throw.
        val cacheExpiration = getRemoteConfig().getString("remote_config_request_time").let {
            if (it.isEmpty()) {
                (60 * 60 * 12).toLong()
            } else {
                it.toLong() * 60 * 60
            }
        }
        // The fetch result goes to TrackingListener with code 1.
        getRemoteConfig().fetch(cacheExpiration)
            .addOnCompleteListener(TrackingListener(this, 1))
    }

    override fun loadDeviceConfig() {
        val remoteConfig = getRemoteConfig()
        val defaultFlag = remoteConfig.getString("fbrc_def")
        // Only the exact value "0" stores the xdevice string with json_str; an empty or any other
        // value just logs. device_filter is stored in any case, even when empty.
        if (defaultFlag.isEmpty() || defaultFlag != "0") {
            debugLog("未获取到firebase数据 ")
        } else {
            PreferenceUtils.putString(remoteConfig.getString("xdevice"), "json_str")
            debugLog("获取到firebase数据 ")
        }
        val deviceFilter = remoteConfig.getString("device_filter")
        PreferenceUtils.putString(deviceFilter, "device_json")
        debugLog("设备列表：$deviceFilter")
    }

    override fun logSdkInfo(buildLevel: String, healthConnect: String) {
        // The lazy holder is typed Any, so a cast is needed; the same cast appears in the two
        // logging methods below.
        val analytics = analyticsLazy.value as FirebaseAnalytics
        analytics.setUserProperty("android_sdk_level", buildLevel)
        analytics.setUserProperty("healthconnect", healthConnect)
    }

    override fun logBluetoothInfo(
        btDevice: String,
        protoID: String?,
        adapterID: String,
        curVersion: String
    ) {
        val analytics = analyticsLazy.value as FirebaseAnalytics
        analytics.setUserProperty("btdevice", btDevice)
        analytics.setUserProperty("protoID", protoID)
        analytics.setUserProperty("adapterID", adapterID)
        analytics.setUserProperty("curVersion", curVersion)
    }

    override fun logRatingEvent(
        ratingType: String,
        ratingTime: String,
        ratingEvent: String?,
        ratingReachNum: String,
        ratingVersion: String
    ) {
        val analytics = analyticsLazy.value as FirebaseAnalytics
        analytics.setUserProperty("ratingType", ratingType)
        analytics.setUserProperty("ratingTime", ratingTime)
        analytics.setUserProperty("ratingEvent", ratingEvent)
        analytics.setUserProperty("ratingReachNum", ratingReachNum)
        analytics.setUserProperty("ratingVersion", ratingVersion)
    }

    /**
     * Applies the fetch interval and XML defaults, activates the config and registers
     * the realtime update listener.
     */
    override fun initRemoteConfig() {
        // The same hours rule as fetchRemoteConfig: 43200 s is the 12-hour default, used when the
        // key is empty.
        val requestTime = getRemoteConfig().getString("remote_config_request_time")
        val minimumFetchInterval = if (requestTime.isEmpty()) {
            43200L
        } else {
            // A negative value, such as "-1" giving -3600, is rejected by the settings builder below.
            requestTime.toLong() * 60 * 60
        }
        val remoteConfig = getRemoteConfig()
        // The settings, defaults and fetchAndActivate calls each return a Task, and none of them
        // is awaited here.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(minimumFetchInterval).build()
        )
        // Read the key/value entries of the defaults XML
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        remoteConfig.fetchAndActivate().addOnCompleteListener { }
        remoteConfig.addOnConfigUpdateListener(qb.RemoteConfigUpdateListener(remoteConfig, 1))
        debugLog("Installation ID11: ")
        // Requests the installation id as part of this setup.
        initServices()
        // runCatching absorbs any failure of the analytics lookup or of setting the property.
        runCatching {
            (analyticsLazy.value as FirebaseAnalytics).setUserProperty("appver", 25082010.toString())
        }
    }

    /**
     * Requests the Firebase installation id.
     */
    override fun initServices() {
        // The listener ignores the outcome, so success and failure look the same to callers.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { }
    }

    /**
     * Requests the Firebase Messaging token.
     *
     * @param enabled Whether the token is requested at all.
     */
    override fun initMessaging(context: Context?, enabled: Boolean) {
        // context is not used; when enabled, the token is requested and its result ignored.
        if (!enabled) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { }
    }

    override fun onGpsStatusChanged(event: Int) {
        // Only satellite-status events are handled, and only while locationManager is set, that
        // is, between starting and stopping listening.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS && locationManager != null) {
            val gpsStatus = locationManager?.getGpsStatus(null) ?: return
            val maxSatellites = gpsStatus.maxSatellites
            var highSignalCount = 0 // Strong signal
            var mediumSignalCount = 0 // Good signal
            var weakSignalCount = 0 // Weak signal
            // Only satellites used in the fix count. Example: five such satellites at SNR 25 add
            // to the medium and weak tallies but not the high one.
            for (satellite in gpsStatus.satellites) {
                if (satellite.usedInFix()) {
                    // A satellite counts in every tier whose SNR floor it reaches.
                    if (satellite.snr >= 30f) highSignalCount++
                    if (satellite.snr >= 20f) mediumSignalCount++
                    if (satellite.snr >= 15f) weakSignalCount++
                }
            }

            // Determine GPS signal level
            val gpsSignal = when {
                // Checked from the top down, so the strongest tier that qualifies wins. Example:
                // three satellites at 32 plus three at 18 give high 3, medium 3 and weak 6, so the
                // level is 1.
                highSignalCount >= 4 -> 3 // Strong signal (30dB)
                mediumSignalCount >= 4 -> 2 // Good signal (20dB)
                weakSignalCount >= 6 -> 1 // Weak signal (15dB)
                else -> 0 // No signal
            }

            // Sent to the device by the next resumeSport; maxSatellites is only logged.
            gpsSignalLevel = gpsSignal

            debugLog(
                "GPS 卫星数量 onGpsStatusChanged $maxSatellites $gpsSignal"
            )
        }
    }

}
