// Stand-in for the freemarker key/value iterator pair that TaskHolder (kind 11) reads under this minified name; served freemarker has no such class.
package freemarker.core

/** A pair of iterators: b over keys, c over values. */
class e4_2(@JvmField val b: Any?, @JvmField val c: Any?)
