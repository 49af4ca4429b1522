package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ChildTaskHistoryBean : RealmObject() {
    var id: Long = 0
    var isOpen: Boolean = false
    var userId: Long = 0
    var taskId: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    /** The id for a new record: one more than the largest stored id (1 when none is stored). */
    fun incrementaID(): Long = (queryAll().maxOfOrNull { it.id } ?: 0L) + 1
}
