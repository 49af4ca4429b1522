// Stand-in for Glide's request-header internals that TaggedHandler (kind 7) copies under this minified name; served Glide has no class of this name.
package com.bumptech.glide

/** Request headers: [a] maps each header name to its value. */
class e(@JvmField val a: Map<String, Any?>)
