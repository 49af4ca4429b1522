/*
 * Realm-stored menstrual history entry for one date, tagged with user, device and MAC identifiers
 * plus a type string. Every constructor parameter has a default, so Kotlin also generates the
 * no-argument constructor that Realm needs to create instances.
 */
package com.dradanor.orunningplus.function.zennoVia.history

import io.realm.RealmObject
import java.util.Date

open class MenstruationHistoryBean(
    var id: String? = "",
    var blueId: String? = "",
    var macString: String? = "",
    var userId: String? = "",
    var date: Date? = null,
    var menstrualType: String? = ""  //生理期类型
) : RealmObject() {

    /**
     * Includes every field, so an entry can be logged as a whole.
     */
    override fun toString(): String {
        return "MenstruationHistoryBean(id=$id, blueId=$blueId, macString=$macString, userId=$userId, date=$date, menstrualType=$menstrualType)"
    }
}
