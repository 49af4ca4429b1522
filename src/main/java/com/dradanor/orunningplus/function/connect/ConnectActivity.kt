package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EventBus
import app.callbacks.Subscribe
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.databinding.ActivityConnectBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.permissionx.guolindev.PermissionX
import com.polidea.rxandroidble3.scan.ScanFilter
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import com.dradanor.orunningplus.R

/**
 * 扫描连接页: scans for watches, lists them strongest signal first and connects the one tapped, or
 * the one whose MAC address a QR code gave. Opened from settings, the sport screens, "my smart
 * devices" (extra isMySmartDevices) and the connect step of the welcome flow. Once the watch
 * reports CONNECTION_SUCCESS, ConnectTask(0) opens SyncLoadingActivity.
 */
class ConnectActivity : BaseActivity<ActivityConnectBinding>() {

    companion object {
        const val DEFAULT_STATE = 0

        /** A scan runs this many seconds, then the search is stopped. */
        const val SCAN_SECONDS = 10
    }

    /** Passed on to connectBle: a device added from "my smart devices" is kept with the others. */
    var isSmartDevices = false

    /** The rows of the list, in the order of [scanResults]. */
    val deviceList = ArrayList<BluetoothDeviceInfo>()

    /** The same entries as [deviceList], kept sorted by RSSI, strongest first. */
    val scanResults = ArrayList<BluetoothDeviceInfo>()

    lateinit var mDeviceAdapter: DeviceAdapter

    var scanning = false

    /** Set while a MAC from a QR code waits to turn up in the scan. */
    var connectRequested = false
    var scannedMac = ""

    var exitRequested = false
    var finished = false

    /** The Bluetooth-settings prompt after connecting is shown at most once. */
    var bottomDialog = true

    /** The device a connection was started for, until it connects or fails. */
    var connectingDevice: BluetoothDeviceInfo? = null

    /** Body of the last web request answered to this screen (TaggedHandler). */
    var responseText = ""

    val mContext: ConnectActivity
        get() = this

    val loadingDialog by lazy { CustomProgressDialog(this) }
    val timeoutHandler = Handler(Looper.getMainLooper())
    private val stopScanTask = Runnable { ManagerHolder.getUserManager().stopSearch() }

    val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result ->
            ConnectActivityCallback(this, 3).onActivityResult(result)
        }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_connect
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        isSmartDevices = intent.getBooleanExtra("isMySmartDevices", false)
        setShouldShowDialog(true)
        registerEventBus(this)
        initToolbar(mBind.includeToolbar, getString(R.string.settings_conn), true)

        mBind.rvDevice.layoutManager = LinearLayoutManager(this)
        mDeviceAdapter = DeviceAdapter(LayoutIds.item_device, deviceList)
        mDeviceAdapter.setOnItemClickListener(ConnectActivityCallback(this, 0))
        mBind.rvDevice.adapter = mDeviceAdapter

        mBind.refreshLayout.setOnRefreshListener(ConnectActivityCallback(this, 1))
        mBind.ivSearch.setOnClickListener(ConnectClickListener(this, 0))
        mBind.tvSearchAgain.setOnClickListener(ConnectClickListener(this, 1))
        mBind.tvScanCode.setOnClickListener(ConnectClickListener(this, 2))

        requestPermission()
    }

    /**
     * Asks for the Bluetooth and location permissions; ConnectActivityCallback scans once all are
     * granted (updateState(1)) and offers the app settings when one is denied for good.
     */
    fun requestPermission() {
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
        PermissionX.init(this)
            .permissions(permissions)
            .onForwardToSettings(ConnectActivityCallback(this, 2))
            .request(ConnectActivityCallback(this, 2))
    }

    /**
     * State 1: the permissions are granted (or a scanned MAC is not in the list yet), so a new
     * scan starts. Any other state only stops a running scan.
     */
    fun updateState(state: Int) {
        if (state == 1) {
            deviceList.clear()
            scanResults.clear()
            mDeviceAdapter.notifyDataSetChanged()
            startScan()
        } else {
            ManagerHolder.getUserManager().stopSearch()
        }
    }

    /**
     * Starts a scan that matches every device; the results come back as SCAN_RESULT events and the
     * search is stopped after [SCAN_SECONDS].
     */
    fun startScan() {
        scanning = true
        ManagerHolder.getUserManager().scanDevice(ScanFilter.Builder().build())
        EventBus.getDefault().post(EventMessage("SCAN_START"))
        timeoutHandler.removeCallbacks(stopScanTask)
        timeoutHandler.postDelayed(stopScanTask, SCAN_SECONDS * 1000L)
    }

    /**
     * Stops the search, narrows the list to the chosen device and connects it. The loading dialog
     * closes on the result, or after 30 s.
     */
    fun connectDevice(info: BluetoothDeviceInfo) {
        scanning = false
        ManagerHolder.getUserManager().stopSearch()
        connectingDevice = info
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        timeoutHandler.postDelayed(ConnectActivityCallback(this, 4), 30 * 1000L)
        GeoLogUtils.logDebug("连接设备 $info")
        ManagerHolder.getUserManager().connectBle(info, isSmartDevices)
        mBind.rvDevice.isEnabled = false
        deviceList.clear()
        scanResults.clear()
        deviceList.add(info)
        scanResults.add(info)
        mDeviceAdapter.notifyDataSetChanged()
    }

    /** OK on the leave-while-connecting dialog: the screen stays and the connection goes on. */
    fun onDialogConfirm() {
        GeoLogUtils.logDebug("继续连接 $connectingDevice")
    }

    /**
     * Adds a scanned device at the place its RSSI gives it, and connects it at once when it is the
     * one a QR code asked for.
     */
    private fun addScanResult(device: BluetoothDeviceInfo) {
        val mac = device.scanResult.bleDevice?.macAddress
        if (scanResults.any { it.scanResult.bleDevice?.macAddress == mac }) return
        scanResults.add(device)
        scanResults.sortByDescending { it.scanResult.rssi }
        val index = scanResults.indexOf(device)
        deviceList.add(index, device)
        mDeviceAdapter.notifyDataSetChanged()
        if (connectRequested && scannedMac.isNotEmpty() && scannedMac == mac) {
            connectRequested = false
            connectDevice(device)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "SCAN_RESULT" -> if (scanning) addScanResult(event.data as BluetoothDeviceInfo)
            "SCAN_STOP" -> {
                scanning = false
                // The scan ended without the device a QR code named.
                if (connectRequested) {
                    connectRequested = false
                    EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                }
            }
            "BLUETOOTH_MESSAGE" -> when (event.data) {
                "CONNECTION_FAILED", "CONNECTION_FAILED_RECONNECT", "state_bond_none" -> {
                    timeoutHandler.removeCallbacksAndMessages(null)
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    connectingDevice = null
                    mBind.rvDevice.isEnabled = true
                    showToast(getString(R.string.device_state_failed))
                }
                "CONNECTION_SUCCESS" -> {
                    timeoutHandler.removeCallbacksAndMessages(null)
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    showToast(getString(R.string.device_state_success))
                    Handler(Looper.getMainLooper()).post(ConnectTask(this, 0))
                }
                "CONNECTION_FAILED_RESET" -> {
                    Handler(Looper.getMainLooper()).post(ConnectTask(this, 1))
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // While a connection is under way, leaving asks first (ConnectExitDialogListener).
        if (connectingDevice != null && !exitRequested) {
            val dialog: CommonDialog = getDialog(getString(R.string.reminder), getString(R.string.device_state_connecting))
            dialog.setOnClickBottomListener(ConnectExitDialogListener(this))
            dialog.show(supportFragmentManager, "ConnectExitDialog")
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        finished = true
        unregisterEventBus(this)
        setShouldShowDialog(false)
        scanning = false
        timeoutHandler.removeCallbacksAndMessages(null)
        ManagerHolder.getUserManager().stopSearch()
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
