package dbhelper

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.manager.HealthDataManager
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.TypedRealmObject

/** Reads the sport detail screen makes from the database. */
object QueryHelper {
    /** The signed-in user's profile. */
    @JvmStatic
    fun getUserInfo(): UserInfoModel = HealthDataManager.getUserInfo()

    /** The rows of [query] in time order ([sort] picks the direction). */
    @JvmStatic
    fun <T : TypedRealmObject> sortedFind(query: RealmQuery<T>, sort: Sort): List<T> =
        query.sort("time", sort).find().toList()
}
