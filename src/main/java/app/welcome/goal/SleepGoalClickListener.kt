/*
 * Handles the back and next buttons of a goal page; next turns the picked hours and minutes into
 * one minute count, writes to Realm, saves the user info and steps forward.
 */
package app.welcome.goal

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils

// type 0 goes back, any other type stores the sleep goal and the user and goes on
class SleepGoalClickListener constructor(val fragment: GoalsSleepFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.showWelecomPrevious()
            }

            else -> {
                // A null part counts as 0 and non-numeric text throws; hours "7" and minutes "30"
                // give 7 * 60 + 30 = 450.
                fragment.sleepGoalMinutes =
                    (fragment.sleepHours ?: "0").toInt() * 60 + (fragment.sleepMinutes ?: "0").toInt()
                RealmDatabase.db.writeBlocking(CallbackDispatcher(fragment, 9))
                GeoLogUtils.logDebug("mUser==${fragment.userInfo}")
                HealthDataManager.instance.saveUserInfo(fragment.userInfo, true)
                fragment.showWelecomNext()
            }

        }
    }
}
