package app.dispatch

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.welcome.ProfileFragment
import com.dradanor.orunningplus.function.welcome.RunStrideFragment
import com.dradanor.orunningplus.function.welcome.WalkStrideFragment
import io.realm.kotlin.MutableRealm
import java.util.Date

/**
 * Realm write blocks, picked by [kind]. Built with (target, kind): 4 the welcome profile page
 * (height, weights), 5 the running stride, 7 the walking stride. Built with (kind, first, second):
 * 7 deletes a bound device record, 22 and 24 store the birthday picked on the profile screen.
 * Each works on the stored copy (findLatest) of the object it is given.
 */
class RealmWriteAction private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val threeArgs: Boolean
) : (MutableRealm) -> Any? {

    constructor(target: Any?, kind: Int) : this(kind, target, null, false)

    constructor(kind: Int, first: Any?, second: Any?) : this(kind, first, second, true)

    override fun invoke(realm: MutableRealm): Any? {
        if (!threeArgs) {
            when (kind) {
                4 -> {
                    val fragment = first as ProfileFragment
                    val user = realm.findLatest(fragment.userInfo) ?: return null
                    // The ruler texts are whole or decimal numbers, e.g. "170" and "62.5".
                    user.height = fragment.height.toFloat().toInt()
                    user.weight = fragment.weight.toFloat()
                    user.targetWeight = fragment.targetWeight.toFloat()
                    user.maxWeight = fragment.maxWeight.toFloat()
                    return user
                }
                5 -> {
                    val fragment = first as RunStrideFragment
                    val user = realm.findLatest(fragment.userInfo) ?: return null
                    user.runStride = fragment.defaultStride
                    return user
                }
                7 -> {
                    val fragment = first as WalkStrideFragment
                    val user = realm.findLatest(fragment.userInfo) ?: return null
                    user.walkStride = fragment.defaultStrideLength
                    return user
                }
            }
        } else {
            when (kind) {
                7 -> {
                    val device = first as DeviceInfoManageModel? ?: return null
                    realm.findLatest(device)?.let { realm.delete(it) }
                    return null
                }
                22, 24 -> {
                    val activity = first as UserInfoActivity
                    val user = realm.findLatest(activity.userInfo) ?: return null
                    // Stored in seconds, as the profile screen reads it.
                    user.birthday = (second as Date).time / 1000
                    return user
                }
            }
        }
        throw IllegalArgumentException("RealmWriteAction: no write for kind $kind")
    }
}
