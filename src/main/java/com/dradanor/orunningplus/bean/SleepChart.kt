package com.dradanor.orunningplus.bean

/** One segment of the sleep ring drawn by LevelProgressRoundBar. */
class SleepChart
