// Stand-in for Topstep Fc SDK internals (a bit reader) that schema.MessageHandler (its alarm kind) calls; no served package has it under this name.
package ds

object e {
    /** Whether bit [bit] of [value] is set. */
    @JvmStatic
    fun a(value: Int, bit: Int): Boolean = (value shr bit) and 1 != 0
}
