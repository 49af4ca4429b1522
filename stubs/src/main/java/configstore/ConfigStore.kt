// Stand-in for the location SDK's config store that io.realm.kotlin.internal.SharedCallbacks (p) reads; no served package has it under this name.
package configstore

/** Holds string settings by key; a key never set reads "". */
class ConfigStore private constructor() {
    private val values = HashMap<String, String>()

    @Synchronized
    fun getString(key: String): String = values[key] ?: ""

    @Synchronized
    fun putString(key: String, value: String) {
        values[key] = value
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigStore()
    }
}
