/*
 * Writes `str` into the stored user profile from inside a Realm write transaction. If any
 * UserInfoModel exists, the object it changes is the activity's `userInfo` as fetched with
 * `findLatest`, not the row the query found. The block then returns Unit, or null when
 * `findLatest` gives nothing. If no UserInfoModel exists at all, it inserts a new one that holds
 * only the activity's userId and `str`, and returns the managed copy.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Realm write block that stores str in the user profile: mode 0 sets iconPath (the photo picker),
 * any other mode sets name (the name dialog).
 */
class UserInfoStringWriter(
    private val activity: UserInfoActivity,
    private val str: String,
    private val mode: Int
) : (MutableRealm) -> Any? {
    override fun invoke(trans: MutableRealm): Any? {
        with(activity) {
            return when (mode) {
                0 -> {
                    // The first-row query only checks whether any profile row exists; the row it
                    // finds is not changed.
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        if (userInfoModel != null) {
                            userInfoModel.iconPath = str
                            Unit
                        } else null
                    } else {
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.iconPath = str
                        // UpdatePolicy.ALL overwrites an object with the same primary key instead
                        // of failing. Fields other than userId and iconPath keep their defaults.
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
                else -> {
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        if (userInfoModel != null) {
                            userInfoModel.name = str
                            Unit
                        } else null
                    } else {
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.name = str
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
            }
        }
    }
}
