package helpers

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.utils.AppLogger
import io.realm.kotlin.Realm

/** A switch state logged, and the stored user record. */
object CommonHelpers {
    @JvmStatic
    fun logFlag(text: String?, value: Boolean) = AppLogger.logFlag(text, value)

    /** The stored user's record, or null before one is saved. */
    @JvmStatic
    fun findUserInfo(db: Realm): UserInfoModel? = db.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
}

/** An empty Realm list, for the sleep state ids. */
object CollectionHelper {
    @JvmStatic
    fun <T> createList(): io.realm.kotlin.types.RealmList<T> = io.realm.kotlin.ext.realmListOf()
}
