package com.dradanor.orunningplus.manager

import com.dradanor.db.model.StepModel
import java.util.Date

/** The step records of the day, history or live ones: [HealthRecordQuery.getStepsOfDay]. */
fun getStepsOfDay(date: Date, isHistory: Boolean): List<StepModel> = HealthRecordQuery.getStepsOfDay(date, isHistory)
