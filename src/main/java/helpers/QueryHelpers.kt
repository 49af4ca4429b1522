package helpers

import com.dradanor.orunningplus.utils.AppLogger
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject

/** The rows [query] finds, ordered by their time. */
fun <T : BaseRealmObject> findSorted(query: RealmQuery<T>, order: Sort): MutableList<T> =
    query.sort("time", order).find().toMutableList()

/** The rows this query finds, ordered by their time. */
fun <T : BaseRealmObject> RealmQuery<T>.queryAsList(order: Sort): MutableList<T> = findSorted(this, order)

/** Whether the current device is of the kind [id] ("DEVICE_OPLAYER", ...). */
fun isDeviceType(id: String): Boolean = app.reminder.isCurrentUserId(id)

/** Logs [e] with this text before it. */
fun String.logException(e: Throwable) {
    AppLogger.logException(this, e)
}

/** The same query helpers for callers that name an object. */
object AppHelpers {
    @JvmStatic
    fun <T : BaseRealmObject> findSorted(query: RealmQuery<T>, order: Sort): MutableList<T> = helpers.findSorted(query, order)

    @JvmStatic
    fun <T : BaseRealmObject> sortedList(query: RealmQuery<T>, order: Sort): MutableList<T> = helpers.findSorted(query, order)

    @JvmStatic
    fun isDeviceType(id: String): Boolean = helpers.isDeviceType(id)
}

/** The rows this query finds, ordered by their time. */
@JvmName("findSortedOf")
fun <T : BaseRealmObject> RealmQuery<T>.findSorted(order: Sort): MutableList<T> = findSorted(this, order)
