// Stand-in for FreeMarker bean-wrapper internals that MultiCallbackHandler (its realm-update kind) casts to under this minified name; served FreeMarker has no class of this name.
package freemarker.ext.beans

/** A bean-wrapper cache entry. */
open class m_2
