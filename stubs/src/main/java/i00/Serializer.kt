// Stand-in for a kotlinx-serialization internal that DeviceSyncHelper (kind 21) caches; no served package has it under this name.
package i00

/** A serializer. */
interface Serializer
