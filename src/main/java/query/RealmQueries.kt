package query

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.Realm

object RealmQueries {
    /** The user's profile row in [db], made (empty) when there is none yet. */
    @JvmStatic
    fun executeRealmQuery(db: Realm): UserInfoModel = realmquery.executeRealmQuery(db)
}
