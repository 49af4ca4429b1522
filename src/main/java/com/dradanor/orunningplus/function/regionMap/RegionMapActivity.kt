/*
 * Shows the offline region maps stored in Realm in two tabs, one for local maps and one for device
 * maps, and tracks a map push driven by EventBus messages. initView wires up the timer, the
 * progress dialog, the tabs and the numbered click listeners, then loads both lists. Each
 * loadRegionMaps call queries Realm and rebuilds mapList and the adapter for the matching
 * RecyclerView. It then calls updateTitles, which relies on lastLoadedLocal and mapList having
 * just been set. Push events block touches, update the dialog and finally reload the visible tab.
 */
package com.dradanor.orunningplus.function.regionMap

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import timer.TimeoutTimer
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.RegionMapModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.RegionMapInfo
import com.dradanor.orunningplus.databinding.ActivityRegionMapBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import progress.LoadingDialogBuilder
import progress.TransferProgressDialog
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * 区域地图list
 */
class RegionMapActivity : BaseActivity<ActivityRegionMapBinding>() {
    @JvmField var regionMapList: ArrayList<RegionMapInfo>? = null
    val deviceMac: String = ComponentUtilsAliases.h()

    /**
     * Created in initView and set to null once a push ends, so later calls through ?. do nothing.
     */
    @JvmField var timeoutTimer: TimeoutTimer? = null
    /**
     * Both counts stay 0 until a list of that kind has loaded.
     */
    var localMapCount: Int = DEFAULT_VALUE//本地地图数量
    var deviceMapCount: Int = DEFAULT_VALUE//设备地图数量
    @JvmField var progressDialog: TransferProgressDialog? = null

    @JvmField var mapAdapter: RegionMapLocalAdapter? = null
    /**
     * Selects which list onResume and MAP_SEND_END reload; it starts as the local tab.
     */
    @JvmField var showingLocal: Boolean = true
    /**
     * Holds the kind of the latest load, so updateTitles knows which count mapList.size belongs
     * to.
     */
    private var lastLoadedLocal: Boolean = true

    /**
     * Replaced by a new list on every load, and that same instance is handed to the new adapter.
     */
    var mapList: ArrayList<RegionMapInfo> = arrayListOf()

    // 为 false 时拦截全部触摸事件
    @JvmField var touchEnabled: Boolean = true

    /**
     * While touchEnabled is false, every event is reported as consumed without being dispatched,
     * so no child view reacts. If normal dispatch throws, the error is printed and the event is
     * likewise treated as consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (touchEnabled) {
                return super.dispatchTouchEvent(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun getLayoutId(): Int = LayoutIds.activity_region_map

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        registerEventBus(this)
        timeoutTimer = TimeoutTimer(8, false).also { it.o(10000L, RegionMapClickListener(this, 3)) }
        /*初始化 ProgressDialog*/
        val builder = LoadingDialogBuilder(this)
        builder.loadingColor = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorPrimary)
        progressDialog = TransferProgressDialog(this, builder)
        initToolbar(mBind.includeToolbar, getString(StringRes.setting_offline_map), true)
        mBind.includeToolbar.tvRight.text =
            AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_load_new_map)
        mBind.includeToolbar.tvRight.visibility = View.VISIBLE
        mBind.tabStrip.setTitles(
            AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_local_map),
            AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_device_map)
        )
        mBind.tabStrip.setTabIndex(0, true)
        mBind.tabStrip.setOnTabStripSelectedIndexListener(RegionMapTabListener(this))
        // All buttons share one listener class, told apart by the code: 0 for the toolbar text, 1
        // upload, 2 sync, 3 delete and 4 select all.
        mBind.includeToolbar.tvRight.setOnClickListener(RegionMapButtonClickListener(this, 0))
        mBind.btnUploadMap.setOnClickListener(RegionMapButtonClickListener(this, 1))
        mBind.btnDeleteMap.setOnClickListener(RegionMapButtonClickListener(this, 3))
        mBind.btnSyncMap.setOnClickListener(RegionMapButtonClickListener(this, 2))
        mBind.btnSelectAll.setOnClickListener(RegionMapButtonClickListener(this, 4))
        // Device maps load first and local maps last, so mapList, mapAdapter and lastLoadedLocal
        // end up describing local maps, matching tab 0.
        loadRegionMaps(false)
        loadRegionMaps(true)
    }

   @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvan(event: EventMessage) {
        when (event.type) {
            "MAP_PUSH_STATE_END" -> { //地图推送停止
                timeoutTimer?.p()
                mBind.mapPushView.clearAnimation()
                mBind.layoutMapPush.visibility = View.GONE
            }
            "DIAL_SEND_START" -> {
                // Touches stay blocked until MAP_SEND_END sets touchEnabled back to true.
                touchEnabled = false
            }
            "MAP_SEND_PROGRESS" -> { //地图推送进度
                // The value is cast to Int, so a non-Int value throws ClassCastException.
                var progress = event.value as Int
                timeoutTimer?.p()
                timeoutTimer?.o(10000L, RegionMapClickListener(this, 0))
                BleLogHelper.logIntString(progress, "地图推送进度  1 ")
                // Values of 100 or more drop by 100, e.g. 135 is shown as 35% and 100 as 0%.
                if (progress >= 100) { //进度不小于100时减去100
                    progress = progress - 100
                }
                GeoLogUtils.logDebug("地图推送进度 $progress")
                progressDialog?.updateProgress(progress, "$progress%")
            }

            "MAP_SEND_END" -> { //地图推送完成
                timeoutTimer?.p()
                // After this point, progress events and onDestroy reach no timer, because initView
                // is the only place that creates one.
                timeoutTimer = null
                dismissProgress()
                touchEnabled = true
                runOnUiThread {
                    // Reloads whichever tab is selected so its rows and count reflect the finished
                    // push.
                    loadRegionMaps(showingLocal)
                }
                ComponentUtilsAliases.t(event.value, "地图推送结束 ")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        timeoutTimer?.p()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        GeoLogUtils.logDebug("onResumeonResume")
        ManagerHolder.getBleManager().sendCommand(
            ManagerHolder.getHealthManager().buildCommand((-90).toByte(), 7.toByte())
        )
        // Reloads the selected tab each time the activity comes back to the foreground.
        loadRegionMaps(showingLocal)
    }

    /**
     * 关闭进度对话框
     */
    fun dismissProgress() {
        // Dismisses only a dialog that exists and is showing.
        if (progressDialog != null && progressDialog?.isShowing() == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * 加载地图
     */
    fun loadRegionMaps(isLocal: Boolean) {
        //按当前 mac 及是否本地地图查询
        val models = RealmDatabase.db.query(
            RegionMapModel::class, "mac == $0 AND isLocalMap == $1",
            ComponentUtilsAliases.h(),
            isLocal
        ).find()

        // Only a local result changes these two views. A device result leaves their
        // visibility as it was.
        if (models.isEmpty() && isLocal) {
            // With no local maps, the upload button takes the place of the list layout.
            mBind.btnUploadMap.visibility = View.VISIBLE
            mBind.layoutMapList.visibility = View.GONE
        } else if (isLocal) {
            mBind.btnUploadMap.visibility = View.GONE
            mBind.layoutMapList.visibility = View.VISIBLE
        }

        // A new list is assigned rather than clearing the old one, so the previous adapter keeps
        // its own rows.
        mapList = ArrayList()
        // Must be set before updateTitles runs at the end of this method.
        lastLoadedLocal = isLocal
        models.forEach {
            mapList.add(
                RegionMapInfo(
                    it.id,
                    it.mac,
                    it.previewImgPath,
                    it.filePath,
                    it.mapName,
                    it.fileSize,
                    it.isLocalMap
                )
            )
        }
        val adapterMapList = mapList
        // The target list view is chosen by isLocal, so the rows land in the RecyclerView
        // matching the kind of map queried.
        if (isLocal) {
            // Every load creates a fresh adapter and layout manager and replaces the
            // RecyclerView's adapter. As a result, mapAdapter refers to whichever kind loaded
            // last.
            mapAdapter = RegionMapLocalAdapter(LayoutIds.item_region_map_local, adapterMapList)
            mapAdapter?.openLoadAnimation(1)
            mBind.rvLocalMap.layoutManager = GridLayoutManager(this, 1)
            // Local rows use listener code 1 and device rows use code 2, so one listener class can
            // tell them apart.
            mapAdapter?.setOnItemChildClickListener(RegionMapClickListener(this, 1))
            mBind.rvLocalMap.adapter = mapAdapter
        } else {
            mapAdapter = RegionMapLocalAdapter(LayoutIds.item_region_map_local, adapterMapList)
            mapAdapter?.openLoadAnimation(1)
            mBind.rvDeviceMap.layoutManager = GridLayoutManager(this, 1)
            mapAdapter?.setOnItemChildClickListener(RegionMapClickListener(this, 2))
            mBind.rvDeviceMap.adapter = mapAdapter
        }
        updateTitles()
    }



    /**
     * 更新标题
     */
    fun updateTitles() {
        // The count is stored for the kind of map that was just loaded.
        if (lastLoadedLocal) {
            localMapCount = mapList.size
        } else {
            deviceMapCount = mapList.size
        }
        // Free space is read from shared preferences with 0 as the default.
        val storageSpace =
            SharedPrefsUtils.getInt("map_remainder_size", 0)
        // At 0 or below the titles are left untouched, including the counts just computed.
        if (storageSpace > 0) {
            val titles =
                arrayOf(
                    AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_local_map) + "(${localMapCount})",
                    AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_device_map) + "(${deviceMapCount})" + "\n" + CommonUtils.formatNumber(
                        storageSpace / 1024f,
                        "0.000"
                    ) +
                            "M" + AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_device_free_space)
                )
            mBind.tabStrip.setTitles(*titles)
        }
    }

    /**
     * 显示删除对话框
     * @param list 删除数据
     */
    fun showDeleteDialog(list: ArrayList<RegionMapInfo>?) {
        val dialog = getDialog(
            AppContextHolder.getAppContext().resources.getString(StringRes.reminder),
            AppContextHolder.getAppContext().resources.getString(StringRes.offline_map_delete_tip)
        )
        // A null list becomes an empty one, so the dialog listener always receives a list.
        dialog.setOnClickBottomListener(MapDeleteDialogListener(dialog, list ?: arrayListOf(), this))
        dialog.show(supportFragmentManager, "showDialogDeleteDial")
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
