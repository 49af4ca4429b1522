package com.dradanor.orunningplus.manager

import app.debug.BleLogHelper
import event.EventMessage
import app.callbacks.EventBus
import kotlinx.coroutines.delay

/**
 * 运动记录同步协程: 逐条取缓存的轨迹记录信息并发送请求命令.
 */
class TrackRecordSyncCoroutine(
    private val manager: BleCommandManager
) {
    /**
     * Each call sends requests for one record and advances trackIndex, reading localTrackList
     * from the end backwards. With size 3, trackIndex 0 reads index 2 and trackIndex 2 reads
     * index 0. With trackIndex 3 the call returns early.
     */
    suspend fun invokeSuspend() {
        // These resets run before the early returns, so even a call that sends nothing clears
        // localTrackIndex and localTrackNames.
        manager.localTrackIndex = 0
        manager.localTrackNames = java.util.ArrayList<String>()

        if (manager.localTrackList.isEmpty()) return
        if (manager.localTrackList.size <= manager.trackIndex) return

        val map = manager.localTrackList[manager.localTrackList.size - 1 - manager.trackIndex]
        // A cast throws if a field is null or of another type.
        val fileLength = map["fileLength"] as Int
        val name = map["name"] as String
        val notModify = map["notModify"] as Int

        // A negative length or an empty name ends the sync with device_track_record_return and
        // leaves trackIndex unchanged.
        if (fileLength < 0) {
            val message = EventMessage()
            message.type = "device_track_record_return"
            EventBus.getDefault().post(message)
            return
        }
        if (name == "") {
            val message = EventMessage()
            message.type = "device_track_record_return"
            EventBus.getDefault().post(message)
            return
        }

        // Clearing the queue leaves only this record's requests pending.
        manager.commandQueue.clear()
        manager.localTrackNames.add(name)

        // 先发送 0 号请求, 延时 1 秒后再发送 1 号请求
        manager.writeCommand(ManagerHolder.getHealthManager().readTrackBytes(0, name))
        delay(1000L)
        manager.writeCommand(ManagerHolder.getHealthManager().readTrackBytes(1, name))

        val tag = StringBuilder("\u83b7\u53d6\u672c\u5730\u8f68\u8ff9\u4fe1\u606f\u54cd\u5e94namecontactsBytes2 name").append(name).append(" fileLength").append(fileLength).append(" notModify")
        BleLogHelper.appendIntAndLog(notModify, tag)
        manager.trackIndex++
    }
}
