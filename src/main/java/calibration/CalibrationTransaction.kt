package calibration

import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import io.realm.kotlin.MutableRealm

/**
 * Stores the blood-pressure calibration chosen on the ECG calibration screen (p1 is the MutableRealm of a
 * running write) as the user's ecgCalibration, "diastolic/systolic", which the screen shows as its
 * second and first parameter; the screen's copy of the user gets the same value. Returns the stored
 * user, or null when the user is not stored.
 */
class CalibrationTransaction(val activity: CalibrationActivity, val action: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = "${activity.diastolic}/${activity.systolic}"
        val user = (p1 as MutableRealm).findLatest(activity.mUserInfo) ?: return null
        user.ecgCalibration = value
        activity.mUserInfo.ecgCalibration = value
        return user
    }
}
