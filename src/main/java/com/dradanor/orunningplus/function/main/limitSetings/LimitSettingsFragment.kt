/*
 * Builds the settings screen: each row gets a click handler, rows are shown or hidden by stored
 * flags, the package name and configured URLs, and views are tinted with theme colours when a
 * navigation image colour is set. The device card, battery level and last-sync text are rebuilt
 * from HealthDataManager's device info in viewResume and again when matching event messages reach
 * onEvent. refreshPermissions builds a permission list that depends on the link state and the OS
 * version, checks and records each entry, and combines the result with Bluetooth,
 * battery-optimisation and notification-listener state to decide whether the warning icon blinks.
 * The fragment registers for events in initView and onStart and unregisters in onDestroyView and
 * onDetach.
 */
package com.dradanor.orunningplus.function.main.limitSetings

import com.dradanor.orunningplus.view.setViewInRowList
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.health.presenter.HealthDetailPresenter
import app.database.RealmDatabase
import dialinfo.DialInfoHelper
import flavor.FlavorConfig
import app.settingsmenu.SettingsClickListener
import app.settingsmenu.WithdrawClickListener

import constants.AppConstants
import constants.PermissionConstants

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentLimitSettingsBinding
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.DeviceUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import app.map.track.AppSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import event.EventMessage
import settingsui.SettingsView
import com.dradanor.orunningplus.utils.DateFormatUtils

import java.util.Date
import java.util.TimeZone

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SettingsView so the presenter and every SettingsClickListener, which all receive this
 * fragment, can call back into it, for example through showWithdrawDialog.
 */
class LimitSettingsFragment : BaseFragment<FragmentLimitSettingsBinding>(), SettingsView {

    /**
     * Created in initView. onDetach checks isInitialized before clearing its view, so detaching
     * before initView has run does not throw.
     */
    lateinit var mPresenter: HealthDetailPresenter
    /**
     * Both theme flags are read once, when the fragment is constructed. hasCustomUi decides
     * whether the battery text is recoloured, and isSupportedTheme false replaces the header
     * gradient with a flat colour.
     */
    val hasCustomUi: Boolean = AppSettings.getThemeConfig().isCustomBrand()
    val isSupportedTheme: Boolean = AppSettings.getThemeConfig().isSupportGradient()
    /**
     * Compared against fixed package ids throughout the class to switch rows, colours and device
     * card behaviour for particular builds.
     */
    val appPackageName: String = CommonUtils.getPackageName(OSportApplication.getAppContext())

    init {
        // Reads the stored device info once while the fragment is created
        HealthDataManager.getInstance().getDeviceInfo().mac
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_limit_settings
    }

    override fun initInjector() {

    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        registerEventBus(this)
        val title = OSportApplication.getAppContext().resources.getString(R.string.main_settings)
        initToolbar(title)
        // userManualUrl is a property initializer, so it is already set when initView runs. Any
        // value shorter than five characters, including an empty one, hides the manual row.
        if (userManualUrl.length < 5 || userManualUrl.length == 0) {
            mBind.userManualItem.visibility = View.GONE

        }
        // Each row gets its own SettingsClickListener, which holds this fragment and a distinct
        // number. What a row does on click is decided inside that listener.
        mBind.addDeviceCard.setOnClickListener(SettingsClickListener(this,9))
        mPresenter = HealthDetailPresenter(6)
        mPresenter.view = this
        mBind.helpItem.setOnClickListener(SettingsClickListener(this,12))
        mBind.extraFeatureItem.setVisibility(if (AppSettings.isExtraFeatureEnabled()) View.VISIBLE else View.GONE)
        mBind.extraFeatureItem.setOnClickListener(SettingsClickListener(this, 0))
        mBind.notificationItem.setOnClickListener(SettingsClickListener(this, 1))
        mBind.deviceCard.setOnClickListener(SettingsClickListener(this, 2))
        mBind.alarmItem.setOnClickListener(SettingsClickListener(this, 3))
        mBind.unitItem.setOnClickListener(SettingsClickListener(this, 4))
        // Ring devices have no watch face and cannot be found, so both rows are hidden. Their
        // listeners are still attached below, but a hidden row cannot be tapped.
        if (SharedPrefsUtils.getBoolean("device_ring", false)) {
            mBind.watchFaceItem.visibility = View.GONE
            mBind.findDeviceItem.visibility = View.GONE
        }
        mBind.watchFaceItem.setOnClickListener(SettingsClickListener(this, 5))
        mBind.findDeviceItem.setOnClickListener(SettingsClickListener(this, 6))
        mBind.aboutItem.setOnClickListener(SettingsClickListener(this, 7))
        mBind.feedbackItem.setOnClickListener(SettingsClickListener(this, 8))
        mBind.userManualItem.setOnClickListener(SettingsClickListener(this, 13))
        // Only these two package ids make the brand row visible. Otherwise it keeps the visibility
        // set in the layout.
        if (appPackageName == "com.dradanor.crivitwatch" || appPackageName == "com.timeproducts.limitsmart") {
            mBind.brandItem.visibility = View.VISIBLE
        }
        mBind.brandItem.setOnClickListener(SettingsClickListener(this, 14))
        mBind.languageItem.setOnClickListener(SettingsClickListener(this, 15))
        mBind.versionItem.setOnClickListener(SettingsClickListener(this, 16))
        val policyServiceUrl = AppSettings.getPolicyUrl()

        // An empty policy URL hides the row. The package name is only looked up when a URL exists,
        // so keyValue is null exactly when there is no policy. Two further package ids also hide
        // the row even when a URL is configured.
        val noPolicyVersion = (policyServiceUrl == "")
        val keyValue = if (!noPolicyVersion) CommonUtils.getPackageName(OSportApplication.getAppContext()) else null
        if (noPolicyVersion || keyValue == "com.dradanor.fitness4kids" || keyValue == "com.abyxfit.abyxfitkiddo") {
            mBind.privacyPolicyItem.visibility = View.GONE
        } else {
            mBind.privacyPolicyItem.visibility = View.VISIBLE
        }

        // The lambda captures the URL read at initView time. A policy URL that changes later is
        // not seen until the view is built again.
        mBind.privacyPolicyItem.setOnClickListener {
            startActivity(
                CommonUtils.createServiceIntent(
                    mActivity,
                    policyServiceUrl
                )
            )
        }


        // Runs before theming so the warning icon shows the right state as soon as the view
        // appears. viewResume repeats the check.
        refreshPermissions()
        // The single branch applies the whole theme only when a navigation image colour is
        // configured. Otherwise every view keeps its layout colours.
        when {

            getnavImageColor1() != "" -> {
                mBind.titleBar.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
                mBind.headerLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getnavTextColor1()))
                mBind.tvDeviceName.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvLastSynced.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

                // Battery text is recoloured only for non-custom brands or the two listed
                // packages, and never under the white theme, where the layout colour is kept.
                if (!hasCustomUi || appPackageName == "com.dradanor.silvercrestwatch" || appPackageName == "com.dradanor.gojiactive") {


                    if (getThemeColor()?.themeName != "white") {
                        mBind.tvBattery.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                    }
                }
                if (appPackageName == "com.intercity.lipsysmart" || appPackageName == "com.intercity.missguidedsmart"
                    || appPackageName == "com.intercity.benchsmart" || appPackageName == "com.intercity.benshermansmart"
                ) {
                }

                mBind.tvHelpTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvExtraFeatureTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvNotificationTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvAlarmTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvUnitTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvWatchFaceTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvFindDeviceTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvAboutTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvFeedbackTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvUserManualTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvBrandTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvLanguageTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvVersionTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.tvPrivacyPolicyTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))


                // Exactly two configured colours give a left-to-right gradient, and the same
                // drawable is shared by the device and header backgrounds. Any other list size
                // paints both with the first colour. For example, a one-entry list gives a flat
                // fill, and so does a three-entry list.
                if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))

                        )
                    )

                    mBind.deviceBackground.background = gradientDrawable
                    mBind.headerBackground.background = gradientDrawable
                } else {
                    mBind.deviceBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                    mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))


                }
                // Without gradient support, the flat first colour overwrites whatever was just
                // set, for the add-device card too. The one excluded package keeps its gradient.
                if (!isSupportedTheme && appPackageName != "com.dradanor.avonsmart") {
                    mBind.addDeviceCard.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                    mBind.deviceBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                    mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }
                // That package's add-device card uses the light white colour instead of the theme
                // list.
                if (appPackageName == "com.dradanor.avonsmart") {
                    mBind.addDeviceCard.setBackgroundColor(CommonUtils.parseColorOrDefault(getLightWhiteBackColor1()))

                }
            }
        }

        // Google Fit row rules: if Google Fit is not supported the row is hidden. If it is
        // supported but Health Connect is not, the row is shown. If both are supported, the row is
        // shown only when GMS is present and "used_health_connect_flag" has never been set.
        val isSupportedKey = AppSettings.supportsHealthConnect()
        val isGMS = AppSettings.supportsGoogleFit()
        GoogleFitHelper.getInstance()
        val hasGms = GoogleFitHelper.hasGms()
        if (isGMS) {
            if (isSupportedKey) {
                if (hasGms && !SharedPrefsUtils.getBoolean("used_health_connect_flag", false)) {
                    mBind.googleFitItem.visibility = View.VISIBLE
                } else {
                    mBind.googleFitItem.visibility = View.GONE
                }
            } else {
                mBind.googleFitItem.visibility = View.VISIBLE
            }
        } else {
            mBind.googleFitItem.visibility = View.GONE
        }
        // The Health Connect row depends only on the Health Connect setting, independent of GMS.
        if (isSupportedKey) {
            mBind.healthConnectItem.visibility = View.VISIBLE
        } else {
            mBind.healthConnectItem.visibility = View.GONE
        }

        // The clock view gets the system default zone id once, when the view is built.
        val timeZoneDefult = TimeZone.getDefault()
        mBind.tcTimeZone.setTimeZone(timeZoneDefult.id)

        // A view keeps only its last click listener, so this listener with number 10 replaces the
        // number 7 set on aboutItem earlier in this method.
        mBind.aboutItem.setOnClickListener(SettingsClickListener(this, 10))
        // This reads the visibility set from AppSettings above, so it must stay after that
        // assignment. 0 is in the list only while the extra-feature row is shown.
        if (mBind.extraFeatureItem.visibility == View.VISIBLE) {
            mBind.rowGroup.setViewInRowList(listOf(0, 7, 12))
        } else {
            mBind.rowGroup.setViewInRowList(listOf(7, 12))
        }

    }

    override fun lazyLoadData() {

    }

    override fun initToolbar(title: String) {
        mBind.tvTitle.text = title
    }

    /**
     * Looks the view up in the whole activity, not in this fragment's binding. If no such id
     * exists, the safe calls skip it. A click only writes a debug log.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tvKnown = activity?.findViewById<TextView>(R.id.iv_known)
        tvKnown?.setOnClickListener { LogTags.logDebug("EVENT_CHANGE_UNIT_FORMAT22") }
    }


    /**
     * Registration happens in both initView and onStart, so both teardown callbacks unregister as
     * well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        // Guards the lateinit property, which is unset if the fragment detaches before initView.
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }


    /**
     * Declared to run on the main thread and as sticky. Event types are matched by exact string.
     * Unknown types fall through and do nothing, and "sport_push_first_dialog" is accepted but has
     * no action.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        val messageType = event.type
        when {
            // Device connection changes rebuild the whole device card, which also refreshes the
            // battery and the sync time.
            messageType.equals("BLUETOOTH_MESSAGE") -> {
                refreshDeviceState()
            }
            messageType.equals("UPDATE_TYPE_BATTERY") -> {
                refreshBattery()
            }
            messageType.equals("BLUETOOTH_NOT_CONNECT") -> {
                val error = getString(R.string.device_state_not_conn)
                showToast(error)
            }
            // Any authorisation result or Bluetooth on/off change re-evaluates the permission
            // warning.
            messageType.equals("GOOGLEFIT_AUTHORIZE_FAILED") ||
                    messageType.equals("authorize_complete") ||
                    messageType.equals("bluetooth_enabled_change") -> {
                refreshPermissions()
            }
            // A new firmware notice or a unit-format change only redraws the last-sync text, using
            // the current time_format.
            messageType.equals("FIRMWARE_NEW_VERSION_AVAILABLE") ||
                    messageType.equals("event_change_unit_format") -> {
                updateLastSyncTime()

                LogTags.logDebug("EVENT_CHANGE_UNIT_FORMAT")
            }
            messageType.equals("sport_push_first_dialog") -> {
            }
        }
    }

    /**
     * Paired with onStart, so the delayed task view runs only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        mBind.delayedTaskView.stop()
    }

    /**
     * Registers again here so events resume after a stop and restart.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
        mBind.delayedTaskView.executeDelayedTask()
    }


    @SuppressLint("NewApi")
    fun refreshPermissions() {
        val lacks: MutableList<String> = arrayListOf(*PermissionConstants.PERMISSIONS_REQUIRE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lacks.add(Manifest.permission.FOREGROUND_SERVICE)
        }
        lacks.add(Manifest.permission.ANSWER_PHONE_CALLS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            lacks.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        //三星特殊处理，同时请求读写存储，不给读，只给写，只要一个时，会导致三星机型有问题。
        if (Build.BRAND == "samsung") {
            if (lacks.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (lacks.size == 1) {
                    lacks.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        // Without a live link, the permissions needed only for a connected device are dropped.
        if (!BleDeviceManager.getInstance().isConnected()) {
            lacks.clear()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            lacks.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        lacks.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            lacks.add(Manifest.permission.BLUETOOTH)
        } else {
            lacks.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        if (!BleDeviceManager.getInstance().isConnected() && HealthDataManager.getInstance().getDeviceInfo().deviceName == "") {
            lacks.clear()
        }

        // When linked, the whole AppSettings.permissionGranted2 list is added. When not linked,
        // only the permission for the first AppSettings flag found false is added, so at most one
        // entry.
        if (BleDeviceManager.getInstance().isConnected()) {
            lacks.addAll(AppSettings.permissionGranted2)
        } else {
            val deviceGrant: MutableList<String> = ArrayList()
            if (!AppSettings.returnFreezeButton) {
                deviceGrant.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else if (!AppSettings.airPlaneMode) {
                deviceGrant.add(Manifest.permission.BLUETOOTH)
            } else if (!AppSettings.hapticFeedback) {
                deviceGrant.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            lacks.addAll(deviceGrant)
        }
        var permissionGranted = true
        // Each entry is checked, and every denied one is recorded separately. One denial is enough
        // to make permissionGranted false, but the loop still records the rest.
        for (i in lacks.indices) {
            val lack = lacks[i]
            if (ContextCompat.checkSelfPermission(mActivity, lack) == PackageManager.PERMISSION_DENIED) {
                saveUngrantedPermission(lack)
                permissionGranted = false
            } else {
                saveGrantPermission(lack)
            }
        }
        var notificationGrant: Boolean
        // Battery-optimisation exemption is asked of PowerManager for this app's own package.
        var isIgnoringBatteryOptimization = (mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(mActivity.packageName)

        val enabledListeners = Settings.Secure.getString(mActivity.contentResolver,
                "enabled_notification_listeners")
        // The secure setting holds the enabled notification listeners as one string. The check is
        // a plain substring search for AppConstants.PACKAGE_NAME, and a null setting counts as not
        // granted.
        notificationGrant = (enabledListeners != null) && enabledListeners.contains(AppConstants.PACKAGE_NAME)

        val stopCall = !BleDeviceManager.getInstance().isConnected()
        // Without a live link, battery and notification state are treated as satisfied. The
        // warning then depends only on Bluetooth and the permission list.
        if (stopCall) {
            isIgnoringBatteryOptimization = true
            notificationGrant = true
        }
        if (notificationGrant) {
            AppSettings.hasHealthConnectData = true
        }
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled
        // and therefore blinks the warning.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled

        // All four conditions must hold. For example, granted permissions with Bluetooth switched
        // off still start the blinking warning.
        val allPermissionsGranted =
                bluetoothEnabled && permissionGranted && isIgnoringBatteryOptimization && notificationGrant

        if (allPermissionsGranted) {
            updateIconAnimation(false)

        } else {
            updateIconAnimation(true)

        }

    }


    /**
     * refreshDeviceState already calls refreshBattery, which calls updateLastSyncTime, so the
     * battery and sync text are drawn twice here before the permission check.
     */
    override fun viewResume() {
        refreshDeviceState()
        refreshBattery()
        refreshPermissions()
    }

    /**
     * time_format values: 0 is year-month-day, 1 is year-day-month, 2 is month-day-year, and 3
     * (the default) or any other value is day-month-year, each followed by hours and minutes.
     */
    fun updateLastSyncTime() {
        val syncTime = HealthDataManager.getInstance().getDeviceInfo().syncDate
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            dateFormat = "yyyy-MM-dd HH:mm"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            dateFormat = "yyyy-dd-MM HH:mm"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            dateFormat = "MM-dd-yyyy HH:mm"
        } else {
            dateFormat = "dd-MM-yyyy HH:mm"
        }
        // syncDate is treated as seconds and scaled to milliseconds. For example, 1000 becomes
        // Date(1000000).
        val date = Date(syncTime * 1000)
        val strs = DateFormatUtils.format(dateFormat, date)
        mBind.tvLastSynced.text = resources.getString(R.string.last_synced) + " " + strs
    }

    /**
     * Every branch of updateLastSyncTime assigns this before it is used, so the initial pattern is
     * never used for formatting.
     */
    var dateFormat = "YYYY-MM-DD"

    /**
     * isBind (a stored pairing) decides between the device card and the add-device card. Whether
     * the link is live, from BleDeviceManager, only picks the connection icon shown next to the
     * name.
     */
    fun refreshDeviceState() {
        val deviceInfo = HealthDataManager.getInstance().getDeviceInfo()
        val isConnected = deviceInfo.isBind
        if (isConnected) {
            mBind.addDeviceCard.visibility = View.GONE
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.deviceCard.visibility = View.VISIBLE
                mBind.addDeviceCard.visibility = View.GONE
            } else {
                // For these two packages without "customization_ic", only the status layout is
                // hidden, and the device card keeps its current visibility.
                if (appPackageName == "com.dradanor.silvercrestwatch" || appPackageName == "com.dradanor.gojiactive") {
                    mBind.deviceStatusLayout.visibility = View.GONE
                } else {
                    mBind.deviceCard.visibility = View.VISIBLE
                    mBind.addDeviceCard.visibility = View.GONE
                }
            }
            refreshBattery()
            mBind.tvDeviceName.setText(deviceInfo.deviceName)
            // Uses the first stored dial record. If none exists, a default one is created so the
            // screen type and dimensions below are never read from null.
            var dialType = RealmDatabase.db.query(ZdDialInfoModel::class, "TRUEPREDICATE").first().find()
            if (dialType == null) {
                dialType = DialInfoHelper.createDefault(RealmDatabase.db)
            }
            val screenType = dialType.screenType
           // Either of the two dial sizes counts as rectangular even if screenType says otherwise.
           // Example: a 194 by 368 dial with screenType 1 still gets the rectangular image. Any
           // other size uses the rectangular image only when screenType is 0.
           var cardType = if ((dialType.dialWidth == 172 && dialType.dialHeight == 320)
                    || (dialType.dialWidth == 194 && dialType.dialHeight == 368)) {
                //矩形屏
                R.drawable.my_smart_devices
            } else if (screenType == 0) {
                //矩形屏
                R.drawable.my_smart_devices
            } else {   //圆形屏
                if (SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
                    R.drawable.my_smart_devices_round
                } else {
                    R.drawable.my_smart_devices_round
                }
            }

            var smartIcon: String
            // Ring devices get the ring image at once and have no clock shown. For other devices,
            // ivDevice is only set here when a smart icon URL exists below.
            if (SharedPrefsUtils.getBoolean("device_ring", false)) {
                cardType = R.drawable.my_smart_devices_ring
                mBind.ivDevice.setImageResource(cardType)
                mBind.tcTimeZone.visibility = View.GONE
            } else {
                mBind.tcTimeZone.visibility = View.VISIBLE
            }
            smartIcon = ""

            // getSmartIcon is given the write-transaction scope, so it runs inside a blocking
            // database write. The result is passed out through the captured variable.
            RealmDatabase.db
                    .writeBlocking {
                        smartIcon = DeviceUtils.getSmartIcon(deviceInfo, this)
                }
            LogTags.logDebug("smartIcon=$smartIcon")
            // Loads the remote icon without a disk cache. The rectangle, round or ring image is
            // shown while loading and if loading fails. A remote icon also hides the clock.
            if (smartIcon != "") {
                val context = OSportApplication.getAppContext()
                Glide.with(context).load(smartIcon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(cardType).error(cardType).into(mBind.ivDevice)
                mBind.tcTimeZone.visibility = View.GONE
            }

            // A bound device that is not currently linked gets the disconnected icon beside its
            // name.
            if (BleDeviceManager.getInstance().isConnected()) {

                val drawableConnected =
                    ContextCompat.getDrawable(OSportApplication.getAppContext(), R.drawable.connect)!!
                mBind.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(drawableConnected, null, null, null)
            } else {
                val drawable = ContextCompat.getDrawable(
                        OSportApplication.getAppContext(),
                        R.drawable.today_disconnect
                    )!!
                mBind.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        } else {
            // With no pairing, both sub-branches end the same way: the device card is hidden and
            // the add-device card is shown.
            mBind.deviceCard.visibility = View.GONE
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.deviceCard.visibility = View.GONE
                mBind.addDeviceCard.visibility = View.VISIBLE
            } else {
                mBind.deviceCard.visibility = View.GONE
                mBind.addDeviceCard.visibility = View.VISIBLE
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshBattery() {
        val deviceInfo = HealthDataManager.getInstance().getDeviceInfo()
        val battery = deviceInfo.battery
        mBind.tvBattery.text = "$battery %"
        val colorDrawable: Drawable = when {
            battery < 5 -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_0
                )!!
            }
            battery < 20 -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_20
                )!!
            }
            battery < 40 -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_40
                )!!
            }
            battery < 60 -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_60
                )!!
            }
            battery < 80 -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_80
                )!!
            }
            else -> {
                ContextCompat.getDrawable(
                    OSportApplication.getAppContext(),
                    R.drawable.battery_100
                )!!
            }
        }
        colorDrawable.setTint(
                ContextCompat.getColor(
                        OSportApplication.getAppContext(),
                        com.just.agentweb.R.color.black
                )
        )
        val keyValue = CommonUtils.getPackageName(OSportApplication.getAppContext())
        // Only for this package, and only outside the white and babyblue themes, the icon takes
        // the global text colour.
        if (getThemeColor()?.themeName != "white" && keyValue.equals("com.dradanor.gojiactive")) {

            if (getThemeColor()?.themeName != "babyblue") {

                colorDrawable.setTint(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            }

        }

        mBind.tvBattery.setCompoundDrawablesWithIntrinsicBounds(colorDrawable, null, null, null)

        // Applied after the drawable is attached, so a configured navigation image colour
        // overrides the earlier tints outside the white and babyblue themes.
        if (getnavImageColor1() != "") {
            if (getThemeColor()?.themeName != "white") {
                if (getThemeColor()?.themeName != "babyblue") {
                    colorDrawable.setTint(CommonUtils.parseColorOrDefault(getnavImageColor1()))
                }
            }
        }
        // Every battery refresh also redraws the last-sync line.
        updateLastSyncTime()
    }

    /**
     * Builds a confirm dialog with withdraw title and text. WithdrawClickListener gets the dialog,
     * this fragment and the callback, so the caller's code runs through that listener. The dialog
     * is shown under the "withdrawConsent" tag.
     */
    override fun showWithdrawDialog(dialogCallback: () -> Unit) {
        val title = getString(R.string.settings_withdraw)
        val content = getString(R.string.withdraw_content)
        val dialog = getDialog(title, content)
        val wthTitle = OSportApplication.getAppContext().resources.getString(R.string.picture_confirm)
        val positiveDialog = dialog.setPositive(wthTitle)
        positiveDialog.setOnClickBottomListener(WithdrawClickListener(positiveDialog, this, dialogCallback))
        positiveDialog.show(parentFragmentManager, "withdrawConsent")
    }

    fun updateIconAnimation(needAnimate: Boolean) {
        // Hidden first, so the icon becomes visible only when a warning is needed and
        // "customization_ic" is set. Without that flag it stays hidden even though the animation
        // below is still started.
        mBind.ivPermissionWarning.setVisibility(View.GONE)
        if (needAnimate) {
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.ivPermissionWarning.setVisibility(View.VISIBLE)
                mBind.ivPermissionWarning.setOnClickListener(SettingsClickListener(this, 11))
            }
        } else {

            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.ivPermissionWarning.setVisibility(View.GONE)
            }
        }

        val imageView: View? = mBind.ivPermissionWarning
        if (needAnimate) {
            // Fades from opaque to transparent over 800 ms, linearly and forever, until the else
            // branch cancels it.
            val animation = AlphaAnimation(1.0f, 0.0f).apply {
                setDuration(800)
                setInterpolator(LinearInterpolator())
                setRepeatCount(Animation.INFINITE)
            }
            imageView?.startAnimation(animation)
        } else {
            val animationSet = AnimationSet(true)
            animationSet.cancel()
            animationSet.reset()
            // Cancels whatever animation is attached and restores full opacity, so the icon does
            // not stay partly faded.
            imageView?.animation?.cancel()
            imageView?.alpha = 1.0f
        }
    }

    /**
     * Computed once at construction. The flavour's channel flag chooses which of two lookups reads
     * the "usermanual_url" key.
     */
    var userManualUrl: String = run {
        val initialUrlValue = if (FlavorConfig.getInstance().isHuaweiChannel) {
            com.jieli.component.utils.ComponentUtilsAliases.l("usermanual_url", "getValueAsString(...)")
        } else {
            com.jieli.component.utils.ComponentUtilsAliases.k("usermanual_url")
        }
        if (initialUrlValue.length == 0) "" else initialUrlValue
    }
}
