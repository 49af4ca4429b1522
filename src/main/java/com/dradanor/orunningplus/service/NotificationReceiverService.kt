/*
 * Listens for posted notifications and, while the user manager reports a connection, filters them
 * by package, checks each app's stored forwarding switch and posts the accepted ones as
 * EventMessage objects on the event bus. It also runs as a foreground service. Once the app is an
 * enabled notification listener, it tracks active media sessions and a RemoteController so that
 * track title and artist changes can be pushed through the device managers. onCreate registers for
 * bus events, onStartCommand sets up the foreground notification and media hooks, and onDestroy
 * releases them. A bluetooth event with the feature setting off stops the service.
 */
package com.dradanor.orunningplus.service

import kotlin.jvm.internal.Ref
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.RemoteController
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.log
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.logError
import com.dradanor.orunningplus.utils.logInfoTagged
import com.dradanor.orunningplus.utils.logWithCaller

import app.database.RealmDatabase
import event.EventMessage
import notify.NotificationPkg

import io.realm.kotlin.ext.query

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationReceiverService : NotificationListenerService(),
    RemoteController.OnClientUpdateListener {

    val tag: String = "NotificationReceiverService"

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // When isConnected() is false the method returns before any filtering, so nothing is
        // forwarded and the media-session retry at the end of this method is skipped as well.
        val isConnect = AccountManager.getUserManager().isConnected()
        if (!isConnect) {
            return
        }
        if (sbn != null) {
            // Title, text and sub-text are read from the standard notification extras keys. Any of
            // them may be null, and text is a var because one branch below reassigns it.
            val extras = sbn.notification.extras
            val title = extras["android.title"]?.toString()
            var text = extras["android.text"]?.toString()
            val subText = extras["android.subText"]?.toString()
            try {
                // Each branch either returns, which ends the whole method, or falls through to the
                // shared forwarding code below. Packages not listed here fall straight through.
                when {
                    sbn.packageName == "com.skype.raider" -> {
                        // For this package, notifications with an id of zero or less are dropped.
                        if (sbn.id <= 0) {
                            return
                        }
                    }

                    sbn.packageName == "com.viber.voip" -> {
                        text = extras["android.text"]?.toString()
                    }

                    // For these three packages, a notification with no tag is dropped. The
                    // exception is com.whatsapp with the incoming voice call text in either
                    // language. Example: a null tag with text "Incoming voice call" passes, while
                    // a null tag with any other text returns here.
                    sbn.packageName == "com.whatsapp" || sbn.packageName == "com.twitter.android" || sbn.packageName == "jp.naver.line.android" -> {
                       logWithCaller(tag,"onNotificationPosted数据为空++${sbn?.tag} +${sbn?.tag != null}+${sbn?.packageName}")
                        if (sbn?.tag.isNullOrEmpty() || sbn?.packageName.isNullOrEmpty()) {
                            logInfoTagged(tag,"onNotificationPosted  数据为空")
                            if (sbn.packageName != "com.whatsapp" || (text != "语音通话来电" && text != "Incoming voice call")) {
                                return
                            }
                        }
                    }

                    // This package and the two mms packages below all end handling here, with no
                    // forwarding and no media-session retry.
                    sbn.packageName == NotificationPkg.SMS_PACKAGE -> {
                        logInfoTagged(tag,"短信不使用这种方式推送")
                        return//短信不使用这种方式推送
                    }

                    sbn.packageName == "com.android.mms.service" -> {
                        logInfoTagged(tag,"短信不使用这种方式推送")
                        return
                    }

                    sbn.packageName == "com.android.mms" -> {
                        logInfoTagged(tag,"短信不使用这种方式推送")
                        return//短信不使用这种方式推送
                    }

                    // The in-call UI, the com.dradanor.orunningplus package and the last listed
                    // package are ignored in the same way, with an early return.
                    sbn.packageName == "com.android.incallui" -> {
                        logInfoTagged(tag,"过滤掉的内容: ${sbn.packageName}")
                        return
                    }
                    sbn.packageName == "com.dradanor.orunningplus" ->{
                        return
                    }
                    sbn.packageName == "com.github.kr328.clash.foss" -> {
                        return
                    }
                }
                // The message is built before the title and text check so that the else branch can
                // log it. The tag travels with the package, title and text inside the
                // NotificationDate.
                val message = EventMessage(
                    NotificationPkg.NOTIFICATION_MESSAGE,
                    NotificationDate(
                        sbn.packageName,
                        sbn.tag,
                        title,
                        text
                    )
                )

                // Forwarding needs both title and text to be non-empty. For example, a
                // notification with a title but null text goes to the else branch and ends the
                // method.
                if (!title.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    // Config lookup order: the row for this package, then the APP_PACKAGE_OTHEER
                    // row. If neither exists, initNotificationConfig() runs and the same two
                    // queries are retried, so notification is null only if both rows are still
                    // missing.
                    val notification: NotificationModel? =
                        RealmDatabase.db.query<NotificationModel>("pkg == $0", sbn.packageName)
                            .find().firstOrNull()
                            ?: RealmDatabase.db.query<NotificationModel>("pkg == $0", "APP_PACKAGE_OTHEER")
                                .find().firstOrNull()
                            ?: run {
                                OSportApplication.initNotificationConfig()
                                RealmDatabase.db.query<NotificationModel>("pkg == $0", sbn.packageName).find()
                                    .firstOrNull()
                                    ?: RealmDatabase.db.query<NotificationModel>(
                                        "pkg == $0",
                                        "APP_PACKAGE_OTHEER"
                                    ).find().firstOrNull()
                            }

                    log("notificationnotification=$notification")
                    // Only an open config forwards the event. A null config or isOpen false sends
                    // nothing here, but the messaging check below still runs.
                    if (notification?.isOpen == true) {
                        // System UI and settings notifications are never posted, even when their
                        // config is open.
                        if (sbn.packageName == "com.android.systemui" || sbn.packageName == "com.android.settings") {
                            logInfoTagged(tag,"通知被阻止  " + sbn.packageName)
                        } else {
                            EventBus.getDefault().post(message)
                            logDebug("通知信息發送 $message")
                        }
                    }
                    // These two messaging packages also produce a copy under SMS_PACKAGE. The copy
                    // is gated by the SMS_PACKAGE row's own switch, so it can go out even when the
                    // app's own row is closed.
                    if (sbn.packageName == "com.google.android.apps.messaging"
                        || sbn.packageName == "com.samsung.android.messaging"
                    ) {
                        // A tag containing this incoming_message marker ends processing here, so
                        // that message gets only the per-app event above and no SMS copy.
                        if (sbn.tag?.contains("com.google.android.apps.messaging:incoming_message") == true) {
                            return
                        }
                        val pkgMessage = NotificationPkg.SMS_PACKAGE
                        val smsMessage = EventMessage(
                            NotificationPkg.NOTIFICATION_MESSAGE,
                            NotificationDate(pkgMessage, sbn.tag, title, text)
                        )
                        // If no SMS_PACKAGE row exists, the let block is skipped and nothing more
                        // is sent.
                        RealmDatabase.db.query<NotificationModel>("pkg == $0", pkgMessage).find()
                            .firstOrNull()
                            ?.let {
                            if (it.isOpen) {
                                EventBus.getDefault().post(smsMessage)
                                logDebug("通知信息發送 $smsMessage")
                            }
                        }
                    }
                } else {
                    logInfoTagged(tag,"通知信息为空  $message")
                    return
                }
            } catch (e: Exception) {
                // A thrown exception is logged and swallowed. Control then reaches the
                // media-session retry below, which the early returns skip.
                log(e)
            }
        }
        // 还未获取媒体会话时重新注册
        if (NotificationManagerCompat.getEnabledListenerPackages(this)
                .contains(packageName) && activeSessions == null
        ) {
            // This is reached only when sbn is null or handling ended without an early return. It
            // retries only while activeSessions is null, so once a session list has been stored
            // this path stops re-registering.
            registerMediaSessions()
        }
    }

    /**
     * The component is set disabled and then enabled with DONT_KILL_APP, so the process survives
     * the toggle. Enabling has to come last, or the listener would be left disabled.
     */
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        logInfoTagged(tag,"onListenerDisconnected: ")
        val componentName = ComponentName(this, NotificationReceiverService::class.java)
        logInfoTagged(tag,"onListenerDisconnected: 24服务重新绑定")
        val pm: PackageManager = packageManager
        pm.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        logInfoTagged(tag,"onListenerConnected:  ")
    }

    /**
     * These hold the title and artist last sent to the device managers, which
     * onClientMetadataUpdate uses to skip repeats. Both start null, so the first complete update
     * is sent.
     */
    var lastTitle: String? = null
    var lastArtist: String? = null
    override fun onCreate() {
        super.onCreate()
        // The isRegistered guard keeps this service from being registered on the bus twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }


    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        logInfoTagged(tag,"onNotificationRemoved:  $sbn")
    }

    /**
     * Holds the controllers from the last getActiveSessions call. It stays null until
     * registerMediaSessions reaches that call, and onNotificationPosted treats null as its cue to
     * retry.
     */
    var activeSessions: List<MediaController>? = null
    /**
     * Created once, under the service lock, in launchSessionCallbacks and reused for every
     * controller, so onDestroy can unregister that same instance.
     */
    var sessionCallback: MediaSessionCallback? = null
    /**
     * Replaced on each start, after the previous controller has been unregistered from
     * AudioManager.
     */
    var remoteController: RemoteController? = null
    /**
     * Kept so the previous listener can be removed before a new one is added, and removed again in
     * onDestroy.
     */
    private var sessionsListener: MediaSessionManager.OnActiveSessionsChangedListener? = null

    /**
     * Each call promotes the service to the foreground with a notification on a low-importance
     * channel. Then, only if this app is an enabled notification listener, it re-registers
     * media-session tracking and a RemoteController.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logInfoTagged(tag,"onStartCommand  intent $intent   flags  $flags  startId $startId")
        val title = "${getString(R.string.app_name)} Media"
        val notifIcon =
            resources.getDrawable(R.mipmap.ic_launcher, null)
        notifIcon.setBounds(
            0, 0, notifIcon.minimumWidth,
            notifIcon.minimumHeight
        )

        val openApp =
            Intent(
                applicationContext,
                MainActivity::class.java
            )

        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is the mutability flag that
        // recent Android versions require on a PendingIntent.
        val pending = PendingIntent.getActivity(
            applicationContext, 0,
            openApp, PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(applicationContext, "1000")

        builder.setContentIntent(pending)
            .setSmallIcon(R.mipmap.start_img_icon)
            .setContentTitle(title)
            .setContentText("Media Service")
            .setWhen(System.currentTimeMillis()).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        val channel = NotificationChannel(
            "1000",
            "app_service_notify",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.enableLights(false)
        channel.setShowBadge(false)
        channel.enableVibration(false)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        // A failure to create the channel is only logged and does not prevent the startForeground
        // call below.
        try {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            builder.setChannelId("1000")
        } catch (e: Exception) {
            com.veepoo.protocol.OneLineHelpers.t("e:", e)
        }

        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND
        // Android 14 and later use notification id 16; older versions use id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                16,
                notification,
            )
        } else {
            startForeground(1, notification)
        }
        if (NotificationManagerCompat.getEnabledListenerPackages(this)
                .contains(packageName)
        ) {
            registerMediaSessions()


            // Unregistering the previous controller first keeps repeated starts from leaving
            // several controllers registered.
            remoteController?.let { (getSystemService(AUDIO_SERVICE) as AudioManager).unregisterRemoteController(it) }
            remoteController = RemoteController(this, this)
            var registered = false
            // A NullPointerException from registration is ignored and leaves registered false, so
            // the configuration below is skipped.
            try {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                registered = audioManager.registerRemoteController(remoteController)
            } catch (ignored: NullPointerException) {
            }
            if (registered) {
                try {
                    // Artwork is requested at 100 by 100, and position sync uses the check mode.
                    // An IllegalArgumentException here only prints its stack trace.
                    remoteController!!.setArtworkConfiguration(100, 100)
                    remoteController!!.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }

        // The start mode returned comes from the superclass.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logInfoTagged(tag,"onUnbind   intent  $intent")
        return super.onUnbind(intent)
    }

    /**
     * The work runs in an IO coroutine, so this method returns before any registration happens.
     * activeSessions is read inside the coroutine, and a null list ends it without work. The
     * counters are only logged.
     */
    fun launchSessionCallbacks() {
        var sessionCount = 0
        var registeredCount = 0
        var failedCount = 0
        var playingCount = 0
        log("registerSessionCallbacks")

        CoroutineScope(Dispatchers.IO).launch {
            val controllers = activeSessions ?: return@launch
            // Locking on the service keeps two concurrent launches from creating two different
            // callbacks.
            val callback = synchronized(this@NotificationReceiverService) {
                sessionCallback
                    ?: MediaSessionCallback(Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), this@NotificationReceiverService).also { sessionCallback = it }
            }
            // 回调需要在有 Looper 的线程上执行
            val handler = Handler(Looper.getMainLooper())
            for (controller in controllers) {
                sessionCount++
                try {
                    // Unregistering before registering keeps a controller from holding the same
                    // callback twice when this runs again for sessions it has already seen.
                    controller.unregisterCallback(callback)
                    controller.registerCallback(callback, handler)
                    registeredCount++
                    if (controller.playbackState?.state == PlaybackState.STATE_PLAYING) {
                        playingCount++
                    }
                } catch (e: Exception) {
                    // A failing controller is counted and logged, and the loop continues with the
                    // rest.
                    failedCount++
                    logError(e)
                }
            }
            log("registerSessionCallbacks: sessions $sessionCount registered $registeredCount failed $failedCount playing $playingCount")
        }
    }

    /**
     * Both callers first check that this app is an enabled notification listener, because
     * getActiveSessions with this component is only permitted for an enabled listener.
     */
    private fun registerMediaSessions() {
        val mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
        val componentName = ComponentName(this, NotificationReceiverService::class.java)
        try {
            // The previous listener is removed before the new one is added, so only one stays
            // attached. Failures here are logged, and the session query below still runs.
            sessionsListener?.let { mediaSessionManager.removeOnActiveSessionsChangedListener(it) }
            mediaSessionManager.addOnActiveSessionsChangedListener(
                ActiveSessionsListener(this@NotificationReceiverService).also { sessionsListener = it },
                componentName

            )
        } catch (e: Exception) {
            logError(e)
        }
        // activeSessions is assigned under the same lock the coroutine takes for the callback, and
        // the launched coroutine reads this new list.
        synchronized(this) {
            activeSessions =
                mediaSessionManager.getActiveSessions(componentName)
            launchSessionCallbacks()
        }
    }

    /**
     * The RemoteController client, playback-state and transport callbacks do nothing; only
     * metadata updates are acted on.
     */
    override fun onClientChange(b: Boolean) {
    }


    override fun onClientPlaybackStateUpdate(state: Int) {
    }

    override fun onClientPlaybackStateUpdate(
        state: Int,
        stateChangeTimeMs: Long,
        currentPosMs: Long,
        speed: Float
    ) {
    }

    override fun onClientTransportControlUpdate(transportControlFlags: Int) {
    }

    override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor) {
        // A missing artist or title comes back as the default string "null", not as a null
        // reference.
        val artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null")
        val album = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null")
        val title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null")
        val duration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1)
        try {

            // Example: a second update with the same title and artist is skipped, while a change
            // in either one proceeds.
            if (lastTitle != title || lastArtist != artist) {

                // Only the three listed manager types sync music; any other selectManager() result
                // does nothing.
                when (AccountManager.getUserManager().selectManager()) {
                    is BleCommandManager, is VeepooManager, is CrpDeviceManager -> {
                        // With the music_info setting off, nothing is sent and the last values
                        // stay unchanged. The same track is then sent on the next update after the
                        // setting is turned on.
                        if (SharedPrefsUtils.getBoolean(
                                "music_info",
                                false
                            ) && title != null && artist != null && (lastTitle != title || lastArtist != artist)
                        ) {
                            // Title and artist go to three targets in turn. The last values are
                            // recorded only after all three calls return, so an exception leaves
                            // them unchanged and the next update retries.
                            AccountManager.getOplayerManager()
                                .syncMusicInfo(title, artist)
                            VeepooManager.getInstance()
                                .syncMusicInfo(title, artist)
                            AccountManager.getConnectionManager()
                                .syncMusicPlayback(title, artist)
                            lastTitle = title
                            lastArtist = artist
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logError(e)
        }

    }

    /**
     * Releases the bus registration, the shared callback on each stored controller, the
     * RemoteController and the sessions listener. Each step is skipped when its object was never
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        activeSessions?.forEach { controller ->
            sessionCallback?.let { controller.unregisterCallback(it) }
        }
        remoteController?.let { (getSystemService(AUDIO_SERVICE) as AudioManager).unregisterRemoteController(it) }
        sessionsListener?.let { (getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager).removeOnActiveSessionsChangedListener(it) }
        logInfoTagged(tag,"onDestroy: ")


    }

    /**
     * Delivered on the main thread; only BLUETOOTH_MESSAGE is handled, and all other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "BLUETOOTH_MESSAGE" -> {
                // When the feature setting is off, the foreground notification is removed and the
                // service stops itself, with any error only logged. When it is on, the event does
                // nothing.
                if (!StoredSettings.isFeatureEnabled()) {
                log("关闭 NotificationReceiverService !!!!")
                    try {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }catch (e:Exception){
                        log(" 停止前台服务错误  $e ")
                    }
                }

            }

            else -> {}
        }

    }
}
