/*
 * Bundles many unrelated callback roles into one class: each instance holds an integer kind and an
 * untyped target, and every method casts that target to the type its role needs. Only accept
 * branches on kind. It picks among handlers for byte-array samples, ECG replay positions, BLE
 * reconnect and manual disconnect, countdown ticks, a failed text request, audio-device checks and
 * device language setup. Every other method relies on the instance having been built with a target
 * of the type it casts to. The secondary constructors fix kind and target together for the
 * descriptor visitor, the class-mapping lookup and the cached settings file. A target of the wrong
 * type fails at the first cast, not at construction.
 */
package app.core2

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import audio.AudioDeviceHolder
import cellcache.CellInfoCache
import cellscan.CellScanCallback
import cellscanner.CellScanManager
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityEcgReplayBinding
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.utils.AppLogger
import connection.ConnectionState
import connection.ManualDisconnect
import app.ble.connector.BaseBleConnector
import crypto.InstanceFactory
import crypto.ProviderLookup
import app.database.RealmDatabase
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import declarations.DeclarationVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import descriptors.ScriptDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
import device.DeviceManager
import app.disposable.DisposableUtils
import errors.ReflectionError
import events.EventCallback
import ble.FcConnector
import fcservice.FcDeviceService
import fcservice.FcLanguageService
import fcservice.FcSyncService
import filestore.CacheFileStore
import fileutil.StreamUtils
import functions.ItemConsumer
import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import javax.crypto.NoSuchPaddingException
import lang.LanguageCodes
import logging.Logs
import logtree.TaggedLog
import com.dradanor.orunningplus.utils.LogUtil
import mapping.ClassMapper
import nlp.LocationRequestWrapper
import org.json.JSONObject
import producers.RequestProducer
import app.protocol.FcProtocolPacket
import reflection.FunctionRef
import reflection.MutablePropertyRef0
import reflection.MutablePropertyRef1
import reflection.MutablePropertyRef2
import reflection.PermissionCheckContinuation
import reflection.PropertyRef0
import reflection.PropertyRef1
import reflection.PropertyRef2
import requests.RequestManager
import app.helper.SdkHelper
import res.StringRes
import app.listeners.HmsSportTextTask
import app.jaldelor.JaldeLorManager
import app.jaldelor.JaldeLorTransaction
import transfer.ClickHandlerHolder
import typeregistry.TypeMapping
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import app.bluetooth4.FcCommand
import values.StringSource

/**
 * Implements eight interfaces so that one instance can be handed to whichever API it serves; which
 * of their methods can run depends on the target it was built with.
 */
class CompositeHandler : StringSource, DeclarationVisitor<Any?, Any?>, ItemConsumer<Any>, RequestProducer,
    CellScanCallback, EventCallback, Neighbors<Any?>, InstanceFactory<Any?> {
    /**
     * Role selector read only by accept; as a val it is fixed once a constructor runs.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so it can be set after the kind-only constructor; every method casts it
     * to its own expected type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any method that casts it fails until a caller assigns the field.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 6 with an empty list, the shape findTargetClasses expects when it reads target as a
     * list of TypeMapping entries.
     */
    constructor() {
        this.kind = 6
        this.target = ArrayList<Any?>()
    }

    /**
     * Kind 2 with the container that visitProperty and visitFunction bind into every reference
     * they build.
     */
    constructor(container: PermissionCheckContinuation) {
        this.kind = 2
        this.target = container
    }

    /**
     * Kind 14 pointing at com.crashlytics.settings.json inside the store's files directory;
     * readCachedSettings reads exactly this file.
     */
    constructor(store: CacheFileStore) {
        this.kind = 14
        this.target = File(store.filesDir, "com.crashlytics.settings.json")
    }

    /**
     * Returns target unchanged, so the instance must have been given a String target.
     */
    override fun value(): String = target as String

    override fun accept(p0: Any) {
        // kind selects which role this instance plays
        when (this.kind) {
            3 -> {
                val ecgData = p0 as ByteArray
                val handler = target as ClickHandlerHolder
                // Incoming byte arrays go straight to the holder's subject while isStopped is true
                // and are otherwise added to its buffer.
                if (handler.isStopped) {
                    handler.subject.value.onNext(ecgData)
                } else {
                    handler.buffer.add(ecgData)
                }
            }
            9 -> {
                // The emitted Long becomes the replay position and is stored before the bounds
                // check, so currentIndex moves even when no sample is drawn.
                val ecgValue = (p0 as Long).toInt()
                val activity = target as EcgReplayActivity
                activity.currentIndex = ecgValue
                val valueList = activity.ecgValues
                // A sample is drawn only when the list exists, the index is below its size and the
                // entry is non-empty; parseInt throws on a non-numeric entry.
                if (valueList != null && ecgValue < valueList.size) {
                    val value = valueList[activity.currentIndex]
                    if (value.isNotEmpty()) {
                        AppLogger.logDebug("心电valuevalue= +$value")
                        val binding = activity.mBind as ActivityEcgReplayBinding
                        binding.ecgShowView.addValue(Integer.parseInt(value))
                    }
                }
            }
            10 -> {
                // Only a true signal acts. Under the connector lock it reconnects the current
                // device unless kind 12 has set the mode to ManualDisconnect, so a disconnect made
                // there is not undone here.
                if (p0 as Boolean) {
                    val connector = target as BaseBleConnector
                    synchronized(connector) {
                        val device = connector.connectedDevice
                        if (device != null) {
                            Logs.tree.tag(connector.logTag)
                            TaggedLog.debug(connector.connectionMode)
                            val mode = connector.connectionMode
                            if (mode !is ManualDisconnect) {
                                Logs.tree.tag(connector.logTag)
                                TaggedLog.debug(device.macAddress)
                                // The flag is raised before connect is called, inside the same
                                // lock.
                                connector.pendingDisconnect = true
                                connector.connect(device)
                            } else {
                                Logs.tree.tag(connector.logTag)
                                TaggedLog.debug()
                            }
                        }
                    }
                }
            }
            12 -> {
                // Takes the same connector lock as kind 10, so a reconnect check cannot interleave
                // with this teardown.
                val connector = (target as DeviceManager).client.connector
                val newState = ManualDisconnect()
                synchronized(connector) {
                    val device = connector.connectedDevice
                    if (device != null) {
                        // ManualDisconnect is set first, which makes later kind 10 signals skip
                        // reconnecting. The disposable, connection and retry counter are then
                        // cleared before DISCONNECTED is published.
                        connector.connectionMode = newState
                        Logs.tree.tag(connector.logTag)
                        TaggedLog.debug(device.macAddress, newState, Thread.currentThread().name)
                        connector.connectionDisposable?.dispose()
                        connector.connectionDisposable = null
                        connector.connection = null
                        connector.retryCount = 0
                        connector.updateState(ConnectionState.DISCONNECTED)
                    }
                }
            }
            16 -> {
                // Counts down from the tick number: ticks 0, 1, 2 and 3 give index 3, 2, 1 and 0.
                // Index 0 speaks the go text, 1 to 3 speak the digit, and a tick above 3 gives a
                // negative index that does nothing.
                val index = 3L - (p0 as Long)
                AppLogger.logDebug("doOnNext: index = $index")
                val indexStr = index.toString()
                val activity = target as GpsSportActivityHms
                if (index == 0L) {
                    val goText = activity.getString(StringRes.gpssport_go)
                    activity.speak(goText)
                    val binding = activity.mBind as ActivityGpsSportBinding
                    binding.countdownLayout.countdownText.post(HmsSportTextTask(activity, goText, 0))
                }
                if (index in 1..3) {
                    activity.speak(indexStr)
                    val binding = activity.mBind as ActivityGpsSportBinding
                    binding.countdownLayout.countdownText.post(HmsSportTextTask(activity, indexStr, 1))
                }
            }
            17 -> {
                val error = p0 as Throwable
                // Cleared first, so the manager no longer counts a request as pending, whatever
                // the lookup below finds.
                JaldeLorManager.requestInFlight = false
                AppLogger.logDebug("key 测试失败 $error")
                val db = RealmDatabase.database
                // Looks for a stored model with isUse false and the manager's current quoteLang.
                val cached = com.jieli.component.utils.ComponentUtilsAliases.g(
                    arrayOf<Any?>(false, JaldeLorManager.quoteLang),
                    2,
                    db,
                    JaldeLorTextModel::class,
                    "isUse == \$0 AND quoteLang == \$1"
                ) as JaldeLorTextModel?
                val result = if (cached != null) {
                    // On a match, the model is written back through a blocking transaction, and
                    // the callback receives JaldeLorManager.cachedModel rather than the queried
                    // object. With no match the callback receives null.
                    val db2 = RealmDatabase.database
                    db2.writeBlocking(JaldeLorTransaction(cached, 0))
                    JaldeLorManager.cachedModel
                } else {
                    null
                }
                // Unchecked cast: target must be a one-argument function that takes a nullable
                // model.
                val callback = target as (JaldeLorTextModel?) -> Unit
                callback(result)
            }
            18 -> {
                val state = p0 as ConnectionState
                val holder = target as AudioDeviceHolder
                // On CONNECTED, each guard below (feature support, current device, adapter,
                // permission) logs and stops at the first failure. Any other state only disposes
                // the holder's disposable, if one is set.
                if (state == ConnectionState.CONNECTED) {
                    (holder.connector as FcConnector).bleClient.currentDevice()
                    if (!(holder.deviceService as FcDeviceService).functions.isSupported(271)) {
                        Logs.tree.tag("Fc#AudioDevice")
                        TaggedLog.debug()
                    } else {
                        val fcConnector = holder.connector as FcConnector
                        val audioDevice = fcConnector.bleClient.currentDevice()
                        if (audioDevice == null) {
                            Logs.tree.tag("Fc#AudioDevice")
                            TaggedLog.debug()
                        } else {
                            val adapter = holder.adapter as BluetoothAdapter?
                            if (adapter == null) {
                                Logs.tree.tag("Fc#AudioDevice")
                                TaggedLog.debug()
                            } else {
                                val sdkVersion = Build.VERSION.SDK_INT
                                val sdkHelper = holder.sdkHelper as SdkHelper
                                var hasPermission = true
                                // From API 31, BLUETOOTH_CONNECT is a runtime permission. Below 31 the check is skipped
                                // and the permission counts as held.
                                if (sdkVersion >= 31) {
                                    if (ContextCompat.checkSelfPermission(
                                            sdkHelper.first as Application,
                                            "android.permission.BLUETOOTH_CONNECT"
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        hasPermission = false
                                    }
                                }
                                if (!hasPermission) {
                                    Logs.tree.tag("Fc#AudioDevice")
                                    TaggedLog.debug()
                                } else {
                                    val address = audioDevice.address
                                    // The stored peer address is keyed by the device address
                                    // without colons, so AA:BB:CC:DD:EE:FF reads key
                                    // ad2_AABBCCDDEEFF. A missing or malformed stored value
                                    // becomes null.
                                    val prefKey = "ad2_" + address.replace(":", "")
                                    val prefs = holder.prefs as SharedPreferences
                                    var macAddr = prefs.getString(prefKey, null)
                                    if (!BluetoothAdapter.checkBluetoothAddress(macAddr)) {
                                        macAddr = null
                                    }
                                    Logs.tree.tag("Fc#AudioDevice")
                                    TaggedLog.debug(macAddr)
                                    // With a stored address, the command is skipped when
                                    // holder.enabled is false, or when that address is bonded and
                                    // the profile proxy reports it connected. With no stored
                                    // address the command is always sent.
                                    if (macAddr != null) {
                                        val isA2dpSupport = holder.enabled
                                        if (!isA2dpSupport) {
                                            Logs.tree.tag("Fc#AudioDevice")
                                            TaggedLog.debug()
                                            return
                                        }
                                        // Only a value that checkBluetoothAddress accepted reaches
                                        // getRemoteDevice.
                                        val remoteDevice = adapter.getRemoteDevice(macAddr)
                                        val bondState = remoteDevice.bondState
                                        Logs.tree.tag("Fc#AudioDevice")
                                        TaggedLog.debug(macAddr, bondState)
                                        if (bondState == BluetoothDevice.BOND_BONDED) {
                                            val a2dpProxy = sdkHelper.fourth as BluetoothProfile?
                                            // already bonded and connected: nothing to send
                                            if (a2dpProxy != null && a2dpProxy.getConnectionState(remoteDevice) == BluetoothProfile.STATE_CONNECTED) {
                                                return
                                            }
                                        }
                                    }
                                    val completable = FcCommand.send(
                                        fcConnector,
                                        FcProtocolPacket(2.toByte(), (-122).toByte(), null)
                                    )
                                    io.reactivex.rxjava3.internal.operators.completable.c_2(completable, 7).g()
                                }
                            }
                        }
                    }
                } else {
                    val disposable = holder.disposable as io.reactivex.rxjava3.disposables.Disposable?
                    if (disposable != null) {
                        DisposableUtils.dispose(disposable)
                    }
                }
            }

            else -> {
                // Default role: on CONNECTED, sends the device language through the language
                // service; other states are ignored.
                val state = p0 as ConnectionState
                if (state == ConnectionState.CONNECTED) {
                    val sdkHelper = target as SdkHelper
                    val languageService = sdkHelper.second as FcLanguageService
                    // The code is computed once from the app's first configured locale and cached
                    // in fourth, with the locale in third, so later connections reuse it even if
                    // the system locale changes.
                    var languageCode = sdkHelper.fourth as Byte?
                    if (languageCode == null) {
                        val app = sdkHelper.first as OSportApplication
                        val locale = app.resources.configuration.locales.get(0)
                        sdkHelper.third = locale
                        val id = LanguageCodes.fromLocale(locale)
                        languageCode = id
                        sdkHelper.fourth = id
                    }
                    val completable = languageService.setLanguage(languageCode)
                    io.reactivex.rxjava3.internal.operators.completable.c_2(completable, 7).g()
                }
            }
        }
    }

    override fun request(n: Long) {
        // Zero or negative requests are ignored.
        if (n <= 0) return
        val producer = target as rx.internal.operators.k_2
        var cas: Long
        var next: Long
        // Lock-free add with saturation. If cas is Long.MAX_VALUE - 1 and n is 5, the sum wraps
        // negative and is stored as Long.MAX_VALUE. The loop repeats only when another thread
        // changed the counter between get and compareAndSet.
        do {
            cas = producer.j.get()
            next = cas + n
            if (next < 0) {
                next = Long.MAX_VALUE
            }
        } while (!producer.j.compareAndSet(cas, next))
        // Called once, after the new total has been published.
        producer.h()
    }

    override fun onCellScanResult(p0: MutableList<*>?) {
        // A null or empty result leaves scanning set, so the flag is cleared only once a result
        // has been stored.
        if (p0.isNullOrEmpty()) {
            LogUtil.error("WifiAndCell", "cellInfoList is empty")
            return
        }
        LogUtil.info("WifiAndCell", "cell scan success, result size is ${p0.size}")
        val cache = CellInfoCache.getInstance()
        val holder = target as CellScanManager
        cache.updateCellInfo(holder.toCellInfo(p0))
        holder.scanning = false
    }

    override fun visitProperty(
        propertyDescriptor: PropertyDescriptor,
        data: Any?
    ): Any? {
        val desc = propertyDescriptor
        // the number of receivers picks the arity of the property reference
        val numAccessors = (if (desc.dispatchReceiverParameter != null) 1 else 0) + (if (desc.extensionReceiverParameter != null) 1 else 0)
        val container = target as PermissionCheckContinuation
        // A receiver count of 0 maps to arity 0, a single dispatch or extension receiver to 1, and
        // both receivers to 2. var properties get the mutable reference types and val properties
        // the read-only ones.
        if (desc.isVar) {
            return when (numAccessors) {
                0 -> MutablePropertyRef0(container, desc)
                1 -> MutablePropertyRef1(container, desc)
                2 -> MutablePropertyRef2(container, desc)
                else -> throw ReflectionError("Unsupported property: $desc", 2)
            }
        } else {
            return when (numAccessors) {
                0 -> PropertyRef0(container, desc)
                1 -> PropertyRef1(container, desc)
                2 -> PropertyRef2(container, desc)
                else -> throw ReflectionError("Unsupported property: $desc", 2)
            }
        }
    }

    override fun visitPackageFragment(p0: PackageFragmentDescriptor?, p1: Any?): Any? = null
    override fun visitTypeParameter(p0: TypeParameterDescriptor?, p1: Any?): Any? = null

    /**
     * Getters, setters and constructors are all FunctionDescriptors and become the same
     * FunctionRef as plain functions; descriptor kinds with no reference form return null.
     */
    override fun visitPropertyGetter(propertyDescriptor: PropertyGetterDescriptor, data: Any?): Any? {
        return visitFunction(propertyDescriptor, data)
    }


    override fun onEvent(p0: Int, p1: Bundle) {
        // Only event type 2 is forwarded; its events string, which may be null, is emitted to the
        // target emitter.
        if (p0 != 2) return
        val events = p1.getString("events")
        (target as io.reactivex.FlowableEmitter<String?>).onNext(events)
    }

    override fun visitModule(p0: ModuleDescriptor?, p1: Any?): Any? = null
    override fun visitVariable(p0: VariableDescriptor?, p1: Any?): Any? = null

    override fun getNeighbors(p0: Any?): Iterable<Any?> {
        val node = p0 as ClassDescriptor
        // Supplies a class's direct supertypes as graph neighbours. Each supertype's declaration
        // is reduced to its original descriptor, and non-class declarations such as type
        // parameters are dropped. The ClassMapper result replaces a class when mapClass returns
        // non-null, otherwise the class itself is kept.
        val transitions = node.typeConstructor.supertypes
        return transitions.mapNotNull { transition ->
            val handler = (transition as KotlinType).constructor.declarationDescriptor ?: return@mapNotNull null
            val entry = handler.original
            val classEntry = entry as? ClassDescriptor
            classEntry?.let {
                val interceptor = target as ClassMapper
                interceptor.mapClass(it) ?: it
            }
        }.toMutableList()
    }

    override fun visitFunction(propertyDescriptor: FunctionDescriptor, data: Any?): Any? {
        return FunctionRef(target as PermissionCheckContinuation, propertyDescriptor)
    }

    override fun visitTypeAlias(p0: TypeAliasDescriptor?, p1: Any?): Any? = null
    override fun visitPropertySetter(p0: PropertySetterDescriptor, p1: Any?): Any? = visitFunction(p0, p1)
    override fun visitPackageView(p0: PackageViewDescriptor?, p1: Any?): Any? = null
    override fun visitScript(p0: ScriptDeclaration?, p1: Any?): Any? = null

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(p0: String): Any? {
        // Delegates to the lookup with a null second argument; the declared exceptions come from
        // that lookup.
        return (target as ProviderLookup).lookup(p0, null)
    }

    override fun visitConstructor(
        p0: ConstructorDescriptor,
        p1: Any?
    ): Any? = visitFunction(p0, p1)
    override fun visitValueParameter(p0: ValueParameterDescriptor?, p1: Any?): Any? = null

    fun requestLocation(upload: LocationRequestWrapper) {
        val req = upload.request
        // A wrapper without a request is logged and ignored before any lock is taken.
        if (req == null) {
            LogUtil.info("NLPProvider", "locationRequest is invalid")
            return
        }
        LogUtil.info(
            "NLPProvider",
            "requestLocation, LocationRequest is " + req.locationRequest
        )
        val holder = target as io.reactivex.internal.operators.completable.f
        val listener = upload.listener
        // Locks the holder, as removeLocationUpdates does, so a request and a removal on the same
        // holder do not overlap.
        synchronized(holder) {
            if (listener != null) {
                val lr = req.locationRequest
                if (lr == null) {
                    LogUtil.error(
                        "NativeNetworkProvider",
                        "requestLocationFromNative, illegal argument"
                    )
                    return
                }
                val priority = lr.priority
                // Only the listed priority values map to the network provider: priority 100 yields
                // network, while any unlisted value yields an empty provider and nothing is
                // requested.
                val provider = if (priority != 100 && priority != 102 && priority != 104
                    && priority != 300 && priority != 400) {
                    ""
                } else {
                    "network"
                }
                if (provider.isNotEmpty()) {
                    val time = Math.min(lr.interval, Long.MAX_VALUE)
                    val distance = Math.min(lr.smallestDisplacement, Float.MAX_VALUE)
                    // Class, access, instantiation, method and invocation failures retry through
                    // holder.i with the same provider, interval, distance and listener.
                    // SecurityException and any other exception are only logged, so no updates are
                    // registered.
                    try {
                        holder.l(listener, lr, provider, time, distance)
                    } catch (e: ClassNotFoundException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException")
                        holder.i(provider, time, distance, listener)
                    } catch (e: IllegalAccessException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative IllegalAccessException")
                        holder.i(provider, time, distance, listener)
                    } catch (e: InstantiationException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative InstantiationException")
                        holder.i(provider, time, distance, listener)
                    } catch (e: NoSuchMethodException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException")
                        holder.i(provider, time, distance, listener)
                    } catch (e: InvocationTargetException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException")
                        holder.i(provider, time, distance, listener)
                    } catch (e: SecurityException) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative SecurityException")
                    } catch (e: Exception) {
                        LogUtil.error("NativeNetworkProvider", "requestLocationByNative other exception")
                    }
                }
            } else {
                LogUtil.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
            }
        }
    }

    fun updateSyncProgress(clockSeq: Int) {
        val manager = target as FcSyncService
        // A non-positive total returns before the division, so the synced counter is not advanced
        // and no progress is emitted.
        val total = manager.totalCount
        if (total <= 0) {
            Logs.tree.tag("Fc#Sync")
            TaggedLog.warn()
            return
        }
        Logs.tree.tag("Fc#Sync")
        TaggedLog.debug()
        // Adds clockSeq to the shared counter atomically and converts it to a percentage: with a
        // total of 40 and a new count of 10 the result is 25. Fractions are truncated and values
        // above 100 are capped at 100.
        val completedCount = manager.syncedCount.addAndGet(clockSeq).toFloat() / total * 100
        val progressValue = completedCount.toInt()
        manager.progressSubject.onNext(if (progressValue > 100) 100 else progressValue)
    }

    /**
     * Synchronized on this instance, so concurrent lookups run one at a time; within this class
     * the mapping list is only read.
     */
    @Synchronized
    fun findTargetClasses(classInfo: Class<*>, interfaceInfo: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        // If classInfo already implements interfaceInfo, the result is just interfaceInfo and the
        // mappings are not consulted.
        if (interfaceInfo.isAssignableFrom(classInfo)) {
            result.add(interfaceInfo)
            return result
        }
        val pairList = target as ArrayList<TypeMapping>
        // Otherwise each mapping whose fromClass accepts classInfo and whose toClass implements
        // interfaceInfo adds its toClass once, in list order. With no match the list is empty,
        // never null.
        for (pair in pairList) {
            if (pair.fromClass.isAssignableFrom(classInfo)
                && interfaceInfo.isAssignableFrom(pair.toClass)
                && !result.contains(pair.toClass)
            ) {
                result.add(pair.toClass)
            }
        }
        return result
    }

    fun readCachedSettings(): JSONObject? {
        // Levels 3 and 2 here are Log.DEBUG and Log.VERBOSE; each message is written only when the
        // FirebaseCrashlytics tag is loggable at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        var input: FileInputStream? = null
        var result: JSONObject? = null
        try {
            // Reads the file fixed by the CacheFileStore constructor. A missing file, a failed
            // read or invalid JSON all yield null, and the last two also log the exception.
            val file = target as File
            if (file.exists()) {
                input = FileInputStream(file)
                val jsonString = StreamUtils.streamToString(input)
                result = JSONObject(jsonString)
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including when the file never existed and input is still null.
            StreamUtils.closeOrLog(input, "Error while closing settings cache file.")
        }
        return result
    }

    fun removeLocationUpdates(request: LocationRequestWrapper) {
        val listener = request.listener
        // Without a listener nothing is removed from the location service, but the request is
        // still dropped from RequestManager below.
        if (listener != null) {
            val holder = target as io.reactivex.internal.operators.completable.f
            // Locks the holder, as requestLocation does; a failed removal is only logged and does
            // not stop the RequestManager cleanup.
            synchronized(holder) {
                try {
                    (holder.b_3 as LocationManager).removeUpdates(listener)
                } catch (e: IllegalArgumentException) {
                    LogUtil.error("NativeNetworkProvider", "removeUpdates, IllegalArgumentException")
                } catch (se: SecurityException) {
                    LogUtil.error("NativeNetworkProvider", "removeUpdates, SecurityException")
                } catch (e: Exception) {
                    LogUtil.error("NativeNetworkProvider", "removeUpdates, other exception")
                }
            }
        }
        request.request?.let { RequestManager.getInstance().remove(it) }
    }

    /**
     * Google datatransport's scheduling of an event for upload (MultiCallback.sendBytes); no transport
     * backend is part of this build.
     */
    fun enqueue(request: a5.SendRequest, callback: Any?) {
        throw UnsupportedOperationException("Google datatransport internals are not part of this build")
    }
}
