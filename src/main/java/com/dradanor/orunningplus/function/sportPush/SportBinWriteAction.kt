package com.dradanor.orunningplus.function.sportPush

import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.bean.SportBinItem
import com.dradanor.orunningplus.utils.AppLogger
import realmutil.resolveErrorType
import kotlin.jvm.internal.Ref
import io.realm.kotlin.MutableRealm

/**
 * Realm write: stores every entry of [binItem] whose sport UI type is in [uiTypes] as a [SportPushModel].
 * Both [actionType] values do the same.
 */
class SportBinWriteAction(
    private val binItem: SportBinItem,
    private val uiTypes: Ref.ObjectRef<Array<Int>>,
    private val actionType: Int,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Entries whose sport UI type is not in uiTypes are skipped and never stored.
        binItem.data.forEach { data: SportBinItem.DataBean ->
            if (data.sportUiType in uiTypes.element) {
                AppLogger.log("请求结果：${data.sportUiType}")
                // Only type, icon url and bin url are copied. Other fields keep their defaults.
                val sportPushModel = SportPushModel().apply {
                    sportUiType = data.sportUiType
                    iconUrl = data.iconUrl
                    binUrl = data.binUrl
                }
                // Runs inside the same write, so all matching entries are stored together.
                realm.resolveErrorType(sportPushModel)
            }
        }
    }
}
