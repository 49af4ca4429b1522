/*
 * Handles the store's tag list: for each tag it queries that tag's face list through the device
 * manager's bleConnection, passing a DialDesignItem that gets the same counters and manager.
 * watchFaceTotal is set to the tag count and processedCount rises once per tag. On error, items
 * already gathered in pendingItems are still posted as DIAL_CRP_LIST.
 */
package com.dradanor.orunningplus.manager

import com.crrepa.ble.conn.bean.CRPWatchFaceStoreRequestInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreTagInfo
import com.crrepa.ble.conn.callback.CRPWatchFaceStoreTagCallback
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.logE
import event.EventMessage
import app.callbacks.EventBus
import kotlin.jvm.internal.Ref

/**
 * 表盘列表回调
 *
 * @param watchFaceTotal 表盘总数
 * @param processedCount 处理的表盘个数
 * @param dialController 表盘控制器
 * @param requestInfo     查询表盘商店列表的请求信息
 */
class WatchFaceListCallback(
    val watchFaceTotal: Ref.IntRef,
    val processedCount: Ref.IntRef,
    val dialController: CrpDeviceManager,
    val requestInfo: CRPWatchFaceStoreRequestInfo
) : CRPWatchFaceStoreTagCallback {

    override fun onWatchFaceStoreTagChange(list: List<CRPWatchFaceStoreTagInfo>?) {
        if (list != null) {
            // A null list leaves watchFaceTotal as it was.
            watchFaceTotal.element = list.size
        }
        list?.forEach {
            "getDialList: watchFaceInfosp0 ${it.tagId}".logE()
            "getDialList: watchFaceInfos ${it.tagName}".logE()
            "getDialList: watchFaceInfos ${it.list}".logE()
            // The count rises even when bleConnection is null and no query goes out.
            processedCount.element++
            dialController.bleConnection?.queryWatchFaceStoreList(
                requestInfo,
                it.tagId,
                DialDesignItem(watchFaceTotal, dialController, processedCount)
            )
        }
    }

    override fun onError(s: String) {
        // Nothing is posted when nothing has been gathered.
        if (dialController.pendingItems.isNotEmpty()) {
            EventBus.getDefault().post(EventMessage("DIAL_CRP_LIST", dialController.pendingItems))
        }
        ChildTaskUtils.logDebug("getDialList: watchFaceInfosp0 ", s)
    }
}
