package tasks

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.query
import kotlin.jvm.internal.Ref

/** Told the exception of a task that failed. */
typealias FailureHandler = com.google.android.gms.tasks.OnFailureListener

/** Runs a screen's delayed step: kind 26 lets the sport details screen share again. */
class IndexedRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // The share button ignores taps while the flag is set; it is cleared a second after a tap.
        (target as SportLimitDetailsActivity).isShareClicked = false
    }
}

/**
 * A write on the user's profile from the goal picker: kind 23 stores the chosen distance goal
 * (the picked text, a whole number) as targetDistance.
 */
class RealmWriteTask(val kind: Int, val activity: LimitUserInfoActivity, val value: Ref.ObjectRef<Any?>) :
    (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val distance = value.element.toString().trim().toInt()
        val stored = realm.query<UserInfoModel>("TRUEPREDICATE").first().find()
        // The screen's copy is updated too, so the settings saved after this write carry the goal.
        activity.userInfo.targetDistance = distance
        return if (stored != null) {
            val live: UserInfoModel =
                (if (activity.userInfo.isManaged()) realm.findLatest(activity.userInfo) else null) ?: stored
            live.targetDistance = distance
            live
        } else {
            val model = UserInfoModel()
            model.id = activity.userInfo.id
            model.targetDistance = distance
            realm.copyToRealm(model, UpdatePolicy.ALL)
        }
    }
}
