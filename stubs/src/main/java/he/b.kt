// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package he

object b {
    @JvmStatic
    fun f(tag: String?, message: String?) {
        android.util.Log.i(tag ?: "he", message ?: "null")
    }
}
