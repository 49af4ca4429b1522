// Stand-in for Realtek DFU SDK internals that FieldComparator (kinds 16, 19) sorts the SDK's image streams by; no served package has them under this name.
package ordering

/** An image stream entry with its place in the image order. */
open class OrderedEntry {
    @JvmField
    var order: Int = 0
}
