package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ContactBean : RealmObject() {
    var contactName: String? = null
    var contactPhone: String? = null
    var contactPhoto: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var reserve: String? = null
}
