package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class PatriarchBean : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var macAddress: String? = null
    var macBleName: String? = null
    var name: String? = null
    var questGold: Int = 0
    var task: Int = 0
    var sleep: Int = 0
    var color: Int = 0
    var iconPath: String? = null

    /** The id for a new record: one above the highest stored. */
    fun IncrementaID(): Int = (queryAll().maxOfOrNull { it.id } ?: 0) + 1
}
