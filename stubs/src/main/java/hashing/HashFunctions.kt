// Stand-in for hash-tree signature (XMSS) keyed-hash internals that SharedUtils (computeTreeNode) calls; no served package has them under this name.
package hashing

/** The keyed hash functions of a hash-tree scheme; their digests are not part of this build. */
class HashFunctions(@JvmField val keyLength: Int) {
    fun prf(key: ByteArray, address: ByteArray): ByteArray =
        throw UnsupportedOperationException("hash-tree signature internals are not part of this build")

    fun thashF(kind: Int, key: ByteArray, message: ByteArray): ByteArray =
        throw UnsupportedOperationException("hash-tree signature internals are not part of this build")
}
