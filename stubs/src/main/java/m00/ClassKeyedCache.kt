// Stand-in for kotlinx-serialization's class-keyed caches that DeviceSyncHelper (kind 21) uses; no served package has them under these names.
package m00

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/** A soft reference to a cache, replaced when collected. */
class SoftEntry {
    @JvmField @Volatile var reference: SoftReference<Any?> = SoftReference(null)
}

/** One entry per class. */
class ClassKeyedCache {
    private val entries = ConcurrentHashMap<Class<*>, SoftEntry>()

    fun get(cls: Class<*>): Any? = entries.getOrPut(cls) { SoftEntry() }
}

/** Results by type-argument list. */
class TypeArgumentsCache {
    @JvmField val entries: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}

/** A type argument as a map key. */
data class TypeKey(val type: Any?)

/** A cache of serializers by class and type arguments. */
interface SerializerCache {
    fun getOrCreate(key: mx.KotlinClass, types: ArrayList<mx.KotlinType>): Result<i00.Serializer?>
}
