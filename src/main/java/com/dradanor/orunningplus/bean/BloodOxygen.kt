package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java record of the old database: one blood-oxygen reading, restored from a Google Drive backup.
 */
open class BloodOxygen : RealmObject() {
    var id: Int = 0
    var macAddress: String? = null
    var date: Date? = null
    var blood: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var week: Int = 0

    /** The id for a new record: one above the highest stored. */
    fun IncrementaID(): Int = (queryAll().maxOfOrNull { it.id } ?: 0) + 1
}
