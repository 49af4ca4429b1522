/*
 * Logs camera results as an RxJava consumer: kind 0 treats the value as a Long and logs success,
 * and any other kind treats it as a Throwable, logs an error and prints its stack trace. It also
 * logs whether all requested permissions were granted.
 */
package camera

import app.debug.BleLogHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import io.PermissionResultCallback
import io.reactivex.rxjava3.functions.Consumer

class CameraCallback(val kind: Int) : Consumer<Any>, PermissionResultCallback {

    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val l =
                    o as Long
                val tag = LogTags.TAG
                GeoLogUtils.logDebug("拍照正常")
            }
            else -> {
                // A value that is not a Throwable makes this cast throw ClassCastException.
                val throwable =
                    o as Throwable
                val tag = LogTags.TAG
                GeoLogUtils.logDebug(" 拍照错误")
                throwable.printStackTrace()
            }
        }
    }

    override fun onPermissionsResult(
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>,
        allGranted: Boolean
    ) {
        val tag = LogTags.TAG
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted)
    }

    companion object {
        /**
         * Two shared instances, so callers pick success or error handling without building new
         * objects.
         */
        val onSuccess: CameraCallback = CameraCallback(0)
        val onError: CameraCallback = CameraCallback(1)
    }

}
