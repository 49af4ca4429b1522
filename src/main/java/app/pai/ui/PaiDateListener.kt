/*
 * Stores the date picked in the date selector on the activity, then calls loadWeek with it.
 */
package app.pai.ui

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.view.dateView.DateSelectView

/**
 * Pai 选择日期 watch
 */
class PaiDateListener(val activity: PAIVitalityIndexActivity) : DateSelectView.onDateChageListener {

    override fun OnChage(date:java.util.Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        activity.selectedDate = date
        activity.loadWeek(date)
    }
}
