package queries

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.Realm

object UserInfoQueries {
    /** The user's profile row in [db], made (empty) when there is none yet. */
    @JvmStatic
    fun getUserInfo(db: Realm): UserInfoModel = realmquery.executeRealmQuery(db)
}
