// Stand-in for hash-tree signature (XMSS) internals that SharedUtils (buildTree, computeTreeNode) calls; no served package has them under this name.
package hashtree

/** A hash-tree address: the fields the tree code copies from one address to the next. */
abstract class Address(
    @JvmField val layer: Int,
    @JvmField val tree: Long,
    @JvmField val type: Int,
    @JvmField val keyAndMask: Int,
) {
    /** The address as 32 big-endian bytes: layer, tree (8 bytes), type, then the subtype words. */
    open fun toBytes(): ByteArray {
        val out = java.nio.ByteBuffer.allocate(32)
        out.putInt(layer).putLong(tree).putInt(type)
        words().forEach { out.putInt(it) }
        return out.array()
    }

    protected abstract fun words(): IntArray
}

/** Address of a one-time-signature node. */
class OtsAddress(builder: OtsAddressBuilder) :
    Address(builder.layer, builder.tree, builder.type, builder.keyAndMask) {
    @JvmField val height: Int = builder.height
    @JvmField val index: Int = builder.index
    override fun words() = intArrayOf(0, height, index, keyAndMask)
}

/** Address of an inner hash-tree node. */
class HashAddress(builder: HashAddressBuilder) :
    Address(builder.layer, builder.tree, builder.type, builder.keyAndMask) {
    @JvmField val height: Int = builder.height
    override fun words() = intArrayOf(0, height, 0, keyAndMask)
}

/** Fields of an [OtsAddress] being built; [type] starts at the given value. */
class OtsAddressBuilder(@JvmField var type: Int) {
    @JvmField var layer: Int = 0
    @JvmField var tree: Long = 0
    @JvmField var height: Int = 0
    @JvmField var index: Int = 0
    @JvmField var keyAndMask: Int = 0
}

/** Fields of a [HashAddress] being built. */
class HashAddressBuilder {
    @JvmField var layer: Int = 0
    @JvmField var tree: Long = 0
    @JvmField var type: Int = 0
    @JvmField var height: Int = 0
    @JvmField var keyAndMask: Int = 0
}

/** A tree node: its height and hash value. */
class LocationCallbackHolder(private val height: Int, private val value: ByteArray) {
    fun height(): Int = height
    fun value(): ByteArray = value.copyOf()
}

/** Tree parameters: number of leaf levels and digest size in bytes. */
class TreeParams(@JvmField val leafCount: Int, @JvmField val digestSize: Int)
