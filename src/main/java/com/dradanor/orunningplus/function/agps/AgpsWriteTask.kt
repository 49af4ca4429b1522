package com.dradanor.orunningplus.function.agps

import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.manager.AgpsManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The AGPS update the AGPS screen starts for agps_type 3: the systems' data is downloaded and sent
 * to the watch in the packet with the per-system size table (the pairing with type 3 is inferred,
 * see AgpsDownloadTask).
 */
class AgpsWriteTask(private val data: AgpsData, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AgpsManager.buildAndSendPacketWithSize(data)
    }
}
