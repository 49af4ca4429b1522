/*
 * Scans for Bluetooth watches and connects to one. initView applies the theme, loads the shield
 * and filter rules, starts BleService, wires the list and buttons, and begins the permission flow;
 * requestPermission also lists already-bonded LE devices. Scan results, scan start and stop, and
 * connection outcomes all arrive as MessageEvents on onGetEvent. There, names are checked against
 * mFilterDevice, and mSearchDevices, sorted by signal strength, decides where each row goes in
 * mDevices. A tapped or QR-matched device goes to startConnect, which may open ShieldActivity,
 * FirmwareUpdateActivity or the system Bluetooth settings instead of handing it to BleManager.
 */
package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bluetooth.BluetoothPairUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.databinding.ActivityConnectBinding
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.manager.BleManager
import com.polidea.rxandroidble3.scan.ScanFilter
import com.dradanor.orunningplus.manager.DeviceInfoManager
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtil
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeConfig
import com.dradanor.orunningplus.view.CommonDialog
import com.permissionx.guolindev.PermissionX
import com.polidea.rxandroidble3.scan.IsConnectable
import com.polidea.rxandroidble3.scan.ScanResult
import event.MessageEvent
import network.HttpRequestUtils
import remoteconfig.FirebaseRemoteConfigHelper
import remoteconfig.HuaweiRemoteConfigHelper
import serviceutils.ServiceUtils
import services.MobileServicesHelper
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale
import java.util.function.ToIntFunction
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import timer.TimeoutTimer

/**
 * 扫描连接页
 *
 */
class LimitConnectActivity : BaseActivity<ActivityConnectBinding?>() {


    /**
     * Set to this screen in initView and passed to customProgress.show; it is null until initView
     * runs.
     */
    var activity:LimitConnectActivity? = null

    /**
     * Read from the "isMySmartDevices" extra and passed on to BleManager.connectBle.
     */
    var isSmartDevices=false

    /**
     * Adapter over mDevices. It is built in initView, so startConnect, requestPermission and
     * SCAN_RESULT handling must not run before that.
     */
    lateinit var mDeviceAdapter: DeviceLimitAdapter
    /**
     * True while an address read from a QR code waits for its scan result; cleared when that
     * device connects or when the scan stops without finding it.
     */
    var isConnectPending = false
    var mBtAdapter: BluetoothAdapter? = null
    /**
     * Progress dialog shown while connecting. Each success, failure or timeout path dismisses it
     * only if it is showing.
     */
    val customProgress = ConnectProgress()
    /**
     * Rows shown in the list. Each scan result is inserted at the index it takes in
     * mSearchDevices, so the two lists stay in the same order.
     */
    val mDevices = ArrayList<BluetoothDeviceInfo>()

    /**
     * Listed scan results plus bonded devices, kept sorted by RSSI with the strongest first. It is
     * used only to work out where each new result belongs in mDevices.
     */
    val mSearchDevices = ArrayList<BluetoothDeviceInfo>()
    /**
     * Gates SCAN_RESULT handling. startUpdateScan sets it; SCAN_STOP, startConnect and onDestroy
     * clear it, so results arriving after a connect starts are ignored.
     */
    var isSearching = false
    var isStopped = false
    /**
     * JSON object text. Each key is a device name in upper case with no spaces, and each value is
     * an array whose first two entries are a company name and URL for ShieldActivity. It stays
     * empty until loaded from preferences, remote config or the xdevice_url download.
     */
    var mShieldCompany = ""
    /**
     * JSON array text of allowed device names. When it is empty or "[]", every scan result is
     * listed.
     */
    var mFilterDevice = ""

    /**
     * startConnect gives it a block that dismisses the connecting progress.
     */
    val connectionTimer = TimeoutTimer(8, false)
    /**
     * Infinite rotation of the search icon. SCAN_START starts or resumes it, SCAN_STOP pauses it,
     * and onDestroy ends it.
     */
    val mSearchAnimator = AnimatorSet()
    var isFirstScan = true
    /**
     * MAC address read from a QR code. While isConnectPending is true it is compared with each
     * listed scan result.
     */
    var pendingDeviceAddress = ""

    // 扫码得到待连接设备的地址
    val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result ->
            val contents = result.contents
            // A cancelled scan returns null contents, so nothing is queued.
            if (!contents.isNullOrEmpty()) {
                pendingDeviceAddress = contents
                isConnectPending = true
            }
        }


    companion object {
        const val DEFAULT_STATE = 0
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_connect
    }

    override fun initData() {
        LogUtil.d("initData  " + DeviceInfoManager.instance.getDeviceInfo())

    }

    override fun initInfo() {
    }

    /**
     * Setup runs in this order: theme colours, search animation, shield and filter rules,
     * background service, list and refresh, support text, permissions, toolbar, then per-package
     * buttons.
     */
    override fun initView() {
        isSmartDevices = intent.getBooleanExtra("isMySmartDevices",false)
        activity = this@LimitConnectActivity
        setShouldShowDialog(true)
        registerEventBus(this@LimitConnectActivity)


        // Theme colours apply only when the theme defines a nav background. The toolbar keeps its
        // defaults under the light "white" theme. Blank colour strings fall back to white because
        // Color.parseColor throws on them.
        if (getThemeColor()?.navBackColor != null) {
            val isLightMode = ThemeConfig.instance.isLightMode()
            if (getThemeColor()?.themeName != "white" || !isLightMode) {
                val toolbarColor = getThemeColor()?.navBackColor
                mBind!!.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (toolbarColor != "" && !TextUtils.isEmpty(toolbarColor)) Color.parseColor(toolbarColor) else ContextCompat.getColor(this@LimitConnectActivity, R.color.white)
                )
                val titleColor = getThemeColor()?.navTextColor
                mBind!!.includeToolbar.tvTitle.setTextColor(
                    if (titleColor != "" && !TextUtils.isEmpty(titleColor)) Color.parseColor(titleColor) else ContextCompat.getColor(this@LimitConnectActivity, R.color.white)
                )
            }
            mBind!!.tvSupported.setTextColor(CommonUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind!!.tvConnectTip.setTextColor(CommonUtils.parseColor(getThemeColor()?.globalTextColor))
            mBind!!.tvDeviceTip.setTextColor(CommonUtils.parseColor(getThemeColor()?.globalTextColor))
            // Two background colours make a left-to-right gradient; any other count uses the first
            // entry alone.
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColor(backGroundColorLists?.get(0)),
                    CommonUtils.parseColor(backGroundColorLists?.get(1))
                )
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind!!.viewBackground.background = gd
            } else {
                mBind!!.viewBackground.setBackgroundColor(CommonUtils.parseColor(backGroundColorLists?.get(0)))
            }
        }
        // Non-white themes tint the back arrow with navImageColor, or white when it is blank. The
        // white theme tints it white only for the two listed package names.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val iconColor = getThemeColor()?.navImageColor
                mBind!!.includeToolbar.ivBack.setColorFilter(
                    if (iconColor != "" && !TextUtils.isEmpty(iconColor)
                    ) Color.parseColor(iconColor) else Color.WHITE
                )
            } else {
                val mString = CommonUtils.getPackageName(OSportApplication.getContext())
                if (mString == "com.dradanor.silvercrestwatch" || mString == "com.dradanor.crivitwatch") {
                    mBind!!.includeToolbar.ivBack.setColorFilter(
                        CommonUtils.parseColor(
                            "#ffffff"
                        )
                    )
                }
            }
        }
        // One full counter-clockwise turn every 2000 ms, repeated forever at constant speed.
        val rotation =
            ObjectAnimator.ofFloat(mBind!!.ivSearchAnim, "rotation", 0f, -360f)
        rotation.duration = 2000
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        mSearchAnimator.playTogether(rotation)

        // Cached rules from preferences. When no shield rules are cached, the branch below reloads
        // both values from remote config and replaces the cached filter.
        mShieldCompany = SharedPrefsUtils.getString("json_str", "")

        mFilterDevice = SharedPrefsUtils.getString("device_json", "")

        if(mShieldCompany==""){
            var result = CommonUtils.getRemoteConfigValue("fbrc_def")
            // Unless fbrc_def is exactly "0", the shield rules are downloaded from the xdevice_url
            // value; an empty fbrc_def also takes this branch. That URL is read from Firebase when
            // Google services are available and from Huawei's remote config otherwise.
            if (result.isEmpty() || result != "0"){
                LogUtil.d("未获取到firebase数据 ")
                val url = if (MobileServicesHelper.getInstance().isGmsAvailable){
                    FirebaseRemoteConfigHelper.getString("xdevice_url")
                }else{
                    HuaweiRemoteConfigHelper.getString("xdevice_url")
                }
                LogUtil.d("输出xdeviceUrl==$url++xdevice_url")
                if (url.isNotEmpty()){
                    val builder = HttpRequestUtils.getRequestBuilder(url, false, false)
                    val client = OkHttpClient()
                    // The request is asynchronous and its callback runs on an OkHttp worker
                    // thread. mShieldCompany stays empty until the body arrives, so a connect made
                    // before then sees no shield rules. A failure is only printed.
                    client.newCall(builder.build()).enqueue(object :
                        Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                        }

                        @Throws(IOException::class)
                        override fun onResponse(call: Call, response: Response) {
                            val result = response.body?.string().orEmpty()
                            // An empty body leaves mShieldCompany as it was.
                            if (result.isNotEmpty()) {
                                mShieldCompany = result
                            }

                        }
                    })
                }

            }else{
                // With fbrc_def equal to "0", the shield rules come straight from the xdevice
                // config value.
                mShieldCompany = CommonUtils.getRemoteConfigValue("xdevice")
                LogUtil.d("获取到firebase数据 ")
            }
            // Whenever no shield rules were cached, the filter is reloaded from remote config,
            // replacing the value read from preferences.
            mFilterDevice = CommonUtils.getRemoteConfigValue("device_filter")
            LogUtil.d("设备列表："+mFilterDevice)
        }
        // BleService is started in the foreground only if it is not already running. The instance
        // built here is used only to get the class name.
        if(!ServiceUtils.instance.isServiceRunning(this@LimitConnectActivity, BleService()::class.java.name)){
            LogUtil.d("启动前台服务 ")
            startForegroundService(Intent(this@LimitConnectActivity,BleService()::class.java))
        }else{
            LogUtil.d("不启动服务 ")
        }

        // Pull-to-refresh is handled by LimitConnectCallbacks; load-more is switched off.
        mBind!!.refreshLayout.setEnableLoadMore(false)
        mBind!!.refreshLayout.setOnRefreshListener(LimitConnectCallbacks(this, 1))
        mBind!!.refreshLayout.setOnLoadMoreListener(com.google.gson.internal.FinishLoadMoreListener(28))
        // Quotes the localized "last update" text so SimpleDateFormat treats it as a literal,
        // doubling any apostrophe inside it. For example, Updated it's becomes 'Updated it''s'
        // dd-MM HH:mm.
        val lastUpdateFormatter =
            "'" + OSportApplication.getString(R.string.refresh_last_update).replace("'", "''") + "' dd-MM HH:mm"
        mBind!!.classicsHeader.setTimeFormat(SimpleDateFormat(lastUpdateFormatter, Locale.getDefault()))
        mBind!!.rvDevice.layoutManager = LinearLayoutManager(this@LimitConnectActivity)
        mDeviceAdapter = DeviceLimitAdapter(R.layout.item_limit_device, mDevices)
        // A tap connects the device in that row; the position indexes mDevices directly.
        mDeviceAdapter.setOnItemClickListener { _, _, position ->
            startConnect(mDevices[position])
        }
        mBind!!.rvDevice.adapter = mDeviceAdapter

        var version = CommonUtils.getKctAppUrl()
        val mVersion = CommonUtils.getKctVersion()
        // When both the old-app URL and version are set, the old-app message has %s replaced by
        // the URL and becomes one blue clickable span over its whole length. LinkMovementMethod is
        // what lets taps reach that span.
        if (version.isNotEmpty()&&mVersion.isNotEmpty()) {
            mBind!!.tvSupported.visibility = View.VISIBLE
            val content = OSportApplication.getContext().resources.getString(R.string.old_app_msg).replace("%s", version)
            val span = LimitConnectLinkSpan(mVersion, this@LimitConnectActivity)
            val spannedText = SpannableStringBuilder(content)
            val start = 0
            val end = content.length
            spannedText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foregroundSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    OSportApplication.getContext(),
                    R.color.colorQblue
                )
            )
            spannedText.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBind!!.tvSupported.text = spannedText
            mBind!!.tvSupported.movementMethod = LinkMovementMethod.getInstance()
        }else{
            mBind!!.tvSupported.visibility = View.GONE
        }

        //获取支持设备
        LogUtil.e("getDeviceSupported:")
        // This runs after the old-app message and overrides it. tvSupported ends up showing the
        // supported-device text when there is one, and is hidden otherwise, whatever was set
        // above.
        version = CommonUtils.getDeviceSupported()
        if (version.isNotEmpty()) {
            mBind!!.tvSupported.text = String.format(
                OSportApplication.getString(R.string.device_supported),
                CommonUtils.getAppName(this@LimitConnectActivity), version
            )
            mBind!!.tvSupported.visibility = View.VISIBLE
        }else{
            mBind!!.tvSupported.visibility = View.GONE
        }

        mBtAdapter = BluetoothAdapter.getDefaultAdapter()
        // The permission check can lead straight to requestPermission, which inserts bonded
        // devices, so mDeviceAdapter must already be attached before this call.
        checkBlePermissions()
        initToolbar(mBind!!.includeToolbar, getString(R.string.settings_conn), true)

        // For the limitsmart package, the search icon and retry text are hidden, and QR-scan entry
        // points appear on the toolbar and in tvScanCode.
        when (CommonUtils.getPackageName(OSportApplication.getContext())) {
            "com.timeproducts.limitsmart" -> {
                mBind!!.ivSearch.visibility = View.GONE
                mBind!!.tvSearchAgain.visibility = View.GONE
                mBind!!.tvScanCode.visibility = View.VISIBLE
                mBind!!.includeToolbar.ivRight.visibility = View.VISIBLE
                mBind!!.includeToolbar.ivRight.setImageResource(R.mipmap.scan_icon)
                mBind!!.includeToolbar.ivRight.setOnClickListener(ScanButtonClickListener(this, 0))
                mBind!!.tvScanCode.setOnClickListener(ScanButtonClickListener(this, 1))
            }
        }
        // These handlers are attached even when the views were hidden above.
        mBind!!.ivSearch.setOnClickListener(ScanButtonClickListener(this, 2))
        mBind!!.tvSearchAgain.setOnClickListener(ScanButtonClickListener(this, 3))
    }

    /**
     * Searching stops first so no more SCAN_RESULT rows are inserted. The path then depends on the
     * device kind, and each early return skips the generic connect below.
     */
    fun startConnect(info: BluetoothDeviceInfo) {
        isSearching = false
        BleManager.instance.stopSearch()
        // Bonded devices listed by requestPermission carry the DEVICE_UNKNOWN type and a scan
        // result with no BLE device. They connect through their BluetoothDevice instead.
        if (info.deviceType == "DEVICE_UNKNOWN") {
            info.bluetoothDevice?.let {
                var b = BluetoothPairUtils.getPairConnectedState(it.address)
                LogUtil.d("initRecycle: pairConnectedState = $b")
                // Any pair state other than 2 connects directly and reduces the list to this
                // device.
                if (b!=2){
                    BleManager.instance.connectBluetoothDevice(it)
                    if (!customProgress.isShowing()) {
                        customProgress.show(
                            activity, OSportApplication.getString(R.string.device_state_connecting)
                        )
                    }
                    mDevices.clear()
                    mSearchDevices.clear()
                    mDevices.add(info)
                    mDeviceAdapter.setNewData(mDevices)
                }else{
                    //  这里属于在蓝牙设置中连接了，需要去蓝牙设置中删除后，再重试
                    val dialog = getDialog(
                        OSportApplication.getString(R.string.reminder),
                        OSportApplication.getString(R.string.connect_paired_tip)
                    ).setPositiveText(OSportApplication.getString(R.string.picture_go_setting))
                    dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                        override fun onOkClick() {
                            dialog.dismiss()
                            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                            // The settings screen opens only if some activity resolves the intent;
                            // otherwise the dialog just closes.
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        }

                        override fun onCancelClick() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show(supportFragmentManager, "showDialogConnectedSettingsBT")
                }
            }
            // Bonded devices never reach the shield, DFU or scan-result connect steps below.
            return
        }
        val name = info.scanResult.bleDevice?.name
        val macAddress = info.scanResult.bleDevice?.macAddress
        if (!name.isNullOrEmpty()) {

            try {
                // Normalizes the name to upper case with whitespace removed, the form used as a
                // shield key and by the scan filter. For example, "Limit Smart 2" becomes
                // "LIMITSMART2".
                val mDevice = name.uppercase(Locale.ROOT).replace("\\s".toRegex(), "")
                LogUtil.d("upperDevice $mDevice")
                // The substring test is only a quick pre-check. If the name matches but is not a
                // real key, or the array has fewer than two entries, the JSON calls throw. The
                // catch logs it and the connect continues.
                if (mShieldCompany.contains(
                        mDevice,
                        ignoreCase = false
                    )
                ) {
                    val jsonObject = JSONObject(mShieldCompany)
                    val data = jsonObject.getJSONArray(mDevice)
                    LogUtil.d("data[0]  " + data[0] + "  data[1] " + data[1])
                    val intent = Intent(this@LimitConnectActivity, ShieldActivity::class.java)
                    intent.putExtra("CompanyName", data[0].toString())
                    intent.putExtra("CompanyUrl", data[1].toString())
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so
                    // ShieldActivity replaces this screen and every screen under it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    LogUtil.d("data intent $intent")
                    startActivity(intent)
                    return
                }
            } catch (e: Exception) {
                LogUtil.e("屏蔽规则解析失败 $e")
            }
            // A DFU-type device named with DfuTarg resumes the firmware update only when an
            // unfinished DFU was recorded for this same MAC address. Otherwise it is reported as
            // an unknown device.
            if (info.deviceType == "device_fundo_dfu" && name.contains("DfuTarg")
            ) {
                val isDfuState = SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)
                val kctDeviceDfuAddress = SharedPrefsUtils.getString("kct_device_dfu_address", "")
                if (isDfuState && macAddress == kctDeviceDfuAddress) {
                    val intent =
                        Intent(this@LimitConnectActivity, FirmwareUpdateActivity::class.java)
                    intent.putExtra("IsUnfinished", true)
                    startActivity(intent)
                    finish()
                } else {
                    showAlert(OSportApplication.getString(R.string.unknow_device),false,
                        R.mipmap.icon_fail,true)
                }
                return
            }
        } else {
            LogUtil.e("当前连接设备名为空  " + name + " $info")
        }
        // With no MAC address there is nothing to connect to, so the tap ends here after logging.
        if (macAddress.isNullOrEmpty()) {
            LogUtil.e("当前连接设备地址为空  " + name + " $info")
            return
        }

        // The connecting text is shown both as an alert and in the progress dialog.
        val connecting = OSportApplication.getString(R.string.device_state_connecting)
        showAlert(connecting,true,R.mipmap.ic_launcher,false)
        customProgress.show(activity, connecting)

        // 连接超时
        connectionTimer.o(30*1000L){
            // On timeout only the progress dialog closes; no failure alert is shown.
            if (customProgress.isShowing()) {
                customProgress.dismiss()
            }
        }

        LogUtil.d("发送连接对象" + info + "++" + info.bluetoothLeDevice)
        // Outcomes come back as BLUETOOTH_MESSAGE events. Meanwhile the list is disabled until a
        // CONNECTION_FAILED event and shows only the chosen device.
        BleManager.instance.connectBle(info,isSmartDevices)
        mBind!!.rvDevice.isEnabled = false
        mDevices.clear()
        mSearchDevices.clear()
        mDevices.add(info)
        mDeviceAdapter.setNewData(mDevices)
    }

    //检测蓝牙权限
    fun checkBlePermissions() {
        // On Android 12 and later, the Bluetooth scan and connect permissions are checked along
        // with location and phone state. If all are granted, requestPermission still runs, because
        // that is where bonded devices get listed. Otherwise the explanation dialog comes first,
        // and its OK button calls requestPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothConnect = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity, Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
            val bluetoothScan = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity, Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            val accessCoarseLocation = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val accessFineLocation = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val readPhoneState = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
            LogUtil.d(
                "输出bluetoothConnect$bluetoothConnect bluetoothScan$bluetoothScan accessCoarseLocation$accessCoarseLocation" +
                    " accessFineLocation$accessFineLocation readPhoneState$readPhoneState"
            )
            if (bluetoothConnect && bluetoothScan && accessCoarseLocation && accessFineLocation && readPhoneState) {
                requestPermission()
            } else {
                showPermissionDialog()
            }
        } else {
            val accessCoarseLocation = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val accessFineLocation = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val readPhoneState = ContextCompat.checkSelfPermission(
                this@LimitConnectActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
            if (accessCoarseLocation && accessFineLocation && readPhoneState) {
                requestPermission()
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * 请求权限
     */
    fun requestPermission() {
        // Builds the runtime permission list for the platform level; Android 13 and later also ask
        // for the notification permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutableListOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
            )
        } else {
            mutableListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // The request runs asynchronously. Any denial, or a forward to settings, shows the
        // explanation dialog again, and every result is also passed to LimitConnectCallbacks.
        PermissionX.init(this)
            .permissions(permissions)
            .onForwardToSettings { _, _ ->
                showPermissionDialog()
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    showPermissionDialog()
                }
                LimitConnectCallbacks(this, 2).onResult(allGranted, grantedList, deniedList)
            }

        // 把已配对的BLE设备加入列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val success =
                ContextCompat.checkSelfPermission(
                    this@LimitConnectActivity,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            val secondSuccess =
                ContextCompat.checkSelfPermission(
                    this@LimitConnectActivity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            if (success && secondSuccess) {
                val pairedDevices = mBtAdapter?.bondedDevices
                if (pairedDevices != null) {
                    for (device in pairedDevices) {
                        // Only LE-type bonds are listed. An address already in mDevices is
                        // skipped, so repeated calls do not duplicate rows.
                        if (device.type == BluetoothDevice.DEVICE_TYPE_LE && mDevices.none { it.bluetoothDevice?.address == device.address }) {
                            // A placeholder ScanResult with no BLE device, plus the DEVICE_UNKNOWN
                            // type, marks the row as bonded rather than scanned; startConnect
                            // branches on that type.
                            val bluetoothDeviceInfo = BluetoothDeviceInfo(
                                ScanResult(
                                    null, 0, -1, null, null,
                                    IsConnectable.LEGACY_UNKNOWN
                                ),
                                "DEVICE_UNKNOWN",
                                bluetoothDevice = device
                            )
                            mDevices.add(bluetoothDeviceInfo)
                            mSearchDevices.add(bluetoothDeviceInfo)
                            mDeviceAdapter.notifyItemInserted(mDevices.size - 1)
                        }
                    }
                }
            }
        } else {
            // Below Android 12, the same listing runs with no runtime Bluetooth permission check.
            val pairedDevices = mBtAdapter?.bondedDevices
            if (pairedDevices != null) {
                for (device in pairedDevices) {
                    if (device.type == BluetoothDevice.DEVICE_TYPE_LE && mDevices.none { it.bluetoothDevice?.address == device.address }) {
                        val bluetoothDeviceInfo = BluetoothDeviceInfo(
                            ScanResult(
                                null, 0, -1, null, null,
                                IsConnectable.LEGACY_UNKNOWN
                            ),
                            "DEVICE_UNKNOWN",
                            bluetoothDevice = device
                        )
                        mDevices.add(bluetoothDeviceInfo)
                        mSearchDevices.add(bluetoothDeviceInfo)
                        mDeviceAdapter.notifyItemInserted(mDevices.size - 1)
                    }
                }
            }
        }
    }

    private var isBtEnableRequested = false

    /**
     * With location on, checks that Bluetooth is on too; when it is off the system's
     * turn-on-Bluetooth request is shown once, until Bluetooth is seen on, so a declined request
     * is not shown again on each resume. A phone without Bluetooth, or (Android 12+) without the
     * connect permission yet, is left alone: the permission flow comes first.
     */
    @SuppressLint("MissingPermission")
    fun checkBTState() {
        val adapter = mBtAdapter ?: BluetoothAdapter.getDefaultAdapter() ?: return
        if (adapter.isEnabled) {
            isBtEnableRequested = false
            return
        }
        if (isBtEnableRequested) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        isBtEnableRequested = true
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    //检测定位开关是否打开
    override fun onResume() {
        super.onResume()
        // A LOCATION_MODE of 0 means location is off; 0 is also kept when the setting cannot be
        // read. In that case the location dialog is shown. Bluetooth is checked only when location
        // is on, on every resume.
        var locationMode = 0
        try {
            locationMode = Settings.Secure.getInt(
                contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        if (locationMode == 0) {
            showLocationDialog()
        } else {
            checkBTState()
        }
    }


    /**
     * 权限未全部授予时的提示对话框
     */
    fun showPermissionDialog() {
        // OK calls requestPermission again, which repeats the system request and the bonded-device
        // listing; cancel only closes the dialog.
        val dialog: CommonDialog = CommonDialog().setTitle(OSportApplication.getString(R.string.reminder))
            .setMessage(OSportApplication.getString(R.string.permission_location_description_content))
            .setNegtiveText(OSportApplication.getString(R.string.button_cancel))
            .setPositiveText(OSportApplication.getString(R.string.ok))
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onOkClick() {
                dialog.dismiss()
                requestPermission()
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "connectingDevicePermissionDialog")
    }


    /**
     * 连接状态改变事件回调
     *
     * @param event 信息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: MessageEvent) {
        // Subscribed on the main thread, so the list and view changes here need no thread switch.
        when (event.type) {
            "password_pair_complete" -> {
            }

            "password_pair_state" -> {
                if (event.data as Boolean) {
                    LogUtil.d("密码配对成功")
                } else {
                    LogUtil.d("密码配对失败")
                }
            }

            "SCAN_RESULT" -> {
                LogUtil.d("是否在搜索中：$isSearching")
                // Results are dropped unless a search is active.
                if (isSearching) {
                    val device = event.data as BluetoothDeviceInfo
                    try {
                        // Names are normalized the same way as in startConnect, so filter entries
                        // must be upper case without spaces to match.
                        val upperDevice = device.deviceName.uppercase(Locale.ROOT).replace("\\s".toRegex(), "")
                        val list: ArrayList<String> = ArrayList<String>()
                        // 过滤列表为空时按空数组处理，后面会列出所有设备
                        val jsonArray = JSONArray(mFilterDevice.ifEmpty { "[]" })
                        // Filter text that is not a JSON array makes JSONArray throw; the catch
                        // below logs it and this result is dropped.
                        for (i in 0 until jsonArray.length()) {
                            list.add(jsonArray.getString(i))
                        }
                        LogUtil.d("upperDevice $upperDevice")
                        // For example, the rule "^LIMIT" matches "LIMITSMART2" by regex search,
                        // while "LIMIT" matches only a name that is exactly "LIMIT".
                        if (mFilterDevice.isNotEmpty()&&mFilterDevice!="[]") {
                            // 以 ^ 开头的规则按正则匹配，其余按设备名全等匹配
                            val  mResult =  if (list.isEmpty()) false else list.any {
                                if (it.startsWith("^")) Regex(it).containsMatchIn(upperDevice) else upperDevice == it
                            }

                            // The result is added and the list is re-sorted by RSSI, strongest
                            // first; its new index is where the row goes in mDevices. For example,
                            // with RSSIs -50 and -70 listed, a -60 result lands at index 1 in both
                            // lists.
                            if (mResult) {
                                mSearchDevices.add(device)
                                if (mSearchDevices.size > 1) {
                                    mSearchDevices.sortWith(
                                        Comparator.comparingInt(
                                            ToIntFunction { o: BluetoothDeviceInfo ->
                                                o.scanResult.rssi
                                            }
                                        ).reversed()
                                    )
                                }
                                val index = mSearchDevices.indexOf(device)
                                mDevices.add(index, device)
                                mDeviceAdapter.notifyItemInserted(index)
                                // A QR-queued device connects as soon as its row is listed. The
                                // flag is cleared before startConnect, which stops the search, so
                                // the same match cannot trigger it twice.
                                if (isConnectPending && pendingDeviceAddress.isNotEmpty() && pendingDeviceAddress == device.scanResult.bleDevice.macAddress) {
                                    isConnectPending = false
                                    startConnect(device)
                                }
                            }
                        } else {
                            // With no filter, every result is listed in the same sorted way.
                            mSearchDevices.add(device)
                            if (mSearchDevices.size > 1) {
                                mSearchDevices.sortWith(
                                    Comparator.comparingInt(
                                        ToIntFunction { o: BluetoothDeviceInfo ->
                                            o.scanResult.rssi
                                        }
                                    ).reversed()
                                )
                            }
                            val index = mSearchDevices.indexOf(device)
                            mDevices.add(index, device)
                            mDeviceAdapter.notifyItemInserted(index)
                            if (isConnectPending && pendingDeviceAddress.isNotEmpty() && pendingDeviceAddress == device.scanResult.bleDevice.macAddress) {
                                isConnectPending = false
                                startConnect(device)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e("屏蔽规则解析失败 $e")
                    }
                }
            }

            "SCAN_START" -> {
                LogUtil.d("搜索蓝牙开始")
                // pause() leaves the animator started, so after a SCAN_STOP the next start resumes
                // from the paused angle instead of restarting.
                mBind!!.ivSearch.setImageResource(R.mipmap.searching_bt_icon)
                // 如果动画已经启动，则只需要恢复
                if (mSearchAnimator.isStarted) {
                    mSearchAnimator.resume()
                } else {
                    // 如果动画还没有开始，则启动它
                    mSearchAnimator.start()
                }
            }

            "SCAN_STOP" -> {
                LogUtil.d("搜索蓝牙停止")
                // A stop while a QR-scanned address is still pending means that device was never
                // found. A connection failure is posted and then handled by the BLUETOOTH_MESSAGE
                // branch.
                isSearching = false
                // 暂停动画
                mSearchAnimator.pause()
                mBind!!.ivSearch.setImageResource(R.mipmap.searching_again)
                if(isConnectPending){
                    MessageEvent("BLUETOOTH_MESSAGE","CONNECTION_FAILED").also {
                        EventBus.getDefault().post(it)
                    }
                    isConnectPending = false
                }
            }

            "SCAN_ERROR" -> {
                LogUtil.d("搜索蓝牙错误")
                // After a scan error, searching is flagged again, SCAN_START is posted, and
                // stopSearch runs 5 seconds later.
                startUpdateScan(5)
            }

            //  扫描超时
            "scan_overstep_time" -> {
                // Scan timeout: failure alert, and the progress dialog closes if it is showing.
                showAlert(OSportApplication.getString(R.string.device_state_failed),false,R.mipmap.icon_fail, true)
                if (customProgress.isShowing()) {
                    customProgress.dismiss()
                }
            }

            //  搜索不到过滤匹配设备
            "scan_device_mismatch" -> {
                showAlert(OSportApplication.getString(R.string.unknow_device),false,R.mipmap.icon_fail, true)
                if (customProgress.isShowing()) {
                    customProgress.dismiss()
                }
            }

            "BLUETOOTH_MESSAGE" ->{
                LogUtil.d("蓝牙连接消息")
                // Connection outcomes from BleManager, selected by the event's data string.
                when(event.data){
                    "state_bond_none" -> {
                        showAlert(OSportApplication.getString(R.string.device_state_failed),false,
                            R.mipmap.icon_fail,true)
                        if (customProgress.isShowing()) {
                            customProgress.dismiss()
                        }
                    }
                    "CONNECTIONNTING" -> {
                        LogUtil.d("连接中 ")
                    }
                    "CONNECTION_FAILED", "CONNECTION_FAILED_RECONNECT" -> {
                        showAlert(OSportApplication.getString(R.string.device_state_failed),false,
                            R.mipmap.icon_fail,true)
                        if (customProgress.isShowing()) {
                            customProgress.dismiss()
                        }
                        // The failure's data says whether to show the binding-error tip (posted as
                        // EventMessage("CONNECTION_FAILED", true/false)).
                        if (event.data == true){
                            val dialog = getDialog(
                                getString(R.string.reminder),
                                getString(R.string.search_binding_error)
                            ).setSingle(true)
                            dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                                override fun onOkClick() {
                                    dialog.dismiss()
                                }

                                override fun onCancelClick() {
                                    dialog.dismiss()
                                }
                            })
                            dialog.show(supportFragmentManager,"LimitConnectActivity")
                        }
                        // The list is enabled again so another device can be chosen.
                        mBind!!.rvDevice.isEnabled = true
                    }
                    "CONNECTION_SUCCESS" -> {
                        showAlert(OSportApplication.getString(R.string.device_state_success),false,
                            R.mipmap.icon_success,true)
                        if (customProgress.isShowing()) {
                            customProgress.dismiss()
                        }
                        // Finishing one second later leaves the success alert visible first.
                        Handler(Looper.getMainLooper()).postDelayed({
                           finish()
                        }, (1000))
                    }
                    "CONNECTION_FAILED_RESET" -> {
                        LogUtil.d(" 设备已被重置 ")
                        // A reset device closes this screen at once.
                        connectionTimer.p()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Starts a scan that matches every device (kind 1, a fresh scan after the list was cleared, is
     * the only kind asked for); results come back as SCAN_RESULT events and the search stops after
     * ConnectActivity.SCAN_SECONDS.
     */
    fun startScan(kind: Int) {
        // Matching by name happens later, in onGetEvent against mFilterDevice.
        BleManager.instance.scanDevice(ScanFilter.Builder().build())
        startUpdateScan(ConnectActivity.SCAN_SECONDS)
    }

    fun startUpdateScan(delaySecond: Int) {
        // Flags the search, posts SCAN_START, which starts or resumes the animation, and schedules
        // stopSearch after delaySecond seconds; for example, 5 gives 5000 ms. The scheduled stop
        // is not cancelled, so it also fires if the screen closes first.
        isSearching = true
        val event = MessageEvent()
        event.type = "SCAN_START"
        EventBus.getDefault().post(event)
        Handler(Looper.getMainLooper()).postDelayed({
            BleManager.instance.stopSearch()
        }, (delaySecond * 1000).toLong())
    }
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering comes before the post below, so that data-less BLUETOOTH_MESSAGE can reach
        // other subscribers but never this screen.
        unregisterEventBus(this@LimitConnectActivity)
        setShouldShowDialog(false)
        isSearching = false
        BleManager.instance.stopSearch()

        val event = MessageEvent()
        event.type = "BLUETOOTH_MESSAGE"
        EventBus.getDefault().post(event)

        connectionTimer.p()

        // end() finishes the infinite rotation so it no longer runs once the screen is gone.
        mSearchAnimator.end()
    }
    override fun onStop() {
        super.onStop()
        // Scanning stops whenever the screen leaves view; isSearching is not changed here.
        isStopped = true
        BleManager.instance.stopSearch()
    }
}
