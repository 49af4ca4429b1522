/*
 * Handles the weight step of the welcome flow: index 0 goes back, and any other index parses the
 * fragment's two weight strings into kilograms, writes the result as the user's weight, saves
 * through HealthDataManager and moves on.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.welcome.WeightFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class WeightClickListener(fragment: WeightFragment, index: Int) : View.OnClickListener {
    private val fragment: WeightFragment
    private val index:Int
    init {
        this.fragment = fragment
        this.index = index
    }

    override fun onClick(v: View?) {
        fragment.apply {
            when(index){
                0->{
                    showWelecomPrevious()
                }
                else->{
                    // The two parts are joined and then parsed, and non-numeric text throws here,
                    // before anything is written. With unit 1, a value of 150.0 becomes about
                    // 68.04.
                    var defaultWeight = (integerPart + decimalPart).toFloat()
                    val currUnit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
                    if (currUnit == 1) {
                        // pounds to kilograms
                        defaultWeight *= 0.45359236f
                    }
                    RealmDatabase.db.writeBlocking {
                        userInfo.weight = defaultWeight
                    }
                    GeoLogUtils.logDebug("mUser==$userInfo")
                    HealthDataManager.getInstance().saveUserInfo(userInfo, true)
                    showWelecomNext()

                }
            }
        }

    }
}
