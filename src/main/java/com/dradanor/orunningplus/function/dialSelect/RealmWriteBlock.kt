/*
 * Updates one timestamp-like field in Realm, chosen by type. Types 0 and 1 update watch face
 * request records by mac, type 2 updates a device info record by BLE address, and the nap
 * constructor replaces naps with the same time. The public constructors decide which value is
 * stored, so the private primary constructor is reached only through them.
 */
package com.dradanor.orunningplus.function.dialSelect

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.db.model.WatchfaceRequestRecordModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmQuery

/**
 * Realm写入块：按mac更新表盘请求记录、按地址更新设备信息，或替换同一时间的小睡记录
 */
class RealmWriteBlock private constructor(
    private val type: Int,
    private val value: Any,
    private val consumeSize: Long,
) : (MutableRealm) -> Any? {

    /**
     * The public argument order differs from the primary one: consumeSize comes second here but
     * third there.
     */
    constructor(type: Int, consumeSize: Long, address: String) : this(type, address, consumeSize)

    /**
     * The nap constructor fixes type 3, which lands in the else branch.
     */
    constructor(consumeSize: Long, blockTransformer: SporadicNapsModel) : this(3, blockTransformer, consumeSize)

    override fun invoke(realmConnection: MutableRealm): Any? {
        return when (type) {
            0 -> {
                // Only the first record with this mac is changed; when none matches the branch
                // still returns Unit.
                realmConnection.query(FixWatchfaceRequestRecordModel::class, "mac == $0", value as String)
                    .find().toList().firstOrNull()?.time = consumeSize
                Unit
            }

            1 -> {
                realmConnection.query(WatchfaceRequestRecordModel::class, "mac == $0", value as String)
                    .find().toList().firstOrNull()?.time = consumeSize
                Unit
            }

            2 -> {
                val model = realmConnection
                    .query(DeviceInfoManageModel::class, "bleAddress == $0", value as String)
                    .first().find()
                // 毫秒转为秒
                model?.let { realmConnection.findLatest(it) }?.let { it.updateTime = consumeSize / 1000 }
            }

            else -> {
                // Any type not 0 to 2 lands here, so value must be a SporadicNapsModel or the cast
                // fails.
                val findPredicateType: RealmQuery<SporadicNapsModel> =
                    realmConnection.query(SporadicNapsModel::class, "time == $0", consumeSize)
                // Deleting every nap with the same time before copying leaves one record per time,
                // and the managed copy is returned.
                realmConnection.delete(findPredicateType)
                realmConnection.copyToRealm(value as SporadicNapsModel)
            }
        }
    }
}
