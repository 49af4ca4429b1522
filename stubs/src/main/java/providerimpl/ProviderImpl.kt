// Stand-in for Google DataTransport's Dagger providers that TaggedHandler (its component-builder kind) builds; no served package has them under this name.
package providerimpl

/** A provider over one source; [kind] tells which value it gives. */
class IndexedProvider(@JvmField val source: Any?, @JvmField val kind: Int)

/** A provider over two sources; [kind] tells which value it gives. */
class PairProvider(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int)
