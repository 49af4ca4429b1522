// Stand-in for Realtek DFU SDK internals that FieldComparator (kinds 17, 20 to 22) sorts the SDK's image files by; no served package has them under this name.
package ranking

/** An image file with its priority, its place in the image order and its position in the bank. */
open class RankedEntry {
    @JvmField
    var priority: Int = 0

    @JvmField
    var order: Int = 0

    @JvmField
    var position: Int = 0
}
