package com.dradanor.orunningplus.manager

import java.util.Date

/**
 * 零星小睡的睡眠片段
 */
data class SleepSegmentSporadicNaps(
    val time: Date?,
    val totleSleepTime: Int,
    val lastSleepModel: Int
)
