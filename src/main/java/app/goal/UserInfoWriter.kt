/*
 * Writes a goal value picked from a list into the stored user info inside a Realm write block,
 * parsing the string by kind: steps as Int, distance as Float, calories as Float truncated to Int.
 * If the cast result of ComponentUtilsAliases.f is null or ColorModelChecker rejects the
 * activity's user info, a new UserInfoModel with the activity's userId and the goal is copied into
 * the realm and returned. Otherwise the live copy of activity.userInfo is changed in place and
 * Unit is returned.
 */
package app.goal

import io.realm.kotlin.MutableRealm
import app.util4.ColorModelChecker
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.goal.GoalActivity
import realm.UpdateMode
import java.util.ArrayList

/**
 * Write block that stores the goal picked at [position] of [list] in the user info.
 * [kind] selects the goal: 0 steps (int), 1 distance (float), else calories (float).
 */
class UserInfoWriter(
    private val activity: GoalActivity,
    private val list: ArrayList<*>,
    private val position: Int,
    private val kind: Int
) : Function1<MutableRealm, Any?> {

    override fun invoke(scope: MutableRealm): Any? {
        when(kind) {
            0 -> {
                val queryAsObject = ComponentUtilsAliases.f(scope, UserInfoModel::class, "TRUEPREDICATE", *arrayOf<Any?>()) as UserInfoModel?
                if (queryAsObject == null || !ColorModelChecker.isValid(activity.userInfo)) {
                    return scope.copyToRealm(UserInfoModel().apply {
                        userId = activity.userInfo.userId
                        // The element must be a String holding a whole number: "8000" gives 8000,
                        // while "8000.5" makes toInt throw NumberFormatException and the block
                        // fails.
                        stepGoal = (list[position] as String).toInt()
                    }, UpdateMode.ALL)
                }
                // findLatest gives this transaction's live copy, which is the one that can be
                // changed; if none exists the block returns null and nothing is written.
                val latest = scope.findLatest(activity.userInfo) ?: return null
                latest.stepGoal = (list[position] as String).toInt()
                return Unit
            }
            1 -> {
                val queryAsObject2 = ComponentUtilsAliases.f(scope, UserInfoModel::class, "TRUEPREDICATE", *arrayOf<Any?>()) as UserInfoModel?
                if (queryAsObject2 == null || !ColorModelChecker.isValid(activity.userInfo)) {
                    return scope.copyToRealm(UserInfoModel().apply {
                        userId = activity.userInfo.userId
                        distanceGoal = (list[position] as String).toFloat()
                    }, UpdateMode.ALL)
                }
                val latest = scope.findLatest(activity.userInfo) ?: return null
                latest.distanceGoal = (list[position] as String).toFloat()
                return Unit
            }
            else -> {
                val queryAsObject3 = ComponentUtilsAliases.f(scope, UserInfoModel::class, "TRUEPREDICATE", *arrayOf<Any?>()) as UserInfoModel?
                if (queryAsObject3 == null || !ColorModelChecker.isValid(activity.userInfo)) {
                    return scope.copyToRealm(UserInfoModel().apply {
                        userId = activity.userInfo.userId
                        // Going through Float lets a decimal string pass: "300.7" becomes 300.7f
                        // and then 300.
                        calorieGoal = (list[position] as String).toFloat().toInt()
                    }, UpdateMode.ALL)
                }
                val latest = scope.findLatest(activity.userInfo) ?: return null
                latest.calorieGoal = (list[position] as String).toFloat().toInt()
                return Unit
            }
        }
    }
}
