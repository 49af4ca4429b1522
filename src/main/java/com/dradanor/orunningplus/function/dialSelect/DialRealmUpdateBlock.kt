/*
 * Performs one of three timestamp writes chosen by fileType and is invoked with an untyped write
 * scope. Types 0 and 1 expect a Realm MutableRealm, and any other type expects a DataStore
 * MutablePreferences; a scope of the wrong type makes the cast throw. The stored value is the
 * constructor's time in every branch, so for type 0 it becomes a dial id.
 */
package com.dradanor.orunningplus.function.dialSelect

import androidx.datastore.preferences.core.MutablePreferences
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.utils.SmartDeviceUtils
import app.dispatch3.ContextHolder
import io.realm.kotlin.MutableRealm
import com.dradanor.orunningplus.utils.LocaleUtils
import prefs.PreferenceKeys

/**
 * 写入块：0 更新表盘ID，1 更新当前设备在当前语言下的记录，其余写入偏好设置
 */
class DialRealmUpdateBlock(
    private val time: Long,
    private val fileType: Int
) : (Any?) -> Any? {

    override fun invoke(realmWriteScope: Any?): Any? {
        return when (fileType) {
            0 -> {
                val realmConnection = realmWriteScope as MutableRealm
                val dataCount = realmConnection.query(ZdDialInfoModel::class, "TRUEPREDICATE").first().find()
                // Returns null when there is no ZdDialInfoModel record at all or the found object
                // no longer resolves; otherwise Unit.
                if (dataCount != null && realmConnection.findLatest(dataCount) != null) {
                    dataCount.dialId = time
                    Unit
                } else {
                    null
                }
            }
            
            1 -> {
                val realmConnection = realmWriteScope as MutableRealm
                val blob = SmartDeviceUtils.currentDevice
                val mac = blob?.bleAddress
                val language = LocaleUtils.getLocale(ContextHolder.context).language
                // 语言标识形如 en_US，"us" 按 "en" 处理
                val deviceType = (if (language == "us") "en" else language) +
                        "_" + LocaleUtils.getLocale(ContextHolder.context).country
                // If no record matches this address and key, the null-aware assignment writes
                // nothing, yet the branch still returns Unit.
                realmConnection
                    .query(DeviceInfoManageModel::class, "bleAddress == $0 AND lang == $1", mac, deviceType)
                    .first().find()
                    ?.lastRequestDate = time
                Unit
            }
            
            else -> {
                (realmWriteScope as MutablePreferences)[PreferenceKeys.timeKey] = time
                // The preferences branch always returns null, so callers cannot tell its success
                // from a failed type 0 write by the result.
                null
            }
        }
    }
}
