// Stand-in for kotlinx-serialization's class-value caches that TaskHolder (kind 21) uses; no served package has them under these names.
package app.serialization

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/** A cached serializer. */
class CacheEntry(@JvmField val serializer: app.serialcore.Serializer)

/** A soft reference to an entry, replaced when collected. */
class SoftHolder {
    @JvmField @Volatile var reference: SoftReference<Any?> = SoftReference(null)
}

/** One holder per class. */
class ClassValueCache {
    private val holders = ConcurrentHashMap<Class<*>, SoftHolder>()

    fun get(cls: Class<*>): Any? = holders.getOrPut(cls) { SoftHolder() }
}

/** A cache of serializers by class. */
interface SerializerCache {
    fun get(key: app.kclass.KClassRef): app.serialcore.Serializer
}
