// Stand-in for Realm Java internals (a column value setter, under this minified name) that Dispatcher implements; no served package has it under this name.
package bw

/** Sets the value of column [b_2]. */
interface a_2 {
    fun g(b_2: Long, c: Any?)
}
