/*
 * Runs the diagnostics screen: it checks the app's permissions and system settings, the
 * firmware-update flag of the paired device and the Play Store update state, and shows a
 * processing, OK or flashing warning icon for each. initView themes the toolbar and content, then
 * settles the firmware row at once from the database or shared preferences. Each onResume clears
 * and rebuilds the permission result and starts the update query. finishIfComplete, called after
 * each check, stops the loading animation and stores the combined outcome under
 * IS_DIAGNOSTICS_SUCCESS once initialChecked and dataLoaded are both true.
 */
package com.dradanor.orunningplus.function.diagnostics

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.just.agentweb.R
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDiagnosticsBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.PermissionConstants
import app.database.RealmDatabase
import app.callbacks2.MultiCallback
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import device.DeviceUtils
import event.EventMessage
import listener.PermissionClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester
import pl.droidsonroids.gif.GifDrawable
import res.StringRes

class DiagnosticsActivity : BaseActivity<ActivityDiagnosticsBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_diagnostics
    }


    override fun initData() {
    }

    override fun initInfo() {
    }


    /**
     * Built from the application context because property initializers run when the activity
     * object is constructed, before its own context is attached; finishIfComplete stops this
     * animation.
     */
    private val loadingGif: GifDrawable =
        GifDrawable(AppContextHolder.getAppContext().resources, ColorDrawableIds.testing)
    private val processingGif = GifDrawable(
        AppContextHolder.getAppContext().resources, ColorDrawableIds.icon_processing
    )

    /**
     * The !! makes construction fail with a NullPointerException if the drawable cannot be loaded.
     */
    val warningIcon: Drawable =
        ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.fix_feed)!!

    val okIcon: Drawable =
        ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.icon_ok)!!


    /**
     * finishIfComplete writes the outcome only when this flag and dataLoaded are both true.
     */
    var initialChecked = false
    private var dataLoaded = false
    var bluetoothReady = true  //默认 不需要进行 蓝牙检测
    /**
     * Together with bluetoothReady and permissionsGranted, these flags are ANDed in
     * finishIfComplete to give the stored result.
     */
    private var firmwareUpToDate = true
    private var permissionsGranted = true
    /**
     * Filled by checkPermissions with real permission names and with settings entries such as
     * location or battery optimisation; onResume clears it first so entries do not pile up across
     * visits.
     */
    val missingPermissions = ArrayList<String>()


    override fun initView() {
        registerEventBus(this)

        initToolbar(mBind.includeToolbar, getString(StringRes.help_diagnostics), true)

        if (getThemeColor()?.getGlobalTextColor() != null) {
            val b = DateUtils.loadThemeSettings().isOpen
            // The toolbar is recoloured unless the theme is "white" and the theme settings are
            // open; an empty colour falls back to white, and a malformed colour string makes
            // Color.parseColor throw.
            if (getThemeColor()?.getThemeName() != "white" || !b) {
                mBind.includeToolbar.tvTitle.setTextColor(
                    getThemeColor()?.getNavTextColor()
                        .let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else ContextCompat.getColor(this, R.color.white) })
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    getThemeColor()?.getNavBackColor()
                        .let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else ContextCompat.getColor(this, R.color.white) })
            }
            mBind.tUet.setTextColor(ColorUtils.getColors(getThemeColor()?.getGlobalTextColor()))
            mBind.tFirm.setTextColor(ColorUtils.getColors(getThemeColor()?.getGlobalTextColor()))
            mBind.tPermisiion.setTextColor(ColorUtils.getColors(getThemeColor()?.getGlobalTextColor()))

            // Exactly two background colours give a left-to-right gradient; any other count uses
            // only the first colour as a solid fill.
            if (getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    ColorUtils.getColors(getBackGroundColorLists()?.get(0)),
                    ColorUtils.getColors(getBackGroundColorLists()?.get(1))
                )
                val m: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.lyContent.setBackground(m)
            } else {
                mBind.lyContent.setBackgroundColor(ColorUtils.getColors(getBackGroundColorLists()?.get(0)))
            }
        }
        // The back arrow is tinted with the navigation text colour, so it matches the title.
        if (getThemeColor()?.getNavImageColor() != "" && getThemeColor()?.getThemeName() != "white") {
            mBind.includeToolbar.ivBack.setColorFilter(
                getThemeColor()?.getNavTextColor()
                    .let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else ContextCompat.getColor(this, R.color.white) })
        }

        mBind.ivConnected.setBackground(loadingGif)

        // 各检测项先显示处理中
        mBind.ivPermissons.setBackground(processingGif)
        // The Uet and firmware rows get their own GifDrawable instances instead of sharing
        // processingGif with the permissions row.
        mBind.ivUet.setBackground(
            GifDrawable(AppContextHolder.getAppContext().resources, ColorDrawableIds.icon_processing)
        )
        mBind.ivFirm.setBackground(
            GifDrawable(AppContextHolder.getAppContext().resources, ColorDrawableIds.icon_processing)
        )

        // 未连接设备或 UET 设备不显示固件检测
        if (ManagerHolder.getBleManager().isConnected) {
            if (DeviceUtils.isCurrentUserId("DEVICE_UET")) {
                // INVISIBLE keeps the row's space in the layout, so the other rows do not move
                // when it is hidden.
                mBind.ivFirm.visibility = View.INVISIBLE
            }
        } else {
            mBind.ivFirm.visibility = View.INVISIBLE
        }


        val deviceModel = ManagerHolder.getSettingsManager().getDeviceModel()
        // Looks up the firmware record stored for the current device's BLE address and takes the
        // first match, or null when there is none.
        val firmUpdateTimeModel =
            RealmDatabase.db.query(FirmwareUpdateTimeModel::class, "bleAddress == $0", deviceModel.bleAddress)
                .first().find()

        val hasUpdateInformation = if (firmUpdateTimeModel != null) {
            firmUpdateTimeModel.hasNewVersion
        } else {
            // Without a stored record, the shared preference flag decides, and it counts as no new
            // firmware when absent.
            SharedPrefsUtils.getBoolean("firm_check_new_version", false)
        }


        // Both branches mark the data as loaded and call finishIfComplete, so the firmware row is
        // settled in initView without waiting for any network call.
        if (hasUpdateInformation) { // 有新固件
            AppLogger.logDebug("有新固件")

            mBind.ivFirm.setBackground(warningIcon)
            setFlickerAnimation(mBind.ivFirm)

            dataLoaded = true
            // Tapping the flashing firmware icon is handled by PermissionClickListener with code
            // 2.
            mBind.ivFirm.setOnClickListener(
                PermissionClickListener(
                    this, 2
                )
            )
            firmwareUpToDate = false
            finishIfComplete()
        } else { // 无新固件
            AppLogger.logDebug("无新固件")
            mBind.ivFirm.setBackground(okIcon)
            mBind.ivFirm.setAnimation(null)
            firmwareUpToDate = true
            dataLoaded = true
            finishIfComplete()
        }

    }

    private fun checkPermissions() {
        val deviceConnected = ManagerHolder.getBleManager().isConnected
        // With no device connected and no stored device name, the permission row passes at once
        // and the list below is never built.
        if (!deviceConnected) {
            if (ManagerHolder.getSettingsManager().getDeviceModel().bleName == "") {
                mBind.ivPermissons.setBackground(okIcon)
                permissionsGranted = true
                mBind.ivPermissons.setAnimation(null)
                finishIfComplete()
                return
            }
        }
        var perssions: Array<String> = PermissionConstants.PERMISSIONS

        // The base list grows by API level: FOREGROUND_SERVICE from Android 9, ANSWER_PHONE_CALLS
        // always, and BLUETOOTH_SCAN and BLUETOOTH_CONNECT from Android 12.
        var permissions = mutableListOf<String>(*perssions)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissions.add("android.permission.FOREGROUND_SERVICE")
        }
        permissions.add("android.permission.ANSWER_PHONE_CALLS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        val permissions1 = DateUtils.getPermissionList()
        // A non-empty list from DateUtils.getPermissionList replaces the whole base list,
        // including the additions above.
        if (!permissions1.isEmpty()) {
            missingPermissions.clear()
            permissions = permissions1.toMutableList()
        }

        for (permission in permissions) {
            if (!PermissionRequester.hasPermission(this, permission)) {
                missingPermissions.add(permission)
            }
        }
        // Switched-off settings are recorded as pseudo permission names in the same list, so one
        // empty list means that both permissions and settings pass.
        if (!isBTEnabled()) {
            missingPermissions.add("android.permission.BLUETOOTH")
        }
        if (!isNotificationEnabled()) {
            missingPermissions.add("android.permission.ACCESS_NOTIFICATION_POLICY")
        }
        // 读取失败时按定位关闭处理
        val locationMode = try {
            Settings.Secure.getInt(this.contentResolver, "location_mode")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            Settings.Secure.LOCATION_MODE_OFF
        }
        // A location mode of off adds the whole location permission group as missing, even if
        // every location permission is granted.
        if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
            missingPermissions.add("android.permission-group.LOCATION")
        }
        if (!isIgnoringBatteryOptimizations()) {
            missingPermissions.add("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        }

        // On Samsung devices a missing WRITE_EXTERNAL_STORAGE is ignored only when the checked
        // list holds exactly that one entry; for example a custom list of just that permission
        // then passes if nothing else is missing.
        if ("samsung" == Build.BRAND) {
            if (missingPermissions.contains(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                && permissions.size == 1
            ) {
                missingPermissions.remove("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        AppLogger.logDebug(
            "输出permissionsList=" + missingPermissions + "  +" + isNotificationEnabled() + "+" + isNotificationEnabled()
        )
        AppLogger.logDebug("权限检查 $missingPermissions ")
        // Only the passing branch calls finishIfComplete, so permissionsGranted = false reaches
        // the stored result only when another check calls it later.
        if (missingPermissions.isEmpty()) {
            mBind.ivPermissons.setBackground(okIcon)
            permissionsGranted = true
            mBind.ivPermissons.setAnimation(null)
            finishIfComplete()
        } else {
            permissionsGranted = false

            mBind.ivPermissons.setBackground(warningIcon)
            setFlickerAnimation(mBind.ivPermissons)
            AppLogger.logDebug("未同意 $missingPermissions")
            // Tapping the flashing icon is handled by PermissionClickListener with code 0.
            mBind.ivPermissons.setOnClickListener(
                PermissionClickListener(
                    this, 0
                )
            )

        }
    }

    override fun onClick(v: View) {
    }

    fun finishIfComplete() {
        // Can be called several times; each call after both flags are true stops the animation
        // again and overwrites the stored result with the current flags.
        if (initialChecked && dataLoaded) {
            loadingGif.stop()
            val allOk = bluetoothReady && firmwareUpToDate && permissionsGranted
            SharedPrefsUtils.putValue(allOk, "IS_DIAGNOSTICS_SUCCESS")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //蓝牙开启请求返回
        if (requestCode == REQUEST_ENABLE_BT) {
            AppLogger.logDebug("蓝牙开启成功")
            checkPermissions()

        } else if (requestCode == REQUEST_IGNORE_BATTERY_CODE) {
            // 授予开启忽略电池优化
            if (resultCode == RESULT_OK) {
                AppLogger.logDebug("开启省电模式成功")

                // Only the list entry is removed; the icon and permissionsGranted stay as they
                // were until checkPermissions runs again on the following onResume.
                if (missingPermissions.contains("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                    missingPermissions.remove("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")

                }

            } else {
                AppLogger.logDebug("请用户开启忽略电池优化~")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView so the subscriber is not kept after the activity
        // is gone.
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logDebug("Diagnostics  onResume")
        // Clearing first means that each return to the screen, for example from system settings,
        // shows a fresh result instead of adding to the old list.
        missingPermissions.clear()
        checkPermissions()
        AppLogger.logDebug("check app version 。。。")
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo


        // 检查是否有可用的更新
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                AppLogger.logDebug("有新版本")
            } else {
                AppLogger.logDebug("没有新版本")
            }

        }

        // The app's check result: its icon, and the outcome stored once the other checks are done.
        appUpdateInfoTask.addOnSuccessListener(MultiCallback(CallbackDispatcher(this, 28), 4))

        appUpdateInfoTask.addOnFailureListener {
            AppLogger.logDebug("检查最新版本失败${it.message}")
        }
        appUpdateInfoTask.addOnCompleteListener {
        }


        // With no connected device, or with a UET device, no firmware data is awaited, so the data
        // side is marked loaded here.
        if (!ManagerHolder.getBleManager().isConnected || DeviceUtils.isCurrentUserId("DEVICE_UET")) {
            AppLogger.logDebug("设备未连接")
            dataLoaded = true
            finishIfComplete()
        }


    }

    companion object {
        /** Request code of the turn-on-Bluetooth request; its answer reruns the permission check. */
        const val REQUEST_ENABLE_BT = 1

        /** Request code of the ignore-battery-optimisation request. */
        const val REQUEST_IGNORE_BATTERY_CODE = 2
    }
}
