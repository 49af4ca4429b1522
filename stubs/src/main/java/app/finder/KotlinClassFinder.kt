// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.finder

interface KotlinClassFinder

/** A compiled Kotlin class. */
class BinaryClass(@JvmField val klass: Class<*>)

object KotlinClassLookup {
    @JvmStatic
    fun findKotlinClass(finder: KotlinClassFinder, classId: app.names.ClassId, version: Any?): BinaryClass? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
