package com.dradanor.orunningplus.view.linChart

/**
 * One segment of a night's sleep as the sleep bar charts draw it: its stage (0 awake, 1 light,
 * 2 deep) and its length in minutes.
 */
data class SleepData(var sleepType: Int, var sleepTypeTime: Int)
