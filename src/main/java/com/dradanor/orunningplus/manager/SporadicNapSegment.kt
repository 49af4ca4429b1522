package com.dradanor.orunningplus.manager

import java.util.Date

/**
 * One piece of a night's sleep as the watch reports it: when it starts, how many minutes it lasts
 * and its sleep mode (0 = awake). Pieces are grouped into the main sleep and naps. A data class,
 * so two groups with the same pieces compare equal.
 */
data class SporadicNapSegment(
    val date: Date?,
    val minutes: Int,
    val mode: Int
)
