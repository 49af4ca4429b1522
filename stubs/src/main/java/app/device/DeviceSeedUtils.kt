// Stand-in for hash-tree signature (XMSS) seed internals that SharedUtils (computeTreeNode) calls; no served package has them under this name.
package app.device

object DeviceSeedUtils {
    @JvmStatic
    fun expandSeed(seed: ByteArray): ByteArray =
        throw UnsupportedOperationException("hash-tree signature internals are not part of this build")
}
