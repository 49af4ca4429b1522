// Stand-in for the outlined message helper that TaskHolder (kind 4) calls under this minified name; served constraintlayout has no such class.
package androidx.constraintlayout.core

object a_2 {
    /** The message followed by the class. */
    @JvmStatic
    fun m(cls: Any?, message: String?): String = "$message: $cls"
}
