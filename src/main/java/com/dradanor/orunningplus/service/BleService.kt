/*
 * Runs as the app's bound service for the connected watch: it owns the foreground connection
 * notification, the reconnect timer, the firmware-update checks, and the relays that pass phone,
 * SMS, notification, volume, time and Bluetooth-state changes on to the watch. onCreate builds the
 * reconnect timer, registers the receivers and subscribes to the event bus. onBind shows the
 * notification for the last known status and starts reconnecting, and onDestroy undoes the
 * registrations. Most work arrives as bus events in onGetEvent, keyed by event name. Firmware
 * checks loop through the bus: onGetEvent gates a request, and requestOtaInfo asks the server and
 * posts its answer back as further events.
 */
package com.dradanor.orunningplus.service

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import schema.BleServiceCallback
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Telephony
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ble.gatt.BleEventReceiver
import bi.BusEventKeys
import bi.NotificationEventKeys
import app.view.animation.MiscUtils
import timer.TimeoutTimer
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.base.BaseService
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.firmware.FirmwareTimeRealmWriter
import com.dradanor.orunningplus.function.notification.SmsService
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.trajectory.AppUpdateInfoHandler
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.NotificationHelper
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.dispatch3.BleCallbackHolder
import kotlin.properties.Delegates
import notify.CallStateListener
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rm.BeepPlayer
import rm.BeepPlayer2
import app.database.RealmDatabase
import app.audio.AudioController
import app.map.track.AppSettings
import api.FirmwareApi
import app.debug.BleLogHelper
import res.StringRes

class BleService : BaseService() {
    /**
     * Created in onCreate and used by the Bluetooth receiver, onBind, onDestroy and the
     * BLUETOOTH_MESSAGE branch; as a lateinit property, reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reconnectTimer: DevicePollingTimer
    var notification: Notification? = null

    /** The id of the service's foreground notification. */
    val notificationId = 1
    /**
     * Holds the status from the most recent BLUETOOTH_MESSAGE event, stored after
     * updateNotifyState runs; onBind replays it, and until any event arrives it reads as a failed
     * connection awaiting reconnect.
     */
    private var lastConnectionState = "CONNECTION_FAILED_RECONNECT"

    /**
     * Milliseconds; only CONNECTION_SUCCESS updates read or write it, and a success rejected as
     * too soon leaves it unchanged.
     */
    private var lastConnectedTime: Long = 0//上次连接成功的时间 5秒防抖动

    private lateinit var volumeChangeObserver: AudioController
    private var phoneStateListener: CallStateListener? = null
    private var smsReceiver: SmsService? = null
    /**
     * Compared against DateUtils.currentTimeSeconds(); an auto check arriving within 60 of it
     * returns without posting any event.
     */
    private var lastAutoCheckTime: Long = 0//上次自动检测的时间 60秒防抖动

    /**
     * Compared the same way for manual checks, but the gate is skipped when a new version is
     * already known, and a gated call still answers FIRMWARE_NO_NEW_VERSION.
     */
    private var lastManualCheckTime: Long = 0//上次手动检测的时间 60秒防抖动

    /**
     * Application context: the SMS receiver and the telephony listener are attached through it, so
     * onDestroy detaches them through it and not through the service.
     */
    private val context2: Context = OSportApplication.getApp()
    private val bleManager: BleDeviceManager = BleDeviceManager.getInstance()

    /**
     * 初始化短信和电话监听
     */
    fun initSmsAndCallListeners() {
        AppLogger.log("BleService initSmsAndCallService!!!")
        // Both permissions are read once up front; only the listener whose permission is granted
        // is installed, and a later call can install the other once it is granted.
        var hasPhonePermission = false
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getApp(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hasPhonePermission = true
        }
        var hasSmsPermission = false
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getApp(),
                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hasSmsPermission = true
        }
        val context = context2
        // The null check makes repeat calls harmless: a listener already set is neither rebuilt
        // nor registered a second time.
        if (hasPhonePermission && phoneStateListener == null) {
            phoneStateListener = CallStateListener(context)
            val systemService = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager

            if (ContextCompat.checkSelfPermission(
                    OSportApplication.getApp(),
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                systemService.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            } else {
                EventBus.getDefault()
                    .post(EventMessage("dynamic_telephone_call"))
            }
        }
        if (hasSmsPermission && smsReceiver == null) {
            AppLogger.log("--registerSmservice  ")
            val intentFilter = IntentFilter()
            // SmsService only receives incoming-SMS broadcasts; if registration throws, the error
            // is printed and smsReceiver stays set, so onDestroy still tries to unregister it
            // inside its own try.
            intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            if (smsReceiver == null) {
                smsReceiver = SmsService()
            }
            try {
                // Context.RECEIVER_EXPORTED exists only from API 33 (TIRAMISU), so older releases
                // use the two-argument overload; the same split recurs for every receiver
                // registered in onCreate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        smsReceiver,
                        intentFilter,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    context.registerReceiver(
                        smsReceiver,
                        intentFilter
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Synchronized on this service instance, so overlapping manual and auto checks run the lookup
     * and the request call one at a time; the server reply itself arrives later on the main
     * thread.
     */
    @Synchronized
    fun checkFirmwareVersion(isCheckShow: Boolean?) {
        val commonServerParameter: CommonServerParameter = OSportApplication.commonServerParameter
        val watch = getDeviceInfo()
        var version = watch.version
        var platformCode = watch.platformCode
        // While a DFU is recorded as unfinished, the version and platform saved for it replace the
        // watch's live ones, so the server is asked about the firmware being installed.
        val kctUndoneDFUState = SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)
        AppLogger.log("getServiceTime: kctUndoneDFUState = $kctUndoneDFUState")
        if (kctUndoneDFUState) {
            version = SharedPrefsUtils.getString("kct_device_dfu_version", "")
            platformCode = SharedPrefsUtils.getString("kct_device_dfu_platform", "")
        }
        // A missing or empty version or platform ends the check at once with FIRMWARE_UPDATE_END
        // carrying false, instead of making a server request.
        if (version == null || version.isEmpty() || platformCode == null || platformCode.isEmpty()) {
            AppLogger.d(" 适配号 或 版本为空  $watch")
            EventBus.getDefault()
                .post(EventMessage("FIRMWARE_UPDATE_END", false))
        } else {
            requestOtaInfo(version, platformCode, commonServerParameter, isCheckShow)
        }
    }

    /**
     * Asks the firmware server for newer firmware and answers only through bus events:
     * FIRMWARE_NO_NEW_VERSION on an empty reply or an error; otherwise
     * FIRMWARE_HAVE_DEVICE_NEW_VERSION when device info is present, then
     * FIRMWARE_HAVE_COMMON_NEW_VERSION, both handled again in onGetEvent.
     */
    fun requestOtaInfo(
        version: String,
        platformCode: String,
        parameter: CommonServerParameter,
        isCheckShow: Boolean?
    ) {
        val deviceType = DateUtils.getDeviceType(getDeviceInfo())
        val testKey = SharedPrefsUtils.getString("TEST_KEY_VALUE", "")
        // Any empty input returns with no event at all, so a listener waiting for a firmware
        // answer hears nothing in this case.
        if (version.isEmpty() || deviceType.isEmpty() || platformCode.isEmpty()) {
            return
        }
        AppLogger.log("请求参数   ver              $version")
        AppLogger.log("请求参数   deviceType       $deviceType")
        AppLogger.log("请求参数   platformCode     $platformCode")
        AppLogger.log("请求参数   testKey          $testKey")
        // The base URL is read from remote configuration under otav2_url, through one of two
        // helpers chosen by the useFirebase setting.
        val baseUrl: String = if (AppSettings.getInstance().useFirebase) {
            com.jieli.component.utils.ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            com.jieli.component.utils.ComponentUtilsAliases.k("otav2_url")
        }
        // Only a non-empty URL starting with http is used; any other value skips the request and,
        // as with the empty-input return, posts nothing.
        if (baseUrl.isNotEmpty() && ((baseUrl.startsWith("https", false)) or (baseUrl.startsWith("http", false)))
        ) {
            // The request runs on the RxJava io scheduler and both callbacks run on the Android
            // main thread; a null isCheckShow counts as false for the query map.
            RetrofitManager.getRetrofit(baseUrl).create(FirmwareApi::class.java)
                .getFirmwareInfo(
                    parameter.getValueMap(isCheckShow == true),
                    parameter.getCrcValueMap(),
                    version,
                    testKey
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ firmwareCheckInfo ->
                    val commonInfo = firmwareCheckInfo?.data?.commonInfo
                    val deviceInfo = firmwareCheckInfo?.data?.deviceInfo
                    AppLogger.d(
                        String.format(
                            " 服务器返回值 %s  %s %s",
                            firmwareCheckInfo,
                            deviceInfo,
                            commonInfo
                        )
                    )
                    // Missing data or missing common info means no update; device info alone never
                    // produces an update event.
                    if (firmwareCheckInfo?.data == null || commonInfo == null) {
                        AppLogger.d("服务器返回值 为空 ")
                        EventBus.getDefault().post(EventMessage("FIRMWARE_NO_NEW_VERSION"))
                    } else {
                        // Device info, when present, is posted before common info, so subscribers
                        // receive both from the same callback in that order.
                        if (deviceInfo != null) {
                            EventBus.getDefault().post(
                                EventMessage("FIRMWARE_HAVE_DEVICE_NEW_VERSION", deviceInfo)
                            )
                            AppLogger.log("输出deviceInfo        $deviceInfo")
                        }
                        EventBus.getDefault().post(
                            EventMessage("FIRMWARE_HAVE_COMMON_NEW_VERSION", commonInfo)
                        )
                        AppLogger.log("输出commonInfo        $commonInfo")
                    }
                }, { throwable ->
                    EventBus.getDefault().post(EventMessage("FIRMWARE_NO_NEW_VERSION"))
                    AppLogger.log("CheckFirmware: " + throwable.message)
                })
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Publishes this instance through the companion's non-null delegate before the rest of
        // setup, so code reaching BleService.service during setup finds it.
        service = this
        AppLogger.log("onCreate --- BleService = $this")
        // Built before the Bluetooth receiver is registered, because that receiver calls stop on
        // it and a lateinit read before assignment would throw.
        reconnectTimer = DevicePollingTimer(this, this.bleManager)
        BleDeviceManager.getInstance().initialize()

        // 提示音播放器单例，加载闹铃音频
        val beepContext = context
        // Double-checked creation of the process-wide beep player: the second null test inside the
        // class lock keeps two threads from both creating one; BeepPlayer2 repeats the pattern.
        if (BeepPlayer.instance == null) {
            synchronized(BeepPlayer::class.java) {
                if (BeepPlayer.instance == null) {
                    BeepPlayer.instance = BeepPlayer(beepContext)
                }
            }
        }
        val beepPlayer = BeepPlayer.instance
        if (beepPlayer != null) {
            val assets: AssetManager = beepPlayer.context.assets
            try {
                // If the asset can't be opened, the exception is printed and the player keeps
                // whatever descriptor it already had.
                beepPlayer.assetFileDescriptor = assets.openFd("music/Alarm_Beep_03.ogg")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val beepContext2 = context
        if (BeepPlayer2.instance == null) {
            synchronized(BeepPlayer2::class.java) {
                if (BeepPlayer2.instance == null) {
                    BeepPlayer2.instance = BeepPlayer2(beepContext2)
                }
            }
        }
        val beepPlayer2 = BeepPlayer2.instance
        if (beepPlayer2 != null) {
            val assets: AssetManager = beepPlayer2.context.assets
            try {
                beepPlayer2.assetFileDescriptor = assets.openFd("music/AVONSMARTV2.mp3")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 注册蓝牙开关事件监听者
        val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothStateReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(bluetoothStateReceiver, bluetoothFilter)
        }
        // Installs this service's callback in the shared holder, replacing any callback set
        // earlier.
        BleCallbackHolder.callback = BleServiceCallback(this, 17)
        // Guarded so a repeated onCreate doesn't subscribe the same instance twice; onDestroy
        // removes the subscription behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initSmsAndCallListeners()
        // The Realm write uses writeBlocking, so onCreate waits for it, and it only runs when the
        // Drive sign-in setup returns true.
        if (DriveBackupManager.lazyInstance.initSignInAccount(this)) {
            RealmDatabase.db.writeBlocking(BleRealmTransaction(this, 1))
        }
        val observer: AudioController
        observer = AudioController(this)
        volumeChangeObserver = observer
        // Wires the volume observer to a TaskDispatcher as its manager and to a BleEventReceiver
        // that holds the observer only through a WeakReference, so the receiver doesn't by itself
        // keep the observer reachable.
        val bleHandler: TaskDispatcher = TaskDispatcher(7)
        observer.manager = bleHandler
        val receiver: BleEventReceiver = BleEventReceiver()
        receiver.target = WeakReference(observer)
        observer.audioHelper = receiver
        // The receiver is registered on the observer's own context, and onDestroy unregisters it
        // on that same context.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                observer.context.registerReceiver(
                    observer.audioHelper,
                    filter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                observer.context.registerReceiver(observer.audioHelper, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onDestroy only unregisters the volume receiver while this flag is true, and clears it
        // afterwards.
        observer.enabled = true
        val intentFilter = IntentFilter()
        // Time-zone, clock and date changes all go to the same TimezoneReceiver, which resends the
        // time to the watch.
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timezoneReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(timezoneReceiver, intentFilter)
        }
    }

    /**
     * 处理蓝牙开启事件 根据广播的参数进行判断
     */

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only ACTION_STATE_CHANGED is handled; intermediate states such as turning on or turning
        // off fall into the empty else branch.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // 确保是蓝牙开关事件广播 再根据连接状态进行处理其他事件
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // 0 is the default when the extra is missing; it matches neither STATE_OFF nor
                // STATE_ON, so such broadcasts are ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> {
                        AppLogger.log(" 蓝牙关闭   ---------- 断开连接")
                        EventBus.getDefault()
                            .post(EventMessage("bluetooth_enabled_change"))
                        // Reconnect attempts stop while Bluetooth is off, and the connected watch,
                        // if any, is told before the enabled flag is cleared.
                        reconnectTimer.stop()
                        val w: WatchCommandInterface? = bleManager.connectedWatch
                        w?.onBTOff()
                        // API 30 (R) and lower keep the flag in DateUtils.isBtEnabledLegacy, newer
                        // releases in DateUtils.isBtEnabled; the ON branch mirrors this split.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) DateUtils.isBtEnabledLegacy =
                            false else DateUtils.isBtEnabled = false
                    }

                    BluetoothAdapter.STATE_ON -> {
                        AppLogger.log(" 打开蓝牙")
                        EventBus.getDefault().post(EventMessage("bluetooth_enabled_change"))
                        val handler: Handler = Handler(Looper.getMainLooper())
                        // The follow-up DispatchRunnable runs 2000 ms after the ON broadcast, on
                        // the main looper.
                        handler.postDelayed(DispatchRunnable(this@BleService, 8), 2000)

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) DateUtils.isBtEnabledLegacy =
                            true else DateUtils.isBtEnabled = true
                    }

                    else -> {}
                }
            }
        }
    }

    private val timezoneReceiver: TimezoneReceiver = TimezoneReceiver()
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only DEVICE_OPLAYER watches get a settings update on a configuration change; other
        // device types ignore it.
        if (getDeviceInfo().deviceType == "DEVICE_OPLAYER") {
            bleManager.updateDeviceSetting(1)
        }
    }

    private val scheduler: TimeoutTimer = TimeoutTimer(8, false)
    /**
     * Every call goes back to HealthDataManager; the service caches nothing itself.
     */
    private fun getDeviceInfo(): DeviceInfoModel {
        return HealthDataManager.getInstance().getDeviceInfo()
    }

    /** The current watch's row, for the service's Realm writes. */
    @get:JvmName("deviceInfoModelValue") val deviceInfoModel: DeviceInfoModel
        get() = getDeviceInfo()

    /** The Drive auto-backup schedule (BleRealmTransaction 1 replaces it); null until one is set. */
    @Volatile
    var syncTimer: java.util.Timer? = null

    /**
     * 更新通知状态
     *
     * @param connectStatus 连接状态
     */
    fun updateNotifyState(connectStatus: String) {
        // When the row's notifyState is off, the else branch removes the foreground notification
        // and stops the service instead of updating it.
        val notifyState = getDeviceInfo().notifyState
        AppLogger.log("输出updateNotifyState $notifyState $connectStatus")
        if (notifyState) {
            var notifyMsg: String = ""
            // A status outside these four cases leaves notifyMsg empty, so the notification text
            // is just the device name followed by a space.
            when (connectStatus) {
                "CONNECTION_FAILED_RECONNECT", "CONNECTION_FAILED" -> notifyMsg =
                    com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication,
                        StringRes.device_state_not_conn,
                        "getString(...)"
                    )

                "CONNECTIONNTING" -> notifyMsg =
                    com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication,
                        StringRes.device_state_connecting,
                        "getString(...)"
                    )

                "CONNECTION_SUCCESS" -> notifyMsg =
                    com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication,
                        StringRes.device_state_success,
                        "getString(...)"
                    )
            }
            val currentTime = System.currentTimeMillis()
            val DEBOUNCE_TIME: Long = 5000 // 5秒防抖动时间
            // Only successes are debounced: with a success shown at 10,000 ms, another at 13,000
            // ms returns early (3,000 < 5,000), while one at 16,000 ms is shown and becomes the
            // new reference. Failure and connecting states always update.
            if (connectStatus == "CONNECTION_SUCCESS") {
                if (currentTime - lastConnectedTime < DEBOUNCE_TIME) {
                    return
                } else {
                    lastConnectedTime = currentTime
                }
            }
            val s: String = "${getDeviceInfo().deviceName} $notifyMsg"
            val context = OSportApplication.getApp()
            notification = createNotification(
                context,
                DrawableIds.start_img_icon,
                s
            )
            // Assigning FLAG_ONGOING_EVENT replaces the builder's flags and makes the notification
            // one the user can't swipe away.
            notification!!.flags = Notification.FLAG_ONGOING_EVENT
            // From API 31 (S) this method doesn't call startForeground; the notification is either
            // left to the unique work or posted directly through NotificationManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val workManager: WorkManager = WorkManager.getInstance(this)
                // The WorkInfo list is read on the main thread once WorkManager answers. Only the
                // first WorkInfo of the unique work is examined.
                val workInfosFuture = workManager.getWorkInfosForUniqueWork("DownloadWorker")
                workInfosFuture.addListener({
                    // get() is called inside the listener, after the future has completed, so it
                    // doesn't block the main thread.
                    val workInfos: MutableList<WorkInfo>? = workInfosFuture.get()
                    // 如果没有正在运行的任务，才启动新的后台任务
                    if (workInfos == null || workInfos.isEmpty()
                        || (workInfos[0].state == WorkInfo.State.CANCELLED)
                        || (workInfos[0].state == WorkInfo.State.FAILED)
                    ) {
                        // 启动任务
                        val workRequest: OneTimeWorkRequest =
                            OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                .build()
                        // Work is only enqueued when there is none or the first entry was
                        // cancelled or failed; under KEEP, unfinished work with the same name
                        // would be kept rather than replaced.
                        workManager.enqueueUniqueWork(
                            "DownloadWorker",
                            ExistingWorkPolicy.KEEP,
                            listOf(workRequest)
                        )
                        AppLogger.d("TAG", "创建任务，未重复启动")
                    } else {
                        // Any other state of the first entry, SUCCEEDED included, posts the
                        // notification under notificationId instead of starting work, building a
                        // new Notification rather than reusing the field.
                        context.getSystemService(NOTIFICATION_SERVICE)
                            .let { it as NotificationManager }
                            .notify(
                                notificationId,
                                createNotification(
                                    context,
                                    DrawableIds.start_img_icon,
                                    s
                                )
                            )
                        AppLogger.d("TAG", "已有任务运行中，未重复启动")
                    }
                }, ContextCompat.getMainExecutor(this))
            } else {
                // Below API 31, every update promotes the notification with startForeground under
                // the same id.
                startForeground(notificationId, notification)
            }
        } else {
            try {
                // Removes the foreground notification and two helper notifications before stopping
                // the service; any exception is only logged.
                stopForeground(STOP_FOREGROUND_REMOVE)
                NotificationHelper.cancelNotification(OSportApplication.getApp(), "low_power_tip")
                NotificationHelper.cancelNotification(OSportApplication.getApp(), "connect_tips")
                stopSelf()
            } catch (e: Exception) {
                AppLogger.log(" 停止前台服务错误  $e ")
            }
        }
    }
    /**
     * Registers the low-importance channel on every call, which the platform allows for an
     * existing channel id, and builds a notification whose tap opens WelcomeActivity. The context
     * parameter is only used for the builder.
     */
    fun createNotification(context: Context?, icon: Int, contextText: String): Notification {
        val app_name: Int = StringResources.app_name
        val applicationName: String =
            com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication, app_name, "getString(...)")
        val channel = NotificationChannel(
            "com.dradanor.orunningplus",
            applicationName,
            NotificationManager.IMPORTANCE_LOW
        ) // 低重要性
        channel.setShowBadge(false)
        // 将通知渠道注册到notificationManager上
        try {
            notificationManager.createNotificationChannel(channel)
        } catch (e: Exception) {
            com.veepoo.protocol.OneLineHelpers.t("e:", e)
        }
        val notificationIntent: Intent = Intent(
            getApplicationContext(),
            WelcomeActivity::class.java
        )
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. Request code 0 with the same
        // intent means every notification shares one PendingIntent for WelcomeActivity.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            getApplicationContext(),
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val builder: Notification.Builder = Notification.Builder(
            context,
            "com.dradanor.orunningplus"
        )
            .setContentIntent(pendingIntent)
            .setContentTitle(applicationName)
            .setSmallIcon(icon)
            .setContentText(contextText)
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * Each bind repaints the notification for the last known status, marks the app ready and
     * restarts the reconnect timer; every call returns a new BleServiceBinder.
     */
    override fun onBind(intent: Intent?): IBinder {
        AppLogger.log("onBind 开启前台通知")
        updateNotifyState(lastConnectionState)
        OSportApplication.isReady = true
        reconnectTimer.start()
        return BleServiceBinder(this)
    }

    /**
     * Undoes what onCreate and initSmsAndCallListeners set up: the timer, the telephony listener,
     * the SMS receiver, the bus subscription, the Bluetooth and time receivers, and the volume
     * receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log("服务停止")
        reconnectTimer.stop()
        // LISTEN_NONE detaches the call-state listener, using a TelephonyManager obtained from
        // context2 as it was at registration.
        phoneStateListener?.let {
            (context2.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }

        try {
            val receiver = smsReceiver
            if (receiver != null) {
                // Unregistering on context2 matches where initSmsAndCallListeners registered;
                // unregisterReceiver throws if the receiver isn't registered, and the catch logs
                // that.
                context2.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            AppLogger.e("反注册失败   $e", e)
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // These two are unregistered without a try, since onCreate registered them
        // unconditionally.
        unregisterReceiver(bluetoothStateReceiver)
        unregisterReceiver(timezoneReceiver)
        val observer = volumeChangeObserver
        if (observer.enabled) {
            try {
                observer.context.unregisterReceiver(observer.audioHelper)
                observer.manager = null
                observer.enabled = false
            } catch (e: Exception) {
                MiscUtils.logError(e, StringBuilder("error"), "TAG")
            }
        }
    }

    /**
     * EventBus回调方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Runs on the main thread for every EventMessage; keys that match no branch are ignored.
        when (event.key) {
            "FIRMWARE_CHECK_VERSION" -> {
                AppLogger.log("广播：FIRMWARE_CHECK_VERSION")
                val db = RealmDatabase.db
                val firmwareUpdateTime = com.jieli.component.utils.ComponentUtilsAliases.g(
                    arrayOf<Any?>(getDeviceInfo().bleAddress),
                    1,
                    db,
                    FirmwareUpdateTimeModel::class,
                    "bleAddress == \$0"
                ) as FirmwareUpdateTimeModel?
                val hoursToBeAdded: Long
                // The last check time and the new-version flag come from the Realm record queried
                // by this watch's bleAddress when one exists, otherwise from app-wide
                // SharedPreferences values.
                if (firmwareUpdateTime != null) {
                    //手机上次检查时间
                    hoursToBeAdded = firmwareUpdateTime.endTime
                } else {
                    hoursToBeAdded =
                        SharedPrefsUtils.getLong("FIRM_CHECK_TIME", 0L)
                }
                AppLogger.log("device===$hoursToBeAdded")
                var is_firm_check_new_version: Boolean
                if (firmwareUpdateTime != null) {
                    is_firm_check_new_version = firmwareUpdateTime.hasNewVersion
                } else {
                    is_firm_check_new_version = SharedPrefsUtils.getBoolean("firm_check_new_version", false)
                }
                val strVersion = DateUtils.getRemoteConfigValue("firmware_shielding_time")
                var intVersion = 12
                // Remote config may override the 12-hour default with a non-negative value; an
                // empty value keeps 12.
                if (strVersion.isNotEmpty() && (strVersion.toInt() >= 0)) {
                    intVersion = strVersion.toInt()
                }

                val currentTime: Long = DateUtils.currentTimeSeconds()
                // Within 60 of the last manual check, with no known new version, the request is
                // answered at once with FIRMWARE_NO_NEW_VERSION and the timestamp isn't moved.
                if (currentTime - lastManualCheckTime < 60 && !is_firm_check_new_version // 60秒内重复请求
                ) {
                    // 小于检查时间 且 无新版本
                    EventBus.getDefault().post(EventMessage("FIRMWARE_NO_NEW_VERSION"))
                    return
                }
                lastManualCheckTime = DateUtils.currentTimeSeconds()
                // A known new version always triggers a check. Otherwise the elapsed time must
                // exceed intVersion*60*60, which is 43,200 with the default 12: a last check at
                // 100,000 lets a request at 150,000 through (50,000 > 43,200). This manual path
                // never updates FIRM_CHECK_TIME or the Realm record.
                if (is_firm_check_new_version ||  //有新版本 无时间限制
                    DateUtils.currentTimeSeconds() - hoursToBeAdded > intVersion * 60 * 60 // 大于检查时间
                ) {
                    // runCatching drops any exception from the check, and no
                    // FIRMWARE_NO_NEW_VERSION is posted for it.
                    runCatching {
                        checkFirmwareVersion(true)
                    }
                    AppLogger.log("需要检查固件 手动")
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    AppLogger.log("不需要检查固件 手动 $hoursToBeAdded  $currentTimeMillis")
                    EventBus.getDefault().post(EventMessage("FIRMWARE_NO_NEW_VERSION"))
                }
            }
            "FIRMWARE_CHECK_VERSION_AUTO" -> {
                val isCheckShow = event.value as Boolean?
                AppLogger.log("广播：FIRMWARE_CHECK_VERSION_AUTO $isCheckShow")
                val currentTime1: Long = DateUtils.currentTimeSeconds()
                // The auto gate runs first and returns silently, so a second auto event within 60
                // neither asks the server nor posts a reply.
                if (currentTime1 - lastAutoCheckTime < 60) return
                val model: DeviceInfoModel = getDeviceInfo()
                val btDevice: String? = OSportApplication.commonServerParameter.btDevice

                val deviceType: String = DateUtils.getDeviceType(model)
                val adapterId: String? = BleDeviceManager.getInstance().getAdapterId()
                val version: String = model.version.toString()
                // This AppSettings request runs whenever these fields pass, independent of the
                // interval test below.
                if (btDevice != "" && deviceType != "" && adapterId != null && version != "") {
                    AppSettings.getInstance().requestFirmwareInfo(btDevice, deviceType, adapterId, version)
                    AppLogger.log("输出btdevicebtdevice=" + btDevice + " protoID=" + deviceType + " adapterId=" + adapterId + " curVersion=" + version)
                }

                // Stamped whether or not the request above was sent.
                lastAutoCheckTime = DateUtils.currentTimeSeconds()
                AppLogger.log("广播：FIRMWARE_CHECK_VERSION_AUTO System.currentTimeMillis() - lastTime > 3000")
                val db = RealmDatabase.db
                val firmwareUpdateTime = com.jieli.component.utils.ComponentUtilsAliases.g(
                    arrayOf<Any?>(getDeviceInfo().bleAddress),
                    1,
                    db,
                    FirmwareUpdateTimeModel::class,
                    "bleAddress == \$0"
                ) as FirmwareUpdateTimeModel?
                val is_firm_check_new_version: Boolean
                if (firmwareUpdateTime != null) {
                    is_firm_check_new_version = firmwareUpdateTime.hasNewVersion
                } else {
                    is_firm_check_new_version = SharedPrefsUtils.getBoolean("firm_check_new_version", false)
                }
                var intVersion = 12
                // The interval in hours depends on what is already known: a forced-update flag for
                // this bleAddress gives 0; otherwise a known new version uses firmware_snooze
                // (default 4), and no known new version uses firmware_shielding_time (default 12).
                if (is_firm_check_new_version) {
                    val flagKey = "firm_forced_update_flag" + model.bleAddress
                    if (SharedPrefsUtils.getBoolean(
                            flagKey,
                            false
                        )
                    ) {
                        intVersion = 0
                    } else {
                        val strVersion: String = if (AppSettings.getInstance().useFirebase) {
                            com.jieli.component.utils.ComponentUtilsAliases.l("firmware_snooze", "getValueAsString(...)")
                        } else {
                            com.jieli.component.utils.ComponentUtilsAliases.k("firmware_snooze")
                        }
                        intVersion = (if (strVersion.isNotEmpty() && (strVersion.toInt() >= 0)) {
                            strVersion.toInt()
                        } else {
                            4
                        })
                    }
                    BleLogHelper.logValue(intVersion, "FBRC-> firmware_snooze : ")
                } else {
                    val strVersion = DateUtils.getRemoteConfigValue("firmware_shielding_time")
                    intVersion = (if (strVersion.isNotEmpty() && (strVersion.toInt() >= 0)) {
                        strVersion.toInt()
                    } else {
                        12
                    })
                    BleLogHelper.logValue(intVersion, "FBRC-> firmware_shielding_time : ")
                }
                val hoursToBeAdded: Long
                if (firmwareUpdateTime != null) {
                    //手机上次检查时间
                    hoursToBeAdded = firmwareUpdateTime.endTime
                } else {
                    hoursToBeAdded =
                        SharedPrefsUtils.getLong("FIRM_CHECK_TIME", 0L)
                }
                AppLogger.log("device===$hoursToBeAdded")
                val currentTime: Long = DateUtils.currentTimeSeconds()
                // With a known new version and snooze 4, the limit is 14,400: a last check at
                // 10,000 and now at 20,000 gives an elapsed 10,000, not more, so
                // FIRMWARE_NO_NEW_VERSION is posted. With intVersion 0, any positive elapsed time
                // passes.
                if (currentTime - hoursToBeAdded > intVersion * 60 * 60
                ) {
                    // Below 30 battery, the check is skipped with only a log line; no event is
                    // posted and the stored check time is left alone.
                    if (getDeviceInfo().battery >= 30) {
                        val tempTime: Long = DateUtils.currentTimeSeconds()
                        // The check time is stored in SharedPreferences and in Realm before the
                        // request, so a request that later fails still counts as a check for the
                        // next interval.
                        SharedPrefsUtils.put(tempTime, "FIRM_CHECK_TIME")
                        // A missing record is written through BleRealmTransaction on this service;
                        // an existing one is passed to FirmwareTimeRealmWriter.
                        if (firmwareUpdateTime == null) {
                            RealmDatabase.db.writeBlocking(BleRealmTransaction(this, 0))
                        } else {
                            RealmDatabase.db.writeBlocking(FirmwareTimeRealmWriter(firmwareUpdateTime, 2))
                        }
                        runCatching {
                            checkFirmwareVersion(isCheckShow)
                        }
                    } else {
                        AppLogger.log("设备电量小于30%！")
                    }
                    AppLogger.log("需要检查固件 自动")
                } else {
                    AppLogger.log("不需要检查固件 自动 当前时间 ${System.currentTimeMillis()}")
                    AppLogger.log("不需要检查固件 自动 上次时间 $hoursToBeAdded")
                    AppLogger.log("不需要检查固件 自动 间隔时间 ${intVersion * 60 * 60 * 1000}")
                    EventBus.getDefault().post(
                        EventMessage(
                            "FIRMWARE_NO_NEW_VERSION"
                        )
                    )
                }
            }
            // The server's newer firmware (requestOtaInfo): recorded and offered as a version check's answer.
            "FIRMWARE_HAVE_DEVICE_NEW_VERSION", "FIRMWARE_HAVE_COMMON_NEW_VERSION" -> {
                // Both keys are handled alike: the payload read from event.data is wrapped in a
                // new FirmVersionBean and handed to a fresh FirmwareCheckConsumer.
                FirmwareCheckConsumer(this).accept(FirmVersionBean().apply {
                    data = event.data as FirmVersionBean.DataBean
                })
            }
            "FIRMWARE_UPDATE_END" -> {
                val deviceInfoModel = getDeviceInfo()
                // Writes the current device row through DeviceInfoRealmWriter;
                // checkFirmwareVersion posts this key when version data is missing.
                RealmDatabase.db.writeBlocking(DeviceInfoRealmWriter(deviceInfoModel, 17))
            }
            BusEventKeys.deviceCommand -> {
                // 处理蓝牙执行事件
                if (bleManager.isConnected()) {
                    // 已连接 -> 发送消息
                    when (event.value as String) {
                        "QUERY_BATTERY" -> {
                            val w: WatchCommandInterface? = bleManager.connectedWatch
                            w?.queryPower()
                        }

                        "SWITCH_HOUR_TYPE" -> {
                            AppLogger.log(
                                "切换设备指令 " + SharedPrefsUtils.getBoolean(
                                    "IS_12HOURFORMAT",
                                    false
                                ) + " "
                            )
                            val w: WatchCommandInterface? = bleManager.connectedWatch
                            w?.switchTimeType(
                                SharedPrefsUtils.getBoolean(
                                    "IS_12HOURFORMAT",
                                    false
                                )
                            )
                        }

                        "DEVICE_RESET" -> {
                            AppLogger.log("重置设备指令")
                            val w: WatchCommandInterface? = bleManager.connectedWatch
                            w?.resetWatch()
                        }

                        "FIND_DEVICE" -> {
                            AppLogger.log("发送查找设备指令")
                            val w: WatchCommandInterface? = bleManager.connectedWatch
                            w?.findDevice()
                        }

                        "TODAY_QUERY" -> {
                            // TODAY_QUERY carries its Date in event.extra, not in value.
                            val utcTime = event.extra as Date
                            bleManager.queryTodayData(utcTime)
                        }
                    }
                } else {
                    //未连接 -> toast 提示用户连接设备
                    AppLogger.log("设备未连接 无法发送消息")
                    val toastMsg = OSportApplication.getApp().resources
                        .getString(StringRes.device_state_not_conn)
                    Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show()
                    // When not connected, the user gets a long toast and a reconnect starts; the
                    // command itself is not queued.
                    bleManager.reconnect()
                }
            }

            "BLUETOOTH_MESSAGE" -> {
                val connectStatus = event.value
                if (connectStatus != null) {
                    val status = connectStatus as String
                    // The notification is updated first, then the status is stored for onBind to
                    // replay.
                    updateNotifyState(status)
                    lastConnectionState = status
                    when (status) {
                        "CONNECTION_FAILED_RECONNECT" -> {
                            AppLogger.log("connectStatus: BluetoothState.CONNECTION_FAILED_RECONNECT")
                            // Reconnecting only starts when the user didn't disconnect by hand and
                            // the adapter is enabled.
                            if (!getDeviceInfo().isHandDisConnect && BluetoothAdapter.getDefaultAdapter().isEnabled()
                            ) {
                                AppLogger.log("异常断开连接重连")
                                reconnectTimer.start()
                            } else {
                                AppLogger.log("断开连接 不需要重连")
                            }
                        }

                        "CONNECTIONNTING" -> AppLogger.log("connectStatus: BluetoothState.CONNECTIONNTING")
                        "CONNECTION_SUCCESS" -> {
                            AppLogger.log("connectStatus: BluetoothState.CONNECTION_SUCCESS")
                            // A successful connection stops the timer started by onBind or by a
                            // failed-reconnect status.
                            reconnectTimer.stop()
                        }
                        "CONNECTION_FAILED" -> AppLogger.log("connectStatus: BluetoothState.CONNECTION_FAILED")
                    }
                }
            }

            (NotificationEventKeys.notification) -> {
                // 获取通知
                val date = event.value as NotificationDate
                // Notifications whose text is exactly Media Service are not forwarded to the
                // watch.
                if (date.contentText != "Media Service") {
                    val w: WatchCommandInterface? = bleManager.connectedWatch
                    w?.sendNotification(date)
                }
            }

            ("PHONE_STATE_IDLE") -> {
                val w: WatchCommandInterface? = bleManager.connectedWatch
                w?.phoneIDLE()
            }
            "check_app_update" -> {
                AppLogger.log("check app version 。。。")
                // Only a success listener is attached, so a failed lookup of update info isn't
                // handled here.
                val appUpdateManager = AppUpdateManagerFactory.create(this)
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                appUpdateInfoTask.addOnSuccessListener(
                    DispatchingListener(AppUpdateInfoHandler(21), 16)
                )
            }

            "contacts_check_device_support" -> {
                val deviceType = getDeviceInfo().platformCode
                AppLogger.d("getFunDoSupportContacts: 请求分动是否支持联系人")
                val voicecall_device: String = if (AppSettings.getInstance().useFirebase) {
                    com.jieli.component.utils.ComponentUtilsAliases.l("voicecall_device", "getValueAsString(...)")
                } else {
                    com.jieli.component.utils.ComponentUtilsAliases.k("voicecall_device")
                }
                AppLogger.log("getVoicecallDeviceList fbrc_voicecall = $voicecall_device")
                val list = voicecall_device
                // The remote value X is treated like an empty list.
                val value = if (list.isNotEmpty() && list != "X") list else ""
                // The platform code is matched together with its double quotes: in a list holding
                // "P1" and "P10", the code P1 matches only its own entry and doesn't match P10.
                val isSupportContacts = value.contains("\"$deviceType\"", false)
                SharedPrefsUtils.put(isSupportContacts, "device_support_contact")
                AppLogger.d("getFunDoSupportContacts: isSupportContacts = $isSupportContacts")

                // The result is stored either way, but the support event is only posted when
                // contacts are supported.
                if (isSupportContacts) {
                    EventBus.getDefault().post(EventMessage("contacts_device_support"))
                }
            }
        }
    }

    companion object Helper {
        /**
         * Backed by Delegates.notNull, so reading it before onCreate has set it throws
         * IllegalStateException; it holds the instance whose onCreate ran most recently.
         */
        var service: BleService by Delegates.notNull()

        /** The current watch's row. */
        @JvmStatic
        fun getDeviceInfoModel(): DeviceInfoModel = HealthDataManager.getInstance().getDeviceInfo()

    }
}
