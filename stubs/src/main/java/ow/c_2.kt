// Stand-in for a cancellable job that app.lambdas.DelegateFunction0 (kind 22) cancels; no served package has it under this name.
package ow

fun interface c_2 {
    fun cancel()
}
