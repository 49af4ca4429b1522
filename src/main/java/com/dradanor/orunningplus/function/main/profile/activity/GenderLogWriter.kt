/*
 * Records a gender change as a log row inside a write transaction. The row is created through
 * BleLogHelper, stamped with a time, tagged "gender" and given new and old values, then copied
 * into the realm. The mode value picks between two branches.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.LogModel
import com.dradanor.db.model.UserInfoModel
import app.debug.BleLogHelper
import kotlin.jvm.internal.Ref
import persist.RealmCopyHelper
import storage.WriteScope

class GenderLogWriter(val userInfo: UserInfoModel?, val genderRef: Ref.ObjectRef<Any?>, val mode: Int) : (WriteScope) -> Any? {

    override fun invoke(realm: WriteScope): LogModel? {
        return when (mode) {
            0 -> {
                val realmLog = BleLogHelper.createLogModel(realm, "\$this\$writeBlocking")
                // The timestamp helper's result is divided by 1000 before it is stored. A null
                // userInfo passes an empty uid.
                realmLog.date = BleLogHelper.saveLogAndGetTime(realmLog, userInfo?.uid ?: "") / 1000
                realmLog.eventType = "gender"
                // An element equal to 0 gives new "Male" and old "Female". Any other value,
                // including null, gives the reverse pair.
                realmLog.newValue = if (genderRef.element == 0) "Male" else "Female"
                realmLog.oldValue = if (genderRef.element == 0) "Female" else "Male"
                RealmCopyHelper.copyToRealm(realm, realmLog)
            }
            else -> {
                val realmLog = BleLogHelper.createLogModel(realm, "\$this\$writeBlocking")
                realmLog.date = BleLogHelper.saveLogAndGetTime(realmLog, userInfo?.uid ?: "") / 1000
                realmLog.eventType = "gender"
                realmLog.newValue = if (genderRef.element == 0) "Male" else "Female"
                realmLog.oldValue = if (genderRef.element == 0) "Female" else "Male"
                RealmCopyHelper.copyToRealm(realm, realmLog)
            }
        }
    }

}
