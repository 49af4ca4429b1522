/*
 * Bundles many unrelated callbacks into one class: each instance stores a kind code in a and a
 * target object in b_3, and each method casts b_3 to the type it works on, such as a refresh
 * layout, a byte-string stack, a measurement service or a connection host. The constructor used
 * decides both values, so calling a method on an instance built for another target fails with a
 * ClassCastException. Only accept(Any) branches on a; the other methods assume the caller picked
 * the right instance. Apart from a and b_3 the methods share no state, except that s and t read
 * the stored URI time that r writes.
 */
package io.realm.kotlin.internal

import actions.ScheduledAction
import android.animation.ValueAnimator
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import collectors.ArrayCollector
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.Gson
import com.dradanor.orunningplus.databinding.ActivityEcgReportBinding
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailDayBinding
import com.dradanor.orunningplus.function.details.distanceDeatails.day.DistanceDetailDayFragment
import com.dradanor.orunningplus.function.ecg.EcgReportActivity
import com.dradanor.orunningplus.manager.WatchManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.NumberUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.topstep.melritec.sdk.exception.FcDfuException
import com.yucheng.ycbtsdk.core.AIData
import configstore.ConfigStore
import connector.AnalyticsConnector
import continuations.CallableContinuation
import app.core.TaskHolder
import crashevents.AnalyticsEventReceiver
import crashreport.CrashHandlingCallable
import installation.ReportSender
import crashreport.TaskAwaiter
import debugging.DebugLog
import defaults.DefaultProvider
import error.DfuErrorFactory
import download.DriveClient
import io.realm.kotlin.dynamic.DynamicRealmObject as DynamicObject
import functions.BiConsumer
import functions.Consumer
import functions.ValueMapper as Mapper
import functions.Predicate
import com.github.mikephil.charting.highlight.Highlight
import holders.DataHolder
import hosts.AbstractHost
import hosts.ConnectionHost
import hosts.HostChannel
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import java.io.IOException
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import kotlin.reflect.KClass
import ropes.ByteString
import ropes.RopeByteString
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import logging.Logger
import com.dradanor.orunningplus.utils.LogUtil
import app.parcel.AnalyticsListener
import measurement.ConfigFlags
import measurement.EventClient
import measurement.MeasurementService
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.ota.OtaAckCode
import app.ota.OtaResultData
import app.protocol.FcProtocolPacket
import app.realm.DynamicObjectBase
import app.realm.ManagedDynamicObject
import app.realm.RealmObjectHolder
import refreshconstant.RefreshState
import refreshconstant.SpinnerStyle
import com.dradanor.orunningplus.utils.LocaleUtils
import rxcallbacks.Action
import rxcallbacks.Func
import scanner.CameraSession
import scheduling.Scheduler
import tasks.InstallationTask
import throttle.Throttler
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as ArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as ArrayArgumentVisitor

class SharedCallbacks : Consumer<Any>, AnalyticsListener, OnChartValueSelectedListener, AnalyticsEventReceiver, Predicate<Any>,
    BiConsumer<Any, Any>, Callback, ArgumentVisitor, Func<Any, Any> {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val a: Int

    /**
     * Target object for the methods; its runtime type must match the cast in whichever method is
     * called, and it stays null after the (Int, Boolean) constructor.
     */
    @JvmField
    var b_3: Any? = null

    /**
     * The Boolean is never read; only the kind is stored and b_3 stays null.
     */
    constructor(i1: Int, z: Boolean) {
        this.a = i1
    }

    constructor(o: Any?, i1: Int) {
        a = i1
        b_3 = o
    }

    /**
     * Fixes kind 4 for instances wrapping an EventClient, which onEvent casts b_3 back to.
     */
    constructor(client: EventClient) {
        a = 4
        b_3 = client
    }

    /**
     * Kinds 8, 18, 19 and 26 get their own target and any other kind gets a Throttler(500L). Kind
     * 8's empty Stack is what g builds ropes on, and kind 18 nests a kind-19 instance whose target
     * is the Task of a fresh TaskCompletionSource.
     */
    constructor(i1: Int) {
        this.a = i1
        when (i1) {
            8 -> b_3 = Stack<Any?>()
            18 -> b_3 = io.realm.kotlin.internal.SharedCallbacks(19)
            19 -> b_3 = com.google.android.gms.tasks.TaskCompletionSource<Any?>().task
            26 -> b_3 = DefaultProvider.INSTANCE
            else -> b_3 = Throttler(500L)
        }
    }

    constructor(channel: java.io.InputStream) {
        a = 9
        // Code 9 wraps the channel in a reader using the default charset (UTF-8).
        b_3 = java.io.InputStreamReader(channel, kotlin.text.Charsets.UTF_8)
    }

    /**
     * Looks the class up in the holder's map; a class with no entry throws IllegalStateException
     * instead of returning null.
     */
    fun d(clazz: KClass<*>): g1_2 {
        return (b_3 as DataHolder).map[clazz] as g1_2?
            ?: throw IllegalStateException("$clazz not part of this configuration schema")
    }

    /**
     * The three dynamic object classes get a new wrapper without a schema lookup; any other class
     * goes through d, so an unregistered class throws there.
     */
    fun e(clazz: KClass<*>): p1_2 = when {
        clazz == DynamicObject::class -> DynamicObjectBase()
        clazz == DynamicMutableRealmObject::class -> ManagedDynamicObject()
        clazz == RealmObjectHolder::class -> ManagedDynamicObject()
        else -> d(clazz).f() as p1_2
    }

    fun f() {
        val registry = (b_3 as ConnectionHost).listeners
        // Holding the registry lock while iterating keeps other code that synchronizes on the
        // registry from changing it mid-flush.
        synchronized(registry) {
            for (entry in (registry.channels as ConcurrentHashMap<*, *>).entries) {
                (entry.value as HostChannel).flush()
            }
        }
    }

    /**
     * Only arrays named b are collected through visitArray; nested annotations, enums, class
     * literals and plain values are ignored by these empty visitors.
     */
    override fun visitAnnotation(name: Name?, classId: ClassId): ArgumentVisitor? = null

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}

    override fun onAnalyticsEvent(bundle: Bundle?) {
        val analyticsConnector = b_3 as AnalyticsConnector
        analyticsConnector.logEvent("clx", "_ae", bundle)
    }

    override fun visitEnd() {}

    override fun visitClassLiteral(name: Name?, value: ClassLiteral) {}

    /**
     * The outer lock on the report sender makes concurrent uncaught exceptions from several
     * threads get handled one after another.
     */
    fun l(holder: DataHolder, thread: Thread, ex: Throwable) {
        val reportSender = b_3 as ReportSender
        synchronized(reportSender) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", msg, null)
            y3_2.l()
            val timeMs = System.currentTimeMillis()
            val worker = reportSender.backgroundWorkers.worker
            val callable = CrashHandlingCallable(reportSender, timeMs, ex, thread, holder)
            // Chaining onto the worker's tail under its lock and storing the result as the new
            // tail makes each crash callable run only after every task queued before it.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWithTask(worker.executor, CallableContinuation(callable, 28))
                worker.tail = next
                next
            }
            try {
                // Blocks the crashing thread until the report task finishes; a timeout or any
                // other failure is logged and swallowed so the handler returns.
                TaskAwaiter.await(task)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e3)
            }
        }
    }

    // Kinds holding a SmartRefreshLayout: n, c, h and o were a copy of the served SmartRefreshLayout's
    // kernel (requestDrawBackgroundFor, animSpinner, moveSpinner, setState), which reads the layout's
    // protected fields; they now hand the call to that kernel.
    fun n(component: SimpleComponent, offset: Int) {
        val layout = b_3 as SmartRefreshLayout
        layout.RefreshKernelImpl().requestDrawBackgroundFor(component, offset)
    }

    fun c(dst: Int): ValueAnimator? {
        val layout = b_3 as SmartRefreshLayout
        return layout.RefreshKernelImpl().animSpinner(dst)
    }

    @Suppress("UNCHECKED_CAST")
    fun g(piece: ByteString) {
        if (piece.g()) {
            val size = piece.size()
            val lengths = RopeByteString.h
            // When size is not in the table, the two steps turn binarySearch's negative result
            // into the index just below the insertion point. With a table 10, 20, 40, 80 and size
            // 30, the search returns -3, which becomes 1, so minLength is 20 and maxLength is 40.
            var index = Arrays.binarySearch(lengths, size)
            if (index < 0) {
                index++
                index = -index - 1
            }
            val maxLength = lengths[index + 1]
            val stack = b_3 as Stack<ByteString>
            // If the stack is empty or its top is already at least maxLength, the piece is pushed
            // on its own.
            if (!stack.isEmpty() && stack.peek().size() < maxLength) {
                val minLength = lengths[index]
                var newRope: ByteString = stack.pop()
                // Ropes shorter than minLength on top are folded together first, older ones on the
                // left, so byte order is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val popped = stack.pop()
                    newRope = RopeByteString(popped, newRope)
                }
                var finalRope = RopeByteString(newRope, piece)
                // Keeps absorbing ropes below while the top of the stack is shorter than the next
                // threshold above the merged length, then pushes the result.
                while (!stack.isEmpty()) {
                    val ropeLengths = RopeByteString.h
                    var searchIndex = Arrays.binarySearch(ropeLengths, finalRope.b)
                    if (searchIndex < 0) {
                        searchIndex++
                        searchIndex = -searchIndex - 1
                    }
                    searchIndex++
                    val threshold = ropeLengths[searchIndex]
                    if (stack.peek().size() >= threshold) break
                    val popped = stack.pop()
                    finalRope = RopeByteString(popped, finalRope)
                }
                stack.push(finalRope)
                return
            }
            stack.push(piece)
        } else {
            // Only flat pieces and RopeByteString are handled; any other non-flat type throws.
            if (piece !is RopeByteString) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${piece.javaClass}")
            }
            g(piece.c)
            g(piece.d)
        }
    }

    fun h(spinner: Int, isDragging: Boolean) {
        val layout = b_3 as SmartRefreshLayout
        layout.RefreshKernelImpl().moveSpinner(spinner, isDragging)
    }

    fun i() {
        // Posts the preview-failed message only while the session is open, and checks that under
        // the session lock so a concurrent close cannot interleave.
        synchronized((b_3 as CameraSession).lock) {
            val session = b_3 as CameraSession
            if (session.open) {
                (session.handler as Handler).obtainMessage(com.google.zxing.client.android.R.id.zxing_preview_failed).sendToTarget()
            }
        }
    }

    fun o(b1: RefreshState) {
        val layout = b_3 as SmartRefreshLayout
        layout.RefreshKernelImpl().setState(b1)
    }

    /**
     * Each call creates a new worker from the scheduler, schedules the action on it and returns
     * that worker.
     */
    override fun call(o: Any): Any {
        val action = o as Action
        val worker = (b_3 as Scheduler).createWorker()
        worker.add(ScheduledAction(action, worker))
        return worker
    }

    override fun test(o: Any): Boolean {
        val current = o as FcProtocolPacket
        // Matches the incoming packet against the packet stored in b_3 by key.
        return current.matchesKey(b_3 as FcProtocolPacket)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        // Kind 1 maps OTA acknowledgements onto the emitter in b_3; every other kind treats the
        // value as a Float ECG sample.
        when (a) {
            1 -> {
                val result = o as OtaResultData
                Logger.instance.tag("Fc#OtaDfuProcess")
                val code = result.ackType
                code.name
                DebugLog.log()
                // An OK acknowledgement is logged and otherwise ignored, with nothing emitted.
                if (code == OtaAckCode.OTA_ACK_OK) {
                    return
                }
                val emitter = b_3 as io.reactivex.rxjava3.core.ObservableEmitter<Any>
                // Success emits 100 and completes, in-progress emits the reported progress, and
                // any other code ends the stream with an error built from its code and name.
                when (code) {
                    OtaAckCode.OTA_UPGRADE_SUCCESS -> {
                        emitter.onNext(DriveClient(100, true))
                        emitter.onComplete()
                    }
                    OtaAckCode.OTA_UPGRADE_ING -> emitter.onNext(DriveClient(result.progress, null))
                    else -> {
                        emitter.onError(DfuErrorFactory.ofState(code.code, code.name))
                    }
                }
            }
            else -> {
                // The sample is truncated to an Int before being drawn, so 3.9f becomes 3.
                val value = o as Float
                ((b_3 as EcgReportActivity).mBind as ActivityEcgReportBinding).ecgShowView.addValue(value.toInt())
            }
        }
    }

    /**
     * Returns a collector only for the argument named b; null for any other name, including a null
     * name, so those arrays are skipped.
     */
    override fun visitArray(name: Name?): ArrayArgumentVisitor? = when {
        "b" != name?.asString() -> null
        else -> ArrayCollector(this, 2)
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val isEmpty = TextUtils.isEmpty(origin)
        val client = this.b_3 as EventClient
        // Only calls with an empty or null origin are accepted; the error event is then logged
        // with origin auto and the current time.
        if (!isEmpty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        client.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    fun b(chunk: ByteArray) {
        val host: AbstractHost = b_3 as ConnectionHost
        val queue = host.pendingData
        // Adds the chunk under the queue's lock; a failure is logged and not rethrown, so the
        // chunk is dropped.
        synchronized(queue) {
            try {
                host.pendingData.add(chunk)
            } catch (e: Exception) {
                Log.e("AbstractHost", e.message.toString())
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        // The non-null assertion throws when the response has no body.
        val body = response.body!!.string()
        if (body != null) {
            // Both exits of the try throw, so whenever the body is read the catch prints the trace
            // and touches the three singletons.
            try {
                println("tester----result==$body")
                val gson = Gson()
                if (gson.fromJson(body, LocaleUtils::class.java) == null) throw NullPointerException()
                throw ClassCastException()
            } catch (e: Exception) {
                e.printStackTrace()
                TaskHolder.getInstance()
                AIData.a().getAIResult()
                WatchManager.instance
            }
        }
    }

    /**
     * True only when a URI time has been stored and is older than the configured expiry; stored at
     * 1000 ms, now 5000 ms and expiry 3000 ms gives 4000 > 3000, so true.
     */
    fun s(): Boolean {
        if (!t()) return false
        val service = b_3 as MeasurementService
        val currentTimeMs = System.currentTimeMillis()
        val preferences = service.preferences
        MeasurementService.requirePreferences(preferences)
        val elapsed = currentTimeMs - preferences.storedUriTime.getTime()
        return elapsed > service.config.getLong(null, ConfigFlags.uriExpiry)
    }

    /**
     * A stored time of 0 or less counts as never stored.
     */
    fun t(): Boolean {
        val preferences = (b_3 as MeasurementService).preferences
        MeasurementService.requirePreferences(preferences)
        return preferences.storedUriTime.getTime() > 0L
    }

    /**
     * Builds a URI from the bundle and stores it with the current time, which t and s later read.
     * It must run on the scheduler's worker thread, and it writes nothing when the service is
     * disabled or the bundle is empty.
     */
    fun r(bundle: Bundle, s1: String) {
        val service = b_3 as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.requireScheduler(scheduler)
        scheduler.checkOnWorkerThread()
        if (!service.isDisabled()) {
            val uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty s1 falls back to the path auto, so a bundle with a=1 and an empty s1
                // stores auto?a=1.
                val path = if (s1.isEmpty()) "auto" else s1
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            // A null uri from an empty bundle counts as empty here, so the previous URI and its
            // time are kept.
            if (!TextUtils.isEmpty(uri)) {
                val preferences = service.preferences
                MeasurementService.requirePreferences(preferences)
                preferences.storedUri.setString(uri)
                val currentTimeMs = System.currentTimeMillis()
                preferences.storedUriTime.setTime(currentTimeMs)
            }
        }
    }

    /**
     * A null entry leaves the labels unchanged.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        if (entry != null) {
            val x = entry.x.toInt()
            val y = entry.y
            LogTags.DEFAULT_TAG
            GeoLogUtils.logDebugTagged("BarChart", "\u70b9\u51fb\u7684\u67f1\u72b6\u56fe\uff1aX = $x, Y = $y")
            // The x value is read as an hour and the y value is shown with two decimals; x = 7
            // labels the range 7:00 ~ 7:59.
            val fragment = b_3 as DistanceDetailDayFragment
            (fragment.mBind as FragmentDistanceDeatailDayBinding).tvDistance.text =
                NumberUtils.format(y, "0.00").toString()
            (fragment.mBind as FragmentDistanceDeatailDayBinding).tvTimeRange.text = "$x:00 ~ $x:59"
        }
    }

    /**
     * Stores o1 in the map under the key the mapper derives from it; a second value with the same
     * key replaces the first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any, o1: Any) {
        (o as MutableMap<Any?, Any?>)[(b_3 as Mapper<Any, Any?>).apply(o1)] = o1
    }

    override fun onNothingSelected() {
        LogTags.DEFAULT_TAG
        GeoLogUtils.logDebugTagged("BarChart", "未选中任何数据")
    }

    override fun visit(name: Name?, value: Any?) {}

    companion object {
        /**
         * Reads the geo_position_type setting as an Int; an empty value or one that fails to parse
         * yields 0, so "2" gives 2 and "abc" gives 0.
         */
        @JvmStatic
        fun p(): Int {
            val config = ConfigStore.INSTANCE.getString("geo_position_type")
            LogUtil.info("ScanTask", "getConfig, model is $config")
            val model: Int = if (TextUtils.isEmpty(config)) {
                0
            } else {
                try {
                    config.toInt()
                } catch (e: NumberFormatException) {
                    LogUtil.error("ScanTask", "scan model parse fail, NumberFormatException")
                    0
                }
            }
            LogUtil.info("ScanTask", "final model is $model")
            return model
        }
    }
}
