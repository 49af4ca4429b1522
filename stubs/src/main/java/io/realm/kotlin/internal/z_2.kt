// Stand-in for realm-kotlin logging internals that DialFileWriter (log) calls; no served package has them under this name.
package io.realm.kotlin.internal

/** The log categories by name (filled by whoever registers one) and the level mapping. */
object z_2 {
    @JvmField
    val a: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    /** The public log level of a core level; this build uses the same number. */
    @JvmStatic
    fun a(level: Int): Int = level
}
