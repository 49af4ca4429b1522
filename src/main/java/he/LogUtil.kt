package he

import android.util.Log

/** Lines of the Realm migration logger, written to the Android log under the tag they come with. */
object LogUtil {
    private const val TAG = "RealmMigration"

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg ?: "")
    }

    /** The debug lines carry no text of their own. */
    @JvmStatic
    fun debug() {
        Log.d(TAG, "")
    }
}
