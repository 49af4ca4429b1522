/*
 * Runs inside a Realm write transaction. It looks up the latest copy of the activity's user info
 * and sets its calibration text to the current step and mode joined by a slash, so step 3 with
 * mode 1 gives "3/1". It then returns that copy.
 */
package app.click.ecg

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import io.realm.kotlin.MutableRealm

/**
 * Both values are read from the activity when the write runs, not when this object is constructed.
 */
class UserInfoWriter(val activity: CalibrationActivity, val type: Int) : Function1<MutableRealm, UserInfoModel?>{
    override fun invoke(realm: MutableRealm): UserInfoModel? {
        when(type){
            0->{
                // Stores the calibration values as "step/mode" on the user info of this write
                var userInfoModel: UserInfoModel? =
                    realm.findLatest(activity.mUserInfo)
                userInfoModel?.calibration = activity.mCurrentCalibrationStep.toString() +
                        "/" + activity.mCurrentCalibrationMode
                return userInfoModel
            }
            else->{
                // Reached by every type other than 0.
                var userInfoModel: UserInfoModel? =
                    realm.findLatest(activity.mUserInfo)
                userInfoModel?.calibration = activity.mCurrentCalibrationStep.toString() +
                        "/" + activity.mCurrentCalibrationMode
                return userInfoModel
            }
        }
    }
}
