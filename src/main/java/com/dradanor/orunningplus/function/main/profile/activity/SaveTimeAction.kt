/*
 * Stores a time of day as total minutes in the ntd field of the user info, inside a write
 * transaction. If any UserInfoModel row exists, the live copy of the activity's userInfo is
 * updated. Otherwise a new row with its id is inserted.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import storage.CopyPolicy
import storage.WriteScope
import io.realm.kotlin.ext.query

class SaveTimeAction(val activity: LimitUserInfoActivity, val hours: Int, val minutes: Int) : (WriteScope) -> Any? {

    override fun invoke(realm: WriteScope): Any? {
        val dbUserInfo = realm.query<UserInfoModel>("TRUEPREDICATE").first().find()
        return if (dbUserInfo != null) {
            realm.findLatest(activity.userInfo)?.let {
                // 7 hours and 30 minutes give 450. If findLatest gives null, nothing is written
                // and the result is null.
                it.ntd = hours * 60 + minutes
            }
        } else {
            val newUserInfo = UserInfoModel()
            newUserInfo.id = activity.userInfo.id
            newUserInfo.ntd = hours * 60 + minutes
            realm.copyToRealm(newUserInfo, CopyPolicy.ALL)
        }
    }
}
