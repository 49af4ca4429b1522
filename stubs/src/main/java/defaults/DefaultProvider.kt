// Stand-in for the default-value provider that io.realm.kotlin.internal.SharedCallbacks (kind 26) holds; no served package has it under this name.
package defaults

class DefaultProvider private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultProvider()
    }
}
