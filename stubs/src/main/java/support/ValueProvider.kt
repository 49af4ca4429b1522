// Stand-in for the lazily provided value interface (a javax.inject-style Provider) that rx.internal.util.SharedModeCallbacks implements; no served package has it under this name.
package support

interface ValueProvider {
    fun get(): Any?
}
