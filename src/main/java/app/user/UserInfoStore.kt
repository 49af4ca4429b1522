package app.user

import com.dradanor.db.model.UserInfoModel

/** The current user's stored profile (height, weight, gender ...). */
object UserInfoStore {
    @JvmStatic
    fun getUserInfo(): UserInfoModel = app.reminder.getCurrentUserInfo()
}
