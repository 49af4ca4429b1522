/*
 * Suspends until a Realm write has run UpdateUserLocationTransaction, which stores the given
 * latitude and longitude for the user.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.db.model.UserInfoModel
import app.database.RealmDatabase

internal object SaveUserLocationCoroutine {

    suspend fun run(
        user: UserInfoModel,
        latitude: Double,
        longitude: Double
    ) {
        val realm = RealmDatabase.db
        realm.write(
            UpdateUserLocationTransaction(
                user, latitude, longitude
            )
        )
    }
}
