/*
 * Draws a recorded or live running track on an HMS map and tracks the device's GPS for a sport
 * session. Points arrive through addPoint into two lists: drawPolyline draws the open segment,
 * drawMarkers places the start and end markers and frames the route, and updateCamera follows the
 * newest point. startLocationListen and stopLocationListen open and close one location session; in
 * between, onGpsStatusChanged rates satellite signal into gpsQuality, and updateSportData sends
 * that rating and the running distance through the BLE manager. The companion holds the shared
 * singleton and coordinate helpers that pack LatLng values into flat Realm lists of doubles, while
 * the remaining members fetch and read the AGConnect remote configuration.
 */
package app.map.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.GpsStatus
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import timer.TimeoutTimer
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GpsModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.XmlIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.profile.activity.LocationCallbackHolder
import com.dradanor.orunningplus.function.trajectory.TrajectoryMapLocationCallback
import com.dradanor.orunningplus.function.trajectory.TrajectoryTaskListener
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.helpers.SharedHelpers
import app.debug.BleLogHelper
import app.database.RealmDatabase
import app.callbacks2.MultiCallback
import command.CommandBuilder
import app.location.LocationTarget
import io.realm.RealmList
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import app.callbacks.EventDispatcher
import java.util.AbstractList
import java.util.Date

/**
 * One shared instance is used (see getInstance), so every field below is session state shared by
 * all callers until setMap or stopLocationListen resets it.
 */
class TrackMapPresenter : GpsConverter, LocationTarget, GpsStatus.Listener {

    /**
     * Holds only the points added since the last drawPolyline, while trackPoints keeps the whole
     * track until drawMarkers ends it.
     */
    @JvmField
    val allPoints = ArrayList<LatLng>()
    @JvmField
    var currentMarker: Marker? = null
    /**
     * The heading the camera was last rotated to; updateCamera measures turns against this value,
     * not against the previous point.
     */
    @JvmField
    var lastBearing = 0.0f
    /**
     * A change in heading larger than this many degrees counts as one turn in updateCamera.
     */
    @JvmField
    val bearingThreshold = 120f
    /**
     * Counts sharp turns since the last camera rotation; drawMarkers and each rotation reset it to
     * 0.
     */
    @JvmField
    var turnCounter = 0

    @JvmField
    var lastPoint: LatLng? = null

    @JvmField
    var currentLatLng: LatLng? = null
    @JvmField
    var startTime: Long = 0L
    @JvmField
    var startDate: Date = Date()
    /**
     * The full list of points for the current drawing; drawMarkers uses its first, middle and last
     * entries, then clears it.
     */
    @JvmField
    val trackPoints = ArrayList<LatLng>()
    @JvmField
    var map: HuaweiMap? = null
    @JvmField
    var context: Context? = null
    /**
     * Zoom used by moveCameraTo and updateCamera; drawMarkers overwrites it with the level it
     * picks for the route length.
     */
    @JvmField
    var zoomLevel = 15f
    @JvmField
    var gpsQuality = 0  //0:无  1:一般  2:三格  3:四格
    @JvmField
    var locationManager: LocationManager? = null
    @JvmField
    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Both callbacks are assigned in startLocationListen and are read again by stopLocationListen
     * when it unregisters them.
     */
    lateinit var gnssCallBack: GpsSatelliteStatusCallback
    lateinit var locationCallback: TrajectoryMapLocationCallback

    /**
     * Seeded from the last stored GpsModel when updateSportData meets a new record id, and reset
     * to 0 by stopLocationListen.
     */
    @JvmField
    var sportDistance: Float = 0.0f//运动累计距离
    @JvmField
    var locationTimer: TimeoutTimer? = null
    @JvmField
    var locationRequest: LocationRequest? = null
    /**
     * Record id of the session being tracked; 0 means none, so updateSportData reloads distance
     * whenever the incoming id differs.
     */
    @JvmField
    var gpsId: Int = 0



    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls still share one
         * presenter.
         */
        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackMapPresenter() }

        @JvmStatic
        fun getInstance(): TrackMapPresenter = lazyHolder.value

        /**
         * The JvmName keeps this getter from clashing with getInstance() for Java callers.
         */
        @get:JvmName("instanceValue")
        val instance: TrackMapPresenter
            get() = getInstance()

        /** A value of the Huawei side's remote configuration. */
        @JvmStatic
        fun getString(key: String): String = getInstance().getRemoteConfigLazy().getValueAsString(key)

        /**
         * Returns the same AGConnectConfig object that getString reads from.
         */
        @JvmStatic
        fun getLazyRemoteConfigHolder(): AGConnectConfig = getInstance().getRemoteConfigLazy()

        @JvmStatic
        fun viewToBitmapDescriptor(context: BaseActivity<*>, view: View): BitmapDescriptor {
            // The view is wrapped in a FrameLayout with its drawing cache enabled before being
            // rendered; the !! throws if no bitmap comes back.
            val frameLayout = FrameLayout(context)
            frameLayout.addView(view)
            frameLayout.isDrawingCacheEnabled = true
            val bitmap = DateUtils.instance.toBitmap(frameLayout)!!
            val descriptorFactory = BitmapDescriptorFactory.fromBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
            // The descriptor is created from a copy of the bitmap, since a recycled bitmap
            // can no longer be read.
            bitmap.recycle()
            return descriptorFactory
        }
        /**
         * Reads element 0 as lat and element 1 as lng, returns null for a null list or fewer than
         * two values, and runs GeoLogUtils.wgsToGcj on the pair unless GeoLogUtils.isOutOfChina
         * reports true.
         */
        @JvmStatic
        fun listToLatLng(coordinates: List<Number?>?): LatLng? {
            if (coordinates != null && coordinates.size >= 2) {
                val lng = (coordinates[1] as Number).toDouble()
                val lat = (coordinates[0] as Number).toDouble()
                return if (GeoLogUtils.isOutOfChina(lng, lat)) {//非国内不加密
                    LatLng(lng, lat)
                } else {
                    val wgsToGcj = GeoLogUtils.wgsToGcj(lng, lat)
                    LatLng(wgsToGcj.latitude, wgsToGcj.longitude)
                }
            }
            return null
        }


        /**
         * Copies latitude and longitude into the Google Maps LatLng type, and maps null to null.
         */
        @JvmStatic
        fun toGoogleLatLng(latLng: LatLng?): com.google.android.gms.maps.model.LatLng? {
            return if (latLng == null) {
                null
            } else com.google.android.gms.maps.model.LatLng(latLng.latitude,latLng.longitude)
        }

        // 沿轨迹累计到指定点的距离（单位：千米）
        @JvmStatic
        fun trackLengthTo(track: List<LatLng>,point: LatLng): Double {
            var distance = 0.0
            // Sums haversine segment lengths with a radius of 6371, so points one degree of
            // latitude apart add about 111.19. The loop stops after the first segment that ends on
            // an equal point; if the point never matches, the whole track length comes back, and a
            // track with fewer than two points gives 0.0.
            for (i in 1 until track.size) {
                val lat1 = Math.toRadians(track[i - 1].latitude)
                val lon1 = Math.toRadians(track[i - 1].longitude)
                val lat2 = Math.toRadians(track[i].latitude)
                val lon2 = Math.toRadians(track[i].longitude)
                val dlat = (lat2 - lat1) / 2.0
                val dlon = (lon2 - lon1) / 2.0

                val a = Math.sin(dlat) * Math.sin(dlat) +
                        Math.cos(lat1) * Math.cos(lat2) *
                        Math.sin(dlon) * Math.sin(dlon)

                val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
                distance += 6371 * c
                if(track[i]==point){
                    break
                }

            }
            return distance
        }
        /**
         * A second lazy holder for the same AGConnectConfig.getInstance() result, separate from
         * the instance's remoteConfigLazy.
         */
        @get:JvmName("lazyRemoteConfigHolderValue") val lazyRemoteConfigHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AGConnectConfig.getInstance()
        }
        /**
         * Haversine great-circle distance in meters, unlike trackLengthTo, which works in
         * kilometers; two identical points give 0.0.
         */
        @JvmStatic
        fun distanceBetween(startPoint: LatLng, endPoint: LatLng): Double {
            val earthRadius = 6371000.0 // 地球半径（单位：米）
            val dLat = Math.toRadians(endPoint.latitude) - Math.toRadians(startPoint.latitude)
            val dLng = Math.toRadians(endPoint.longitude) - Math.toRadians(startPoint.longitude)
            val lat1 = Math.toRadians(startPoint.latitude)
            val lat2 = Math.toRadians(endPoint.latitude)

            val a = sin(dLat / 2).pow(2.0) +
                    sin(dLng / 2).pow(2.0) * (cos(lat1) * cos(lat2))
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))

            return earthRadius * c
        }

        /**
         * Flattens the points as lat, lng, lat, lng, so three points give six entries;
         * realmListToLatLngs and realmListToPoints read this layout back in steps of two.
         */
        @JvmStatic
        fun latLngListToRealmList(latLngList: ArrayList<LatLng>): RealmList<Double?> {
            val doubleList = RealmList<Double?>()
            latLngList.forEach {
                doubleList.add(it.latitude)
                doubleList.add(it.longitude)
            }
            return doubleList
        }
        @JvmStatic
        fun listToRealmList(mutableList: AbstractList<LatLng>): RealmList<Double?> {
            val doubleList = RealmList<Double?>()
            mutableList.forEach {
                doubleList.add(it.latitude)
                doubleList.add(it.longitude)
            }
            return doubleList
        }

        /**
         * A null point still adds two entries, both null, and realmListToLatLng turns that pair
         * back into null.
         */
        @JvmStatic
        fun latLngToRealmList(latLng: LatLng?): RealmList<Double?> {
            val doubleList = RealmList<Double?>()
            doubleList.add(latLng?.latitude)
            doubleList.add(latLng?.longitude)
            return doubleList
        }

        /**
         * Uses only the first pair; a list that is null, shorter than two, or has a null in either
         * slot gives null.
         */
        @JvmStatic
        fun realmListToLatLng(realmList: RealmList<Double?>?): LatLng? {
            return if (realmList == null || realmList.size < 2) {
                null
            } else {
                val wgsLatitude=realmList[0]
                val wgsLongitude=realmList[1]
                if (wgsLatitude == null||wgsLongitude==null){
                    null
                }else{
                    LatLng(wgsLatitude, wgsLongitude)
                }
            }
        }

        /**
         * Expects an even count of non-null values: an odd size runs past the end at i + 1, and a
         * null entry throws at the !!.
         */
        @JvmStatic
        fun realmListToLatLngs(realmList: RealmList<Double?>): ArrayList<LatLng> {
            val latLngs = ArrayList<LatLng>()
            for (i in 0 until realmList.size step 2) {
                    latLngs.add(LatLng(realmList[i]!!, realmList[i + 1]!!))
            }
            return latLngs
        }
    }

    //初始化地图
    override fun initMaps(context: Context) {
        // Must run before a map is created; "LATEST" is passed as the route-policy string.
        MapsInitializer.initialize(context, "LATEST")
    }

    //初始化地图
    override fun setMap(map: Any) {
        // Throws ClassCastException unless the object is a HuaweiMap, and clears both point lists
        // so a new map does not inherit an old track.
        this.map = map as HuaweiMap
        this.trackPoints.clear()
        this.allPoints.clear()

    }
    /**
     * Only the context is kept; needLog is ignored here.
     */
    override fun setContext(context: Context, needLog: Boolean) {
        this.context = context
    }

    override fun moveToDefaultPosition() {
        // Jumps to a fixed coordinate and then animates the zoom to 10.
        val defaultLocation = LatLng(-34.0, 151.0)
        map?.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation))
        map?.animateCamera(CameraUpdateFactory.zoomTo(10f))
    }

    override fun clear() {
        map?.clear()
    }

    override fun removeMarker() {
        currentMarker?.remove()
        currentMarker = null
    }

    /**
     * Uses zoomLevel, so after drawMarkers the camera keeps the zoom chosen for the route.
     */
    override fun moveCameraTo(latitude: Double, longitude: Double) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomLevel))
    }

    override fun setupMapView(
        rlMap: RelativeLayout,
        model: DataColorModel?,
        context: Context,
        etpe: Int,
        supportFragmentManager: FragmentManager
    ) {
        // Nothing is registered while map is null, so setMap has to run first.
        map?.let { huaweiMap ->
            huaweiMap.setOnMapLoadedCallback(
                AMapInterMapExecutor(
                    huaweiMap,
                    rlMap,
                    etpe,
                    context,
                    this,
                    supportFragmentManager,
                    1
                )
            )
        }
    }


    override fun drawPolyline(dpToPx: Int) {
        // The guard checks trackPoints while the line is built from allPoints; addPoint appends to
        // both, so both are empty or both have points.
        if (trackPoints.isEmpty()) return
        map?.addPolyline(PolylineOptions().addAll(allPoints).width(5f).color(dpToPx))

        // Keeping the last point as the first entry of the next segment makes consecutive
        // polylines join without a gap.
        allPoints.clear()
        allPoints.add(trackPoints.last())
    }



    /**
     * Action 1 draws only the start marker, action 2 only the camera move and end marker, and any
     * other value draws both; only the end part clears the track state.
     */
    override fun drawMarkers(action: Int) {
        if (trackPoints.isEmpty()) return
        if (action != 2) {
            val startMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(DrawableIds.map_start))
                .position(trackPoints.first())
                .draggable(false)
            map?.addMarker(startMarkerOptions)
        }
        if (action != 1) {
            // Integer division picks the middle point, so a 7-point track centers on index 3 and a
            // single point centers on itself.
            val index: Int = trackPoints.size / 2
            var lvl = 15f
            if (trackPoints.size > 1) {
                val startP = trackPoints.first()
                val endP = trackPoints.last()
                val distance = FloatArray(1)
                Location.distanceBetween(
                    startP.latitude,
                    startP.longitude,
                    endP.latitude,
                    endP.longitude,
                    distance
                )
                // Picks zoom from the straight-line distance between the first and last points;
                // for example 9000 m falls in the over-8000 band and gives 13, and a track whose
                // start and end coincide gets 16.
                if (distance[0] > 20000) {
                    lvl = 10f
                } else if (distance[0] > 15000) {
                    lvl = 11f
                } else if (distance[0] > 12000) {
                    lvl = 12f
                } else if (distance[0] > 8000) {
                    lvl = 13f
                } else if (distance[0] > 5000) {
                    lvl = 14f
                } else if (distance[0] > 2000) {
                    lvl = 15f
                } else {
                    lvl = 16f
                }
                GeoLogUtils.logDebug("打印距离：${distance[0]} $lvl")
                // The table only yields 10 to 16, so this clamp to 10 to 18 leaves the value
                // unchanged.
                lvl = lvl.coerceIn(10f, 18f)
            }
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    trackPoints[index], lvl
                )
            )
            // Saved so later moveCameraTo and updateCamera calls keep this zoom.
            zoomLevel = lvl
            val endMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(DrawableIds.map_end))
                .position(trackPoints.last())
                .draggable(false)
            map?.addMarker(endMarkerOptions)
            // Ends the drawn track: the next addPoint starts a new one, with no turns counted.
            turnCounter = 0
            trackPoints.clear()
            allPoints.clear()
        }
    }

    /**
     * Two separate LatLng objects go into the two lists, which drawPolyline and drawMarkers then
     * trim at different times.
     */
    override fun addPoint(latitude: Double, longitude: Double) {
        trackPoints.add(LatLng(latitude, longitude))
        allPoints.add(LatLng(latitude, longitude))
    }

    override fun updateCamera(speed: Int) {
        if (trackPoints.isEmpty()) return
        val latLng = trackPoints.last()
        // Location.bearingTo gives degrees between -180 and 180 from the previous point to the
        // newest one; a single point gives 0.
        val bearing = if (trackPoints.size >= 2) {
            val secondLast = trackPoints[trackPoints.size - 2]
            val fromLocation = Location("").apply {
                latitude = secondLast.latitude
                longitude = secondLast.longitude
            }
            val toLocation = Location("").apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            fromLocation.bearingTo(toLocation)
        } else {
            0f
        }
        // The first call creates the position marker centered on the point, and later calls only
        // move it; removeMarker sets it back to null so the next call creates it again.
        if (currentMarker == null) {
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(DrawableIds.check_select))
                .anchor(0.5f, 0.5f)
            currentMarker = map?.addMarker(markerOptions)


        } else {
            // 更新 marker 的位置
            currentMarker?.apply {
                position = latLng
            }
        }

        // 处理朝向变化大于阈值的情况
        var deltaBearing = bearing - lastBearing
        // Folds the difference into [-180, 180) so that a single comparison against bearingThreshold
        // is enough. For example, bearing 150 and lastBearing 10 give 140, which counts as a turn.
        while (deltaBearing < -180) deltaBearing += 360
        while (deltaBearing >= 180) deltaBearing -= 360

        // Because lastBearing changes only when the camera rotates, a steady new heading more than
        // 120 degrees off counts again on every update until the camera turns.
        if (kotlin.math.abs(deltaBearing) > bearingThreshold) {
            turnCounter += 1
        }

        // The sixth counted turn rotates the camera to the current bearing over 3000 ms and makes
        // that bearing the new reference.
        if (turnCounter > 5) {
            turnCounter = 0
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(latLng.latitude, latLng.longitude))
                .zoom(zoomLevel)
                .bearing(bearing)
                .build()
            map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3000, null)
            lastBearing = bearing
        } else {
            // Without a rotation the camera only follows the point, animating for speed * 2 ms, so
            // speed 500 gives 1000 ms.
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(latLng.latitude, latLng.longitude))
                .zoom(zoomLevel)
                .build()
            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                speed * 2,
                null
            )
        }
    }

    /**
     * Reads the flat lat, lng layout in steps of two into Completable points; the same even-count,
     * non-null rule as realmListToLatLngs applies.
     */
    override fun realmListToPoints(realmList: RealmList<Double?>): List<Completable> {
        val trackData = mutableListOf<Completable>()
        val  latLng = LatLng(0.0, 0.0)
        for (i in 0 until realmList.size step 2) {

            val  latLng = LatLng(realmList[i]!!, realmList[i + 1]!!)
            val completable = Completable(latLng.latitude, latLng.longitude)
            trackData.add(completable)
        }
        return trackData
    }

    /**
     * Keeps the order of the models, one Completable per model, and an empty list gives an empty
     * result.
     */
    override fun convertGpsModels(
        models: List<GpsModel>
    ): List<Completable> {
        val trackData = mutableListOf<Completable>()
        val  latLng = LatLng(0.0, 0.0)
        for (i in 0 until models.size ) {
            val  latLng = LatLng(models[i].lat, models[i].lon)
            val completable = Completable(latLng.latitude, latLng.longitude)
            trackData.add(completable)
        }
        return trackData
    }

    override fun setupMapWithScroll(
        rlMap: ScrollView,
        model: DataColorModel?,
        context: Context,
        activity: Activity,
        fmManager: FragmentManager
    ) {
        map?.let { huaweiMap ->
            huaweiMap.setOnMapLoadedCallback(
                LocationCallbackHolder(
                    huaweiMap,
                    rlMap,
                    activity,
                    model,
                    this,
                    fmManager,
                    context,
                    2
                )
            )
        }
    }

    /**
     * Adds a new map fragment to targetId and requests its map asynchronously; callback must be an
     * OnMapReadyCallback or the cast throws.
     */
    override fun showMapFragment(
        supportFragmentManager: FragmentManager,
        targetId: Int,
        callback: Any
    ) {
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(targetId, mapFragment)
            .commit()

        mapFragment.getMapAsync(callback as OnMapReadyCallback)
    }


    override fun startLocationListen(context: Context) {
        // A non-null locationRequest marks a session as running, so a second call only logs;
        // stopLocationListen sets it back to null so a later start works.
        if (locationRequest != null) {
            GeoLogUtils.logDebug("GPS startLocationListen 重复")
            return
        }
        // Asks for high-accuracy fixes every 5000 ms, with the fastest interval also 5000 ms.
        val locationRequest1 = LocationRequest.create()
        //设置定位间隔，单位为毫秒
        locationRequest1.interval = 5000
        locationRequest1.fastestInterval = 5000
        locationRequest1.priority = LocationRequest.PRIORITY_HIGH_ACCURACY   //用于确保准确有用的定位结果
        locationRequest = locationRequest1
        // These callbacks are created on every start and are the objects stopLocationListen later
        // unregisters.
        gnssCallBack = GpsSatelliteStatusCallback(this, 1)
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager?.registerGnssStatusCallback(gnssCallBack)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // The last known location is handed to a KeyFactory listener as soon as the client is
        // obtained, before the settings check finishes.
        fusedLocationClient?.lastLocation
            ?.addOnCompleteListener(KeyFactory(this, 1))

        //声明回调对象
        locationCallback = TrajectoryMapLocationCallback(this, 4)
        //创建对象 build LocationSettingCompat.
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)

        val client: SettingsClient =
            LocationServices.getSettingsClient(context)

        val task =
            client.checkLocationSettings(builder.build())
        // The settings check runs with this request; on success the listener gets this presenter
        // and the context, and on failure a GpsMultiListener built with 2 handles it.
        task.addOnSuccessListener(TrajectoryTaskListener(29, this, context))
        task.addOnFailureListener(GpsMultiListener(2))
    }


    override fun stopLocationListen() {
        GeoLogUtils.logDebug("GPS stopLocationListen")
        val endTime = Date()
        // The final point is saved before the fields below are reset, because it needs gpsId,
        // sportDistance and startTime; seconds are elapsed milliseconds divided by 1000, so 90500
        // ms becomes 90.
        HealthRecordQuery.saveGpsPoint(
            gpsId,
            currentLatLng?.latitude,
            currentLatLng?.longitude,
            -1,
            sportDistance.toInt(),
            null,
            ((SharedHelpers.nowMillis() - startTime) / 1000).toInt(),
            endTime
        )
        // Resets the session fields so that updateSportData and startLocationListen treat the next
        // session as new.
        locationTimer?.p()
        locationTimer = null
        lastPoint = null
        gpsId = 0
        startTime = 0L
        sportDistance = 0f
        locationRequest = null
        try {
            if (fusedLocationClient != null) {
                val intent = Intent(context, LocationForegroundService::class.java)
                context?.stopService(intent)
                fusedLocationClient
                    ?.removeLocationUpdates(locationCallback)?.addOnCompleteListener(GpsMultiListener(1))
            }
            // If no start has run, reading the lateinit gnssCallBack throws, and the catch below
            // logs the message instead of letting it escape.
            gnssCallBack.let { locationManager?.unregisterGnssStatusCallback(it) }
            locationManager = null

        } catch (ex: Exception) {
            BleLogHelper.logTwoStrings("stopLocationListen ", ex.message)
        }
    }

    /**
     * Only the satellite-status event is handled, and only while locationManager is set, which is
     * between start and stop.
     */
    override fun onGpsStatusChanged(event: Int) {
        val manager = locationManager ?: return
        // 4: GpsStatus.GPS_EVENT_SATELLITE_STATUS
        if (event == 4) {
            val gpsStatus = manager.getGpsStatus(null) ?: return
            val iterable = gpsStatus.satellites
            val maxSatellites: Int = gpsStatus.maxSatellites
            // Tiers are checked from strongest to weakest: for example 4 satellites at 30 or more
            // give 3, while 3 at 30 plus 1 at 22 give 2 through the 20 tier.
            var level30Count = 0
            var level20Count = 0
            var level15Count = 0
            for (satellite in iterable) {
                if (satellite.usedInFix()) {
                    // A satellite counts in every tier whose SNR floor it reaches, so an SNR of,
                    // say, 31 counts in all three tiers.
                    val snr = satellite.snr
                    if (snr >= 30f) level30Count++
                    if (snr >= 20f) level20Count++
                    if (snr >= 15f) level15Count++
                }
            }
            val currentGpsStrength = when {
                level30Count >= 4 -> 3
                level20Count >= 4 -> 2
                level15Count >= 6 -> 1
                else -> 0
            }
            gpsQuality = currentGpsStrength
            BleLogHelper.logIntPair(maxSatellites, gpsQuality, "GPS 卫星数量 onGpsStatusChanged ", " ")
        }
    }

    /**
     * Runs once per sport data update; the timer is handled first, before the distance is loaded
     * or the status is sent.
     */
    override fun updateSportData(sportMode: Int, recordId: Int) {
        locationTimer?.p()
        locationTimer?.o(6 * 50 * 1000L, KeyFactory(this, 0))
        //获取初始数据
        if (gpsId != recordId) {
            // The stored points of a new record are loaded once, and the distance of the last one
            // lets a resumed session keep its total; a record with no points starts at 0.
            gpsId = recordId
            BleLogHelper.logIntString(gpsId, "queryGpsById==")
            val paramGPS = arrayOfNulls<Any>(1)
            paramGPS[0] = gpsId
            @Suppress("UNCHECKED_CAST")
            val gpsLists =
                com.veepoo.protocol.OneLineHelpers.j(
                    paramGPS,
                    1,
                    RealmDatabase.db,
                    GpsModel::class,
                    "gpsIndex == $0"
                ) as List<GpsModel>
            if (gpsLists.isNotEmpty()) {
                sportDistance = gpsLists.last().distance.toFloat()
                BleLogHelper.appendIntAndLog(
                    gpsId,
                    BleLogHelper.buildFloatString(
                        "GPS sportData 继续运动 累计距离：", sportDistance, "  ",
                        gpsLists.last().distance.toFloat(), " "
                    )
                )
            } else {
                sportDistance = 0f
            }
        }

        GeoLogUtils.logDebug("GPS sportData 累计距离：${sportDistance}  0 $gpsId")
        val gpsQuality = gpsQuality  //0:无  1:一般  2:三格  3:四格
        // With no signal the device gets a distance of 0 as well as quality 0; otherwise it gets
        // the distance in whole units and the quality tier.
        if (gpsQuality == 0) {
            ManagerHolder.getBleManager().sendCommand(CommandBuilder.getInstance().buildGpsStatus(0, 0))
        } else {
            ManagerHolder.getBleManager().sendCommand(CommandBuilder.getInstance().buildGpsStatus(sportDistance.toInt(), gpsQuality))
        }
    }

    override fun fetchRemoteConfig() {
        val config = AGConnectConfig.getInstance()
        val pullInterval = config.getValueAsString("remote_config_request_time")
        val pullMins = Ref.LongRef()
        // The remote value is multiplied by 3600 before being used as the fetch interval, so "6"
        // gives 21600; an empty value gives 43200.
        pullMins.element = if (pullInterval.isEmpty()) {
            60L * 60 * 12 // 如果平台是空的，默认12小时拉一次
        } else {
            pullInterval.toLong() * 60 * 60
        }

        // 首次启动或配置变更时立即拉取
        if (SharedPrefsUtils.getBoolean("IS_FIRST", true) ||
            SharedPrefsUtils.getBoolean("HUAWEI_REMOTE_CONFIG_CHANGE", false)
        ) {
            // An interval of 0 forces a fresh fetch; the change flag is cleared here, while
            // IS_FIRST is left unchanged.
            pullMins.element = 0L
            SharedPrefsUtils.putValue(false, "HUAWEI_REMOTE_CONFIG_CHANGE")
        }

        // Defaults are applied before fetching, so keys read before the fetch succeeds fall back
        // to this XML.
        config.applyDefault(XmlIds.remote_config_default_hms)
        val fetch = config.fetch(pullMins.element)


        fetch.addOnSuccessListener(EventDispatcher(pullMins, pullInterval , 27,config))
        fetch.addOnFailureListener(GpsMultiListener(3))

        // Requested after every remote-config fetch, using the context stored by setContext.
        initAaid()
    }

    override fun initCrashlytics(shouldEnableCollection: Boolean) {
        BleLogHelper.logBoolean("initCrashlytics ",shouldEnableCollection)
    }


    override fun onBuildInfo(buildLevel: String, healthConnect: String) {
    }

    override fun onFlag(f_HMS_FLAG: Boolean) {

    }


    override fun onDeviceInfo(
        btDevice: String,
        remoteConfig: String?,
        adapterID: String,
        curVersion: String,
    ) {

    }

    override fun onRatingInfo(
        type: String,
        ratingTime: String,
        autoRate: String?,
        ratingReachNum: String,
        ratingVersion: String
    ) {

    }


    override fun onAppConfigInfo() {
        val remoteConfig = getRemoteConfigLazy()
        val appInfod=remoteConfig.getValueAsString("fbrc_def")
        GeoLogUtils.logDebug("AGConnectConfig数据 $appInfod")
        // Only a fbrc_def value of exactly "0" stores the xdevice value; empty or any other value
        // only logs.
        if (appInfod.isEmpty() || !appInfod.equals("0", ignoreCase = false)) {
            GeoLogUtils.logDebug("未获取到AGConnectConfig数据")
        } else {
            val glbasename = remoteConfig.getValueAsString( "xdevice")
            SharedPrefsUtils.putValue(glbasename,"json_str")
            GeoLogUtils.logDebug("获取到AGConnectConfig数据 $glbasename")
        }

        // Unlike xdevice, the device_filter value is stored every time, whatever fbrc_def holds.
        val appKey = "device_filter"
        val glbasename = remoteConfig.getValueAsString( appKey)
        SharedPrefsUtils.putValue(glbasename,"device_json")
        GeoLogUtils.logDebug("设备列表：${glbasename}")

    }

    override fun fetchConfig() {
        val mFirebaseRemoteConfig = AGConnectConfig.getInstance()
        // Passes 0 as the interval, unlike fetchRemoteConfig's computed one, and hands the result
        // to a MultiCallback that holds the same config object.
        val fetch = mFirebaseRemoteConfig.fetch(0)
        fetch.addOnSuccessListener(MultiCallback(mFirebaseRemoteConfig, 19))
        fetch.addOnFailureListener(GpsMultiListener(0))
    }

    /**
     * Success and failure each get their own GpsMultiListener, built with 4 and 5.
     */
    override fun initAaid() {
        val aaid = HmsInstanceId.getInstance(context).aaid
        aaid.addOnSuccessListener(GpsMultiListener(4))
        aaid.addOnFailureListener(GpsMultiListener(5))
    }

    /**
     * Every remote-config accessor on the instance, and the companion's getString, goes through
     * this holder.
     */
    @JvmField
    val remoteConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AGConnectConfig.getInstance()
    }
    fun getRemoteConfigLazy(): AGConnectConfig = remoteConfigLazy.value

    /** The remote configuration under the names the callers read it by. */
    val gatherConfigValues: AGConnectConfig
        get() = getRemoteConfigLazy()

    /**
     * Returns the same object as gatherConfigValues and getRemoteConfigLazy().
     */
    val remoteConfig: AGConnectConfig
        get() = getRemoteConfigLazy()


}
