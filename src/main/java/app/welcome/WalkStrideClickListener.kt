/*
 * Back and next handler for the walking-stride step: type 0 steps back, and any other type
 * commits. Committing converts the two stride strings into a length in defaultStrideLength, writes
 * through CallbackDispatcher code 7, saves userInfo via HealthDataManager and advances. A parse
 * failure is only logged, leaving defaultStrideLength as it was.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import app.lambdas.CallbackDispatcher
import com.dradanor.orunningplus.function.welcome.WalkStrideFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.DeviceInfoProvider

class WalkStrideClickListener(val fragment: WalkStrideFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.showWelecomPrevious()
            else -> {
                //步行步幅下一步
                try {
                    // The unit comes from CURR_UNIT_HEIGHT, the same key the running-stride step
                    // reads. At 0 the parts are joined before parsing, so "75" and ".5" give 75.5.
                    if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                        fragment.defaultStrideLength = (fragment.strideIntegerPart + fragment.strideDecimalPart).toFloat()
                    } else {
                        fragment.strideIntegerPart = fragment.strideIntegerPart.replace("'", "")
                        fragment.strideDecimalPart = fragment.strideDecimalPart.replace("\"", "")
                        fragment.strideDecimalPart = fragment.strideDecimalPart.replace(".", "")
                        // Feet and inches become centimetres: 2' and 6" give 60.96 + 15.24 = 76.2.
                        val weightS = fragment.strideIntegerPart.toInt() * 30.48f
                        val weightI = fragment.strideDecimalPart.toInt() * 2.54f
                        fragment.defaultStrideLength = weightI + weightS
                    }
                } catch (e: Exception) {
                    DeviceInfoProvider.logError("身高转换异常  ", e)
                }
                RealmDatabase.db.writeBlocking(CallbackDispatcher(fragment, 7))
                LogUtils.logDebug("mUser==" + fragment.userInfo)
                HealthDataManager.getInstance().saveUserInfo(fragment.userInfo, true)
                fragment.showWelecomNext()
            }
        }
    }
}
