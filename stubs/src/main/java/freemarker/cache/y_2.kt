// Stand-in for freemarker's class template loader internals that DispatchCallback (kind 11) implements under these minified names; served freemarker has no such classes.
package freemarker.cache

import java.io.Reader

/** A template loader: a finds a source, e reads it, h gives its last modification, j closes it. */
interface y_2 {
    fun a(name: String): Any?
    fun e(t: Any?, charset: String?): Reader
    fun h(t: Any?): Long
    fun j(t: Any)
}
