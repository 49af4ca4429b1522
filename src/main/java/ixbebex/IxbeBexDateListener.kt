/*
 * Reacts to a new date from the date selector by storing it on the fragment and having its
 * presenter reload distinct sports and the filtered sports list.
 */
package ixbebex

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class IxbeBexDateListener(private val fragment: IxbeBexFragment) :
    DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("日期改变：",date)
        // Must be stored before the load calls, since the second one reads the date back from the
        // fragment.
        fragment.selectedDate = date
        fragment.mPresenter.loadUniqueSports()
        fragment.mPresenter.loadSportsByType(fragment.selectedSportType, fragment.selectedDate)
    }
}
