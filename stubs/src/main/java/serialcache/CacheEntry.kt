// Stand-in for kotlinx-serialization's serializer cache internals that DispatchCallback (kind 22) uses; no served package has them under these names.
package serialcache

/** A cached serializer (null when there is none). */
class CacheEntry(@JvmField val serializer: serializers.ValueSerializer?)

/** Looks up the serializer of a class. */
interface SerializerLookup {
    fun lookup(tsp: typekeys.TypeKey): serializers.ValueSerializer?
}
