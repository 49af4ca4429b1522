/*
 * Applies a picker selection on the profile screen. The optionType given at construction picks one
 * branch. That branch reads the chosen entries from the option lists and turns them into a stored
 * value. It then writes the value to Realm in blocking transactions, saves the activity's userInfo
 * through the settings manager, and refreshes the activity's views. Weight, height and stride also
 * store the unit in shared preferences and convert to metric units. When the locale tag is iw_IL,
 * the first and second picker indices are read in swapped order.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.view.View
import app.dispatch3.ContextHolder
import app.callbacks.EventDispatcher
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.ActivityLimitUserInfoBinding
import com.dradanor.orunningplus.function.childTask.WriteBlockingAction
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.veepoo.protocol.DeviceInfoProvider
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import kotlin.jvm.internal.Ref
import com.dradanor.orunningplus.utils.LocaleUtils
import res.R
import tasks.RealmWriteTask
import java.util.Date
import com.dradanor.db.model.WeightModel
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

/**
 * Callback when selection is complete
 */
class LimitUserInfoOptionsListener(val optionType: String, val title: String?, val options1: List<*>, val activity: LimitUserInfoActivity, val options2: ArrayList<*>?, val options3: ArrayList<*>?, val options4: ArrayList<*>?, val unitSuffixes: List<*>?) : OnOptionsSelectListener {

    /**
     * In the distance, weight, height and stride branches, option3 is used as the unit index (0 is
     * the default, 1 or 2 pick other lists), not as a third wheel position. An optionType that
     * matches no branch does nothing.
     */
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {

        GeoLogUtils.logDebug("OnOptionsSelectListener  optionType  " + optionType + "  title  " + title
                + "  optionType  " + optionType + "   options1 " + option1 + "   options2 " + option2 + "   options3 " + option3 + " ")
        // Only the weight branch uses this, as the counter that fills ints.
        var mInterval: Int
        when (optionType) {
            "SELECT_OPTION_DISTANCE" -> {
                // The value is wrapped in a Ref so the write task can read the final choice after
                // the unit check below.
                val distanceStr = Ref.ObjectRef<Any?>()
                distanceStr.element = options1[option1] as String
                // With unit index 1, the value comes from options3 at the second index instead of
                // options1 at the first.
                if (option3 == 1) {
                    distanceStr.element = options3?.get(option2) as String
                }
                ComponentUtils.logWithPrefix(distanceStr.element, "当前选择目标距离为    ")
                RealmDatabase.db.writeBlocking(RealmWriteTask(23, activity, distanceStr))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                // The shown text is the value followed by the suffix for the unit index. A null
                // suffix list leaves the view unchanged.
                if (unitSuffixes != null) {
                    (activity.mBind as ActivityLimitUserInfoBinding).tvDistanceGoal.text = "${distanceStr.element}${unitSuffixes[option3]}"
                }
            }
            "SELECT_OPTION_WEIGHT" -> {
                val ints: ArrayList<String> = ArrayList()
                options1[0]
                // The locale tag is the language, with "us" mapped to "en", plus "_" plus the
                // country. For iw_IL the integer part is taken at option2 instead of option1.
                var realWeight: Any? = if (LocaleUtils.getLocale(ContextHolder.context).language.let { if (it == "us") "en" else it } + "_" + LocaleUtils.getLocale(ContextHolder.context).country == "iw_IL") {
                    options1[option2]
                } else {
                    options1[option1]
                }
                ComponentUtils.logWithPrefix(realWeight, "输出weightInt==")
                mInterval = 0
                // The helper returns the next counter value. The loop ends once that value reaches
                // 14. ints is filled only by this helper and is indexed below.
                while (mInterval < 14) {
                    mInterval = BleLogHelper.addToListAndSum(mInterval, ints, mInterval, 1)
                }
                options2?.get(0)
                var pointWeight: Any? = if (CommonUtils.getLocaleTag() == "iw_IL") {
                    // Decimal-column positions above 9 are read from ints. Positions 0 to 9 are
                    // read from options2.
                    if (option1 > 9) ints[option1] else options2?.get(option1)
                } else {
                    if (option2 > 9) ints[option2] else options2?.get(option2)
                }
                // For unit 0 this joined text is the value parsed below. Units 1 and 2 rebuild it
                // from their own lists.
                var op1op2 = "$realWeight$pointWeight"                        //转换的时候需要用op1+op2
                activity.weightUnit = option3
                // Unit 1 swaps in the integer part from options3. The decimal part is kept.
                if (option3 == 1) {
                    if (CommonUtils.getLocaleTag() == "iw_IL") {
                        realWeight = options3?.get(option2)
                    } else {
                        realWeight = options3?.get(option1)
                    }
                    op1op2 = "$realWeight$pointWeight"
                } else if (option3 == 2) {
                    if (CommonUtils.getLocaleTag() == "iw_IL") {
                        realWeight = options3?.get(option2)
                        pointWeight = ints[option1]
                    } else {
                        realWeight = options3?.get(option1)
                        pointWeight = ints[option2]
                    }
                    // The text form is whole.part, so 11 and 4 give "11.4". The kilogram value for
                    // this unit is computed from the separate parts below, not from this text.
                    op1op2 = if (pointWeight == 10) {
                        "$realWeight.10"
                    } else {
                        "$realWeight.$pointWeight"
                    }
                }
                val unit: Int = activity.weightUnit
                // The unit index is saved before the conversion, so a failed parse still leaves
                // the new unit stored.
                SharedPrefsUtils.putValue(unit, "CURR_UNIT_WEIGHT")
                GeoLogUtils.logDebug("输出op2\uffe5" + op1op2 + "++" + pointWeight)
                val weight2kg = Ref.FloatRef()
                // If parsing fails at once, the stored weight stays at this 70.
                weight2kg.element = 70f
                try {
                    // This first parse is kept as is for unit 0. Units 1 and 2 overwrite it.
                    weight2kg.element = op1op2.toFloat()
                    val weightUnit = activity.weightUnit
                    if (weightUnit == 1) {
                        // The entry is treated as pounds. For example, 154 / 2.2045856 ≈ 69.85.
                        weight2kg.element = op1op2.toFloat() / 2.2045856f
                    } else if (weightUnit == 2) {
                        if (CommonUtils.getLocaleTag() == "iw_IL") {
                            // The stone and pound columns were already taken in swapped order
                            // above, so realWeight holds stones and pointWeight holds pounds.
                            weight2kg.element = (realWeight.toString().toFloat() * 14 + pointWeight.toString().toFloat()) * 0.45359236f
                        } else {
                            // The value is whole part × 14 plus the second part, times 0.45359236.
                            // For example, 11 and 4 give 158 × 0.45359236 ≈ 71.67.
                            weight2kg.element = (realWeight.toString().toFloat() * 14 + pointWeight.toString().toFloat()) * 0.45359236f
                        }
                    }
                } catch (e: Exception) {
                    // On a parse failure, whatever value was assigned last is kept and the writes
                    // below still run.
                    DeviceInfoProvider.logError("体重转换异常  ", e)
                }
                // The log entry is written with the row read here, before the new value is stored
                // the new value.
                val userInfo = BleLogHelper.executeRealmQuery(RealmDatabase.db) as UserInfoModel?
                RealmDatabase.db.writeBlocking(BodyMetricWriter(userInfo, weight2kg, activity, 0))
                // This runs as a separate transaction after the log transaction has committed,
                // with the same Ref value.
                RealmDatabase.db.writeBlocking(UserInfoValueWriter(activity, weight2kg, 0))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                // Today's date is stored in text form on a new WeightModel row, one row per
                // selection.
                val today = DateUtils.dateToInt(Date())
                RealmDatabase.db.writeBlocking {
                    copyToRealm(WeightModel().apply {
                        date = today.toString()
                        weight = weight2kg.element
                    })
                }
                activity.showWeight()
                // Three events follow the view refresh, so listeners can reload weight, unit and
                // body-composition data.
                EventDispatcher.getDefault().post(EventMessage().apply { type = "update_type_weight" })
                EventDispatcher.getDefault().post(EventMessage().apply { type = "event_change_unit" })
                EventDispatcher.getDefault().post(EventMessage().apply { type = "update_type_body_composition" })

            }
            "SELECT_OPTION_STEP" -> {
                // A non-String option throws a ClassCastException here. Text that is not an
                // integer throws in toInt inside the transaction.
                val stepStr = options1[option1] as String
                GeoLogUtils.logDebug("当前选择目标步数为    $stepStr")
                RealmDatabase.db.writeBlocking {
                    // Update-or-insert as in UserInfoWriteAction: the live copy of
                    // activity.userInfo gets the goal; with no stored row, a new one with its
                    // userId is inserted.
                    val goal = stepStr.toInt()
                    // TRUEPREDICATE matches any row. The test is therefore whether the table holds
                    // any UserInfoModel at all, not whether this user's row exists.
                    if (query<UserInfoModel>("TRUEPREDICATE").first().find() != null) {
                        // When findLatest gives null, the goal is not written in this transaction.
                        // The settings save below still runs.
                        findLatest(activity.userInfo)?.targetSteps = goal
                    } else {
                        // The new row carries only the userId and the step goal. UpdatePolicy.ALL
                        // overwrites a row with the same primary key.
                        copyToRealm(UserInfoModel().apply {
                            userId = activity.userInfo.userId
                            targetSteps = goal
                        }, UpdatePolicy.ALL)
                    }
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                (activity.mBind as ActivityLimitUserInfoBinding).tvStepGoal.text = stepStr
            }
            "SELECT_OPTION_CALORICES" -> {
                val calorieStr = options1[option1] as String
                GeoLogUtils.logDebug("当前选择目标卡路里为    $calorieStr")
                // This is the same update-or-insert pattern as the step goal, and the same rule
                // applies: a null from findLatest writes nothing.
                RealmDatabase.db.writeBlocking {
                    // Update-or-insert as in UserInfoWriteAction: the live copy of
                    // activity.userInfo gets the goal; with no stored row, a new one with its
                    // userId is inserted.
                    val goal = calorieStr.toInt()
                    if (query<UserInfoModel>("TRUEPREDICATE").first().find() != null) {
                        findLatest(activity.userInfo)?.targetCalories = goal
                    } else {
                        copyToRealm(UserInfoModel().apply {
                            userId = activity.userInfo.userId
                            targetCalories = goal
                        }, UpdatePolicy.ALL)
                    }
                }
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                // The displayed goal is the chosen number followed by the localized calories unit
                // text.
                val caloriesUnit = AppContextHolder.getContext().resources.getString(R.string.caloriesunit)
                (activity.mBind as ActivityLimitUserInfoBinding).tvCalorieGoal.text = calorieStr + caloriesUnit
            }
            "SELECT_OPTION_BP" -> {
                //当前血压为  高压  xxx  低压  xxxx
                val highPressure = Ref.ObjectRef<Any?>()
                // Systolic comes from the first column and diastolic from the second. A null
                // options2 passes a null diastolic to the write task.
                highPressure.element = options1[option1]
                val lowPressure = Ref.ObjectRef<Any?>()
                lowPressure.element = options2?.get(option2)
                GeoLogUtils.logDebug("当前血压为   高压 ${highPressure.element}  低压 ${lowPressure.element}")
                RealmDatabase.db.writeBlocking(WeatherBindTask(activity, highPressure, lowPressure, 6))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                activity.showBloodPressure()
            }
            "SELECT_OPTION_HEIGHT" -> {
                // Each part is assigned exactly once in the unit and locale branches below.
                val firstPart: Any?
                val secondPart: Any?
                activity.heightUnit = option3
                // Unit 1 reads the feet and inch columns from options3 and options4. Any other
                // unit reads options1 and options2.
                if (option3 == 1) {
                    if (LocaleUtils.getLocale(ContextHolder.context).language.let { if (it == "us") "en" else it } + "_" + LocaleUtils.getLocale(ContextHolder.context).country == "iw_IL") {
                        firstPart = options3?.get(option2)
                        secondPart = options4?.get(option1)
                    } else {
                        firstPart = options3?.get(option1)
                        secondPart = options4?.get(option2)
                    }
                } else {
                    if (LocaleUtils.getLocale(ContextHolder.context).language.let { if (it == "us") "en" else it } + "_" + LocaleUtils.getLocale(ContextHolder.context).country == "iw_IL") {
                        firstPart = options1[option2]
                        secondPart = options2?.get(option1)
                    } else {
                        firstPart = options1[option1]
                        secondPart = options2?.get(option2)
                    }
                }

                // The unit index is saved before parsing, so it persists even if the conversion
                // fails.
                SharedPrefsUtils.putValue(activity.heightUnit, "CURR_UNIT_HEIGHT")
                val height = Ref.FloatRef()
                // If parsing fails, the height stays at 175.
                height.element = 175f
                try {
                    if (activity.heightUnit == 0) {
                        // The two parts are joined as text and parsed as one number.
                        height.element = "$firstPart$secondPart".toFloat()
                    } else {
                        // The foot mark is stripped before parsing. For example, "5'" gives 5,
                        // which is 152.4 after the multiply below.
                        val feet: Int = firstPart.toString().replace("'", "").toInt()
                        // The inch mark and any dot are removed, so "10\"" gives 10 and "10.5"
                        // gives 105. With 5 feet, 10 inches gives 25.4 + 152.4 = 177.8.
                        val inches: Int = secondPart.toString().replace("\"", "").replace(".", "").toInt()
                        val feetToCm = feet * 30.48f
                        height.element = inches * 2.54f + feetToCm
                    }
                } catch (e: Exception) {
                    DeviceInfoProvider.logError("身高转换异常  ", e)
                }
                // The row is read before the writes, as in the weight branch.
                val userInfo = BleLogHelper.executeRealmQuery(RealmDatabase.db) as UserInfoModel?
                RealmDatabase.db.writeBlocking(BodyMetricWriter(userInfo, height, activity, 1))
                // This runs after the previous transaction commits, with the same height Ref.
                RealmDatabase.db.writeBlocking(UserInfoValueWriter(activity, height, 1))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                // Stride is refreshed along with height.
                activity.showHeightAndStride()
                activity.showHeight()
            }
            "SELECT_OPTION_GENDER" -> {
                val strGender = Ref.ObjectRef<Any?>()
                // The Ref holds the selected option's value. The index option1 goes separately to
                // WriteBlockingAction.
                strGender.element = options1[option1]
                val userInfo = BleLogHelper.executeRealmQuery(RealmDatabase.db) as UserInfoModel?
                RealmDatabase.db.writeBlocking(GenderLogWriter(userInfo, strGender, 0))
                // This runs only after the gender log transaction has committed.
                RealmDatabase.db.writeBlocking(WriteBlockingAction(activity, option1, 1))
                // This only logs every UserInfoModel row and changes nothing.
                ComponentUtils.logList("userInfouserInfo=", DeviceInfoProvider.queryAll(arrayOf<Any?>(), 0, RealmDatabase.db, UserInfoModel::class, "TRUEPREDICATE"))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                activity.showGender()
            }
            "select_option_run_stride", "select_option_walk_stride" -> {
                // Run and walk stride share this branch and the height picker layout.
                val firstPart: Any?
                val secondPart: Any?
                activity.heightUnit = option3
                if (option3 == 1) {
                    if (LocaleUtils.getLocale(ContextHolder.context).language.let { if (it == "us") "en" else it } + "_" + LocaleUtils.getLocale(ContextHolder.context).country == "iw_IL") {
                        firstPart = options3?.get(option2)
                        secondPart = options4?.get(option1)
                    } else {
                        firstPart = options3?.get(option1)
                        secondPart = options4?.get(option2)
                    }
                } else {
                    if (LocaleUtils.getLocale(ContextHolder.context).language.let { if (it == "us") "en" else it } + "_" + LocaleUtils.getLocale(ContextHolder.context).country == "iw_IL") {
                        firstPart = options1[option2]
                        secondPart = options2?.get(option1)
                    } else {
                        firstPart = options1[option1]
                        secondPart = options2?.get(option2)
                    }
                }

                // Stride uses the height unit key, so choosing a stride unit also changes the
                // stored height unit.
                SharedPrefsUtils.putValue(activity.heightUnit, "CURR_UNIT_HEIGHT")
                val stride = Ref.FloatRef()
                // If parsing fails, the stride stays at 70.
                stride.element = 70f
                try {
                    if (activity.heightUnit == 0) {
                        stride.element = "$firstPart$secondPart".toFloat()
                    } else {
                        val feet: Int = firstPart.toString().replace("'", "").toInt()
                        val inches: Int = secondPart.toString().replace("\"", "").replace(".", "").toInt()
                        val feetToCm = feet * 30.48f
                        stride.element = inches * 2.54f + feetToCm
                    }
                } catch (e: Exception) {
                    DeviceInfoProvider.logError("buju 转换异常  ", e)
                }
                val userInfo = BleLogHelper.executeRealmQuery(RealmDatabase.db) as UserInfoModel?
                RealmDatabase.db.writeBlocking(DayBlockingTask(optionType, userInfo, stride, activity, 2))
                // This write gets optionType, the only input here that tells run stride from walk
                // stride.
                RealmDatabase.db.writeBlocking(WeatherBindTask(optionType, activity, 5, stride))
                AccountManager.getSettingsManager().saveUserInfo(activity.userInfo, true)
                // Height views are refreshed too, since the shared unit may have changed.
                activity.showHeightAndStride()
                activity.showHeight()
            }
        }
    }
}
