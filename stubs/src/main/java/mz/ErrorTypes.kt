// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package mz

object ErrorTypes {
    @JvmStatic
    fun isError(descriptor: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
