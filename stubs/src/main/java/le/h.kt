// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package le

/** Named preferences of the SDK, kept for the process. */
class h(@JvmField val name: String) {
    fun a(key: String): Long = (store[name + key] as? Long) ?: 0L

    fun b(key: String): Any? = store[name + key]

    companion object {
        private val store = java.util.concurrent.ConcurrentHashMap<String, Any>()
    }
}
