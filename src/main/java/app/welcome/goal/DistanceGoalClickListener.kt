/*
 * Handles clicks on a welcome goal page: one type steps back, the other writes to the Realm
 * database, saves the fragment's user info and then steps forward.
 */
package app.welcome.goal

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils

// type 0 goes back, any other type stores the user and goes on
class DistanceGoalClickListener constructor(val fragment: GoalsDistanceFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.showWelecomPrevious()
            }

            else -> {
                // The blocking write ends before the user info is saved and the page moves on; 8
                // is passed to CallbackDispatcher as it stands.
                RealmDatabase.db.writeBlocking(CallbackDispatcher(fragment, 8))
                GeoLogUtils.logDebug("mUser==${fragment.userInfo}")
                HealthDataManager.singleHealthData().saveUserInfo(fragment.userInfo, true)
                fragment.showWelecomNext()
            }

        }
    }
}
