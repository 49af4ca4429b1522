package com.dradanor.orunningplus.view.linChart

/**
 * One row of the week sleep chart: the night's segments (null for a night without sleep), its
 * charted length in minutes, and sleepLatency, the start as "yyyy-MM-dd HH:mm:ss" (null when none).
 */
data class SleepLineChartData(
    var dataList: ArrayList<SleepData>?,
    var sleepLength: Float,
    var sleepLatency: String?
)
