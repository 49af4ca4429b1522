/*
 * Starts the app process. onCreate stores the instance in the static holders and picks the Huawei
 * or Google server manager. It then opens the encrypted Realm file, rebuilding it if it won't
 * open, and sets up folders and the theme. Next it binds the BLE service and initialises the watch
 * SDKs, the notification listener and a one-off database worker. The companion object exposes the
 * single application instance under many accessor names and holds process-wide state such as the
 * BLE-ready flag and the shared RxBleClient. The order inside onCreate matters, because later
 * steps read sContext, Realm's default configuration and SharedPreferences flags written by
 * earlier ones.
 */
package com.dradanor.orunningplus

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.utils.SharedFunction

import ble.FundoBleManager
import ble.FundoBleService
import bledevice.BleManager
import bluetooth.FundoBluetoothService
import com.google.android.gms.internal.measurement.FundoWriteQueue
import com.huawei.hms.api.HuaweiApiAvailability
import com.kct.bluetooth.KCTBluetoothManager
import com.manridy.sdk_mrd2019.Manridy
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.MyProcessLifecycleManager
import com.dradanor.orunningplus.manager.melriTecSdk
import com.dradanor.orunningplus.realmUpdate.DatabaseWorker
import com.dradanor.orunningplus.realmUpdate.KotlinDataMoveUtils
import com.dradanor.orunningplus.realmUpdate.RealmMigrationHelper
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.service.NotificationReceiverService
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.polidea.rxandroidble3.LogConstants
import com.polidea.rxandroidble3.LogOptions
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.exceptions.BleException
import com.topstep.melritec.sdk.exception.FcException
import com.veepoo.protocol.VPOperateManager
import app.dispatch3.ContextHolder
import app.database.RealmDatabase
import app.disk.CaptureTickConsumer
import dispatch.BleCommandDispatcher
import factory.DefaultNotificationWriter
import factory.GoogleFitManagerFactory
import app.bluetooth5.FundoBluetoothManager
import com.google.android.gms.common.GoogleApiAvailability
import handlers.RxJavaErrorHandler
import notification.NotificationConstants
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import server.GmsServerManager
import server.HmsServerManager
import app.device.TelephonyUtils

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException

import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Every companion accessor returns sContext, so none of them may be called before onCreate assigns
 * it; an earlier call throws UninitializedPropertyAccessException.
 */
open class OSportApplication : Application() {

    /** The Health Connect helper, made on first use. */
    @get:JvmName("healthConnectHelperValue") private val healthConnectHelper by lazy(factory.GoogleFitManagerFactory(this, 0))

    /**
     * Returns the same lazily created helper as getHealthConnectHelper; the first call of either
     * builds it with factory argument 0.
     */
    fun getHealthConnectManager(): com.dradanor.orunningplus.function.googleFit.HealthConnectHelper = healthConnectHelper

    fun getHealthConnectHelper(): com.dradanor.orunningplus.function.googleFit.HealthConnectHelper = healthConnectHelper

    companion object {
        /**
         * app唯一实例
         */
        @JvmStatic
        lateinit var sContext: OSportApplication

        /**
         * A not-null delegate that AppContextHolder.instance reads and writes; reading it before
         * onCreate sets it throws IllegalStateException.
         */
        val instanceProperty = kotlin.properties.Delegates.notNull<OSportApplication>()
        val commonServerParameter = CommonServerParameter()
        @JvmField
        val contextHolder = AppContextHolder()
        var rxBleClient: RxBleClient? = null
        /**
         * The setter is renamed because the setter of isReady also compiles to setReady.
         */
        @set:JvmName("setReadyValue") var ready = false

        /** Set once the BLE service is up; the same flag as [ready]. */
        var isReady: Boolean
            get() = ready
            set(value) {
                ready = value
            }

        /** True while a connection attempt is running; cleared when the connect status arrives. */
        @JvmField
        var connectingFlag = false

        val serverParameter: CommonServerParameter
            get() = commonServerParameter

        val appContextHolder: AppContextHolder
            get() = contextHolder

        /**
         * Clears the cached theme colour before the app restarts, so the restarted screens load the
         * colours of the newly chosen THEME.
         */
        @JvmStatic
        fun resetAppState() {
            com.dradanor.orunningplus.utils.AppLogger.themeColor = null
        }

        /**
         * Assigned in onCreate just before it is added as a ProcessLifecycleOwner observer;
         * reading it earlier throws.
         */
        lateinit var processLifecycleManager: MyProcessLifecycleManager

        var lastLocation: Location? = null

        // The application instance, under each name the files read it by.
        @JvmStatic
        fun getContext(): OSportApplication = sContext

        @JvmStatic
        fun getAppContext(): OSportApplication = sContext

        @JvmStatic
        fun getInstance(): OSportApplication = sContext

        @JvmStatic
        fun getApp(): OSportApplication = sContext

        @JvmStatic
        fun instance(): OSportApplication = sContext

        @JvmStatic
        fun applicationContext(): OSportApplication = sContext

        /**
         * The getters of context, appContext and instance are renamed because their default JVM
         * names would clash with the getContext, getAppContext and getInstance functions above.
         */
        val context: OSportApplication
            @JvmName("contextValue") get() = sContext

        val appContext: OSportApplication
            @JvmName("appContextValue") get() = sContext

        val instance: OSportApplication
            @JvmName("instanceValue") get() = sContext

        val ctx: OSportApplication
            get() = sContext

        @JvmStatic
        fun getContextHolder(): AppContextHolder = contextHolder

        /**
         * Reads a string resource through the application instance, so sContext must already be
         * set.
         */
        @JvmStatic
        @JvmName("appString")
        fun getString(id: Int): String = sContext.getString(id)

        /**
         * 初始化消息通知配置
         */
        @JvmStatic
        fun initNotificationConfig() {
            // Any exception from the query or the write is logged and swallowed, so start-up
            // continues without the defaults.
            try {
                // Returns early while Realm.init has not yet been called, since Realm holds no
                // application context until then.
                if (Realm.getApplicationContext() == null) {
                    return
                }
                GeoLogUtils.logDebug("App 初始化消息通知配置！！")
                //获取消息通知list
                val realm = RealmDatabase.db
                val allNotificationModels =
                    realm.query(NotificationModel::class, "TRUEPREDICATE")
                // Defaults are written when no NotificationModel rows exist or when
                // add_notification is still true. That flag defaults to true, so the first run
                // always writes them. Setting it to false below stops later runs unless the table
                // is empty.
                if (allNotificationModels.find()
                        .isEmpty() || SharedPrefsUtils.getBoolean("add_notification", true)
                ) {
                    // Passed to the writer by reference; it starts true and is set to false only
                    // for the com.abyxfit.abyxfitkiddo package.
                    val isSystemApp = Ref.BooleanRef()
                    isSystemApp.element = true
                    if (AppUtils.getAppPackageName(
                            AppContextHolder.getAppContext()
                        ) == "com.abyxfit.abyxfitkiddo"
                    ) {
                        isSystemApp.element = false
                    }
                    //写入默认的消息通知配置
                    RealmDatabase.db.writeBlocking(DefaultNotificationWriter(isSystemApp, 10))
                    SharedPrefsUtils.putValue(false, "add_notification")
                }
            } catch (e: Exception) {
                GeoLogUtils.logException(e)
            }
        }
    }

    /**
     * ble服务
     */
    @JvmField
    var mService: BleService? = null

    val serviceConnection = BleServiceConnection(this, 0)

    /**
     * A lazy of its own, separate from healthConnectHelper and built with factory argument 5, so
     * googleFitManager comes from a different factory call than getHealthConnectManager.
     */
    private val fitManagerLazy = lazy(GoogleFitManagerFactory(this, 5))

    val googleFitManager: HealthConnectHelper
        get() = fitManagerLazy.value

    override fun attachBaseContext(base: Context) {
        try {
            // The base is wrapped by ContextHolder.wrap and attached first; MultiDex.install runs
            // afterwards because it reads application info through this context.
            super.attachBaseContext(ContextHolder.wrap(base))
            MultiDex.install(this)
            // The previous default handler is captured first so ChainedExceptionHandler can
            // forward to it. Without storing it, uncaught exceptions would reach no handler at
            // all.
            val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
            val customHandler = ChainedExceptionHandler()
            customHandler.defaultHandler = crashHandler
            Thread.setDefaultUncaughtExceptionHandler(customHandler)
        } catch (e: Exception) {

        }
    }

    override fun onCreate() {
        super.onCreate()
        // The holder's instance and sContext are set before anything else, because later steps,
        // such as the GMS check through AppContextHolder.getAppContext, read sContext.
        contextHolder.instance = this
        sContext = this
        // attach only takes effect on its first call, so the holder wraps this application from
        // here on.
        contextHolder.attach(this)
        //在应用程序入口进行生命周期注册
        processLifecycleManager = MyProcessLifecycleManager()
        // 获取 ProcessLifecycleOwner 实例
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // 获取 Lifecycle 并添加观察者
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(processLifecycleManager)
        //是否 debug 模式
        val debug = try {
            // Debug comes from the FLAG_DEBUGGABLE bit of the application info; release mode is
            // later set to its opposite.
            val info = applicationInfo
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }

        //判断是不是有Gms服务和Hms服务
        val envSetting = TelephonyUtils.getSharedInstance()
        // GMS counts as usable only when the availability check returns 0; any exception gives
        // false.
        envSetting.useGms = try {
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                AppContextHolder.getAppContext(),
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            GeoLogUtils.logDebug("GlobalEnvSetting: GMS check result: $result (0 means available)")
            result == 0
        } catch (e: Exception) {
            GeoLogUtils.logDebug("GlobalEnvSetting: GMS not available - " + e.message)
            false
        }
        envSetting.useHms = try {
            // getInstance is static, so it is invoked with a null receiver. Any exception from
            // these reflective calls sets useHms to false.
            val huaweiApi = HuaweiApiAvailability::class.java.getMethod("getInstance").invoke(null)
            val method = HuaweiApiAvailability::class.java.getMethod(
                "isHuaweiMobileServicesAvailable",
                Context::class.java
            )
            val result = method.invoke(huaweiApi, AppContextHolder.getAppContext()) as Int
            GeoLogUtils.logDebug("GlobalEnvSetting: HMS check result: $result (0 means available)")
            // Even when HMS reports 0, it is used only for the four listed package names; every
            // other package gets false.
            if (result == 0) {
                val appPackage = AppUtils.getAppPackageName(AppContextHolder.getAppContext())
                appPackage == "com.dradanor.orunningplus" || appPackage == "com.dradanor.tikkers"
                        || appPackage == "com.dradanor.radleylondon" || appPackage == "com.dradanor.reflexactive"
            } else {
                false
            }
        } catch (e: Exception) {
            GeoLogUtils.logDebug("GlobalEnvSetting: HMS check failed - " + e.message)
            false
        }
        val fingerprint = Build.FINGERPRINT.uppercase(Locale.ROOT)
        //两种服务都有时，只有华为/荣耀设备使用Hms
        if (envSetting.useGms && envSetting.useHms) {
            // Example: with both services available, a fingerprint containing HONOR keeps HMS,
            // while one from another maker turns HMS off so GMS is used alone. The Locale.ROOT
            // uppercasing above makes the match case-insensitive.
            envSetting.useHms = fingerprint.contains("HUAWEI") || fingerprint.contains("HONOR")
        }
        val useHms = envSetting.useHms
        val useGms = envSetting.useGms
        val release = Build.VERSION.RELEASE
        var isHarmonyOs = false
        // The HarmonyOS probe only feeds the log line; any Throwable, including a missing class,
        // leaves it false.
        try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            isHarmonyOs = "Harmony".equals(
                buildEx.getMethod("getOsBrand").invoke(buildEx).toString(),
                ignoreCase = true
            )
        } catch (e: Throwable) {
        }
        GeoLogUtils.logDebug(
            "GlobalEnvSetting: Using HMS: $useHms , Using GMS: $useGms , fingerprint: $fingerprint , Version: $release os: $isHarmonyOs"
        )

        val currentSetting = TelephonyUtils.getSharedInstance()
        // The HMS manager is chosen whenever useHms is still true after the fingerprint rule;
        // otherwise the GMS manager is used, even if GMS was reported unavailable.
        val serverManager = if (currentSetting.useHms) {
            HmsServerManager.getInstance()
        } else {
            GmsServerManager.getInstance()
        }
        currentSetting.currServerManager = serverManager
        GeoLogUtils.logDebug("getManager  currServerManager  $serverManager")
        val mapManager = TelephonyUtils.getSharedInstance().currServerManager
        // initialize here and attachContext below are both skipped by the null-safe calls if no
        // manager was stored.
        mapManager?.initialize(this, false)

        TelephonyUtils.getSharedInstance().setEnabled(true)
        TelephonyUtils.getSharedInstance().setReleaseMode(!debug)
        TelephonyUtils.getSharedInstance().currServerManager?.attachContext(applicationContext)
        /************************************************************************ 数据库相关  */
        Realm.init(this)
        // The encryption key is built from this seed; Realm needs a 64-byte key, so shorter seeds
        // are padded below.
        val keySeed = "REPLACE_WITH_REALM_KEY_SEED"
        val sb = StringBuilder(keySeed)

        //加密key需要64字节，不足补0
        while (sb.length < 64) {
            // append(0) adds the character '0'; for example, a 20-character seed gets 44 of them.
            // A seed of 64 or more characters is left unchanged.
            sb.append(0)
        }
        // toByteArray uses UTF-8, so the key is 64 bytes only when every character of the padded
        // seed is single-byte.
        val encryptionKey = sb.toString().toByteArray()
        // Opening a file stored under a lower schema version than 42 runs RealmMigrationHelper.
        // allowWritesOnUiThread lets transactions on this configuration run on the main thread.
        val config = RealmConfiguration.Builder()
            .name("oplayer.realm")
            .encryptionKey(encryptionKey)
            .schemaVersion(42)
            .allowWritesOnUiThread(true)
            .migration(RealmMigrationHelper(0))
            .build()

        // The default configuration is set first. A Realm is then opened and closed at once, only
        // to test that the file opens with this key and schema.
        try {
            // 设置默认配置
            Realm.setDefaultConfiguration(config)
            Realm.getInstance(config).close()
            GeoLogUtils.logError("RealmError正常")
        } catch (e: RealmFileException) {
            // 打开失败时删除旧的并重建
            GeoLogUtils.logErrorTagged(
                "RealmError异常",
                "Failed to open Realm database" + e.toString()
            )
            try {
                // Each failure branch deletes the file and retries once. The stored data is lost,
                // and if the retry also fails, start-up continues with the failure only logged.
                Realm.deleteRealm(config)
                GeoLogUtils.logErrorTagged("RealmError", "已删除旧数据库文件")
            } catch (deleteException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError",
                    "删除 Realm 文件失败: " + deleteException.toString()
                )
            }
            // 重新尝试打开 Realm
            try {
                Realm.getInstance(config).close()
                GeoLogUtils.logErrorTagged("RealmError", "新的 Realm 实例已创建")
            } catch (retryException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError",
                    "重新初始化 Realm 失败，跳过数据库功能: " + retryException.toString()
                )
            }
        } catch (e: IllegalStateException) {
            GeoLogUtils.logErrorTagged(
                "RealmError异常",
                "Failed to open Realm database" + e.toString()
            )
            try {
                Realm.deleteRealm(config)
            } catch (deleteException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError异常",
                    "Failed to open Realm database: " + e.toString()
                )
            }
            //重新打开
            try {
                Realm.getInstance(config).close()
                GeoLogUtils.logErrorTagged("RealmError", "新的 Realm 实例已创建")
            } catch (retryException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError",
                    "重新初始化 Realm 数据库失败: " + retryException.toString()
                )
            }
        } catch (e: Exception) {
            // 其他初始化错误
            GeoLogUtils.logErrorTagged(
                "RealmError异常",
                "Failed to open Realm database: " + e.toString()
            )
            try {
                Realm.deleteRealm(config)
                GeoLogUtils.logErrorTagged("RealmError", "已删除旧数据库文件")
            } catch (deleteException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError",
                    "删除 Realm 文件失败: " + deleteException.toString()
                )
            }
            // 重新尝试打开 Realm
            try {
                Realm.getInstance(config).close()
                GeoLogUtils.logErrorTagged("RealmError", "新的 Realm 实例已创建")
            } catch (retryException: Exception) {
                GeoLogUtils.logErrorTagged(
                    "RealmError",
                    "重新初始化 Realm 数据库失败: " + retryException.toString()
                )
            }
        }
        try {
            // runBlocking holds the calling main thread until InitRealmCoroutine finishes; its
            // exceptions are logged so start-up continues.
            runBlocking(block = InitRealmCoroutine(2, null))
        } catch (e: Exception) {
            GeoLogUtils.logErrorTagged("RealmError", "后台初始化 Realm 失败: " + e.toString())
        }
        try {
            // Folder and flag setup runs only when Realm.init has given Realm an application
            // context.
            if (Realm.getApplicationContext() != null) {
                // For com.dradanor.avonsmart with IS_NIGHT false, write SharedFunction(5) runs and
                // folders are initialised; every other case goes to the migration check.
                if (packageName == "com.dradanor.avonsmart" && !SharedPrefsUtils.getBoolean(
                        "IS_NIGHT",
                        false
                    )
                ) {
                    val realm = RealmDatabase.db
                    realm.writeBlocking(SharedFunction(5))
                    AppUtils.initFolders()
                } else {
                    // 判断版本是不是已经迁移 如果没迁移 才执行
                    if (SharedPrefsUtils.getBoolean(
                            "IS_FIRST",
                            true
                        ) || SharedPrefsUtils.getBoolean(
                            "is_database_migration",
                            true
                        )
                    ) {
                        // IS_FIRST and is_database_migration both default to true, so a fresh
                        // install enters here; neither flag is changed in this method.
                        val realm = RealmDatabase.db
                        realm.writeBlocking(SharedFunction(6))
                        // Example: IS_FIRST false with is_database_migration true (an existing
                        // install not yet migrated) moves the folders. A first run, with IS_FIRST
                        // true, creates and initialises them instead.
                        if (SharedPrefsUtils.getBoolean(
                                "is_database_migration",
                                true
                            ) && !SharedPrefsUtils.getBoolean("IS_FIRST", true)
                        ) {
                            AppUtils.migrateFolders()
                        } else { //首次创建文件夹
                            AppUtils.createFolders()
                            AppUtils.initFolders()
                        }
                    } else {
                        val flag = AppUtils.getAppPackageName(
                            AppContextHolder.getAppContext()
                        )
                        if (flag == "com.dradanor.silvercrestwatch" || flag == "com.dradanor.gojiactive") {
                            // For these two packages a stored THEME of 2 is reset to 0. This runs
                            // before initTheme, so the theme loaded below is the reset one.
                            if (SharedPrefsUtils.getInt("THEME", 0) == 2) {
                                SharedPrefsUtils.putValue(0, "THEME")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(this, BleService::class.java)
        // BIND_AUTO_CREATE starts BleService if it isn't running; the binding goes through
        // serviceConnection.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        //初始化主题
        AppContextHolder.initTheme()
        //初始化消息通知配置
        initNotificationConfig()

        //初始化 KCTBluetoothManager
        KCTBluetoothManager.getInstance().init(this)
        //Fundo
        val fundoManager = FundoBluetoothManager.getInstance()
        // The Fundo connection and its write queue are built only once. The same queue is stored
        // on the service as commandQueue and on the manager as dataQueue, and b_3 points back at
        // the service.
        if (fundoManager.bleConnection == null) {
            fundoManager.bleConnection = FundoBluetoothService(this)
            Log.d("[FundoBluetoothManager]", "init Acme Bluetooth ")
            val bluetoothService = fundoManager.bleConnection
            val commandQueue = FundoWriteQueue()
            commandQueue.b_3 = null
            commandQueue.a = true
            commandQueue.c = LinkedList<Any>()
            commandQueue.b_3 = bluetoothService
            bluetoothService.commandQueue = commandQueue
            fundoManager.dataQueue = commandQueue
        }
        // initialize runs on every onCreate, even when the connection already existed; a false
        // result is only logged.
        if (!fundoManager.bleConnection.initialize()) {
            Log.e("[FundoBluetoothManager]", "Local Bluetooth adapter initialize fail.")
        }
        val fundoBleManager = FundoBleManager.getInstance()
        // Same create-once pattern for FundoBleManager, whose dispatcher wraps the newly created
        // service.
        if (fundoBleManager.bluetoothService == null) {
            fundoBleManager.bluetoothService = FundoBleService(this)
            Log.d("[FundoBluetoothManager]", "init Acme Bluetooth ")
            val bleService = fundoBleManager.bluetoothService
            fundoBleManager.dispatcher = BleCommandDispatcher(bleService)
        }
        if (!fundoBleManager.bluetoothService.initialize()) {
            Log.e("[FundoBluetoothManager]", "Local Bluetooth adapter initialize fail.")
        }
        // The BleManager singleton is given this application as its context before the other SDKs
        // start.
        val bleController = ManagerHolder.getBleController()
        bleController.bleManager = BleManager.instance
        BluetoothAdapter.getDefaultAdapter()
        bleController.bleManager.context = this
        VPOperateManager.getInstance().init(this)
        // RxAndroidBle logs at INFO level but leaves out MAC addresses, UUIDs, attribute values
        // and scanned peripherals.
        RxBleClient.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(LogConstants.INFO)
                .setMacAddressLogSetting(LogConstants.NONE)
                .setUuidsLogSetting(LogConstants.NONE)
                .setShouldLogAttributeValues(false)
                .setShouldLogScannedPeripherals(false)
                .build()
        )
        melriTecSdk
        //不需要上报的异常类型
        val ignoredErrors = HashSet<Class<*>>()
        // This set of exception types is handed to RxJavaErrorHandler, which is installed next; it
        // covers BLE, SDK, timeout and interrupt errors.
        ignoredErrors.addAll(
            listOf(
                BleException::class.java,
                FcException::class.java,
                TimeoutException::class.java,
                InterruptedException::class.java
            )
        )
        // Installed before melriTecSdk.init() and Manridy.init(), which run next.
        RxJavaPlugins.setErrorHandler(RxJavaErrorHandler(ignoredErrors, 18))
        melriTecSdk.init()
        // runCatching discards any exception from Manridy.init, so a failure there doesn't stop
        // the rest of start-up.
        runCatching {
            Manridy.init(this)
        }
        // Services are initialised before they are started.
        TelephonyUtils.getSharedInstance().initServices()
        TelephonyUtils.getSharedInstance().startServices()
        // The secure setting holds the enabled listener components, or null when there are none.
        // The receiver component is enabled only if the list contains
        // NotificationConstants.LISTENER_COMPONENT, and DONT_KILL_APP keeps the process running
        // through the change.
        val enabledListeners = Settings.Secure.getString(
            this.contentResolver,
            "enabled_notification_listeners"
        )
        if (enabledListeners != null && enabledListeners.contains(NotificationConstants.LISTENER_COMPONENT)) {
            // NotificationReceiver is enabled
            val componentName = ComponentName(this, NotificationReceiverService::class.java)
            val pm = this.packageManager
            pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            Log.i("TAG", "NotificationReceiverService enabled")
        }
        try {
            //把旧数据库的数据迁移到新版本数据库
            val kotlinDataMoveUtils = KotlinDataMoveUtils()
            // Old-database data is moved only on a run after the first whose is_realm_kotlin_sync
            // flag is still false; errors are logged and start-up goes on.
            if (!SharedPrefsUtils.getBoolean("IS_FIRST", true)) {
                if (!SharedPrefsUtils.getBoolean("is_realm_kotlin_sync", false)) {
                    val r = RealmWriteBlockTask(kotlinDataMoveUtils)
                    kotlinDataMoveUtils.realm.writeBlocking(r)
                }
            }
        } catch (e: Exception) {
            GeoLogUtils.logException(e)
        }

        // WorkManager工作
        val workManagerInstance = WorkManager.getInstance(this)
        // Tagged db_work, so the request can be found or cancelled by tag.
        val workRequest = OneTimeWorkRequest
            .Builder(DatabaseWorker::class.java)
            .addTag("db_work")
            .build()
        // KEEP leaves an existing pending or running UniqueDatabaseWork in place and drops this
        // request, so repeated launches don't queue the worker twice. pruneWork afterwards removes
        // records of finished work.
        workManagerInstance.enqueueUniqueWork(
            "UniqueDatabaseWork",
            ExistingWorkPolicy.KEEP, // 避免重复插入
            workRequest
        )
        // 清理已完成的任务
        WorkManager.getInstance(this).pruneWork()
    }
}
