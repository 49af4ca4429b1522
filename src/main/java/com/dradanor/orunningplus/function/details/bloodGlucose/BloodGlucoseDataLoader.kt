/*
 * Fills the activity's dataList with the blood glucose records that HealthRecordQuery returns for
 * the given day.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose

import com.dradanor.orunningplus.manager.HealthRecordQuery
import java.util.Date

suspend fun BloodGlucoseDataLoader(activity: BloodGlucoseDetailsActivity,date: Date){
    activity.dataList = HealthRecordQuery.queryBloodGlucoseDescByDay(date)
}
