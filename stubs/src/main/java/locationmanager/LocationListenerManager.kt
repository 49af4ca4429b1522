// Stand-in for Huawei location SDK internals that MultiModeHandler (mode 6) calls; no served package has them under this name.
package locationmanager

/** Holds the proxy location listeners; callers read and change [listeners] under [lock]. */
class LocationListenerManager private constructor() {
    @JvmField
    val listeners: MutableList<Any?> = ArrayList()

    companion object {
        @JvmField
        val lock = Any()

        private val instance = LocationListenerManager()

        @JvmStatic
        fun getInstance(): LocationListenerManager = instance
    }
}
