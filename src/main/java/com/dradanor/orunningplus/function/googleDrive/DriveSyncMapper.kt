/*
 * Acts as a one-argument function whose mode is fixed by the constructor used: passing a
 * DriveBackupManager selects mode 0 and the no-argument constructor selects mode 1. Mode 0 stamps
 * a GoogleDirveSynModel inside a Realm write scope, and mode 1 turns a String into a Name
 * identifier.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.db.model.GoogleDirveSynModel
import app.helpers.SharedHelpers
import app.support4.SharedUtils

internal class DriveSyncMapper private constructor(private val switchFunction: Int) : (Any?) -> Any? {

    constructor(lifecycleOwner: DriveBackupManager): this(0)

    constructor(): this(1)

    override fun invoke(p1: Any?): Any? {
        when (switchFunction) {
            0 -> {
                val writeScope = p1 as io.realm.kotlin.MutableRealm
                val model = androidx.work.impl.utils.SharedFunction(20).invoke(writeScope) as GoogleDirveSynModel
                // The sync time is stored in whole seconds, so 12345678 ms becomes 12345.
                model.syncTime = SharedHelpers.nowMillis() / 1000
                val saved = SharedUtils.resolveErrorType(writeScope, model) as GoogleDirveSynModel
                return saved
            }
            else -> {
                val value = p1 as String
                return kotlin.reflect.jvm.internal.impl.name.Name.identifier(value)
            }
        }
    }
}
