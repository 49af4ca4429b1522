/*
 * Stores the date picked in the date selector on the activity, then reloads that day's data
 * through loadToday.
 */
package app.pai.ui

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.view.dateView.DateSelectView

/**
 * Pai 选择日期 watch
 */
class LimitPaiDateListener(val activity: LimitPAIVitalityIndexActivity) : DateSelectView.onDateChageListener {

    override fun OnChage(date:java.util.Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        activity.selected_date = date
        activity.loadToday(date)
    }
}
