// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package sx

/** Checks on built-in types. */
object i {
    @JvmStatic
    fun D(type: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

    @JvmStatic
    fun w(type: kz.w?): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

    @JvmStatic
    fun C(type: Any?, name: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}

/** Names of built-in types. */
object o_2 {
    @JvmField
    val d: Any? = "kotlin.Unit"
}
