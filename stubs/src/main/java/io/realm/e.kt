// Stand-in for Realm Java's base realm under its minified name, as ViewHelper.createRealmException calls it (only
// Realm's generated proxies, which stay out of the build, pass one); no served package has it under this name.
package io.realm

open class e {
    /** The realm's thread-and-state check before a primary-key error is raised. */
    open fun c() {
        throw UnsupportedOperationException("Realm Java internals are not part of this build")
    }
}
