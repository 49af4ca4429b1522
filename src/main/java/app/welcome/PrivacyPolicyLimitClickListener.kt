/*
 * Handles the two buttons of the privacy-policy popup on PrivacyPolicyLimitActivity, with type
 * choosing the branch. Type 0 stores the accepted policy version as a float under PP_VERSION. It
 * then replaces a still-default DEVICE_MAC with a random 12-character value, opens
 * PermissionActivity and dismisses the popup. Every other type exits the app through SessionStore
 * and dismisses the popup.
 */
package app.welcome

import android.view.View
import app.misc.SessionStore
import app.device.TelephonyUtils
import app.util2.PackageUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.welcome.PermissionActivity
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyLimitActivity
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.UUID

class PrivacyPolicyLimitClickListener(val activity: PrivacyPolicyLimitActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //记录当前隐私政策版本
                val packageId = PackageUtils.getPackageName(OSportApplication.Companion, null)
                // Two package ids store a fixed version literal. All other builds take the version
                // from one of two ComponentUtilsAliases lookups, picked by TelephonyUtils' isReady
                // flag.
                if (packageId == "com.dradanor.silvercrestwatch"
                    || packageId == "com.dradanor.gojiactive"
                ) {
                    SharedPrefsUtils.putValue(
                        "20240328".toFloat(),
                        "PP_VERSION"
                    )
                } else {
                    // The remote version string is parsed with toFloat ("" when unconfigured reads as 0). A value that is not a
                    // number throws NumberFormatException, so the MAC reset and navigation below
                    // do not run.
                    SharedPrefsUtils.putValue(
                        (if (TelephonyUtils.getSharedInstance().isReady) ComponentUtilsAliases.l("privacypolicy_app_version", "getValueAsString(...)") else ComponentUtilsAliases.k("privacypolicy_app_version")).ifEmpty { "0" }.toFloat(), "PP_VERSION"
                    )
                }
                //如果设备mac为默认值,需要重置MAC
                if (SharedPrefsUtils.getString("DEVICE_MAC", "000000000000") == "000000000000") {
                    val uuid = UUID.randomUUID().toString()
                    // Removing the hyphens leaves 32 hex digits, so the first 12 give a value as
                    // long as the default "000000000000". The stored MAC is replaced only while
                    // that default is still present.
                    val mac = uuid.replace("-", "").substring(0, 12)
                    LogUtils.logDebug("重置用户UUID  getDeviceMac  $uuid  $mac")
                    SharedPrefsUtils.putValue(mac, "DEVICE_MAC")
                }
                activity.startTo(PermissionActivity::class.java)
                activity.popupWindow.dismiss()
            }

            else -> {
                // Any type other than 0 lands here, not only 1.
                SessionStore.instance.exitApp()
                activity.popupWindow.dismiss()
            }
        }
    }
}
