package dao

import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.ZdDialInfoModel
import dialinfo.DialInfoFactory
import io.realm.kotlin.Realm

/** The stored user's record, or null before one is saved. */
object UserInfoDao {
    @JvmStatic
    fun getUserInfo(db: Realm): UserInfoModel? = db.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
}

/** The dial record, made with defaults when none is stored. */
object ZdDialInfoDao {
    @JvmStatic
    fun createDefault(db: Realm): ZdDialInfoModel = DialInfoFactory.createDefault(db)
}
