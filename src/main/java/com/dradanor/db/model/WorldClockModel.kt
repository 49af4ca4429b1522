package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class WorldClockModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    /**
     * The clock's number is one stored value: the add screen sets it as [index] (the zone's place in its list, the
     * name its sort uses), the watch send and delete read it as [id].
     */
    @PersistedName("index")
    var id: Int = 0
    var name: String = ""
    var index: Int
        get() = id
        set(value) { id = value }
    /** Whether the clock is picked: one stored value, [isCompile] (the name the clock list queries). */
    var selected: Boolean
        get() = isCompile
        set(value) { isCompile = value }
    var editable: Boolean = false
    /** The zone id is one stored value, [name] (the name the add screen's lookup queries). */
    var zoneId: String
        get() = name
        set(value) { name = value }
    var offset: String = ""
    var displayName: String = ""
    /** The short city name is one stored value, [city] (the name the watch send queries); the abbreviation is it too. */
    var cityName: String
        get() = city
        set(value) { city = value }
    var visible: Boolean = false
    var isOpen: Boolean = false
    var isCompile: Boolean = false
    @get:JvmName("getIsSelected") @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = isCompile
        set(value) { isCompile = value }
    var isChecked: Boolean = false
    var city: String = ""
    var timeZone: String
        get() = offset
        set(value) { offset = value }
    var timeZoneName: String
        get() = name
        set(value) { name = value }
    var location: String
        get() = displayName
        set(value) { displayName = value }
    var isDefault: Boolean = false
    /** A clock is keyed by its zone, [name]: the clock list shows each zone once. */
    var clockKey: String
        get() = name
        set(value) { name = value }
    var abbreviation: String
        get() = city
        set(value) { city = value }
    var timeZoneId: String
        get() = name
        set(value) { name = value }
    var alias: String
        get() = city
        set(value) { city = value }
    var customizeCount: Int = 0
    var prefabCount: Int = 0
    var dialId: Long = 0
    var isPitchOn: Boolean
        get() = isCompile
        set(value) { isCompile = value }
    /** An added clock can be slid open to edit or delete: [isCompile] ("editable"). */
    var isLocal: Boolean
        get() = isCompile
        set(value) { isCompile = value }
    var label: String = ""
    var gmt: String
        get() = offset
        set(value) { offset = value }
    var localizedName: String
        get() = displayName
        set(value) { displayName = value }

    override fun toString(): String =
        "WorldClockModel(_id=$_id, id=$id, name=$name, index=$index, selected=$selected, editable=$editable, zoneId=$zoneId, offset=$offset, displayName=$displayName, cityName=$cityName, visible=$visible, isOpen=$isOpen, isCompile=$isCompile, isSelected=$isSelected, isChecked=$isChecked, city=$city, timeZone=$timeZone, timeZoneName=$timeZoneName, location=$location, isDefault=$isDefault, clockKey=$clockKey, abbreviation=$abbreviation, timeZoneId=$timeZoneId, alias=$alias, customizeCount=$customizeCount, prefabCount=$prefabCount, dialId=$dialId, isPitchOn=$isPitchOn, isLocal=$isLocal, label=$label, gmt=$gmt, localizedName=$localizedName)"
}
