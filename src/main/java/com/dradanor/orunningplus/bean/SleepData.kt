package com.dradanor.orunningplus.bean

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java record of the old database: one night's sleep of a watch (sleepData is the JSON array of its stages).
 */
open class SleepData : RealmObject() {
    var id: Int = 0
    var macString: String? = null
    var date: Date? = null
    var sleepRate: Int = 0
    var sleepStartTime: Long = 0
    var sleepEndTime: Long = 0
    var lightNum: Int = 0
    var deepNum: Int = 0
    var wakeNum: Int = 0
    var sleepType: Int = 0
    var sleepData: String? = null
}
