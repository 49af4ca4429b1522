package emotionmonth

import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.details.emotionDetails.month.EmotionDetailsMonthFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Calendar
import java.util.Date

/**
 * The emotion month page's date picker, as its day and week siblings: the picked month's positive
 * emotion readings give one chart column per day of the month (its lowest and highest) and the
 * month's lowest, average and highest; a month without readings shows "-".
 */
class MonthDateChangeListener(val fragment: EmotionDetailsMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        val start = DateUtils.getFirstDayOfMonth(date)
        val readings = HealthRecordQuery.getEmoBreathHistory(ComponentUtilsAliases.h(), start, Date(DateUtils.getNextMonth(start).time - 1))
            .filter { it.emotion > 0 }
        val values = readings.map { it.emotion }
        fragment.heartRateMin = values.minOrNull() ?: 0
        fragment.heartRateMax = values.maxOrNull() ?: 0
        fragment.heartRateAverage = if (values.isEmpty()) 0 else values.sum() / values.size
        fragment.heartRateEntries.clear()
        val calendar = Calendar.getInstance()
        for (day in 1..31) {
            val dayValues = readings.filter { calendar.timeInMillis = it.time * 1000L; calendar[Calendar.DAY_OF_MONTH] == day }.map { it.emotion }
            val min = dayValues.minOrNull() ?: 0
            val max = dayValues.maxOrNull() ?: 0
            fragment.heartRateEntries.add(HeartRateEntry(day, min, max, if (max > 0) arrayListOf(ListHeartRate(day, min, max)) else ArrayList()))
        }
        val bind = fragment.mBind
        bind.chartView.setCharViewValue(100, 100, 25)
        bind.chartView.setModel(1)
        bind.chartView.setList(fragment.heartRateEntries, fragment.timeModel)
        bind.chartView.setDate(date)
        // textView14, textView12 and textView11 are the binding's tv_emo_min, tv_emo_max and tv_emo_avg.
        val empty = values.isEmpty()
        bind.textView14.text = if (empty) "-" else fragment.heartRateMin.toString()
        bind.textView12.text = if (empty) "-" else fragment.heartRateMax.toString()
        bind.textView11.text = if (empty) "-" else fragment.heartRateAverage.toString()
    }
}
