package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * A sport type the watch can be sent, with its icon and bin file.
 */
class SportPushModel : RealmObject {
    @JvmField
    var label: String = ""
    @JvmField
    var openSwitch: Boolean = false
    @JvmField
    var binUrl: String? = ""
    @JvmField
    var iconUrl: String? = ""
    @JvmField
    var isZdSport: Boolean = false
    /** Stored under the name "id". */
    @JvmField
    @PersistedName("id")
    var modelId: String = "0"
    @JvmField
    var requestBinUrl: String? = ""
    @JvmField
    var sportUiType: Int = 0
    /** Stored under the name "_id"; every new instance gets a fresh id. */
    @JvmField
    @PrimaryKey
    @PersistedName("_id")
    var objectId: BsonObjectId = BsonObjectId()

    fun getObjectId(): BsonObjectId? = objectId
    fun getSportUiType(): Int = sportUiType
    fun getIconUrl(): String? = iconUrl
    fun getBinUrl(): String? = binUrl
    fun getOpenSwitch(): Boolean = openSwitch
    fun isZdSport(): Boolean = isZdSport
    fun getLabel(): String? = label
    fun getModelId(): String? = modelId
    fun getRequestBinUrl(): String? = requestBinUrl
    fun setSportUiType(value: Int) { sportUiType = value }
    fun setIconUrl(value: String?) { iconUrl = value }
    fun setBinUrl(value: String?) { binUrl = value }
    fun setOpenSwitch(value: Boolean) { openSwitch = value }
    fun setIsZdSport(value: Boolean) { isZdSport = value }
    fun setLabel(value: String) { label = value }
    fun setModelId(value: String) { modelId = value }
    fun setRequestBinUrl(value: String?) { requestBinUrl = value }
    fun setObjectId(value: BsonObjectId) { objectId = value }

    /**
     * label and id are quoted; the nullable strings are not.
     */
    override fun toString(): String = "SportPushModel(_id=${getObjectId()}, sportUiType=${getSportUiType()}, iconUrl=${getIconUrl()}, binUrl=${getBinUrl()}, openSwitch=${getOpenSwitch()}, isZdSport=${isZdSport()}, label='${getLabel()}', id='${getModelId()}', requestBinUrl=${getRequestBinUrl()})"
}
