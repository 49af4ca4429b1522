package app.sleep

import com.dradanor.orunningplus.view.linChart.SleepData

/** One day of the week's sleep chart: its index in the week, its sleep segments and its start (seconds, 0 without sleep). */
data class SleepDayEntry(val index: Int, val sleepDataList: List<SleepData>, val startTime: Long)
