// Stand-in for tink's primitive-registry internals that TaskHolder (kind 4) uses under these minified names; served tink keeps them private.
package com.google.crypto.tink.internal

/** The registry index of a constructor: its key class and primitive class. */
data class r_2(val keyClass: Class<*>, val primitiveClass: Class<*>)

/** A registry's two maps: constructors (a) and wrappers (b). */
class s_2 {
    @JvmField val a: MutableMap<Any?, Any?> = HashMap()
    @JvmField val b: MutableMap<Any?, Any?> = HashMap()
}
