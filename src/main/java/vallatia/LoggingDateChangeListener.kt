/*
 * Forwards each date picked in the today date picker to the fragment's setDate, logging it with
 * the date first. TodayDateChangeListener does the same without logging.
 */
package vallatia

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class LoggingDateChangeListener(val fragment: VallaTiaFragment): DateSelectTodayView.onDateChageListener{
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间回调：",date)
        fragment.setDate(date)
    }

}
