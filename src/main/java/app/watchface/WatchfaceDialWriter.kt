package app.watchface

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.bean.WatchfaceBaseResponse
import app.support4.SharedUtils

/**
 * Stores the dial response for the device when its digest has changed and
 * returns the JSON that should be parsed (the new one or the cached one).
 */
class WatchfaceDialWriter(
    val model: com.dradanor.db.model.WatchfaceRequestRecordModel?,
    val response: WatchfaceBaseResponse,
    val isArray: Boolean,
    val mac: String,
    val json: String,
    val timestamp: Long
) : (MutableRealm) -> Any {
    /**
     * Returns the JSON to parse: the new response only when its digest differs from the stored one
     * and its data is an array, otherwise the stored responseJson, or "" when there is no stored
     * model.
     */
    override fun invoke(realm: MutableRealm): Any {
        val existingDigest = model?.digest
        if (existingDigest != response.digest) {
            if (isArray) {
                val record = com.dradanor.db.model.WatchfaceRequestRecordModel()
                record.mac = mac
                record.responseJson = json
                record.digest = response.digest
                record.requestTime = timestamp
                // Replace any previous record of this device
                run {
                    // Deleting by mac before inserting keeps at most one record per device.
                    com.jieli.component.utils.ComponentUtilsAliases.s(realm, WatchfaceRequestRecordModel::class, "mac == $0", *arrayOf<Any?>(mac))
                }
                SharedUtils.resolveErrorType(realm, record)
                return json
            }
        }
        return model?.responseJson ?: ""
    }
}
