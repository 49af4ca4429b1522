package realmquery

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

/** The user's profile row in [db], made (empty) when there is none yet. */
fun executeRealmQuery(db: Realm): UserInfoModel =
    db.query<UserInfoModel>("TRUEPREDICATE").first().find()
        ?: db.writeBlocking { copyToRealm(UserInfoModel()) }
