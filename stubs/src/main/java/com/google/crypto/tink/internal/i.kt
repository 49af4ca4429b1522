// Stand-in for a kotlin-reflect proto container that TaskHolder (the annotation-loader kind) receives under this minified name; served tink has no such class.
package com.google.crypto.tink.internal

/** A metadata container: b_3 is its name resolver. */
open class i(@JvmField val b_3: Any?)
