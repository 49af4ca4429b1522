/*
 * Lets one class stand in for many unrelated callbacks and helpers: the int kind picks the role,
 * and the two untyped fields first and second hold the collaborators that role reads. Each
 * constructor sets kind and fills the fields. Each callback then casts first and second to the
 * types its role expects, so an instance must be built with the constructor that matches the
 * callback it will receive. The roles cover auth and scan callbacks, trigger-URI retry with
 * doubling backoff, a two-level serializer cache, firmware copying and byte patching, a one-shot
 * wait/signal gate, counted write locks, a per-lifecycle request manager map and annotation
 * argument resolution. The companion keeps a lazily built process-wide instance backed by a
 * preference store.
 */
package app.device.sync

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.SparseIntArray

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import schema.DeferredCall

import a2.Checks
import a2.ThreadChecks

import com.google.android.gms.measurement.internal.zzoh
import com.google.common.util.concurrent.FutureCallback
import com.huawei.riemann.common.api.location.CityTileCallback
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.function.childTask.LogText
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.dradanor.orunningplus.function.main.clockface.DialFileSendBlock
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.manager.JRingManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLog
import com.dradanor.orunningplus.utils.FileDownloadListener
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.polidea.rxandroidble3.scan.ScanResult
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService

import event.MessageEvent

import dr.HttpCallback

import e9.AnalyticsListenerRegistry
import e9.EventNamesListener

import f9.OriginListener

import freemarker.core.n3_2
import freemarker.core.o4_2
import freemarker.core.p2_2
import freemarker.core.p5_2
import freemarker.core.q3_2
import freemarker.template.TemplateException
import freemarker.template.TemplateModel

import app.reminder.Trace

import gv.Cancelable

import gz.ValueTypeMappings

import i00.Serializer

import app.disk.CallbackStep
import app.disk.WriteLock
import app.disk.WriteLockPool

import app.codec.LogForest

import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.SingleObserver

import app.parcel.DelayedTask
import app.parcel.MeasurementFlags
import app.parcel.MeasurementFrontend
import app.parcel.MeasurementHost
import app.parcel.MeasurementLog
import app.parcel.RequestManagerFactory
import app.parcel.RequestTreeNode

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import jv.ValueConsumer

import k.EnumIndex

import io.reactivex.exceptions.Exceptions

import kotlinx.coroutines.launch


import kz.TypeRef

import app.callbacks.EventHub

import m00.ClassKeyedCache
import m00.SerializerCache
import m00.SoftEntry
import m00.TypeArgumentsCache
import m00.TypeKey

import mx.KotlinClass
import mx.KotlinType

import mz.ErrorTypes

import n40.DfuLog

import installation.CrashReportController

import o7.PendingTask
import o7.TaskCallback
import o7.TaskCompleteListener
import o7.TaskContinuation
import o7.TaskFailureListener

import org.json.JSONObject

import app.helper.MissingClasses

import app.support2.ProtoNames

import p7.CompletionListeners

import pg.DfuErrors

import app.model2.AnnotationProto
import app.model2.ValueProto

import qs.FileNames

import rr.ProgressListener

import ry.NameLookup
import ry.ProtoFlags


import sx.BuiltInChecks
import sx.BuiltInNames

import app.support3.LifecycleAdapter
import app.support3.LifecycleRemover

import t9.ReportFiles
import t9.ReportStore

import ua.CacheOwner

import ug.RemoteClient

import ur.DfuMappings


import com.dradanor.orunningplus.utils.LogTags

import vx.ClassDesc
import vx.ClassKind
import vx.ClassLookup
import vx.ModuleDesc
import vx.SourceElements

import wx.AnnotationDesc

import wy.Descriptors

import y10.ClassMapping

import y5.AvailabilityChecker

import yg.ZipUtils

import yx.ConstructorDesc
import yx.FunctionDesc
import yx.NamedDesc
import yx.ValueParameterDesc
import yx.VariableDesc

import yy.AnnotationValue
import yy.ArrayValue
import yy.ByteValue
import yy.CharValue
import yy.ClassLiteralValue
import yy.ConstantValue
import yy.EnumValue
import yy.ErrorValue
import yy.IntValue
import yy.LongValue
import yy.PrimitiveValue
import yy.ShortValue
import yy.StringValue
import yy.TypedArrayValue
import yy.UnsignedValue


import kotlin.coroutines.Continuation

/**
 * Shared callback implementation; [kind] selects which role an instance plays
 * and how [first] and [second] are interpreted.
 */
class DeviceSyncHelper : HttpCallback, CityTileCallback, TaskFailureListener, FileDownloadListener, ValueConsumer,
    OnItemSelectedListener, EventNamesListener, o4_2, io.reactivex.SingleObserver<Any>, SingleObserver<Any>, FutureCallback<Any>,
    SerializerCache, TaskContinuation<Any?, Any?>, TaskCompleteListener, ProgressListener {

    /**
     * Role selector, fixed at construction. onSubscribe(Disposable), onError, onItemSelected and
     * onSuccess branch on it; every other method assumes the instance was built for its role and
     * casts the fields without checking.
     */
    @JvmField
    val kind: Int

    /**
     * Primary collaborator for the current role. Its runtime type depends on which constructor
     * ran; a mismatch shows up only as a ClassCastException inside the callback.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary collaborator for the current role; clear() sets it back to null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Here value goes into second and other into first, which is the reverse of the overload
     * below.
     */
    constructor(kind: Int, value: Any?, other: Any?) {
        this.kind = kind
        second = value
        first = other
    }

    /**
     * inOrder is never read; passing it only selects this overload, which keeps value in first and
     * other in second.
     */
    constructor(kind: Int, value: Any?, other: Any?, inOrder: Boolean) {
        this.kind = kind
        first = value
        second = other
    }

    /**
     * Both fields stay null and the flag is ignored, so only callbacks that read neither field can
     * be served by this instance.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Firmware-copy role: copyFromUri and copyToCache read the Application's content resolver from
     * first and the target directory from second. A null directory is rejected when a copy is
     * attempted, not here.
     */
    constructor(context: Application, directory: File?) {
        kind = 29
        first = context
        second = directory
    }

    /**
     * Role of the singleton: first is the preference store and second the entry loaded from it.
     * loadSecondaryEntry is called only for its side effect; its result is discarded.
     */
    constructor(context: Context) {
        kind = 0
        val store = PreferenceStore.getInstance(context)
        first = store
        second = store.loadSavedEntry()
        store.loadSecondaryEntry()
    }

    /**
     * Event-name role: onEventNames reads the origin from first and the registry from second.
     */
    constructor(registry: AnalyticsListenerRegistry, origin: String) {
        kind = 9
        first = origin
        second = registry
    }

    /**
     * Trigger-URI role: onSuccess (else branch), onFailure(Throwable) and saveTriggerUriTimestamps
     * read the URI from first and the frontend from second.
     */
    constructor(frontend: MeasurementFrontend, triggerUri: zzoh) {
        kind = 18
        first = triggerUri
        second = frontend
    }

    /**
     * The api argument is not stored; only the key and client are kept.
     */
    constructor(key: String, client: RemoteClient, api: com.google.android.gms.common.api.d) {
        kind = 3
        second = key
        first = client
    }

    /**
     * Kind 14 prepares the lock table and pool that releaseLock uses. Kind 27 prepares the monitor
     * object and flag used by awaitSignal and signal. Every other kind gets a SparseIntArray and
     * the default availability checker.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                first = HashMap<Any?, Any?>()
                second = WriteLockPool(0)
            }
            27 -> {
                first = Any()
                second = AtomicBoolean(false)
            }
            else -> {
                val checker = AvailabilityChecker.defaultInstance
                first = SparseIntArray()
                second = checker
            }
        }
    }

    /**
     * Request-manager role: first maps each Lifecycle to its request manager for
     * getLifecycleRequestManager.
     */
    constructor(factory: RequestManagerFactory) {
        kind = 28
        first = HashMap<Any?, Any?>()
        second = factory
    }

    /**
     * Records the constructing thread in second alongside the target.
     */
    constructor(target: Any?) {
        kind = 19
        first = target
        second = Thread.currentThread()
    }

    /**
     * Annotation role: loadAnnotation, isValueOfType and resolveValue look classes up in this
     * module and record unresolved ones in the missing-class holder.
     */
    constructor(module: ModuleDesc, notFoundClasses: MissingClasses) {
        kind = 13
        first = module
        second = notFoundClasses
    }

    /**
     * second is a synchronized map, so concurrent callers can share it without extra locking.
     */
    constructor(owner: CacheOwner) {
        kind = 26
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = owner
    }

    /**
     * Serializer-cache role: the factory in first is called on a cache miss in getOrCreate, and
     * second holds the per-class entries.
     */
    constructor(factory: Function2<*, *, *>) {
        kind = 21
        first = factory
        second = ClassKeyedCache()
    }

    /**
     * Logs the code and body to the BLE service in second first. On 200 it parses the body as
     * JSON, passes it together with the string in first to handleAuthResponse, and then reports
     * the service's resulting authState. Any exception, including a null body or malformed JSON,
     * is caught here and never reaches the caller.
     */
    override fun onResult(code: Int, body: String?) {
        val message = "gear_auth " + code + " " + body
        val service = second as BluetoothLeService
        service.writeLog(message)
        try {
            // A non-200 response skips parsing, and the listener receives the raw HTTP code
            // instead of an auth state.
            if (code != 200) {
                service.authListener?.onAuthResult(code)
                return
            }
            BluetoothLeService.handleAuthResponse(service, JSONObject(body!!), first as String)
            service.authListener?.onAuthResult(service.authState)
        } catch (e: Exception) {
            androidx.fragment.app.a_2.z(e, StringBuilder("authDevice exception: "), service)
        }
    }

    /**
     * Clears the in-progress flag, then picks one of three outcomes for the failed URI in first.
     * It can re-queue the URI without scheduling, re-queue it with a doubling delay, or drop it
     * and move on to the next one.
     */
    override fun onFailure(t: Throwable) {
        val frontend = second as MeasurementFrontend
        frontend.checkState()
        frontend.registrationInProgress = false
        val host = frontend.host as MeasurementHost
        // With classification off, outcome stays 2 and the URI always takes the backoff path.
        val classifyErrors = host.config.isEnabled(null, MeasurementFlags.classifyTriggerErrors)
        // 1: retriable, 2: retry with backoff, 3: drop the URI
        var outcome = 2
        if (classifyErrors) {
            val message = t.message
            frontend.backgroundBlocked = false
            if (message != null) {
                // Trace: an IllegalStateException, a message containing "garbage collected", or a
                // ServiceUnavailableException gives 1. A SecurityException whose message does not
                // end with READ_DEVICE_CONFIG gives 3. Everything else, including a null message,
                // keeps 2.
                if (t !is IllegalStateException && !message.contains("garbage collected")
                    && t.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (t is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    // Only retriable errors can set backgroundBlocked, and only when the message
                    // mentions "Background"; every classified failure first resets it to false.
                    if (message.contains("Background")) {
                        frontend.backgroundBlocked = true
                    }
                    outcome = 1
                }
            }
        }
        // Shifts the codes to 0 (retriable), 1 (backoff) and 2 (drop), which the branches below
        // test.
        outcome--
        val triggerUri = first as zzoh
        val logger = host.logger
        if (outcome != 0) {
            // Drop path: the timestamp is persisted even though registration failed, and the delay
            // resets before the next URI is started.
            if (outcome != 1) {
                MeasurementHost.ensureLoggerReady(logger)
                val appId = MeasurementLog.wrap(host.identity().appId())
                logger.error.printPair(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", t)
                saveTriggerUriTimestamps()
                frontend.retryDelaySeconds = 1
                frontend.registerNextTriggerUri()
                return
            }
            // The URI is re-queued before the delay check, so it stays pending even when backoff
            // gives up.
            frontend.pendingTriggerUris().add(triggerUri)
            // Once the delay passes the configured maximum, it resets to 1 and no retry is
            // scheduled; the URI just waits in the pending list.
            if (frontend.retryDelaySeconds > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
                frontend.retryDelaySeconds = 1
                MeasurementHost.ensureLoggerReady(logger)
                val appId = MeasurementLog.wrap(host.identity().appId())
                val error = MeasurementLog.wrap(t.toString())
                logger.warning.printPair(appId, "registerTriggerAsync failed. May try later. App ID, throwable", error)
                return
            }
            MeasurementHost.ensureLoggerReady(logger)
            val appId = MeasurementLog.wrap(host.identity().appId())
            val delay = MeasurementLog.wrap(frontend.retryDelaySeconds.toString())
            val error = MeasurementLog.wrap(t.toString())
            logger.warning.printTriple(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                appId,
                delay,
                error
            )
            // The current delay is read before it doubles. Successive failures therefore wait 1,
            // 2, 4 and 8 seconds; a value of 4 schedules the task 4000 ms out. The task is created
            // once and reused.
            val delaySeconds = frontend.retryDelaySeconds
            if (frontend.retryTask == null) {
                frontend.retryTask = DelayedTask(frontend, host, 1)
            }
            frontend.retryTask!!.schedule(delaySeconds * 1000L)
            val current = frontend.retryDelaySeconds
            frontend.retryDelaySeconds = current + current
            return
        }
        // Retriable path: the delay resets to 1 and the URI is re-queued, but no retry is
        // scheduled from here.
        MeasurementHost.ensureLoggerReady(logger)
        val appId = MeasurementLog.wrap(host.identity().appId())
        val error = MeasurementLog.wrap(t.toString())
        logger.warning.printPair(
            appId,
            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            error
        )
        frontend.retryDelaySeconds = 1
        frontend.pendingTriggerUris().add(triggerUri)
    }

    /**
     * Stores the subscription once in the reference held by first; RxJava's setOnce disposes a
     * second disposable instead of replacing the first.
     */
    override fun onSubscribe(disposable: Cancelable) {
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(first as AtomicReference<Cancelable>, disposable)
    }

    /**
     * Kind 15 stores the disposable in its own reference. Other kinds pass it straight to the
     * downstream observer in first.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            15 -> io.reactivex.internal.disposables.DisposableHelper.setOnce(first as AtomicReference<Disposable>, disposable)
            else -> (first as io.reactivex.SingleObserver<Any>).onSubscribe(disposable)
        }
    }

    /**
     * Two-level cache. A soft per-class entry holds a TypeArgumentsCache, which maps the list of
     * type arguments to the factory's Result. A factory failure is cached as a failed Result too,
     * so the same class and arguments are not retried.
     */
    override fun getOrCreate(key: KotlinClass, types: ArrayList<KotlinType>): Result<Serializer?> {
        val entry = (second as ClassKeyedCache).get(ClassMapping.javaClassOf(key)) as SoftEntry
        var cache = entry.reference.get()
        if (cache == null) {
            // Double-checked under the entry's monitor. After the garbage collector clears the
            // soft reference, only one thread installs a fresh cache and the others reuse it.
            synchronized(entry) {
                cache = entry.reference.get()
                if (cache == null) {
                    cache = TypeArgumentsCache()
                    entry.reference = SoftReference(cache)
                }
            }
        }
        val typeCache = cache as TypeArgumentsCache
        // Each type is wrapped in a TypeKey, and the resulting list is the map key, so lookups
        // match element by element.
        val keys = types.map { TypeKey(it) }
        val entries = typeCache.entries
        var result = entries.get(keys)
        if (result == null) {
            val created = runCatching {
                (first as (KotlinClass, ArrayList<KotlinType>) -> Any?).invoke(key, types) as Serializer?
            }
            // Two threads may both run the factory on a miss; putIfAbsent keeps the first stored
            // Result, and both callers return that one.
            result = entries.putIfAbsent(keys, created) ?: created
        }
        return result as Result<Serializer?>
    }

    /**
     * Reports status 3 to the manager's callback and then resumes the suspended caller in second
     * with the exception, so the failure is rethrown at its suspension point.
     */
    override fun onFailure(e: Exception) {
        Trace.error("createDriveSyncFile: Couldn't create file.", e)
        val onStatusChanged = (first as DriveBackupManager).callback
        onStatusChanged?.invoke(3)
        (second as Continuation<Any?>).resumeWith(Result.failure<Any?>(e))
    }

    /**
     * Ignores hits without a MAC address or a name, and acts only when the MAC equals the one
     * stored in first.
     */
    override fun accept(value: Any) {
        val result = value as ScanResult
        val macAddress = result.bleDevice!!.macAddress
        if (macAddress != null && macAddress.length != 0 && result.bleDevice!!.name != null) {
            AppLog.debug(
                "reScanDevice: onNext \u8bbe\u5907 " + result.bleDevice!!.name + "  address "
                        + result.bleDevice!!.macAddress + " "
            )
            val deviceInfo = first as DeviceInfoModel
            if (deviceInfo.macAddress == macAddress) {
                AppLog.debug(
                    "reScanDevice: \u641c\u7d22\u5230\u6307\u5b9a\u8bbe\u5907 " + result.bleDevice!!.name
                            + "  address " + result.bleDevice!!.macAddress + " "
                )
                val manager = second as BleDeviceManager
                // Makes sure the manager has a current manager before binding.
                if (manager.currManager == null) {
                    manager.getManager()
                }
                // The jringPending flag stops repeated scan hits from starting a second delayed
                // connect. That connect runs 2 s later on the main thread.
                if (deviceInfo.deviceType == "DEVICE_JRING" && !manager.jringPending) {
                    manager.jringPending = true
                    val jRing = (JRingManager.lazyInstance as Lazy<*>).value as JRingManager
                    jRing.bindService(AppContextHolder.context())
                    Handler(Looper.getMainLooper()).postDelayed(DeferredCall(manager, result, 15, deviceInfo), 2000L)
                } else {
                    // Other device types bind right away through currManager; the safe call skips
                    // the bind if it is still null.
                    manager.currManager?.bindBle(BluetoothDeviceInfo(result, deviceInfo.deviceType))
                }
                // Disposing the scan after the hand-off stops further hits, and reconnect is
                // enabled only once the target device has been found.
                manager.scanDisposable?.dispose()
                manager.enableReconnect(true)
            }
        }
    }

    /**
     * Forwards the names only when the origin is non-empty, has a non-null listener registered,
     * equals "fiam", and the set is non-null and non-empty.
     */
    override fun onEventNames(names: HashSet<*>?) {
        val origin = first as String
        val registry = second as AnalyticsListenerRegistry
        if (origin.isNotEmpty()) {
            val listeners = registry.listeners
            if (listeners.containsKey(origin) && listeners[origin] != null && origin == "fiam"
                && names != null && !names.isEmpty()
            ) {
                (listeners[origin] as OriginListener).registerEventNames(names)
            }
        }
    }

    /**
     * Hides the progress dialog if it is showing and posts DIAL_SEND_END with false, so
     * subscribers can end the send flow.
     */
    override fun onDownloadFailed(url: String, e: Exception) {
        AppLog.error("\u6587\u4ef6\u4e0b\u8f7d\u9519\u8bef " + url, e)
        val fragment = second as MassiveDialFragment
        val dialog = fragment.progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        EventHub.getDefault().post(MessageEvent("DIAL_SEND_END", false))
    }

    /**
     * Wraps the model into a one-element argument list built with the expression from second, then
     * returns what n3_2.H0 gives for the environment, first and that list.
     */
    @Throws(TemplateException::class)
    override fun d(model: TemplateModel, env: n3_2): TemplateModel {
        val expression = second as q3_2
        val arguments = Collections.singletonList(p2_2(model, expression, 2))
        return n3_2.H0(env, first as p5_2, arguments, expression)
    }

    /**
     * false deletes every cached report (filtered crash files, sessions, reports and native
     * reports), marks unsent reports as handled and returns an already completed task. true
     * completes the data-collection token and chains the next step onto the task in first.
     */
    override fun then(result: Any?): PendingTask {
        val send = result as Boolean
        val controller = second as CrashReportController
        val task: PendingTask
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashReportController.reportFileFilter
            for (file in ReportFiles.safeList(controller.fileStore.crashDir.listFiles(filter))) {
                file.delete()
            }
            val files = (controller.reportManager.store as ReportStore).files
            ReportStore.deleteAll(ReportFiles.safeList(files.sessionsDir.listFiles()))
            ReportStore.deleteAll(ReportFiles.safeList(files.reportsDir.listFiles()))
            ReportStore.deleteAll(ReportFiles.safeList(files.nativeReportsDir.listFiles()))
            controller.unsentReportsHandled.complete(null)
            task = com.google.android.gms.tasks.Tasks.forResult(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val granted = result
            val gate = controller.dataCollection
            if (!granted) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            gate.tokenSource.complete(null)
            val executor = controller.executors.common
            // The chained step runs on the common executor, and only after the task in first
            // succeeds.
            val step = CallbackStep(this, 23)
            task = (first as PendingTask).onSuccessTask(executor, step)
        }
        return task
    }

    /**
     * The first progress event disposes the fragment's pending subscription and clears it, so
     * later events only log.
     */
    override fun onProgress(progress: Int) {
        val fragment = second as MassiveDialFragment
        val disposable = fragment.disposable
        if (disposable != null) {
            disposable.dispose()
            fragment.disposable = null
            AppLog.debug("\u53d6\u6d88\u5347\u7ea7\u76d1\u542c ")
        }
        AppLog.debug("\u8868\u76d8\u6587\u4ef6\u4e0b\u8f7d\u8fdb\u5ea6 " + progress + "  ")
    }

    /**
     * Removes the callback from the listener list under the same lock that guards that list.
     */
    override fun onComplete(task: PendingTask) {
        val completionListeners = first as CompletionListeners
        val callback = second as TaskCallback
        synchronized(completionListeners.lock) {
            completionListeners.listeners.remove(callback)
        }
    }

    /**
     * When a handler is present, the tile id is posted at the front of its queue with what 18, and
     * an empty array is returned rather than tile data. Without a handler, the callback in first
     * answers synchronously. With neither, the call logs an error and returns an empty array.
     */
    override fun get(tileId: Long): ByteArray? {
        val handler = second as Handler?
        if (handler != null) {
            Log.d("SdmLocationManager", "through hd")
            val bundle = Bundle()
            bundle.putLong("tileId", tileId)
            val message = Message.obtain()
            message.what = 18
            message.data = bundle
            handler.sendMessageAtFrontOfQueue(message)
            return ByteArray(0)
        }
        val callback = first as CityTileCallback?
        if (callback != null) {
            Log.d("SdmLocationManager", "direct")
            return callback.get(tileId)
        }
        Log.e("SdmLocationManager", "hd and remote cb null")
        return ByteArray(0)
    }

    /**
     * Picks the cache name from the MIME type: application/zip becomes hash.zip and
     * application/octet-stream becomes hash.bin. A null or any other type leaves the name null,
     * which copyToCache rejects. The same URI always gives the same name, so a new copy replaces
     * the old one.
     */
    @Throws(IOException::class)
    fun copyFromUri(uri: Uri): File {
        LogForest.info(*emptyArray<Any?>())
        val type = (first as Application).contentResolver.getType(uri)
        val fileName: String?
        if (type != null && type.equals("application/zip", ignoreCase = true)) {
            fileName = FileNames.hashName(uri.toString()) + ".zip"
        } else if (type == null || !type.equals("application/octet-stream", ignoreCase = true)) {
            fileName = null
        } else {
            fileName = FileNames.hashName(uri.toString()) + ".bin"
        }
        return copyToCache(uri, fileName)
    }

    @Throws(IOException::class)
    fun copyToCache(uri: Uri, fileName: String?): File {
        if (fileName == null || fileName.length == 0) {
            throw DfuErrors.newException(5, null, 6)
        }
        val directory = second as File?
        if (directory == null) {
            throw DfuErrors.newStorageException(3)
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw DfuErrors.newException(1, null, 6)
        }
        if (!FileNames.canWriteTo(directory)) {
            throw DfuErrors.newStorageException(4)
        }
        val file = File(directory, fileName)
        if (file.exists()) {
            file.delete()
        }
        (first as Application).contentResolver.openInputStream(uri).use { input ->
            if (input == null) {
                throw DfuErrors.newException(4, null, 6)
            }
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(4096)
                // read returns -1 at end of stream. A 10000-byte input is copied as chunks of
                // 4096, 4096 and 1808 bytes.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * Blocks until signal sets the flag. The loop re-checks the flag after every wake-up, so
     * spurious wake-ups keep waiting. An interrupt is logged and swallowed unless the flag is
     * already set, and waiting goes on.
     */
    fun awaitSignal() {
        val lock = first as java.lang.Object
        synchronized(lock) {
            while (!(second as AtomicBoolean).get()) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    if (!(second as AtomicBoolean).get()) {
                        DfuLog.tree.tag("Fc#Semaphore")
                        LogForest.error()
                    }
                }
            }
        }
    }

    /**
     * first is the download directory. The fragment's subscription is disposed and the dialog is
     * dismissed before the first entry found in that directory is sent.
     */
    override fun onDownloadFinished() {
        val builder = StringBuilder("\u8868\u76d8\u4e0b\u8f7d\u5b8c\u6210  ")
        val path = first as String
        LogText.appendAndLog(builder, path)
        val fragment = second as MassiveDialFragment
        val disposable = fragment.disposable
        if (disposable != null) {
            disposable.dispose()
            fragment.disposable = null
            AppLog.debug(" com \u53d6\u6d88\u5347\u7ea7\u76d1\u542c ")
        }
        val dialog = fragment.progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        // listFiles returns null if the path is not a directory, and then nothing is sent;
        // otherwise the first entry in listing order is used.
        val files = File(path).listFiles()
        val dialFile: File? = files?.firstOrNull()
        if (dialFile != null) {
            AppLog.debug("\u8868\u76d8\u8def\u5f84\uff1a" + dialFile.path)
            // Launching in the fragment's lifecycleScope cancels the send when the fragment is
            // destroyed.
            fragment.lifecycleScope.launch(
                block = DialFileSendBlock(dialFile, null)
            )
        }
    }

    /**
     * checkFirmwareFile has already required a readable .bin or .zip file. The cache name is
     * hashed from the absolute path, so the same source always maps to the same cached copy.
     */
    @Throws(IOException::class)
    fun copyFromFile(file: File): File {
        LogForest.info(*emptyArray<Any?>())
        checkFirmwareFile(file)
        val fileName: String?
        if (file.name.endsWith(".zip", ignoreCase = true)) {
            fileName = FileNames.hashName(file.absolutePath) + ".zip"
        } else if (file.name.endsWith(".bin", ignoreCase = true)) {
            fileName = FileNames.hashName(file.absolutePath) + ".bin"
        } else {
            fileName = null
        }
        val uri = Uri.fromFile(file)
        return copyToCache(uri, fileName)
    }

    /**
     * Kind 15 forwards the error to second. Kind 16 first makes the call through second; if that
     * throws, a fatal throwable is rethrown, and otherwise both errors are combined in a
     * CompositeException before first receives it. Other kinds forward to second.
     */
    override fun onError(e: Throwable) {
        var error = e
        when (kind) {
            15 -> {
                (second as io.reactivex.SingleObserver<Any>).onError(error)
            }
            16 -> {
                try {
                    (second as io.reactivex.internal.operators.single.c_2<*>).c.accept(error)
                } catch (t: Throwable) {
                    Exceptions.throwIfFatal(t)
                    error = CompositeException(error, t)
                }
                (first as io.reactivex.SingleObserver<Any>).onError(error)
            }
            else -> {
                (second as SingleObserver<Any>).onError(error)
            }
        }
    }

    /**
     * Kind 8 parses the picked entry as a Float calorie goal. Other kinds parse it as an Int year
     * and keep the fragment's current year when the entry is null. Text that is not numeric throws
     * a NumberFormatException.
     */
    override fun onItemSelected(index: Int) {
        when (kind) {
            8 -> {
                val text = (second as ArrayList<*>)[index] as String?
                val value: Float? = if (text != null) text.toFloat() else null
                (first as GoalsCaloricesFragment).calories = value!!
            }
            else -> {
                val text = (second as ArrayList<*>)[index] as String?
                val fragment = first as PhysiologicalCycleLastFragment
                val selected = if (text != null) text.toInt() else fragment.year
                fragment.year = selected
                LogTags.logNumber(selected, "bt_skipsaveuser  nextyear")
            }
        }
    }

    /**
     * Kinds 15 to 17 only forward the value. Otherwise the trigger URI succeeded: its timestamp is
     * saved, the in-progress flag and backoff delay are reset, and the next URI is started.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            15 -> (second as io.reactivex.SingleObserver<Any>).onSuccess(value)
            16 -> (first as io.reactivex.SingleObserver<Any>).onSuccess(value)
            17 -> (second as SingleObserver<Any>).onSuccess(value)
            else -> {
                val frontend = second as MeasurementFrontend
                frontend.checkState()
                saveTriggerUriTimestamps()
                frontend.registrationInProgress = false
                frontend.retryDelaySeconds = 1
                val logger = (frontend.host as MeasurementHost).logger
                MeasurementHost.ensureLoggerReady(logger)
                val uri = (first as zzoh).a
                logger.verbose.print(uri, "Successfully registered trigger URI")
                frontend.registerNextTriggerUri()
            }
        }
    }

    /**
     * Arguments are filled only when the proto has some, the class resolved without error and is
     * an annotation class, and it has exactly one constructor. Otherwise the annotation keeps an
     * empty argument map.
     */
    fun loadAnnotation(proto: AnnotationProto, nameResolver: NameLookup): AnnotationDesc {
        val classId = ProtoNames.classId(nameResolver, proto.classIdIndex())
        val annotationClass = ClassLookup.findClass(first as ModuleDesc, classId, second as MissingClasses)
        var arguments: Map<Any?, Any?> = emptyMap()
        if (proto.argumentCount() != 0 && !ErrorTypes.isError(annotationClass)) {
            if (Descriptors.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                val constructor = (annotationClass.constructors as Iterable<*>).singleOrNull() as ConstructorDesc?
                if (constructor != null) {
                    val parameters = (constructor as FunctionDesc).valueParameters as Iterable<*>
                    // Arguments whose name matches no constructor parameter are dropped.
                    val parametersByName = parameters.associateBy { (it as NamedDesc).name }
                    val resolved = ArrayList<Pair<Any?, Any?>>()
                    for (argument in proto.argumentList) {
                        val parameter =
                            parametersByName[ProtoNames.name(nameResolver, argument.nameIndex())] as ValueParameterDesc?
                        var entry: Pair<Any?, Any?>? = null
                        if (parameter != null) {
                            val name = ProtoNames.name(nameResolver, argument.nameIndex())
                            val type = (parameter as VariableDesc).type
                            val value = argument.value
                            val constant = resolveValue(type, value, nameResolver)
                            var result: Any? = null
                            // A value that resolves but fails the type check becomes an ErrorValue
                            // naming both types instead of throwing.
                            if (isValueOfType(constant, type, value)) {
                                result = constant
                            }
                            if (result == null) {
                                result = ErrorValue(
                                    "Unexpected argument value: actual type " + value.valueType()
                                            + " != expected type " + type
                                )
                            }
                            entry = Pair(name, result)
                        }
                        if (entry != null) {
                            resolved.add(entry)
                        }
                    }
                    // If two arguments share a name, toMap keeps the last one.
                    arguments = resolved.toMap()
                }
            }
        }
        return AnnotationDesc(annotationClass.defaultType(), arguments, SourceElements.noSource)
    }

    /**
     * Class literals pass when the expected type is not a class or is KClass. Arrays are checked
     * element by element against the array's element type. Every other kind compares the
     * constant's type in the module with the expected type.
     */
    fun isValueOfType(constant: ConstantValue, expectedType: TypeRef, value: ValueProto): Boolean {
        val valueType = value.valueType()
        // A missing value type maps to -1 and takes the plain type comparison.
        val index = if (valueType == null) -1 else ValueTypeMappings.byOrdinal[valueType.ordinal]
        // 10: class literal, 13: array
        if (index != 10) {
            val module = first as ModuleDesc
            if (index != 13) {
                return constant.typeIn(module) == expectedType
            }
            // An array that is not an ArrayValue, or whose element count differs from the proto's,
            // falls through to the exception below.
            if (constant is ArrayValue) {
                if ((constant.value as List<*>).size == value.arrayElementList.size) {
                    val elementType = module.builtIns().arrayElementType(expectedType)
                    for (i in (constant.value as Collection<*>).indices) {
                        val element = (constant.value as List<*>)[i] as ConstantValue
                        val elementValue = value.getArrayElement(i)
                        if (!isValueOfType(element, elementType, elementValue)) {
                            return false
                        }
                    }
                    return true
                }
            }
            throw IllegalStateException(
                "Deserialized ArrayValue should have the same number of elements as the original array value: "
                        + constant
            )
        }
        // A classifier that is not a class descriptor is accepted without further checks.
        val classifier = expectedType.typeConstructor().declaration()
        val classDesc = classifier as? ClassDesc ?: return true
        return BuiltInChecks.isClass(classDesc, BuiltInNames.kClass)
    }

    /**
     * Must be called on the main thread. There is one request manager per Lifecycle: a new one is
     * stored in first and gets a listener built from this helper and the lifecycle. If the parent
     * is already visible it is started at once, because it missed the start event.
     */
    fun getLifecycleRequestManager(
        context: Context,
        glide: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        manager: FragmentManager,
        isParentVisible: Boolean
    ): com.bumptech.glide.RequestManager {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = first as HashMap<Lifecycle, com.bumptech.glide.RequestManager>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val glideLifecycle = LifecycleAdapter(lifecycle)
            val treeNode = RequestTreeNode(this, manager)
            requestManager = com.bumptech.glide.RequestManager(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = requestManager
            glideLifecycle.addListener(LifecycleRemover(this, lifecycle))
            if (isParentVisible) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    /**
     * compareAndSet makes only the first call notify, and later calls do nothing. The flag is
     * never reset, so the gate opens once. Both methods take the same monitor, so a waiter that
     * checked the flag cannot miss the notify.
     */
    fun signal() {
        val lock = first as java.lang.Object
        synchronized(lock) {
            if ((second as AtomicBoolean).compareAndSet(false, true)) {
                lock.notifyAll()
            }
        }
    }

    /**
     * Reference-counted release. The count drops under this monitor; at 0 the lock leaves the map
     * and returns to the pool if the pool holds fewer than 10. unlock runs after the monitor is
     * released. For example, count 2 becomes 1 and the lock stays mapped; count 1 becomes 0 and
     * the lock is removed.
     */
    fun releaseLock(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = first as HashMap<String, Any?>
            val found = locks[safeKey]
            Checks.checkNotNull(found, "Argument must not be null")
            val held = found as WriteLock
            val count = held.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                            + ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = count - 1
            if (count - 1 == 0) {
                val removed = locks.remove(safeKey) as WriteLock
                // The removed entry must be the same lock that was counted down, otherwise the
                // call throws.
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val lockPool = second as WriteLockPool
                synchronized(lockPool.pool) {
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
            held
        }
        writeLock.lock.unlock()
    }

    /**
     * Turns a proto value into a constant by kind. Integer kinds truncate the long value, so 300
     * read as a byte becomes 44. When the unsigned flag is set, byte, short, int and long kinds
     * give an UnsignedValue.
     */
    fun resolveValue(expectedType: TypeRef, value: ValueProto, nameResolver: NameLookup): ConstantValue {
        val isUnsigned = ProtoFlags.isUnsigned.get(value.flags())
        val valueType = value.valueType()
        val constant: ConstantValue
        when (if (valueType == null) -1 else ValueTypeMappings.byOrdinal[valueType.ordinal]) {
            1 -> {
                val number = value.intValue().toInt().toByte()
                constant = if (isUnsigned) UnsignedValue(number) else ByteValue(number)
            }
            2 -> {
                val character = value.intValue().toInt().toChar()
                constant = CharValue(character)
            }
            3 -> {
                val number = value.intValue().toInt().toShort()
                constant = if (isUnsigned) UnsignedValue(number) else ShortValue(number)
            }
            4 -> {
                val number = value.intValue().toInt()
                constant = if (isUnsigned) UnsignedValue(number) else IntValue(number)
            }
            5 -> {
                val number = value.intValue()
                constant = if (isUnsigned) UnsignedValue(number) else LongValue(number)
            }
            6 -> {
                val number = value.floatValue()
                constant = PrimitiveValue(number)
            }
            7 -> {
                val number = value.doubleValue()
                constant = PrimitiveValue(number)
            }
            8 -> {
                // Any nonzero stored value reads as true.
                val flag: Boolean = value.intValue() != 0L
                constant = PrimitiveValue(flag)
            }
            9 -> {
                val string = nameResolver.getString(value.stringIndex())
                constant = StringValue(string)
            }
            10 -> {
                val classId = ProtoNames.classId(nameResolver, value.classIdIndex())
                val dimensions = value.arrayDimensionCount()
                constant = ClassLiteralValue(classId, dimensions)
            }
            11 -> {
                val classId = ProtoNames.classId(nameResolver, value.classIdIndex())
                val entryName = ProtoNames.name(nameResolver, value.enumValueIndex())
                constant = EnumValue(classId, entryName)
            }
            12 -> {
                // Nested annotations recurse through loadAnnotation.
                val annotation = loadAnnotation(value.annotation, nameResolver)
                constant = AnnotationValue(annotation as Any)
            }
            13 -> {
                // Each element is resolved against the Any type, and the array carries the
                // expected type instead.
                val elements = (value.arrayElementList as Iterable<ValueProto>).map { element ->
                    val elementType = (first as ModuleDesc).builtIns().anyType()
                    resolveValue(elementType, element, nameResolver)
                }
                constant = TypedArrayValue(elements, expectedType)
            }
            else -> {
                // Any kind without a mapping, including a missing type, throws and names both the
                // actual and expected types.
                throw IllegalStateException(
                    "Unsupported annotation argument type: " + value.valueType() + " (expected " + expectedType + ")"
                )
            }
        }
        return constant
    }

    /**
     * Runs under this instance's monitor and the store's lock. apply writes the cleared
     * preferences asynchronously, and the cached entry in second is dropped.
     */
    @Synchronized
    fun clear() {
        val store = first as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
        second = null
    }

    /**
     * Adds this URI's entry to the stored map, then saves the whole map as two parallel arrays
     * whose indices pair sources with timestamps.
     */
    fun saveTriggerUriTimestamps() {
        val host = (second as MeasurementFrontend).host as MeasurementHost
        val storage = host.storage
        MeasurementHost.ensureStorageReady(storage)
        val timestamps = storage.triggerUriTimestamps()
        val triggerUri = first as zzoh
        timestamps.put(triggerUri.c, triggerUri.b)
        val currentStorage = host.storage
        MeasurementHost.ensureStorageReady(currentStorage)
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        currentStorage.triggerUris.save(bundle)
    }

    companion object {
        @JvmField
        var instance: DeviceSyncHelper? = null

        @JvmStatic
        fun computeVersionByte(chip: Int, code: Int): Int {
            var offset = 0
            if (code == 0) {
                return 0
            }
            when (DfuMappings.chipIndex[EnumIndex.ordinalOf(chip)]) {
                1, 2, 3 -> {
                }
                4 -> {
                    if (code != 161) {
                        offset = 165 - code
                    }
                }
                5 -> offset = 208 - code
                6 -> offset = 192 - code
                else -> throw NoWhenBranchMatchedException()
            }
            return offset
        }

        @JvmStatic
        @Throws(IOException::class)
        fun patchFirmwareFile(file: File, format: Int, chip: Int, value: Byte): File {
            when (DfuMappings.formatIndex[EnumIndex.ordinalOf(format)]) {
                1 -> {
                    LogForest.info(*emptyArray<Any?>())
                    RandomAccessFile(file, "rw").use { raf ->
                        val bytes = byteArrayOf(value)
                        raf.seek(61L)
                        raf.write(bytes)
                        raf.seek(516L)
                        raf.write(bytes)
                    }
                }
                2 -> {
                    LogForest.info(*emptyArray<Any?>())
                    // Unlike checkFirmwareFile, this extension test is case-sensitive.
                    if (!file.name.endsWith(".zip", ignoreCase = false)) {
                        throw DfuErrors.newException(5, null, 6)
                    }
                    val tempDir = File(file.parent, file.name + "TempDir")
                    try {
                        val files = ZipUtils.unzip(file, tempDir)
                        val firmware = (files as Iterable<*>).firstOrNull { (it as File).name == "firmware.dat" } as File?
                        if (firmware == null) {
                            throw DfuErrors.newException(5, null, 6)
                        }
                        // The mapping applies only for chip 3; other chips and unlisted values
                        // write 0 at offset 12.
                        val patch = if (chip == 3) {
                            when (value.toInt()) {
                                -95 -> 17
                                -91 -> 18
                                -90 -> 19
                                -89 -> 20
                                -88 -> 21
                                -87 -> 22
                                -86 -> 23
                                -85 -> 24
                                else -> 0
                            }
                        } else {
                            0
                        }
                        RandomAccessFile(firmware, "rw").use { raf ->
                            val bytes = byteArrayOf(patch.toByte())
                            raf.seek(12L)
                            raf.write(bytes)
                        }
                        // The modified entries are zipped back over the original file.
                        ZipUtils.zip(files, file)
                    } finally {
                        // The temp directory is removed even on failure; a delete error is only
                        // logged so it cannot hide the original exception.
                        try {
                            deleteDirectory(tempDir)
                        } catch (e: Exception) {
                            LogForest.warn()
                        }
                    }
                }
                3 -> {
                    LogForest.info(*emptyArray<Any?>())
                    // Masking turns the signed byte into 0 to 255, so -56 becomes 200 before the
                    // offset is computed.
                    val offset = computeVersionByte(chip, value.toInt() and 0xff)
                    RandomAccessFile(file, "rw").use { raf ->
                        val bytes = byteArrayOf(offset.toByte())
                        raf.seek(35L)
                        raf.write(bytes)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return file
        }

        @JvmStatic
        fun checkFirmwareFile(file: File) {
            if (!file.exists()) {
                throw DfuErrors.newException(3, null, 6)
            }
            if (!file.canRead()) {
                throw DfuErrors.newException(4, null, 6)
            }
            if (!file.name.endsWith(".bin", ignoreCase = true)) {
                if (!file.name.endsWith(".zip", ignoreCase = true)) {
                    throw DfuErrors.newException(5, null, 6)
                }
            }
        }

        @JvmStatic
        fun deleteDirectory(file: File): Boolean {
            if (!file.exists()) {
                return true
            }
            if (!file.isDirectory) {
                return false
            }
            val files = file.listFiles()
            if (files != null && files.size != 0) {
                for (child in files) {
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory && !deleteDirectory(child)) {
                        return false
                    }
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun getInstance(context: Context): DeviceSyncHelper {
            val applicationContext = context.applicationContext
            synchronized(DeviceSyncHelper::class.java) {
                var current = instance
                if (current == null) {
                    current = DeviceSyncHelper(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }
}
