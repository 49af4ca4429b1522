/*
 * Gathers many unrelated helpers in one class: an Int kind, set by the constructor, picks the role
 * an instance plays, and the untyped slots primary and secondary hold that role's objects, which
 * each method casts back on use. The roles include an ECG measurement state shared through
 * getInstance, a loader of annotations from Kotlin metadata protos, erasure of type-parameter
 * bounds, barcode image and row helpers, Tink primitive registries, RxJava observer adapters,
 * download and picker callbacks for screens, a transport backend lookup and a DRBG factory.
 * Control enters through the library interfaces the class implements, and each override either
 * branches on kind or assumes one kind, so a method used on an instance of a kind it does not
 * expect can fail at a cast. Some roles cache into their slots on first use, as getBackendFactory
 * does with secondary. Kind 0 needs its lists in place before resetState runs.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.annotated.AnnotationDescriptor
import app.annotationdeser.AnnotationDeserializer
import app.arrays.ByteArrays
import com.google.zxing.common.BitMatrix
import bytes.ByteUtils
import app.callbacks.EventBus
import app.classids.ClassIds
import app.classmapping.JavaClassMapping
import app.decoder.HeaderListener
import app.descriptors.ClassDescriptor
import app.descriptors.ModuleDescriptor
import app.descriptors.TypeParameterDescriptor
import app.deserialization.AnnotationAndConstantLoader
import app.deserialization.AnnotationLoader
import app.deserialization.ClassData
import app.deserialization.ClassDataFinder
import app.deserialization.ClassProtoContainer
import com.google.zxing.common.detector.WhiteRectangleDetector
import app.digest.Digest
import io.reactivex.internal.disposables.DisposableHelper
import app.drbg.HashDrbg
import app.enums.EnumOrdinals
import app.erasure.ErasureAttributes
import app.erasure.ProjectionComputer
import app.errors.ErrorType
import event.EventMessage
import app.finder.KotlinClassFinder
import app.finder.KotlinClassLookup
import app.functions.IndexedFunction
import app.heartrate.TwoPoindDetectUtil2
import app.jvmmeta.MetadataVersion
import app.kclass.KClassRef
import app.lambdas.IndexedLambda
import app.lazyinit.LazyFactory
import app.lazyvalue.LazyValue
import com.dradanor.orunningplus.utils.LogTags
import app.metadata.AnnotationProto
import app.metadata.AnnotationValueProto
import app.metadata.ConstructorProto
import app.metadata.EnumEntryProto
import app.model2.FunctionProto
import app.metadata.PropertyProto
import app.metadata.TypeParameterProto
import app.metadata.TypeProto
import app.metadata.ValueParameterProto
import app.names.ClassId
import app.notfound.NotFoundClasses
import app.nullability.NullabilityStates
import app.options.DecodeOptions
import app.bluetooth5.BluetoothSyncManager
import app.parcel.ServiceOwner
import app.parcel.ServiceTask
import app.pdf.CodeBounds
import app.pdf.RowCodeword
import com.google.zxing.ResultPoint
import app.primitives.Primitive
import app.protocol.ExtensionProtocol
import app.random.DrbgProvider
import app.random.EntropySource
import app.database.RealmDatabase
import app.dispatch.RealmWriteAction
import app.resolution.NameResolver
import app.resource.AnimatedDrawableResource
import app.runtime.ClassDeserializer
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import app.serialcore.Serializer
import app.serialization.CacheEntry
import app.serialization.ClassValueCache
import app.serialization.SerializerCache
import app.serialization.SoftHolder
import status.DeviceEvent
import app.storage.LockedStorage
import app.storage.MemoizedFunction
import app.text.TextJoiner
import app.types.ErasureCacheKey
import app.types.FlexibleType
import app.types.KotlinType
import app.types.SimpleType
import app.types.StarProjection
import app.types.TypeProjection
import app.types.TypeSubstitutor
import app.types.UnwrappedType
import app.types.Variance
import app.types.flexibleType
import app.types.inheritEnhancement
import app.types.replaceArguments
import app.typeutils.starProjectedOrNull
import app.wrappers.PrimitiveWrapper

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.r_2
import com.google.crypto.tink.internal.s_2
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import com.google.zxing.NotFoundException
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.bean.RouteResponse
import com.dradanor.orunningplus.databinding.FragmentAboutPhysiologicalCycleLastBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskLogs
import com.dradanor.orunningplus.function.firmware.FirmwareDfuTask
import com.dradanor.orunningplus.function.firmware.FirmwareUiAction
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.function.main.clockface.DialTransferTask
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.DownloadListener
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.yucheng.ycbtsdk.core.AIData

import freemarker.core.e4_2
import freemarker.template.TemplateModelException
import freemarker.template.TemplateHashModelEx2
import freemarker.template.TemplateModel
import freemarker.template.TemplateModelIterator

import io.ktor.client.plugins.logging.Logger
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Formatter
import java.util.Objects

import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.protobuf.k_2

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.launch

/**
 * Implements callback and loader interfaces from many libraries at once. Each override only works
 * for the kinds whose constructor filled primary and secondary with the types it casts to.
 */
class TaskHolder : OnItemSelectedListener, DownloadListener, Callback<ResponseBody>, TemplateHashModelEx2.KeyValuePair, NullabilityStates,
    AnnotationLoader, AnnotationAndConstantLoader, Logger,
    MaybeObserver<Any>, SingleObserver<Any>, SerializerCache, DrbgProvider, ClassDataFinder {
    /**
     * Set once by a constructor and never changed. The when-branches in the callbacks read it to
     * pick a role, and any value they do not test for falls to their else branch.
     */
    val kind: Int
    /**
     * Stores o in primary and e in secondary. The Boolean only tells this signature apart from the
     * three-argument one below, which takes its two objects in the opposite order.
     */
    constructor(proto: Int, o: Any?, e: Any?, ignored: Boolean) {
        this.kind = proto
        this.primary = o
        this.secondary = e
    }

    /**
     * Mind the order: the second argument lands in secondary and the third in primary, the reverse
     * of the constructor above.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Leaves both slots null for the caller to fill, as getInstance does for kind 0.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    /**
     * With no primary constructor, these initializers run before every secondary constructor body,
     * so the null defaults never overwrite what a constructor assigns.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Kind 13, the annotation loader. primary keeps the extension protocol that says which proto
     * extension holds each sort of annotation, and secondary keeps the deserializer that
     * toDescriptor hands each annotation to.
     */
    constructor(module: ModuleDescriptor, context: NotFoundClasses, protocol: ExtensionProtocol) {
        kind = 13
        primary = protocol
        secondary = AnnotationDeserializer(module, context)
    }

    /**
     * Kind 18 pairs a message with its owner. requireNonNull throws NullPointerException for a
     * null owner before secondary is set, so a finished kind 18 instance always has one.
     */
    constructor(owner: ServiceOwner?, message: String) {
        kind = 18
        this.primary = message
        Objects.requireNonNull(owner)
        this.secondary = owner
    }

    /**
     * Casts primary, so it only works while primary holds a String, as it does for kind 18, where
     * it is the message.
     */
    val text: String
        get() {return primary as String  }

    /**
     * Casts secondary to String, so it only works on instances whose secondary holds a String.
     */
    val detail: String
        get() = secondary as String

    /** Kind 0 (the shared ECG measurement state): the RR intervals (ms) found so far. */
    val rrIntervals: ArrayList<Any?>
        get() = primary as ArrayList<Any?>

    /** Kind 0: the heart rates (bpm) worked out from those intervals. */
    val heartRates: ArrayList<Any?>
        get() = secondary as ArrayList<Any?>

    /** Kind 0: the measured heart rates under the name the ECG screen reads them by. */
    val dataList: ArrayList<Any?>
        get() = heartRates

    /** Kind 29 (one entry of a DFU manifest): the path of the firmware image, bin_file. */
    var primaryFilePath: String?
        get() = primary as String?
        set(value) {
            primary = value
        }

    /** Kind 29: the path of the init packet, dat_file. */
    var secondaryFilePath: String?
        get() = secondary as String?
        set(value) {
            secondary = value
        }

    companion object {
        /**
         * Log tag for every warning getBackendFactory writes.
         */
        private const val BACKEND = "BackendRegistry"
        /**
         * Metadata keys with this prefix list backends; getBackendFactory strips its 8 characters
         * from the key to get the factory class name.
         */
        const val BACKEND_PREFIX = "backend:"

        /**
         * Moves point one pixel further from (x, y) on each axis: a coordinate below the reference
         * drops by one, and any other coordinate rises by one. For point (3, 7) and reference (5,
         * 5), the result is (2, 8).
         */
        @JvmStatic
        fun nudgePoint(point: ResultPoint, x: Float, y: Float): ResultPoint =
            ResultPoint(if (point.x < x) point.x - 1.0f else point.x + 1.0f,
                if (point.y < y) point.y - 1.0f else point.y + 1.0f)

        /**
         * Steps from point1 toward point2 by 1/(step + 1) of the gap on each axis. Step 1 gives
         * the midpoint, so (0, 0) and (10, 4) give (5, 2), and step 0 gives point2 itself.
         */
        @JvmStatic
        fun interpolatePoint(point1: ResultPoint, point2: ResultPoint, step: Int): ResultPoint =
            ResultPoint(
                point1.x + (point2.x - point1.x) / (step + 1).toFloat(),
                point1.y + (point2.y - point1.y) / (step + 1).toFloat()
            )

        /**
         * The single kind 0 instance, holding the ECG state that every caller of getInstance
         * shares.
         */
        private var sharedInstance: TaskHolder? = null

        /**
         * Synchronized so that threads racing on the first call all get the same instance. Later
         * calls return that instance without resetting it, so callers reset through resetState.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TaskHolder {
            if (sharedInstance == null) {
                sharedInstance = TaskHolder(0, false).apply {
                    // The lists must exist before resetState, which clears both slots as
                    // ArrayLists and would fail on the nulls the two-argument constructor leaves.
                    primary = ArrayList<Any>()
                    secondary = ArrayList<Any>()
                    resetState()
                }
            }
            return sharedInstance!!
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            decodeOptions: DecodeOptions?
        ): AnimatedDrawableResource {
            // HeaderListener gets the requested size and options, and ImageDecoder calls it with
            // the image header before decoding pixels.
            val result = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, decodeOptions))
            // Any result that is not an AnimatedImageDrawable, such as a still image, is rejected
            // with IOException, so callers only ever receive animated drawables.
            if (result !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $result")
            }
            return AnimatedDrawableResource(result, 2)
        }
    }

    /**
     * Kind 2 builds a description for toString: secondary is the object whose simple class name
     * heads the text, and primary collects the entries that add appends. A null input throws
     * NullPointerException at once.
     */
    constructor(input: Any?) {
        this.kind = 2
        Objects.requireNonNull(input)
        this.secondary = input
        this.primary = ArrayList<String>()
    }

    /**
     * Kind 19 wraps a bit matrix for bounds checks and pixel walks. Building the
     * WhiteRectangleDetector may throw NotFoundException, which propagates out of the constructor.
     */
    @Throws(NotFoundException::class)
    constructor(builder: BitMatrix) {
        kind = 19
        this.primary = builder
        this.secondary = WhiteRectangleDetector(builder)
    }

    /**
     * Kind 20 erases type-parameter upper bounds. primary is a lazily built value that
     * getDefaultType falls back on, and secondary is a memoized function that getErasedUpperBound
     * calls with a (parameter, attributes) key.
     */
    constructor(projectionComputer: ProjectionComputer) {
        kind = 20
        val storage = LockedStorage("Type parameter upper bound erasure results")
        primary = LazyFactory.create(IndexedLambda(this, 13))
        secondary = storage.createMemoizedFunction(IndexedFunction(this, 18))
    }

    /**
     * Kind 27 holds one codeword slot per image row between the bounds, both ends included: minY
     * 10 and maxY 14 give five slots, reached through toLocalIndex.
     */
    constructor(bounds: CodeBounds) {
        kind = 27
        primary = CodeBounds(bounds)
        secondary = arrayOfNulls<RowCodeword>(bounds.maxY - bounds.minY + 1)
    }

    /**
     * Kind 28 gets the listener list and main-thread Handler used by `emit`. Every other kind gets two
     * empty maps, the shape the primitive registration methods expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                primary = ArrayList<Any>()
                secondary = Handler(Looper.getMainLooper())
            }
            else -> {
                primary = HashMap<Any, Any>()
                secondary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 15 is a Ktor Logger that prefers a static method named i taking two Strings on
     * loggerClass. If the lookup fails for any reason, the Throwable is swallowed, secondary stays
     * null, and log always uses fallback.
     */
    constructor(loggerClass: Class<*>, fallback: Logger) {
        kind = 15
        primary = fallback
        var method: Method? = null
        try {
            method = loggerClass.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (e: Throwable) {
        }
        secondary = method
    }

    /**
     * Kind 4 keeps primitive constructors in primary and wrappers in secondary. Each is a new
     * HashMap filled from registry.a and registry.b, so registering here does not add to the
     * source maps.
     */
    constructor(registry: s_2) {
        kind = 4
        primary = HashMap<Any?, Any?>(registry.a)
        secondary = HashMap<Any?, Any?>(registry.b)
    }

    /**
     * Kind 21 caches serializers per class: primary makes a serializer for a class reference, and
     * secondary holds the per-class holders that get() fills.
     */
    constructor(serializerFactory: Function1<KClassRef, Serializer>) {
        kind = 21
        primary = serializerFactory
        secondary = ClassValueCache()
    }

    /**
     * Kind 9 looks up transport backends. A null secondary marks that the backend map has not been
     * read yet, and getBackendFactory replaces it with the map on first use.
     */
    constructor(context: Context) {
        kind = 9
        secondary = null
        primary = context
    }

    /**
     * Kind 12 maps annotations to nullability states. primary is the given state map, and
     * secondary is a memoized function built on a storage named for these states.
     */
    constructor(states: Map<*, *>) {
        kind = 12
        primary = states
        secondary = LockedStorage("Java nullability annotation states")
            .createNullableMemoizedFunction(IndexedFunction(this, 3))
    }

    /**
     * Kind 11 is one FreeMarker key/value pair. It advances the key iterator in pair.b and the
     * value iterator in pair.c by one step each, so building one pair per entry keeps the two in
     * step. A TemplateModelException from either next() escapes.
     */
    @Throws(TemplateModelException::class)
    constructor(pair: e4_2) {
        kind = 11
        primary = (pair.b as TemplateModelIterator).next()
        secondary = (pair.c as TemplateModelIterator).next()
    }

    /**
     * Clears all ECG measurement state before a new run. It reinitializes the shared AIData heart
     * analysis, resets the static counters and point lists in TwoPoindDetectUtil2, then empties
     * both lists of this instance. This is only valid on kind 0, whose slots are ArrayLists.
     */
    fun resetState() {
        AIData.a().initHeart(250, false)
        AIData.a().initAIData()
        // floatTotal is read once, so total gets its negation and average gets the same value
        // itself.
        val floatTotal = TwoPoindDetectUtil2.floatTotal
        TwoPoindDetectUtil2.total = -floatTotal
        TwoPoindDetectUtil2.average = floatTotal
        TwoPoindDetectUtil2.count = 0
        TwoPoindDetectUtil2.line1.clear()
        TwoPoindDetectUtil2.line2.clear()
        TwoPoindDetectUtil2.dbPoints.clear()
        (primary as ArrayList<*>).clear()
        (this.secondary as ArrayList<*>).clear()
    }

    /**
     * Kind 19: true when x lies in 0..width-1 and y in 1..height-1 of the matrix. The comparisons
     * are on floats, so on a matrix 10 wide x = 9.0 passes but x = 9.5 does not.
     */
    fun isInBounds(point: ResultPoint): Boolean {
        return point.x >= 0 && point.x <= (this.primary as BitMatrix).width - 1 && point.y > 0 && point.y <= (this.primary as BitMatrix).height - 1
    }

    /**
     * Kind 27: turns an image row into a slot index by subtracting minY. With minY 10, row 12 maps
     * to slot 2; rows outside the bounds give indexes outside the array.
     */
    fun toLocalIndex(i: Int): Int {
        return i - (primary as CodeBounds).minY
    }

    /**
     * Every annotation loader below goes through here, so they all need kind 13, whose secondary
     * is the deserializer.
     */
    fun toDescriptor(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor {
        return (secondary as AnnotationDeserializer).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Kind 14: the PermissionX request for [permissions] on the activity in `primary`, or else on
     * the fragment in `secondary` (PermissionX itself splits off the permissions that need a
     * separate step, such as background location). The `!!` throws if neither was given.
     */
    fun buildPermissionRequest(permissions: List<String>): PermissionBuilder {
        val fragment = this.secondary as Fragment?
        val activity = this.primary as FragmentActivity?
        val mediator = if (activity != null) PermissionX.init(activity) else PermissionX.init(fragment!!)
        return mediator.permissions(permissions)
    }

    /**
     * Kind 19: walks the pixels on the line from p1 to p2 with Bresenham's method and counts how
     * often the pixel value changes. The end pixel is not visited, and p2's y is clamped to the
     * last matrix row. For a horizontal run whose pixels at x 0 to 4 are off, on, on, off, off,
     * the loop reads x 0 to 3 and counts 2.
     */
    fun countLineCrossings(p1: ResultPoint, p2: ResultPoint): Int {
        var count = 0
        val grid = primary as BitMatrix
        var x1 = p1.x.toInt()
        var y1 = p1.y.toInt()
        var x2 = p2.x.toInt()
        val deltaX = abs(x2 - x1)
        var y2 = min(p2.y.toInt(), grid.height - 1)
        val deltaY = abs(y2 - y1)

        // For steep lines, x and y are swapped so the loop always steps along the longer axis;
        // every grid.get swaps them back when reading.
        val steep: Boolean = deltaY > deltaX
        if (steep) {
            val tmp: Int = x1
            x1 = y1
            y1 = tmp
            val tmp2: Int = x2
            x2 = y2
            y2 = tmp2
        }

        val dx: Int = abs(x2 - x1)
        val dy: Int = abs(y2 - y1)
        var stepY = -1

        // Starting the error term at minus half of dx moves y to the next row halfway between
        // pixel centres, which keeps the walk on the pixels nearest the true line.
        var error = -dx / 2
        if (y1 < y2) {
            stepY = 1
        } else {
            stepY = -1
        }

        var stepX = -1
        if (x1 < x2) {
            stepX = 1
        } else {
            stepX = -1
        }

        var y = y1
        // The start pixel seeds lastValue, so only changes after it are counted.
        var lastValue = grid.get(if (steep) y else x1, if (steep) x1 else y)

        var x = x1
        while (x != x2) {
            val value = grid.get(if (steep) y else x, if (steep) x else y)
            if (value != lastValue) {
                count++
                lastValue = value
            }

            error += dy
            // If y would step past y2, the walk has reached the end row and returns the count so
            // far.
            if (error > 0) {
                if (y == y2) {
                    return count
                }
                y += stepY
                error -= dx
            }
            x += stepX
        }

        return count
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        // Message.obtain takes a message from the shared pool. arg1 is always 1, and send throws
        // RemoteException if the Messenger in primary no longer reaches a live target.
        val msg: Message = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.data = bundle
        msg.replyTo = replyTo
        (primary as Messenger).send(msg)
    }

    override fun loadDelegateAnnotations(
        container: com.google.crypto.tink.internal.i,
        proto: PropertyProto
    ): List<AnnotationDescriptor> {
        val annotations = emptyList<AnnotationProto>()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    /**
     * Chooses the proto extension by message type. Constructor and function protos have one
     * extension each; property protos choose by the ordinal of kind: 1 for the property, 2 for its
     * getter, 3 for its setter. Any other ordinal or message type throws IllegalStateException.
     */
    override fun loadCallableAnnotations(
        container: com.google.crypto.tink.internal.i,
        proto: k_2,
        kind: Int
    ): List<AnnotationDescriptor> {
        val protocol = this.primary as ExtensionProtocol
        val list: List<AnnotationProto>? = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?

            is FunctionProto -> proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?

            is PropertyProto -> when (EnumOrdinals.ordinal(kind)) {
                1 -> proto.getExtension(protocol.propertyAnnotation) as List<AnnotationProto>?
                2 -> proto.getExtension(protocol.propertyGetterAnnotation) as List<AnnotationProto>?
                3 -> proto.getExtension(protocol.propertySetterAnnotation) as List<AnnotationProto>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }

            else -> throw IllegalStateException("Unknown message: $proto")
        }
        // A missing extension comes back as null and yields an empty result; the other loaders
        // below handle it the same way.
        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        // Type annotations resolve names with the nameResolver passed in, not with one taken from
        // a container.
        val list = proto.getExtension((this.primary as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>?
        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, nameResolver))
        }
        return result
    }

    override fun loadConstantValue(
        container: com.google.crypto.tink.internal.i,
        proto: PropertyProto,
        expectedType: KotlinType
    ): Any? {
        // Reads the property's compile-time value extension. Without one the constant is null;
        // otherwise the deserializer turns it into a value of expectedType, using the container's
        // name resolver.
        val value = org.slf4j.helpers.g.g(proto, (this.primary as ExtensionProtocol).compileTimeValue) as AnnotationValueProto?
        return if (value == null) null
        else (this.secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.b_3 as NameResolver)
    }

    override fun loadTypeParameterAnnotations(
        proto: TypeParameterProto,
        nameResolver: NameResolver
    ): ArrayList<AnnotationDescriptor> {
        val list = proto.getExtension((this.primary as ExtensionProtocol).typeParameterAnnotation) as List<AnnotationProto>?
        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, nameResolver))
        }
        return result
    }

    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<AnnotationDescriptor> {
        val classAnnotation = (this.primary as ExtensionProtocol).classAnnotation
        // The annotations sit on the class proto inside the container, and names resolve through
        // that same container's resolver.
        val list = container.classProto.getExtension(classAnnotation) as List<AnnotationProto>?

        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadReceiverAnnotations(
        container: com.google.crypto.tink.internal.i,
        proto: k_2,
        kind: Int
    ): List<AnnotationDescriptor> {
        // Validates the proto first: function protos pass, property protos pass only with a kind
        // ordinal of 1, 2 or 3, and anything else throws IllegalStateException.
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = EnumOrdinals.ordinal(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: ".plus(when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }))
            }
        }

        val annotations = emptyList<AnnotationProto>()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadFieldAnnotations(container: com.google.crypto.tink.internal.i, proto: PropertyProto): List<AnnotationDescriptor> {
        val annotations = emptyList<AnnotationProto>()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadEnumEntryAnnotations(container: ClassProtoContainer, entry: EnumEntryProto): List<AnnotationDescriptor> {
        // Only the entry's own extension is read; container just supplies the name resolver.
        val list = entry.getExtension((this.primary as ExtensionProtocol).enumEntryAnnotation) as List<AnnotationProto>?
        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadValueParameterAnnotations(
        container: com.google.crypto.tink.internal.i,
        callableProto: k_2,
        kind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationDescriptor> {
        // Only the parameter proto's own extension is read, so callableProto, kind and
        // parameterIndex do not change the result.
        val list = proto.getExtension((this.primary as ExtensionProtocol).parameterAnnotation) as List<AnnotationProto>?
        val annotations = list ?: emptyList()
        val result = ArrayList<AnnotationDescriptor>(annotations.size)
        for (annotation in annotations) {
            result.add(this.toDescriptor(annotation, container.b_3 as NameResolver))
        }
        return result
    }

    override fun loadDefaultValue(
        container: com.google.crypto.tink.internal.i,
        proto: PropertyProto,
        expectedType: KotlinType
    ): Any? {
        return null
    }

    override fun onDownloadError(message: String, cause: Exception) {
        // Kind 5 is a firmware download and every other kind a clock-face download; both take
        // their screen from secondary.
        when (this.kind) {
            5 -> {
                LogUtils.logDebug("文件下载错误：$cause $message")

                (this.secondary as FirmwareUpdateActivity).apply {
                    // Stops the update timeout, closes the progress dialog and runs the UI action
                    // on the UI thread, then posts firmware_request_timed_out on the EventBus.
                    stopUpdateTimeout()
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    runOnUiThread(FirmwareUiAction(this, 0))
                }

                val event = EventMessage()
                event.type = "firmware_request_timed_out"
                EventBus.getDefault().post(event)
            }

            else -> {
                val dataStr = "文件下载错误 $message"
                LogUtils.logErrorTagged(dataStr, cause)
                (this.secondary as ClockFaceFragment).apply {
                    // loadingDialog may not be set yet
                    val shownDialog = loadingDialog
                    // Dismisses only while the fragment is attached and its activity is neither
                    // finishing nor destroyed, since dismissing a dialog whose window is gone can
                    // throw.
                    if (shownDialog != null && shownDialog.isShowing && isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        shownDialog.dismiss()
                    }
                    //发送错误提示
                    EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
                }
            }
        }
    }

    override fun onDownloadComplete() {
        when (this.kind) {
            5 -> {
                LogUtils.logDebug("下载成功！！！")
                // primary is the download directory, and the first file listFiles returns is taken
                // as the package. If the directory cannot be listed, file is null, nothing is sent
                // and only the dialog closes.
                val downloadDirectoryPath = primary as String
                LogUtils.logDebug("下载成功  -》文件路径：" + downloadDirectoryPath)
                val list = File(downloadDirectoryPath).listFiles()
                val file = list?.first()

                (this.secondary as FirmwareUpdateActivity).apply {
                    if (file != null) {
                        LogTags.logText("表盘路径：", file.path)
                        // For one device type, the path is also saved to shared preferences under
                        // the DFU path key.
                        if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
                            SharedPrefsUtils.putString(file.path, "zd_device_dfu_file_path")
                        }
                        // An unfinished update records the file on the current device and resumes
                        // through a coroutine instead of `startUpgradeDevice`.
                        if (isUnfinishedUpdate) {
                            // The second path key is written only while its DFU state flag in
                            // preferences is already true.
                            if (SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)) {
                                SharedPrefsUtils.putString(file.path, "kct_device_dfu_file_path")
                            }
                            // 更新未完成状态
                            val model: DeviceInfoModel = AccountManager.deviceRepository().currentDevice()
                            // writeBlocking completes the Realm write before the transfer
                            // coroutine is launched, so the record of the unfinished update is
                            // stored first.
                            RealmDatabase.db.writeBlocking(RealmWriteAction(19, model, file))
                            // lifecycleScope ties the transfer to the activity, and the coroutine
                            // is cancelled when the activity is destroyed.
                            lifecycleScope.launch(block = FirmwareDfuTask(file, null))
                        } else {
                            startUpgradeDevice(file.path)
                        }
                    }
                    // The dialog closes whether or not a file was found.
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
            }
            else -> {
                //表盘下载完成
                val builder = StringBuilder("表盘下载完成  ")
                val downloadDirectory = primary as String
                ChildTaskLogs.appendLog(builder, downloadDirectory)
                val clockFace = this.secondary as ClockFaceFragment

                clockFace.apply {
                    // The download has finished, so its progress subscription is disposed and
                    // cleared.
                    if (downloadSubscription != null) {
                        downloadSubscription?.dispose()
                        downloadSubscription = null
                        LogUtils.logDebug(" com 取消升级监听 ")
                    }
                    // loadingDialog may not be set yet
                    val shownDialog = loadingDialog
                    if (shownDialog != null && shownDialog.isShowing && isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        shownDialog.dismiss()
                    }

                    val file = File(downloadDirectory).listFiles()
                    val local_file = file?.first()

                    if (local_file != null) {
                        LogTags.logText("表盘路径：", local_file.path)
                        val protocol = AccountManager.getUserManager().currManager
                        // With a BleCommandManager, the dial is announced to the device with a
                        // 7-byte payload, and the file path is left in pendingDialPath; any other
                        // manager transfers the file at once in a coroutine.
                        if (protocol is BleCommandManager) {
                            val packetBuilder = BluetoothSyncManager.getInstance()
                            val freIndex = pendingStatus
                            val length = (local_file.length()).toInt()// 获取文件长度并转换为 Int 类型
                            // Bytes 0 and 1 are fixed, byte 2 is the dial index truncated to one
                            // byte, and bytes 3 to 6 hold the file length as ByteUtils.intToBytes
                            // lays it out; arraycopy copies all four bytes whatever the length.
                            val payload = ByteArray(7).apply {
                                this[0] = 0x01
                                this[1] = 0x03
                                this[2] = freIndex.toByte()
                                // 将文件长度的 4 个字节分别赋值到 payload 后 4 个字节
                                val leExt = ByteUtils.intToBytes(length)

                                System.arraycopy(leExt, 0, this, 3, 4)
                            }

                            // BluetoothSyncManager wraps the payload in a packet, which
                            // writeCommand then sends.
                            val buy = packetBuilder.buildPacket(0x16.toByte(), 0x03.toByte(), payload)
                            LogTags.logNumbers(pendingStatus, (local_file.length()).toInt(),
                                "表盘下标：", "，文件大小：")
                            protocol.writeCommand(buy)
                            // This branch does not send the file itself; it only stores the path
                            // on the fragment.
                            pendingDialPath = local_file.path
                        } else {
                            lifecycleScope.launch(block = DialTransferTask(local_file, null))
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards completion to the MaybeObserver in primary.
     */
    override fun onComplete() {
        (this.primary as MaybeObserver<Any>).onComplete()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        (this.secondary as Function0<kotlin.Unit>).invoke()
        LogUtils.logDebug("onFailure   call $call")
        LogUtils.logDebug("onFailure   t $t")
    }

    override fun onItemSelected(index: Int) {
        // Kind 3 sets the birthday year from the picked entry; other kinds rebuild the day wheel
        // for the picked month.
        when (this.kind) {
            3 -> {
                // 1996 is used when the entry is null; a non-numeric entry makes toInt throw
                // NumberFormatException.
                var int: Int = 1996
                val sS: String? = (this.primary as ArrayList<String?>)[index]
                if (sS != null) {
                    int = sS.toInt()
                }
                (this.secondary as BirthdayFragment).defaultYear = int
            }

            else -> {
                // The wheel index starts at 0, so index 0 is month 1. The month is stored on the
                // fragment before the day count is looked up.
                val month = index + 1
                val fragment = this.secondary as PhysiologicalCycleLastFragment
                fragment.month = month
                val maxDays = DateUtils.getDaysInMonth(fragment.year, month)
                // The same list in primary is cleared and refilled with 1..maxDays, for example 29
                // entries when getDaysInMonth returns 29, then wrapped in a new adapter so the day
                // wheel shows the new count.
                with(this.primary as ArrayList<String>) {
                    clear()
                    for (day in 1..maxDays) {
                        add(day.toString())
                    }
                    (fragment.mBind as FragmentAboutPhysiologicalCycleLastBinding).dayWheel
                        .setAdapter(ArrayWheelAdapter(this))
                    LogTags.logNumber(
                        fragment.month,
                        "bt_skipsaveuser  nextmonth"
                    )
                }
            }
        }
    }

    /**
     * Parses the body as a RouteResponse with Gson and hands the first feature to the success
     * callback in primary. A null body parses to null, and then neither callback runs. Malformed
     * JSON, an empty feature list or any other exception goes to the failure callback in
     * secondary.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        com.jieli.component.utils.ComponentUtilsAliases.t(response.body(), "GeocodeResponseCityName -》")
        try {
            val body = response.body()
            // string() reads the whole body, and an OkHttp body can only be read once, so the text
            // is kept for both parsing and logging.
            val string = body?.string()

            val routeResponse = Gson().fromJson(string, RouteResponse::class.java)
            LogUtils.logDebug("GeocodeResponseCityName -》$string")
            LogUtils.logDebug("GeocodeResponseCityName -=》$routeResponse")
            if (routeResponse != null) {
                val features = routeResponse.features
                val feature = features[0]
                LogUtils.logDebug("GeocodeResponseCityName -=》$feature")
                (this.primary as Function1<Feature, kotlin.Unit>).invoke(feature)
            }
        } catch (e: Exception) {
            (this.secondary as Function0<kotlin.Unit>).invoke()
            e.printStackTrace()
            com.veepoo.protocol.OneLineHelpers.t("onResponse: 解析异常  ", e)
        }
    }

    /** Kind 28: the listeners each emitted event is handed to. */
    val listeners: Any?
        get() = primary

    //立即执行或者post到主线程
    fun emit(event: DeviceEvent) {
        // Runs the task at once when already on the main thread. Otherwise it posts it through the
        // main-looper Handler, so the listeners always hear of the event on the main thread.
        val service = ServiceTask(19, this, event, false)
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            (secondary as Handler).post(service)
        } else {
            service.run()
        }
    }

    /**
     * Kind 16 stores d in the upstream reference held by secondary through DisposableHelper.set;
     * other kinds pass d straight to the SingleObserver in primary.
     */
    override fun onSubscribe(d: Disposable) {
        when (this.kind) {
            16 -> {
                DisposableHelper.set(this.secondary as io.reactivex.internal.operators.maybe.w, d)
            }
            else -> {
                (this.primary as SingleObserver<Any>).onSubscribe(d)
            }
        }
    }

    /**
     * Both roles keep their downstream observer in primary; only its interface differs by kind.
     */
    override fun onSuccess(value: Any) {
        when (this.kind) {
            16 -> (this.primary as MaybeObserver<Any>).onSuccess(value)
            else -> (this.primary as SingleObserver<Any>).onSuccess(value)
        }
    }

    override fun onError(t: Throwable) {
        when (this.kind) {
            16 -> {
                (this.primary as MaybeObserver<Any>).onError(t)
            }
            else -> {
                // For kinds other than 16, an error turns into a success with the fallback value
                // in secondary.c. With no fallback, the observer gets a NullPointerException whose
                // cause is the original error.
                val value = this.secondary as io.reactivex.internal.operators.single.b
                val v: Any? = value.c
                if (v == null) {
                    val npe = NullPointerException("Value supplied was null")
                    npe.initCause(t)
                    (this.primary as SingleObserver<Any>).onError(npe)
                } else {
                    (this.primary as SingleObserver<Any>).onSuccess(v)
                }
            }
        }
    }

    /**
     * Kind 4: constructors are keyed by their key class paired with Primitive. Registering an
     * equal constructor again changes nothing, while a different one for the same key throws
     * GeneralSecurityException, so the first registration stays.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(primitiveConstructor: PrimitiveConstructor<*, *>) {
        val index = r_2(primitiveConstructor.getKeyClass(), Primitive::class.java)
        val constructors = this.primary as HashMap<Any, Any>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as PrimitiveConstructor<*, *>
            // Equality is checked in both directions, so an equals that holds only one way still
            // counts as a mismatch.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $index")
            }
        } else {
            constructors[index] = primitiveConstructor
        }
    }

    /**
     * Follows the same rules as registerPrimitiveConstructor, but is keyed by the wrapper's input
     * class and stored in secondary. A null wrapper throws NullPointerException before any lookup.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: PrimitiveWrapper?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass = wrapper.getInputClass()
        val wrappers = this.secondary as HashMap<Any, Any>
        if (wrappers.containsKey(inputClass)) {
            val existing = wrappers[inputClass] as PrimitiveWrapper
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(androidx.constraintlayout.core.a_2.m(inputClass,
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"))
            }
        } else {
            wrappers[inputClass] = wrapper
        }
    }

    // Only the first upper bound is processed, as in the compiled code
    fun substituteUpperBounds(
        substitutor: TypeSubstitutor,
        upperBounds: List<KotlinType>,
        attributes: ErasureAttributes
    ): Set<KotlinType> {
        // For a class type, the bound's arguments are erased and the result is substituted with
        // OUT variance. For a type parameter, an already visited one becomes the default type, and
        // any other expands recursively through its own bounds with the same attributes. A bound
        // with any other classifier adds nothing.
        return buildSet {
            val iterator = upperBounds.iterator()
            if (iterator.hasNext()) {
                val upperBound = iterator.next()
                val classifier = upperBound.constructor.declarationDescriptor
                if (classifier is ClassDescriptor) {
                    val visited = attributes.visitedTypeParameters

                    // Keeps an argument only if it is not a visited type parameter and can be substituted; otherwise star-projects it
                    fun eraseArguments(type: SimpleType): SimpleType {
                        if (type.constructor.parameters.isEmpty() || type.constructor.declarationDescriptor == null) {
                            return type
                        }
                        val parameters: List<TypeParameterDescriptor> = type.constructor.parameters
                        val arguments = ArrayList<TypeProjection>(parameters.size)
                        for (parameter in parameters) {
                            var argument: TypeProjection? = upperBound.arguments.getOrNull(parameter.index)
                            val isVisited = visited != null && visited.contains(parameter)
                            // An argument is star-projected when the bound has none at that index,
                            // its parameter was already visited, or the substitution has no entry
                            // for its type.
                            if (argument == null || isVisited || substitutor.substitution.get(argument.type) == null) {
                                argument = StarProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        return replaceArguments(type, arguments)
                    }

                    // Flexible types erase their lower and upper bounds separately, and
                    // inheritEnhancement carries the original type's enhancement over to the
                    // replacement.
                    val unwrapped = upperBound.unwrap()
                    val replaced: UnwrappedType = when (unwrapped) {
                        is FlexibleType -> flexibleType(eraseArguments(unwrapped.lowerBound), eraseArguments(unwrapped.upperBound))
                        is SimpleType -> eraseArguments(unwrapped)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    add(substitutor.safeSubstitute(inheritEnhancement(replaced, unwrapped), Variance.OUT_VARIANCE))
                } else if (classifier is TypeParameterDescriptor) {
                    val visited = attributes.visitedTypeParameters
                    if (visited != null && visited.contains(classifier)) {
                        add(getDefaultType(attributes))
                    } else {
                        addAll(substituteUpperBounds(substitutor, classifier.upperBounds, attributes))
                    }
                }
            }
        }
    }

    /**
     * Kind 11: the key read from the key iterator when the pair was built.
     */
    override fun getKey(): TemplateModel {
        return primary as TemplateModel
    }

    override fun getValue(): TemplateModel {
        return secondary as TemplateModel
    }

    /**
     * Kind 21: the holder for the class comes from the ClassValueCache. Its soft reference may be
     * cleared by the garbage collector, and a null there means the serializer must be built again.
     */
    override fun get(key: KClassRef): Serializer {
        val holder = (this.secondary as ClassValueCache).get(JavaClassMapping.javaClassOf(key)) as SoftHolder
        var entry: Any? = holder.reference.get()
        if (entry == null) {
            synchronized(holder) {
                // The second read under the holder's lock means threads that race after a clearing
                // build only one entry between them.
                entry = holder.reference.get()
                if (entry == null) {
                    entry = CacheEntry((this.primary as Function1<KClassRef, Serializer>).invoke(key))
                    holder.reference = SoftReference(entry)
                }
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * Calls the static method with null as receiver and Ktor Client as the first argument. Any
     * Throwable from the call, including one thrown inside the method, sends the message to
     * fallback instead.
     */
    override fun log(message: String) {
        val fallback = this.primary as Logger
        val method = this.secondary as Method?
        if (method == null) {
            fallback.log(message)
            return
        }
        try {
            method.invoke(null, "Ktor Client", message)
        } catch (e: Throwable) {
            fallback.log(message)
        }
    }

    override fun onDownloadProgress(progress: Int) {
        // Kind 5 stops the update timeout on every tick and posts the progress value; other kinds
        // drop the clock face's subscription on the first tick and then only log.
        when (this.kind) {
            5 -> {
                (this.secondary as FirmwareUpdateActivity).stopUpdateTimeout()
                EventBus.getDefault().post(EventMessage("FIRMWARE_DOWNLOAD_PROGRESS", progress))
            }
            else -> {
                val clockFace = this.secondary as ClockFaceFragment
                val subscription = clockFace.downloadSubscription
                if (subscription != null) {
                    subscription.dispose()
                    clockFace.downloadSubscription = null
                    LogUtils.logDebug("取消升级监听 ")
                }
                LogUtils.logDebug("表盘文件下载进度 $progress  ")
            }
        }
    }

    /**
     * Kind 2: appends name=value. A null value prints as null, since Kotlin's toString on a null
     * Any? returns that text.
     */
    fun add(value: Any?, name: String) {
        val entry = TextJoiner.join(name, "=", value.toString())
        (this.primary as ArrayList<String>).add(entry)
    }

    /**
     * Kind 2 gives SimpleName{a=1, b=2} from the entries add collected, with no trailing
     * separator; kind 27 prints one line per row slot; other kinds use Object.toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            2 -> {
                val builder = StringBuilder(100)
                builder.append(this.secondary!!.javaClass.simpleName)
                builder.append('{')
                val parts = this.primary as ArrayList<String>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            27 -> {
                Formatter().use { formatter ->
                    val codewords = this.secondary as Array<RowCodeword?>
                    var row = 0
                    for (codeword in codewords) {
                        if (codeword == null) {
                            // An empty slot still prints its row number, so lines match slots. A
                            // codeword in slot 0 with row number 5 and value 123 prints as "  0:
                            // 5|123".
                            formatter.format("%3d:    |   %n", row)
                            row++
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.rowNumber, codeword.value)
                            row++
                        }
                    }
                    formatter.toString()
                }
            }
            else -> super.toString()
        }
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val deserializer = this.secondary as ClassDeserializer
        // Looks up the compiled class for classId with the current metadata version. No class
        // means null; otherwise the deserializer in secondary reads its data.
        val version = MetadataVersion.INSTANCE
        val binaryClass = KotlinClassLookup.findKotlinClass(this.primary as KotlinClassFinder, classId, version)
            ?: return null
        ClassIds.classIdOf(binaryClass.klass).equals(classId)
        return deserializer.readClassData(binaryClass)
    }

    /**
     * Kind 9: on the first call, reads the metadata of the TransportBackendDiscovery service and
     * builds a map from backend name to factory class name. A missing PackageManager, service info
     * or metadata gives an empty map.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (this.secondary == null) {
            val context = this.primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w(BACKEND, "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w(BACKEND, "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(BACKEND, "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w(BACKEND, "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                // A key backend:com.example.Factory with the value "cct, legacy" maps both cct and
                // legacy to com.example.Factory. Parts that trim to nothing and values that are
                // not Strings are skipped.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith(BACKEND_PREFIX)) {
                        for (part in value.split(",")) {
                            val trimmed = part.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            // The map is cached even when empty, so the package lookup is not repeated on later
            // calls.
            this.secondary = map
        }
        // Unknown names return null. A known class must have a no-argument constructor, and each
        // of the listed reflection failures is logged and returns null.
        val className = (this.secondary as Map<String, String>)[name] ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w(BACKEND, "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w(BACKEND, "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w(BACKEND, "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w(BACKEND, "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w(BACKEND, "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Builds a HashDrbg that is already seeded, with the digest taken from primary. Entropy from
     * entropySource joined with the bytes in secondary is derived to length 384, then update mixes
     * that seed into a zeroed 32-byte key and 16-byte vector.
     */
    override fun get(entropySource: EntropySource): HashDrbg {
        val drbg = HashDrbg()
        drbg.reseedCounter = 0L
        drbg.predictionResistant = false
        drbg.entropySource = entropySource
        drbg.digest = this.primary as Digest
        drbg.securityStrength = 256
        drbg.entropyLength = 256
        drbg.seedLength = 384
        drbg.predictionResistant = false
        val seed = drbg.derive(384, ByteArrays.concat(drbg.getEntropy(), this.secondary as ByteArray))
        drbg.key = ByteArray(32)
        drbg.vector = ByteArray(16)
        drbg.update(seed, drbg.key, drbg.vector)
        // The reseed counter starts at 1 once this first seeding is done.
        drbg.reseedCounter = 1L
        return drbg
    }

    /**
     * Kind 27: returns the row's own codeword, or else searches outward up to four rows, trying
     * the earlier row first at each distance. For imageRow 12 with minY 10, it tries slots 2, 1,
     * 3, 0, 4, 5 and 6, skipping indexes past either end. Null means nothing was found within four
     * rows.
     */
    fun getCodewordNearby(imageRow: Int): RowCodeword? {
        val codewords = this.secondary as Array<RowCodeword?>
        val codeword = codewords[toLocalIndex(imageRow)]
        if (codeword != null) {
            return codeword
        }
        for (distance in 1 until 5) {
            val before = toLocalIndex(imageRow) - distance
            if (before >= 0) {
                val nearby = codewords[before]
                if (nearby != null) {
                    return nearby
                }
            }
            val after = toLocalIndex(imageRow) + distance
            if (after < codewords.size) {
                val nearby = codewords[after]
                if (nearby != null) {
                    return nearby
                }
            }
        }
        return null
    }

    /**
     * Prefers the star-projected form of the attributes' default type. When there is none, or it
     * cannot be star-projected, it returns the error type held lazily in primary.
     */
    fun getDefaultType(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val projected = starProjectedOrNull(defaultType)
            if (projected != null) {
                return projected
            }
        }
        return (this.primary as LazyValue<*>).value as ErrorType
    }

    /**
     * Kind 20: results are memoized by parameter and attributes together, so the same parameter
     * under different attributes is erased separately.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: ErasureAttributes): KotlinType {
        val key = ErasureCacheKey(typeParameter, typeAttr)
        return (this.secondary as MemoizedFunction<ErasureCacheKey, KotlinType>).invoke(key)
    }
}
