// Stand-in for a check helper that TaggedHandler (its definition-set kind) calls; no served package has it under this name.
package checks

object Checks {
    /** Throws IllegalStateException when [condition] is false. */
    @JvmStatic
    fun verify(condition: Boolean) {
        check(condition)
    }
}
