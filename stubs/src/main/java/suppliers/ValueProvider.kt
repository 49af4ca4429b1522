// Stand-in for Play Core app-update internals that MultiCallbackHandler (the update-info kind) implements; no served package has them under this name.
package suppliers

/** Supplies the app-update info it holds. */
interface ValueProvider {
    fun getAppUpdateInfo(): Any?
}
