/*
 * Handles the height step of the welcome flow: index 0 goes back, and any other index turns the
 * fragment's two height strings into one float, writes it as the user's height, saves through
 * HealthDataManager and moves on. The stored unit setting decides whether the strings are parsed
 * directly or converted from feet and inch marks.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.welcome.HeightFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class HeightClickListener(fragment: HeightFragment, index: Int) : View.OnClickListener {
    private val fragment: HeightFragment
    private val index: Int

    init {
        this.fragment = fragment
        this.index = index

    }

    override fun onClick(v: View?) {

        fragment.apply {
            when (index) {
                0 -> {
                    showWelecomPrevious()
                }
                else -> {
                    //身高初始化
                    try {
                        val currUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0)
                        if (currUnit == 0) {
                            defaultHeight = (heightValue + decimalSuffix).toFloat()

                        } else {
                            // The fragment's own fields are overwritten with the stripped text.
                            // For example, 5' and 11" give 5 × 30.48 + 11 × 2.54 = 180.34.
                            heightValue =heightValue.replace("'", "")
                            decimalSuffix =   decimalSuffix.replace("\"", "").replace(".", "")

                            defaultHeight = heightValue.toInt() * 30.48f +  decimalSuffix.toInt() * 2.54f
                        }
                    } catch (e: Exception) {
                        // A parse failure is caught here, so defaultHeight keeps its previous
                        // value, and that value is still written below.
                        com.veepoo.protocol.OneLineHelpers.t("身高转换异常  ", e)
                    }



                    RealmDatabase.db.writeBlocking {
                        userInfo.height = defaultHeight
                    }
                    GeoLogUtils.logDebug("mUser==$userInfo")
                    HealthDataManager.getInstance().saveUserInfo(userInfo, true)
                    showWelecomNext()

                }

            }

        }

    }

}
