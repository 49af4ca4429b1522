/*
 * Inserts a region map row inside a Realm write transaction and gives it the next id after the
 * largest stored one. Local maps are always inserted. A non-local map is skipped when a non-local
 * row with the same MAC and map name already exists, and Unit is then returned instead of the
 * copied model.
 */
package com.dradanor.orunningplus.manager

import app.debug.BleLogHelper
import app.support4.SharedUtils
import com.dradanor.db.model.RegionMapModel
import java.util.Date

class RegionMapWriteAction(
    val localMap: Boolean,
    val macAddress: String,
    val mapName: String,
    val updateTime: Date,
    val regionName: String,
    val mapKey: String,
    val mapVersion: String,
) : Function1<io.realm.kotlin.MutableRealm, Any?> {

    override fun invoke(scope: io.realm.kotlin.MutableRealm): Any? {
        // TRUEPREDICATE matches every row, so this is the maximum id over the whole table. An
        // empty table yields null, so the id base is 0 and the first row gets id 1.
        val maxId = scope.query(RegionMapModel::class, "TRUEPREDICATE")
            .max("id", Int::class)
            .find() ?: 0

        BleLogHelper.logIntString(
            maxId,
            "maxId="
        )
        if (localMap) {
            return SharedUtils.copyToRealm(scope, RegionMapModel().apply {
                id = maxId + 1
                mac = macAddress
                // Milliseconds are cut to whole seconds, so 5,432,100 ms is stored as 5432.
                date = updateTime.time / 1000
                // regionName goes into previewImgPath, mapKey into filePath and mapVersion into
                // fileSize. The non-local branch below uses the same mapping.
                previewImgPath = regionName
                filePath = mapKey
                mapName = this@RegionMapWriteAction.mapName
                fileSize = mapVersion
                isLocalMap = true
            })
        }

        // 查询是否存在重复, 存在不更新
        val existing = scope.query(
            RegionMapModel::class,
            "mac == $0 AND isLocalMap == $1 AND mapName == $2",
            macAddress,
            false,
            mapName
        ).find().firstOrNull()
        if (existing != null) {
            return Unit
        }
        return RegionMapModel().apply {
            this.id = maxId + 1
            this.mac = macAddress
            this.date = updateTime.time / 1000
            this.previewImgPath = regionName
            this.filePath = mapKey
            this.mapName = this@RegionMapWriteAction.mapName
            this.fileSize = mapVersion
            this.isLocalMap = false
        }.let { SharedUtils.copyToRealm(scope, it) }

    }

}
