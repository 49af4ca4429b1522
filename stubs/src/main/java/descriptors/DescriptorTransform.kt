// Stand-in for kotlin-reflect signature-table internals that DispatchCallback (kind 23) uses; no served package has them under this name.
package descriptors

/** Writes one parameter type of a JVM descriptor: a class name becomes L<name>;, a primitive stays as it is. */
object DescriptorTransform {
    @JvmField
    val instance: (String) -> CharSequence = { type -> if (type.length > 1) "L;" else type }
}
