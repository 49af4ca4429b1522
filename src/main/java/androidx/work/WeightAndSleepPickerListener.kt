package androidx.work

import android.view.View
import app.database.RealmDatabase
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.databinding.ActivityLimitUserInfoBinding
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

/**
 * The app's own picker callbacks for the weight and the sleep goal (the minifier put them under
 * this library's package), picked by [kind].
 * 0: a weight was picked on the add-weight screen (whole units from the first column, the
 * fraction from the second; kg, lb, or st whose fraction column counts pounds), stored on the
 * screen in kg and shown in its unit. 4: a sleep goal was picked on the limit profile screen
 * (hours and minutes), stored as the user's target in minutes and shown.
 */
class WeightAndSleepPickerListener private constructor(
    private val kind: Int,
    private val first: List<*>,
    private val second: List<*>,
    private val target: Any,
    private val firstLabel: String?,
    private val secondLabel: String?
) : OnOptionsSelectListener {

    /** The weight picker: [options1Items] the whole units, [options2Items] the fractions. */
    constructor(
        title: String,
        options1Items: List<String>,
        options2Items: List<String>,
        activity: WeightAddActivity,
        options1Value: List<String>
    ) : this(0, options1Items, options2Items, activity, title, null)

    /** The sleep goal picker: [hours] and [minutes] with their unit labels. */
    constructor(
        hours: List<String>,
        minutes: List<String>,
        activity: LimitUserInfoActivity,
        hourUnit: String,
        minuteUnit: String,
        kind: Int
    ) : this(kind, hours, minutes, activity, hourUnit, minuteUnit)

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            0 -> {
                val activity = target as WeightAddActivity
                val whole = (first[options1] as String).toFloat()
                val part = (second[options2] as String).removePrefix(".").toFloat()
                activity.weightValue = when (activity.unitType) {
                    1 -> (whole + part / 10f) * 0.45359236f
                    2 -> (whole * 14f + part) * 0.45359236f
                    else -> whole + part / 10f
                }
                activity.refreshWeightText()
            }
            4 -> {
                val activity = target as LimitUserInfoActivity
                val hours = (first[options1] as String).toInt()
                val minutes = (second[options2] as String).toInt()
                val goal = hours * 60 + minutes
                RealmDatabase.db.writeBlocking {
                    // The live copy of the screen's user gets the goal; with no stored row, a new
                    // one with its userId is inserted.
                    if (query<UserInfoModel>("TRUEPREDICATE").first().find() != null) {
                        findLatest(activity.userInfo)?.targetSleep = goal
                    } else {
                        copyToRealm(UserInfoModel().apply {
                            userId = activity.userInfo.userId
                            targetSleep = goal
                        }, UpdatePolicy.ALL)
                    }
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                (activity.mBind as ActivityLimitUserInfoBinding).tvSleep.text =
                    "" + hours + firstLabel + minutes + secondLabel
            }
            else -> throw IllegalArgumentException("WeightAndSleepPickerListener: no picker callback for kind $kind")
        }
    }
}
