package com.dradanor.orunningplus.function.agps

import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.manager.AgpsManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The AGPS update the AGPS screen starts for agps_type 2: the systems' data is downloaded and sent
 * to the watch as one packet. Which of AgpsManager's two packet builders type 2 used is not told
 * by the callers; this one takes the builder that downloads with the device id.
 */
class AgpsDownloadTask(private val data: AgpsData, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AgpsManager.buildAndSendPacket(data)
    }
}
