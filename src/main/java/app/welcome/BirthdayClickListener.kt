package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Index 0 goes back a page. Any other index saves the picked birthday to userInfo and moves on.
 */
class BirthdayClickListener(fragment: BirthdayFragment, index: Int) : View.OnClickListener {
    private val index:Int
    private val fragment: BirthdayFragment

    init {
        this.fragment = fragment
        this.index =index
    }

    override fun onClick(v: View?) {
        fragment.apply {
            when(index){
                0->{
                   showWelecomPrevious()
                }
                else->{
                    val date = DateUtils.parseDate("${fragment.defaultYear}-${fragment.selectedDay}-${fragment.selectedMonth}", "yyyy-MM-dd")
                //自然人格式化日期（msec）
                val personDate = date?.time

                // personDate is epoch milliseconds. It is null when parseDate returns null, and
                // that null is written as the birth.
                RealmDatabase.db.K {
                    userInfo?.personBirth = personDate
                }

                GeoLogUtils.logDebug("mUser==$userInfo" + "  " + personDate)
                // Saving happens before moving to the next page.
                HealthDataManager.getInstance().saveUserInfo(userInfo, true)
                showWelecomNext()
                }
            }
        }

    }
}
