// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package wy

object Descriptors {
    @JvmStatic
    fun isKind(descriptor: vx.ClassDesc, kind: vx.ClassKind): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
