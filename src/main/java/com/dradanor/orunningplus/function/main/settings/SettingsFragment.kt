/*
 * Builds and maintains the settings screen: a RecyclerView of SettingItem rows plus many fixed
 * binding views whose visibility, colors and click listeners depend on stored flags (chiefly
 * customization_ic), the running package name, remote or local config values and the bound watch.
 * initView builds the row list and adapter once per view. viewResume and EventBus events then call
 * refreshDeviceStatus, refreshBattery, refreshDeviceItems and checkPermissions, which edit rows in
 * place by position or by equality with the prebuilt item fields. The adapter must exist before
 * most of these edits, so several methods return early until initView has assigned it.
 */
package com.dradanor.orunningplus.function.main.settings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.CallbackDispatcher
import com.bumptech.glide.Glide
import com.just.agentweb.R
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.databinding.FragmentSettingsBinding
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.DeviceInfoWriteFunction
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DatabaseWriteFunction
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import config.ModelManager
import config.ServerBroadcast
import consent.WithdrawConsentListener
import constants.AppConstants
import constants.PermissionConstants
import database.RealmUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import dialinfo.DialInfoHelper
import event.EventMessage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.realm.Realm
import io.realm.kotlin.ext.query
import app.callbacks2.MultiCallback
import kotlin.jvm.internal.Ref
import app.click.settings.BannerDispatchListener
import app.click.settings.DisconnectToWelcomeListener
import app.click.settings.SettingsActionFunction
import app.click.settings.SettingsClickListener
import app.click.settings.SettingsClickListener2
import app.click.settings.SettingsWebLinkListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.health.presenter.HealthDetailPresenter
import remoteconfig.ConfigLoader
import settingsmvp.PresenterClickListener
import settingsmvp.SettingsView
import res.StringRes
import app.background.BackgroundTask
import java.util.ArrayList
import java.util.Date

/**
 * Implements SettingsView so the HealthDetailPresenter created in initView can call back into the
 * fragment, for example through showWithdrawDialog. The presenter's view reference is set in
 * initView and cleared in onDetach.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), SettingsView {
    /**
     * Assigned in initView. refreshDeviceStatus, refreshDeviceItems, addClockFaceItem,
     * addFirmwareItem and two event branches check isInitialized first, because viewResume and
     * events can arrive before initView assigns it.
     */
    lateinit var settingsAdapter: SettingsAdapter
    /**
     * Created in initView with code 6. onDetach checks isInitialized before clearing its view,
     * since initView may never have run.
     */
    lateinit var mPresenter: HealthDetailPresenter

    /**
     * Read once when the fragment object is constructed, so theme changes made later are not seen
     * by this instance. refreshBattery and initView use it to decide whether the battery icon and
     * battery text get recolored.
     */
    val isThemeSupported =
        ThemeSettings.getInstance().isThemeSupported()
    /**
     * When false, initView replaces any gradient on O, P and x with the flat first background
     * color, except for one listed package.
     */
    val isBackgroundFixed =
        ThemeSettings.getInstance().isBackgroundFixed()
    /**
     * refreshTimeFormat always overwrites this before formatting, so the initial value is not
     * passed to DateFormatUtils by the code here.
     */
    var timeFormat: String = "YYYY-MM-DD"


    /**
     * Captured at construction and compared against fixed package strings throughout to pick
     * per-app layouts. refreshBattery, refreshDeviceItems and parts of initView call
     * CommonUtils.getPackageName again instead of using this field.
     */
    val packageName: String =
        CommonUtils.getPackageName(AppContextHolder.getContext())


    /**
     * Backing list for the default row set. initView replaces it with sixteen items before
     * creating the adapter, and the DEVICE_2503 branch of refreshDeviceItems looks up the camera
     * row's index in it. In the customized layout it stays empty and is cleared again before rows
     * are inserted.
     */
    var settingItems = ArrayList<SettingItem>()

    /**
     * Assigned in the init block below. initView hides view c when this value fails
     * ShareUtils.isValidUrl.
     */
    var userManualUrl: String

    /**
     * Property initializers and init blocks run in source order. This block therefore runs after
     * the fields above and before the SettingItem fields below are built. It also asks
     * HealthDataManager to refresh as soon as the fragment object is constructed, before any view
     * exists.
     */
    init {
        HealthDataManager.getInstance().refresh()

        // Remote config when it is in use, local config otherwise
        val manualUrl = if (ConfigLoader.getInstance().isRemoteMode) {
            ServerBroadcast.getInstance().getValueAsString("usermanual_url")
        } else {
            ModelManager.getLocalizedString("usermanual_url")
        }
        userManualUrl = if (manualUrl.length == 0) "" else manualUrl
    }

    /**
     * Prebuilt rows. Each text is resolved from string resources once, at construction, and each
     * row carries a SettingsActionFunction bound to this fragment with a fixed code.
     * refreshDeviceStatus and onEvent compare adapter rows against these fields with == and !=, so
     * a row swap must insert one of these fields rather than a newly built SettingItem.
     */
    val disconnectItem =
        SettingItem(
            DrawableIds.today_connect,
            ShareUtils.getAppString(StringRes.settings_disconn), false,
            SettingsActionFunction(this, 10)
        )


    /**
     * Uses the same icon as disconnectItem. refreshDeviceStatus swaps between the two at index 1
     * in the customized list and at index 2 in the default list as the bind state changes.
     */
    val connectItem =
        SettingItem(
            DrawableIds.today_connect,
            ShareUtils.getAppString(StringRes.settings_conn), false,
            SettingsActionFunction(this, 2)
        )


    /**
     * initView inserts this at fixed index 5 when DateUtils.isZennoViaEnabled() is true, except
     * for one listed package.
     */
    val zennoViaItem =
        SettingItem(
            DrawableIds.female_cycle,
            ShareUtils.getAppString(StringRes.settings_zennoVia), false,
            SettingsActionFunction(this, 4)
        )

    /**
     * Added at index 4 by addClockFaceItem, which checks contains first, so the row appears at
     * most once however often the dial events fire.
     */
    val clockFaceItem =
        SettingItem(
            DrawableIds.today_clockface_selected,
            ShareUtils.getAppString(StringRes.main_clock_face), false,
            SettingsActionFunction(this, 5)
        )


    /**
     * The items from here to withdrawItem, minus smartWatchItem, form the customized list.
     * initView inserts them at indexes 0 to 10 in this order: profile, connect, smart-watch
     * settings, activity, advanced, notification, weather, Health Connect, help, legal, withdraw.
     */
    val profileItem =
        SettingItem(
            DrawableIds.my_profile_name,
            ShareUtils.getAppString(StringRes.settings_profile), false,
            SettingsActionFunction(this, 6)
        )

    private val smartWatchItem =
        SettingItem(
            DrawableIds.today_connect,
            ShareUtils.getAppString(StringRes.settings_conn), false,
            SettingsActionFunction(this, 7)
        )

    val settings_smartwatchsettings =
        SettingItem(
            DrawableIds.settings_smartwatchsettings,
            ShareUtils.getAppString(StringRes.newTypeSetting_smartWatch), false,
            SettingsActionFunction(this, 8)
        )

    val activityItem =
        SettingItem(
            DrawableIds.settings_activity,
            ShareUtils.getAppString(StringRes.newTypeSetting_activityWellness), false,
            SettingsActionFunction(this, 9)
        )

    val advancedItem =
        SettingItem(
            DrawableIds.settings_advanced_settings,
            ShareUtils.getAppString(StringRes.newTypeSetting_app), false,
            SettingsActionFunction(this, 11)
        )

    val notificationItem =
        SettingItem(
            DrawableIds.settings_notification,
            ShareUtils.getAppString(StringRes.settings_notifi), false,
            SettingsActionFunction(this, 12)
        )

    val weatherItem =
        SettingItem(
            DrawableIds.settings_weather,
            ShareUtils.getAppString(StringRes.settings_weather), false,
            SettingsActionFunction(this, 13)
        )

    /**
     * Unlike the rows around it, this uses the five-argument SettingItem constructor. Its fourth
     * argument is the GOOGLE_FIT_IS_OPEN flag read once at construction. A later change of that
     * flag reaches the list only when onEvent replaces this row with one of the two variants
     * below.
     */
    val healthConnectItem =
        SettingItem(
            DrawableIds.settings_health_connect,
            "Health Connect",
            false,
            SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false),
            SettingsActionFunction(this, 14)
        )

    val helpItem =
        SettingItem(
            DrawableIds.settings_help,
            ShareUtils.getAppString(StringRes.settings_help), false,
            SettingsActionFunction(this, 15)
        )

    val legalItem =
        SettingItem(
            DrawableIds.settings_legal,
            ShareUtils.getAppString(StringRes.newTypeSetting_legal), false,
            SettingsActionFunction(this, 17)
        )

    val withdrawItem =
        SettingItem(
            DrawableIds.settings_withdraw,
            ShareUtils.getAppString(StringRes.settings_withdraw), false,
            SettingsActionFunction(this, 18)
        )

    /**
     * Placed by addResetItem five rows before the end, with the same rule as firmwareItem.
     */
    val resetItem =
        SettingItem(
            DrawableIds.settings_reset,
            ShareUtils.getAppString(StringRes.settings_reset), false,
            SettingsActionFunction(this, 22)
        )

    /**
     * The "1" event finds this row by its itemText, which equals the settings_firmware string, and
     * redraws it rather than replacing it.
     */
    val firmwareItem =
        SettingItem(
            DrawableIds.settings_firmware,
            ShareUtils.getAppString(StringRes.settings_firmware), false,
            SettingsActionFunction(this, 23)
        )

    /**
     * initView adds this three rows before the end unless support_status is exactly "0", and only
     * in the default layout.
     */
    val reportProblemItem =
        SettingItem(
            DrawableIds.settings_report_problem,
            ShareUtils.getAppString(StringRes.help_reportproblem), false,
            SettingsActionFunction(this, 24)
        )

    /**
     * initView inserts this three rows before the end for two listed package names only, in either
     * layout.
     */
    val userManualItem =
        SettingItem(
            DrawableIds.device_user_manual,
            ShareUtils.getAppString(StringRes.settings_manual), false,
            SettingsActionFunction(this, 0)
        )

    /**
     * The enabled and disabled variants differ only in their action code, 1 versus 3. onEvent
     * picks one by GOOGLE_FIT_IS_OPEN, and compares the current row with the enabled one to decide
     * whether a swap is needed.
     */
    val healthConnectEnabledItem =
        SettingItem(
            DrawableIds.settings_health_connect,
            "Health Connect", false, false,
            SettingsActionFunction(this, 1)
        )

    val healthConnectDisabledItem =
        SettingItem(
            DrawableIds.settings_health_connect,
            "Health Connect", false, false,
            SettingsActionFunction(this, 3)
        )


    /**
     * Syncs the header views and the connect row with whether the stored device is bound. When
     * bound, it shows the device block, name, image, battery and connection icon, and turns the
     * connect row into the disconnect row. When unbound, it shows the other block and turns the
     * row back. It is called from viewResume and on every BLUETOOTH_MESSAGE event.
     */
    fun refreshDeviceStatus() {
        // Returns before touching views or rows until initView has assigned settingsAdapter.
        if (!this::settingsAdapter.isInitialized) return
        val data = settingsAdapter.getData()
        val model = HealthDataManager.getInstance().getDeviceInfo()
        GeoLogUtils.d("currDeviceisBind=${model.isBind}")
        // Bound branch. O is hidden first. With customization_ic set, or for any package other
        // than one listed name, N is shown. That one package shows M and hides X0 instead.
        if (model.isBind) {
            mBind.O.visibility = View.GONE
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.N.visibility = View.VISIBLE
                mBind.O.visibility = View.GONE
            } else {
                if (packageName == "com.dradanor.silvercrestwatch"){
                    mBind.M.visibility = View.VISIBLE
                    mBind.X0.visibility = View.GONE
                }
                else {
                    mBind.N.visibility = View.VISIBLE
                    mBind.O.visibility = View.GONE
                }
            }
            // refreshBattery can store customization_ic = true for four listed packages and then
            // rebinds listeners. Calling it here, before the row swaps below, means those swaps
            // read the flag's updated value.
            refreshBattery()
            mBind.d1.text = model.bleName
            mBind.e1.text = model.bleName

            // Takes the first stored dial record, or DialInfoHelper's default when the store has
            // none. Its size and screenType choose the device image.
            var dialInfoModel = RealmUtils.db.query<ZdDialInfoModel>().first().find()
            if (dialInfoModel == null) {
                dialInfoModel = DialInfoHelper.getDefault(RealmUtils.db)
            }
            val screeType = dialInfoModel.screenType
            var res: Int
            // Image choice: dials of 172x320 or 194x368, and any screenType of 0, get
            // my_smart_devices, and every other screenType gets my_smart_devices_round. For
            // example, a 240x240 dial with screenType 1 reaches the else branch and uses the round
            // image.
            if (dialInfoModel.dialWidth == 172 && dialInfoModel.dialHeight == 320 || dialInfoModel.dialWidth == 194 && dialInfoModel.dialHeight == 368){
                res = DrawableIds.my_smart_devices
            }
            else if (screeType == 0 ) {
              res = DrawableIds.my_smart_devices
            } else { //圆形
                if (SharedPrefsUtils.getBoolean("crp_device_pair",false))
                {
                    res = DrawableIds.my_smart_devices_round
                }
                else
                {
                    res = DrawableIds.my_smart_devices_round
                }
            }

            mBind.s.setImageResource(res)


            // The device_ring flag overrides the shape choice. res keeps the ring image, so it
            // also becomes the placeholder and error image for the Glide load below.
            if (SharedPrefsUtils.getBoolean("device_ring",false)) {
                res = DrawableIds.my_smart_devices_ring
                mBind.s.setImageResource(res)
            }

            // Filled in by the write transaction with the stored device image
            val imgUrl = Ref.ObjectRef<Any?>()
            imgUrl.element = ""
            // writeBlocking runs the transaction synchronously on the calling thread, so
            // imgUrl.element holds its final value by the next line. It was preset to the empty
            // string so that a transaction writing nothing leaves the resource image in place.
            RealmUtils.db.writeBlocking(DeviceInfoWriteFunction(model, imgUrl, 4))

            // A stored image replaces the resource image, and res stays visible while loading and
            // when loading fails. The memory cache is allowed but the disk cache is off, so a
            // repeat call refetches unless the image is still in memory.
            if (imgUrl.element != "") {
                val context = AppContextHolder.getContext()
                Glide.with(context).load(imgUrl.element).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(res).error(res)
                    .into(mBind.s)
            }

            // Customized list: the connect row sits at index 1, so only a row there equal to
            // connectItem is replaced. Removing and then inserting at the same index keeps the row
            // count unchanged.
            if (SharedPrefsUtils.getBoolean("customization_ic", false) && data[1] != disconnectItem && data[1] == connectItem) {
                settingsAdapter.remove(1)
                settingsAdapter.addData(1, disconnectItem)
                settingsAdapter.notifyItemChanged(1)
            }
            // Default list: the connect entry is the third row built in initView. Any row at index
            // 2 that is not already disconnectItem is replaced with it, including that initial
            // settings_conn row.
            if (data.isNotEmpty() && !SharedPrefsUtils.getBoolean("customization_ic", false) && data[2] != disconnectItem) {
                settingsAdapter.remove(2)
                settingsAdapter.addData(2, disconnectItem)
                settingsAdapter.notifyItemChanged(2)
            }

            // The icon beside both name labels follows the current BLE connection, not the bind
            // flag. A bound device that is not connected therefore shows today_disconnect.
            if (BleDeviceManager.getInstance().isConnected()) {
                val img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.connect)!!
                mBind.d1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
                mBind.e1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
            } else {
                val img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.today_disconnect)!!
                mBind.d1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
                mBind.e1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
            }

            // The bound state shows d and hides b; the unbound branch below does the reverse.
            mBind.d.visibility = View.VISIBLE
            mBind.b.visibility = View.GONE
        } else {
            mBind.d.visibility = View.GONE

            mBind.b.visibility = View.VISIBLE
            mBind.O.visibility = View.VISIBLE
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.N.visibility = View.GONE
                mBind.O.visibility = View.VISIBLE
            }
            else {
                if (packageName == "com.dradanor.silvercrestwatch"){
                    mBind.M.visibility = View.GONE
                }
                else {
                    mBind.N.visibility = View.GONE
                    mBind.O.visibility = View.VISIBLE
                }
            }
            // Any row at index 2 that is not already connectItem is replaced, so this repeats on
            // every unbound refresh only until connectItem is in place.
            if (data.isNotEmpty() && !SharedPrefsUtils.getBoolean("customization_ic", false) && data[2] != connectItem) {
                settingsAdapter.remove(2)
                settingsAdapter.addData(2, connectItem)
                settingsAdapter.notifyItemChanged(2)
            }

            // In the customized list only a row equal to disconnectItem at index 1 is swapped. If
            // index 1 holds any other row, the list is left as it is.
            if (data.isNotEmpty() && SharedPrefsUtils.getBoolean("customization_ic", false) ) {
                if (data[1] != connectItem && data[1] == disconnectItem) {
                    settingsAdapter.remove(1)
                    settingsAdapter.addData(1, connectItem)
                    settingsAdapter.notifyItemChanged(1)
                }
            }
        }
    }

    /**
     * refresh device battery
     */
    fun refreshBattery() {
        // Reads the battery level cached in the device info, not a fresh reading from the watch.
        // UPDATE_TYPE_BATTERY events and refreshDeviceStatus call this method to redraw after that
        // cache changes.
        val deviceInfoModel = HealthDataManager.getInstance().getDeviceInfo()
        val battery = deviceInfoModel.battery
        val typeOEM = CommonUtils.getPackageName(AppContextHolder.getContext())

        // For four listed package names this stores customization_ic = true in preferences. Every
        // later flag check in this class then takes the customized path, and initView builds the
        // customized list the next time it runs.
        if (typeOEM == "com.intercity.lipsysmart" ||  typeOEM == "com.intercity.missguidedsmart" || typeOEM == "com.intercity.benchsmart" || typeOEM == "com.intercity.benshermansmart") {
            SharedPrefsUtils.putValue(true, "customization_ic")
        }

        // Returns before any view work when the binding's b1 view is null.
        if (mBind.b1 == null) {
            return
        }

        // Rebinds the current layout's click listeners on every battery refresh. W0 is shown only
        // for the customized layout, and R0 is shown here only for one listed package.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
            mBind.W0.visibility = View.VISIBLE
            bindCustomListeners()
        } else {
            if (packageName == "com.dradanor.silvercrestwatch"){
                mBind.W0.visibility = View.GONE
                mBind.R0.visibility = View.VISIBLE
            }
            else {
                if (DateUtils.isZennoViaEnabled()) {
                    packageName == "com.dradanor.crivitwatch"
                }
                bindDefaultListeners()
                mBind.X0.visibility = View.VISIBLE
                mBind.W0.visibility = View.GONE
                mBind.R0.visibility = View.GONE
            }

        }

        // Both labels show the same value with a space before the percent sign; a battery level of
        // 57 gives "57 %".
        mBind.b1.text = battery.toString() + " " + "%"
        mBind.c1.text = battery.toString() + " %"

        val img_drawable: Drawable
        // battery  图标
        if (battery <= 5) {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_0)!!
        } else if (battery <= 20) {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_20)!!
        } else if (battery <= 40) {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_40)!!
        } else if (battery <= 60) {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_60)!!
        } else if (battery <= 80) {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_80)!!
        } else {
            img_drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.battery_100)!!
        }
        // The default tint is black. In a dark theme a black SRC_IN color filter is applied as
        // well, unless the theme is named black.
        img_drawable.setTint(ShareUtils.getAppColor(R.color.black))
        val currentOEM = CommonUtils.getPackageName(AppContextHolder.getContext())
        if (getThemeColor()?.themeName != "white" && currentOEM == "com.dradanor.gojiactive") {
            getThemeColor()?.themeName == "babyblue"
        }
        if (ShareUtils.isDarkTheme()) {
            if (getThemeColor()?.themeName != "black") {
                img_drawable.setColorFilter(
                        ShareUtils.getAppColor(R.color.black), PorterDuff.Mode.SRC_IN)
            }
        }
        // Both labels receive the same drawable object, so the tint changes below still reach both
        // of them after attachment.
        mBind.b1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
        mBind.c1.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null)
        // Later recoloring applies only when themes are unsupported or for three listed packages.
        // The global text color is applied unless the theme is white. For one further listed
        // package the nav image color is applied afterwards and overrides it.
        if (isThemeSupported && currentOEM != "com.dradanor.silvercrestwatch" && currentOEM != "com.dradanor.gojiactive" && currentOEM != "com.dradanor.crivitwatch") {

        } else {
            if (getThemeColor()?.themeName != "white") {
                img_drawable.setTint(CommonUtils.parseColor(getglobalTextColor1()))
            }
            if (currentOEM == "com.dradanor.avonsmart") {
                img_drawable.setTint(CommonUtils.parseColor(getnavImageColor1()))
            }
        }
        // Ends by refreshing the last-synced labels, so every battery update also rewrites g1 and
        // h1.
        refreshTimeFormat()

        if (packageName == "com.intercity.lipsysmart") {
        } else {
        }
    }

    /**
     * refresh show setting item
     */
    fun refreshDeviceItems() {
        // Prunes and extends the row list for the current phone and device. It removes Health
        // Connect, Google Fit and Google Drive rows that should not show, then adds
        // device-specific rows by HealthDataManager.getDeviceType(). It runs from viewResume and
        // after a Bluetooth event carrying CONNECTION_SUCCESS.
        GeoLogUtils.d(" 定制显示效果  " + HealthDataManager.getInstance().getDeviceInfo())

        // The log line above runs even before the adapter exists; everything after this point
        // needs the adapter.
        if (!this::settingsAdapter.isInitialized) return
        val data = settingsAdapter.getData()
        val isSupportHealthConnect: Boolean = DateUtils.isSupportHealthConnect()
        val isSupportGoogleFit = DateUtils.isSupportGoogleFit()
        if (!data.isEmpty()) {
            var healthConnectPosition = -1
            var googlePosition = -1
            // Rows are matched by icon resource id. indexOf returns the first row equal to the
            // matched item, and a position stays -1 when no row matches.
            for (item in data) {
                if (item.recuseId == DrawableIds.settings_health_connect) {
                    healthConnectPosition = data.indexOf(item)
                }
                if (item.recuseId == DrawableIds.settings_googlefit) {
                    googlePosition = data.indexOf(item)
                }
            }

            // The Health Connect row stays on API levels above TIRAMISU (33), or wherever
            // DateUtils reports support. Otherwise it is removed. For example, API 33 without
            // support removes the row, while API 34 keeps it.
            if (healthConnectPosition != -1) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU || isSupportHealthConnect) {
                } else {
                    settingsAdapter.remove(healthConnectPosition)
                }
            }
            // The Google Fit row stays only when Google Fit is supported and either Health Connect
            // is not supported, or Google Fit is authorized and used_health_connect_flag is false.
            // googlePosition was read before the Health Connect removal, which keeps it correct
            // only while the Google Fit row comes first, as in initView's list.
            if (googlePosition != -1) {
                val isAuthorized = GoogleFitHelper.getInstance().isAuthorized
                val isUsedHealthConnect = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)
                if (isSupportGoogleFit) {
                    if (isSupportHealthConnect) {
                        if (isAuthorized && !isUsedHealthConnect) {
                        } else {
                            settingsAdapter.remove(googlePosition)
                        }
                    } else {
                    }
                } else {
                    settingsAdapter.remove(googlePosition)
                }
            }
        }

        //update google drive
        val data1 = settingsAdapter.getData()
        if (!data1.isEmpty()) {
            var googleDrivePosition = -1
            for (item in data1) {
                if (item.recuseId == DrawableIds.settings_drive) {
                    googleDrivePosition = data1.indexOf(item)
                }
            }
            val driverVal = if (ConfigLoader.getInstance().isRemoteMode) {
                ServerBroadcast.getInstance().getValueAsString("google_drive_status")
            } else {
                ModelManager.getLocalizedString("google_drive_status")
            }

            // Only the exact string "1" keeps the Google Drive row. Any other config value, an
            // empty one included, removes it.
            val needShowGoogleDrive = driverVal == "1"
            if (googleDrivePosition != -1 && !needShowGoogleDrive) {
                settingsAdapter.remove(googleDrivePosition)
                settingsAdapter.notifyItemChanged(googleDrivePosition)
            }
        }


        // Device-specific rows. Every listed type returns, so the unknown-type log at the end runs
        // only when no branch matches.
        when (HealthDataManager.getDeviceType()) {
            "DEVICE_OPLAYER" -> {
                addClockFaceItem()
                addFirmwareItem()
                addResetItem()
                val packageName = CommonUtils.getPackageName(AppContextHolder.getContext())
                // Only for two listed package names does the rest of this branch store a
                // PatriarchBean. The bean joins the child_id from preferences with this device's
                // MAC address and BLE name. Its name and icon path come from the first bean the
                // query returns, or are null when there is none.
                if (packageName != "com.dradanor.fitness4kids" && packageName != "com.abyxfit.abyxfitkiddo") {
                    return
                }
                val patriarchBean = PatriarchBean()
                val patriarchBeanModel2: PatriarchBean? = patriarchBean.queryFirst(DatabaseWriteFunction(23))
                patriarchBean.id = SharedPrefsUtils.getInt("child_id",0) //ID
                patriarchBean.macAddress =  HealthDataManager.getInstance().getDeviceInfo().macAddress
                patriarchBean.macBleName = HealthDataManager.getInstance().getDeviceInfo().bleName
                patriarchBean.name = patriarchBeanModel2?.name
                patriarchBean.color = SharedPrefsUtils.getInt("background_color", 1)
                patriarchBean.iconPath = patriarchBeanModel2?.iconPath
                patriarchBean.save()
                GeoLogUtils.d("输出patriarchBean==" + patriarchBean.queryAll())
                return
            }
            "DEVICE_FUNDO" -> {
                // Same as the first branch, minus the clock face row, and with a different code
                // for the stored-bean query.
                addFirmwareItem()
                addResetItem()
                GeoLogUtils.d("蓝牙消息  showOTAItem DEVICE_FUNDO")

                val packageName = CommonUtils.getPackageName(AppContextHolder.getContext())
                if (packageName != "com.dradanor.fitness4kids" && packageName != "com.abyxfit.abyxfitkiddo") {
                    return
                }
                val patriarchBean = PatriarchBean()
                val patriarchBeanModel2: PatriarchBean? = patriarchBean.queryFirst(DatabaseWriteFunction(24))
                patriarchBean.id = SharedPrefsUtils.getInt("child_id",0) //ID
                patriarchBean.macAddress =  HealthDataManager.getInstance().getDeviceInfo().macAddress
                patriarchBean.macBleName = HealthDataManager.getInstance().getDeviceInfo().bleName
                patriarchBean.name = patriarchBeanModel2?.name
                patriarchBean.color = SharedPrefsUtils.getInt("background_color", 1)
                patriarchBean.iconPath = patriarchBeanModel2?.iconPath
                patriarchBean.save()
                GeoLogUtils.d("输出patriarchBean==" + patriarchBean.queryAll())
                return
            }
            "DEVICE_ZH" -> {
                // This device type adds no rows.
                return
            }
            "DEVICE_MELRITEC" -> {
                addFirmwareItem()
                addResetItem()
                return
            }
            "DEVICE_2503" -> {
                // Remove the camera entry from the list
                settingItems.forEach { settingItem ->
                    if (settingItem.itemText == getString(StringRes.settings_camera)) {
                        // The return inside forEach exits refreshDeviceItems itself, so only the
                        // first row with the camera text is removed. The index is taken from
                        // settingItems, the list the adapter was created with in initView.
                        val indexofframe = settingItems.indexOf(settingItem)
                        if (indexofframe != -1) {
                            settingsAdapter.remove(indexofframe)
                            settingsAdapter.notifyItemChanged(indexofframe)
                        }
                        return
                    }
                }
                return
            }
            "DEVICE_CRP" -> {
                addFirmwareItem()
                addResetItem()
                return
            }
        }
        GeoLogUtils.d("showCoustomView: 设备类型未知")
    }

    /**
     * Adds the clock face row when dials are supported, shown either by the device_support_dial
     * flag or by bit 7 of oplayer_device_function_long, and the layout is not customized. For
     * example, a stored 0x80 gives (0x80 shr 7) and 1 = 1, so dials count as supported, while 0x7F
     * gives 0.
     */
    fun addClockFaceItem() {
        val deviceFunction = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)
        val isDeviceSupportDail = SharedPrefsUtils.getBoolean("device_support_dial",false) || ((deviceFunction shr 7) and 1L) != 0L

        if (this::settingsAdapter.isInitialized) {
            val data = settingsAdapter.getData()
            // contains makes repeated calls, such as both dial events plus the device-type
            // refresh, add the row only once.
            if (!data.contains(clockFaceItem) && isDeviceSupportDail && !SharedPrefsUtils.getBoolean("customization_ic", false)) {
                settingsAdapter.addData(4, clockFaceItem)
                settingsAdapter.notifyItemChanged(4)
            }
        }


    }

    /**
     * Inserts firmwareItem once, five rows before the end, and only in the default layout. With 16
     * rows the index is 11, leaving the last five rows below it. Called from device-type branches
     * and on both firmware-version events.
     */
    fun addFirmwareItem() {
        if (!this::settingsAdapter.isInitialized) return
        val data = settingsAdapter.getData()
        if (!data.contains(firmwareItem) && !SharedPrefsUtils.getBoolean("customization_ic", false)) {
            val index = settingsAdapter.getData().size - 5
            settingsAdapter.addData(index, firmwareItem)
            settingsAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Maps stored time_format values 0, 1 and 2 to year-month-day, year-day-month and
     * month-day-year patterns. Any other value, including the default 3 when nothing is stored,
     * gives day-month-year. Every pattern ends in a 24-hour HH:mm.
     */
    fun refreshTimeFormat() {
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            timeFormat = "yyyy-MM-dd HH:mm"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            timeFormat = "yyyy-dd-MM HH:mm"
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            timeFormat = "MM-dd-yyyy HH:mm"
        } else {
            timeFormat = "dd-MM-yyyy HH:mm"
        }

        val deviceInfoModel = HealthDataManager.getInstance().getDeviceInfo()
        // syncDate is in seconds and Date takes milliseconds, hence the multiplication by 1000;
        // for example, 90 seconds becomes 90000 ms.
        val lastSyncTimeSeconds = deviceInfoModel.syncDate
        // Skips the labels when the fragment is not added or has no context, since resources needs
        // an attached fragment and events can call this after detachment.
        if (isAdded && context != null) {
            mBind.g1.text = resources.getString(StringRes.last_synced) + " " + DateFormatUtils.format(timeFormat, Date(lastSyncTimeSeconds * 1000))
            mBind.h1.text = resources.getString(StringRes.last_synced) + " " + DateFormatUtils.format(timeFormat, Date(lastSyncTimeSeconds * 1000))
        }
    }

    /**
     * Shows one warning button when show is true: l for the customized layout, k otherwise, each
     * with its own listener code. Both are hidden first, so switching layouts never leaves both
     * visible. checkPermissions passes true whenever something is missing.
     */
    fun updateCustomButtons(show: Boolean) {
        mBind.k.visibility = View.GONE
        mBind.l.visibility = View.GONE
        if (show) {
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.l.visibility = View.VISIBLE
                mBind.l.setOnClickListener(SettingsClickListener(this, 2))
            } else {
                mBind.k.visibility = View.VISIBLE
                mBind.k.setOnClickListener(SettingsClickListener(this, 3))
            }
        } else {
            if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
                mBind.l.visibility = View.GONE
            } else {
                mBind.k.visibility = View.GONE
            }
        }

        // Both views get the same highlight flag, whichever of them is visible.
        CommonUtils.highlightView(mBind.k, show)
        CommonUtils.highlightView(mBind.l, show)

    }

    /**
     * Same placement rule as addFirmwareItem: five rows from the end, once, default layout only.
     * It reads settingsAdapter without an isInitialized check. Its callers are device-type
     * branches of refreshDeviceItems, which return before reaching it when the adapter is
     * unassigned.
     */
    fun addResetItem() {
        val data = settingsAdapter.getData()
        if (!data.contains(resetItem) && !SharedPrefsUtils.getBoolean("customization_ic", false)) {
            val index = settingsAdapter.getData().size - 5
            settingsAdapter.addData(index, resetItem)
            settingsAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Wires the fixed views of the customized layout to SettingsClickListener codes 4 to 18, and
     * U0's checked-change to CallbackDispatcher(22). View e is bound to code 18 and then to code
     * 6. setOnClickListener replaces the earlier listener, so code 6 is the one in effect.
     */
    fun bindCustomListeners() {
        mBind.B.setOnClickListener(
                SettingsClickListener(this, 4))
        mBind.N.setOnClickListener(
                SettingsClickListener(this, 10))
        mBind.R.setOnClickListener(
                SettingsClickListener(this, 11))
        mBind.U.setOnClickListener(
                SettingsClickListener(this, 12))
        mBind.N0.setOnClickListener(
                SettingsClickListener(this, 13))
        mBind.z.setOnClickListener(
                SettingsClickListener(this, 14))
        mBind.E.setOnClickListener(
                SettingsClickListener(this, 15))
        mBind.K.setOnClickListener(
                SettingsClickListener(this, 16))
        mBind.J0.setOnClickListener(
                SettingsClickListener(this, 17))
        mBind.e.setOnClickListener(
                SettingsClickListener(this, 18))


        settingsAdapter.getData()
        mBind.g.setOnClickListener(SettingsClickListener(this, 5))
        mBind.U0.setOnCheckedChangeListener(CallbackDispatcher(22))
        mBind.e.setOnClickListener(SettingsClickListener(this, 6))
        mBind.G0.setOnClickListener(SettingsClickListener(this, 7))

        mBind.F.setOnClickListener(SettingsClickListener(this, 8))
        mBind.L0.setOnClickListener(SettingsClickListener(this, 9))
    }

    fun bindDefaultListeners() {
        mBind.D.setOnClickListener(SettingsClickListener(this, 19))
        mBind.o.setOnClickListener(
                SettingsClickListener(this, 27))
        if (DateUtils.getWordDay()) {
            mBind.P0.visibility = View.VISIBLE
        } else {
            mBind.P0.visibility = View.GONE
        }
        mBind.P0.setOnClickListener(
                SettingsClickListener(this, 29))
        GeoLogUtils.d("FBRCUtilsgetWordDay()=${DateUtils.getWordDay()}")

        mBind.C.setOnClickListener(
                SettingsClickListener2(this, 0))
        mBind.S.setOnClickListener(
                SettingsClickListener2(this, 1))
        mBind.V.setOnClickListener(
                SettingsClickListener2(this, 2))
        mBind.O0.setOnClickListener(
                SettingsClickListener2(this, 3))
        mBind.A.setOnClickListener(
                SettingsClickListener2(this, 4))
        mBind.H.setOnClickListener(
                SettingsClickListener2(this, 5))
        // L's listener is still set below even when L is hidden; a view set to GONE receives no
        // clicks.
        if (SharedPrefsUtils.getBoolean("device_ring",false)) {
            mBind.L.visibility = View.GONE
            mBind.Q0.visibility = View.GONE
        }
        mBind.L.setOnClickListener(
                SettingsClickListener2(this, 6))
        mBind.K0.setOnClickListener(
                SettingsClickListener(this, 20))
        mBind.h.setOnClickListener(SettingsClickListener(this, 21))
        mBind.V0.setOnCheckedChangeListener(CallbackDispatcher(23))
        mBind.f.setOnClickListener(SettingsClickListener(this, 22))
        mBind.H0.setOnClickListener(SettingsClickListener(this, 23))
        mBind.T.setOnClickListener(SettingsClickListener(this, 24))

        val termStart = CommonUtils.getTermsUrl()
        if (termStart != "" && CommonUtils.getPackageName(AppContextHolder.getContext()).let { it != "com.dradanor.fitness4kids" && it != "com.abyxfit.abyxfitkiddo" }) {
            mBind.I.visibility = View.VISIBLE
        } else {
            mBind.I.visibility = View.GONE
        }
        mBind.I.setOnClickListener(SettingsWebLinkListener(this, termStart, 0))
        val privacyUrl = DateUtils.getPrivacyUrl()
        if (privacyUrl != "" && CommonUtils.getPackageName(AppContextHolder.getContext()).let { it != "com.dradanor.fitness4kids" && it != "com.abyxfit.abyxfitkiddo" }) {
            mBind.J.visibility = View.VISIBLE
        } else {
            mBind.J.visibility = View.GONE
        }
        mBind.J.setOnClickListener(SettingsWebLinkListener(this, privacyUrl, 1))

        mBind.G.setOnClickListener(
                SettingsClickListener(this, 25))
        mBind.M0.setOnClickListener(
                SettingsClickListener(this, 26))

        mBind.f1.setOnClickListener(SettingsClickListener(this, 28))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_settings
    }

    override fun initInjector() {
    }

    /**
     * The title goes into the toolbar include's e text, and its a view is hidden on this screen.
     */
    override fun initToolbar(title: String) {
        mBind.m.e.text = title
        mBind.m.a.visibility = View.GONE
    }

    /**
     * Builds the screen once per view. It registers for events, sets the toolbar, creates the
     * presenter and rows, picks the row layout by customization_ic, fills or prunes rows, binds
     * listeners, applies theme colors and sets service-dependent visibility. The adapter must
     * exist before the row insertions and checkPermissions. refreshBattery binds the listeners set
     * here again.
     */
    override fun initView() {
        registerEventBus(this)

        initToolbar(ShareUtils.getAppString(StringRes.main_settings))
        // View c is hidden when userManualUrl is not a valid URL, for example when the config
        // value was empty.
        if (!ShareUtils.isValidUrl(userManualUrl)) {
            mBind.c.visibility = View.GONE
        }
        mBind.O.setOnClickListener(SettingsClickListener(this, 0))
        mPresenter = HealthDetailPresenter(6)
        mPresenter.view = this
        if (!SharedPrefsUtils.getBoolean("customization_ic", false)) {
            val presenter = mPresenter
            // requireActivity() throws when the fragment is not attached, so this branch needs
            // initView to run while the fragment is attached.
            val fragmentActivity = requireActivity()
            // Default row order. Index 2 is the connect row that refreshDeviceStatus swaps, and
            // the Google Fit row at 5 precedes Health Connect at 6, an order that
            // refreshDeviceItems' index handling relies on. The find row carries the string
            // FIND_DEVICE instead of a listener.
            settingItems = arrayListOf(
                    SettingItem(
                            DrawableIds.my_profile_name,
                            ShareUtils.getAppString(StringRes.settings_profile), false,
                            PresenterClickListener(presenter, fragmentActivity, 0)
                    ),
                    SettingItem(
                            DrawableIds.information_goal,
                            ShareUtils.getAppString(StringRes.dailygoal), false,
                            PresenterClickListener(presenter, fragmentActivity, 9)
                    ),
                    SettingItem(
                            DrawableIds.today_connect,
                            ShareUtils.getAppString(StringRes.settings_conn), false,
                            PresenterClickListener(presenter, fragmentActivity, 10)
                    ),
                    SettingItem(
                            DrawableIds.setting_stable,
                            ShareUtils.getAppString(StringRes.settings_stability), false,
                            PresenterClickListener(presenter, fragmentActivity, 11)
                    ),
                    SettingItem(
                            DrawableIds.settings_find,
                            ShareUtils.getAppString(StringRes.settings_find), false,
                            "FIND_DEVICE"
                    ),
                    SettingItem(
                            DrawableIds.settings_googlefit,
                            ShareUtils.getAppString(StringRes.settings_googlefit), false, true,
                            PresenterClickListener(presenter, fragmentActivity, 12)
                    ),
                    SettingItem(DrawableIds.settings_health_connect,
                            "Health Connect",
                            false, true,
                            PresenterClickListener(presenter, fragmentActivity, 1)
                    ),
                    SettingItem(
                            DrawableIds.settings_drive,
                            ShareUtils.getAppString(StringRes.settings_google_drive), false,
                            PresenterClickListener(presenter, fragmentActivity, 2)
                    ),
                    SettingItem(
                            DrawableIds.settings_notification,
                            ShareUtils.getAppString(StringRes.settings_notifi), false,
                            PresenterClickListener(presenter, fragmentActivity, 3)
                    ),
                    SettingItem(
                            DrawableIds.settings_weather,
                            ShareUtils.getAppString(StringRes.settings_weather), false,
                            PresenterClickListener(presenter, fragmentActivity, 4)
                    ),
                    SettingItem(
                            DrawableIds.settings_camera,
                            ShareUtils.getAppString(StringRes.settings_camera), false,
                            PresenterClickListener(presenter, fragmentActivity, 13)
                    ),
                    SettingItem(
                            DrawableIds.settings_advanced_settings,
                            ShareUtils.getAppString(StringRes.settings_advanced), false,
                            PresenterClickListener(presenter, fragmentActivity, 5)
                    ),
                    SettingItem(
                            DrawableIds.settings_help,
                            ShareUtils.getAppString(StringRes.settings_help), false,
                            PresenterClickListener(presenter, fragmentActivity, 6)
                    ),
                    SettingItem(
                            DrawableIds.settings_privacy,
                            ShareUtils.getAppString(StringRes.settings_privacy_policy), false,
                            PresenterClickListener(presenter, fragmentActivity, 7)
                    ),
                    SettingItem(
                            DrawableIds.settings_withdraw_consent,
                            ShareUtils.getAppString(StringRes.settings_withdraw), false,
                            WithdrawConsentListener(presenter, 2)
                    ),
                    SettingItem(
                            DrawableIds.settings_special,
                            ShareUtils.getAppString(StringRes.settings_special_permission), false,
                            PresenterClickListener(presenter, fragmentActivity, 8)
                    )
            )

        }
        // Customized rows use item_settings_ic and default rows use item_settings; both adapters
        // receive the same settingItems list.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
            settingsAdapter = SettingsAdapter(LayoutIds.item_settings_ic,settingItems)
        }
        else {
            settingsAdapter = SettingsAdapter(LayoutIds.item_settings, settingItems  )
        }

        // Remove the first Google Fit entry
        if (packageName == "com.dradanor.gojiactive") {
            var googlePosition = -1
           // The Google Fit row is found by its displayed text rather than its icon id, and break
           // stops at the first match.
           for (item in settingItems) {
               if (item.itemText == getString(StringRes.settings_googlefit))
                {
                    googlePosition = settingItems.indexOf(item)
                    break
                }
            }
            if (googlePosition != -1) {
                settingsAdapter.remove(googlePosition)
                settingsAdapter.notifyItemChanged(googlePosition)
            }
        }

        // The load animation and both click routes are configured before the adapter is attached
        // to R0. Child clicks go to CallbackDispatcher(21) and item clicks to MultiCallback(this,
        // 17).
        settingsAdapter.openLoadAnimation(4)
        mBind.R0.setLayoutManager(LinearLayoutManager(mActivity))
        settingsAdapter.setOnItemChildClickListener(CallbackDispatcher(21))
        settingsAdapter.setOnItemClickListener(MultiCallback(this, 17))
        mBind.R0.setAdapter(settingsAdapter)

        // Customized layout: footers are removed and the eleven prebuilt rows are inserted at 0 to
        // 10, each followed by a change notice. The list is empty at this point, so each insert
        // appends at the current end.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {

            settingItems.clear()
            settingsAdapter.removeAllFooterView()
            settingsAdapter.addData(0, profileItem)
            settingsAdapter.notifyItemChanged(0)
            settingsAdapter.addData(1, connectItem)
            settingsAdapter.notifyItemChanged(1)
            settingsAdapter.addData(2, settings_smartwatchsettings)
            settingsAdapter.notifyItemChanged(2)
            settingsAdapter.addData(3, activityItem)
            settingsAdapter.notifyItemChanged(3)
            settingsAdapter.addData(4, advancedItem)
            settingsAdapter.notifyItemChanged(4)

            settingsAdapter.addData(5, notificationItem)
            settingsAdapter.notifyItemChanged(5)
            settingsAdapter.addData(6, weatherItem)
            settingsAdapter.notifyItemChanged(6)

            settingsAdapter.addData(7, healthConnectItem)
            settingsAdapter.notifyItemChanged(7)

            settingsAdapter.addData(8, helpItem)
            settingsAdapter.notifyItemChanged(8)

            settingsAdapter.addData(9, legalItem)
            settingsAdapter.notifyItemChanged(9)
            settingsAdapter.addData(10, withdrawItem)
            settingsAdapter.notifyItemChanged(10)

        }

        // Same layout switch as in refreshBattery. The default branch binds listeners, shows X0
        // and hides both W0 and R0. One listed package shows R0 instead and binds no fixed-view
        // listeners here.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
            mBind.W0.visibility = View.VISIBLE
            bindCustomListeners()
        } else {
            if (packageName == "com.dradanor.silvercrestwatch"){
                mBind.W0.visibility = View.GONE
                mBind.R0.visibility = View.VISIBLE
            }
            else {
                bindDefaultListeners()
                mBind.X0.visibility = View.VISIBLE
                mBind.W0.visibility = View.GONE
                mBind.R0.visibility = View.GONE
            }
        }
        // support_status comes from remote config in remote mode and from localized config
        // otherwise. Any value other than exactly "0" adds the report row three rows before the
        // end; with 16 rows it goes to index 13.
        val supportStatus = if (ConfigLoader.getInstance().isRemoteMode) {
            ServerBroadcast.getInstance().getValueAsString("support_status")
        } else {
            ModelManager.getLocalizedString("support_status")
        }

        if (supportStatus != "0") {
            val data = settingsAdapter.getData()
            if (!data.contains(reportProblemItem) && !SharedPrefsUtils.getBoolean("customization_ic", false)) {
                val index = settingsAdapter.getData().size - 3
                settingsAdapter.addData(index, reportProblemItem)
                settingsAdapter.notifyItemChanged(index)
            }
        }

        //add user manual setting
        val appPackageName = AppContextHolder.getContext().packageName
        // This check uses the context's packageName directly rather than the field; two listed
        // names get the manual row, in either layout.
        if (appPackageName == "com.dradanor.silvercrestwatch" || appPackageName == "com.dradanor.silvercrest") {
            val data = settingsAdapter.getData()
            if (!data.contains(userManualItem)) {
                val index = settingsAdapter.getData().size - 3
                settingsAdapter.addData(index, userManualItem)
                settingsAdapter.notifyItemChanged(index)
            }
        }

        val data = settingsAdapter.getData()
        if (!data.isEmpty()) {
            for (item in data) {
                if (item.recuseId == DrawableIds.setting_stable) {
                    data.indexOf(item)
                }
            }
        }

        // Runs once here so the warning button matches the state on first display; viewResume runs
        // it again.
        checkPermissions()

        // zennoViaItem goes to fixed index 5 after the report and manual rows were placed relative
        // to the end, so this insert shifts every row at index 5 or later down by one.
        if (DateUtils.isZennoViaEnabled() && packageName != "com.dradanor.crivitwatch") {
            settingsAdapter.addData(5, zennoViaItem)
            settingsAdapter.notifyItemChanged(5)
        }
        // Theme colors apply only when the nav image color string is non-empty, and everything up
        // to the Health Connect checks below depends on it.
        val isExist = getnavImageColor1() == ""
        if (!isExist) {
            mBind.m.a.setColorFilter(CommonUtils.parseColor(getnavImageColor1()))
            mBind.M.setBackgroundColor(CommonUtils.parseColor(getLightWhiteBackColor1()))
            mBind.m.c.setBackgroundColor(CommonUtils.parseColor(getNavBackColor1()))
            val typeOEM = CommonUtils.getPackageName(AppContextHolder.getContext())

            when (typeOEM) {
                "com.dradanor.fitness4kids", "com.abyxfit.abyxfitkiddo" -> {
                }
                else -> {
                }
            }
            mBind.w.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.m.e.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
            if (packageName == "com.dradanor.avonsmart") {
                mBind.d1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
                mBind.e1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
                mBind.g1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
                mBind.h1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
            } else {
                mBind.d1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
                mBind.e1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
                mBind.g1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
                mBind.h1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            }

            // Battery labels are recolored under the same kind of condition as the battery icon in
            // refreshBattery. This check lists two packages where refreshBattery lists three.
            if (isThemeSupported && packageName != "com.dradanor.silvercrestwatch" && packageName != "com.dradanor.gojiactive") {

            } else {
                if (getThemeColor()?.themeName != "white") {
                    mBind.b1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
                    mBind.c1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
                }
                if (packageName == "com.dradanor.avonsmart") {
                    mBind.b1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
                    mBind.c1.setTextColor(CommonUtils.parseColor(getnavTextColor1()))
                }
            }
            mBind.B.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
                // Four listed package names also get the cell background on R and U.
                if (packageName == "com.intercity.lipsysmart" || packageName == "com.intercity.missguidedsmart" || packageName == "com.intercity.benchsmart" || packageName == "com.intercity.benshermansmart") {
                mBind.R.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
                mBind.U.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            }
            mBind.N0.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.z.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.E.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.K.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.J0.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.W.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.G0.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.F.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))
            mBind.L0.setBackgroundColor(CommonUtils.parseColor(getHomeCellBackColor1()))

            mBind.i1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.k1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.v1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.J1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.Z0.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.o1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.s1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.F1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.A1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.D1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.n1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.H1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.y1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.w1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.K1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.x1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.j1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.u1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.I1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.Y0.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.l1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.r1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.E1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.z1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.C1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.m1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.G1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.B1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.p1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.q1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.t1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            // Exactly two colors give a left-to-right gradient shared by R0, O, P and x. Any other
            // count uses the first color as a flat background.
            val backGroundColorLists = getBackGroundColorLists()
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColor(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColor(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.R0.background = gradientDrawable
                mBind.O.background = gradientDrawable
                mBind.P.background = gradientDrawable
                mBind.x.background = gradientDrawable
            } else {
                mBind.R0.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
                mBind.O.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
                mBind.P.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
                mBind.x.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }
            // Unless the background is fixed, or for one listed package, O, P and x are set back
            // to the flat first color, so only R0 keeps the gradient.
            if (!isBackgroundFixed && packageName != "com.dradanor.avonsmart") {
                mBind.O.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
                mBind.P.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
                mBind.x.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }

            // For that package O gets the light-white color instead, applied last so it takes
            // effect.
            if (packageName == "com.dradanor.avonsmart") {
                mBind.O.setBackgroundColor(CommonUtils.parseColor(getLightWhiteBackColor1()))
            }
            // Two listed package names turn on compat padding for j.
            if (packageName == "com.timeproducts.limitsmart" || packageName == "com.timeproducts.sekondahybrid") {
                mBind.j.useCompatPadding = true
            }
            mBind.a1.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            // The S0 background is set only when a nav back color is configured.
            if (getNavBackColor1() != "") {
                mBind.S0.setBackgroundColor(CommonUtils.parseColor(getNavBackColor1()))
            }
        }


        // View p follows the same rule as the Google Fit row in refreshDeviceItems. View q shows
        // only when Health Connect is supported, without the API-level allowance used for the row.
        val isSupportHealthConnect: Boolean = DateUtils.isSupportHealthConnect()
        val isSupportGoogleFit: Boolean = DateUtils.isSupportGoogleFit()
        if (DateUtils.isShowSettingsEntry()) {
            mBind.t.visibility = View.VISIBLE
        } else {
            mBind.t.visibility = View.GONE
        }

        val isAuthorized = GoogleFitHelper.getInstance().isAuthorized
        val isUsedHealthConnect = SharedPrefsUtils.getBoolean("used_health_connect_flag",false)

        if (isSupportGoogleFit){
            if (isSupportHealthConnect) {
                if (isAuthorized && !isUsedHealthConnect) {
                    mBind.p.visibility = View.VISIBLE
                }else {
                    mBind.p.visibility = View.GONE
                }
            } else {
                mBind.p.visibility = View.VISIBLE
            }
        } else {
            mBind.p.visibility = View.GONE
        }

        if (isSupportHealthConnect) {
            mBind.q.visibility = View.VISIBLE
        } else {
            mBind.q.visibility = View.GONE
        }
        // BannerDispatchListener is cast to the function type BannerHelper expects for the result,
        // and SettingsActionFunction code 16 is passed as the second callback.
        BannerHelper.getTodayBanner(BannerDispatchListener(this, 0) as (com.dradanor.db.model.BannerModel) -> Unit, SettingsActionFunction(this, 16))

        mBind.v.setOnClickListener(SettingsClickListener(this, 1))
        // Two listed package names get a reduced layout. The k1 text becomes the kids profile
        // string, m.c is hidden, S0 is shown, many entries are hidden, L stays visible, and the
        // avatar is drawn from the stored selection.
        when (CommonUtils.getPackageName(AppContextHolder.getContext())) {
            "com.dradanor.fitness4kids", "com.abyxfit.abyxfitkiddo" -> {
                mBind.k1.setText(StringRes.kids_profile)
                mBind.m.c.visibility = View.GONE
                mBind.S0.visibility = View.VISIBLE
                mBind.L0.visibility = View.GONE
                mBind.M0.visibility = View.GONE
                mBind.S.visibility = View.GONE
                mBind.v.visibility = View.GONE
                mBind.I0.visibility = View.GONE
                mBind.f.visibility = View.GONE
                mBind.W0.visibility = View.GONE
                mBind.Q.visibility = View.GONE
                mBind.H.visibility = View.GONE
                mBind.L.visibility = View.VISIBLE
                mBind.i.visibility = View.GONE
                mBind.G.visibility = View.GONE
                mBind.y.visibility = View.GONE
                updateAvatar()

            }
            else -> {

            }
        }
        // When the settings entry is hidden, the g/h pair follows Health Connect support. Only
        // when that support is absent does the e/f pair follow Google Fit support. When the entry
        // is shown, this block leaves all four views as they are.
        if (DateUtils.isShowSettingsEntry()) {
            mBind.v.visibility = View.VISIBLE
        } else {
            mBind.v.visibility = View.GONE
            val isSupportHealthConnect = DateUtils.isSupportHealthConnect()
            val isSupportGoogleFit = DateUtils.isSupportGoogleFit()
            if (isSupportHealthConnect) {
                mBind.g.visibility = View.VISIBLE
                mBind.h.visibility = View.VISIBLE
            } else {
                mBind.g.visibility = View.GONE
                mBind.h.visibility = View.GONE
                if (isSupportGoogleFit) {
                    mBind.e.visibility = View.VISIBLE
                    mBind.f.visibility = View.VISIBLE
                } else {
                    mBind.e.visibility = View.GONE
                    mBind.f.visibility = View.GONE
                }
            }
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * Attaches a logging click handler to the activity's iv_known view. When the activity or the
     * view is absent, the nullable calls skip it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val exitTextView: TextView? = activity?.findViewById(ViewIds.iv_known)
        exitTextView?.setOnClickListener {
            GeoLogUtils.d("EVENT_CHANGE_UNIT_FORMAT22")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in initView and onStart. Unregistration happens here and again in
        // onDetach.
        unRegisterEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        if (this::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    /**
     * Refresh order on resume: device status first, which already refreshes the battery when
     * bound, then the battery, the rows and the permission warning.
     */
    override fun viewResume() {
        refreshDeviceStatus()
        refreshBattery()
        refreshDeviceItems()
        checkPermissions()
    }

    /**
     * Checks the required permissions, battery optimisation and notification access,
     * and shows the warning button when something is missing.
     */
    fun checkPermissions(){
        // Starts from the app's base permission list, adds the foreground-service permission on
        // API 28 and later, and always adds call answering.
        val arrayList = ArrayList<String>(PermissionConstants.PERMISSIONS.toMutableList())
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            arrayList.add("android.permission.FOREGROUND_SERVICE")
        }
        arrayList.add("android.permission.ANSWER_PHONE_CALLS")

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {
            arrayList.add("android.permission.BLUETOOTH_SCAN")
        }

        if (android.os.Build.BRAND == "samsung" && arrayList.contains("android.permission.WRITE_EXTERNAL_STORAGE") && arrayList.size == 1) {
            arrayList.remove("android.permission.WRITE_EXTERNAL_STORAGE")
        }

        // Without a live connection the base list is dropped, and only the scan, location and
        // Bluetooth permissions added next remain.
        if (!BleDeviceManager.getInstance().isConnected()) {
            arrayList.clear()
        }

        // SDK_INT above R means API 31 or later, which gets BLUETOOTH_SCAN and BLUETOOTH_CONNECT;
        // older versions get the legacy BLUETOOTH permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayList.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        arrayList.add("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            arrayList.add(Manifest.permission.BLUETOOTH)
        } else {
            arrayList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        // While disconnected with an empty stored BLE name, everything gathered so far is cleared
        // again before the branch below.
        if (!BleDeviceManager.getInstance().isConnected()) {
            if (HealthDataManager.getInstance().getDeviceInfo().bleName == "") {
                arrayList.clear()
            }
        }

        // When connected, the device's own permissions are added. When disconnected, at most one
        // permission is added: the first missing one of storage, Bluetooth and Bluetooth connect,
        // judged by DateUtils' cached flags. For example, storage granted but Bluetooth not gives
        // only BLUETOOTH. Comparing with == true treats a null flag as not granted.
        if (BleDeviceManager.getInstance().isConnected()){
            arrayList.addAll(DateUtils.getDevicePermissions())
        }
        else{
            val list2 = ArrayList<String>()
            if ( DateUtils.isStorageGranted == true) {
                if ( DateUtils.isBluetoothGranted == true) {
                    if (DateUtils.isBluetoothConnectGranted == true) {
                    } else {
                        list2.add(Manifest.permission.BLUETOOTH_CONNECT)
                    }
                } else {
                    list2.add(Manifest.permission.BLUETOOTH)
                }
            }else {
                list2.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            arrayList.addAll(list2)
        }

        var isAllGranted = true
        // Every entry is checked and saved through saveUngrantedPermission or saveGrantPermission,
        // so the stored states cover the whole list even after a first denial.
        for (permission in arrayList) {
            if (ContextCompat.checkSelfPermission(this.mActivity,
                    permission) == PackageManager.PERMISSION_DENIED) {
                saveUngrantedPermission(permission)

                isAllGranted = false
            } else {
                saveGrantPermission(permission)
            }
        }
        val appPackageName: String = mActivity.packageName
        val powerManager = mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Battery-optimization exemption and notification-listener access count only while
        // connected. When disconnected, both are forced true so they cannot raise the warning.
        var isOpenBackBattery = powerManager.isIgnoringBatteryOptimizations(appPackageName)
        var pushSwitch : Boolean = isNotificationListenersEnabled(mActivity)

        if (!BleDeviceManager.getInstance().isConnected()) {
            isOpenBackBattery = true
            pushSwitch = true
        }

        // A positive result, including the forced one, sets
        // DateUtils.isNotificationListenerEnabled to true. A negative result leaves that flag
        // unchanged.
        if (!pushSwitch) {
        }
        else {
            DateUtils.isNotificationListenerEnabled = true
        }

        // A missing Bluetooth adapter counts as disabled. The warning hides only when Bluetooth is
        // on, every listed permission is granted and both checks above pass. For example, all
        // permissions granted but Bluetooth off still shows the warning.
        val BluetoothEnable =  BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        if (BluetoothEnable && isAllGranted && isOpenBackBattery  && pushSwitch) {
            updateCustomButtons(false)
        }
        else{
            updateCustomButtons(true)
        }

    }

    /**
     * The secure setting stores the enabled listener component names as one colon-separated
     * string. A case-sensitive substring match on the app's listener name counts as enabled, and a
     * null setting counts as none.
     */
    private fun isNotificationListenersEnabled(context: Context): Boolean {
        val enabledListeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        return enabledListeners != null && enabledListeners.contains(AppConstants.NOTIFICATION_LISTENER_NAME, false)
    }

    override fun onPause() {
        super.onPause()
        // The delayed task starts in onResume and stops here.
        mBind.T0.stop()
    }

    override fun onResume() {
        super.onResume()
        mBind.T0.executeDelayedTask()
    }

    override fun onStart() {
        super.onStart()
        // Registers again on every start; the matching unregister calls are in onDestroyView and
        // onDetach.
        registerEventBus(this)
    }

    /**
     * Sticky delivery on the main thread. A handler can run as soon as registerEventBus is called
     * in initView, before settingsAdapter is assigned, which the isInitialized checks in the
     * branches cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        val eventData = event.data
        when (event.type) {
            "DIAL_KCT_SUPPORT", "DIAL_CRP_SUPPORT" -> {
                // Both dial events only add the clock face row, and the contains check keeps it to
                // a single row.
                addClockFaceItem()
            }
            "BLUETOOTH_MESSAGE" -> {
                refreshDeviceStatus()
                // The payload is cast to String, so this event type must carry a String or null.
                // Rows are recomputed only on CONNECTION_SUCCESS, while the status refresh runs
                // for every message.
                if (eventData != null && (eventData as String) == "CONNECTION_SUCCESS") {
                    refreshDeviceItems()
                }
            }
            "UPDATE_TYPE_BATTERY" -> refreshBattery()
            "BLUETOOTH_NOT_CONNECT" -> showToast(getString(StringRes.device_state_not_conn))
            "GOOGLEFIT_AUTHORIZE_FAILED", "GOOGLEFIT_AUTHORIZE_SUCCESS" -> {
                // return leaves onEvent entirely when the adapter is not yet assigned.
                if (!this::settingsAdapter.isInitialized) return

                val data = settingsAdapter.getData()
                if (!data.isEmpty()) {
                    var healthConnectPosition = -1
                    for (item in data) {
                        if (item.recuseId == DrawableIds.settings_health_connect) {
                            healthConnectPosition = data.indexOf(item)
                        }
                    }
                    if (healthConnectPosition != -1) {
                        val healthConnectPositiontItem = data[healthConnectPosition]
                        // Once the enabled entry is in place, this handler swaps it back to the
                        // disabled one only when the stored flag is off.
                        if (healthConnectPositiontItem != healthConnectEnabledItem || !SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)) {
                            // Removing and then inserting at the same index keeps the row count. A
                            // Health Connect row at index 7, for example, is replaced at 7 by the
                            // enabled or disabled variant.
                            settingsAdapter.remove(healthConnectPosition)
                            val isOpen = SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN", false)
                            if (isOpen) {
                                settingsAdapter.addData(healthConnectPosition, healthConnectEnabledItem)
                            } else {
                                settingsAdapter.addData(healthConnectPosition, healthConnectDisabledItem)
                            }

                            settingsAdapter.notifyItemChanged(healthConnectPosition)
                        }
                    }
                }
            }
            "authorize_complete", "bluetooth_enabled_change" -> checkPermissions()
            "FIRMWARE_NEW_VERSION_AVAILABLE", "FIRMWARE_NO_NEW_VERSION" -> addFirmwareItem()
            "1" -> {
                // Redraws each row whose text equals the firmware string; no rows are added or
                // removed here.
                if (!this::settingsAdapter.isInitialized) return
                val data = settingsAdapter.getData()

                for ((i, item) in data.withIndex()) {
                    GeoLogUtils.d("item 标题 -》${item.itemText} 下标：${i}")
                    val settings_firmware = AppContextHolder.getContext().resources.getString(StringRes.settings_firmware)
                    if (item.itemText == settings_firmware) {
                        settingsAdapter.notifyItemChanged(i)
                    }
                }
            }
            "event_change_unit_format" -> {
                // Rewrites the last-synced labels with the newly stored time_format.
                refreshTimeFormat()
                GeoLogUtils.d("EVENT_CHANGE_UNIT_FORMAT")
            }
            "sport_push_first_dialog" -> Handler(Looper.getMainLooper()).postDelayed(
                BackgroundTask(this, 3), 100
            )
            "children_main_message" -> {
                // The payload is cast to PatriarchBean, and the avatar is redrawn only when that
                // bean has a name.
                if ((eventData as PatriarchBean).name != null){
                    updateAvatar()
                }
            }
        }
    }

    /**
     * Wipes local state. It disconnects the current BLE manager if one exists, deletes every
     * object in the default Realm, runs write code 26 on RealmUtils.db, closes and reopens that
     * database, and clears all shared preferences.
     */
    fun clearAllData() {
        GeoLogUtils.e("执行了清除操作")
        BleDeviceManager.getInstance().currManager?.disConnectBle()
        val realm = Realm.getDefaultInstance()
        // deleteAll must run inside a transaction, hence the begin and commit around it; close
        // releases this thread's instance.
        realm.beginTransaction()
        realm.deleteAll()
        realm.commitTransaction()
        realm.close()
        // finally reopens RealmUtils' database even when the write throws, so later users of
        // RealmUtils.db get an open instance. The exception still propagates and skips the
        // preferences clear below.
        try {
            RealmUtils.db.writeBlocking(DatabaseWriteFunction(26))

        } finally {
            RealmUtils.db.close()
            RealmUtils.openRealm()
        }

        try {
            // apply writes asynchronously. Failures while getting or editing preferences are
            // logged instead of thrown.
            SharedPrefsUtils.getPreferences().edit().clear().apply()
        } catch (e: Exception) {
            GeoLogUtils.e(e)
        }
    }

    /**
     * Picks the avatar from avatar_selection. "0" to "11" map to portrait_preset01 to
     * portrait_preset12 on r, so "4" gives portrait_preset05. Any other value, including the
     * default "12", tries the icon path of the first stored PatriarchBean on u.
     */
    fun updateAvatar() {
        val intervalTime1 = SharedPrefsUtils.getString("avatar_selection","12" )

        when (intervalTime1) {
            "0" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset01)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "1" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset02)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "2" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset03)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "3" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset04)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "4" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset05)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "5" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset06)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "6" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset07)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "7" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset08)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "8" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset09)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "9" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset10)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "10" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset11)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            "11" -> {
                mBind.r.setBackgroundResource(DrawableIds.portrait_preset12)
                mBind.r.visibility = View.VISIBLE
                mBind.u.visibility = View.GONE
            }
            else -> {
                val patriarchBeanStore =  PatriarchBean()
                val patriarchBean2: PatriarchBean? = patriarchBeanStore.queryFirst(DatabaseWriteFunction(25))

                mBind.r.visibility = View.GONE
                mBind.u.visibility = View.VISIBLE
                val iconPath = patriarchBean2?.iconPath
                // The stored icon is used only when its path is non-null and name_path is set.
                // Otherwise r falls back to portrait_preset01, so u stays visible only while an
                // icon is loaded into it.
                if (iconPath != null && SharedPrefsUtils.getBoolean("name_path", false)){
                    val context = AppContextHolder.getContext()
                    Glide.with(context).load(iconPath).into(mBind.u)
                }else {
                    mBind.r.visibility = View.VISIBLE
                    mBind.u.visibility = View.GONE
                    mBind.r.setBackgroundResource(DrawableIds.portrait_preset01)

                }
            }
        }
    }

    /**
     * Reached through SettingsView. It builds a dialog with the withdraw title and content, adds a
     * confirm button, and hands onConfirm to DisconnectToWelcomeListener together with the dialog
     * and this fragment. The dialog is shown on parentFragmentManager with the tag
     * withdrawConsent.
     */
    override fun showWithdrawDialog(onConfirm: () -> Unit) {
        val dialog = getDialog(getString(StringRes.settings_withdraw),
            getString(StringRes.withdraw_content)
        )
        val confirmDialog = dialog.setPositive(AppContextHolder.getContext().resources.getString(StringRes.picture_confirm))
        confirmDialog.setOnClickBottomListener(DisconnectToWelcomeListener(confirmDialog, this, onConfirm))
        confirmDialog.show(parentFragmentManager, "withdrawConsent")
    }



}
