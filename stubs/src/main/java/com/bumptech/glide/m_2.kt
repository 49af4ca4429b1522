// Stand-in for Glide's add-to-lifecycle step that TaskRunnable (kind 6) runs under this minified name; served glide has no such class.
package com.bumptech.glide

/** A request manager that adds itself (c.c) to its lifecycle. */
class m_2(@JvmField val c: Registrar) {
    fun interface Registrar {
        fun c(manager: m_2)
    }
}
