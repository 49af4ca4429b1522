// Stand-in for Play services internals (a remote call, under this minified name) that Dispatcher implements; no served package has it under this name.
package z5

/** Runs a call on client [t], completing [u]. */
interface k_2<T, U> {
    fun accept(t: T, u: U)
}
