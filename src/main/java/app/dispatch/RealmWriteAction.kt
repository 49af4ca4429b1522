package app.dispatch

import app.dispatch3.DateRangeUtils
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.function.contact.ContactActivity
import kotlin.jvm.internal.Ref
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.details.limit.DateRangeQueryCallback
import com.dradanor.orunningplus.function.details.limit.LimitWaveFragment
import io.realm.kotlin.MutableRealm
import java.util.Calendar
import java.util.Date

/**
 * Realm write blocks, picked by [kind], built with (kind, first, second): 7 deletes a bound device
 * record, 8 hands the contacts picked on the select screen to the contacts screen, 16 builds a fixed dial of the dial list, 17 reads the fixed-dial record's digest, 18
 * replaces a watch's dial-list record, 11 reads the blood glucose of the limit wave page's shown day, 22 and 24 store the
 * birthday picked on the profile screen. Each works on the stored copy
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
                8 -> {
                    // The contacts picked on the select screen join the contacts screen's list (its limit and
                    // duplicate checks apply); its save button stores and sends them.
                    @Suppress("UNCHECKED_CAST")
                    (first as List<ContactModel>?)?.forEach { (second as ContactActivity).addContact(it) }
                    return null
                }
                11 -> {
                    // The current watch's blood glucose of the day the limit wave page ([second]) shows, into [first].
                    val start = Calendar.getInstance().apply {
                        time = (second as LimitWaveFragment).selectedDate
                        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (first as Ref.ObjectRef<Any?>).element =
                        DateRangeQueryCallback.queryRange(realm, 0, start.timeInMillis / 1000, DateRangeUtils.endOfDay(start.time))
                    return null
                }
                16 -> {
                    // A fixed dial of the server's answer as the dial list keeps it: its id is the
                    // decimal dial id. It is not stored here; the caller stores the whole list.
                    val bean = second as DialBean.DataBean
                    return PrefabDialModel().apply {
                        id = (first as Long?)?.toString() ?: bean.id ?: ""
                        adapterId = bean.adapterID ?: ""
                        dialName = bean.dialName ?: ""
                        dialSize = bean.dialSize ?: ""
                        dialPreviewPath = bean.dialPreviewPath ?: ""
                        filePath = bean.filePath ?: ""
                        appDescribe = bean.appDescribe?.toString() ?: ""
                    }
                }
                17 -> {
                    // Hands the stored digest of the fixed-dial record back through [first].
                    @Suppress("UNCHECKED_CAST")
                    val digest = first as Ref.ObjectRef<String>
                    val record = second as FixWatchfaceRequestRecordModel?
                    digest.element = record?.let { realm.findLatest(it) }?.digest ?: ""
                    return null
                }
                18 -> {
                    // The watch's ([first] its mac) new dial-list answer replaces the stored one.
                    realm.delete(realm.query(WatchfaceRequestRecordModel::class, "mac == $0", first as String).find())
                    return realm.copyToRealm(second as WatchfaceRequestRecordModel)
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
