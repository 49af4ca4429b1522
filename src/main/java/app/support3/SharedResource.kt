/*
 * Keeps the state of several unrelated roles in one class: each constructor fixes kin and fills
 * primary, secondary and started for that role, and each method casts those fields to the types
 * its role stored, so a method used on an instance of another kin can throw at a cast. The BLE
 * role queues requests in secondary and keeps the last write result in started. The Glide role
 * uses started as a reentrancy guard, and the listener role drains a deque under a lock on
 * primary. getInstance lazily builds one shared kin 0 instance.
 */
package app.support3

import schema.s_2

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.os.Handler
import android.util.Log

import androidx.tracing.Trace

import com.polidea.rxandroidble3.RxBleDevice

import app.handler.TaggedHandler

import app.ble.BleConnection
import app.ble.BleRequest

import com.bumptech.glide.request.Request
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList
import java.util.WeakHashMap

import kz.k0_2

import app.ble.connector.BaseBleConnector

import vx.r0_2

/**
 * Multi-purpose holder whose role is chosen by [kin]; [primary], [secondary] and [started]
 * carry that role's state.
 */
class SharedResource(
    @JvmField val kin: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var started: Boolean,
):
    a2.i<Any?>,
    b40.e,
    io.reactivex.rxjava3.functions.Predicate<Any>,
    lz.c_2 {


    /**
     * kin 4 gets a fresh object in primary for enqueue and drain to lock on; kin 6 gets a
     * weak-keyed set in primary and a strong HashSet in secondary; any other kin keeps null
     * fields.
     */
    constructor(kin: Int) : this(kin, null, null, false){
        when(kin){
            4-> primary = Any()
            6-> {
                primary = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
                secondary = HashSet<Request>()
            }
        }
    }



    companion object {
        @Volatile
        @JvmField
        var legacyInstance: SharedResource? = null

        @Volatile
        @JvmField
        var instance: SharedResource? = null

        @JvmField
        val LOCK = Any()

        @JvmStatic
        fun getInstance(context: Context) : SharedResource? {
            // Double-checked creation: the volatile read skips the lock once the instance exists,
            // and the inner check stops two racing threads from both constructing one; only the
            // application context is kept.
            if (legacyInstance == null) {
                synchronized(SharedResource::class.java) {
                    if (legacyInstance ==  null) {
                        legacyInstance = SharedResource(context.applicationContext)
                    }
                }
            }
            return legacyInstance
        }
    }

    /**
     * BLE role: the queue starts empty and started stays true until releaseAndDrain clears it;
     * this also becomes the connection's bondStateHandler.
     */
    constructor(connection: BleConnection) : this( 3, null, LinkedList<BleRequest>(), true){
        this.primary = connection
        connection.bondStateHandler = this
    }

    constructor(glide: com.bumptech.glide.Glide, modules: ArrayList<*>, module: com.bumptech.glide.module.AppGlideModule) : this( 1, glide, modules, false)

    constructor(child: b40.h, value: Any?) : this( 5, child, value, false)

    constructor(
        name: String?,
        address: String?,
        autoConnect: Boolean,
    ) : this( 7, name, address, autoConnect)

    /**
     * registerNetworkCallback does nothing while this secondary set is empty, and it reads the d
     * and e_2 fields of the s_2 stored in primary.
     */
    constructor(context: Context) : this( 0, null, HashSet<Any>(), false) {
        val f1 = rx.internal.util.SharedModeCallbacks(context, 3)
        primary = s_2(
            a2.h(f1),
            DirectionClickListener(this)
        )

    }

    /**
     * The same reference gives true. Otherwise both d() values must be r0_2 or the result is
     * false, and that comparison path needs vx.b values in primary and secondary.
     */
    override fun a(c1: k0_2, c2: k0_2): Boolean {

        if (c1 == c2) {
            return true
        }
        val h1 = c1.d()
        val h2 = c2.d()
        return  if(h1 is r0_2 && h2 is r0_2) {
            wy.c_2.a.d(h1, h2, started, wy.b(primary as vx.b, secondary as vx.b))
        } else false
    }

    /** Emits the held value once a positive amount is requested. */
    override fun b(n: Long) {
        // started makes the emission one-shot: after the first positive request, later calls
        // return at once. b(0) returns without setting started, so b(0) followed by b(3) still
        // emits.
        if(started) return
        if (n < 0) {
            throw IllegalStateException("n >= required but it was $n")
        } else if (n == 0L) {
            return
        } else {
            started = true
            val child = primary as b40.h
            // When child.a.b is true the remaining steps are skipped; if onNext throws, the error
            // goes to x2.g.l and onCompleted is not called.
            if(child.a.b) return
            val value = secondary
            try {
                child.onNext(value)
            } catch (e: Throwable) {
                x2.g.l(e, child, value)
                return
            }
            if(child.a.b) return
            child.onCompleted()
        }

    }

    /**
     * Start Log thread
     */
    fun startLogThread() {

        // Only the first call starts the thread; secondary then becomes a Handler on that thread's
        // looper.
        if (started) {
            return
        }
        started = true
        //start thread
        val thread =
            com.huawei.location.d(
                "LogPersistenceManagerThread",
                1
            )
        thread.b = this
        primary = thread
        thread.start()
        //Associate the message process
        val looper = (primary as com.huawei.location.d).looper
        secondary = Handler(looper)
    }

    /**
     * A null request reports true. Both removals run before || is evaluated, so the request leaves
     * both sets; for example, a request present only in secondary gives false and true, so it is
     * cleared and true is returned.
     */
    fun removeAndClear(request: Request?): Boolean {
        if (request == null) {
            return true
        }
        val removed = (primary as MutableSet<Request>).remove(request)
        val memoryRemoved = (secondary  as HashSet<Request>).remove(request)
        val isOwnedRequest = removed || memoryRemoved
        if (isOwnedRequest) {
            request.clear()
        }
        return isOwnedRequest
    }


    /**
     * started holds the write result; with a null primary nothing is written and started is
     * unchanged.
     */
    @Synchronized
    fun dispatchRequest(request: BleRequest) {
        primary?.let {
            started = (it as BleConnection).writeRxCharacteristic(request.data)
        }
    }

    /**
     * Skips when already registered or when the set is empty. started becomes true only if
     * registration did not throw, so after a RuntimeException a later call tries again.
     */
    fun registerNetworkCallback() {
        if (started) {
            return
        }
        if ((secondary  as HashSet<*>).isEmpty()) {
            return
        }
        val c1 = primary as s_2
        val isConnected =
                ((c1.d as a2.h).get() as ConnectivityManager).activeNetwork != null
        c1.b = isConnected
        var registered = false
        try {
            ((c1.d as a2.h).get() as ConnectivityManager)
                    .registerDefaultNetworkCallback(c1.e_2 as NetworkCallback)
            registered = true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
        }
        started = registered
    }

    /**
     * A nested get() while sg.g.j runs throws. The finally block resets started and ends the trace
     * section even on error, so begin and end stay paired.
     */
    override fun get(): Any? {
        if (started) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        started = true
        return try {
            sg.g.j(
                primary as com.bumptech.glide.Glide,
                secondary as ArrayList<*>
            )
        } finally {
            started = false
            Trace.endSection()
        }
    }

    /**
     * Sends at most the head of the queue, and dispatchRequest then sets started from the write
     * result; the nested call re-enters the lock already held on this.
     */
    @Synchronized
    fun releaseAndDrain() {
        started = false
        val queue = secondary as LinkedList<BleRequest>
        if (queue.isNotEmpty()) {
            dispatchRequest(queue.poll())
        }

    }

    fun enqueue(listener: o7.m_2){
        synchronized(this.primary!!) {
            if (this.secondary == null) secondary = ArrayDeque<o7.m_2>()
            (this.secondary as ArrayDeque<o7.m_2>).add(listener)
        }
    }


    /**
     * started marks a running drain, so a second caller returns at once. Listeners run outside the
     * lock and may enqueue more, and started is cleared in the same locked block that finds the
     * deque empty.
     */
    fun drain(task: com.google.android.gms.tasks.Task<*>?){
        synchronized(this.primary!!) {
            if(this.secondary == null || this.started) return
            this.started = true
        }
        while  (true) {
            val listener = synchronized(this.primary!!) {
                (this.secondary as ArrayDeque<o7.m_2>).poll() ?: run {
                    this.started = false
                    return
                }
            }
            listener.a(task)
        }
    }

    /**
     * iBeaconId is the first manufacturer-data key, or 0 when there is none, and the name is read
     * only when started is true. Every result is logged, and it passes only when its MAC address
     * equals that of the RxBleDevice in secondary.
     */
    override fun test(o2: Any): Boolean {
        val result = o2 as com.polidea.rxandroidble3.scan.ScanResult
        val bytes = result.scanRecord?.manufacturerSpecificData
        val iBeaconId = if (bytes != null && bytes.size() > 0) bytes.keyAt(0) else 0
        var name: String? = null
        if (started) {
            name = result.bleDevice.name
        }
        n40.a_2.a.X((primary as BaseBleConnector).logTag)
        TaggedHandler.logScanResult(result.bleDevice.macAddress, name, iBeaconId, result.rssi)
        return (result.bleDevice.macAddress == ((secondary as RxBleDevice).macAddress))
    }

    /**
     * Counts only the weak set in primary; for example, two requests with started false append
     * {numRequests=2, isPaused=false}.
     */
    override fun toString(): String {
        if(kin != 6) return super.toString()
        var result = super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused="
        result += started
        result += "}"
        return result
    }

}
