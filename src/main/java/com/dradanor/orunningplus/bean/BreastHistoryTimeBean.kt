package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class BreastHistoryTimeBean : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
}
