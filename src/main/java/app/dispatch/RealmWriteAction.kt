package app.dispatch

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import io.realm.kotlin.MutableRealm
import java.util.Date

/**
 * Realm write blocks, picked by [kind], built with (kind, first, second): 7 deletes a bound device
 * record, 22 and 24 store the birthday picked on the profile screen. Each works on the stored copy
 * (findLatest) of the object it is given. (The welcome pages' writes, built with (page, kind), are
 * app.lambdas.CallbackDispatcher's.)
 */
class RealmWriteAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (MutableRealm) -> Any? {

    override fun invoke(realm: MutableRealm): Any? {
        run {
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
