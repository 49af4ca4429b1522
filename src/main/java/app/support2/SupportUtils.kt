/*
 * Groups unrelated static helpers: Realm helpers that unwrap the native pointer and call realmcJNI
 * directly, a stream copier, a dp-to-pixel converter, readers of Kotlin metadata protos that
 * resolve class ids and types through a NameResolver or TypeTable, and a lookup of the compiled
 * class that holds a deserialized member. It also finds or starts a thread named GmsDynamite and
 * caches that thread's context class loader in two shared fields. getDynamiteClassLoader fills
 * loaderThread before cachedLoader and holds the object's lock while doing so. Visibility checks
 * are suppressed so internal Kotlin reflection types can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import android.content.Context
import android.os.Looper
import android.util.Log

import realmconfig.RealmConfigHolder

import realmversion.RealmVersionId

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Package as PackagePartContainer

import io.realm.kotlin.internal.s1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.realm_version_id_t
import io.realm.kotlin.internal.interop.realmcJNI

import java.io.IOException

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import schema.MultiTypeCallback

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import finders.ClassFinderHelper

object SupportUtils {

    /**
     * Filled by getDynamiteClassLoader; while it stays null every call repeats the lookup, so a
     * null result is never treated as cached.
     */
    @JvmField
    var cachedLoader: ClassLoader? = null
    /**
     * The thread found or started for the loader lookup; once non-null it is reused instead of
     * searching thread groups again.
     */
    @JvmField
    var loaderThread: Thread? = null

    /**
     * Assert that Realm is not closed.
     * Throws an IllegalStateException if Realm has been closed.
     */
    @JvmStatic
    fun checkNotClosed(realm: s1_2) {
        // The path in the message is read from the realm's configuration holder; the cast throws
        // ClassCastException if that object is not a RealmConfigHolder.
        if (realm.isClosed()) {
            throw IllegalStateException("Realm has been closed and is no longer accessible: " + (realm.f().b_3 as RealmConfigHolder).path)
        }
    }


    @JvmStatic
    fun closeRealm(realm: s1_2) {
        // v() runs before the handle is read; the handle from o() must be a LongPointerWrapper
        // whose raw ptr goes to realm_close, and any other type makes the cast throw.
        realm.v()
        val pointer = realm.o()
        val nativePointer = (pointer as LongPointerWrapper<*>).ptr
        // touches the interop class so it is initialized before the native call
        e0_2.a
        realmcJNI.realm_close(nativePointer)

    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: java.io.InputStream, output: java.io.OutputStream, closeInput: Boolean) {
        // Copies in chunks of up to 4096 bytes, writing exactly the n bytes each read returned
        // until read gives -1; a 10000-byte input read in full chunks takes writes of 4096, 4096
        // and 1808. Output is neither flushed nor closed here, and with closeInput the input is
        // closed in finally even when reading or writing throws.
        try {
            val buffer = ByteArray(4096)
            var n: Int
            while (input.read(buffer).also { n = it } != -1) {
                output.write(buffer, 0, n)
            }
        } finally {
            if (closeInput) {
                input.close()
            }
        }
    }

     // 工具方法，转换 dp 到 px
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px, while 10 dp at density 2.7 gives 27.0 + 0.5,
        // truncated to 27 px.
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Splits the resolver's qualified name at its last slash: kotlin/collections/List gives
     * package kotlin.collections and relative name List, and a name with no slash gets no package
     * segments and keeps the whole name as relative name.
     */
    @JvmStatic
    fun NameResolver.getClassId(index: Int): ClassId =
        getQualifiedClassName(index).let { name ->
            ClassId(FqName(name.substringBeforeLast('/', "").replace('/', '.')), FqName(name.substringAfterLast('/')), isLocalClassName(index))
        }

    /**
     * Name.guessByFirstCharacter makes a special name when the string-table entry starts with '<'
     * and an ordinary identifier otherwise.
     */
    @JvmStatic
    fun NameResolver.getClassName(index: Int): Name =
        Name.guessByFirstCharacter(getString(index))

    /**
     * Resolves which compiled class holds a deserialized member, trying in order a property's
     * interface DefaultImpls class, a const property's file facade, the outer class of a companion
     * object, then the package part's own class; returns null when none applies.
     */
    @JvmStatic
    fun findContainerClassId(
        deserializedContainer: ProtoContainer,
        isProperty: Boolean,
        isEnum: Boolean,
        isConst: Boolean?,
        isNative: Boolean,
        kotlinClassFinder: MultiTypeCallback,
        jvmMetadataVersion: BinaryVersion,
    ): KotlinJvmBinaryClass? {
        val source = deserializedContainer.source
        if (isProperty) {
            // Properties must state whether they are const; a null isConst stops here with
            // IllegalStateException from error().
            if (isConst == null) {
                error("isConst should not be null for property (container=$deserializedContainer)")
            }
            // A property inside an interface is looked up in its nested DefaultImpls class, e.g.
            // a.b.Foo gives a.b.Foo.DefaultImpls.
            if (deserializedContainer is ClassContainer && deserializedContainer.kind == ClassKind.INTERFACE) {
                return ClassFinderHelper.findClassMetadata(
                    kotlinClassFinder,
                    deserializedContainer.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                    jvmMetadataVersion
                )
            }
            // A const top-level property uses the facade class recorded in the part source:
            // internal name a/b/FileKt becomes a.b.FileKt and then ClassId(a.b, FileKt). Without a
            // facade name the search falls through to the later checks.
            if (isConst && deserializedContainer is PackagePartContainer) {
                val partSource = (source as? JvmPackagePartSource)
                val knownJvmBinaryClass = partSource?.facadeClassName

                if (knownJvmBinaryClass != null) {
                    val fqName = knownJvmBinaryClass.internalName.replace('/', '.')
                        .let(::FqName)

                    return ClassFinderHelper.findClassMetadata(
                        kotlinClassFinder,
                        ClassId(
                            fqName.parent(),
                            fqName.shortName()
                        ),
                        jvmMetadataVersion
                    )
                }
            }
        }
        // With isEnum set and a companion object container, the outer class's binary class is
        // returned when the outer is a class or enum class, or, only with isNative, an interface
        // or annotation class; a missing outer or another kind falls through.
        if (isEnum && deserializedContainer is ClassContainer && deserializedContainer.kind == ClassKind.COMPANION_OBJECT) {
            val outerContainer = deserializedContainer.outerClass
            if (outerContainer != null) {
                val outerKind = outerContainer.kind
                if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS || (isNative && (outerKind == ClassKind.INTERFACE || outerKind == ClassKind.ANNOTATION_CLASS))) {
                    val outerClass = (outerContainer.source as? KotlinJvmBinarySourceElement)
                    return outerClass?.binaryClass
                }
            }
        }
        // Prefers the binary class already known to the part source and asks the class finder by
        // the source's classId only when that is null.
        if (deserializedContainer is PackagePartContainer && source is JvmPackagePartSource) {
            val facadeClassName = source.knownJvmBinaryClass ?: ClassFinderHelper.findClassMetadata(
                kotlinClassFinder,
                source.classId,
                jvmMetadataVersion
            )
            return facadeClassName
        }
        return null
    }


    @JvmStatic
    fun isRealmClosed(realm: s1_2): Boolean {
        // Unwraps the handle the same way as closeRealm but does not call v() first.
        val pointer = realm.o()
        val nativePointer = (pointer as LongPointerWrapper<*>).ptr
        e0_2.a
        return realmcJNI.realm_is_closed(nativePointer)
    }

    @JvmStatic
    fun TypeProto.getTypeOrNull(typeTable: TypeTable): TypeProto? = when {
        // An inline abbreviated type wins over a type-table id; with neither, null is returned
        // rather than an error.
        hasAbbreviatedType() -> abbreviatedType
        hasAbbreviatedTypeId() -> typeTable.get(abbreviatedTypeId)
        else -> null
    }

    @JvmStatic
    fun FunctionProto.getReceiverType(typeTable: TypeTable): TypeProto? = when {
        // Same inline-then-table order; a function without a receiver gives null.
        hasReceiverType() -> receiverType
        hasReceiverTypeId() -> typeTable.get(receiverTypeId)
        else -> null
    }

    @JvmStatic
    fun FunctionProto.getFunctionReturnType(typeTable: TypeTable): TypeProto = when {
        // Same inline-then-table order as getTypeOrNull, but a missing return type throws
        // IllegalStateException from error() instead of returning null.
        hasReturnType() -> returnType
        hasReturnTypeId() -> typeTable.get(returnTypeId)
        else -> error("No returnType in ProtoBuf.Function")
    }


    @JvmStatic
    fun PropertyProto.getPropertyReturnType(typeTable: TypeTable): TypeProto = when {
        hasReturnType() -> returnType
        hasReturnTypeId() -> typeTable.get(returnTypeId)
        else -> error("No returnType in ProtoBuf.Property")
    }

    @JvmStatic
    fun ValueParameterProto.getValueParameterType(typeTable: TypeTable): TypeProto = when {
        // Value parameters keep their type under type and typeId rather than returnType; missing
        // both throws IllegalStateException.
        hasType() -> type
        hasTypeId() -> typeTable.get(typeId)
        else -> error("No type in ProtoBuf.ValueParameter")
    }


    @JvmStatic
    fun s1_2.getVersionId(): RealmVersionId {
        // v() runs first, then a native version struct is allocated and filled by
        // realm_get_version_id through the handle from o().
        v()

        val pointer = o()
        val resultVal = realmcJNI.new_realm_version_id_t()

        // Native version id wrapper that owns the freshly allocated struct
        val result = realm_version_id_t()
        result.b = true
        result.a = resultVal

        // One-element array used as an out parameter: the native call sets success[0] to report
        // whether a version id was written.
        val success = BooleanArray(1)
        val nativePointer = (pointer as LongPointerWrapper<*>).ptr
        e0_2.a
        realmcJNI.realm_get_version_id(nativePointer, success, result.a, result)

        if (!success[0]) {
            throw IllegalStateException("No VersionId was available. Reading the VersionId requires a valid read transaction.")
        }

        // Only the version number is read from the filled struct and wrapped in RealmVersionId.
        val versionValue = realmcJNI.realm_version_id_t_version_get(result.a, result)

        return RealmVersionId(versionValue)
    }


    @JvmStatic
    fun findMatchingValue(input: Int): Int {
        // Scans 1 to 3 for a value whose predecessor equals input, so inputs 0, 1 and 2 give input
        // + 1, e.g. 2 gives 3; any other input, such as 5 or -1, gives the default 1.
        val values = intArrayOf(1, 2, 3)
        for (value in values) {
            if (value - 1 == input) {
                return value
            }
        }
        return 1
    }



    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it if missing.
    private fun findOrStartDynamiteThread(rootGroup: ThreadGroup): Thread? {
        // Locking on the Void class object keeps two calls of this method from searching and
        // creating groups or threads at the same time.
        synchronized(Void::class.java) {
            return try {
                // Group and thread arrays are sized from active-count estimates; enumerate
                // recurses into subgroups and drops entries that do not fit, so a group or thread
                // created meanwhile can be missed.
                val activeGroupCount = rootGroup.activeGroupCount()
                val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                rootGroup.enumerate(groups)

                // When no enumerated group is named dynamiteLoader, a new group with that name is
                // created under the root group.
                val dynamiteLoaderGroup =
                    groups.firstOrNull { it?.name == "dynamiteLoader" } ?: ThreadGroup(
                        rootGroup,
                        "dynamiteLoader"
                    )

                val bufferSize = dynamiteLoaderGroup.activeCount()
                val threads = arrayOfNulls<Thread>(bufferSize)
                dynamiteLoaderGroup.enumerate(threads)
                val dynamiteThread = threads.firstOrNull {
                    it?.name == "GmsDynamite"
                }

                if (dynamiteThread != null) {
                    return dynamiteThread
                }

                // A new thread gets a null context class loader before it starts; the thread
                // itself is returned even if start throws SecurityException, which is only logged.
                Thread(dynamiteLoaderGroup, "GmsDynamite").apply {
                    try {
                        this.contextClassLoader = null
                        this.start()
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to enumerate thread/threadgroup ${e.message}"
                        )
                    }
                }
            } catch (e: SecurityException) {
                // A SecurityException while enumerating gives null, which getDynamiteClassLoader
                // then stores in loaderThread.
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup ${e.message}"
                )
                return null
            }
        }
    }

    // Returns the context class loader of the dynamite loader thread, cached after the first lookup.
    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // @Synchronized locks the SupportUtils object, so the check and the filling of both shared
        // fields happen in one critical section for callers of this method.
        if (cachedLoader == null) {
            // The main looper thread's group is the root for the search; a null group skips the
            // search, and the result, null included, is stored in loaderThread.
            val safeThread = loaderThread ?: run {
                Looper.getMainLooper().thread.threadGroup
                    ?.let { findOrStartDynamiteThread(it) }
                    .also {
                        loaderThread = it
                    }
            }

            // The loader is read while holding the thread's own monitor; a SecurityException gives
            // null, leaving cachedLoader empty so the next call tries again.
            val fetchedLoader = safeThread?.let { thread ->
                synchronized(thread as Object) {
                    try {
                        thread.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader ${e.message}"
                        )
                        null
                    }
                }
            }
            cachedLoader = fetchedLoader
        }

        return cachedLoader
    }

}
