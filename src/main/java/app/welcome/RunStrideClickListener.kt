/*
 * Back and next handler for the running-stride step: type 0 steps back, and any other type
 * commits. Committing converts the chosen height into centimetres in mStri, writes through
 * CallbackDispatcher code 5, saves mUser and advances. A failed conversion is only logged, so the
 * write, save and navigation still run with mStri unchanged.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import app.lambdas.CallbackDispatcher
import com.dradanor.orunningplus.function.welcome.RunStrideFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.DeviceInfoProvider

class RunStrideClickListener(val fragment: RunStrideFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.showWelecomPrevious()
            else -> {
                //跑步步幅下一步
                try {
                    // With CURR_UNIT_HEIGHT at 0, which is also the default when unset, the two
                    // strings are joined and then parsed, so "170" and ".5" give 170.5.
                    if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                        fragment.mStri = (fragment.mHeightCM + fragment.mHeightDecimal).toFloat()
                    } else {
                        // The foot and inch marks are stripped and stored back on the fragment
                        // before parsing.
                        fragment.mHeightCM = fragment.mHeightCM.replace("'", "")
                        fragment.mHeightDecimal = fragment.mHeightDecimal.replace("\"", "")
                        fragment.mHeightDecimal = fragment.mHeightDecimal.replace(".", "")
                        // Feet times 30.48 plus inches times 2.54: 5' and 7" give 152.4 + 17.78 =
                        // 170.18 cm.
                        val weightS = fragment.mHeightCM.toInt() * 30.48f
                        val weightI = fragment.mHeightDecimal.toInt() * 2.54f
                        fragment.mStri = weightI + weightS
                    }
                } catch (e: Exception) {
                    DeviceInfoProvider.logError("转换异常  ", e)
                }
                RealmDatabase.db.writeBlocking(CallbackDispatcher(fragment, 5))
                LogUtils.logDebug("mUser==" + fragment.mUser)
                HealthDataManager.getInstance().saveUserInfo(fragment.mUser, true)
                fragment.showWelecomNext()
            }
        }
    }
}
