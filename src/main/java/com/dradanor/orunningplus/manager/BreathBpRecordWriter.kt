package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BPModel
import com.dradanor.db.model.EmoBreathModel
import io.realm.kotlin.MutableRealm as RealmWriteScope
import realmutil.resolveErrorType
import java.util.Date

/**
 * Kinds 0 and 2 write EmoBreathModel (current, history), 1 and else write BPModel (current,
 * history).
 */
class BreathBpRecordWriter(val mac: String, val date: Date, val valueOne: Int, val valueTwo: Int, val valueThree: Int, val kind: Int) : (RealmWriteScope) -> Any? {

    override fun invoke(scope: RealmWriteScope) = when (kind) {
        0 -> {
            scope.resolveErrorType(EmoBreathModel().apply {
                setMac(this@BreathBpRecordWriter.mac)
                // Whole seconds, truncated from milliseconds.
                setTime(date.time / 1000)
                setValueOne(valueOne)
                setValueTwo(valueTwo)
                setValueThree(valueThree)
                setHistory(false)
            })
        }
        1 -> {
            scope.resolveErrorType(BPModel().apply {
                setMac(this@BreathBpRecordWriter.mac)
                setTime(date.time / 1000)
                setSbp(valueOne)
                setDbp(valueTwo)
                // For blood pressure, valueThree is stored as week.
                setWeek(valueThree)
                setIsHistory(false)
            })
        }
        2 -> {
            scope.resolveErrorType(EmoBreathModel().apply {
                setMac(this@BreathBpRecordWriter.mac)
                setTime(date.time / 1000)
                setValueOne(valueOne)
                setValueTwo(valueTwo)
                setValueThree(valueThree)
                setHistory(true)
            })
        }
        else -> {
            scope.resolveErrorType(BPModel().apply {
                setMac(this@BreathBpRecordWriter.mac)
                setTime(date.time / 1000)
                setSbp(valueOne)
                setDbp(valueTwo)
                setWeek(valueThree)
                setIsHistory(true)
            })
        }
    }
}
