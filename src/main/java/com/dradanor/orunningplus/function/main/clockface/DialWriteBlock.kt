/*
 * Runs inside a Realm write transaction; writeBlocking passes it the MutableRealm. Both kinds call
 * ComponentUtilsAliases.s on ZdDialElementModel with the query "dialId == $0 AND mac == $1" and
 * the device's mac. They then copy dialModel into the realm through RealmHelper.copyToRealm and
 * return that result. kind changes only the dialId argument: 7 for kind 0 and 2L for any other
 * kind.
 */
package com.dradanor.orunningplus.function.main.clockface

import io.realm.kotlin.MutableRealm
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialModel
import dbhelper.RealmHelper

class DialWriteBlock(
    private val deviceInfo: DeviceInfoModel,
    private val dialModel: ZdDialModel,
    private val kind: Int,
) : Function1<MutableRealm, ZdDialModel> {
    override fun invoke(writeScope: MutableRealm): ZdDialModel {
        return when (kind) {
            0 -> {
                // Remove the dial's old elements for this device before storing the dial
                ComponentUtilsAliases.s(
                    writeScope,
                    ZdDialElementModel::class,
                    "dialId == $0 AND mac == $1",
                    7,
                    deviceInfo.mac
                )
                RealmHelper.copyToRealm(writeScope, dialModel)
            }
            else -> {
                ComponentUtilsAliases.s(
                    writeScope,
                    ZdDialElementModel::class,
                    "dialId == $0 AND mac == $1",
                    2L,
                    deviceInfo.mac
                )
                RealmHelper.copyToRealm(writeScope, dialModel)
            }
        }
    }
}
