/*
 * Builds and wires the Fc Bluetooth stack for one device. The constructor creates worker threads
 * and a BleClient set up with a service UUID plus primary and secondary UUIDs. It then creates the
 * device state, command and feature handlers, and subscribes the adapter, media and telephony
 * helpers to the client's connection-state and message streams. Packets pushed to
 * protocolPacketSubject are consumed on one receive-callback thread, and fcMessageSubject fans
 * messages out to the optional features chosen by ConnectorConfig. Outgoing work goes through
 * sendOperation, which needs a live session and no OTA in progress, and disconnect moves the
 * client to IDLE and unbinds the device.
 */
package ble

import adapter.AdapterStateHandler
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.session.MediaSessionManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.SparseArray
import androidx.core.content.ContextCompat
import ble.FcConnector
import app.ble.connector.BluetoothHelper
import bytes.ByteUtils
import callbacks.MessageConsumer
import client.AndroidBluetoothHelper
import client.BleClient
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.MyProcessLifecycleManager
import com.polidea.rxandroidble3.RxBleClient
import com.topstep.melritec.sdk.exception.FcDeviceBusyException
import com.topstep.melritec.sdk.internal.`c$a`
import com.topstep.melritec.sdk.v2.utils.notification.AbsNotificationListenerService
import command.CommandHandler
import config.ClientConfig
import disposal.DisposeUtil
import errors.Exceptions
import extra.OptionalFeature
import feature.AppNotificationFeature
import feature.ConnectorConfig
import feature.DeviceState
import feature.MessageFeature
import feature.MessageFilters
import feature.Notifier
import handler.SettingsHandler
import handler.StorageHandler
import handler.TimeSyncHandler
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler
import java.util.UUID
import java.util.concurrent.Executors
import lambdas.StateConsumer
import listeners.TelephonyMessageConsumer
import logging.Logger
import logs.LogTree
import manager.FeatureManager
import media.MediaFeature
import misc.IndexedAction
import music.MusicResponder
import music.PlaybackCallback
import music.SessionsListener
import operation.Operation
import operation.OperationMode
import packet.Packet
import phone.CallStateListener
import receiver.SystemReceiver
import reconnect.Reconnector
import request.PacketRequest
import sender.PacketSender
import session.Session
import state.ConnectState

/**
 * Construction has side effects. Init subscribes to the client's subjects and, unless config turns
 * time sync off, registers a broadcast receiver on application, so each new instance registers
 * these again.
 */
class Connector(
    application: OSportApplication,
    rxBleClient: RxBleClient,
    processLifecycleObserver: MyProcessLifecycleManager,
    bluetoothHelper: BluetoothHelper,
    config: ConnectorConfig?
) : FcConnector {

    private val application: OSportApplication = application

    private val bluetoothHelper: BluetoothHelper = bluetoothHelper

    /**
     * Subject of protocol packets received from the device
     */
    private val protocolPacketSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    /**
     * Subject of Fc messages
     */
    val fcMessageSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    /**
     * Holds the executors and Rx schedulers that init fills in: two cached pools, for operations
     * and protocol receiving, each paired with a single-thread callback executor that is also
     * wrapped as a scheduler. The whole holder is passed to PacketSender.
     */
    private val executors: com.google.crypto.tink.internal.t_2

    private val fcClient: BleClient

    /**
     * Backed by the "fc_internal_storage" preferences and shared with CommandHandler,
     * FeatureManager, Notifier, the adapter handler and the client's handler list.
     */
    override val connectionState: DeviceState

    val commandHandler: CommandHandler

    /**
     * Created with LazyThreadSafetyMode.NONE, so the first access is not synchronized. Init reads
     * it only when music response or media session is enabled; otherwise it is first built when
     * messageFeature is read.
     */
    val messageFeatureLazy: Lazy<Any?>

    val lazyFeature: Lazy<Any?>

    val featureManager: FeatureManager

    val storage: StorageHandler

    override val notifier: Notifier

    private val settings: SettingsHandler

    private val reconnector: Reconnector

    /**
     * Set only when config enables music response or media session; while it is null,
     * updateNotificationListener does nothing.
     */
    private var mediaFeature: MediaFeature? = null

    private var stateDisposable: io.reactivex.rxjava3.internal.observers.i? = null

    /**
     * Volatile because setOtaRunning and sendOperation can be called from different threads; while
     * it is true, every sendOperation call fails with FcDeviceBusyException.
     */
    @Volatile
    private var otaRunning: Boolean = false

    init {
        executors = com.google.crypto.tink.internal.t_2()

        // Operation work runs on a named cached pool that grows with demand, while its callbacks
        // are serialized on one named thread.
        executors.a = Executors.newCachedThreadPool(
            NamedThreadFactory(
                "OperationQueue", 0
            )
        )
        executors.b_3 = Executors.newSingleThreadExecutor(
            NamedThreadFactory(
                "OperationCallback", 0
            )
        )
            // Wraps the single callback thread as an Rx Scheduler, so observeOn delivers results
            // in order on that thread.
            executors.c = ExecutorScheduler(
                executors.b_3,
                false,
                false
            )
        executors.d_3 = Executors.newCachedThreadPool(
            NamedThreadFactory(
                "ProtocolReceiveQueue", 0
            )
        )
        executors.e_2 = Executors.newSingleThreadExecutor(
            NamedThreadFactory(
                "ProtocolReceiveCallback", 0
            )
        )
        // The receive-callback scheduler; init uses it below so that protocol packets are consumed
        // one at a time, in arrival order.
        executors.f_2 = ExecutorScheduler(executors.e_2, false, false)

        // The sender is handed protocolPacketSubject, the same subject that init later consumes on
        // the receive-callback scheduler.
        val backendSender = PacketSender(22, executors, protocolPacketSubject, false)

        val clientConfig = ClientConfig()
        clientConfig.context = application
        clientConfig.client = rxBleClient
        clientConfig.observer = processLifecycleObserver
        clientConfig.helper = bluetoothHelper
        clientConfig.sender = backendSender
        clientConfig.tag = ""
        // These three UUIDs tell the BleClient which service and which two entries on the device
        // it works with.
        clientConfig.serviceUuid = UUID.fromString("000001ff-3c17-d293-8e48-14fe2e4da212")
        clientConfig.primary = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        clientConfig.secondary = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb")
        // The tag ends up as "Fc#" because this assignment overwrites the earlier one; disconnect
        // uses the client's tag as its log tag.
        clientConfig.tag = "Fc#"
        fcClient = BleClient(clientConfig)

        // One private preferences file backs the device state, the adapter handler and
        // StorageHandler.
        val sharedPreferences = application.getSharedPreferences("fc_internal_storage", Context.MODE_PRIVATE)

        // A null config gives a stateOption of 0.
        connectionState = DeviceState(this, sharedPreferences, config?.stateOption ?: 0)
        commandHandler = CommandHandler(this, connectionState, 0)

        featureManager = FeatureManager(this, connectionState)

        run {
            // AndroidBluetoothHelper is the name of the BluetoothHelper type the connector is given,
            // so the cast always holds.
            val adapter = (bluetoothHelper as AndroidBluetoothHelper).bluetoothAdapter
            // The adapter handler receives every connection-state change from the client, but only
            // those messages that pass ADAPTER_FILTER.
            val adapterHandler = AdapterStateHandler()
            adapterHandler.connector = this
            adapterHandler.deviceState = connectionState
            adapterHandler.adapter = adapter
            adapterHandler.preferences = sharedPreferences
            adapterHandler.receiver = SystemReceiver(application, adapter)
            adapterHandler.enabled = true
            fcClient.connectionStateSubject.subscribe(StateConsumer(adapterHandler, 18))
            fcMessageSubject
                .filter(MessageFilters.ADAPTER_FILTER)
                .subscribe(MessageConsumer(adapterHandler, 3))
        }

        notifier = Notifier(this, connectionState)

        // Each lazy factory runs only on the first read of its value, not here.
        messageFeatureLazy = lazy(LazyThreadSafetyMode.NONE, MessageFeatureFactory(this))

        lazyFeature = lazy(LazyThreadSafetyMode.NONE, LifecycleFeatureFactory(this, processLifecycleObserver, config))

        lazy(LazyThreadSafetyMode.NONE, ConnectorFeatureFactory(this))

        lazy(LazyThreadSafetyMode.NONE, ConnectorExtensionFactory(this))

        lazy(LazyThreadSafetyMode.NONE, ConnectorServiceFactory(this))

        storage = StorageHandler(sharedPreferences)

        settings = SettingsHandler()
        settings.enabled = true

        reconnector = Reconnector(this)

        // ConnectorConsumer handles every packet on the single receive-callback thread, and errors
        // go to MultiCallback.IGNORE.
        protocolPacketSubject
            .observeOn(executors.f_2 as ExecutorScheduler)
            .subscribe(ConnectorConsumer(this), MultiCallback.IGNORE)
        // With a null config, none of the system receiver, media, telephony, app notification or
        // extra features are set up, but time sync still is (see below).
        if (config != null) {
            if (config.receiverEnabled) {
                SystemReceiver(application, this, notifier)
            }
            // Either flag builds a MediaFeature. For example, musicResponseEnabled true with
            // mediaSessionEnabled false gives a MusicResponder and a null controller. The feature
            // then receives every fcMessageSubject message, unfiltered.
            if (config.musicResponseEnabled || config.mediaSessionEnabled) {
                val messageFeature = messageFeatureLazy.value as MessageFeature
                val isMusicResponseEnable = config.musicResponseEnabled
                val isWomenGalleonEnable = config.mediaSessionEnabled
                val media = MediaFeature()
                media.responder = if (isMusicResponseEnable) MusicResponder(application) else null
                media.controller =
                    if (isWomenGalleonEnable) {
                        // The controller config carries the session manager and listeners that
                        // updateNotificationListener later registers or removes.
                        fillClientConfig(ClientConfig(), messageFeature)
                    } else {
                        null
                    }
                fcMessageSubject.subscribe(rx.internal.util.SharedModeCallbacks(media, 14))
                this.mediaFeature = media
            }
            if (config.telephonyEnabled) {
                IndexedAction(17)
                val telephonyHandler = com.huawei.location.lite.common.chain.e()
                telephonyHandler.b_3 = application
                telephonyHandler.c = this
                val telephonyManager = application.getSystemService("phone") as TelephonyManager
                messageFeature.connector.fcMessageSubject.filter(MessageFilters.IS_PUBLIC_MESSAGE)
                    .subscribe(TelephonyMessageConsumer(telephonyHandler, 28))
                // Setup runs only while telephonyHandler.a is false, and the end of the try block
                // sets it true, so a later pass skips registration.
                if (!telephonyHandler.a) {
                    try {
                        val hasPermission = ContextCompat.checkSelfPermission(
                                application, "android.permission.READ_PHONE_STATE"
                            ) == PackageManager.PERMISSION_GRANTED
                        val logger = Logger.DEFAULT
                        logger.tag("Fc#Telephony")
                        LogTree.log(hasPermission)
                        // Below API 31, setup proceeds without READ_PHONE_STATE. For example, on
                        // SDK 30 without the permission, only the default listener further down is
                        // registered. From API 31 on, the permission is required: without it
                        // nothing is registered and the flag stays false.
                        if (Build.VERSION.SDK_INT < 31 || hasPermission) {
                            if (hasPermission) {
                                val activeSubscriptionInfoList =
                                    (application.getSystemService("telephony_subscription_service") as SubscriptionManager).activeSubscriptionInfoList
                                logger.tag("Fc#Telephony")
                                LogTree.log(activeSubscriptionInfoList?.size ?: 0)
                                // Each active subscription gets its own CallStateListener, keyed
                                // by subscriptionId and registered on a TelephonyManager created
                                // for that id.
                                if (activeSubscriptionInfoList?.isEmpty() == false) {
                                    val listeners = SparseArray<CallStateListener>(activeSubscriptionInfoList.size)
                                    telephonyHandler.d = listeners
                                    for (info in activeSubscriptionInfoList) {
                                        logger.tag("Fc#Telephony")
                                        LogTree.log(info.toString())
                                        val subscriptionTelephony = telephonyManager.createForSubscriptionId(info.subscriptionId)
                                        val listener = CallStateListener(application, this)
                                        listeners.put(info.subscriptionId, listener)
                                        subscriptionTelephony.listen(listener, 32)
                                    }
                                }
                            }
                            // This is the fallback when no per-subscription listeners were
                            // created, that is, with no permission or with a null or empty
                            // subscription list. One listener is then registered on the default
                            // TelephonyManager.
                            if ((telephonyHandler.d as SparseArray<*>?) == null) {
                                logger.tag("Fc#Telephony")
                                LogTree.log()
                                val listener = CallStateListener(application, this)
                                telephonyHandler.e_2 = listener
                                telephonyManager.listen(listener, 32)
                            }
                            telephonyHandler.a = true
                        }
                    } catch (exception: Exception) {
                        Logger.DEFAULT.tag("Fc#Telephony")
                        LogTree.logError()
                    }
                }
            }

            run {
                val pkg = config.packageName
                // A null or empty packageName skips the app notification feature.
                if (pkg != null && pkg.isNotEmpty()) {
                    AppNotificationFeature(application, config.packageName, notifier)
                }
            }
            if (config.extraFeatureEnabled) {
                OptionalFeature(application, this, connectionState)
            }
        }

        // One MultiCallback(5) instance is shared by the storage, packet request, settings and
        // device state bindings.
        val backendDelegateConnector = MultiCallback(5)
        val storageBinding = HandlerBinding(storage, backendDelegateConnector)
        fcClient.handlers.add(storageBinding)

        // Handlers are appended in this order: storage, packet request, settings, device state,
        // then time sync when it is enabled.
        val cmd = ByteArray(4)
        ByteUtils.writeInt(cmd, 3, 0, true)
        val packet = Packet(2, 80, cmd)
        val request = PacketRequest(packet, OperationMode.INSTANCE)
        fcClient.handlers.add(HandlerBinding(request, backendDelegateConnector))
        fcClient.handlers.add(HandlerBinding(settings, backendDelegateConnector))
        fcClient.handlers.add(HandlerBinding(connectionState, backendDelegateConnector))

        // Time sync is on by default: it is set up when config is null or timeSyncEnabled is true.
        // The receiver registered below is told of time, date and time-zone changes.
        if (config == null || config.timeSyncEnabled) {
            val timeSynchronizer = TimeSyncHandler()
            fcClient.handlers.add(HandlerBinding(timeSynchronizer, null))

            val multiReceiver = `c$a`(this)
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction(Intent.ACTION_DATE_CHANGED)
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            application.registerReceiver(multiReceiver, filter)
        }
    }

    /**
     * Runs the operation on the current session. Fails while disconnected or while an OTA is running.
     */
    fun sendOperation(requestOperation: Operation): io.reactivex.rxjava3.core.Observable<Any> {
        val client = this.fcClient
        // The session is read once, so the null check and the execute call below act on the same
        // session.
        val session = client.session as Session?
        if (session == null) {
            // The session check comes before the OTA check, so a call made while disconnected
            // during an OTA gets the disconnect error carrying client.disconnectState, not
            // FcDeviceBusyException.
            return io.reactivex.rxjava3.core.Observable.error(Exceptions.bleDisconnectException(client.disconnectState))
        }
        if (!otaRunning) {
            return session.execute(requestOperation)
        }
        return io.reactivex.rxjava3.core.Observable.error(FcDeviceBusyException())
    }

    override val bleClient: BleClient
        get() = fcClient

    /**
     * Delegates to sendOperation, widening the result to Observable<*>.
     */
    override fun operation(request: Operation): io.reactivex.rxjava3.core.Observable<*> = sendOperation(request)

    /**
     * While this is set true, sendOperation rejects every operation with FcDeviceBusyException
     * until it is set false again.
     */
    fun setOtaRunning(running: Boolean) {
        Logger.DEFAULT.tag("Fc#Connector")
        LogTree.log()
        otaRunning = running
    }

    val getApplication: Application
        get() = application

    /**
     * Sets the target state to IDLE, unbinds the device by passing null, then disposes
     * stateDisposable if one is present.
     */
    fun disconnect() {
        val client = fcClient
        Logger.DEFAULT.tag(client.tag)
        LogTree.log()
        client.targetState = ConnectState.IDLE
        client.bindDevice(null)
        val disposable = stateDisposable
        if (disposable != null) {
            DisposeUtil.dispose(disposable)
        }
    }

    /**
     * Forces messageFeatureLazy, so the first read may build the feature here; the cast expects
     * MessageFeatureFactory to yield a MessageFeature.
     */
    val messageFeature: MessageFeature
        get() = messageFeatureLazy.value as MessageFeature

    /** Fills [clientConfig] with the media-session pieces it needs: this connector, [observer], the session manager and both listeners. */
    private fun fillClientConfig(clientConfig: ClientConfig, observer: MessageFeature): ClientConfig {
        clientConfig.context = application
        clientConfig.client = this
        clientConfig.observer = observer
        // The media session manager is stored in the helper slot, and updateNotificationListener
        // casts it back from there.
        clientConfig.helper = application.getSystemService("media_session") as MediaSessionManager
        // Both listeners receive this same config, so they share its context, connector, observer
        // and session manager.
        clientConfig.primary = SessionsListener(clientConfig)
        clientConfig.secondary = PlaybackCallback(clientConfig)
        return clientConfig
    }

    /**
     * 监听通知
     * @param service 通知Managerservice
     */
    fun updateNotificationListener(service: AbsNotificationListenerService?) {
        // Does nothing when media support was not enabled or when the controller is null, which is
        // the case when mediaSessionEnabled is false.
        mediaFeature?.let { feature ->
            (feature.controller as ClientConfig?)?.let {
                // A null service clears the controller config, so it is filled in again before use.
                if (it.primary == null) {
                    fillClientConfig(it, messageFeature)
                }
                val sessionsListener = it.primary as SessionsListener
                val sessionManager = it.helper as MediaSessionManager
                try {
                    if (service != null) {
                        // MediaSessionManager accepts an enabled notification listener component
                        // as access to active sessions. The current session list is then pushed to
                        // the listener at once rather than waiting for the next change.
                        val componentName = ComponentName(
                            (it.context as Application),
                            service.javaClass
                        )
                        Logger.DEFAULT.tag("Fc#Music")
                        LogTree.log(Thread.currentThread().name, componentName)
                        sessionManager.addOnActiveSessionsChangedListener(sessionsListener, componentName)
                        sessionsListener.onActiveSessionsChanged(sessionManager.getActiveSessions(componentName))
                    } else {
                        Logger.DEFAULT.tag("Fc#Music")
                        LogTree.log(Thread.currentThread().name)
                        // The listener is unregistered and the config cleared; the next call with
                        // a non-null service refills the config through fillClientConfig.
                        sessionManager.removeOnActiveSessionsChangedListener(sessionsListener)
                        it.clear()
                    }
                } catch (exception: Exception) {
                    Logger.DEFAULT.tag("Fc#Music")
                    LogTree.logError()
                }
            }
        }
    }

    /**
     * Only logs this instance's hash code when the object is finalized.
     */
    protected fun finalize() {
        Logger.DEFAULT.tag("Fc#Connector")
        LogTree.log(this.hashCode())
    }

    /**
     * Exposes the client's connection-state subject directly; it is the same subject the adapter
     * handler subscribes to in init.
     */
    fun observerConnectionState(): io.reactivex.rxjava3.subjects.e {
        return fcClient.connectionStateSubject
    }
}
