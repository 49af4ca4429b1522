/*
 * Realm write-transaction body. When it is invoked with the write scope, it first saves the dial
 * through RealmWrites. It then passes to ComponentUtils.processQueryResults the ZdDialElementModel
 * records that match this dialId and the device's devMacId, which are bound as $0 and $1.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import io.realm.kotlin.MutableRealm
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialModel
import realmext.RealmWrites

class DialElementWriter(val dial: ZdDialModel, val dialId: Long, val device: DeviceInfoModel, ) :
    (MutableRealm) -> Unit {

    override fun invoke(realmWriteScope: MutableRealm) {
        with(realmWriteScope) {
            RealmWrites.save(this, dial)
            arrayOf<Any?>(dialId, device.devMacId).run {
                ComponentUtils.processQueryResults(realmWriteScope, ZdDialElementModel::class, "dialId == $0 AND mac == $1", this)
            }
        }

    }
}
