/*
 * Suspending wrapper that passes agpsData to AgpsManager.buildAndSendPacketWithSize, whereas
 * resetAgpsCoroutine calls buildAndSendPacket.
 */
package com.dradanor.orunningplus.function.agps

import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.manager.AgpsManager

/**
 * Send agps data by coroutine
 */
suspend fun sendAgpsCoroutine(agpsData: AgpsData) {
    AgpsManager.buildAndSendPacketWithSize(agpsData)
}
