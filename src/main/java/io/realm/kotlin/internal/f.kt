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
import charsets.Charsets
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
import dfu.DfuExceptionFactory
import download.DriveClient
import dynamicapi.DynamicObject
import functions.BiConsumer
import functions.Consumer
import functions.Mapper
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
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import literals.ClassLiteral
import logging.Logger
import com.dradanor.orunningplus.utils.LogUtil
import app.parcel.AnalyticsListener
import measurement.ConfigFlags
import measurement.EventClient
import measurement.MeasurementService
import names.ClassId
import names.Name
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.ota.OtaAckCode
import app.ota.OtaResultData
import app.protocol.FcProtocolPacket
import app.realm.BaseRealmObject
import app.realm.ManagedDynamicObject
import app.realm.RealmObjectHolder
import refreshconstant.RefreshState
import refreshconstant.SpinnerStyle
import com.dradanor.orunningplus.utils.LocaleUtils
import rxcallbacks.Action
import rxcallbacks.Func
import scanner.CameraSession
import scannerres.ScannerIds
import scheduling.Scheduler
import tasks.InstallationTask
import throttle.Throttler
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor

class f : Consumer<Any>, AnalyticsListener, OnChartValueSelectedListener, AnalyticsEventReceiver, Predicate<Any>,
    BiConsumer<Any, Any>, Callback, ArgumentVisitor, Func<Any, Any> {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val a: Int

    @JvmField
    var b_3: Any? = null

    constructor(i1: Int, z: Boolean) {
        this.a = i1
    }

    constructor(o: Any?, i1: Int) {
        a = i1
        b_3 = o
    }

    constructor(client: EventClient) {
        a = 4
        b_3 = client
    }

    /**
     * Codes 8, 18, 19 and 26 get a dedicated payload. Every other code gets a Throttler of 500 ms.
     */
    constructor(i1: Int) {
        this.a = i1
        when (i1) {
            8 -> b_3 = Stack<Any?>()
            // Code 18 wraps a nested instance whose own payload is an InstallationTask.
            18 -> b_3 = f(19)
            19 -> b_3 = InstallationTask()
            26 -> b_3 = DefaultProvider.INSTANCE
            else -> b_3 = Throttler(500L)
        }
    }

    constructor(channel: io.ktor.utils.io.jvm.javaio.j_2) {
        a = 9
        // Code 9 wraps the channel in a reader using the default charset.
        b_3 = kotlinx.serialization.json.internal.h(channel, Charsets.DEFAULT)
    }

    fun d(clazz: KClass<*>): g1_2 {
        // A class missing from the map raises IllegalStateException rather than returning null.
        return ((b_3 as DataHolder).map as LinkedHashMap<*, *>)[clazz] as g1_2?
            ?: throw IllegalStateException("$clazz not part of this configuration schema")
    }

    /**
     * The three dynamic object classes bypass the schema lookup. Any other class must be in the
     * schema, or d() throws.
     */
    fun e(clazz: KClass<*>): p1_2 = when {
        clazz == DynamicObject::class -> BaseRealmObject()
        clazz == DynamicMutableRealmObject::class -> ManagedDynamicObject()
        clazz == RealmObjectHolder::class -> ManagedDynamicObject()
        else -> d(clazz).f() as p1_2
    }

    fun f() {
        val registry = (b_3 as ConnectionHost).listeners
        // Flushing happens under the registry lock, so channels are not flushed concurrently from
        // here.
        synchronized(registry) {
            for (entry in (registry.channels as ConcurrentHashMap<*, *>).entries) {
                (entry.value as HostChannel).flush()
            }
        }
    }

    override fun visitAnnotation(classId: ClassId?, name: Name?): ArgumentVisitor? = null

    override fun visitEnum(name: Name?, enumClassId: ClassId?, enumEntryName: Name?) {}

    override fun onAnalyticsEvent(bundle: Bundle?) {
        val analyticsConnector = b_3 as AnalyticsConnector
        analyticsConnector.logEvent("clx", "_ae", bundle)
    }

    override fun visitEnd() {}

    override fun visitClassLiteral(name: Name?, value: ClassLiteral?) {}

    fun l(holder: DataHolder, thread: Thread, ex: Throwable) {
        val reportSender = b_3 as ReportSender
        // Holding the sender's lock makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized(reportSender) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            // 3 is the debug log level. The message is skipped unless that level is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", msg, null)
            y3_2.l()
            val timeMs = System.currentTimeMillis()
            val worker = reportSender.backgroundWorkers.worker
            val callable = CrashHandlingCallable(reportSender, timeMs, ex, thread, holder)
            // Chaining onto the worker's tail under its lock keeps crash tasks running strictly in
            // submission order.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWithTask(worker.executor, CallableContinuation(callable, 28))
                worker.tail = next
                next
            }
            try {
                // Blocks until the crash task finishes. A timeout or other failure is only logged,
                // so this method always returns normally.
                TaskAwaiter.await(task)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e3)
            }
        }
    }

    fun n(component: SimpleComponent, offset: Int) {
        val layout = b_3 as SmartRefreshLayout
        // The Paint is created lazily, the first time a nonzero offset appears. An offset for any
        // component other than header or footer is ignored.
        if (layout.a1 == null && offset != 0) layout.a1 = Paint()
        if (component.equals(layout.X0)) {
            layout.g1 = offset
        } else if (component.equals(layout.Y0)) {
            layout.h1 = offset
        }
    }

    fun c(dst: Int): ValueAnimator {
        val layout = b_3 as SmartRefreshLayout
        return layout.g(dst, 0, layout.z, layout.f)
    }

    @Suppress("UNCHECKED_CAST")
    fun g(piece: ByteString) {
        if (piece.g()) {
            val size = piece.size()
            val lengths = RopeByteString.h
            var index = Arrays.binarySearch(lengths, size)
            // binarySearch returns -(insertion point) - 1 for a missing size, and these two steps
            // turn it into insertion point - 1: the slot of the largest length below size. With
            // lengths {1, 2, 3, 5, 8} and size 4, the search gives -4, then -3, then 2, so
            // lengths[2] = 3 and lengths[3] = 5 bound the piece.
            if (index < 0) {
                index++
                index = -index - 1
            }
            val maxLength = lengths[index + 1]
            val stack = b_3 as Stack<ByteString>
            // Merging happens only when the top of the stack is shorter than the next length above
            // this piece. Otherwise the piece is pushed as it is.
            if (!stack.isEmpty() && stack.peek().size() < maxLength) {
                val minLength = lengths[index]
                var newRope: ByteString = stack.pop()
                // Smaller pieces below the top are folded in first. The earlier (popped) piece
                // always goes on the left, so byte order stays left to right.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val popped = stack.pop()
                    newRope = RopeByteString(popped, newRope)
                }
                var finalRope = RopeByteString(newRope, piece)
                // Keeps absorbing stack entries while the top is shorter than the length following
                // the combined rope's size. This stops as soon as one entry is long enough.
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
            // Any piece for which g() is false must be a RopeByteString. It is split into c then
            // d, in that order, so the bytes keep their sequence.
            if (piece !is RopeByteString) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${piece.javaClass}")
            }
            g(piece.c)
            g(piece.d)
        }
    }

    fun h(spinner: Int, isDragging: Boolean) {
        val layout = b_3 as SmartRefreshLayout
        // If the spinner has not moved and neither header nor footer reports g(), nothing below
        // needs rerunning.
        if (layout.b_3 == spinner) {
            val header = layout.X0
            if (header == null || !(header as SimpleComponent).g()) {
                val footer = layout.Y0
                if (footer == null || !(footer as SimpleComponent).g()) {
                    return
                }
            }
        }
        val oldSpinner = layout.b_3
        layout.b_3 = spinner
        if (isDragging) {
            val viceState = layout.e1
            if (viceState.isDragging || viceState.isOpening) {
                // Dragging past header height times U0 asks for release-to-refresh, e.g. M0 = 100,
                // U0 = 1.0 needs spinner > 100. This does not override an existing
                // release-to-two-level state.
                if (spinner > layout.M0 * layout.U0) {
                    if (layout.d1 != RefreshState.RELEASE_TO_TWO_LEVEL) {
                        layout.c1.o(RefreshState.RELEASE_TO_REFRESH)
                    }
                } else if (-spinner > layout.O0 * layout.V0 && !layout.T) {
                    layout.c1.o(RefreshState.RELEASE_TO_LOAD)
                } else if (spinner < 0 && !layout.T) {
                    layout.c1.o(RefreshState.PULL_UP_TO_LOAD)
                } else if (spinner > 0) {
                    layout.c1.o(RefreshState.PULL_DOWN_TO_REFRESH)
                }
            }
        }
        val content = layout.Z0
        val translate = SpinnerStyle.TRANSLATE
        if (content != null) {
            var contentOffset: Int
            var changed: Boolean
            // A positive spinner moves content only if n(F, X0) allows it. Coming back from a
            // negative spinner still forces a reset to 0.
            if (spinner >= 0) {
                if (layout.n(layout.F, layout.X0)) {
                    contentOffset = spinner
                    changed = true
                } else if (oldSpinner >= 0) {
                    contentOffset = 0
                    changed = false
                } else {
                    contentOffset = 0
                    changed = true
                }
            } else {
                contentOffset = 0
                changed = false
            }
            // A spinner of exactly 0 passes through both branches, so the footer result can
            // override the header result.
            if (spinner <= 0) {
                if (layout.n(layout.G, layout.Y0)) {
                    contentOffset = spinner
                    changed = true
                } else if (oldSpinner > 0) {
                    contentOffset = 0
                    changed = true
                }
            }
            if (changed) {
                layout.Z0.moveSpinner(contentOffset, layout.s, layout.t)
                if (layout.T && layout.U && layout.H) {
                    val footer = layout.Y0
                    if (footer != null && footer.getSpinnerStyle() == translate && layout.m(layout.C)) {
                        // The footer follows the content only for a non-negative offset, so it is
                        // never pulled above its resting place.
                        layout.Y0.getView().translationY = Math.max(0, contentOffset).toFloat()
                    }
                }
                val fixedBehind = SpinnerStyle.FIXED_BEHIND
                val header = layout.X0
                val headerClipped = !((!layout.D || header == null || header.getSpinnerStyle() != fixedBehind) && layout.g1 == 0)
                val footer = layout.Y0
                val footerClipped = !((!layout.E || footer == null || footer.getSpinnerStyle() != fixedBehind) && layout.h1 == 0)
                // Redraws only when a clipped header or footer is on the side the content moved
                // toward, or the side it just left.
                if (headerClipped && (contentOffset >= 0 || oldSpinner > 0) || footerClipped && (contentOffset <= 0 || oldSpinner < 0)) {
                    layout.invalidate()
                }
            }
        }
        // Also runs when the spinner drops from positive to zero or below, so the header receives
        // a final offset of 0.
        if ((spinner >= 0 || oldSpinner > 0) && layout.X0 != null) {
            val offset = Math.max(spinner, 0)
            val headerHeight = layout.M0
            val maxDragHeight = (headerHeight * layout.S0).toInt()
            // A header height of 0 is replaced by 1 to avoid dividing by zero. A spinner of 50
            // with M0 = 100 gives 0.5.
            val percent = offset * 1.0f / (if (headerHeight == 0) 1 else headerHeight)
            if (layout.m(layout.B) || layout.d1 == RefreshState.REFRESH_FINISH && !isDragging) {
                if (oldSpinner != layout.b_3) {
                    if (layout.X0.getSpinnerStyle() == translate) {
                        layout.X0.getView().translationY = layout.b_3.toFloat()
                        if (layout.g1 != 0 && layout.a1 != null && !layout.n(layout.F, layout.X0)) {
                            layout.invalidate()
                        }
                    } else if (layout.X0.getSpinnerStyle().scale) {
                        val view = layout.X0.getView()
                        val layoutParams = view.layoutParams
                        // Views without margin params fall back to the shared o1 params, keeping
                        // margin arithmetic valid.
                        val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else SmartRefreshLayout.o1
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, 1073741824),
                            View.MeasureSpec.makeMeasureSpec(Math.max(layout.b_3 - params.bottomMargin - params.topMargin, 0), 1073741824)
                        )
                        val leftMargin = params.leftMargin
                        val top = params.topMargin + layout.Q0
                        view.layout(leftMargin, top, view.measuredWidth + leftMargin, view.measuredHeight + top)
                    }
                    (layout.X0 as SimpleComponent).i(isDragging, offset, headerHeight, maxDragHeight, percent)
                }
                if (isDragging && (layout.X0 as SimpleComponent).g()) {
                    val offsetX = layout.j.toInt()
                    val width = layout.width
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    (layout.X0 as SimpleComponent).h(percentX, offsetX, width)
                }
            }
        }
        if ((spinner <= 0 || oldSpinner < 0) && layout.Y0 != null) {
            // The footer works with the magnitude of a negative spinner: -30 becomes 30, and any
            // positive spinner becomes 0.
            val offset = -Math.min(spinner, 0)
            val footerHeight = layout.O0
            val maxDragHeight = (footerHeight * layout.T0).toInt()
            val percent = offset * 1.0f / (if (footerHeight == 0) 1 else footerHeight)
            if (layout.m(layout.C) || layout.d1 == RefreshState.LOAD_FINISH && !isDragging) {
                if (oldSpinner != layout.b_3) {
                    if (layout.Y0.getSpinnerStyle() == translate) {
                        layout.Y0.getView().translationY = layout.b_3.toFloat()
                        if (layout.h1 != 0 && layout.a1 != null && !layout.n(layout.G, layout.Y0)) {
                            layout.invalidate()
                        }
                    } else if (layout.Y0.getSpinnerStyle().scale) {
                        val view = layout.Y0.getView()
                        val layoutParams = view.layoutParams
                        val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else SmartRefreshLayout.o1
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, 1073741824),
                            View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b_3 - params.bottomMargin - params.topMargin, 0), 1073741824)
                        )
                        val leftMargin = params.leftMargin
                        val topMargin = params.topMargin
                        // The footer's bottom edge is pinned to the layout height less R0, so a
                        // scaled footer grows upward.
                        val bottom = layout.measuredHeight + topMargin - layout.R0
                        view.layout(leftMargin, bottom - view.measuredHeight, view.measuredWidth + leftMargin, bottom)
                    }
                    (layout.Y0 as SimpleComponent).i(isDragging, offset, footerHeight, maxDragHeight, percent)
                }
                if (isDragging && (layout.Y0 as SimpleComponent).g()) {
                    val offsetX = layout.j.toInt()
                    val width = layout.width
                    val percentX = layout.j / (if (width == 0) 1 else width)
                    (layout.Y0 as SimpleComponent).h(percentX, offsetX, width)
                }
            }
        }
    }

    fun i() {
        synchronized((b_3 as CameraSession).lock) {
            val session = b_3 as CameraSession
            // The open check and the message post share the session lock, so nothing is posted for
            // a session that is not open.
            if (session.open) {
                (session.handler as Handler).obtainMessage(ScannerIds.zxing_preview_failed).sendToTarget()
            }
        }
    }

    fun o(b1: RefreshState) {
        val ordinal = b1.ordinal
        val layout = b_3 as SmartRefreshLayout
        // Dispatches on the enum ordinal, so this depends on RefreshState's declaration order.
        // Reordering the enum silently remaps every branch. Ordinal 8 and anything above 12 go
        // straight to p().
        when (ordinal) {
            0 -> {
                val state = layout.d1
                val none = RefreshState.NONE
                // At NONE with a nonzero spinner, the spinner is first animated back to 0 instead
                // of jumping the state.
                if (state != none && layout.b_3 == 0) {
                    layout.p(none)
                } else if (layout.b_3 != 0) {
                    c(0)
                }
            }
            1 -> {
                if (!layout.d1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.PULL_DOWN_TO_REFRESH)
                    return
                }
                layout.setViceState(RefreshState.PULL_DOWN_TO_REFRESH)
            }
            2 -> {
                if (layout.m(layout.C)) {
                    val state = layout.d1
                    // Pull-up loading becomes the main state only if it is not already opening or
                    // finishing, and not when T, H and U are all true. Otherwise only the vice
                    // state is set.
                    if (!state.isOpening && !state.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.p(RefreshState.PULL_UP_TO_LOAD)
                        return
                    }
                }
                layout.setViceState(RefreshState.PULL_UP_TO_LOAD)
            }
            3 -> {
                if (!layout.d1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.PULL_DOWN_CANCELED)
                    // Cancel states are transient: once set as the main state they immediately
                    // fall through to NONE.
                    o(RefreshState.NONE)
                    return
                }
                layout.setViceState(RefreshState.PULL_DOWN_CANCELED)
            }
            4 -> {
                if (layout.m(layout.C) && !layout.d1.isOpening && (!layout.T || !layout.H || !layout.U)) {
                    layout.p(RefreshState.PULL_UP_CANCELED)
                    o(RefreshState.NONE)
                    return
                }
                layout.setViceState(RefreshState.PULL_UP_CANCELED)
            }
            5 -> {
                if (!layout.d1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.RELEASE_TO_REFRESH)
                    return
                }
                layout.setViceState(RefreshState.RELEASE_TO_REFRESH)
            }
            6 -> {
                if (layout.m(layout.C)) {
                    val state = layout.d1
                    if (!state.isOpening && !state.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.p(RefreshState.RELEASE_TO_LOAD)
                        return
                    }
                }
                layout.setViceState(RefreshState.RELEASE_TO_LOAD)
            }
            7 -> {
                if (!layout.d1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.RELEASE_TO_TWO_LEVEL)
                    return
                }
                layout.setViceState(RefreshState.RELEASE_TO_TWO_LEVEL)
            }
            9 -> {
                if (!layout.d1.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.REFRESH_RELEASED)
                    return
                }
                layout.setViceState(RefreshState.REFRESH_RELEASED)
            }
            10 -> {
                if (!layout.d1.isOpening && layout.m(layout.C)) {
                    layout.p(RefreshState.LOAD_RELEASED)
                    return
                }
                layout.setViceState(RefreshState.LOAD_RELEASED)
            }
            11 -> layout.setStateRefreshing(true)
            12 -> layout.setStateLoading(true)
            else -> layout.p(b1)
        }
    }

    override fun call(o: Any): Any {
        val action = o as Action
        val worker = (b_3 as Scheduler).createWorker()
        worker.add(ScheduledAction(action, worker))
        return worker
    }

    override fun test(o: Any): Boolean {
        val current = o as FcProtocolPacket
        return current.matches(b_3 as FcProtocolPacket)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (a) {
            1 -> {
                val result = o as OtaResultData
                Logger.instance.tag("Fc#OtaDfuProcess")
                val code = result.code
                code.name
                DebugLog.log()
                // START is ignored. SUCCESS emits 100 and then completes, PROGRESS forwards the
                // percentage, and every other code ends the stream with an error.
                if (code == OtaAckCode.START) {
                    return
                }
                val emitter = b_3 as io.reactivex.rxjava3.core.ObservableEmitter<Any>
                when (code) {
                    OtaAckCode.SUCCESS -> {
                        emitter.onNext(DriveClient(100, true))
                        emitter.onComplete()
                    }
                    OtaAckCode.PROGRESS -> emitter.onNext(DriveClient(result.progress, null))
                    else -> {
                        FcDfuException.d
                        emitter.b(DfuExceptionFactory.create(code.value, code.name))
                    }
                }
            }
            else -> {
                val value = o as Float
                ((b_3 as EcgReportActivity).mBind as ActivityEcgReportBinding).ecgView.showLine(value.toInt())
            }
        }
    }

    override fun visitArray(name: Name): ArrayArgumentVisitor? = when {
        "b" != name.asString() -> null
        else -> ArrayCollector(this, 2)
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val isEmpty = TextUtils.isEmpty(origin)
        val client = this.b_3 as EventClient
        // Only calls with an empty origin are accepted. Those are logged under the "auto" origin
        // with the current time.
        if (!isEmpty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        client.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    fun b(chunk: ByteArray) {
        val host: AbstractHost = b_3 as ConnectionHost
        val queue = host.pendingData
        // Appends are serialized on the queue itself. Any exception is logged and not rethrown.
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
        // A response without a body throws NullPointerException here, outside the try.
        val body = response.body!!.string()
        if (body != null) {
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

    fun s(): Boolean {
        if (!t()) return false
        val service = b_3 as MeasurementService
        val currentTimeMs = System.currentTimeMillis()
        val preferences = service.preferences
        MeasurementService.requirePreferences(preferences)
        val elapsed = currentTimeMs - preferences.storedUriTime.getTime()
        // Expired means strictly older than the configured expiry. For example, stored at 1000 and
        // now 6000 with expiry 3000 gives 5000 > 3000, so true.
        return elapsed > service.config.getLong(null, ConfigFlags.uriExpiry)
    }

    fun t(): Boolean {
        val preferences = (b_3 as MeasurementService).preferences
        MeasurementService.requirePreferences(preferences)
        // A stored time of 0 means nothing has been stored yet.
        return preferences.storedUriTime.getTime() > 0L
    }

    fun r(bundle: Bundle, s1: String) {
        val service = b_3 as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.requireScheduler(scheduler)
        // Must run on the measurement worker thread.
        scheduler.checkOnWorkerThread()
        if (!service.isDisabled()) {
            val uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty s1 falls back to the path "auto". Each bundle key becomes a query
                // parameter, e.g. auto?k=v.
                val path = if (s1.isEmpty()) "auto" else s1
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val preferences = service.preferences
                MeasurementService.requirePreferences(preferences)
                preferences.storedUri.setString(uri)
                val currentTimeMs = System.currentTimeMillis()
                // The URI and its time are written together, so s() measures age from this write.
                preferences.storedUriTime.setTime(currentTimeMs)
            }
        }
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        if (entry != null) {
            // x is truncated to a whole hour, so x = 7 shows the range 7:00 ~ 7:59. y is shown
            // with two decimals.
            val x = entry.x.toInt()
            val y = entry.y
            LogTags.DEFAULT_TAG
            GeoLogUtils.logDebugTagged("BarChart", "\u70b9\u51fb\u7684\u67f1\u72b6\u56fe\uff1aX = $x, Y = $y")
            val fragment = b_3 as DistanceDetailDayFragment
            (fragment.mBind as FragmentDistanceDeatailDayBinding).tvDistance.text =
                NumberUtils.format(y, "0.00").toString()
            (fragment.mBind as FragmentDistanceDeatailDayBinding).tvTimeRange.text = "$x:00 ~ $x:59"
        }
    }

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
        @JvmStatic
        fun p(): Int {
            val config = ConfigStore.INSTANCE.getString("geo_position_type")
            LogUtil.info("ScanTask", "getConfig, model is $config")
            // A missing or empty setting gives 0, and so does a non-numeric one: "2" gives 2,
            // "abc" gives 0.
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
