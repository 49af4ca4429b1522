/*
 * Upserts one AI analysis text for a device, the time key of `time` and the current language,
 * running as the body of a Realm write that receives the `MutableRealm`. It first queries for a
 * matching row. With no row it builds and copies in a new model. Otherwise it edits the
 * transaction's live copy. `isRest` picks whether `finalAiRest` lands in `restResult` or `result`.
 */
package com.dradanor.orunningplus.manager

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import dateext.toTimeKey
import realmutil.RealmCopy
import java.util.Date

class AiAnalyticsWriter(val mac: String, val time: Date, val isRest: Boolean, val finalAiRest: String?) : (MutableRealm) -> Any? {
    override fun invoke(scope: MutableRealm): Any? {

        val model = ChildTaskUtils.queryFirst(
            scope,
            AiAnalyticsModel::class,
            "mac == $0 AND time == $1 AND lang == $2",
            arrayOf<Any?>(mac, time.toTimeKey(), DateUtils.getLanguage()),
        ) as AiAnalyticsModel?


        return if (model == null) {
            // Both branches fill the same fields except the target column, and a null text is
            // stored as an empty string.
            if (isRest) {
                val newModel = AiAnalyticsModel()
                newModel.mac = mac
                newModel.time = time.toTimeKey()
                newModel.restResult = finalAiRest ?: ""
                newModel.lang = DateUtils.getLanguage()
                // `updateTime` is in whole seconds, e.g. 1234567 ms becomes 1234.
                newModel.updateTime = Date().time / 1000
                RealmCopy.copyToRealm(scope, newModel)
            } else {
                val newModel = AiAnalyticsModel()
                newModel.mac = mac
                newModel.time = time.toTimeKey()
                newModel.result = finalAiRest ?: ""
                newModel.lang = DateUtils.getLanguage()
                newModel.updateTime = Date().time / 1000
                RealmCopy.copyToRealm(scope, newModel)
            }
        } else {
            // `findLatest` gives the writable instance inside this transaction. If it yields null,
            // nothing changes and the block returns null.
            scope.findLatest(model)?.let {
                if (isRest) {
                    it.restResult = finalAiRest ?: ""
                } else {
                    it.result = finalAiRest ?: ""
                }
                it.updateTime = Date().time / 1000
                Unit
            }
        }
    }
}
