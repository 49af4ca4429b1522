/*
 * QueueHolder keeps five untyped slots (buffer, table, lookup, queue, handler), and each
 * constructor or the create factory fills them with different kinds of objects. Each method casts
 * the slots back to the types it expects. create loads a separator-joined string list from
 * SharedPreferences into an ArrayDeque. receiveBytes expects two semaphores and a blocking byte
 * queue, readLength and releaseBuffers expect the short arrays from the decoder constructor, and
 * the annotation visitor methods forward to buffer. An instance therefore works only with the
 * methods that match how it was built; any other method fails with ClassCastException.
 */
package schema

import android.content.SharedPreferences
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.measurement.z3_2
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.veepoo.protocol.listener.data.IBodyComponentReadDataListener
import com.veepoo.protocol.listener.data.IBodyComponentReadIdListener
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import app.ble.command2.u0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

class QueueHolder : KotlinJvmBinaryClass.AnnotationArgumentVisitor, IBodyComponentReadIdListener {

    /**
     * Allocates a 2-entry choice array, two 16×8 tables and one 256-entry array for readLength, so
     * readLength's index must be 0 to 15.
     */
    constructor(decoder: y30.a_2) {
        handler = decoder
        buffer = ShortArray(2)
        table = Array(16) { ShortArray(8) }
        lookup = Array(16) { ShortArray(8) }
        queue = ShortArray(256)
    }

    /**
     * Both lookup and queue receive owner; handler is filled last, after the other slots are set.
     */
    constructor(context: Any?, typeParameterResolver: Any?, owner: Lazy<*>?) {
        buffer = context
        table = typeParameterResolver
        lookup = owner
        queue = owner
        handler = j7.g(this, typeParameterResolver)
    }

    /**
     * This method, visitArray, visitEnum, visitClassLiteral and visit all forward to the visitor
     * in buffer unchanged.
     */
    override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return (buffer as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visitAnnotation(name, classId)
    }

    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        return (buffer as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visitArray(name)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (buffer as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Ends the visitor in table first, then requires handler's list to hold exactly one
     * descriptor. single() throws if it holds none or more than one. The wrapped value is stored
     * in lookup's map under the name in queue, replacing any earlier value for that name.
     */
    override fun visitEnd() {
        (table as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visitEnd()
        val value = AnnotationValue((handler as ArrayList<*>).single() as AnnotationDescriptor)
        val name = queue as Name?
        ((lookup as z3_2).c as HashMap<Any?, Any?>).put(name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (buffer as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visitClassLiteral(name, value)
    }

    override fun visit(name: Name?, value: Any?) {
        (buffer as KotlinJvmBinaryClass.AnnotationArgumentVisitor).visit(name, value)
    }

    /**
     * Leaves every slot null; create fills them before any use.
     */
    constructor()


    companion object {
        @JvmStatic
        fun create(prefs: SharedPreferences, scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor): QueueHolder {
            val holder = QueueHolder()
            holder.queue = ArrayDeque<String>()
            holder.buffer = prefs
            holder.table = "topic_operation_queue"
            holder.lookup = ","
            holder.handler = scheduledThreadPoolExecutor
            val queue: ArrayDeque<String> = holder.queue as ArrayDeque<String>
            // SwitchRunnable action 0 locks this same deque while saving, so loading and saving
            // never interleave.
            synchronized(queue) {
                (holder.queue as ArrayDeque<String>).clear()
                val queueString: String? = (holder.buffer as SharedPreferences).getString(holder.table as String, "")
                if (!TextUtils.isEmpty(queueString) && queueString?.contains(holder.lookup as String) == true) {
                    val queueStrings = queueString?.split(holder.lookup as String)
                    if (queueStrings.isNullOrEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    if (queueStrings != null) {
                        for (item in queueStrings) {
                            if (!TextUtils.isEmpty(item)) {
                                (holder.queue as ArrayDeque<String>).add(item)
                            }
                        }
                    }
                }
            }
            return holder
        }
    }

    /**
     * A non-empty id list is passed on as an int array, together with the client, string, write
     * response and listener held in the slots.
     */
    override fun readIdFinish(ids: ArrayList<Int>) {
        if (!ids.isEmpty()) {
            (buffer as u0_2).e.e0(
                lookup as BluetoothClient,
                table as String,
                queue as BleWriteResponse,
                ids.toIntArray(),
                handler as IBodyComponentReadDataListener
            )
        } else {
            val receive = handler as IBodyComponentReadDataListener?
            // Without any component IDs, report an empty list to finish the read.
            if (receive != null) {
                receive.readBodyComponentDataFinish(ArrayList<Any>())
            }
        }
    }
    var buffer: Any? = null
    var table: Any? = null
    var lookup: Any? = null
    var queue: Any? = null
    var handler: Any? = null
    /**
     * arg1 is always 1004, the caller's int goes in arg2, and data rides as obj; handler must be
     * an android Handler.
     */
    fun sendMessage2(i: Int, data: ByteArray?) {
        val obtain = Message()
        obtain.arg1 = 1004
        obtain.arg2 = i
        obtain.obj = data
        (handler as Handler).sendMessage(obtain)
    }
    /**
     * Waits up to timeout milliseconds for one permit on buffer, and that permit is consumed, not
     * returned. lookup then serves as a one-permit lock around the poll. If the wait is
     * interrupted, ret stays false and the method returns null.
     */
    fun receiveBytes(timeout: Int): ByteArray? {
        var ret = false
        try {
            ret = (buffer as Semaphore).tryAcquire(1, timeout.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        if (!ret) {
            Log.i(table as String?, "receive timeout")
            return null
        }
        try {
            (lookup as Semaphore).acquire(1)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // When the queue is empty, null is returned and the lookup permit is still released.
        if (!(queue as LinkedBlockingQueue<Byte>).isEmpty()) {
            val receiveByte = ByteArray(1)
            receiveByte[0] = (queue as LinkedBlockingQueue<Byte>).poll()
            (lookup as Semaphore).release(1)
            return receiveByte
        }
        (lookup as Semaphore).release(1)
        return null
    }

    /**
     * The destination, transport name, transformer, encoding and clock come from the five slots. A
     * null name or transformer throws NullPointerException with a message naming it. The payload
     * is the transformer applied to event.a and must be a ByteArray. The two clock readings go
     * into the builder's d and e. The built context is finally run as a task on uploader.b.
     */
    fun sendEvent(event: a5.a_2, listener: a5.g) {
        val destination = buffer as d5.j_2
        val transportName = table as String? ?: throw NullPointerException("Null transportName")
        val transformer = queue as a5.e? ?: throw NullPointerException("Null transformer")
        val encoding = lookup as a5.c_2
        val clock = handler as d5.t_2
        val supportedEncodings = destination.a(event.b)
        val builder = d5.h()
        builder.f = HashMap<String, String>()
        builder.d = clock.a.getTime()
        builder.e = clock.b.getTime()
        builder.a = transportName
        builder.c = d5.l_2(encoding, transformer.apply(event.a) as ByteArray)
        builder.b = null
        val priority: a5.b? = event.c
        // Without a priority, builder.g stays at whatever the builder starts with.
        if (priority != null) {
            builder.g = priority.a
        }
        val transportContext = builder.b()
        val uploader = clock.c as i5.a_2
        val task: androidx.work.impl.c_2 =
            androidx.work.impl.c_2(uploader, supportedEncodings, listener, transportContext, 3)
        uploader.b.execute(task)
    }

    @Throws(IOException::class)
    fun readLength(index: Int): Int {
        val decoder = handler as y30.a_2
        val choice = buffer as ShortArray
        if (decoder.n.c(choice, 0) == 0) {
            return decoder.n.d((table as Array<ShortArray>)[index]) + 2
        }
        if (decoder.n.c(choice, 1) == 0) {
            return decoder.n.d((lookup as Array<ShortArray>)[index]) + 10
        }
        return decoder.n.d(queue as ShortArray) + 18
    }

    /**
     * Both tables have 16 rows from the decoder constructor, so table's indices cover lookup's
     * rows too.
     */
    fun releaseBuffers() {
        ry.d.g(buffer as ShortArray)
        for (i in (table as Array<ShortArray>).indices) {
            ry.d.g((table as Array<ShortArray>)[i])
        }
        for (i in (table as Array<ShortArray>).indices) {
            ry.d.g((lookup as Array<ShortArray>)[i])
        }
        ry.d.g(queue as ShortArray)
    }
}
