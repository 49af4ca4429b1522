package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ChildTaskBean : RealmObject(), java.io.Serializable {
    /** -1 until the task is first saved (TaskSettingClickListener then gives it its id). */
    @PrimaryKey
    var id: Long = -1
    var userId: Long = 0
    var taskName: String? = null
    var coinNumber: Int = 0
    var isFinish: Boolean = false
    var isOpenAlarm: Boolean = false
    var isRepeat: Boolean = false
    var startDate: Date? = null
    var endDate: Date? = null
    /** One digit a day, Sunday first, 1 when the task repeats on it: every day until Repeat is set, as the Repeat page shows. */
    var weekDateFlag: String? = "1111111"

    /** The id for a new record: one more than the largest stored id (1 when none is stored). */
    fun incrementaID(): Long = (queryAll().maxOfOrNull { it.id } ?: 0L) + 1
}
