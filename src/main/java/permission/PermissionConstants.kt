package permission

import android.Manifest
import com.dradanor.orunningplus.manager.AccountManager

object PermissionConstants {
    /** The permission the feedback screen needs to attach pictures. */
    const val REQUIRED = Manifest.permission.READ_EXTERNAL_STORAGE

    /** The manager of the bound device's info, which a screen resets when it leaves without a device. */
    @JvmStatic
    fun getManager() = AccountManager.getDeviceInfoManager()
}
