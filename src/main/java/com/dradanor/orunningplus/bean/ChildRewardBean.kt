package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ChildRewardBean : RealmObject(), java.io.Serializable {
    var coinAmount: Int = 0
    var description: String? = null
    var iconResId: Int = 0
    var id: Long = 0
    var name: String? = null
    var userId: Long = 0

    /** The id for a new record: one more than the largest stored id (1 when none is stored). */
    fun incrementaID(): Long = (queryAll().maxOfOrNull { it.id } ?: 0L) + 1
}
