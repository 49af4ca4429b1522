// Stand-in for kotlin-reflect default type-qualifier internals that SharedUtils (withLazyAnnotations, addAnnotations) computes lazily; no served package has them under this name.
package initializer

/** The default type qualifiers of [context] with those named by [annotations] added. */
class LazyInitializer(@JvmField val context: Any?, @JvmField val annotations: Any?)
