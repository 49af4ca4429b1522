package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Realm Java record of the old database: one sport session, restored from a Google Drive backup.
 */
open class SportBean : RealmObject() {
    var id: Int = 0
    var macAddress: String? = null
    var date: Date? = null
    var sportTime: Long = 0
    var step: Int = 0
    var distance: Float = 0f
    var calories: Float = 0f
    var model: Int = 0
    var avgHeart: Int = 0
    var avgPace: Int = 0
    var deviceType: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var week: Int = 0

    /** The id for a new record: one above the highest stored. */
    fun IncrementaID(): Int = (queryAll().maxOfOrNull { it.id } ?: 0) + 1
}
