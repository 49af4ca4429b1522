/*
 * Handles the two buttons of the birthday step of the welcome flow: index 0 goes back, and any
 * other index builds a date from the fragment's year, month and day, stores it on the user record
 * in seconds, saves the record through HealthDataManager and moves to the next step.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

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
                    val date = DateUtils.parseDate("${fragment.defaultYear}-${fragment.selectedMonth}-${fragment.selectedDay}", "yyyy-MM-dd")
                //自然人格式化日期（sec）
                val personDate = date?.time?.div(1000)

                // The birthday is stored in epoch seconds, as the profile screen reads it. When
                // parseDate gives null nothing is written.
                RealmDatabase.db.writeBlocking {
                    // findLatest resolves userInfo to its live version inside the write
                    // transaction before birthday is set. Because div drops the remainder, a time
                    // of 1 000 000 500 ms is stored as 1 000 000.
                    if (personDate != null) findLatest(userInfo)?.birthday = personDate
                }

                GeoLogUtils.logDebug("mUser==$userInfo" + "  " + personDate)
                // The save and the move to the next step still happen when personDate is null.
                HealthDataManager.instance.saveUserInfo(userInfo, true)
                showWelecomNext()
                }
            }
        }

    }
}
