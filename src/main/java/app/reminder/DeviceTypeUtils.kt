package app.reminder

import com.dradanor.orunningplus.manager.ManagerHolder

/** Which kind of watch the saved device is (DEVICE_CRP, DEVICE_YC ...). */
object DeviceTypeUtils {
    @JvmStatic
    fun isDevice(type: String): Boolean = ManagerHolder.getSettingsManager().getDeviceInfo().deviceType == type
}
