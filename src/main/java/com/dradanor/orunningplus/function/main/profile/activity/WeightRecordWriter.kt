/*
 * Creates one WeightModel per call inside a Realm write and hands it to
 * SharedUtils.resolveErrorType, returning its result cast to WeightModel. Both mode branches build
 * the same record.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.manager.AccountManager
import app.support4.SharedUtils
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref
import java.util.Date

// Stores a new weight record for the current user, time in seconds.
class WeightRecordWriter (
    private val value: Int,
    private val valueRef: Ref.IntRef,
    private val mode: Int
): Function1<MutableRealm, Any?> {
    override fun invoke(realm: MutableRealm): Any? {
        return when (mode) { 0 -> { val defaultCode = LimitUserInfoActivity.defaultCode
                val model = WeightModel()
                model.userId = AccountManager.getInstance().getCurrentUser().userId
                // Integer division drops the milliseconds, so 1700000000999 becomes 1700000000.
                model.time = Date().time / 1000
                // The Int value becomes a Float with no fraction, so 72 becomes 72.0, and the unit
                // is taken from valueRef.
                model.value = value.toFloat()
                model.unit = valueRef.element
                SharedUtils.resolveErrorType(realm, model) as WeightModel } else -> { val zeroValue = UserInfoActivity.REQUEST_CODE
                val model = WeightModel()
                model.userId = AccountManager.getInstance().getCurrentUser().userId
                model.time = Date().time / 1000
                model.value = value.toFloat()
                model.unit = valueRef.element
                SharedUtils.resolveErrorType(realm, model) as WeightModel } } }
}
