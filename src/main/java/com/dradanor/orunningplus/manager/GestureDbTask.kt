package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Realm write block for the watch's gesture page-turn setting (reminder type 22). Kind 0, the only
 * one the watch reply uses, replaces the stored type-22 reminder of bleMac with the reported switch
 * and interval.
 */
class GestureDbTask(
    private val interval: Int,
    private val kind: Int,
    private val bleMac: String,
    private val open: Boolean
) : (MutableRealm) -> Any? {

    override fun invoke(realm: MutableRealm): Any? = when (kind) {
        0 -> {
            realm.delete(realm.query<RemindModel>("bleMac == $0 AND type == $1", bleMac, 22).find())
            realm.copyToRealm(RemindModel().apply {
                bleMac = this@GestureDbTask.bleMac
                type = 22
                isOpen = open
                remind = if (open) 1 else 0
                interval = this@GestureDbTask.interval
                isValid = true
            })
        }
        else -> null
    }
}
