/*
 * Pairs a SleepModel record with a sublevel flag as a value.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.SleepModel

data class SleepSegment(val sleepMode: SleepModel, val sublevel: Boolean)
