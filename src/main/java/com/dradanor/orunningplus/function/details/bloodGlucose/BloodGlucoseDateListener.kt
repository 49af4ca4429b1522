/*
 * Passes each date chosen in DateSelectView to BloodGlucoseUpdateCoroutine. The call is launched
 * in the activity's scope, so it is cancelled when the activity is destroyed.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose

import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date
import kotlinx.coroutines.launch

class BloodGlucoseDateListener(val activity: BloodGlucoseDetailsActivity) : DateSelectView.onDateChageListener{
    override fun OnChage(date: Date) {
        activity.launch {
            BloodGlucoseUpdateCoroutine(activity, date)
        }
    }
}
