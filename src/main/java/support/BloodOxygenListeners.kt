package support

import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Date

/** The day switch of the blood-oxygen screen: the picked day becomes the screen's day and is loaded. */
class DateSwitchListener(private val activity: BloodOxygenActivity) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        activity.selectedDate = date
        activity.mPresenter.loadBloodOxygen(date)
    }
}

/**
 * Labels of the day chart's time axis: the day has 144 ten-minute slots, and slot n is labelled
 * with its time of day, so 0 is "00:00" and 90 is "15:00".
 */
class AxisValueFormatter(val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val minutes = (value.toInt().coerceIn(0, 144) * 10) % (24 * 60)
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }
}
