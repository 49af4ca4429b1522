/*
 * Builds one LogModel per call inside a Realm write. The model records a body measurement change
 * as the value text followed by the activity's unit label. It is then passed to
 * SharedUtils.resolveErrorType, and the result is cast to LogModel and returned.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import app.debug.BleLogHelper
import app.support4.SharedUtils
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

// Writes a log entry for a weight (mode 0) or height (other modes) change, old and new value with unit label.
class BodyMetricWriter (
    private val userInfo: UserInfoModel?,
    private val valueRef: Ref.FloatRef,
    private val activity: LimitUserInfoActivity,
    private val mode: Int
): Function1<MutableRealm, Any?> {
    override fun invoke(realm: MutableRealm): Any? {
        return when (mode) { 0 -> { val defaultCode = LimitUserInfoActivity.defaultCode
                val model = BleLogHelper.createLogModel(realm, "\$this\$writeBlocking")
                // A null userInfo makes the account id fall back to a blank id, and the time
                // returned by saveLogAndGetTime is divided by 1000 before it becomes date.
                model.date = BleLogHelper.saveLogAndGetTime(model, userInfo?.accountId ?: "") / 1000
                model.eventType = "weight"
                // The pending value comes from valueRef and the stored one from userInfo, so 70.5
                // with label kg gives 70.5kg, while a null userInfo makes oldValue read nullkg.
                model.newValue = "${valueRef.element}${activity.getWeightUnitLabel()}"
                model.oldValue = "${userInfo?.weight}${activity.getWeightUnitLabel()}"
                SharedUtils.resolveErrorType(realm, model) as LogModel } else -> {
                val defaultCode = LimitUserInfoActivity.defaultCode
                val model = BleLogHelper.createLogModel(realm, "\$this\$writeBlocking")
                model.date = BleLogHelper.saveLogAndGetTime(model, userInfo?.accountId ?: "") / 1000
                // Any mode other than 0, negative ones included, takes this height branch.
                model.eventType = "height"
                model.newValue = "${valueRef.element}${activity.getHeightUnitLabel()}"
                model.oldValue = "${userInfo?.height}${activity.getHeightUnitLabel()}"
                SharedUtils.resolveErrorType(realm, model) as LogModel } } }
}
