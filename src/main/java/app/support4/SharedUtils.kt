package app.support4

import android.os.Looper
import app.device.DeviceSeedUtils
import app.disk.CaptureTickConsumer
import app.parcel.write.ConverterImplG
import com.dradanor.db.model.NotificationModel
import concurrent.util.BaseTaskUtil
import context.RealmObjectContext
import hashing.HashFunctions
import hashtree.Address
import hashtree.HashAddress
import hashtree.HashAddressBuilder
import hashtree.LocationCallbackHolder
import hashtree.OtsAddress
import hashtree.OtsAddressBuilder
import hashtree.TreeParams
import initializer.LazyInitializer
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import schema.CommandQueue
import schema.MultiTypeCallback
import schema.QueueHolder
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import taskimpl.TaskImpl
import tasks.TaskResult
import tasks.executor.TaskExecutors

/** Invokes the system property get method via reflection. */
@Throws(Exception::class)
fun invokeSystemProperty(cs: Array<Class<out Any>>, os: Array<Any?>): Any? {
    val c = Class.forName("android.os.SystemProperties")
    val o = c.newInstance()
    // The length check runs before the method lookup, so a mismatch throws instead of returning
    // null.
    if (cs.size != os.size) throw Exception("paramsType len:${cs.size} should equal params.len:${os.size}")
    try {
        // Lookup and invoke failures are logged and give null; a missing class or a failed
        // newInstance propagates to the caller.
        val m: Method = c.getMethod("get", *cs)
        try {
            return m.invoke(o, *os)
        } catch (e: IllegalAccessException) {
            ConverterImplG.d("ReflectUtil", "IllegalAccessException" + e.message)
        } catch (e: IllegalArgumentException) {
            ConverterImplG.d("ReflectUtil", "IllegalArgumentException" + e.message)
        } catch (e: InvocationTargetException) {
            ConverterImplG.d("ReflectUtil", "InvocationTargetException" + e.message  )
        }
    } catch (e: NoSuchMethodException) {
        ConverterImplG.d("ReflectUtil", "NoSuchMethodException" + e.message)
    }
    return null
}

/** Copies up to [length] bytes starting at [offset]; returns null for a null array or an offset past its end. */
fun copyBytesRange(bs: ByteArray?, offset: Int, length: Int): ByteArray? {
    // An offset equal to the size yields an empty array; a negative offset or length is not
    // checked and fails in the array calls.
    if (bs == null || offset > bs.size) return null
    // Clamps to the bytes left, e.g. size 10, offset 8, length 5 gives 2 bytes.
    val n = min(bs.size - offset, length)
    val a = ByteArray(n)
    System.arraycopy(bs, offset, a, 0, n)
    return a
}

/**
 * Blocks the current thread until the Task completes, then returns the result or throws
 * an exception if the task failed.
 *
 *
 * **This method blocks and should not be called from the UI thread. Use of this method on
 * the UI thread will raise an IllegalStateException.**
 *
 * @param task the Task to await.
 * @return the result of the task.
 * @throws ExecutionException if the task faults.
 * @throws InterruptedException if the current thread was interrupted while waiting.
 */
fun awaitTaskResult(task: TaskResult): Any? {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw IllegalStateException("await must not be called on the UI thread")
    }
    // Completion is read under the task lock so a finished task returns at once instead of waiting
    // on listeners that may never fire.
    val complete = synchronized((task as TaskImpl).lock) { task.complete }
    return if (complete) {
        BaseTaskUtil.getResultOrThrow(task)
    } else {
        val latch = MultiTypeCallback(28)
        // The latch is registered both as a complete listener on the direct executor and as a
        // plain listener; either can count it down.
        task.addOnCompleteListener(TaskExecutors.DIRECT, latch)
        task.addListener(latch)
        (latch.value as CountDownLatch).await()
        BaseTaskUtil.getResultOrThrow(task)
    }
}

/**
 * Blocks the current thread until the Task completes or times out, then returns the result
 * or throws an exception if the task failed.
 *
 *
 * **This method blocks and should not be called from the UI thread. Use of this method on
 * the UI thread will raise an IllegalStateException.**
 *
 * @param task the Task to await.
 * @param time the maximum time to wait.
 * @param unit the time unit of the time argument.
 * @return the result of the task.
 * @throws ExecutionException   if the task faults.
 * @throws InterruptedException if the current thread was interrupted while waiting.
 * @throws TimeoutException     if the wait timed out.
 */
@Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
fun awaitTaskResultWithTimeout(
    task: TaskResult,
    time: Long,
    unit: TimeUnit,
): Any? {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw IllegalStateException("await must not be called on the UI thread")
    }
    val complete = synchronized((task as TaskImpl).lock) { task.complete }
    if (!complete) {
        val latch = MultiTypeCallback(28)
        task.addOnCompleteListener(TaskExecutors.DIRECT, latch)
        task.addListener(latch)
        // On timeout this throws without reading the result; the listeners stay registered on the
        // task.
        if (!(latch.value as CountDownLatch).await(time, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
    }
    return BaseTaskUtil.getResultOrThrow(task)
}

/**
 * With no listener the existing table is kept; otherwise it is wrapped. The lazy initializer takes
 * no lock, so first access from several threads is not guarded.
 */
fun QueueHolder.withLazyAnnotations(
    source: DeclarationDescriptor,
    listener: JavaTypeParameterListOwner? = null,
) = QueueHolder(
    this.buffer,
    this.table.let { m -> listener?.let { RealmObjectContext(this, source, it, 0) } ?: m },
    lazy(LazyThreadSafetyMode.NONE) { LazyInitializer(this, source) },
)

/**
 * Nulls sort before any value; the identity check also makes two nulls equal.
 */
fun <T : Comparable<T>> T?.compareNullable(other: T?): Int = when {
    this === other -> 0
    this == null -> -1
    other == null -> 1
    else -> this.compareTo(other)
}

fun MutableRealm.resolveErrorType(type: RealmObject) =
    copyToRealm(type, UpdatePolicy.ERROR)

/** Return a copy of this [QueueHolder] that contains [additionalAnnotations]. */
fun QueueHolder.addAnnotations(additionalAnnotations: Annotations) =
    if (additionalAnnotations.isEmpty()) this
    else QueueHolder(
        this.buffer,
        this.table,
        lazy(LazyThreadSafetyMode.NONE) { LazyInitializer(this, additionalAnnotations) },
    )

fun CommandQueue.buildTree(leaves: CaptureTickConsumer, xmssAddress: OtsAddress): LocationCallbackHolder {
    val xmssTreeHeight = (this.params as TreeParams).leafCount
    val leaves = ServiceLocator.copyRows(leaves.leaves).map { LocationCallbackHolder(0, it) }.toTypedArray()
    var height = xmssTreeHeight
    var address = OtsAddressBuilder(0).run {
        layer = xmssAddress.layer
        tree = xmssAddress.tree
        type = xmssAddress.type
        this.height = 0
        index = xmssAddress.index
        keyAndMask = xmssAddress.keyAndMask
        OtsAddress(this)
    }

    // A single leaf is returned as is, with no hashing.
    while (height > 1) {
        // Each pass hashes pairs (2i, 2i+1) into slot i; since i <= 2i, writing slot i never
        // overwrites a pair not yet read in this pass.
        for (i in 0..<floor(height / 2.0).toInt()) {
            val prevL = leaves[2 * i]
            val prevR = leaves[2 * i + 1]
            val bitmask: Int = address.keyAndMask
            val level: Int = address.height
            val otsType: Int = address.type

            address = OtsAddressBuilder(0).run {
                layer = address.layer
                tree = address.tree
                type = otsType
                this.height = level
                index = i
                keyAndMask = bitmask
                OtsAddress(this)
            }

            leaves[i] = this.computeTreeNode(prevL, prevR, address)
        }

        // An odd last node is carried up unhashed, e.g. 5 nodes: two pairs fill slots 0-1, node 4
        // moves to slot 2, and 3 nodes remain.
        if (height % 2 == 1) {
            leaves[floor(height / 2.0).toInt()] = leaves[height - 1]
        }

        // Rounds up so the carried node is counted: 5 -> 3 -> 2 -> 1 nodes, three passes in all.
        height = ceil(height / 2.0).toInt()

        val bitmask: Int = address.keyAndMask
        val level: Int = address.height
        val otsType: Int = address.type

        // After each pass the tree height in the address goes up by one; the index is reset per
        // pair inside the next pass.
        address = OtsAddressBuilder(0).run {
            layer = address.layer
            tree = address.tree
            type = otsType
            this.height = level + 1
            index = address.index
            keyAndMask = bitmask
            OtsAddress(this)
        }
    }
    return leaves[0]
}

fun CommandQueue.computeTreeNode(
    lhsNode: LocationCallbackHolder?,
    rhsNode: LocationCallbackHolder?,
    address: Address
): LocationCallbackHolder {

    if (lhsNode == null) throw NullPointerException("left == null")
    if (rhsNode == null) throw NullPointerException("right == null")
    if (lhsNode.height() != rhsNode.height()) throw IllegalStateException("height of both nodes must be equal")

    val seed = DeviceSeedUtils.expandSeed(this.seed)

    val xmssHashFunctions: HashFunctions = this.hasher

    // Address variants with keyAndMask 0, 1 and 2 derive the key and the two bitmasks.
    val bitmaskAddress = when (address) {
        is OtsAddress -> OtsAddressBuilder(0).run {
            layer = address.layer
            tree = address.tree
            type = address.type
            this.height = address.height
            index = address.index
            keyAndMask = 0
            OtsAddress(this)
        }

        is HashAddress -> HashAddressBuilder().run {
            layer = address.layer
            tree = address.tree
            type = address.type
            this.height = address.height
            keyAndMask = 0
            HashAddress(this)
        }

        else -> address
    }

    val keyAddress = xmssHashFunctions.prf(seed, bitmaskAddress.toBytes())

    val leftAddress = when (bitmaskAddress) {
        is OtsAddress -> OtsAddressBuilder(0).run {
            layer = bitmaskAddress.layer
            tree = bitmaskAddress.tree
            type = bitmaskAddress.type
            this.height = bitmaskAddress.height
            index = bitmaskAddress.index
            keyAndMask = 1
            OtsAddress(this)
        }

        is HashAddress -> HashAddressBuilder().run {
            layer = bitmaskAddress.layer
            tree = bitmaskAddress.tree
            type = bitmaskAddress.type
            this.height = bitmaskAddress.height
            keyAndMask = 1
            HashAddress(this)
        }

        else -> bitmaskAddress
    }

    val leftBitmask = xmssHashFunctions.prf(seed, leftAddress.toBytes())

    val rightAddress = when (leftAddress) {
        is OtsAddress -> OtsAddressBuilder(0).run {
            layer = leftAddress.layer
            tree = leftAddress.tree
            type = leftAddress.type
            this.height = leftAddress.height
            index = leftAddress.index
            keyAndMask = 2
            OtsAddress(this)
        }

        is HashAddress -> HashAddressBuilder().run {
            layer = leftAddress.layer
            tree = leftAddress.tree
            type = leftAddress.type
            this.height = leftAddress.height
            keyAndMask = 2
            HashAddress(this)
        }

        else -> leftAddress
    }

    val rightBitmask = xmssHashFunctions.prf(seed, rightAddress.toBytes())

    // Calculate the parameters for the next level.
    val nextNodeHeight: Int = lhsNode.height()
    var nextNodeValue = ByteArray((this.params as TreeParams).digestSize)

    // Left input xor left mask fills the first digestSize bytes and right input xor right mask
    // fills the second; each node value and mask must hold at least digestSize bytes.
    val combinedBitmasks = ByteArray(nextNodeValue.size * 2)
    for (j in nextNodeValue.indices) {
        combinedBitmasks[j] = (lhsNode.value()[j].toInt() xor leftBitmask[j].toInt()).toByte()
    }
    for (j in nextNodeValue.indices) {
        combinedBitmasks[j + nextNodeValue.size] =
            (rhsNode.value()[j].toInt() xor rightBitmask[j].toInt()).toByte()
    }

    val keyLen = xmssHashFunctions.keyLength
    if (keyAddress.size != keyLen) {
        throw IllegalArgumentException("wrong key length")
    }
    // Together with the key check, this requires digestSize to equal the hash key length.
    if (combinedBitmasks.size != keyLen * 2) {
        throw IllegalArgumentException("wrong in length")
    }

    nextNodeValue = xmssHashFunctions.thashF(1, keyAddress, combinedBitmasks)
    return LocationCallbackHolder(nextNodeHeight, nextNodeValue)
}

/** The functions of this file under the names the other files call them by. */
object SharedUtils {
    @JvmStatic
    fun resolveErrorType(scope: MutableRealm, type: RealmObject) = scope.resolveErrorType(type)

    @JvmStatic
    fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int = first.compareNullable(second)

    /**
     * Inserts a new object; one with the same primary key already stored is an error. A notification
     * switch (NotificationModel) is one row per app: the stored row of its package takes the flag.
     */
    @JvmStatic
    fun <T : io.realm.kotlin.types.TypedRealmObject> copyToRealm(scope: MutableRealm, obj: T): T {
        if (obj is NotificationModel) scope.query<NotificationModel>("pkg == $0", obj.pkg).first().find()
            ?.let { it.isOpen = obj.isOpen; @Suppress("UNCHECKED_CAST") return it as T }
        return scope.copyToRealm(obj, UpdatePolicy.ERROR)
    }

    /** Inserts the object, or updates the stored one with the same primary key. */
    @JvmStatic
    fun <T : io.realm.kotlin.types.TypedRealmObject> copyOrUpdate(scope: MutableRealm, obj: T): T =
        scope.copyToRealm(obj, UpdatePolicy.ALL)
}
