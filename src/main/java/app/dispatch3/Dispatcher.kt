package app.dispatch3

import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

/**
 * Wheel listeners of the welcome pages, picked by [kind]: 3 the birthday page's month wheel (the
 * day wheel is rebuilt for the month's length), 9 the step goal page's wheel, 10 the sleep goal
 * page's minute wheel. [target] is the page,
 * [items] the list the wheel shows.
 */
class Dispatcher(private val kind: Int, private val target: Any?, private val items: Any?) : OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        when (kind) {
            3 -> {
                val fragment = target as BirthdayFragment
                // index is 0-based, months are 1-based.
                fragment.selectedMonth = index + 1
                @Suppress("UNCHECKED_CAST")
                val days = items as ArrayList<String>
                val maxDays = DateUtils.getDaysInMonth(fragment.defaultYear, fragment.selectedMonth)
                days.clear()
                for (day in 1..maxDays) {
                    days.add(if (day < 10) "0$day" else "$day")
                }
                // A day past the new month's end falls back to its last day.
                if (fragment.selectedDay > maxDays) {
                    fragment.selectedDay = maxDays
                    fragment.mBind.f.currentItem = maxDays - 1
                }
                fragment.mBind.f.adapter = ArrayWheelAdapter(days)
            }
            9 -> {
                val fragment = target as GoalsStepFragment
                @Suppress("UNCHECKED_CAST")
                val steps = items as List<String?>
                steps.getOrNull(index)?.toIntOrNull()?.let { fragment.stepGoal = it }
            }
            10 -> {
                // The sleep goal page's minute wheel: position n shows minute n.
                @Suppress("UNCHECKED_CAST")
                val minutes = items as List<String?>
                (target as GoalsSleepFragment).sleepMinutes = minutes.getOrNull(index)
            }
            else -> throw IllegalArgumentException("Dispatcher: no listener for kind $kind")
        }
    }
}
