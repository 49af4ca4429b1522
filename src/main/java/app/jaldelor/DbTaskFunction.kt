/*
 * Each call branches on the type code fixed at construction, casts its argument to what that
 * branch expects, and either returns a value derived from it or runs a Realm step and returns
 * Unit. Codes 5 and 6 take a RealmQuery, while codes 7, 8 and every other code outside 0 to 8 take
 * a MutableRealm, so those only work when given the realm of an open write transaction.
 */
package app.jaldelor

import androidx.work.WorkInfo
import clock.TimeUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import kotlin.sequences.Sequence

/**
 * 按 type 执行对应的回调或数据库写入操作
 */
class DbTaskFunction(val type: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> return Unit
            1 -> {
                // Nullable cast, so null only skips the log line; any other non-WorkInfo argument
                // throws.
                val info = o as WorkInfo?
                if (info != null) {
                    AppLogger.logDebugTagged("WorkManager", "Work state: ${info.state}")
                }
                return Unit
            }
            // Input must be a Sequence, or the cast throws ClassCastException.
            2 -> return (o as Sequence<*>).iterator()
            3 -> return o
            // Returns a Boolean that is true only for null input.
            4 -> return o == null
            5 -> {
                ComponentUtilsAliases.r(o as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                return Unit
            }
            6 -> {
                ComponentUtilsAliases.r(o as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                return Unit
            }
            7 -> {
                val realm = o as MutableRealm
                // TRUEPREDICATE matches every row, so this takes the first DeviceInfoModel, or
                // null when the table is empty.
                val model = ChildTaskUtils.queryFirst(realm, DeviceInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()) as DeviceInfoModel?
                if (model != null) {
                    realm.findLatest(model)
                    // Integer division by 1000, for example 5999 becomes 5.
                    model.updateTime = TimeUtils.now() / 1000
                }
                return Unit
            }
            8 -> {
                // $0 is bound to false, so the filter passed is isfuture == false over
                // LocalWeatherModel.
                ComponentUtilsAliases.s(o as MutableRealm, LocalWeatherModel::class, "isfuture == $0", arrayOf<Any?>(false))
                return Unit
            }
            else -> {
                val realm = o as MutableRealm
                // 把所有当前发送的天气标记为未发送
                for (item in realm.query(NewWeatherDataModel::class, "isCurrentSendWeather == $0", true).find()) {
                    // findLatest maps each query result to its live object in this transaction,
                    // and a null result is skipped.
                    val model = realm.findLatest(item)
                    if (model != null) {
                        model.isCurrentSendWeather = false
                    }
                }
                return Unit
            }
        }
    }
}
