package com.dradanor.orunningplus.manager

import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialSelect.insertDialInfo
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.device.AccountManager
import app.map.track.AppSettings
import app.device.DialManager
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import storage.RealmObjectUtils
import app.support4.SharedUtils

/**
 * Write-block callback for one mac. holder gets the model written in this transaction so the
 * caller can read it afterwards.
 */
class DialInfoWriter(
    val mac: String,
    val holder: Ref.ObjectRef<ZdDialInfoModel?>,
    val mode: Int,
) : (MutableRealm) -> Any? {

    override fun invoke(scope: MutableRealm): Any? {
        val writeScope = scope
        return when (mode) {
            0 -> queryOrCreate(writeScope)
            else -> queryOrCreate(writeScope)
        }
    }

    private fun queryOrCreate(writeScope: MutableRealm): Unit? {
        val queryResults = ChildTaskUtils.queryFirst(writeScope, ZdDialInfoModel::class, "mac == $0", arrayOf(mac))
        val select: ZdDialInfoModel? = queryResults as ZdDialInfoModel?
        // 已有记录同样被重置为默认值
        val templateModel: ZdDialInfoModel = (select ?: ZdDialInfoModel()).also { model ->
            model.mac = mac
            model.dialCount = 1
            model.dialCustomizeCount = 1
            model.dialPrefabCount = 1
            model.dialId = 2L
            holder.element = model
        }
        com.jieli.component.utils.ComponentUtilsAliases.t(holder.element, "保存表盘信息到本地！！！")
        // A managed object is already live in this realm and goes to writeScope.O; it is live
        // only inside this write, so the upload gets a detached copy. An unmanaged one is copied
        // into a fresh instance and passed to resolveErrorType, and is uploaded as it is.
        val remoteModel = if (RealmObjectUtils.isManaged(templateModel)) {
            writeScope.findLatest(templateModel)
            writeScope.copyFromRealm(templateModel)
        } else {
            // Only the fields listed here are carried over. A field added to ZdDialInfoModel is
            // dropped on insert unless it is copied here too.
            val saved = ZdDialInfoModel()
            saved.mac = templateModel.mac
            saved.id = templateModel.id
            saved.dialCount = templateModel.dialCount
            saved.dialCustomizeCount = templateModel.dialCustomizeCount
            saved.dialPrefabCount = templateModel.dialPrefabCount
            saved.dialCustomizeList = templateModel.dialCustomizeList
            saved.dialPrefabList = templateModel.dialPrefabList
            saved.dialId = templateModel.dialId
            SharedUtils.resolveErrorType(writeScope, saved)
            templateModel
        }
        GeoLogUtils.logDebug("保存表盘信息到本地！！！")
        val dialWebService = if (AppSettings.getInstance().isCheck) {
            AccountManager.getInstance().remoteConfig.getValueAsString("otav2_url")
        } else {
            DialManager.getInstance().remoteConfig.getString("otav2_url")
        }
        // The try only covers starting the coroutine. Exceptions thrown later inside
        // insertDialInfo are not caught here, and the launch is not awaited.
        try {
            GlobalScope.launch(Dispatchers.IO) { insertDialInfo(remoteModel) }
        } catch (e: Exception) {
        }
        return Unit
    }
}
