/*
 * Builds one emotion/breath or blood-pressure row for a device and passes it to resolveErrorType
 * inside a Realm write, acting as the transaction lambda. kind picks both the model and isHistory:
 * 0 is EmoBreathModel current, 1 is BPModel current, 2 is EmoBreathModel history, and anything
 * else is BPModel history.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BPModel
import com.dradanor.db.model.EmoBreathModel
import io.realm.kotlin.MutableRealm
import realmutil.resolveErrorType
import java.util.Date

class BreathBpRecordWriter(val mac: String, val date: Date, val valueOne: Int, val valueTwo: Int, val valueThree: Int, val kind: Int) : (MutableRealm) -> Any? {

    /**
     * valueOne and valueTwo become emo/breathRate or sbp/dbp, depending on the model; valueThree
     * always goes into week.
     */
    override fun invoke(scope: MutableRealm) = when (kind) {
        0 -> {
            scope.resolveErrorType(EmoBreathModel().apply {
                mac = this@BreathBpRecordWriter.mac
                // Time is stored in whole seconds, so 5,999 ms becomes 5.
                time = date.time / 1000
                emo = valueOne
                breathRate = valueTwo
                week = valueThree
                isHistory = false
            })
        }
        1 -> {
            scope.resolveErrorType(BPModel().apply {
                mac = this@BreathBpRecordWriter.mac
                time = date.time / 1000
                sbp = valueOne
                dbp = valueTwo
                week = valueThree
                isHistory = false
            })
        }
        2 -> {
            scope.resolveErrorType(EmoBreathModel().apply {
                mac = this@BreathBpRecordWriter.mac
                time = date.time / 1000
                emo = valueOne
                breathRate = valueTwo
                week = valueThree
                isHistory = true
            })
        }
        else -> {
            scope.resolveErrorType(BPModel().apply {
                mac = this@BreathBpRecordWriter.mac
                time = date.time / 1000
                sbp = valueOne
                dbp = valueTwo
                week = valueThree
                isHistory = true
            })
        }
    }
}
