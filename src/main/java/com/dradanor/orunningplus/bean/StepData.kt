package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java record of the old database: one day's steps of a watch, with the steps per period, restored from a Google Drive backup.
 */
open class StepData : RealmObject() {
    var id: Int = 0
    var macAddress: String? = null
    var date: Date? = null
    var step: Int = 0
    var distance: Float = 0f
    var subStepsLists: RealmList<Int>? = RealmList()
}
