/*
 * Refreshes the page's temperature and heart-rate data whenever the date selector reports a new
 * day. The fragment's date is switched first, then that day's temperature records are fetched. A
 * non-empty result goes to fragment.showTempData; an empty one resets the time and value labels to
 * 00:00 and 0, sets the unit label and clears the chart. Heart-rate data is then reloaded, the
 * temperature chart is set up from fragment.entries in the calories_deep_red colour, and
 * fragment.updateTempForDate runs last with the same date.
 */
package app.mirario

import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import res.StringRes
import java.util.Date

class DateChangeListener(private val fragment: MiraRioFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.changeDate(date)
        val tempList = HealthRecordChecker.queryTempsByDay(date, false)
        val entries = fragment.entries
        // entries is the fragment's own list, the same object handed to setupLineChart below, so
        // clearing it here drops the previous day's points before either branch runs.
        entries.clear()
        if (tempList.isNotEmpty()) {
            fragment.showTempData(tempList)
        } else {
            (fragment.mBind as FragmentMiraRioBinding).tvSpecificTempTime.setText("00:00")
            (fragment.mBind as FragmentMiraRioBinding).tvSpecificTempValue.setText("0")
            // Unit label follows the stored temperature unit (1 = Fahrenheit).
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, StringRes.temp_fahrenheit_unit, "getString(...)", (fragment.mBind as FragmentMiraRioBinding).tvSpecificTempUnit)
            } else {
                com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, StringRes.temp_unit, "getString(...)", (fragment.mBind as FragmentMiraRioBinding).tvSpecificTempUnit)
            }
            (fragment.mBind as FragmentMiraRioBinding).lcSpecificTemp.clear()
        }
        // Emptied right before the reload so the heart-rate load starts from an empty list for the
        // new day.
        fragment.heartRateEntries.clear()
        fragment.loadHeartRateData()
        fragment.setupLineChart(
            "temp",
            (fragment.mBind as FragmentMiraRioBinding).lcSpecificTemp,
            entries,
            com.jieli.component.utils.ComponentUtilsAliases.b(
                OSportApplication.contextHolder,
                ColorRes.calories_deep_red
            )
        )
        // If entries is still empty after setupLineChart, the chart is cleared as in the
        // no-record branch.
        if (entries.isEmpty()) {
            (fragment.mBind as FragmentMiraRioBinding).lcSpecificTemp.clear()
        }
        fragment.updateTempForDate(date)
    }
}
