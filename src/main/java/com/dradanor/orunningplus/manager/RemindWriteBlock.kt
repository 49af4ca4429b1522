package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm

class RemindWriteBlock(
    val hour: Int,
    val enabled: Boolean,
    val bleMac: String,
    val minute: Int,
    val repeatDays: Int
) : Function1<MutableRealm, Any?> {
    override fun invoke(write: MutableRealm): Any? {
        // Deletes every type-2 reminder for this mac first, leaving at most one per device.
        write.delete(write.query(RemindModel::class, "bleMac == $0 AND type == $1", bleMac, 2).find())
        return write.copyToRealm(RemindModel().apply {
            // Always active; whether it fires is left to the enabled flag.
            active = true
            type = 2
            bleMac = this@RemindWriteBlock.bleMac
            hour = this@RemindWriteBlock.hour
            enabled = this@RemindWriteBlock.enabled
            minute = this@RemindWriteBlock.minute
            repeatDays = this@RemindWriteBlock.repeatDays
        })
    }

}
