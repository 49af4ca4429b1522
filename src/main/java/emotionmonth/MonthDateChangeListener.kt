package emotionmonth

import com.dradanor.orunningplus.function.details.emotionDetails.month.EmotionDetailsMonthFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/**
 * The emotion month page's date picker. The page holds no month chart or month values to reload
 * (its twin day and week listeners rebuild theirs), so a picked month only becomes the page's date.
 */
class MonthDateChangeListener(val fragment: EmotionDetailsMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
    }
}
