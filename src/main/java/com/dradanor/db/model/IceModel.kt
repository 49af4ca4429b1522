package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class IceModel : RealmObject {

    /** The contact's slot, which IceAddActivity saves and looks it up by. */
    @PrimaryKey
    var id: Int = 0
    var iceName: String = ""
    var iceNumber: String = ""
    var name: String? = ""
    var phone: String? = ""
    var icdId: Int = 252
    var remark: String? = ""
    var addType: Int = 0

    override fun toString(): String =
        "IceModel(id=$id, iceName=$iceName, iceNumber=$iceNumber, name=$name, phone=$phone, icdId=$icdId, remark=$remark, addType=$addType)"
}
