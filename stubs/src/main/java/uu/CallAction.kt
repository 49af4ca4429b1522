// Stand-in for a one-argument callback that MultiCallback (kinds 20, 21, 23) implements; no served package has it under this name.
package uu

fun interface CallAction<T> {
    fun call(value: T)
}
