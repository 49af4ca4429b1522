// Stand-in for a success action that MultiCallback (kind 18) hands the result to; no served package has it under this name.
package quickreply

fun interface SuccessAction {
    fun invoke(value: Any?)
}
