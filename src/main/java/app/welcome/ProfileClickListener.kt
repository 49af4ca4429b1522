/*
 * Back and next handler for the profile step of the welcome flow: type 0 steps back, and any other
 * type commits the step. Committing runs a blocking Realm write through CallbackDispatcher with
 * code 4 and stores the target weight. It then saves the fragment's user info through
 * HealthDataManager and moves to the next step.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import app.lambdas.CallbackDispatcher
import com.dradanor.orunningplus.function.welcome.ProfileFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class ProfileClickListener(val fragment: ProfileFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.showWelecomPrevious()
            else -> {
                //用户信息下一步
                RealmDatabase.db.writeBlocking(CallbackDispatcher(fragment, 4))
                // The target weight is also the weight page's, which keeps it as whole kilograms.
                SharedPrefsUtils.putValue(fragment.targetWeight.toFloat().toInt(), "weight_target")
                // userInfo is read only after writeBlocking has returned.
                val user = fragment.userInfo
                LogUtils.logDebug("mUser==" + user)
                HealthDataManager.instance.saveUserInfo(user, true)
                fragment.showWelecomNext()
            }
        }
    }
}
