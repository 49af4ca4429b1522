/*
 * Inserts one health reading inside a Realm write transaction unless an identical row already
 * exists. The constructor used sets kind: heart rate takes (mac, time, value, BooleanRef), blood
 * oxygen takes (mac, value, time, BooleanRef), and a sleep segment takes (mac, time, IntRef,
 * value). invoke must receive a MutableRealm and stores time as whole seconds. For heart rate and
 * blood oxygen, the BooleanRef reports whether a row was added; for sleep, the IntRef supplies the
 * sleep mode.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.SleepModel
import app.support4.SharedUtils
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import java.util.Date
import kotlin.jvm.internal.Ref

class WriteRecordAction : (Any) -> Any {
    private val kind: Int; private val mac: String; private val value: Int; private val time: Date; private val target: Any; private val source: Int

    /**
     * Only the order of value and time tells this constructor apart from the heart-rate one, so
     * swapping those arguments stores the reading as the other type without any error.
     */
    public constructor(
        mac: String,
        value: Int,
        time: Date,
        target: Ref.BooleanRef,
        source: Int
    ) {
        this.kind = 1
        this.mac = mac
        this.value = value
        this.time = time
        this.target = target
        this.source = source
    }

    public constructor(
        mac: String,
        time: Date,
        value: Int,
        target: Ref.BooleanRef,
        source: Int
    ) {
        this.kind = 0
        this.mac = mac
        this.time = time
        this.value = value
        this.target = target
        this.source = source
    }

    public constructor(
        mac: String,
        time: Date,
        target: Ref.IntRef,
        value: Int,
        source: Int
    ) {
        this.kind = 2
        this.mac = mac
        this.time = time
        this.target = target
        this.value = value
        this.source = source
    }

    override fun invoke(realm: Any): Any {
        // Passing anything other than a MutableRealm throws ClassCastException here.
        val realm = realm as io.realm.kotlin.MutableRealm
        return when (kind) {
            0 -> run {
                // Date.getTime is in milliseconds, so 90500 ms is stored as 90, and the duplicate
                // check compares this truncated value.
                var largest: Long = (time.getTime() / 1000).toLong()
                var hrValue = value
                var presetValue = realm.query(
                        HeartRateModel::class,
                        "mac == $0 AND time == $1 AND hrValue == $2 AND isHistory == true",
                        mac,
                        largest,
                        hrValue
                    ).find().toList()
                // The flag is set to true only when a row is inserted; a duplicate leaves it at
                // whatever the caller set.
                if (presetValue.isEmpty()) {

                    var bOModel = HeartRateModel()
                    bOModel.let {
                        it.mac = mac
                        it.isHistory = true
                        it.source = source
                        it.hrValue = hrValue
                        it.time = time.getTime() / 1000
                        SharedUtils.resolveErrorType(realm, bOModel)
                        (target as Ref.BooleanRef).element = true
                    }


                }
                Unit
            }
            1 -> run {
                var largest: Long = (time.getTime() / 1000).toLong()
                var bloodOxygen = value
                var presetValue = realm.query(
                        BOModel::class,
                        "mac == $0 AND bloodOxygen == $1 AND time == $2 AND isHistory == true",
                        mac,
                        bloodOxygen,
                        largest
                    ).find().toList()
                if (presetValue.isEmpty()) {

                    var bOModel = BOModel()
                    bOModel.let {
                        it.mac = mac
                        it.time = time.getTime() / 1000
                        it.isHistory = true
                        it.bloodOxygen = bloodOxygen
                        it.source = source
                        SharedUtils.resolveErrorType(realm, bOModel)
                        (target as Ref.BooleanRef).element = true
                    }


                }
                Unit

            }
            else -> run {
                var it1 = (target as Ref.IntRef).element
                var largest: Long = (time.getTime() / 1000).toLong()
                // This looks up a segment row with the same mac, second, sleep mode and subsection
                // true. The value is not part of the key, so a later reading for the same slot
                // updates the stored row instead of adding one.
                var zeroRow = ChildTaskUtils.queryFirst(
                    realm, SleepModel::class,
                    "mac == $0 AND time == $1 AND sleepMode == $2 AND subsection == $3",
                    arrayOf<Any?>(mac, largest, it1, true)
                ) as SleepModel?


                if (zeroRow == null) {
                    var sleepModel = SleepModel()
                    sleepModel.run {
                        mac = this@WriteRecordAction.mac
                        time = this@WriteRecordAction.time.getTime() / 1000
                        // Inside run, the receiver's time shadows the action's Date, so startTime
                        // gets the seconds value just written rather than the Date.
                        startTime = time
                        source = this@WriteRecordAction.source
                        sleepMode = target.element
                        value = this@WriteRecordAction.value
                        source = this@WriteRecordAction.source
                        subsection = true
                    }
                    SharedUtils.resolveErrorType(realm, sleepModel)


                } else {
                    // sleepMode already matches the query key, so in practice only value changes
                    // here.
                    zeroRow.sleepMode = target.element
                    zeroRow.value = value
                    Unit
                }

            }
        }

    }
}
