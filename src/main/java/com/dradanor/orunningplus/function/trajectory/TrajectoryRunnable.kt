package com.dradanor.orunningplus.function.trajectory

import app.database.RealmDatabase
import bean.DialInfo
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.manager.BleCommandManager

/**
 * Stores the dial screen size and mode the watch reported (dial report type 0x84) on the
 * account's dial record, making the record when there is none yet. BleCommandManager runs it on
 * its own thread; [kind] is the tag it is made with.
 */
class TrajectoryRunnable(
    private val kind: Int,
    private val event: DialInfo,
    private val manager: BleCommandManager,
) : Runnable {
    override fun run() {
        val size = event.dialSize ?: return
        val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
        RealmDatabase.db.writeBlocking {
            val model = query(ZdDialInfoModel::class, "mac == $0", mac).first().find()
                ?: copyToRealm(ZdDialInfoModel().apply { this.mac = mac })
            model.dialWidth = size.width
            model.dialHeight = size.height
            model.screenType = size.mode
        }
    }
}
