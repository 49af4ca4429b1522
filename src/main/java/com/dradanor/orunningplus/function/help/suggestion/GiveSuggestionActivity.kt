/*
 * Runs the suggestion screen and builds the diagnostic report that goes with it. initView styles
 * the toolbar and backgrounds from the active theme colors, subscribes to a bitmask from the
 * service registry that can set permission flags, and wires the submit button to a dispatch
 * listener. buildFeedbackJson re-reads permission and system state into those same boolean fields
 * and keeps only the ungranted entries in a map. It then gathers app, device, account and
 * configuration markers and serializes them as indented JSON, falling back to Gson if that fails.
 * The boolean fields are state shared by the callback and the report, and each report build
 * overwrites most of them.
 */
package com.dradanor.orunningplus.function.help.suggestion

import app.ui.listener.DispatchClickListener
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.device.TelephonyUtils
import app.locator.ServiceLocator
import app.map.track.SportMapPresenter
import app.map.track.TrackMapPresenter
import app.reminder.ViewHelper
import res.StringRes
import app.service.ServiceKey
import app.service.ServiceRegistry
import com.google.gson.Gson
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FeedBackModel
import com.dradanor.orunningplus.databinding.ActivityGiveSuggestionBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import org.json.JSONObject
import permission.PermissionConstants
import java.util.Locale

class GiveSuggestionActivity : BaseActivity<ActivityGiveSuggestionBinding>() {
    /** The Firebase installation id, once it has been fetched (set by schema.MultiCallbackAdapter). */
    var installationId: String? = null
    /**
     * Each flag below is true when the matching permission or system state is available; only
     * false flags end up in the report's permission map.
     */
    private var bluetoothEnabled: Boolean = false
    private var bluetoothScanPermitted: Boolean = false

    private var coarseLocationPermitted: Boolean = false
    private var fineLocationPermitted: Boolean = false

    private var foregroundServicePermitted: Boolean = false

    private var answerPhoneCallsPermitted: Boolean = false

    private var cameraPermitted: Boolean = false

    private var readStoragePermitted: Boolean = false
    private var writeStoragePermitted: Boolean = false

    private var readCallLogPermitted: Boolean = false
    private var readPhoneStatePermitted: Boolean = false
    private var receiveSmsPermitted: Boolean = false
    private var networkStatePermitted: Boolean = false
    private var readContactsPermitted: Boolean = false
    private var readSmsPermitted: Boolean = false

    private var notificationPolicyEnabled: Boolean = false
    private var batteryOptimizationIgnored: Boolean = false


    private var postNotificationsPermitted: Boolean = false

    var enabled = true
    /**
     * Device info is read once, when the activity is constructed; accountName falls back to its
     * device name.
     */
    private val deviceInfo = AccountManager.getSettingsManager().getDeviceInfo()

    private var content = ""

    val requiredPermissions = arrayOf(
        PermissionConstants.REQUIRED,
    )

    val imageList = java.util.ArrayList<android.net.Uri>()

    /**
     * Read once at construction; when it is true, layoutContent keeps its layout background
     * instead of taking the theme's cell color.
     */
    private val nightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    /**
     * The device name is uppercased with all whitespace removed, so "My Watch 2" becomes
     * "MYWATCH2"; a null name gives an empty string.
     */
    val userIdentifier: String =
        AccountManager.getSettingsManager().getDeviceInfo().deviceName?.uppercase()
            ?.replace("\\s".toRegex(), "") ?: ""
    /**
     * Filled from the device name on the first report build if it is still empty; a value set
     * beforehand is kept.
     */
    var accountName = ""
    override fun getLayoutId() = LayoutIds.activity_give_suggestion

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {

        val includeToolbar = mBind.includeToolbar
        initToolbar(includeToolbar, getString(StringRes.give_suggestion), true)

        (ServiceLocator.getInstance().getService(ServiceKey::class.java) as ServiceRegistry)
            .svc()
            .onChange { value: Int? ->
                value?.let {
                    // Each tested bit only turns a flag on and never turns it off. For example,
                    // value 0x23 has bits 0x1, 0x2 and 0x20 set, so Bluetooth, coarse location and
                    // read storage become true. buildFeedbackJson rechecks most of these flags, so
                    // a bit matters mainly where the report does not recheck on the running API
                    // level, such as FOREGROUND_SERVICE below API 28.
                    if (it and 1 > 0) {
                        bluetoothEnabled = true
                    }

                    if (it and 2 > 0) {
                        coarseLocationPermitted = true
                    }

                    if (it and 4 > 0) {
                        fineLocationPermitted = true
                    }

                    if (it and 8 > 0) {
                        cameraPermitted = true
                    }

                    if (it and 0x10 > 0) {
                        writeStoragePermitted = true
                    }

                    if (it and 0x20 > 0) {
                        readStoragePermitted = true
                    }

                    if (it and 0x40 > 0) {
                        postNotificationsPermitted = true
                    }

                    if (it and 0x100 > 0) {
                        foregroundServicePermitted = true
                    }
                }
            }
        // Theme styling runs only when the theme supplies a global text color.
        if (getThemeColor()?.globalTextColor != null) {
            val st = ThemeSettings.getConfig().isEnabled()
            // Toolbar colors are applied unless the theme is named "white" and theme settings are
            // enabled; a null or empty color string falls back to the white color resource.
            if (getThemeColor()?.themeName != "white" || !st) {
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.toolbarTitle.setTextColor(if (navTextColor == "" || TextUtils.isEmpty(
                        navTextColor
                    )
                ) {
                    ContextCompat.getColor(this, R.color.white)
                } else Color.parseColor(navTextColor))
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if (navBackColor == "" || TextUtils.isEmpty(
                        navBackColor
                    )
                ) {
                    ContextCompat.getColor(this, R.color.white)
                } else Color.parseColor(navBackColor))
            }
            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTips.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Exactly two background colors give a left-to-right gradient; any other count uses
            // only the first entry, as a solid color.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.viewBackground.background = gradientDrawable
            } else {
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
            if (!nightMode) mBind.layoutContent.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
        }
        // The submit: the send dialog, whose OK builds the report (buildFeedbackJson) and hands the mail on.
        mBind.btnSubmit.setOnClickListener(DispatchClickListener(this, 0))
    }

    override fun onClick(v: View) {

    }

    /**
     * Re-checks every tracked permission, overrides the entries that do not apply on the running
     * API level, and returns the report as JSON indented by 4 spaces. The permission section lists
     * only what is missing, so a fully granted device yields an empty Permission object. Each call
     * reflects the state at that moment and replaces flags set earlier by the service callback.
     */
    fun buildFeedbackJson(): String {

        // These runtime checks replace any value set earlier; each one compares against
        // PERMISSION_GRANTED.
        bluetoothEnabled = isBTEnabled()
        // BLUETOOTH_SCAN exists from API 31; below that, the flag is forced true further down so
        // it never counts as missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothScanPermitted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        }
        coarseLocationPermitted = ContextCompat.checkSelfPermission(
            this@GiveSuggestionActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        fineLocationPermitted = ContextCompat.checkSelfPermission(
            this@GiveSuggestionActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // FOREGROUND_SERVICE is checked only from API 28; below that, the flag keeps its earlier
        // value, which is false unless the callback set bit 0x100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            foregroundServicePermitted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.FOREGROUND_SERVICE
            ) == PackageManager.PERMISSION_GRANTED
        }
        answerPhoneCallsPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ANSWER_PHONE_CALLS
        ) == PackageManager.PERMISSION_GRANTED
        cameraPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // On API 33 and above, both storage flags are forced true after these checks, so storage
        // never appears in the report there.
        readStoragePermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        writeStoragePermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        readCallLogPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
        readPhoneStatePermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
        receiveSmsPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECEIVE_SMS
        ) == PackageManager.PERMISSION_GRANTED
        networkStatePermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
        readContactsPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        readSmsPermitted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED

        // POST_NOTIFICATIONS is a runtime permission from API 33; on older versions the flag is
        // forced true below, which keeps it out of the report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            postNotificationsPermitted = ContextCompat.checkSelfPermission(
                this@GiveSuggestionActivity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
        
        // 检查通知权限是否禁用
        notificationPolicyEnabled = isNotificationEnabled()
        
        // 检查是否被忽略电池优化
        batteryOptimizationIgnored = isIgnoringBatteryOptimizations()


        // Android版本不兼容处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 13版本权限回归更细粒度的权限
            readStoragePermitted = true
            writeStoragePermitted = true
        } else {
            // 13以前版本不需要
            postNotificationsPermitted = true
        }

        // Android 12 添加了蓝牙扫描权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // 12以前版本不需要
            bluetoothScanPermitted = true
        }


        // Android终端支持情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 新增权限，默认true，目前支持情况为True的忽略此权限
            foregroundServicePermitted.compareTo(true)
        }


        // deviceName.toString() turns a null name into the text "null", which is then stored as
        // the account name.
        if (accountName == "") {
            accountName = deviceInfo.deviceName.toString().trim()
        }
        // Keys are permission names. Values come from putBooleanEntry and exist only for denied
        // entries: with the camera denied, the map holds CAMERA mapped to "false  Access the
        // device's camera for taking photos or recording videos.".
        val permissionHashMap: HashMap<String, String> = HashMap<String, String>().apply {
            putBooleanEntry(
                bluetoothEnabled,
                "  permission to access Bluetooth hardware on the device.",
                "BLUETOOTH"
            )
            putBooleanEntry(
                bluetoothScanPermitted,
                "  Permission to scan Bluetooth devices.",
                "BLUETOOTH_SCAN"
            )
            putBooleanEntry(
                coarseLocationPermitted,
                " Access approximate location information, such as obtaining the approximate location of the device using mobile networks or Wi-Fi.",
                "ACCESS_COARSE_LOCATION"
            )
            putBooleanEntry(
                fineLocationPermitted,
                "  Access precise location information, such as obtaining the accurate location of the device using GPS.",
                "ACCESS_FINE_LOCATION"
            )
            putBooleanEntry(
                foregroundServicePermitted,
                "  Allows the app to run services in the foreground, ensuring that the services won't be killed by the system.",
                "FOREGROUND_SERVICE"
            )
            putBooleanEntry(
                answerPhoneCallsPermitted,
                "  Allows the application to automatically answer phone calls.",
                "ANSWER_PHONE_CALLS"
            )
            putBooleanEntry(
                cameraPermitted,
                "  Access the device's camera for taking photos or recording videos.",
                "CAMERA"
            )
            putBooleanEntry(
                readStoragePermitted,
                "  Read files from external storage (such as SD card).",
                "READ_EXTERNAL_STORAGE"
            )
            putBooleanEntry(
                writeStoragePermitted,
                "  Write files to external storage (such as SD card).",
                "WRITE_EXTERNAL_STORAGE"
            )
            putBooleanEntry(
                readCallLogPermitted,
                "  Read call logs.",
                "READ_CALL_LOG"
            )
            putBooleanEntry(
                readPhoneStatePermitted,
                "  Read phone state information, such as the unique ID of the device, network status, and phone number.",
                "READ_PHONE_STATE"
            )
            putBooleanEntry(
                receiveSmsPermitted,
                "  Receive SMS messages.",
                "RECEIVE_SMS"
            )
            putBooleanEntry(
                networkStatePermitted,
                " Access network state information, such as checking network connectivity status and type.",
                "ACCESS_NETWORK_STATE"
            )
            putBooleanEntry(readContactsPermitted, "  Read contact information.", "READ_CONTACTS")
            putBooleanEntry(readSmsPermitted, "  Read SMS messages.", "READ_SMS")
            // The notification-policy and battery entries come from system state checks rather
            // than checkSelfPermission, but they are recorded the same way.
            putBooleanEntry(
                notificationPolicyEnabled,
                "  Access and manage notification policies to control notification behavior on devices",
                "ACCESS_NOTIFICATION_POLICY"
            )
            putBooleanEntry(
                batteryOptimizationIgnored,
                "  Ignore battery optimization to ensure that your application can run continuously in the background",
                "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
            )
            putBooleanEntry(
                postNotificationsPermitted,
                "  Notification runtime permission",
                "POST_NOTIFICATIONS"
            )


        }
        AppLogger.d("输出permissionHashMap==￥$permissionHashMap")

        // Identity fields are the Android ID, the stored Bluetooth address, and the app as
        // "label,versionName,Build:versionCode", for example "App,2.1.0,Build:210".
        val UUID = OSportApplication.commonServerParameter.androidId()
        val BD_ADDR = AccountManager.getBdAddress()
        val APP = FileUtils.getAppLabel(this) + "," + FileUtils.getVersionName(this) + ",Build:" + FileUtils.getVersionCode(this)
        val PhoneModel =
            app.format.CommonUtils.concat(Build.BRAND, Build.MODEL)
        val PhoneOSVersion = app.format.CommonUtils.concatTwo("Android", Build.VERSION.RELEASE)


        val Language = ViewHelper.toStringSafe(Locale.getDefault().language)
        val adapterID = ViewHelper.toStringSafe(AccountManager.getUserManager().getAdapterId())

        // The secret comes from remote config when that is enabled, otherwise from
        // SportMapPresenter's localized string; only its last four characters enter the report.
        val stravaSecret =
            if (TelephonyUtils.getSharedInstance().remoteConfigEnabled) {
                TrackMapPresenter.getLazyRemoteConfigHolder()
                    .getValueAsString("strava_client_secret")
            } else {
                SportMapPresenter.getLocalizedString("strava_client_secret")
            }
        // An empty secret, or the value "X", becomes a single space. So "abcdefgh" gives SV
        // "efgh:OK", while a space gives " :OK" because substring starts at max(0, 1 - 4) = 0. A
        // secret of three characters is taken whole.
        val stravaStr = if (stravaSecret.isNotEmpty() && stravaSecret != "X") stravaSecret else " "
        val SV = ViewHelper.toStringSafe(stravaStr.substring(maxOf(0, stravaStr.length - 4), stravaStr.length) + ":OK")
        // Each config value falls back to "000000" when empty, so FB is always two codes joined by
        // a colon; for example, an empty doc value with cloud value "12" gives "000000:12".
        val docValue = FileUtils.getConfigValue("fbrc_doc")
        val docCode = if (docValue.isEmpty()) "000000" else docValue
        val cloudValue = FileUtils.getConfigValue("fbrc_cloud")
        val cloudCode = if (cloudValue.isEmpty()) "000000" else cloudValue
        val FB = ViewHelper.toStringSafe("$docCode:$cloudCode")

        // Joins two stored preferences, each defaulting to "0000"; when both are missing the
        // result is "0000:0000:OK".
        val OW =
            ViewHelper.toStringSafe(
                SharedPrefsUtils.getString("android_id_last_digits", "0000") +
                        ":" +
                        SharedPrefsUtils.getString("weather_api_key", "0000") +
                        ":OK"
            )
        // Device info is fetched again here rather than reusing the deviceInfo field.
        val protoID = FileUtils.getProtoId(AccountManager.getSettingsManager().getDeviceInfo())


        // Arguments are positional, so their order must match the FeedBackModel constructor; the
        // JSON below reads the model's properties by name.
        val feedbackModel =
            FeedBackModel(
                UUID,
                content,
                BD_ADDR,
                APP,
                PhoneModel,
                PhoneOSVersion,
                Language,
                accountName,
                userIdentifier,
                adapterID,
                permissionHashMap,
                SV,
                FB,
                OW,
                protoID
            )
        val json: String
        // JSONObject.put can throw JSONException; any exception in this block returns Gson's
        // serialization of the whole model instead of the hand-built object.
        try {
            val feedbackObject = JSONObject()
            // Top-level keys are fixed strings; renaming one changes the report format.
            feedbackObject.put("UUID", feedbackModel.UUID)
            feedbackObject.put("FIID", feedbackModel.FIID)
            feedbackObject.put("BD_ADDR", feedbackModel.BD_ADDR)
            feedbackObject.put("APP", feedbackModel.APP)
            feedbackObject.put("PhoneModel", feedbackModel.phoneModel)
            feedbackObject.put("PhoneOSVersion", feedbackModel.phoneOSVersion)
            feedbackObject.put("Language", feedbackModel.language)
            feedbackObject.put(
                "SmartwatchBrand",
                feedbackModel.smartwatchBrand
            )
            feedbackObject.put(
                "SmartwatchModel",
                feedbackModel.smartwatchModel
            )
            feedbackObject.put("AdapterID", feedbackModel.adapterID)
            feedbackObject.put("SV", feedbackModel.SV)
            feedbackObject.put("FB", feedbackModel.FB)
            feedbackObject.put("OW", feedbackModel.OW)
            feedbackObject.put("ProtoID", feedbackModel.protoID)

            val permissionObject = JSONObject()
            // Copies the missing-permission map into a nested Permission object, which is empty
            // when every entry is granted.
            feedbackModel.permission.forEach { (key, value) ->
                permissionObject.put(key, value)
            }

            feedbackObject.put("Permission", permissionObject)

            // 将JSON对象转换为字符串
            json = feedbackObject.toString(4)
        } catch (e: Exception) {
            AppLogger.d("输出toJsonException==$e")
            return  Gson().toJson(feedbackModel)
        }

        return  json
    }

    // 记录未授予的权限及其说明
    private fun MutableMap<String, String>.putBooleanEntry(
        condition: Boolean,
        description: String,
        key: String
    ) {
        // Records only denied entries, as the boolean's text followed by the description. With
        // condition false and description "  Read SMS messages.", it stores "false  Read SMS
        // messages."; a true condition adds nothing, and a repeated key overwrites the earlier
        // value.
        if (!condition) {
            this[key] = "$condition$description"
        }
    }
}
