/*
 * Realm write block that records when a device, keyed by mac, was last synced, storing current
 * epoch milliseconds in lastSyncTime. Mode 0 creates a record when none is given or refreshes the
 * given one. Other modes create a record, deleting any stored ones for that mac first unless no
 * record was passed and mac is non-empty.
 */
package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.SyncDateRecordModel
import app.support4.SharedUtils
import java.util.Date

/**
 * Realm 写入：更新或创建 SyncDateRecordModel
 *
 * mode 0:
 *   syncRecord == null && mac 非空 → 创建新记录 (mac=mac, timeStamp=now)
 *   syncRecord != null            → 更新 timeStamp = now
 *   其他情况                       → 返回 null
 *
 * mode else:
 *   syncRecord == null && mac 非空 → 创建新记录
 *   其他情况                       → 删除该 mac 的旧记录后创建新记录
 */
class SyncDateRecordWriter(
    private val syncRecord: com.dradanor.db.model.SyncDateRecordModel?,
    private val mac: String,
    private val mode: Int
) : Function1<MutableRealm, Any?> {

    override fun invoke(realm: MutableRealm): Any? = when (mode) {
        0 -> {
            // An empty mac with no record falls through to null, and nothing is written.
            if (syncRecord == null && mac.length > 0) {
                val model = SyncDateRecordModel()
                model.mac = mac
                model.lastSyncTime = Date().time
                SharedUtils.resolveErrorType(realm, model)
            } else if (syncRecord != null) {
                // The passed record is refreshed through its live copy; if it was deleted,
                // findLatest returns null and nothing changes.
                val existing = realm.findLatest(syncRecord)
                existing?.let { it.lastSyncTime = Date().time }
            } else {
                null
            }
        }

        else -> {
            // A non-null syncRecord or an empty mac takes the else path, which deletes every
            // record with this mac and creates one new one; syncRecord is used only in this null
            // check.
            if (syncRecord == null && mac.length > 0) {
                val model = SyncDateRecordModel()
                model.mac = mac
                model.lastSyncTime = Date().time
                // A result that is not a SyncDateRecordModel throws ClassCastException here.
                SharedUtils.resolveErrorType(realm, model) as SyncDateRecordModel
            } else {
                // 先删除旧记录
                realm.delete(realm.query(
                    SyncDateRecordModel::class,
                    "mac == $0",
                    this.mac
                ).find())
                // 再创建新记录
                val model = SyncDateRecordModel()
                model.mac = mac
                model.lastSyncTime = Date().time
                SharedUtils.resolveErrorType(realm, model)
            }
        }
    }
}
