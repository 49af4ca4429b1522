package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class WorldClockModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var id: Int = 0
    var name: String = ""
    var index: Int = 0
    var selected: Boolean = false
    var editable: Boolean = false
    var zoneId: String = ""
    var offset: String = ""
    var displayName: String = ""
    var cityName: String = ""
    var visible: Boolean = false
    var isOpen: Boolean = false
    var isCompile: Boolean = false
    @get:JvmName("getIsSelected") @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
    var isChecked: Boolean = false
    var city: String = ""
    var timeZone: String = ""
    var timeZoneName: String = ""
    var location: String = ""
    var isDefault: Boolean = false
    var clockKey: String = ""
    var abbreviation: String = ""
    var timeZoneId: String = ""
    var alias: String = ""
    var customizeCount: Int = 0
    var prefabCount: Int = 0
    var dialId: Long = 0
    var isPitchOn: Boolean = false
    var isLocal: Boolean = false
    var label: String = ""
    var gmt: String = ""
    var localizedName: String = ""

    override fun toString(): String =
        "WorldClockModel(_id=$_id, id=$id, name=$name, index=$index, selected=$selected, editable=$editable, zoneId=$zoneId, offset=$offset, displayName=$displayName, cityName=$cityName, visible=$visible, isOpen=$isOpen, isCompile=$isCompile, isSelected=$isSelected, isChecked=$isChecked, city=$city, timeZone=$timeZone, timeZoneName=$timeZoneName, location=$location, isDefault=$isDefault, clockKey=$clockKey, abbreviation=$abbreviation, timeZoneId=$timeZoneId, alias=$alias, customizeCount=$customizeCount, prefabCount=$prefabCount, dialId=$dialId, isPitchOn=$isPitchOn, isLocal=$isLocal, label=$label, gmt=$gmt, localizedName=$localizedName)"
}
