/*
 * Builds Realm write blocks that add one LogModel row recording a change to a body value in the
 * user profile. `mode` picks the field: 0 is weight, 1 is height, 2 is walkStride, and anything
 * else is runStride. The new value comes from `value.element` and the old value from the matching
 * field of `model`, each followed by the activity's unit text. The block returns what
 * `trans.copyToRealm` returns, which is the managed LogModel.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.LogModel
import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref
import logging.LogModelHelper

/**
 * `value` is a FloatRef read when invoke runs, not when the block is built. For example, an
 * element of 70.5 in mode 0 gives newValue "70.5" followed by weightUnit.
 */
class UserInfoLogWriter2(
    private val model: UserInfoModel?,
    private val value: Ref.FloatRef,
    private val activity: UserInfoActivity,
    private val mode: Int
) : (MutableRealm) -> Any? {
    override fun invoke(trans: MutableRealm): Any? {
        with(activity) {
            return when (mode) {
                0 -> {
                    val logModel = LogModel()
                    // The date is the result of LogModelHelper.stampTime for this log and the
                    // profile name, divided by 1000. For example, 1700000000500 becomes
                    // 1700000000.
                    logModel.date = LogModelHelper.stampTime(logModel, model?.name) / 1000
                    logModel.eventType = "weight"
                    logModel.newValue = value.element.toString() + weightUnit
                    // model holds the value before the change. When it is null, oldValue becomes
                    // the text "null" followed by the unit.
                    logModel.oldValue = model?.weight.toString() + weightUnit
                    trans.copyToRealm(logModel)
                }
                1 -> {
                    val logModel = LogModel()
                    logModel.date = LogModelHelper.stampTime(logModel, model?.name) / 1000
                    logModel.eventType = "height"
                    logModel.newValue = value.element.toString() + heightUnit
                    logModel.oldValue = model?.height.toString() + heightUnit
                    trans.copyToRealm(logModel)
                }
                2 -> {
                    val logModel = LogModel()
                    logModel.date = LogModelHelper.stampTime(logModel, model?.name) / 1000
                    logModel.eventType = "walkStride"
                    // Both stride modes append heightUnit, not weightUnit, to their values.
                    logModel.newValue = value.element.toString() + heightUnit
                    logModel.oldValue = model?.walkStride.toString() + heightUnit
                    trans.copyToRealm(logModel)
                }
                else -> {
                    val logModel = LogModel()
                    logModel.date = LogModelHelper.stampTime(logModel, model?.name) / 1000
                    logModel.eventType = "runStride"
                    logModel.newValue = value.element.toString() + heightUnit
                    logModel.oldValue = model?.runStride.toString() + heightUnit
                    trans.copyToRealm(logModel)
                }
            }
        }
    }
}
