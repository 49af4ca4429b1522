package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.welcome.GoalFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Index 0 goes back. Any other index copies fragment.stepGoal into userInfo, saves it and moves
 * on.
 */
class GoalClickListener(fragment: GoalFragment, index: Int) : View.OnClickListener {
    private val index:Int
    private val fragment: GoalFragment
    init {
        this.fragment = fragment
        this.index = index
    }

    override fun onClick(v: View?) {

            when(index){
                0->{
                    fragment.showWelecomPrevious()
                }
                else->{
                    RealmDatabase.db.writeBlocking {
                        findLatest(fragment.userInfo)?.targetSteps = fragment.stepGoal.toInt()
                    }

                    GeoLogUtils.logDebug("mUser==${fragment.userInfo}")
                    // The save reads fragment.userInfo after the write block has set targetSteps.
                    HealthDataManager.instance.saveUserInfo(fragment.userInfo, true)

                    fragment.showWelecomNext()
                }
            }


    }

}
