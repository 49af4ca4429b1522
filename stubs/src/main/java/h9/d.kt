// Stand-in for a library predicate interface (under this minified name) that Dispatcher implements; no served package has it under this name.
package h9

interface d<T> {
    fun test(t: T): Boolean
}
