/*
 * Builds the watch settings screen: it colours the toolbar, labels and header from the current
 * theme, then decides which setting rows are visible and wires each row to the screen or action it
 * opens. Visibility comes from feature flags in shared preferences, the saved device type and the
 * BLE connection state. These checks run in sequence in initView, and later checks overwrite
 * earlier ones, so their order decides what the user sees. Most rows open their target through
 * startIfConnected, which opens it only while a watch is connected and otherwise shows a toast.
 * onResume refreshes one indicator each time the screen comes back to the front.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsWatchBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.callbacks.MessageBus
import app.helpers.WatchSettingsClickListener
import constants.PermissionConstants
import app.database.RealmDatabase
import dialog.TipDialog
import event.EventMessage
import app.reminder.ViewHelper
import io.realm.kotlin.ext.query
import res.StringRes

/**
 * 手表设置页面
 */
class WatchSettingsActivity : BaseActivity<ActivitySettingsWatchBinding>() {
    /**
     * Taken from the saved device when the activity object is constructed and not refreshed later.
     * The DEVICE_YC and DEVICE_MELRITEC checks in initView use this field, while the other
     * device-type checks read the settings manager's device info.
     */
    @JvmField
    val deviceType: String = BleDeviceManager.instance.getSavedDevice().deviceType

    init {
        SharedPrefsUtils.getBoolean("firm_check_new_version", false)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_watch
    }

    override fun initInfo() {
    }

    override fun initData() {
        val deviceInfoModel = AccountManager.getSettingsManager().getDeviceInfo()
        val watchBean = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == $0", deviceInfoModel.bleAddress)
            .first().find()
        if (watchBean != null) {
            //存在值
            watchBean.updateTime
        }
    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            OSportApplication.getContext().resources.getString(StringRes.newTypeSetting_smartWatch),
            true
        )
        // The whole theming block runs only when the theme supplies a global text colour. If
        // getThemeColor() returns null, the safe call yields null and the block is skipped as
        // well.
        val bgImageUrl = getThemeColor()?.globalTextColor
        if (bgImageUrl != null) {
            val useDefaultToolbar = ThemeSettings.instance.useDefaultToolbar()
            // The toolbar is recoloured unless the theme is the white one and the default toolbar
            // is in use. When there is no theme, themeName is null, which is not equal to "white",
            // so the toolbar is recoloured in that case.
            if (getThemeColor()?.themeName != "white" || !useDefaultToolbar) {
                val navBackColor = getThemeColor()?.navBackColor
                // An empty or missing navBackColor falls back to the white colour resource, and
                // the title text below follows the same rule with navTextColor.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor!!)
                    else ContextCompat.getColor(this, R.color.white)
                )
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle
                    .setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor!!)
                        else ContextCompat.getColor(this, R.color.white)
                    )
            }
            // Every label on the page gets the same global text colour, each parsed through
            // parseColorOrDefault.
            mBind.textS.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textQ.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textO.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textY.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textR.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textV.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textX.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textI.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textE.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textT.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textH0.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textF.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textP.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textN.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textG.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textG0.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textM.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textH.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textU.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textJ.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textK.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textL.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textW.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.textZ.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            val backGroundColorLists = getBackGroundColorLists()
            // A gradient is drawn only when the theme lists exactly two background colours. For
            // example, ["#FF0000", "#0000FF"] gives a left-to-right fade from red to blue. A list
            // of one or three entries goes to the solid-colour branch instead.
            if(backGroundColorLists!=null && backGroundColorLists.size==2) {
                // 定义渐变色数组
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))

                // 创建GradientDrawable对象
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                // 设置背景为GradientDrawable
                mBind.layoutB.background = gradientDrawable
            }else if(getThemeColor()?.themeName!=""){
                // Reached when the list is missing or does not hold exactly two entries, and
                // themeName is not empty. getOrNull(0) yields null for a missing or empty list
                // rather than throwing.
                mBind.layoutB.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.getOrNull(0))
                )
            }
        }
        // With no theme at all, both comparisons see null, which differs from "" and "white", so
        // the branch runs. TextUtils.isEmpty(null) is then true and the back arrow is tinted
        // white.
        if(getThemeColor()?.navImageColor!="" && getThemeColor()?.themeName !="white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor!!)
                else ContextCompat.getColor(this, R.color.white)
            )
        }
        // These flags default to false, so a device that never wrote them leaves the AGPS row
        // (layoutE) and the contacts row (layoutD) hidden.
        if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {

            mBind.layoutE.visibility = VISIBLE
        } else {
            mBind.layoutE.visibility = GONE
        }
        if (SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            mBind.layoutD.visibility = VISIBLE
        } else {
            mBind.layoutD.visibility = GONE
        }
        val pkgName: String = CommonUtils.getPackageName(OSportApplication.getContext())
        // Only when the app runs under this one package name does the card get a 20 px corner
        // radius, 2 px elevation and custom margins.
        if (pkgName.equals("example.vendor.watchapp")) {

            //设置cardView的圆角和阴影
            mBind.cardView.setRadius(20F)
            mBind.cardView.cardElevation = 2.0F
            //设置cardView的外边距
            val layoutParams = mBind.cardView.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes raw pixels, so these margins are not scaled for screen density.
            layoutParams.setMargins(15, 10, 15, 15)
            mBind.cardView.layoutParams = layoutParams
        }
        val deviceInfoModel = AccountManager.getSettingsManager().getDeviceInfo()
        // Pointer devices lose the factory-reset row (layoutQ), both firmware rows (layoutO,
        // layoutI) and the display row (layoutV).
        if (deviceInfoModel.deviceType == "DEVICE_POINTER") {
            mBind.layoutQ.visibility = GONE
            mBind.layoutO.visibility = GONE
            mBind.layoutV.visibility = GONE
            mBind.layoutI.visibility = GONE
        }
        if (deviceInfoModel.deviceType == "DEVICE_MRD") {
            mBind.layoutQ.visibility = GONE
        }
        // Ring devices hide a fixed set of rows. The find-device row stays visible only when
        // is_ring_find is also set.
        if (SharedPrefsUtils.getBoolean("device_ring", false)) {
            if (!SharedPrefsUtils.getBoolean("is_ring_find", false)) mBind.layoutP.visibility =
                GONE
            mBind.layoutI.visibility = GONE
            mBind.layoutZ.visibility = GONE
            mBind.layoutO.visibility = GONE
            mBind.layoutX.visibility = GONE
            mBind.layoutD.visibility = GONE
            mBind.layoutH.visibility = GONE
            mBind.layoutE.visibility = GONE
            mBind.layoutA.visibility = GONE
        }
        if (deviceInfoModel.deviceType == "DEVICE_ZH") {
            mBind.layoutV.visibility = GONE
        }
        // This runs after the ring block, so world_clock set to true shows layoutA again even on a
        // ring device. The DEVICE_YC block further down can still hide it.
        if (SharedPrefsUtils.getBoolean(
                "world_clock",
                false
            )
        ) mBind.layoutA.visibility = VISIBLE
        if (SharedPrefsUtils.getBoolean("watch_support_ice", false)) mBind.layoutG.visibility =
            VISIBLE
        // layoutG and layoutZ both open the clock-face screen with request code 1003, so a
        // returned result cannot tell which row started it.
        mBind.layoutG.setOnClickListener {
            //表盘
            val intent = Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity::class.java)
            startActivityForResult(intent, 1003)
        }
        if (SharedPrefsUtils.getBoolean("is_region_map", false)) {
            mBind.layoutS.visibility = VISIBLE
            // The flag defaults to true, so the tip dialog appears on the first visit once the
            // region map is enabled.
            val first: Boolean = SharedPrefsUtils.getBoolean("offline_map", true)
            if (first) {
                // Declared before the dialog exists so the cancel listener can capture it. By the
                // time a cancel can happen, it already points at tipDialog.
                var deleteAreaMapDialog: TipDialog? = null
                val tipDialog = TipDialog(this@WatchSettingsActivity)
                val handler = tipDialog.listenersHandler
                tipDialog.cancelable = true
                tipDialog.cancelMessage = handler.obtainMessage(
                    68,
                    DialogInterface.OnCancelListener { deleteAreaMapDialog?.dismiss() }
                )
                tipDialog.showMessage = handler.obtainMessage(64, DialogInterface.OnShowListener { })
                deleteAreaMapDialog = tipDialog
                tipDialog.show()

                //关闭
                val infoKnown = findViewById<LinearLayout>(LayoutIds.info_known)
                // The view is looked up in the activity's own views. When it is not found, no
                // close listener is attached and the tip is only dismissed by cancelling.
                if (infoKnown != null) {
                    val tvClose = infoKnown.findViewById<TextView>(ViewIds.iv_known)
                    tvClose?.setOnClickListener { onNextTipClick2() }
                }
                // Writing false right after showing ensures the tip is shown only once per install
                // of this flag.
                SharedPrefsUtils.putValue(false, "offline_map")
            }

        }
        mBind.layoutS.setOnClickListener {
            //离线地图
            val intent =
                Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.regionMap.RegionMapActivity::class.java)
            startActivity(intent)
        }
        // Uses the constructor-time deviceType. It hides the same rows as the ring block, except
        // that the find-device row is hidden unconditionally here.
        if (deviceType == "DEVICE_YC") {
            mBind.layoutP.visibility = GONE
            mBind.layoutI.visibility = GONE
            mBind.layoutZ.visibility = GONE
            mBind.layoutO.visibility = GONE
            mBind.layoutX.visibility = GONE
            mBind.layoutD.visibility = GONE
            mBind.layoutH.visibility = GONE
            mBind.layoutE.visibility = GONE
            mBind.layoutA.visibility = GONE
        }
        // Find-device posts its event without checking the connection, unlike most rows.
        mBind.layoutP.setOnClickListener(View.OnClickListener {
            //查找设备
            onFindDeviceClick()
        })
        mBind.layoutM.setOnClickListener {
            //设备信息
            startIfConnected(com.dradanor.orunningplus.function.main.icMiraRio.DeviceInfomationActivity::class.java)
        }
        mBind.layoutI.setOnClickListener {
            //检查版本
            startIfConnected(com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity::class.java)
        }
        mBind.layoutZ.setOnClickListener {
            //表盘管理
            val intent = Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity::class.java)
            startActivityForResult(intent, 1003)
        }
        mBind.layoutA.setOnClickListener {
            //世界时间
            val intent = Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.worldClock.WorldClockActivity::class.java)
            startActivity(intent)
        }
        // Unlike layoutI, this firmware row opens its screen without the connection check.
        mBind.layoutO.setOnClickListener {
            //OTA设备广播
            startActivity(Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity::class.java))
        }
        mBind.layoutV.setOnClickListener {
            //屏幕时长显示 保存的时候
            startIfConnected(DeviceDisplayActivity::class.java)
        }
        // This only ever shows layoutR; when the flag is false, the row keeps whatever visibility
        // it already had.
        if (SharedPrefsUtils.getBoolean("device_ring_off", false)) {
            mBind.layoutR.visibility = VISIBLE
        }
        mBind.layoutR.setOnClickListener {
            //深度睡眠开关
            startIfConnected(DeepSleepActivity::class.java)
        }
        mBind.layoutQ.setOnClickListener {
            //设备针对恢复出厂设置的应用
            startIfConnected(RestoreActivity::class.java)
        }
        // Set both ways from the flag and after the ring and DEVICE_YC blocks, so
        // sport_push_support set to true shows layoutX even on those devices.
        mBind.layoutX.setVisibility(if (SharedPrefsUtils.getBoolean("sport_push_support", false)) VISIBLE else GONE)
        mBind.layoutX.setOnClickListener {
            startIfConnected(com.dradanor.orunningplus.function.sportPush.SportPushActivity::class.java)
        }
        mBind.layoutE.setOnClickListener {
            startIfConnected(com.dradanor.orunningplus.function.agps.AGPSActivity::class.java)
        }
        mBind.layoutD.setOnClickListener {
            val intent = Intent(this, com.dradanor.orunningplus.function.contact.ContactActivity::class.java)
            startActivity(intent)
        }
        // With SOS contacts supported, the contacts label is swapped for the SOS-sync wording.
        if (SharedPrefsUtils.getBoolean("sos_contact", false)) {
            mBind.textF.text = OSportApplication.getContext().resources.getString(StringRes.sync_sos_contact)
        }
        mBind.layoutT.setOnClickListener {
            startIfConnected(com.dradanor.orunningplus.function.pointer.PointerActivity::class.java)
        }
        // A loading indicator stays up until one of the two callbacks below hides it.
        mBind.layoutL.setOnClickListener {
            // 名片
            showLoading2(getString(StringRes.ScanQrCode_Loading))
            LebleWatchOptsProxy.uitlsOpts().scanQrCode(object : OnCreateQrListener {
                override fun onSuccess(bitmap: Bitmap) {
                    hidLoading()
                    val qrImage: ImageView =
                        QRCodeDialog.getQrCode(this@WatchSettingsActivity).findViewById<ImageView>(ViewIds.img_qr_icon)

                    //重点设置qrImage的宽高，根据自己实际情况设置。
                    val layoutParams = qrImage.layoutParams
                    // The QR image is forced to 625 by 625 raw pixels, whatever the screen
                    // density.
                    layoutParams.width = 625
                    layoutParams.height = 625
                    qrImage.layoutParams = layoutParams
                    qrImage.setImageBitmap(bitmap)
                }

                // On failure the loading indicator is hidden and no message is shown to the user.
                override fun onFailed() {
                    hidLoading()
                }
            })
        }
        if (SharedPrefsUtils.getBoolean("business_card", false)) mBind.layoutL.visibility =
            VISIBLE
        // The pointer row is shown when ViewHelper.isCurrentUserId("DEVICE_POINTER") is true or
        // the POINTER_SUPPORT_NOT flag is set, and hidden otherwise.
        if ((ViewHelper.isCurrentUserId("DEVICE_POINTER") || SharedPrefsUtils.getBoolean(
                "POINTER_SUPPORT_NOT",
                false
            ))
        ) mBind.layoutT.visibility = VISIBLE else mBind.layoutT.visibility = GONE
        // The switch shows 12-hour mode, so its state is inverted when sent to the watch. For
        // example, turning the switch on calls is24Format(false). The preference itself is not
        // written here.
        mBind.switchButton.setChecked(SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false))
        mBind.switchButton.setOnCheckedChangeListener { _, isChecked ->
            LebleWatchOptsProxy.realBleApi().is24Format(!isChecked)
        }
        mBind.layoutJ.setOnClickListener {
            startIfConnected(
                BluetoothCallActivity::class.java
            )
        }

        mBind.layoutY.setOnClickListener {
            startIfConnected(
                com.dradanor.orunningplus.function.notification.NotifiManagerActivity::class.java
            )
        }
        mBind.layoutK.setOnClickListener {
            // 屏幕时长显示功能 保存值的时候
            val intent = Intent(this@WatchSettingsActivity, com.dradanor.orunningplus.function.display.DisplaySetActivity::class.java)
            startActivity(intent)
        }
        // These three flags can show layoutJ, layoutK and layoutY, but the block further down
        // hides them again.
        if (SharedPrefsUtils.getBoolean("device_set_bluetooth_call", false)) {
            mBind.layoutJ.visibility = VISIBLE
        }
        if (SharedPrefsUtils.getBoolean("device_set_screen_duration_display", false)) {
            mBind.layoutK.visibility = VISIBLE
        }
        if (SharedPrefsUtils.getBoolean("device_set_vibration_mode_control", false)) {
            mBind.layoutY.visibility = VISIBLE
        }

        mBind.layoutU.setOnClickListener {
            // 短信快速回复显示功能 保存值的时候
            startIfConnected(
                com.dradanor.orunningplus.function.quickReply.QuickReplyActivity::class.java
            )
        }
        if (SharedPrefsUtils.getBoolean("sms_quick_reply", false)) {
            mBind.layoutU.visibility = VISIBLE
        }
        mBind.layoutF.setOnClickListener {
            // 内部升级
            startIfConnected(
                DebugInternalActivity::class.java
            )
        }
        if (deviceType == "DEVICE_MELRITEC") {
            mBind.layoutF.visibility = VISIBLE
        }
        // The connection state is read once when the view is built and is not rechecked in
        // onResume.
        if (BleDeviceManager.instance.isConnected()) {
            mBind.layoutN.visibility = VISIBLE
        } else {
            mBind.layoutN.visibility = GONE
        }
        mBind.layoutN.setOnClickListener {
            // 修改价格
            startActivity(
                Intent(this@WatchSettingsActivity, ModifyPriceActivity::class.java)
            )
        }
        // The e-book entry stays only under the same package name that gets the card styling
        // above.
        if (pkgName != "example.vendor.watchapp") {
            mBind.textD.visibility = GONE
        }
        mBind.textD.setOnClickListener {
            val intent = Intent(this@WatchSettingsActivity, EBookListActivity::class.java)
            startActivity(intent)
        }
        // Runs after every flag and device check above, so layoutJ, layoutK, layoutY, layoutO and
        // layoutZ end up hidden whatever those checks set.
        mBind.layoutJ.setVisibility(GONE)
        mBind.layoutK.setVisibility(GONE)
        mBind.layoutY.setVisibility(GONE)
        mBind.layoutO.visibility = GONE
        mBind.layoutZ.visibility = GONE

        // Like most rows, the swimming-pool mode screen opens only while a watch is connected.
        mBind.layoutW.setOnClickListener {
            startIfConnected(
                EnhancedSwimmingPoolModeActivity::class.java
            )
        }
        // The rows whose actions WatchSettingsClickListener holds, by its kinds (22: Bluetooth call).
        for ((id, kind) in arrayOf(R.id.rl_ic_settings_vibration to 0, R.id.ll_ic_watch_orientation to 4, R.id.tv_disconn to 6,
            R.id.rl_ic_settings_setting to 7, R.id.rl_ic_settings_camera to 8, R.id.rl_ic_contact_ice to 9,
            R.id.rl_ic_newTypeSetting_reminder to 10, R.id.rl_ic_settings_wake_up to 11, R.id.rl_ic_settings_disturb to 13,
            R.id.rl_ic_settings_reset to 14, R.id.rl_ic_settings_off to 15, R.id.rl_ic_settings_bt_call to 22)
        ) findViewById<View>(id).setOnClickListener(WatchSettingsClickListener(kind, this))

    }

    /**
     * Left empty because every row is wired to its own listener in initView.
     */
    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log("\u8f93\u51faonResume")
        // Rechecked on every resume, so a change to firm_check_new_version made on another screen
        // shows up when the user returns here.
        if (SharedPrefsUtils.getBoolean("firm_check_new_version", false)) {
            mBind.imageView.visibility = VISIBLE
        } else {
            mBind.imageView.visibility = GONE
        }
    }

    companion object {
        /**
         * Used as the close action of the offline-map tip; it only writes a log line.
         */
        fun onNextTipClick2() {
            AppLogger.log("EVENT_CHANGE_UNIT_FORMAT22")
        }

        /**
         * Posts a DEVICE_EVENT carrying "FIND_DEVICE" on the message bus, and whatever subscribes
         * to it performs the search.
         */
        private fun onFindDeviceClick() {
            MessageBus.getDefault().post(
                EventMessage(
                    PermissionConstants.DEVICE_EVENT,
                    "FIND_DEVICE"
                )
            )
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Checks the connection at click time, not when the view was built. When disconnected, a toast
     * with the not-connected message is shown and nothing is opened.
     */
    fun startIfConnected(cls: Class<*>) {
        if (BleDeviceManager.instance.isConnected()) {
            startActivity(Intent(this, cls))
        } else {
            showToast(OSportApplication.getContext().resources.getString(StringRes.device_state_not_conn))
        }
    }
}
