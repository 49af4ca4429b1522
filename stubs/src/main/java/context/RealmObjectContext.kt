// Stand-in for kotlin-reflect lazy Java type-parameter resolver internals that SharedUtils (withLazyAnnotations) builds; no served package has them under this name.
package context

/** Resolves the type parameters of [owner] declared in [declaration], numbering them from [indexOffset]. */
class RealmObjectContext(
    @JvmField val context: Any?,
    @JvmField val declaration: Any?,
    @JvmField val owner: Any?,
    @JvmField val indexOffset: Int,
)
