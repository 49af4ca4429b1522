package userinfo

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

/** The user's profile row (the one UserInfoModel), made on first use. */
object UserInfoProvider {
    @JvmStatic
    fun getUserInfo(): UserInfoModel = HealthDataManager.getUserInfo()

    @JvmStatic
    fun getCurrentUserInfo(): UserInfoModel = HealthDataManager.getUserInfo()

    /** The stored profile row in [db], or null when there is none yet. */
    @JvmStatic
    fun findFirst(db: Realm): UserInfoModel? = db.query<UserInfoModel>("TRUEPREDICATE").first().find()

    /** Whether no watch is paired with the app now ("oplayer_device_pair" is cleared on unbinding). */
    @JvmStatic
    fun isUnbound(): Boolean = !SharedPrefsUtils.getBoolean("oplayer_device_pair", false)
}

typealias UserInfoStore = UserInfoProvider
typealias UserInfoHelper = UserInfoProvider
typealias UserInfoQueries = UserInfoProvider

/** The user's profile row. */
val currentUserInfo: UserInfoModel
    get() = UserInfoProvider.getUserInfo()
