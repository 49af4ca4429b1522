/*
 * Applies a change to a single user info field inside a Realm write transaction. invoke picks the
 * field from operation and checks whether any UserInfoModel is stored at all. If one is, it edits
 * the latest managed copy of activity.userInfo. If none is, it inserts a new object that carries
 * only userId and the new field. UserInfoCallbacks passes it to writeBlocking, so it runs on the
 * calling thread within one transaction.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

// Updates the stored user info, or creates it when none is stored yet
class UserInfoWriteAction(
    val activity: LimitUserInfoActivity,
    val value: String?,
    val operation: Int
) : Function1<MutableRealm, Any?> {
    /**
     * Operation 0 sets the avatar path (iconPath, from the photo picker), 1 sets age, 2 sets
     * weight, and any other value (the name dialog passes 3) sets the name. The
     * result is Unit after an update, null when there is no live copy, or the new object after an
     * insert.
     */
    override fun invoke(scope: MutableRealm): Any? {
        return if (operation == 0) {
            // The first stored object only answers whether any object exists. The update below
            // goes to the latest version of activity.userInfo, not to this object.
            val majorVersion = scope.query<UserInfoModel>("TRUEPREDICATE").first().find()
            if (majorVersion != null) {
                // findLatest returns null when activity.userInfo has no live version in this
                // realm, and then nothing is written.
                val roomModel = scope.findLatest(activity.userInfo)
                if (roomModel != null) {
                    // A null value is stored as the text null, because toString is called on it.
                    roomModel.iconPath = value.toString()
                    Unit
                } else {
                    null
                }
            } else {
                val userInfoModel = UserInfoModel()
                val majorVersion2 = activity.userInfo
                userInfoModel.userId = majorVersion2.userId
                userInfoModel.iconPath = value.toString()
                // UpdatePolicy.ALL makes the insert overwrite an object with the same primary key
                // instead of failing.
                scope.copyToRealm(userInfoModel, UpdatePolicy.ALL)
            }
        } else {
            val v1 = operation
            if (v1 == 1) {
                val majorVersion = scope.query<UserInfoModel>("TRUEPREDICATE").first().find()
                if (majorVersion != null) {
                    val roomModel = scope.findLatest(activity.userInfo)
                    if (roomModel != null) {
                        // value must be a whole number such as "25". A null value throws
                        // NullPointerException and "25.5" throws NumberFormatException; either
                        // exception makes writeBlocking cancel the transaction.
                        roomModel.age = value!!.toInt()
                        Unit
                    } else {
                        null
                    }
                } else {
                    val userInfoModel = UserInfoModel()
                    val majorVersion2 = activity.userInfo
                    userInfoModel.userId = majorVersion2.userId
                    userInfoModel.age = value!!.toInt()
                    scope.copyToRealm(userInfoModel, UpdatePolicy.ALL)
                }
            } else if (v1 == 2) {
                val majorVersion = scope.query<UserInfoModel>("TRUEPREDICATE").first().find()
                if (majorVersion != null) {
                    val roomModel = scope.findLatest(activity.userInfo)
                    if (roomModel != null) {
                        // "72.5" is stored as 72.5f. A null or non-numeric value throws, which
                        // cancels the write.
                        roomModel.weight = value!!.toFloat()
                        Unit
                    } else {
                        null
                    }
                } else {
                    val userInfoModel = UserInfoModel()
                    val majorVersion2 = activity.userInfo
                    userInfoModel.userId = majorVersion2.userId
                    userInfoModel.weight = value!!.toFloat()
                    scope.copyToRealm(userInfoModel, UpdatePolicy.ALL)
                }
            } else {
                // Every operation other than 0, 1 and 2 ends here, including negative values.
                val majorVersion = scope.query<UserInfoModel>("TRUEPREDICATE").first().find()
                if (majorVersion != null) {
                    val roomModel = scope.findLatest(activity.userInfo)
                    if (roomModel != null) {
                        roomModel.name = value.toString()
                        Unit
                    } else {
                        null
                    }
                } else {
                    val userInfoModel = UserInfoModel()
                    val majorVersion2 = activity.userInfo
                    userInfoModel.userId = majorVersion2.userId
                    userInfoModel.name = value.toString()
                    scope.copyToRealm(userInfoModel, UpdatePolicy.ALL)
                }
            }
        }
    }
}
