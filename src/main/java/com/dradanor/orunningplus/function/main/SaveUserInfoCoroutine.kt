/*
 * Reads the stored user info and passes it, even when it is null, to a FitLogWriter write. Only
 * when a user exists does it run a blocking GoalWriter transaction with that user's weight,
 * height, age, gender and the current time.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.googleFit.FitLogWriter
import com.dradanor.orunningplus.manager.GoalWriter
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import queries.UserInfoQueries
import java.util.Date

internal object SaveUserInfoCoroutine {
    suspend fun run() {
        val name = UserInfoQueries.getUserInfo(RealmDatabase.db) as UserInfoModel?
        RealmDatabase.db
            .write(
                FitLogWriter(name, 3)
            )
        if (name != null) {
            val weight = name.weight
            val height = name.height
            val age = name.age
            val gender = name.gender

            // Integer division turns milliseconds into seconds, so 1700000000123 becomes
            // 1700000000.
            val todaySec = DateUtils.toMillis(Date()) / 1000

            val rp = RealmDatabase.db
            rp.writeBlocking(
                GoalWriter(todaySec, weight.toInt(), height, age.toFloat(), gender)
            )
        }

    }
}
