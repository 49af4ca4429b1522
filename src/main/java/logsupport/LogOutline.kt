package logsupport

import android.util.Log

/** Debug lines of the watch data sync. */
object LogOutline {
    @JvmStatic
    fun debugArgs(values: Array<Any>) {
        Log.d("Fc#SyncDataParser", values.joinToString(" "))
    }

    /** Notes a sync package of [type] that carried no data. */
    @JvmStatic
    fun logEmptyPackage(type: Int) {
        Log.d("Fc#SyncDataParser", "empty package of type $type")
    }
}
