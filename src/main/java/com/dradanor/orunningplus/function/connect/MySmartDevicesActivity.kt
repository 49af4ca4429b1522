/*
 * Lists the user's saved watches and lets them switch to one or delete one. initView applies theme
 * colors and copies the current DeviceInfoModel into the DeviceInfoManageModel table when its
 * address is missing there. It also wires the adapter's card and delete taps to
 * MySmartDevicesAction modes 3 and 4. Each onResume and each device_connect_message event reloads
 * the stored watches, ordered by sortDevices with the current watch first. changeDevice and
 * deleteDevice run their Realm transactions synchronously through writeBlocking. isFlag turns
 * false once a switch starts, and from then on the back key restarts MainActivity in a new task.
 */
package com.dradanor.orunningplus.function.connect

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityMySmartDevicesBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlin.jvm.internal.Ref
import com.dradanor.orunningplus.view.CustomProgressDialog

import app.database.RealmDatabase
import event.EventMessage
import io.realm.kotlin.ext.query
import permission.PermissionConstants

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的智能设备
 */
class MySmartDevicesActivity : BaseActivity<ActivityMySmartDevicesBinding>() {
    lateinit var mMySmartDeviceAdapter: MySmartDeviceAdapter
    /**
     * Created in initView. It is shown during a switch and dismissed by dismissRunnable or
     * onDestroy.
     */
    @JvmField var progressDialog: CustomProgressDialog? = null
    var lastClickTime: Long = 0
    var deviceList: MutableList<DeviceInfoManageModel> = ArrayList()
    /**
     * Stays true until changeDevice starts a switch; onKeyUp reads it.
     */
    var isFlag = true

    /**
     * A main-looper handler that runs dismissRunnable, so the delayed dismiss happens on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val dismissRunnable = Runnable { progressDialog?.dismiss() }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_smart_devices
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun initView() {
        // registerEventBus here pairs with unregisterEventBus in onDestroy; onGetEvent receives
        // events between the two.
        setShouldShowDialog(true)
        registerEventBus(this)
        initToolbar(mBind.includeToolbar, OSportApplication.instance.getString(R.string.settings_mydevices), true)

        mBind.ivAddDevice.setColorFilter(CommonUtils.parseColorOrDefault("#ffffff"))
        if (getThemeColor()?.backGroundColorLists != null) {
            val isDarkTheme = DateUtils.getApp().isDarkTheme
            //白色主题且深色模式时不设置标题栏颜色
            if (getThemeColor()?.themeName != "white" || !isDarkTheme) {
                // The title bar takes the first background color and the nav text color, except
                // for the white theme in dark mode.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.backGroundColorLists?.firstOrNull()))
                mBind.includeToolbar.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            }

            mBind.tvDeviceTips.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Exactly two background colors give a left-to-right gradient. Any other count colors
            // the background with the first entry alone.
            if (getBackGroundColorLists() != null && (getBackGroundColorLists()?.size ?: 0) == 2) {
                val gradientColors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                mBind.llBackground.background = gradientDrawable
            } else {
                mBind.llBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }

        // The back arrow is tinted with the imageName color for non-white themes. Under the white
        // theme, only the two listed package ids tint it white; others leave it untinted.
        if (getThemeColor()?.imageName != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.imageName))
            } else {
                val applicationId = CommonUtils.getAppPackageName(OSportApplication.instance)
                if (applicationId == "com.example.firstwatch" || applicationId == "com.example.secondwatch") {
                    mBind.includeToolbar.ivBack.setColorFilter(CommonUtils.parseColorOrDefault("#ffffff"))
                }
            }
        }

        progressDialog = CustomProgressDialog(this)

        // The copy is keyed on bleAddress: a record whose address already has a row is neither
        // inserted again nor updated. The timestamp is copied so sortDevices can order the new
        // row.
        RealmDatabase.db.writeBlocking {
            //当用户在设备列表界面添加了设备，立马更新我的设备数据库
            val deviceInfoModel = query<DeviceInfoModel>().first().find()
            if (deviceInfoModel != null && deviceInfoModel.bleAddress != "" &&
                query<DeviceInfoManageModel>("bleAddress == \$0", deviceInfoModel.bleAddress).first().find() == null
            ) {
                val model = DeviceInfoManageModel()
                model.deviceName = deviceInfoModel.deviceName
                model.bleAddress = deviceInfoModel.bleAddress
                model.vendor = deviceInfoModel.vendor
                model.timestamp = deviceInfoModel.timestamp
                copyToRealm(model)
            }
        }

        mBind.rvMyDevices.layoutManager = LinearLayoutManager(this)
        // deviceList starts empty. Rows arrive through setNewData from MySmartDevicesAction 2 and
        // onGetEvent.
        mMySmartDeviceAdapter = MySmartDeviceAdapter(R.layout.item_my_smart_device, deviceList)

        // Item clicks do nothing. Taps are handled by the card and delete-button listeners set in
        // the adapter.
        mMySmartDeviceAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->  }

        // A tap on a watch's card asks to switch to it (MySmartDevicesAction 3), its delete button asks to
        // delete it (any other mode).
        mMySmartDeviceAdapter.connectListener = { MySmartDevicesAction(this, 3)(it) }
        mMySmartDeviceAdapter.deleteListener = { MySmartDevicesAction(this, 4)(it) }
        mBind.rvMyDevices.adapter = mMySmartDeviceAdapter

        // Opens ConnectActivity with isMySmartDevices set to true. Coming back runs onResume,
        // which reloads the list so a newly added watch appears.
        mBind.llAddDevice.setOnClickListener { startActivity(Intent(this, ConnectActivity::class.java).putExtra("isMySmartDevices", true)) }

        mBind.includeToolbar.ivBack.setOnClickListener(MySmartDevicesClickListener(this, 1))

    }

    override fun onClick(v: View) {
    }

    /**
     * Switches to the saved watch [device] (address [bleAddress]): the connected watch is let go,
     * the record becomes the current one (WeatherBindTask 1 also shows the list again and looks
     * for the new watch a little later), and the progress shows for at most 20 s. A connect is
     * under way from here (isFlag false).
     */
    fun changeDevice(device: DeviceInfoManageModel, bleAddress: String?) {
        GeoLogUtils.logDebug("changeDevice $bleAddress")
        // isFlag goes false before anything else, so a back press during the switch already leads
        // to MainActivity.
        isFlag = false
        ManagerHolder.getUserManager().resetDeviceIfConnected()
        showProgressFor20s()
        RealmDatabase.db.writeBlocking(WeatherBindTask(device, this, Ref.ObjectRef<Any?>()))
    }

    /**
     * Removes the saved watch [device]; when it is the saved (current) one ([isCurrent]) it is reset
     * first (disconnected, no longer saved). The list is shown again by DeleteDeviceTransaction, and the
     * empty hints when no watch is left.
     */
    fun deleteDevice(device: DeviceInfoManageModel, isCurrent: Boolean) {
        if (isCurrent) {
            ManagerHolder.getUserManager().resetDevice()
        }
        RealmDatabase.db.writeBlocking(DeleteDeviceTransaction(device, this, Ref.ObjectRef<Any?>()))
        // The delete transaction runs first so that reloading with mode 2 no longer finds the
        // removed row. refreshVisibility then updates the list and the hint.
        RealmDatabase.db.writeBlocking(MySmartDevicesAction(this, 2))
        refreshVisibility()
    }

    /**
     * Schedules the dismiss only when it shows the dialog. A second call while the dialog is open
     * adds no new 20000 ms timer, so the first timer still closes it.
     */
    private fun showProgressFor20s() {
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
                mainHandler.postDelayed(dismissRunnable, 20000L)
            }
        }
    }

    /** Shows [list] (already sorted, see sortDevices) in the device list. */
    fun setAdapterData(list: List<DeviceInfoManageModel>) {
        // setNewData replaces the whole list instead of merging into it.
        mMySmartDeviceAdapter.setNewData(list)
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        setShouldShowDialog(false)
        // While the dialog is showing, dismisses it and drops the queued 20 s dismiss.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog?.dismiss()
            mainHandler.removeCallbacks(dismissRunnable)
        }
    }

    /**
     * 设备连接状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // device_connect_message reloads inside a write. copyFromRealm hands the adapter unmanaged
        // copies that stay readable after the transaction ends. BLUETOOTH_MESSAGE is ignored.
        if (event.action == "device_connect_message") {
            RealmDatabase.db.writeBlocking {
                val deviceInfoModel = query<DeviceInfoModel>().first().find()
                mMySmartDeviceAdapter.setNewData(sortDevices(copyFromRealm(query<DeviceInfoManageModel>().find()), deviceInfoModel))
            }
        } else if (event.action == "BLUETOOTH_MESSAGE") {
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only after a switch has begun does back reset the PermissionConstants manager and
        // restart MainActivity in a new task; super.onKeyUp runs in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFlag) {
            PermissionConstants.getManager().reset()
            startToNewTask(MainActivity::class.java)
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Reloads on every resume so devices added in ConnectActivity appear on return.
     */
    override fun onResume() {
        super.onResume()
        GeoLogUtils.log("onResumeonResume")
        // MySmartDevicesAction 2 loads and sorts the stored watches and shows the empty view and tip only when there
        // are none; refreshVisibility hands that list to the adapter and shows the hint the same way.
        RealmDatabase.db.writeBlocking(MySmartDevicesAction(this, 2))
        refreshVisibility()
    }


    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Returns the rows to show, current watch first. Trace: list [A ts5, B ts9, A ts7, blank]
         * with the model at A drops blanks to [A5, B9, A7]. distinctBy keeps the first A, giving
         * [A5, B9], and newest-first gives [B9, A5]. A then moves to the front: [A5, B9]. An empty
         * list with a bound model gives one row built from that model.
         */
        @JvmStatic
        fun sortDevices(list: List<DeviceInfoManageModel>, model: DeviceInfoModel?): List<DeviceInfoManageModel> {
            // No bound watch (no record, as after the current watch is deleted, or a blank address): nothing to list.
            if (list.isEmpty() && (model?.bleAddress ?: "") == "") {
                // The same empty list is returned, so the screen shows no rows.
                return list
            }
            // distinctBy keeps the first row for each address, so later duplicates in the input
            // are dropped whatever their timestamp.
            val deviceInfos: MutableList<DeviceInfoManageModel> = list.filter { it.bleAddress != "" }.distinctBy { it.bleAddress }.toMutableList()
            if (deviceInfos.size > 1) {
                // Sorts newest timestamp first. The sort is stable, so equal timestamps keep their
                // input order.
                deviceInfos.sortWith { o1, o2 -> o2.timestamp.compareTo(o1.timestamp) }
            }
            // 列表为空时加入当前绑定的设备
            if (model?.bleAddress != "" && list.isEmpty()) {
                // Built only when the input list was empty, so deviceInfos is empty here and this
                // row becomes its only entry. The row is unmanaged and is not written to Realm.
                val model1 = DeviceInfoManageModel()
                model1.deviceName = model?.deviceName ?: ""
                model1.bleAddress = model?.bleAddress ?: ""
                model1.vendor = model?.vendor ?: ""
                model1.timestamp = model?.timestamp ?: 0L
                deviceInfos.add(model1)
            }
            val foundVal = model?.bleAddress
            // The first row that matches the record's address or is flagged isCurrentDevice moves
            // to index 0. With no match, the timestamp order stays.
            val findIndex = deviceInfos.indexOfFirst { it.bleAddress == foundVal || it.isCurrentDevice }
            if (findIndex != -1) {
                val readyComparedMap = deviceInfos[findIndex]
                deviceInfos.remove(readyComparedMap)
                deviceInfos.add(0, readyComparedMap)
            }
            return deviceInfos
        }
    }
}
