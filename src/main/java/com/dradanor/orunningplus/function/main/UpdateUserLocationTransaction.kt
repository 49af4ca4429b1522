/*
 * Realm write block that stores coordinates for a user. If any user record exists and the passed
 * user is managed, the latest copy in this transaction is updated in place. Otherwise a new record
 * with the user's id and coordinates is copied in with UpdatePolicy.ALL, so an existing object
 * with the same primary key is overwritten instead of rejected. In both cases, the passed user is
 * then given to the settings manager.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.manager.AccountManager
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged

class UpdateUserLocationTransaction(
    val user: UserInfoModel,
    val latitude: Double,
    val longitude: Double
) : Function1<MutableRealm, Unit> {
    override fun invoke(
        mutableRealm: MutableRealm) {

        val mutableRealmInternal = mutableRealm
        // This only checks that some user record exists, not that it is this user.
        val queryAsObject = mutableRealmInternal.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
        val currentUser = user
        val newLatitude = latitude
        val newLongitude = longitude
        var userInfoModel: UserInfoModel?
        // A stored, managed user is updated in place; otherwise a new record is inserted
        if (queryAsObject != null && currentUser.isManaged()) {
            // findLatest gives null if the object is gone, and then no field is set.
            val realmObject = mutableRealmInternal.findLatest(currentUser)
            userInfoModel = if (!(realmObject != null)) {
                null
            } else realmObject

            if (userInfoModel != null) {
                userInfoModel.latitude = newLatitude
                userInfoModel.longitude = newLongitude
            }
        } else {
            userInfoModel = UserInfoModel()
            userInfoModel.userId = currentUser.userId
            userInfoModel.latitude = newLatitude
            userInfoModel.longitude = newLongitude
            mutableRealmInternal.copyToRealm(userInfoModel, UpdatePolicy.ALL)
        }
        // This gets the passed user, not userInfoModel, so it does not carry the coordinates set
        // above.
        AccountManager.settingsManager.saveUserInfo(currentUser, false)
    }
}
