/*
 * Lets the user pick a square area on a Google map, download offline map data for that area, and
 * pack it with a preview image into one binary file. The file is stored under the app's base
 * directory, recorded in the database, and may be pushed to the watch. initView sets up the theme,
 * the map fragment, the last known location, city search and the map auth data from remote config.
 * onMapReady then centers the camera and registers the camera-idle listener. requestMapFile takes
 * a corner list like the one getMapCorners returns and runs the download, packing, saving and
 * optional push. While that work runs, touchEnabled, loadingDialog and timeoutTimer are shared
 * with onGetEvan, whose MAP_SEND events move the progress dialog and finally close the screen.
 */
package com.dradanor.orunningplus.function.regionMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DownloadResult
import com.dradanor.orunningplus.function.contact.ContactSearchQueryListener
import com.dradanor.orunningplus.bean.GenerateFileRequest
import com.dradanor.orunningplus.bean.MapAuthData
import com.dradanor.orunningplus.databinding.ActivityRegionMapChooseBinding
import com.dradanor.orunningplus.function.trajectory.SelectMapCityAdapter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.RegionMapWriteAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import database.DatabaseProvider
import dialinfo.DialInfoFactory
import event.EventMessage
import app.bluetooth5.CrcUtils
import bytes.ByteUtils
import com.dradanor.orunningplus.manager.BleCommandManager
import services.AgcServiceManager
import services.FirebaseServiceManager
import services.LoginStatus
import storage.StoragePaths
import userinfo.UserInfoProvider

import io.realm.kotlin.ext.query


import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Date
import java.util.Stack

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.Marker
import progress.TransferProgressDialog
import progress.LoadingDialogBuilder
import timer.TimeoutTimer

/**
 * The activity's own onCameraIdle is empty; the idle listener that onMapReady actually registers
 * is a RegionMapChooseCallbacks instance.
 */
class RegionMapChooseActivity : BaseActivity<ActivityRegionMapChooseBinding>(),
    OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    /**
     * Stays null until onMapReady runs. getMapCorners returns an empty list while it is null, but
     * requestMapFile dereferences it with !!, so requestMapFile must only run after the map is
     * ready.
     */
    var map: GoogleMap? = null
    var mapHelper: Marker? = null
    /**
     * Filled asynchronously from the last known fix. onMapReady reads it only once, so the camera
     * moves to it only if the fix arrived before the map was ready.
     */
    var currentLocation: Location? = null
    /**
     * Created in requestMapFile, handed a new callback on each MAP_SEND_PROGRESS event, and
     * dropped on MAP_SEND_END or in onDestroy.
     */
    private var timeoutTimer: TimeoutTimer? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private var loadingDialog: TransferProgressDialog? = null

    /**
     * Starts at the coordinates stored in the user info and is replaced by the last known location
     * when one is available.
     */
    var defaultLatLng: LatLng =
        UserInfoProvider.getUserInfo().let { LatLng(it.latitude, it.longitude) }
    val defaultZoom = 10.494711f
    var pendingName: String? = null
    val spanFactor = 0.2f
    val mapPadding = 50f
    /**
     * Must point to a decodable image before requestMapFile runs, because the decoded bitmap is
     * dereferenced with !!.
     */
    var previewImagePath: String = ""

    /**
     * Used only to build the location settings check in initView; this class never requests
     * location updates with it.
     */
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = Priority.PRIORITY_HIGH_ACCURACY
        interval = 5000L
    }
    private val cityList = ArrayList<String>()
    private val globalCityStack: Stack<String> = Stack<String>()
    private val cityNameList = ArrayList<String>()
    /**
     * Holds the km label at first; initView re-picks it from the stored CURR_UNIT setting.
     */
    private var kmdistanceunit: String =
        OSportApplication.getContext().resources.getString(R.string.kmdistanceunit)

    companion object {
        // Fallback for the CURR_UNIT read; 0, which is also the value when nothing is stored,
        // selects the km label.
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_region_map_choose
    /**
     * Assigned in the same permission branch as fusedLocationClient, so the isInitialized check in
     * onDestroy also means this callback is set. It is an empty callback whose only use is the
     * removal in onDestroy.
     */
    lateinit var locationCallback: LocationCallback
    override fun initInfo() {
    }

    /**
     * Must run before the map, location and search parts are used, since it creates the map
     * fragment, the loading dialog, the adapter and mapAuthData.
     */
    override fun initView() {
        registerEventBus(this)

        if (themeColor.getMainColor() != null) {
            val isSetWhite = AppUtils.getInstance().getisSetWhite()
            var isLightColor = false
            if (themeColor.themeName == "white") {
                isLightColor = true
            }
            // Custom bar colors are skipped only when the theme is "white" and the set-white flag
            // is on; in every other case the theme's nav colors are applied.
            if (!isLightColor || !isSetWhite) {
                val titleBarColor = themeColor.navBackColor
                mBind.titleBar.toolbarLayout.setBackgroundColor(
                    if (titleBarColor != "" && !TextUtils.isEmpty(titleBarColor)) Color.parseColor(titleBarColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
                )
                val titleTextColor = themeColor.navTextColor
                mBind.titleBar.tvTitle.setTextColor(
                    if (titleTextColor != "" && !TextUtils.isEmpty(titleTextColor)) Color.parseColor(titleTextColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
                )
            }
        }
        // The back icon is tinted only for non-white themes that define an icon color.
        if (themeColor.iconColor != "" && themeColor.themeName != "white") {
            val iconColor = themeColor.iconColor
            mBind.titleBar.ivBack.setColorFilter(
                if (iconColor != "" && !TextUtils.isEmpty(iconColor)) Color.parseColor(iconColor)
                else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
            )
        }
        val list = backGroundColorLists
        // Exactly two colors give a left-to-right gradient; any other case paints the first entry
        // as a solid color. A null list yields a null color, which falls back to white.
        if (list != null && list.size == 2) {
            val startColor = backGroundColorLists?.get(0)
            val endColor = backGroundColorLists?.get(1)
            val mGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white),
                    if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
                )
            )
            mBind.layoutRoot.background = mGradientDrawable
        } else {
            val backgroundColor = backGroundColorLists?.get(0)
            mBind.layoutRoot.setBackgroundColor(
                if (backgroundColor != "" && !TextUtils.isEmpty(backgroundColor)) Color.parseColor(backgroundColor)
                else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
            )
        }
        // One dialog instance is reused for all transfers, so requestMapFile and onGetEvan update
        // the same progress display.
        val builder = LoadingDialogBuilder(this)
        builder.loadingColor = ContextCompat.getColor(OSportApplication.getContext(), R.color.colorPrimary)
        loadingDialog = TransferProgressDialog(this, builder)
        if (SharedPrefsUtils.getInt("CURR_UNIT", DEFAULT_VALUE) == 0) {
            kmdistanceunit = OSportApplication.getContext().resources.getString(R.string.kmdistanceunit)
        } else {
            kmdistanceunit = OSportApplication.getContext().resources.getString(R.string.imdistanceunit)
        }
        // The map fragment is added in code, and getMapAsync hands the GoogleMap to onMapReady
        // once it is ready.
        val supportMapFragment = SupportMapFragment()
        supportFragmentManager.beginTransaction().add(
            R.id.map_automatic_planning_measurement,
            supportMapFragment
        ).commit()
        supportMapFragment.getMapAsync { googleMap -> onMapReady(googleMap) }
        // The settings check only logs failures; no dialog is shown to turn location on.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val settingsBuilder = LocationSettingsRequest.Builder()
            settingsBuilder.addLocationRequest(locationRequest)
            val settingsTask = LocationServices.getSettingsClient(this)
                .checkLocationSettings(settingsBuilder.build())
            settingsTask.addOnSuccessListener { }
            settingsTask.addOnFailureListener { exception ->
                AppLogger.d("onFailure = " + exception.message)
            }
        }
        val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The client is created only with fine permission. lastLocation gives a single cached
            // fix, which may be null when no fix is known; null leaves currentLocation and
            // defaultLatLng unchanged.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        currentLocation = location
                        defaultLatLng = LatLng(location.latitude, location.longitude)
                    }
                }
                locationCallback = object : LocationCallback() {}
            }
        }
        val list2 = mutableListOf<String>()
        val list3 = mutableListOf<String>()
        val list4 = mutableListOf<UserInfoModel>()
        val list6 = mutableListOf<ZdDialInfoModel>()
        // Night mode keeps light status-bar icons; otherwise the light-status-bar flag switches
        // them to dark.
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mBind.titleBar.tvTitle.text =
            OSportApplication.getContext().resources.getString(R.string.setting_offline_map)

        mBind.titleBar.ivBack.setOnClickListener {
            finish()
        }
        // The confirm button is handled by RegionMapChooseClickListener, with this activity and
        // the tag 1.
        mBind.btnConfirm.setOnClickListener(RegionMapChooseClickListener(this, 1))
        val gridLayoutManager = LinearLayoutManager(this)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvCity.layoutManager = gridLayoutManager
        mBind.rvCity.adapter = adapter
        adapter = SelectMapCityAdapter(
            R.layout.item_automatic_planning_search_layout,
            null
        )
        mBind.rvCity.adapter = adapter
        // Expands the search field at once, then clears its focus so it does not take input until
        // tapped.
        mBind.searchView.onActionViewExpanded()
        mBind.searchView.clearFocus()
        mBind.searchView.setOnQueryTextListener(ContactSearchQueryListener(this, 1))

        // The config source depends on login state. A blank value, a parse error or any other
        // exception leaves mapAuthData null, and a null mapAuthData sends requestMapFile to its
        // failure branch even after a successful download.
        try {
            val yzlOfflineMapJson: String = if (LoginStatus.getInstance().isLogined) {
                AgcServiceManager.getInstance().getRemoteConfig().getValueAsString("yzl_offline_map_json")
            } else {
                FirebaseServiceManager.getInstance().getRemoteConfig().getString("yzl_offline_map_json")
            }
            mapAuthData = Gson().fromJson(
                if (yzlOfflineMapJson.length != 0) yzlOfflineMapJson else "",
                MapAuthData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // hide the built-in controls of the map fragment
        val view = mBind.layoutRoot
            .findViewById<View>(Integer.parseInt("1"))
            .parent as View
        view.findViewById<View>(Integer.parseInt("2")).visibility = View.GONE
        // If neither location permission is granted, the early return also skips the camera-idle
        // listener registration at the end of this method.
        val location = currentLocation
        if (location != null) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            map?.let {
                val latitude = location.latitude
                val longitude = location.longitude
                // true when the location lies outside the bounding box of China
                it.isMyLocationEnabled = longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271
            }
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), defaultZoom
                )
            )
        }
        // Reached when no location is known or a permission is granted; only the permission return
        // skips it.
        map?.setOnCameraIdleListener(RegionMapChooseCallbacks(this, 2))
    }

    /** Returns the corners of the selection square around the camera target. */
    fun getMapCorners(): List<LatLng> {
        val googleMap = map ?: return emptyList()
        val projection = googleMap.projection
        val target = map?.cameraPosition?.target ?: return emptyList()
        val center = projection.toScreenLocation(target)
        // Converts a 250 dp square to pixels. At density 3.0 that is 750 px, so halfSize is 375
        // and the corners lie 375 px from the target's screen point on each axis.
        val halfSize = (250 * Resources.getSystem().displayMetrics.density).toInt() / 2
        val topLeft = Point(center.x - halfSize, center.y - halfSize)
        val topRight = Point(center.x + halfSize, center.y - halfSize)
        val bottomRight = Point(center.x + halfSize, center.y + halfSize)
        val bottomLeft = Point(center.x - halfSize, center.y + halfSize)
        // The corners come back in the order top-left, top-right, bottom-right, bottom-left. On a
        // rotated or tilted map they are not axis-aligned in latitude and longitude, which is why
        // requestMapFile takes their min and max.
        return listOf(
            projection.fromScreenLocation(topLeft),
            projection.fromScreenLocation(topRight),
            projection.fromScreenLocation(bottomRight),
            projection.fromScreenLocation(bottomLeft)
        )
    }

    /**
     * Preconditions are a non-empty corner list, a ready map, a readable previewImagePath and a
     * non-null mapAuthData for the success branch. Each exit unlocks touch or leaves the screen
     * locked and the dialog showing for the push events that follow.
     */
    suspend fun requestMapFile(corners: List<LatLng>, mapName: String) {
        loadingDialog?.setProgress(0, "0%")
        touchEnabled = false
        // The callback handed over with 15000 ms dismisses the dialog and re-enables touch on the
        // UI thread.
        val timer = TimeoutTimer(8, false)
        timeoutTimer = timer
        timer.o(15000L) {
            runOnUiThread {
                dismissLoading()
                touchEnabled = true
            }
        }
        // Example: corner latitudes 30.1, 30.3, 30.3 and 30.1 give min 30.1 and max 30.3. An empty
        // list makes minOf throw NoSuchElementException.
        val minLongitude = corners.minOf { it.longitude }
        val minLatitude = corners.minOf { it.latitude }
        val maxLongitude = corners.maxOf { it.longitude }
        val maxLatitude = corners.maxOf { it.latitude }
        AppLogger.d("corners==$corners")
        val deviceModel = AccountManager.getDeviceInfoManager().getDeviceInfo().bleName
        val request = GenerateFileRequest()
        request.type = 1
        request.minLongitude = minLongitude
        request.minLatitude = minLatitude
        request.maxLongitude = maxLongitude
        request.maxLatitude = maxLatitude
        // When no watch_uuid is stored, a fixed hex identifier is sent instead.
        request.deviceUuid = if (SharedPrefsUtils.getString("watch_uuid", "") == "")
            "595A4C044A4C460D00010003324B23A64250315A34353514002D24414703CC78"
        else SharedPrefsUtils.getString("watch_uuid", "")
        request.manufacturer = "\u793a\u4f8b\u5382\u5546"
        request.model = deviceModel
        request.reservedStorage = 1000000
        // The camera target is converted to Float before formatting to six decimals, so only about
        // seven significant digits survive; a longitude above 100 keeps fewer exact decimals than
        // a latitude.
        request.locationLat =
            CommonUtils.formatDecimal(map!!.cameraPosition.target.latitude.toFloat(), "0.000000").toDouble()
        request.locationLon =
            CommonUtils.formatDecimal(map!!.cameraPosition.target.longitude.toFloat(), "0.000000").toDouble()
        AppLogger.d("\u8bf7\u6c42\u89e3\u6790\u6210\u529f$minLongitude $minLatitude $maxLongitude $maxLatitude")
        AppLogger.d("\u8bf7\u6c42\u89e3\u6790\u6210\u529f" + (mapAuthData != null))
        AppLogger.d("\u8bf7\u6c42\u89e3\u6790\u6210\u529f" + request)
        val result: DownloadResult = MapDownloader.downloadMap(this, request, mapAuthData)
        // A failed download or a null mapAuthData both end in the network-error toast at the
        // bottom of this method.
        if (result.success && mapAuthData != null) {
            AppLogger.d("\u8bf7\u6c42\u89e3\u6790\u6210\u529f")
            // The first dial record, or a newly created default one, supplies the size the preview
            // is scaled to.
            val dialInfo = DatabaseProvider.db.query<ZdDialInfoModel>().first().find()
                ?: DialInfoFactory.createDefault(DatabaseProvider.db)
            val width = dialInfo.dialWidth
            val height = dialInfo.dialHeight
            val baseDir = StoragePaths.baseDir
            val mapDir = baseDir.absolutePath + File.separator + "mapRegion"
            val unzipDir = baseDir.absolutePath + File.separator + "unzip_map"
            if (!AppUtils.isFileExists(mapDir)) {
                AppUtils.createDir(mapDir)
            }
            if (!AppUtils.isFileExists(unzipDir)) {
                AppUtils.createDir(unzipDir)
            }
            val bitmap = BitmapFactory.decodeFile(previewImagePath)
            val imageBytes = ByteUtils.bitmapToBytes(CommonUtils.scaleBitmap(bitmap!!, width, height)!!)
            // ui_map.bin: width, height, image length, image data
            val imageBuffer = ByteBuffer.allocate(imageBytes.size + 8)
            imageBuffer.order(ByteOrder.LITTLE_ENDIAN)
            imageBuffer.putShort(width.toShort())
            imageBuffer.putShort(height.toShort())
            imageBuffer.putInt(imageBytes.size)
            imageBuffer.put(imageBytes)
            val uiMapData = imageBuffer.array()

            var fileStream: FileOutputStream? = null
            var bufferedStream: BufferedOutputStream? = null
            try {
                val dir = File(unzipDir)
                if (!dir.exists() && dir.isDirectory) {
                    dir.mkdirs()
                }
                val uiMapPath = unzipDir + "/ui_map.bin"
                // The file is created if missing and then overwritten in full by the stream below.
                val uiMapExists = !TextUtils.isEmpty(uiMapPath) && File(uiMapPath).let { it.isFile && it.exists() }
                if (!uiMapExists) {
                    CommonUtils.createFile(unzipDir, "ui_map.bin")
                }
                fileStream = FileOutputStream(File(uiMapPath))
                bufferedStream = BufferedOutputStream(fileStream)
                bufferedStream.write(uiMapData)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.d("\u6587\u4ef6\u5199\u5165\u5931\u8d25  " + e)
                runOnUiThread {
                    dismissLoading()
                    touchEnabled = true
                }
                return
            } finally {
                try {
                    bufferedStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    fileStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Every file in unzip_map goes into the container, ui_map.bin included. listFiles
            // gives no guaranteed order, so the entry order can vary between runs.
            val unzipFile = File(unzipDir)
            var fileList: List<String> = emptyList()
            if (!unzipFile.exists()) {
                AppLogger.log("\u76ee\u5f55\u4e0d\u5b58\u5728: " + unzipDir)
            } else if (!unzipFile.isDirectory) {
                AppLogger.log("\u8def\u5f84\u4e0d\u662f\u76ee\u5f55: " + unzipDir)
                fileList = listOf(unzipFile.absolutePath)
            } else {
                val files = unzipFile.listFiles()
                if (files == null) {
                    AppLogger.log("\u83b7\u53d6\u6587\u4ef6\u5217\u8868\u5931\u8d25: " + unzipDir)
                } else {
                    AppLogger.log("\u76ee\u5f55\u5185\u5bb9: " + files.joinToString(", ") { it.name })
                    fileList = files.map { it.absolutePath }
                }
            }
            AppLogger.d("byteArray==$fileList")

            // header: magic, header length, name length, name, file count, (offset, length) per file
            val magic = byteArrayOf(0, 105, -51, -85)
            val nameBytes = mapName.toByteArray(Charsets.UTF_8)
            val nameLength = nameBytes.size.toShort()
            // The count is stored in one byte: more than 127 files wraps to a negative signed
            // value, and more than 255 no longer fits.
            val fileCount = fileList.size.toByte()
            val fileDataList = ArrayList<ByteArray>()
            val entries = ArrayList<Pair<Int, Int>>()
            // The first block starts right after the header: 4 bytes magic, 2 header length, 2
            // name length, the name and 1 count byte give name + 9, plus 8 bytes per entry.
            // Example: a 4-byte name and 2 files give 16 + 13 = 29.
            var offset = fileCount * 8 + (nameLength + 9)
            AppLogger.log("byteArray====2:" + offset)
            for (path in fileList) {
                val file = File(path)
                if (!file.exists()) {
                    println("\u6587\u4ef6\u4e0d\u5b58\u5728: " + path)
                    continue
                }
                val data = file.readBytes()
                val entryNameBytes = path.substringAfterLast("/").toByteArray(Charsets.UTF_8)
                fileDataList.add(data)
                // Each entry's length covers one name-length byte, the name and the data. Example:
                // "ui_map.bin" (10 bytes) with 10008 bytes of data gives 10019, so the next offset
                // is 29 + 10019 = 10048.
                entries.add(Pair(offset, data.size + entryNameBytes.size + 1))
                offset += data.size + entryNameBytes.size + 1
            }
            // Header length and name length are written as shorts, so the header must stay under
            // 32768 bytes to keep its sign.
            val headerLength = entries.size * 8 + (nameBytes.size + 9)
            val headerBuffer = ByteBuffer.allocate(headerLength)
            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
            headerBuffer.put(magic)
            headerBuffer.putShort(headerLength.toShort())
            headerBuffer.putShort(nameLength)
            headerBuffer.put(nameBytes)
            headerBuffer.put(fileCount)
            for (entry in entries) {
                val entryOffset = entry.first
                val entryLength = entry.second
                AppLogger.log("byteArray====2:" + entryOffset + " " + entryLength)
                headerBuffer.putInt(entryOffset)
                headerBuffer.putInt(entryLength)
            }
            val header = headerBuffer.array()

            // each file block: name length, name, file data
            val blocks = ArrayList<ByteArray>()
            // Files are read a second time here; blocks are written in the same order as the
            // offset entries above.
            for (path in fileList) {
                val file = File(path)
                AppLogger.log("\u6b63\u5728\u5904\u7406\u6587\u4ef6: " + file.name)
                if (!file.exists()) {
                    AppLogger.log("\u6587\u4ef6\u4e0d\u5b58\u5728: " + path)
                    continue
                }
                val fileNameBytes = file.name.toByteArray(Charsets.UTF_8)
                val data = file.readBytes()
                val blockBuffer = ByteBuffer.allocate(fileNameBytes.size + 1 + data.size)
                blockBuffer.order(ByteOrder.LITTLE_ENDIAN)
                AppLogger.log("file.name==" + file.name)
                // The name length is one byte, so a name over 255 UTF-8 bytes does not fit.
                blockBuffer.put(fileNameBytes.size.toByte())
                blockBuffer.put(fileNameBytes)
                blockBuffer.put(data)
                blocks.add(blockBuffer.array())
            }
            val outputStream = ByteArrayOutputStream()
            for (block in blocks) {
                outputStream.write(block)
            }
            val body = outputStream.toByteArray()
            AppLogger.log("byteArray==" + header.size)
            val totalLength = header.size + body.size
            val payload = ByteArray(totalLength)
            System.arraycopy(header, 0, payload, 0, header.size)
            System.arraycopy(body, 0, payload, header.size, body.size)
            AppLogger.log("byteArray==" + totalLength + "  " + header.size + " " + body.size)

            // the file starts with a 53-byte header
            val fileHeader = CrcUtils.buildHeader(5, payload)
            val fileBytes = ByteArray(53 + totalLength)
            System.arraycopy(fileHeader, 0, fileBytes, 0, 53)
            System.arraycopy(payload, 0, fileBytes, 53, totalLength)
            // Names use whole seconds, so a second save within the same second deletes and
            // replaces the first file.
            val fileName = "map_" + System.currentTimeMillis() / 1000 + ".bin"
            val filePath = mapDir + File.separator + fileName
            val mapFile = File(filePath)
            if (mapFile.exists()) {
                mapFile.delete()
            }
            // use closes the DataOutputStream and the FileOutputStream even if the write throws.
            FileOutputStream(filePath).use { fos ->
                DataOutputStream(fos).use { it.write(fileBytes) }
            }
            // The file is read back to get its size. A database record is written only when this
            // read succeeds, with the size in whole KB, e.g. 11240 bytes gives "10".
            val savedBytes = AppUtils.readFileBytes(mapFile.absolutePath)
            AppLogger.log("byteArray==" + savedBytes?.size + "  " + mapFile.length())
            if (savedBytes != null) {
                val macAddress = AccountManager.getDeviceInfoManager().getDeviceInfo().macAddress
                val fileSize = (savedBytes.size / 1024).toString()
                val date = Date()
                val savedPath = mapFile.absolutePath
                DatabaseProvider.db.writeBlocking(
                    RegionMapWriteAction(true, macAddress, mapName, date, previewImagePath, savedPath, fileSize)
                )
            }
            val absolutePath = mapFile.absolutePath
            val size = AppUtils.getFileSize(File(absolutePath))
            AppLogger.log("absolutePathData=" + size)
            // The file is pushed only when its KB size is below map_remainder_size; a missing
            // setting reads as 0, so no push happens then. After a push the dialog stays up and
            // touch stays locked until the MAP_SEND events arrive.
            if ((if (size > 0) size / 1024 else 0) < SharedPrefsUtils.getInt("map_remainder_size", 0)) {
                BleCommandManager.pushRouteFile(absolutePath)
                return
            }
            runOnUiThread {
                dismissLoading()
                touchEnabled = true
            }
            return
        }
        // The failure branch unlocks the screen and shows the network-error toast; no file or
        // record is written.
        dismissLoading()
        touchEnabled = true
        showToast(OSportApplication.getContext().resources.getString(R.string.network_error))
        AppLogger.d("\u8bf7\u6c42\u89e3\u6790\u5931\u8d25: " + result.error)
    }

    var isSyncing: Boolean = false

    var adapter: SelectMapCityAdapter? = null

    /**
     * Releases the timer, dialog, location callback and event bus registration. The isInitialized
     * check avoids the exception a lateinit property throws when it was never set, which happens
     * without fine location permission.
     */
    override fun onDestroy() {
        timeoutTimer?.p()
        timeoutTimer = null
        dismissLoading()
        super.onDestroy()
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        unregisterEventBus(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }

    override fun onCameraIdle() {

    }

    /**
     * Set only in initView from remote config; while it is null, requestMapFile cannot reach its
     * success branch.
     */
    private var mapAuthData: MapAuthData? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Dismisses only a dialog that exists and is showing, so it can be called from several exit
     * paths in a row.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Runs on the main thread, so it can touch the dialog and the touch lock directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvan(eventMessage: EventMessage) {
        if (eventMessage.type == "DIAL_SEND_START") {
            touchEnabled = false
        } else if (eventMessage.type == "MAP_SEND_PROGRESS") {
            // data must be an Int here; any other type throws ClassCastException. The timer then
            // gets a new 10000 ms callback that unlocks the screen.
            var intValue = eventMessage.data as Int
            timeoutTimer?.p()
            timeoutTimer?.o(10000L) {
                runOnUiThread {
                    dismissLoading()
                    touchEnabled = true
                }
            }
            AppLogger.log("\u5730\u56fe\u63a8\u9001\u8fdb\u5ea6  1 " + intValue)
            // Values of 100 or more are lowered once by 100: 130 shows 30%, 100 shows 0%, and 250
            // shows 150%.
            if (intValue >= 100) {
                intValue -= 100
            }
            AppLogger.log("\u5730\u56fe\u63a8\u9001\u8fdb\u5ea6 " + intValue)
            val format = "$intValue%"
            loadingDialog?.setProgress(intValue, format)
        } else if (eventMessage.type == "MAP_SEND_END") {
            dismissLoading()
            touchEnabled = true
            timeoutTimer?.p()
            timeoutTimer = null
            runOnUiThread { }
            finish()
            AppLogger.log("\u8868\u76d8\u63a8\u9001\u7ed3\u675f " + eventMessage.data)
        }
    }

    /**
     * While false, dispatchTouchEvent consumes every touch without passing it on. Key events such
     * as hardware back do not go through this method.
     */
    var touchEnabled = true
    override fun dispatchTouchEvent(eventMessage: MotionEvent?): Boolean {
        try {
            if (touchEnabled) {
                return super.dispatchTouchEvent(eventMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
