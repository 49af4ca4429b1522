/*
 * Runs the launch screen: it goes fullscreen, settles day or night mode and the colour theme, and
 * then routes the user onward. initView reconciles the THEME_SYSTEM, IS_NIGHT, THEME and IS_FIRST
 * preferences with the Realm colour table. It seeds or refreshes that table and caches the current
 * theme colour in AppLogger.cachedThemeColor by blocking on a GlobalScope fetch. jumpToNextScreen
 * checks remote config values, sends first launches to a privacy screen and later launches to a
 * main screen after filling in device details, then finishes this activity.
 */
package com.dradanor.orunningplus.function.welcome

import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.work.impl.utils.SharedFunction

import app.database.RealmDatabase
import app.device.TelephonyUtils
import res.StringRes
import app.welcome.PrivacyDialogClickListener
import app.welcome.RootCheckBoxListener
import app.welcome.WelcomeLayoutListener

import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWelcomeBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.manager.IndexedFetchCoroutine
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SyncCallback
import com.dradanor.orunningplus.view.CommonDialog

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The opt-in is required because initView and jumpToNextScreen start work on GlobalScope.
 */
@OptIn(DelicateCoroutinesApi::class)
/**
 * 启动页
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    companion object {
        /**
         * Fallback returned for THEME whenever the preference is absent.
         */
        const val DEFAULT_FLAG = 0
    }

    var isFirstLaunch = false
    val splashDelayMs = 1000L
    val minSplashMs = 1500L
    override fun initData() {
        window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Hides the status bar and lets the content lay out behind it; on API 28 and later the
            // window may also extend into the display cutout on short edges.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )

            attributes = attributes.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

        }


    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_welcome;
    }

    override fun initView() {
        AppLogger.logDebug("WelcomeActivity initView ")
        // 由布局监听器读写的共享状态
        val layoutRef = Ref.BooleanRef()

        // Branding by package name: one package hides the logo. Two others force day mode unless
        // change_theme_color is true, writing THEME_SYSTEM as false so the system-theme block
        // below is skipped.
        if (packageName == "com.dradanor.smartdcu") {
            mBind.logoView.visibility = View.GONE
        }else if (packageName == "com.dradanor.radleylondon" || packageName == "com.dradanor.gojiactive") {
            val sharedPrefs = SharedPrefsUtils.getBoolean("change_theme_color",false)
            if (!sharedPrefs) {
                SharedPrefsUtils.putValue(false, "THEME_SYSTEM");
                SharedPrefsUtils.putValue(false, "IS_NIGHT");
                DateUtils.applyDayMode()
            }
        }




        if (SharedPrefsUtils.getBoolean("THEME_SYSTEM", true)) {
            // 获取系统 UI 模式配置
            val isNightMode =
                applicationContext.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_YES != 0

            SharedPrefsUtils.putValue(isNightMode, "IS_NIGHT")
            // 根据夜间模式更新应用内的主题
            if (isNightMode) {
                AppLogger.logDebug("当前是夜间模式")
                DateUtils.applyNightMode(1)
            } else {
                AppLogger.logDebug("当前是白天模式")
                DateUtils.applyDayMode()
            }
            val isFirst = SharedPrefsUtils.getBoolean("IS_FIRST", true)
            AppLogger.logDebug("llThemeSystem isNightMode=${isNightMode} ${isFirst} uimode=${applicationContext.resources.configuration.uiMode} UI_MODE_NIGHT_YES=${android.content.res.Configuration.UI_MODE_NIGHT_YES}")
        }

        // On a first launch the Realm theme data is seeded: SharedFunction(3) for one package in
        // day mode, otherwise SharedFunction(1) followed by initThemeData and applyThemeStyle.
        // Then the colour of the current THEME is cached, and the app_version string that later
        // launches compare against is recorded.
        if (SharedPrefsUtils.getBoolean("IS_FIRST", true)) {
            if (DateUtils.getAppPackageName(OSportApplication.getContext()) == "com.dradanor.avonsmart" && !SharedPrefsUtils.getBoolean(
                    "IS_NIGHT",
                    false
                )
            ) {
                RealmDatabase.db.writeBlocking(SharedFunction(3))
                DateUtils.applyThemeStyle()

            } else if (!SharedPrefsUtils.getBoolean("IS_FIRST", true) && !SharedPrefsUtils.getBoolean(
                    "is_database_migration",
                    true
                )
            ) {
                val appPackageName = DateUtils.getAppPackageName(OSportApplication.getContext())
                if ((appPackageName == "com.dradanor.silvercrestwatch" || appPackageName == "com.dradanor.gojiactive")
                    && SharedPrefsUtils.getInt("THEME", DEFAULT_FLAG) == 2
                ) {
                    SharedPrefsUtils.putValue(0, "THEME")
                }
            } else {
                RealmDatabase.db.writeBlocking(SharedFunction(1))
                if (SharedPrefsUtils.getBoolean("is_database_migration", true) && !SharedPrefsUtils.getBoolean(
                        "IS_FIRST",
                        true
                    )
                ) {
                    DateUtils.updateThemeData()
                } else {
                    DateUtils.initThemeData()
                    DateUtils.applyThemeStyle()
                }
            }



            val theme = SharedPrefsUtils.getInt(
                "THEME", DEFAULT_FLAG
            )
            val themeColorDeferred = GlobalScope.async(block = IndexedFetchCoroutine(theme))
            // runBlocking holds the calling thread until the async fetch completes, so the cached
            // colour is in place before initView continues; the result is cast to a nullable
            // DataColorModel.
            AppLogger.cachedThemeColor = runBlocking { themeColorDeferred.await() } as DataColorModel?

            val themeSystem = SharedPrefsUtils.getBoolean(
                "THEME_SYSTEM", true
            )
            val isNight = SharedPrefsUtils.getBoolean(
                "IS_NIGHT", false
            )
            val theme2 = SharedPrefsUtils.getInt(
                "THEME", DEFAULT_FLAG
            )

            AppLogger.logDebug("llThemeSystem initHomeStyle $themeSystem  $isNight $theme2")
            SharedPrefsUtils.putValue("2.0.5", "app_version");

        }

        else {
            // TRUEPREDICATE matches every row, so this counts all stored colour entries. The table
            // is rebuilt when it holds fewer than 4 or more than 30 rows, or when app_version
            // differs; the version is written only when the count is in range. For example, 10
            // rows with an old version get the version written and the data rebuilt, and the next
            // launch skips this block; 2 rows are rebuilt without writing the version.
            val dataColorModelResults = RealmDatabase.db.query(DataColorModel::class, "TRUEPREDICATE").find()
            if (dataColorModelResults.size< 4||dataColorModelResults.size>30||SharedPrefsUtils.getString("app_version","") != "2.0.5"){
                if (dataColorModelResults.size >= 4 && dataColorModelResults.size <= 30) {
                    SharedPrefsUtils.putValue("2.0.5", "app_version");
                }
                RealmDatabase.db.writeBlocking(SharedFunction(2))
                DateUtils.updateThemeData()
                val theme = SharedPrefsUtils.getInt(
                    "THEME", DEFAULT_FLAG
                )

                val themeColorDeferred = GlobalScope.async(block = IndexedFetchCoroutine(theme))
                AppLogger.cachedThemeColor = runBlocking { themeColorDeferred.await() } as DataColorModel?
            }
        }

        val sortAppTheme = SharedPrefsUtils.getInt(
            "THEME", DEFAULT_FLAG
        )
        AppLogger.logDebug("llThemeSystem setSortAppTheme $sortAppTheme")
        // THEME values other than 0, 1 and 4 become 2. This runs after the fetch above, so the
        // cached colour is fetched again with the new value.
        if (sortAppTheme != 0 && sortAppTheme != 1 && sortAppTheme != 2 && sortAppTheme != 4) {
            SharedPrefsUtils.putValue(2, "THEME");
            val themeColorDeferred = GlobalScope.async(block = IndexedFetchCoroutine(2))
            AppLogger.cachedThemeColor = runBlocking { themeColorDeferred.await() } as DataColorModel?
        }

        val overlay = mBind.welcomeLayout.getViewTreeObserver()
        overlay?.addOnGlobalLayoutListener(WelcomeLayoutListener(layoutRef, this, 0))

        // These three reads feed only the log line below.
        val themeSystem = SharedPrefsUtils.getBoolean(
            "THEME_SYSTEM", true
        )
        val isNight = SharedPrefsUtils.getBoolean(
            "IS_NIGHT", false
        )
        val sortAppTheme1 = SharedPrefsUtils.getInt(
            "THEME", DEFAULT_FLAG
        )

        AppLogger.logDebug("llThemeSystem setAppTheme $themeSystem  $isNight $sortAppTheme1")

    }


    override fun initInfo() {}

    override fun onClick(v: View) {}


    fun jumpToNextScreen() {
        AppLogger.logDebug("  跳转界面  }")


        // An empty or non-"0" fbrc_def launches a status check on GlobalScope at appstatus_url +
        // package name + ".xml" (base "B/" and package "p" give "B/p.xml"), and navigation below
        // does not wait for it. Only when fbrc_def is "0" is fbrc_status checked; "0" there ends
        // the process before any navigation.
        val obj = DateUtils.getRemoteConfigValue("fbrc_def")
        if (obj.isEmpty() || obj != "0") {    //无法获取服务器返回的值 请求api检查
            AppLogger.logDebug("未获取到服务器数据 ")
            val url1 =
                DateUtils.getRemoteConfigValue("appstatus_url") + DateUtils.getAppPackageName(
                    OSportApplication.getContext()
                ) + ".xml"
            AppLogger.logDebug("检测链接   $url1")

            GlobalScope.launch(block = SyncCallback(url1))

        } else if (DateUtils.getRemoteConfigValue("fbrc_status") == "0") {
            AppLogger.logDebug("firebase fbrc_status ==0")
            Process.killProcess(Process.myPid())
            System.exit(0)
        } else {
            AppLogger.logDebug("firebase fbrc_status !=0")
        }

        // IS_FIRST defaults to true, so a missing preference also counts as a first launch and
        // opens a privacy policy screen; one package gets its own variant.
        if (SharedPrefsUtils.getBoolean("IS_FIRST", true)) { //启动第一次 进入隐私协议 否则直接跳转

            if (DateUtils.getAppPackageName(OSportApplication.getContext()) == "com.timeproducts.limitsmart") { //如果是limit  进入limit隐私协议

                startToNewTask(
                    PrivacyPolicyLimitActivity::class.java
                )

            } else {

                startToNewTask(
                    PrivacyPolicyActivity::class.java
                )
            }

        } else {
            //机器码为空重新获取设备的id
            var androidId = SharedPrefsUtils.getString("android_id", "")
            if (androidId.length == 0) {
                try {
                    androidId = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            if (androidId.length == 0) {
                androidId = UUID.randomUUID().toString()
                androidId = androidId.replace("-", "")
                SharedPrefsUtils.putValue(androidId, "android_id")
                AppLogger.logDebug("随机UUID：$androidId")
            }

            // The model and OS version go onto the shared server parameters with the id; on
            // HarmonyOS the version comes from DateUtils instead of Build.VERSION.RELEASE, and the
            // prefix changes to match.
            val phoneModel = Build.MODEL
            //版本信息
            var deviceOsVersion: String = Build.VERSION.RELEASE
            TelephonyUtils.getSharedInstance().refreshState()
            val isHarmonyOs = DateUtils.isHarmonyOs()
            AppLogger.logDebug("isHarmonyOs =》$isHarmonyOs")
            if (isHarmonyOs) {
                deviceOsVersion = DateUtils.getHarmonyOsVersion()
                AppLogger.logDebug("HarmonyOs Version：$deviceOsVersion")
            }

            OSportApplication.commonServerParameter.setAndroidId(androidId)
            OSportApplication.commonServerParameter.setPhoneModel(phoneModel)
            OSportApplication.commonServerParameter.setPhoneOsVersion(
                if (isHarmonyOs) "HarmonyOS$deviceOsVersion" else "Android$deviceOsVersion"
            )
            val packageName = DateUtils.getAppPackageName(OSportApplication.getContext())
            // Two package names open PatriarchMainActivity; every other package opens
            // MainActivity.
            if (packageName == "com.dradanor.fitness4kids" || packageName == "com.abyxfit.abyxfitkiddo") startToNewTask(
                PatriarchMainActivity::class.java
            ) else startToNewTask(MainActivity::class.java)

            // An absent DEVICE_MAC reads as the default given here, so a missing preference and
            // one holding that value both get a fresh id: the first 12 of the 32 hex characters of
            // a dashless random UUID.
            if (SharedPrefsUtils.getString(
                    "DEVICE_MAC",
                    "000000000000"
                ) == "000000000000"
            ) {
                val userUUID = UUID.randomUUID().toString()
                val mUUid =
                    userUUID.replace("-", "").substring(0, 12)
                AppLogger.logDebug("重置用户UUID  getDeviceMac  $userUUID  $mUUid")
                SharedPrefsUtils.putValue(mUUid, "DEVICE_MAC")
            }

        }

        // Reached on every path except the one that ends the process, so this launch screen closes
        // after routing.
        finish()

    }

    /**
     * Builds a dialog with a checkbox, a security reminder title, the root_tip message and
     * out-of-service and continue buttons. The checkbox goes to RootCheckBoxListener and the
     * bottom buttons to PrivacyDialogClickListener, which receives both the dialog and this
     * activity.
     */
    fun showRootWarningDialog() {
        val dialog = CommonDialog().setShowCB(true).setTitle_2(
            OSportApplication.getContext().getResources()
                .getString(StringRes.security_reminder)
        ).setMessage_2(
            OSportApplication.getContext().getResources().getString(StringRes.root_tip)
        )
            .setNegtiveText(OSportApplication.getContext().getResources().getString(StringRes.out_of_service))
            .setPositiveText(
                OSportApplication.getContext().getResources()
                    .getString(StringRes.continue_to_use)
            )
        dialog.setOnonCheckBoxListener(RootCheckBoxListener())
        dialog.setOnClickBottomListener_2(PrivacyDialogClickListener(dialog, this))
        // Shown through the support fragment manager under the tag showRootDialog.
        dialog.show(supportFragmentManager, "showRootDialog")
    }
}
